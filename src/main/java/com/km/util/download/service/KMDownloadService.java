/*
 * A process-wide singleton that holds the shared DownloadManager and offers shortcuts to it.
 */
package com.km.util.download.service;

import android.content.Context;

import com.km.util.download.DownloadManager;

/**
 * 下载入口：交给 {@link DownloadManager}
 */
public class KMDownloadService {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile KMDownloadService instance;

    private final DownloadManager manager;

    private KMDownloadService(Context context) {
        // Uses the application context so the singleton never holds an Activity.
        manager = DownloadManager.getInstance(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static KMDownloadService getInstance(Context context) {
        if (instance == null) {
            synchronized (KMDownloadService.class) {
                if (instance == null) {
                    instance = new KMDownloadService(context);
                }
            }
        }
        return instance;
    }

    public static DownloadManager getDownloadManager(Context context) {
        return getInstance(context).manager;
    }

    /** 下载到默认目录，保存为 fileName */
    public boolean download(String url, String fileName) {
        return manager.isFileDownloaded(url, fileName);
    }

    /** FileDownloader 的任务状态（FileDownloadStatus） */
    public int getDownloadStatus(String url, String path) {
        return manager.getProgress(url, path);
    }

    /**
     * An alias of getDownloadStatus.
     */
    public int getStatus(String url, String path) {
        return getDownloadStatus(url, path);
    }
}
