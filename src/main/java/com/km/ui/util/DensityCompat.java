/*
 * Rescales the given activity's display metrics so that the screen width always equals 360 dp,
 * while keeping the user's font scale.
 */
package com.km.ui.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按 360dp 的设计宽度调整当前 Activity 的 density，使布局在各种屏幕上等比显示
 */
public class DensityCompat {

    private static final float DESIGN_WIDTH_DP = 360f;

    public static void apply(Activity activity) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives density 3.0 and densityDpi 480. The ratio of
        // scaledDensity to density is carried over, so text keeps its user scaling.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = (int) (160 * targetDensity);
    }
}
