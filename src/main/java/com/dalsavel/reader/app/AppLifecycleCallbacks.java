/*
 * Counts started activities to tell whether the app just came to the foreground or went to the
 * background, and publishes the result in the static appState. When the last activity stops, it
 * also stores the current time through AdManager. If the cached flags allow, it then sends
 * statistics immediately.
 */
package com.dalsavel.reader.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.util.LogUtil;
import com.statistic2345.log.Statistics;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final int STATE_NONE = 0;
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;
    /**
     * Global state read from outside this class. It is STATE_FOREGROUND only right after a return
     * from the background, STATE_BACKGROUND only after the last activity stops, and STATE_NONE
     * otherwise.
     */
    public static int appState = STATE_NONE;

    /**
     * 第一次启动应用
     * 用于在onActivityStarted中区分首次启动与从后台返回
     */
    public static boolean justLaunched = false;

    /**
     * Number of activities between onStart and onStop; 0 means no activity is visible.
     */
    private int startedActivityCount = 0;
    private ICacheManager cacheManager;

    public AppLifecycleCallbacks(ICacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.debugObject(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount = startedActivityCount + 1;
        LogUtil.debugObject(startedActivityCount);
        LogUtil.debugObject(activity);
        // Example: returning from the background moves the count from 0 to 1 with justLaunched
        // false, giving STATE_FOREGROUND. Opening a second activity starts it before the first one
        // stops, so the count goes from 1 to 2 and the state is STATE_NONE.
        if (startedActivityCount == 1) {
            if (justLaunched) {
                //第一次启动
                justLaunched = false;
                AppLifecycleCallbacks.appState = STATE_NONE;
            } else {
                //从后台进入
                AppLifecycleCallbacks.appState = STATE_FOREGROUND;
            }
        } else {
            //已经有Activity在前台显示
            AppLifecycleCallbacks.appState = STATE_NONE;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.debugObject(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.debugObject(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount = startedActivityCount - 1;
        LogUtil.debugObject(startedActivityCount);
        LogUtil.debugObject(activity);
        if (startedActivityCount == 0) {
            //直接进入后台
            AdManager.getInstance().saveLongToCache("SPLASH_ACTIVITY_AD_TIME", System.currentTimeMillis());
            AppLifecycleCallbacks.appState = STATE_BACKGROUND;

            try {
                long lastOpenDate = cacheManager.getLong("KEY_FIRST_OPEN_APP_DATE", 0l);
                int firstStat = cacheManager.getInt("KEY_FIRST_STAT", 1);
                boolean wlbNeedSend = cacheManager.getBoolean("KEY_WLB_NEED_SEND", true);
                // True when no date is stored (0) or the stored time falls on today. The send also
                // needs KEY_FIRST_STAT equal to 1 and KEY_WLB_NEED_SEND true, with 1 and true
                // passed as the fallbacks.
                boolean isFirstOpenDate = lastOpenDate == 0 || DateUtils.isToday(lastOpenDate);
                if (firstStat == 1 && isFirstOpenDate && wlbNeedSend) {
                    Statistics.sendEventImmediate(activity, true);
                }

            } catch (Exception e) {
            }
        } else {
            AppLifecycleCallbacks.appState = STATE_NONE;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.debugObject(activity);
    }

}
