/*
 * Rescales an app's display metrics so layouts are sized against a fixed 360 dp screen width, and
 * formats counts with the 万 unit. adaptScreen captures the system density and scaled density on
 * its first call, and listens for font changes to refresh the scaled value. It then writes the
 * computed density, scaled density and dpi into both the application's and the activity's metrics.
 * The formatting methods divide by 10000 and show the whole part plus one for larger values.
 */
package com.dalsavel.reader.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenAdapter {

    /**
     * System values saved on first use; zero marks them as not yet captured, and they are never
     * reset.
     */
    private static float defaultDensity;
    private static float defaultScaledDensity;

    public static void adaptScreen(Activity activity, Application application) {
        if (activity == null || application == null) {
            return;
        }
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        if (defaultDensity == 0 || defaultScaledDensity == 0) {
            defaultDensity = displayMetrics.density;
            defaultScaledDensity = displayMetrics.scaledDensity;
            //监听字体变化，更新scaledDensity
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        defaultScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //1. 根据我们的需求，计算出我们应该拥有的density
        float targetDensity = displayMetrics.widthPixels / 360f;
        //2. 根据第一步算出的density，再结合屏幕像素密度与scaledDensity的比例计算出我们应该拥有的scaledDensity
        float targetScaledDensity = targetDensity * (defaultScaledDensity / defaultDensity);
        //3. 计算出我们应该拥有的像素密度
        int targetDensityDpi = (int) (160 * targetDensity);
        //4. 替换Application的对应值
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        //5. 替换Activity的对应值
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

    }

    //电子书字数String格式化（有万字显示等）
    public static String formatWordCount(String number) {
        long error = 0;
        String result = "";
        try {
            error = Long.parseLong(number);
            // Integer division drops the remainder before one is added, so 25000 gives 2 + 1 and
            // the text 3万字. Below 10000 the plain count with 字 is shown, and unparseable input
            // yields an empty string.
            String judge10thousand = String.valueOf((int) (float) (error / 10000L) + 1);
            result = error < 10000L ? error + "字" : judge10thousand + "万字";
        } catch (NumberFormatException e) {
        }
        return result;
    }

    //电子书字数long格式化（有万字显示等）
    public static String formatWordCountLong(Long number) {
        String result = "";
        try {
            String judge10thousand = String.valueOf((int) (float) (number / 10000L) + 1);
            result = number < 10000L ? number + "字" : judge10thousand + "万字";
        } catch (NumberFormatException e) {
        }
        return result;
    }

    //阅读量转换：不小于10000时换算为以万为单位的数值，小于10000不转换；无法解析时原样返回
    public static String formatCountNumber(String number) {
        long countNumber = 0;
        String result = number;
        try {
            countNumber = Long.parseLong(number);
            String judge10thousand = String.valueOf((int) (float) (countNumber / 10000L) + 1);
            // For example, 9999 stays "9999" and 15000 becomes "2"; text that is not a number is
            // returned as given.
            result = countNumber < 10000L ? countNumber + "" : judge10thousand + "";
        } catch (NumberFormatException e) {
        }
        return result;
    }
}
