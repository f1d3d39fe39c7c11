/*
 * A callback contract with one method per download stage; each receives a DownloadEntity snapshot
 * of the task at that moment.
 */
package com.km.util.download.listener;

import com.km.util.download.entity.DownloadEntity;

/**
 * 下载任务各阶段的回调
 */
public interface DownloadListener2 {
    void pending(DownloadEntity record);

    void taskStart(DownloadEntity record);

    void progress(DownloadEntity record);

    void taskEnd(DownloadEntity record);

    void taskError(DownloadEntity record);

    void pause(DownloadEntity record);

    void warn(DownloadEntity record);
}
