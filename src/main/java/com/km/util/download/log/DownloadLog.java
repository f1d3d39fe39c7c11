/*
 * Static wrappers around android.util.Log under one tag; each call does nothing unless the shared
 * enabled flag is set.
 */
package com.km.util.download.log;

import android.util.Log;

/**
 * 下载器日志，关闭时不输出
 */
public class DownloadLog {

    private static final String TAG = "KMDownload";
    public static boolean enabled = false;

    /** 记录调用位置 */
    public static void trace() {
        if (enabled) {
            // Index 0 is trace itself, so index 1 is its caller, whose class, method and line are
            // logged.
            StackTraceElement e = new Throwable().getStackTrace()[1];
            Log.d(TAG, e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber());
        }
    }

    public static void debug(Object msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(Object msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
