/*
 * Hosts a single web fragment inside a FrameLayout that it creates as its success view, with the
 * base title bar, loading view and injection turned off. onLoadData reuses a fragment the fragment
 * manager already holds in that container, for example after the activity is recreated. It adds a
 * new one from createWebFragment only when there is none. Subclasses change the engine by
 * overriding that factory, and results and back presses are forwarded to the fragment.
 */
package com.dalsavel.reader.webview.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsavel.reader.base.injection.BaseActivity;

/**
 * 网页页面：以 X5 内核的 AltWebFragment 打开 intent 中的 url（或 data 中的 url 参数），
 * 标题栏与加载状态由网页 Fragment 自己提供
 */
public class DefaultX5WebActivity extends BaseActivity {

    protected BaseWebFragment webFragment;
    private FrameLayout container;

    /**
     * 本页承载的网页 Fragment
     */
    protected BaseWebFragment createWebFragment() {
        return new AltWebFragment();
    }

    @Override
    protected boolean needInject() {
        return false;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        container = new FrameLayout(this);
        // A fixed id lets findFragmentById find a restored fragment; onLoadData reads container,
        // so createSuccessView must have run first.
        container.setId(android.R.id.widget_frame);
        return container;
    }

    @Override
    protected String getTitleBarName() {
        return "";
    }

    @Override
    protected boolean isActivityTitleBarEnable() {
        return false;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
        if (webFragment == null && getSupportFragmentManager().findFragmentById(container.getId()) instanceof BaseWebFragment) {
            webFragment = (BaseWebFragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
        if (webFragment == null) {
            webFragment = createWebFragment();
            // The commit runs asynchronously, but webFragment is set at once, so a second
            // onLoadData before it executes does not add another fragment.
            getSupportFragmentManager().beginTransaction().add(container.getId(), webFragment).commit();
        }
    }

    /**
     * 网页中的协议以本页为 context 发起的请求（如登录 102），结果交给网页 Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super already routes results of requests a fragment started itself, which the support
        // library tags in the upper 16 bits. Forwarding only codes with those bits clear, such as
        // 102 started with this activity as context, keeps a result from being delivered twice.
        if (webFragment != null && (requestCode & 0xffff0000) == 0) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 返回键先在网页内后退，不能后退时关闭页面
     */
    @Override
    public void setExitSwichLayout() {
        if (webFragment == null || !webFragment.goBackWebView()) {
            super.setExitSwichLayout();
        }
    }
}
