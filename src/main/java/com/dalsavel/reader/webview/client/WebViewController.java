/*
 * These methods map onto each engine's own WebView calls. onWebPause and getWebView are the ones
 * each implementation must write itself.
 */
package com.dalsavel.reader.webview.client;

import android.view.View;

import java.util.Map;

/**
 * 类说明：统一上层逻辑，x5 nativeWeb都实现此接口
 */

public interface WebViewController {

    void loadUrl(String url, Map<String, String> header);

    void onResume();

    void onWebPause();

    int getWebScrollY();

    void destroy();

    View getWebView();

    void loadUrl(String url);

    String getUrl();

    void stopLoading();

    boolean canGoBack();

    void goBack();
}
