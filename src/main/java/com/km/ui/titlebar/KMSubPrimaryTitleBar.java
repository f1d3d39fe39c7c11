/*
 * Builds a second-level title bar through TitleBarViews with the back button visible and no left
 * text, then constructs KMSubPrimaryTitleBar_ViewBinding with itself; after that the view fields
 * are expected to be set. The right side is a text or a button, and each setter shows one and
 * hides the other. On attach, attachedToWindow sizes and colors the status bar spacer, and
 * subclasses can override that hook instead of onAttachedToWindow.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.km.ui.R;
import com.km.ui.util.StatusBarUtils;

/**
 * 二级页面标题栏：返回按钮、居中标题、右侧文字或按钮
 */
public class KMSubPrimaryTitleBar extends KMBaseTitleBar {

    /**
     * These are the index values passed to onRightClick; they are the same numbers as in
     * KMPrimaryTitleBar.
     */
    public static final int RIGHT_TEXT = 1;
    public static final int RIGHT_BUTTON = 2;

    LinearLayout mRoot;
    protected View mStatusBar;
    protected TextView mCenterName;
    TextView mRightTextView;
    ImageButton mRightButton;
    ImageButton mLeftButton;

    public KMSubPrimaryTitleBar(Context context) {
        super(context);
    }

    public KMSubPrimaryTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMSubPrimaryTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        TitleBarViews.build(this, R.id.tb_navi_back, false, false);
        new KMSubPrimaryTitleBar_ViewBinding(this, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The work is delegated so that a subclass can change the status bar handling while the
        // superclass attach still runs first.
        attachedToWindow();
    }

    /** 挂到窗口时设置状态栏；子类可改 */
    protected void attachedToWindow() {
        // Without an Activity context, the spacer keeps its zero height and gets no color.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            StatusBarUtils.setStatusBarColor(activity, mStatusBar, activity.getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public void setTitleBarName(String name) {
        mCenterName.setText(name);
    }

    @Override
    public void setIsRemind(boolean isRemind) {
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
        mRightTextView.setVisibility(VISIBLE);
        mRightButton.setVisibility(GONE);
    }

    public void setRightResource(int resId) {
        mRightButton.setBackgroundResource(resId);
        mRightButton.setVisibility(VISIBLE);
        mRightTextView.setVisibility(GONE);
    }

    void onRightTextClick(View view) {
        onRightClick(view, RIGHT_TEXT);
    }

    void onRightButtonClick(View view) {
        onRightClick(view, RIGHT_BUTTON);
    }

    void onLeftButtonClick(View view) {
        onLeftClick(view);
    }
}
