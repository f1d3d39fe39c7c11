/*
 * Callbacks a web view host receives for history updates, load errors, page start and finish, and
 * title changes.
 */
package com.dalsavel.reader.web.model;

import android.webkit.WebView;

/**
 * WebViewHelper 的页面回调
 */
public interface WebViewListener {

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onError(WebView view, int errorCode, String description, String failingUrl);

    void onPageStart();

    void onFinish();

    void onSetTitle(WebView view, String title);
}
