package com.dalsavel.reader.webview.ui;

/**
 * 游戏网页：extra WEB_LOAD_X5 决定用 X5 内核还是系统 WebView
 */
public class GameWebActivity extends DefaultNewWebActivity {
}
