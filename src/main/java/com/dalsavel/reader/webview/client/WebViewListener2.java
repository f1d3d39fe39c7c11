/*
 * Callbacks that NativeWebView and X5WebView forward from their clients, made only while a
 * listener is set. The answer from shouldOverrideUrlLoading replaces the engine's default
 * decision.
 */
package com.dalsavel.reader.webview.client;

public interface WebViewListener2 {
    /**
     * webView开始加载页面
     *
     */
    void onPageStarted();

    /**
     * webView加载页面完成
     */
    void onPageFinished();

    /**
     * 处理url改变.
     *
     * @return True if the url has been handled.
     */
    boolean shouldOverrideUrlLoading(String url);

    /**
     * 错误处理
     */
    void onReceivedError(int errorCode, String description, String failingUrl);

    /**
     * 标题
     */
    void onReceivedTitle(String title);


    /**
     * Receives the URL and reload flag from doUpdateVisitedHistory once the engine has recorded
     * the entry.
     */
    void onUpdateVisitedHistory(String url, boolean isReload);

    /**
     * 下载处理
     */
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
