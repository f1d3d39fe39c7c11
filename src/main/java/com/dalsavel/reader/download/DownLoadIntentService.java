/*
 * Downloads one file per Intent on the IntentService worker thread and shows its progress in a
 * notification. onHandleIntent reads the URL, display name, callback and type extras, makes sure
 * the download folders exist and names the target by the MD5 of the URL. If that file already
 * exists nothing happens; otherwise startDownload hands the URL to the DownloadManager with this
 * service as listener and blocks on a latch. The listener callbacks update one notification per
 * download, and only taskEnd or taskError releases the latch so the worker can take the next
 * Intent.
 */
package com.dalsavel.reader.download;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.km.skin.util.CharSequenceUtil;
import com.km.util.crypto.Md5Utils;
import com.km.util.notification.NotificationHelper;
import com.km.util.notification.NotificationParams;
import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.listener.DownloadListener2;
import com.km.util.download.DownloadManager;
import com.km.util.download.service.KMDownloadService;
import com.km.util.file.FileUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class DownLoadIntentService extends IntentService implements DownloadListener2 {

    DownloadManager downloader;

    /**
     * Per-request values written by onHandleIntent on the worker and read by the listener
     * callbacks; they stay current because the worker does not return until the latch is released.
     */
    private String downloadFileName;
    private String filePath;
    private String downloadUrl;
    private String downloadCallback;
    private long downloadId;
    private long downloadLength;
    private int state = 0;
    private String fileName;
    private String downloadType;

    private boolean running = false;

    /**
     * volatile so that a callback thread sees the latch the worker created for the current
     * download.
     */
    private volatile CountDownLatch downloadDone;


    public DownLoadIntentService() {
        super("DownLoadIntentService");
    }

    public DownLoadIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        LogUtil.doNothing();
        running = true;
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogUtil.doNothing();

        // The notification helper gets the application context on each start command, before any
        // callback can use it.
        NotificationHelper.getInstance().init(getApplicationContext());

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtil.doNothing();

        NotificationHelper.getInstance().init(getApplicationContext());
        super.onTaskRemoved(rootIntent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Any exception, including a null Intent or an Intent with no extras, ends the request
        // silently.
        try {
            Bundle bundle = intent.getExtras();
            downloadUrl = bundle.getString("download_url");
            downloadFileName = bundle.getString("download_filename");
            downloadCallback = bundle.getString("download_callback");
            downloadType = bundle.getString("download_type");

            // Without a URL there is no file name to derive, so the request is dropped.
            if (CharSequenceUtil.isEmpty(downloadUrl)) {
                return;
            }

            /*** 检查文件夹是否存在 */

            File rootFile = new File(StoragePaths.DownloadPaths.rootPath + "/KmxsReader");
            if (!rootFile.exists()) {
                // mkdirs also creates any missing parent folders.
                rootFile.mkdirs();
            }
            File downloadFileRoot = new File(StoragePaths.DownloadPaths.DOWNLOAD_PATH);
            if (!downloadFileRoot.exists()) {
                downloadFileRoot.mkdirs();
            }

            /*** 拼接文件名 */
            fileName = Md5Utils.md5(downloadUrl) + "." + FileUtils.getFileExtension(downloadUrl);

            // The file name is the MD5 of the URL plus the extension FileUtils takes from the URL,
            // so a repeated request for the same URL finds the earlier file.
            filePath = StoragePaths.DownloadPaths.DOWNLOAD_PATH + "/" + fileName;
            File downloadedFile = new File(filePath);
            // An existing file counts as already downloaded: there is no download, toast or
            // notification.
            if (downloadedFile != null && downloadedFile.exists()) {
                //已经下载，不做处理
            } else {
                startDownload();
            }

        } catch (Exception e) {

        }
    }

    private void startDownload() {
        downloader = KMDownloadService.getDownloadManager(getApplicationContext());
        downloader.setLogEnabled(false);
        // These fields are per-request state on a single instance, so the worker waits for this
        // download to end before taking the next request.
        downloadDone = new CountDownLatch(1);
        // This service is passed as the DownloadListener2, so the callbacks below report on this
        // URL.
        downloader.startDownloadWithFlag(downloadUrl, DownLoadIntentService.this, true);
        downloader.isFileDownloadedAt(downloadUrl, fileName, StoragePaths.DownloadPaths.DOWNLOAD_PATH);
        LogUtil.doNothing();
        try {
            // Blocks the worker until endDownload counts down. pending, pause and warn never do
            // that, so only taskEnd or taskError lets onHandleIntent return. On interrupt the flag
            // is restored and the method returns without waiting.
            downloadDone.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    @Override
    public void onDestroy() {
        LogUtil.doNothing();

        running = false;
        super.onDestroy();
    }

    @Override
    public void pending(DownloadEntity downloadEntity) {
        LogUtil.debugObject(downloadEntity);

    }

    @Override
    public void taskStart(DownloadEntity downloadEntity) {
        LogUtil.debugObject(downloadEntity);

        ToastUtil.showText("开始下载 " + downloadFileName);

        // Every callback uses the entity id plus 1500 as the notification id, so progress, end and
        // error all update the notification created here.
        NotificationParams params = new NotificationParams.NotificationParamsBuilder().setNotificationId(downloadEntity.getId() + 1500)
                .setTicker(downloadFileName + "开始下载")
                .setTitle("正在下载:" + downloadFileName)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setFileName(downloadFileName)
                .build();
        NotificationHelper.getInstance().showNotification(getApplicationContext(), params);
    }

    @Override
    public void progress(DownloadEntity downloadEntity) {
        // Offset over length as a float, e.g. 512 of 2048 bytes gives 0.25 and a bar at 25; a zero
        // length yields NaN or infinity rather than an exception.
        float progress = (float) downloadEntity.getCurrentOffset() / downloadEntity.getContentLength();
        LogUtil.debugObject(downloadEntity);


        NotificationParams params = new NotificationParams.NotificationParamsBuilder().setNotificationId(downloadEntity.getId() + 1500)
                .setProgress((int) (progress * 100))
                .setStatus(0)
                .setTitle("正在下载:" + downloadFileName)
                .setContent(downloadEntity.getProgressStatus())
                .setFilePath(filePath)
                .setFileName(downloadFileName)
                .build();
        NotificationHelper.getInstance().updateNotification(getApplicationContext(), params);
    }

    @Override
    public void taskEnd(DownloadEntity downloadEntity) {
        LogUtil.errorObjects(new Object[]{downloadEntity});

        NotificationParams params = new NotificationParams.NotificationParamsBuilder().setNotificationId(downloadEntity.getId() + 1500)
                .setProgress(100)
                .setStatus(0)
                .setTitle(downloadFileName + "下载完成")
                .setContent("点击安装")
                .setFilePath(filePath)
                .setCallback(downloadCallback)
                .setFileName(downloadFileName)
                .build();
        NotificationHelper.getInstance().updateNotification(getApplicationContext(), params);
        // Released only after the final notification is built, so the worker cannot start the next
        // request and overwrite downloadFileName and filePath while they are still being read
        // here.
        endDownload();
    }

    /** Lets the worker thread, waiting in startDownload, take the next request. */
    private void endDownload() {
        // The volatile field is read once into a local; it is null before the first download, and
        // then nothing happens.
        CountDownLatch latch = downloadDone;
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void taskError(DownloadEntity downloadEntity) {
        LogUtil.debugObject(downloadEntity);
        // The error state uses status 1 with progress 0 and an empty path and callback, unlike the
        // status 0 used while downloading and at the end.
        NotificationParams params = new NotificationParams.NotificationParamsBuilder().setNotificationId(downloadEntity.getId() + 1500)
                .setProgress(0)
                .setStatus(1)
                .setTitle("正在下载:" + downloadFileName)
                .setContent("下载超时！")
                .setFilePath("")
                .setCallback("")
                .setFileName(downloadFileName)
                .build();
        NotificationHelper.getInstance().updateNotification(getApplicationContext(), params);
        endDownload();

    }

    @Override
    public void pause(DownloadEntity downloadEntity) {
        LogUtil.debugObject(downloadEntity);

    }


    @Override
    public void warn(DownloadEntity downloadEntity) {
        LogUtil.debugObject(downloadEntity);

    }
}
