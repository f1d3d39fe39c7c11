package com.dalsavel.reader.webview.ui;

/**
 * 直客广告的落地页（Router.startZhiKeWebActivity）
 */
public class ZKWebviewActivity extends DefaultX5WebActivity {
}
