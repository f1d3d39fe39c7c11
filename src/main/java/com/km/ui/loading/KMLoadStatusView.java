/*
 * Switches one frame between page states by showing at most one of three stacked children: the
 * subclass's content, the empty/error panel or the floating spinner. The content view is created
 * lazily by the first notifyLoadStatus call and inserted at index 0, so the panel and spinner
 * added in the constructor always draw above it. Callers drive the frame only through
 * notifyLoadStatus, and the panel is exposed through getEmptyDataView for further setup.
 */
package com.km.ui.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.km.ui.emptyview.KMMainEmptyDataView;

/**
 * 页面加载状态：加载中、成功（显示内容）、无数据、网络异常、出错
 */
public abstract class KMLoadStatusView extends FrameLayout {

    /**
     * These are the status codes that notifyLoadStatus accepts. Any other value hides all three
     * children, because each visibility test below compares against one of these codes.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_EMPTY = 3;
    public static final int STATUS_NETWORK_ERROR = 4;
    public static final int STATUS_ERROR = 5;

    private final KMFloatingLoadingView loadingView;
    private final KMMainEmptyDataView emptyDataView;
    private View successView;

    public KMLoadStatusView(Context context) {
        super(context);
        emptyDataView = new KMMainEmptyDataView(context);
        emptyDataView.setVisibility(GONE);
        // The panel is added before the spinner, so the spinner draws on top of it. Both start
        // hidden.
        addView(emptyDataView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loadingView = new KMFloatingLoadingView(context);
        loadingView.controlAnimation(false);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** 成功时显示的内容，第一次通知状态时创建（页面在成功前就会用到其中的控件），成功时才显示 */
    protected abstract View createSuccessView();

    public KMMainEmptyDataView getEmptyDataView() {
        return emptyDataView;
    }

    public void notifyLoadStatus(int status) {
        // The content is created only once. A null result from createSuccessView leaves the field
        // null, so the subclass is asked again on every later call.
        if (successView == null) {
            successView = createSuccessView();
            if (successView != null) {
                // The view is detached first because addView throws if the view already has a
                // parent.
                if (successView.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) successView.getParent()).removeView(successView);
                }
                // Index 0 puts the content beneath the panel and the spinner.
                addView(successView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (successView != null) {
            successView.setVisibility(status == STATUS_SUCCESS ? VISIBLE : GONE);
        }
        loadingView.controlAnimation(status == STATUS_LOADING);
        // Network error and error reuse the same panel as empty data; only its text and button
        // label differ.
        boolean empty = status == STATUS_EMPTY || status == STATUS_NETWORK_ERROR || status == STATUS_ERROR;
        emptyDataView.setVisibility(empty ? VISIBLE : GONE);
        if (status == STATUS_EMPTY) {
            emptyDataView.setEmptyDataText("暂无数据");
            emptyDataView.setEmptyDataButton(null);
        } else if (status == STATUS_NETWORK_ERROR) {
            emptyDataView.setEmptyDataText("网络异常，请检查网络后重试");
            emptyDataView.setEmptyDataButton("重试");
        } else if (status == STATUS_ERROR) {
            emptyDataView.setEmptyDataText("加载失败");
            emptyDataView.setEmptyDataButton("重试");
        }
    }
}
