package com.dalsavel.reader.webview.ui;

/**
 * 浏览器页面（Router.startNewWebActivity）：在本页中再打开的新网页改用 DefaultNewWebActivity
 */
public class WebBrowserActivity extends DefaultX5WebActivity {
}
