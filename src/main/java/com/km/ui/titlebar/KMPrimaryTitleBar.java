/*
 * Builds a first-level title bar through TitleBarViews with a left text and a hidden left button,
 * then constructs KMPrimaryTitleBar_ViewBinding with itself, and the following lines rely on the
 * view fields being set by then. The right side shows either a text or a button. setRightText and
 * setRightResource switch between the two and record the choice in mRightButtonShown, which
 * setRightVisibility reads to change only that one. Once attached to an activity, the bar gives
 * its status bar spacer the status bar height and a white background.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.km.ui.R;
import com.km.ui.util.StatusBarUtils;

/**
 * 一级页面标题栏：居中标题，左侧按钮（默认隐藏）与文字，右侧文字或按钮
 */
public class KMPrimaryTitleBar extends KMBaseTitleBar {

    /** onRightClick 的 index：右侧文字 */
    public static final int RIGHT_TEXT = 1;
    /** onRightClick 的 index：右侧按钮 */
    public static final int RIGHT_BUTTON = 2;

    /**
     * These view fields are expected to be set once onInit has constructed the binding; before
     * that they are null.
     */
    LinearLayout mRoot;
    View mStatusBar;
    RelativeLayout tb_title_view;
    protected ImageButton mLeftButton;
    TextView mCenterName;
    TextView mRightTextView;
    ImageButton mRightButton;
    protected TextView mTbLeftText;
    /**
     * True when the right button is the right-side view in use; setRightVisibility reads it to
     * decide which view to change.
     */
    private boolean mRightButtonShown;

    public KMPrimaryTitleBar(Context context) {
        super(context);
    }

    public KMPrimaryTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMPrimaryTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        TitleBarViews.build(this, R.id.tb_left_button, true, false);
        new KMPrimaryTitleBar_ViewBinding(this, this);
        // The builder gives the left button a default drawable, but this bar hides it until
        // setLeftResource is called.
        mLeftButton.setVisibility(GONE);
        // Both right views start GONE from the builder, so this is normally false.
        mRightButtonShown = mRightButton.getVisibility() == VISIBLE && mRightTextView.getVisibility() != VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an Activity context gives access to the window. Any other context leaves the spacer
        // at its initial zero height.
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

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    /** 显示右侧文字并隐藏右侧按钮 */
    public void setRightText(String text) {
        mRightTextView.setText(text);
        mRightTextView.setVisibility(VISIBLE);
        mRightButton.setVisibility(GONE);
        mRightButtonShown = false;
    }

    /** 显示右侧按钮并隐藏右侧文字 */
    public void setRightResource(int resId) {
        mRightButton.setBackgroundResource(resId);
        mRightButton.setVisibility(VISIBLE);
        mRightTextView.setVisibility(GONE);
        mRightButtonShown = true;
    }

    /** 显示左侧按钮 */
    public void setLeftResource(int resId) {
        mLeftButton.setBackgroundResource(resId);
        mLeftButton.setVisibility(VISIBLE);
    }

    public void setLeftText(int resId) {
        mTbLeftText.setText(resId);
        mTbLeftText.setVisibility(VISIBLE);
    }

    /** 右侧正在显示的那一个（文字或按钮）的可见性 */
    public void setRightVisibility(int visibility) {
        // The button is changed when it is recorded as shown, or when it is visible while the text
        // is not. Otherwise the text is changed, but only if it holds text, so an empty text never
        // becomes visible. For example, after setRightResource, setRightVisibility(GONE) hides the
        // button, and setRightVisibility(VISIBLE) shows it again because the flag stays true.
        if (mRightButtonShown || (mRightButton.getVisibility() == VISIBLE && mRightTextView.getVisibility() != VISIBLE)) {
            mRightButton.setVisibility(visibility);
        } else if (mRightTextView.getText().length() > 0) {
            mRightTextView.setVisibility(visibility);
        }
    }

    /**
     * The left button and the left text both report a plain left click. The right views pass
     * RIGHT_TEXT or RIGHT_BUTTON as the index.
     */
    void onLeftButtonClicked(View view) {
        onLeftClick(view);
    }

    void onLeftTextClicked(View view) {
        onLeftClick(view);
    }

    void onRightTextClick(View view) {
        onRightClick(view, RIGHT_TEXT);
    }

    void onRightButtonClicked(View view) {
        onRightClick(view, RIGHT_BUTTON);
    }
}
