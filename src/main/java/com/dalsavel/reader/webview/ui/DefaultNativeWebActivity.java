/*
 * Same page as its parent, but it hosts the platform-WebView DefaultWebFragment instead of the X5
 * fragment.
 */
package com.dalsavel.reader.webview.ui;

/**
 * 以系统 WebView 的 DefaultWebFragment 打开网页
 */
public class DefaultNativeWebActivity extends DefaultX5WebActivity {

    @Override
    protected BaseWebFragment createWebFragment() {
        return new DefaultWebFragment();
    }
}
