/*
 * Applies one set of settings to either the platform WebView or the X5 WebView: scripts and DOM
 * storage on, file access off, wide viewport with overview mode, no zoom, no scrollbars, and a
 * suffix added to the engine's own user agent. It also builds the horizontal progress bar shown
 * across the top of a page.
 */
package com.dalsavel.reader.webview.client;

import android.content.Context;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * NativeWebView 与 X5WebView 共用的设置：脚本、DOM 存储、自定义 UserAgent，以及顶部的加载进度条
 */
public class WebViewHelper {

    /**
     * Added after a space to the engine's user agent, so pages can recognise this app's web view
     * while the stock string stays intact.
     */
    private static final String USER_AGENT_SUFFIX = "webviewversion/30000";

    /**
     * Height in raw pixels, not dp, passed straight to the layout params.
     */
    private static final int PROGRESS_HEIGHT = 6;

    public static void configure(android.webkit.WebView webView) {
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Appends rather than replaces, so calling configure twice on the same view adds the
        // suffix twice.
        settings.setUserAgentString(settings.getUserAgentString() + " " + USER_AGENT_SUFFIX);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Same steps as the platform overload, applied through the X5 WebView's own settings type.
     */
    public static void configure(com.tencent.smtt.sdk.WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + USER_AGENT_SUFFIX);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    public static ProgressBar createProgressBar(Context context) {
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // AbsoluteLayout params at x 0, y 0 pin the bar to the top left of an AbsoluteLayout
        // parent, at full width; a max of 100 means progress is set as a percentage.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, PROGRESS_HEIGHT, 0, 0));
        return progressBar;
    }
}
