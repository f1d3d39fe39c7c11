/*
 * A title bar built on KMSubPrimaryTitleBar that makes the inherited status-bar view transparent
 * when the bar is hosted by an Activity. It also lets callers recolor the inherited center title
 * and pass a light-mode flag for the status bar to StatusBarUtils.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.km.ui.util.StatusBarUtils;

public class KMBlurTitleBar extends KMSubPrimaryTitleBar{


    public KMBlurTitleBar(Context context) {
        super(context);
    }

    public KMBlurTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMBlurTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void attachedToWindow() {
        // Non-Activity contexts skip the color change instead of failing the cast.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            StatusBarUtils.setStatusBarColor(activity, mStatusBar, activity.getResources().getColor(android.R.color.transparent));
        }
    }

    public void setTitleBarNameColor(int color){
        mCenterName.setTextColor(color);
    }


    public void setStatusBarBackground(Activity activity, boolean lightStatusBar) {
        StatusBarUtils.setStatusBarLightMode(activity,mStatusBar,lightStatusBar);
    }
}
