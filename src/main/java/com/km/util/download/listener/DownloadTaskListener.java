/*
 * Adapts FileDownloader's FileDownloadListener to DownloadManager. Each library callback builds a
 * DownloadEntity with DownloadManager.buildRecord and passes it to the manager method for that
 * stage: started goes to taskStart, completed to taskEnd, error to taskError and paused to pause.
 * Only the byte counts used differ between the callbacks.
 */
package com.km.util.download.listener;

import com.km.util.download.DownloadManager;
import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.naming.FileNameProvider;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 把 FileDownloader 的任务回调转成 {@link DownloadEntity}，交给 {@link DownloadManager} 分发
 */
public class DownloadTaskListener extends FileDownloadListener {

    private final DownloadManager manager;
    private FileNameProvider fileNameProvider;

    public DownloadTaskListener(DownloadManager manager) {
        this.manager = manager;
    }

    public void setFileNameProvider(FileNameProvider provider) {
        this.fileNameProvider = provider;
    }

    private DownloadEntity record(BaseDownloadTask task, long soFar, long total) {
        // task.getPath() is passed as the path argument, so every record carries the task's
        // configured path.
        return DownloadManager.buildRecord(task, soFar, total, task.getPath());
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        manager.pending(record(task, soFarBytes, totalBytes));
    }

    @Override
    protected void started(BaseDownloadTask task) {
        // Callbacks that have no byte parameters read the current large-file counters from the
        // task itself.
        manager.taskStart(record(task, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes()));
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        manager.progress(record(task, soFarBytes, totalBytes));
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // The total is used for both values, so a finished record always reports complete
        // progress.
        manager.taskEnd(record(task, task.getLargeFileTotalBytes(), task.getLargeFileTotalBytes()));
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        manager.pause(record(task, soFarBytes, totalBytes));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        manager.taskError(record(task, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes()));
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        manager.warn(record(task, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes()));
    }
}
