/*
 * Toggles fullscreen on a window through window flags and system UI visibility flags.
 */
package com.km.ui.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏、导航栏显示与隐藏
 */
public class SystemUiUtil {

    public static void hideStatusBar(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showSystemUi(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This replaces all UI visibility flags with LAYOUT_STABLE alone, so any hide flags set by
        // hideSystemUi are cleared.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void hideSystemUi(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // In sticky immersive mode, a swipe from the edge shows the bars briefly, and they hide
        // again on their own.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
