/*
 * Web page title bar built on KMPrimaryTitleBar, with a back icon on the left, an optional "关闭"
 * text beside it, and a way to hide the back button. Left-side clicks go to the base handling when
 * no listener is set. With a listener, a tap on the text calls onCloseClick and any other left
 * click calls onBackClick.
 */
package com.dalsavel.reader.webview.ui;

import android.content.Context;
import android.view.View;

import com.km.ui.titlebar.KMPrimaryTitleBar;
import com.dalsavel.reader.R;

/**
 * 网页标题栏：左侧返回按钮，需要时在其旁显示"关闭"文字
 */
public class WebViewTitleBar extends KMPrimaryTitleBar {

    public interface OnTitleBarClickListener {
        void onBackClick();

        void onCloseClick();
    }

    private OnTitleBarClickListener titleBarClickListener;

    public WebViewTitleBar(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {
        super.onInit(context);
        setLeftResource(R.drawable.km_ui_title_bar_selector_nav_back);
    }

    public void setOnTitlebarClickListener(OnTitleBarClickListener listener) {
        this.titleBarClickListener = listener;
    }

    public void showCloseButton() {
        // Only makes the text visible; nothing in this class hides it again.
        mTbLeftText.setText("关闭");
        mTbLeftText.setVisibility(VISIBLE);
    }

    public void hideLeftButton() {
        mLeftButton.setVisibility(GONE);
    }

    @Override
    protected void onLeftClick(View view) {
        if (titleBarClickListener == null) {
            super.onLeftClick(view);
        } else if (view == mTbLeftText) {
            titleBarClickListener.onCloseClick();
        } else {
            titleBarClickListener.onBackClick();
        }
    }
}
