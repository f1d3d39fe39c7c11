/*
 * Chooses AltWebFragment when the boolean extra WEB_LOAD_X5 is true, and DefaultWebFragment
 * otherwise, including when the extra is absent.
 */
package com.dalsavel.reader.webview.ui;

/**
 * 新开的网页页面：extra WEB_LOAD_X5 决定用 X5 内核还是系统 WebView
 */
public class DefaultNewWebActivity extends DefaultX5WebActivity {

    @Override
    protected BaseWebFragment createWebFragment() {
        return getIntent().getBooleanExtra("WEB_LOAD_X5", false) ? new AltWebFragment() : new DefaultWebFragment();
    }
}
