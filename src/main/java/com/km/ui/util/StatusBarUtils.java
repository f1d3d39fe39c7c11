/*
 * Lays the window out beneath a transparent status bar and paints the status bar color through a
 * spacer view instead. fitStatusBarHeight sets the window flags and sizes the spacer. The color
 * and light-mode methods call it first, so each of them also resets the window to this layout.
 */
package com.km.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：窗口内容延伸到状态栏下，由标题栏中的占位 View（statusBarView）画出状态栏颜色
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name in the android package. It is 0 if that resource is
        // absent, which leaves the spacer at zero height.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 让窗口透明显示状态栏，并把占位 View 的高度设为状态栏高度
     * @return 状态栏高度
     */
    public static int fitStatusBarHeight(Activity activity, View statusBarView) {
        int height = getStatusBarHeight(activity);
        Window window = activity.getWindow();
        // Translucent status is cleared and system bar backgrounds are enabled so that the
        // transparent status bar color set below takes effect. The layout flags let the content
        // extend under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            // A view not yet added to a parent has no layout params, so new ones are made here.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            lp.height = height;
            statusBarView.setLayoutParams(lp);
            statusBarView.setVisibility(View.VISIBLE);
        }
        return height;
    }

    public static void setStatusBarColor(Activity activity, View statusBarView, int color) {
        fitStatusBarHeight(activity, statusBarView);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * 日间/夜间两种颜色：夜间模式跟随窗口的 uiMode
     */
    public static void setStatusBarColors(Activity activity, View statusBarView, int dayColor, int nightColor) {
        // uiMode is masked down to its night bits. Any value other than night yes, including
        // undefined, picks the day color.
        int mode = activity.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        setStatusBarColor(activity, statusBarView, mode == android.content.res.Configuration.UI_MODE_NIGHT_YES ? nightColor : dayColor);
    }

    /**
     * 浅色模式：状态栏图标为深色，用于浅色背景
     */
    public static void setStatusBarLightMode(Activity activity, View statusBarView, boolean light) {
        fitStatusBarHeight(activity, statusBarView);
        // The light status bar flag exists only from API level 23; on lower levels only the spacer
        // is fitted.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
