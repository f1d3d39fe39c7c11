/*
 * Static helpers convert between dp, sp and pixels using the context's display metrics, read the
 * screen size, and read or override window brightness. Several methods are aliases that forward to
 * one implementation, so behavior changes belong in dpToPx, setScreenBrightness and
 * useSystemBrightness.
 */
package com.km.ui.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 尺寸换算与屏幕亮度工具
 */
public class DensityUtil {

    /** dp 转 px，四舍五入 */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** 资源中读出的尺寸（已是 px）取整 */
    public static int toPx(Context context, float px) {
        // This only truncates the value; the context is not used.
        return (int) px;
    }

    /** px 转 dp，四舍五入 */
    public static int pxToDp(Context context, float px) {
        // For example, 100 px at density 3.0 is 33.33, which rounds to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** sp 转 px，四舍五入 */
    public static int sp2px(Context context, float sp) {
        // scaledDensity is used, so the result includes the user's font scale.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The result is 0 when the platform exposes no status bar height resource.
     */
    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * 系统屏幕亮度，0~255
     */
    public static int getScreenBrightness(Activity activity) {
        // Any failure, such as the setting not being found, falls back to 255.
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            return 255;
        }
    }

    /**
     * 设置当前窗口亮度，0~255
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The value is clamped to 1..255 before dividing, so the window value lies between about
        // 0.004 and 1.0; an input of 0 is raised to 1.
        int value = Math.max(1, Math.min(255, brightness));
        lp.screenBrightness = value / 255f;
        window.setAttributes(lp);
    }

    public static void setBrightness(Activity activity, int brightness) {
        setScreenBrightness(activity, brightness);
    }

    /**
     * 当前窗口跟随系统亮度
     */
    public static void useSystemBrightness(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE removes the window's override, so the system brightness applies
        // again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(lp);
    }

    public static void setSystemBrightness(Activity activity) {
        useSystemBrightness(activity);
    }
}
