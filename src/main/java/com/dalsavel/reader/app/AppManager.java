/*
 * Tracks live activities in creation order through lifecycle callbacks: created ones are appended
 * and destroyed ones removed, so the last element is the newest activity not yet destroyed.
 * Methods touching the list synchronize on the one instance, so main-thread callbacks and queries
 * from other threads never see a half-changed list. The extra lookup names all delegate to
 * hasActivity or getCurrentActivity.
 */
package com.dalsavel.reader.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理: MainApplication注册为生命周期回调，创建时入栈，销毁时出栈，栈顶即当前Activity。
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppManager instance;

    /**
     * Holds strong references; a finishing activity stays listed until its destroy callback runs.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前(栈顶)Activity，栈空时为null
     */
    public synchronized Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public synchronized int getActivityCount() {
        return activityStack.size();
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Matches the exact class, so an instance of a subclass does not count as cls.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsActivity(Class<?> cls) {
        return hasActivity(cls);
    }

    public boolean isActivityExist(Class<?> cls) {
        return hasActivity(cls);
    }

    /**
     * 结束栈中最后一个cls实例之上的所有Activity，回到该Activity
     */
    public synchronized void returnToActivity(Class<?> cls) {
        // Finishes from the top down and stops at the newest cls instance. With stack [Home, List,
        // Detail] and Home, it finishes Detail then List; with no cls present it finishes all.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * 退出应用: 结束所有Activity
     */
    public synchronized void exitApp(Context context) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once rather than waiting for destroy callbacks, so
        // getActivityCount reads 0 right after this returns.
        activityStack.clear();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }
}
