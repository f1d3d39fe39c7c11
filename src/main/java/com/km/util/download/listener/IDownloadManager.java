/*
 * The contract for the download manager. It covers setup (an Application and a directory name,
 * logging, mobile-data use and URL mapping), queries about finished files and task state, pausing,
 * and starting downloads identified by a string tag with a DownloadListener2 that can also be
 * added or removed separately.
 */
package com.km.util.download.listener;

import android.app.Application;

import com.km.util.download.naming.FileNameProvider;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 下载器接口
 */
public interface IDownloadManager {
    void init(Application app, String dirName);

    void setLogEnabled(boolean enable);

    void setAllowMobileData(boolean b);

    void setFileNameProvider(FileNameProvider provider);

    boolean containsUrls(String[] urls);

    boolean isDownloaded(String url);

    boolean isFileDownloaded(String url, String fileName);

    boolean isFileDownloadedAt(String url, String fileName, String path);

    int getProgress(String url, String path);

    int getTaskStatus(int downloadId, String path);

    boolean isTaskRunning(int id);

    boolean isListenerRegistered(FileDownloadListener listener);

    boolean isDownloading();

    void pauseTask(String url);

    void pauseAll();

    void addListener(DownloadListener2 listener);

    void startDownload(String tag, DownloadListener2 listener);

    void startDownloadWithFlag(String tag, DownloadListener2 listener, boolean once);

    void removeListener(DownloadListener2 listener);
}
