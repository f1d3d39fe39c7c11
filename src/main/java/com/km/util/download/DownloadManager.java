/*
 * Wraps the FileDownloader library as a process-wide singleton that starts downloads, tracks them
 * and passes their lifecycle events on to registered listeners. Tasks are built with the shared
 * dispatcher, which was constructed with this manager, and events come back here as DownloadEntity
 * records through the DownloadListener2 methods. Each event goes first to the listener whose tag
 * equals the record url, then to every global listener, and for tasks held in tasksById it also
 * shows or updates a system notification. Two concurrent maps, one keyed by the caller's url and
 * one by task id, hold the tracked tasks. Pausing through pauseTask or pauseAll, finishing or
 * failing a task removes it from both maps.
 */
package com.km.util.download;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.km.util.R;
import com.km.util.notification.NotificationHelper;
import com.km.util.notification.NotificationParams;
import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.format.FileSizeFormatter;
import com.km.util.download.log.DownloadLog;
import com.km.util.download.listener.DownloadListener2;
import com.km.util.download.listener.DownloadTaskListener;
import com.km.util.download.listener.IDownloadManager;
import com.km.util.download.naming.FileNameProvider;
import com.km.util.download.paths.DownloadPaths;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import util.thread.NamedThreadFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Central controller class of the downloader. */
public class DownloadManager implements IDownloadManager, DownloadListener2 {

    /**
     * Set by the first getInstance call and never replaced, so the Context from that first call is
     * the one used for every notification.
     */
    private static DownloadManager instance;

    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue mean a command never waits in
     * a queue. It runs on an idle thread if one exists, otherwise on a new one, and idle threads
     * exit after 30 seconds, so the pool can shrink to none.
     */
    private static final Executor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(),
            NamedThreadFactory.create("QKOkDownload", false));

    /**
     * Set as the library listener on every task built in buildTask2. It also receives the
     * FileNameProvider from setFileNameProvider.
     */
    private DownloadTaskListener dispatcher;
    /**
     * Listeners registered with an empty tag, which get every event for every url. Access is
     * guarded by synchronizing on the list itself.
     */
    private List<DownloadListener2> globalListeners;
    /** 按标记注册的监听器 */
    private ConcurrentHashMap<String,DownloadListener2> tagListeners;
    /** 任务结束或出错后即从标记监听器中移除的监听器 */
    private List<DownloadListener2> retainedListeners;

    // tasks keyed by url
    private final ConcurrentHashMap<String, BaseDownloadTask> tasksByUrl;
    // for notification
    private final ConcurrentHashMap<Integer, BaseDownloadTask> tasksById;

    private Context context;
    /**
     * When set, buildTask2 passes each url through mapName before creating the task. tasksByUrl
     * still keys on the url the caller gave.
     */
    private FileNameProvider callback;

    private boolean notifyEnabled = true;
    /**
     * When true, the next task passed to startTask is recorded in tasksById and so gets
     * notifications. startTask clears the flag right away, so it covers one task.
     */
    private boolean notifyOnce = false;

    /**
     * Runs once, under getInstance's lock. It creates the download directory if absent and an
     * empty .nomedia marker. Any exception, including an IOException from createNewFile, is only
     * printed, so construction goes on.
     */
    private DownloadManager(Context context) {
        this.context = context;
        tasksByUrl = new ConcurrentHashMap<>();
        tasksById = new ConcurrentHashMap<>();
        dispatcher = new DownloadTaskListener(this);
        globalListeners = new ArrayList<>();
        tagListeners = new ConcurrentHashMap<>();
        retainedListeners = new ArrayList<>();
        try {
            File file = new File(DownloadPaths.downloadDir);
            if(file.exists()){
                DownloadLog.trace();
            }else{
                file.mkdirs();
                DownloadLog.trace();
            }

            // The marker name is appended to downloadDir with no separator, so the file lands
            // inside the directory only when that path ends with one.
            File noMediaFile = new File(DownloadPaths.downloadDir + ".nomedia");
            if(!noMediaFile.exists()){
                noMediaFile.createNewFile();
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * 初始化下载器
     * @param app 应用
     * @param dirName 目录名
     */
    @Override
    public void init(Application app, String dirName) {
        DownloadPaths.appDirName = dirName;
        // 设置了 reader.api.server（host:port）时，发往 *.example 的下载改发到该地址，原主机放在 X-Original-Host 里；未设置时照常连接
        FileDownloader.setupOnApplicationOnCreate(app).connectionCreator(new FileDownloadHelper.ConnectionCreator() {
            @Override
            public FileDownloadConnection create(String url) throws IOException {
                // The property is read on every connection rather than once at init, so changing
                // it affects later connections without calling init again.
                String server = System.getProperty("reader.api.server");
                URL target = new URL(url);
                if (server == null || !target.getHost().endsWith(".example")) {
                    return new FileDownloadUrlConnection(url);
                }
                FileDownloadUrlConnection connection = new FileDownloadUrlConnection("http://" + server + target.getFile());
                connection.addHeader("X-Original-Host", target.getHost());
                return connection;
            }
        }).commit();
    }

    @Override
    public void setLogEnabled(boolean enable) {
        this.notifyEnabled = enable;
    }

    /** 下一个开始的任务是否显示通知 */
    @Override
    public void setAllowMobileData(boolean b) {
        this.notifyOnce = b;
    }

    /**
     * The provider is kept here for buildTask2's url mapping and also handed to the dispatcher.
     * Tasks already built keep the url they were created with.
     */
    @Override
    public void setFileNameProvider(FileNameProvider provider) {
        callback = provider;
        if (dispatcher != null) {
            dispatcher.setFileNameProvider(provider);
        }
    }

    /**
     * The outer check skips locking once the instance exists, and the check inside the lock stops
     * two racing first calls from building two managers. The context argument of any later call is
     * ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 目前总是返回 true。
     * @param urls urls which need to be checked
     * @return always <code>true</code>
     */
    @Override
    public boolean containsUrls(String[] urls) {
        // Returns true without looking at urls or at the task maps.
        return true;
    }

    @Override
    public boolean isDownloaded(String url) {
        // An empty fileName makes buildTask2 treat the download directory as a directory and let
        // the library name the file. Like isFileDownloadedAt, this starts a download.
        return isFileDownloaded(url,"");
    }

    @Override
    public boolean isFileDownloaded(String url, String fileName) {
        // Starts a download into DownloadPaths.downloadDir; the result only says whether a task
        // was started.
        return isFileDownloadedAt(url,fileName,DownloadPaths.downloadDir);
    }

    /**
     * 创建任务并开始下载。
     * url 为空时返回false，否则返回true。
     * @param url
     * @param fileName
     * @param path
     * @return
     */
    @Override
    public boolean isFileDownloadedAt(String url,String fileName,String path) {
        // This is the only false result; any non-empty url reaches startTask, which returns true.
        if(TextUtils.isEmpty(url)){
            return false;
        }

        // A new task is built on every call, even when the url is already tracked.
        BaseDownloadTask task = buildTask(url,path,fileName);

        if (tasksByUrl != null) {
            // Only the first task for a url is tracked. A later call for the same url still starts
            // its newly built task, but the map keeps the earlier entry, so pauseTask and the
            // taskEnd lookup find the first one.
            if(!tasksByUrl.containsKey(url)){
                DownloadLog.trace();
                tasksByUrl.put(url, task);
            }
        }

        return startTask(task);
    }

    /**
     * 按 url 和路径查询任务状态
     * @param url
     * @param path
     */
    @Override
    public int getProgress(String url, String path) {
        // Returns the library's status value for the task at this url and path, not a percentage.
        return FileDownloader.getImpl().getStatus(url, path);
    }

    /**
     * 按任务 id 和路径查询任务状态
     * @param downloadId 任务 id
     * @param path 文件路径
     */
    @Override
    public int getTaskStatus(int downloadId, String path) {
        return FileDownloader.getImpl().getStatus(downloadId, path);
    }

    /** 总是返回 false */
    @Override
    public boolean isTaskRunning(int id) {
        // Pauses the task with this id and returns false whatever its state.
        FileDownloader.getImpl().pause(id);
        return false;
    }

    /** 总是返回 false */
    @Override
    public boolean isListenerRegistered(FileDownloadListener listener) {
        // Pauses every task that uses this listener, then returns false.
        FileDownloader.getImpl().pause(listener);
        return false;
    }


    /**
     * 总是返回 false
     */
    @Override
    public boolean isDownloading() {
        // The connection result is discarded, and the method returns false in every case.
        FileDownloader.getImpl().isServiceConnected();
        return false;
    }

    /**
     * Starts the task, then reads the id the library assigned. Only while notifyOnce is armed is
     * the task stored in tasksById under that id, which is what makes taskStart, progress, taskEnd
     * and taskError show a notification for it. The flag is then cleared, so later tasks get none
     * until it is armed again.
     */
    private boolean startTask(BaseDownloadTask task) {

        DownloadLog.debug(notifyOnce);
        task.start();
        DownloadLog.debug("task.getId() = " + task.getId());
        if(notifyOnce){
            tasksById.put(task.getId(), task);
            notifyOnce = false;
        }
        return true;
    }

    /**
     * Hands the command to the shared pool, which runs it at once on an idle or new thread.
     */
    void execute(Runnable command) {
        executor.execute(command);
    }

    /**
     * tasksByUrl is keyed by the caller's url, while task.getUrl() returns the url after any
     * mapName call. The first removal therefore matches only when the provider leaves the url
     * unchanged.
     */
    public void removeTask(BaseDownloadTask task) {
        if (tasksByUrl != null) {
            tasksByUrl.remove(task.getUrl());
        }
        if (tasksById != null) {
            tasksById.remove(task.getId());
        }
    }

    /**
     * Pause a task with specific url.
     *
     * @param url
     */
    @Override
    public void pauseTask(String url) {
        if(tasksByUrl == null || TextUtils.isEmpty(url)){
            return;
        }

        // Empty or untracked urls are ignored. A tracked task is paused by id and dropped from
        // both maps, so a later taskEnd for it finds nothing to remove.
        BaseDownloadTask task = tasksByUrl.get(url);

        if (task != null){
            FileDownloader.getImpl().pause(task.getId());
            removeFromMaps(task);
        }
    }

    private void clearPlaceholder(int id, String path) {
    }

    @Override
    public void pauseAll() {
        // Pauses every task in the library, including ones never tracked here, before emptying the
        // local maps.
        FileDownloader.getImpl().pauseAll();

        if(tasksByUrl != null){
            // ConcurrentHashMap iterators are weakly consistent, so removeFromMaps can delete
            // entries while this loop walks the same map without a
            // ConcurrentModificationException.
            Iterator<Map.Entry<String, BaseDownloadTask>> it = tasksByUrl.entrySet().iterator();
            while (it.hasNext()){
                BaseDownloadTask task = it.next().getValue();
                removeFromMaps(task);
            }
        }
    }

    /**
     * Scans both maps instead of removing by key. A tasksByUrl entry goes when its key equals
     * task.getUrl(), and a tasksById entry when its key equals task.getId(), with the int boxed
     * for equals. A null task does nothing.
     */
    private void removeFromMaps(BaseDownloadTask task) {
        if(task != null){
            if(tasksByUrl != null){
                Iterator<Map.Entry<String, BaseDownloadTask>> its = tasksByUrl.entrySet().iterator();
                while (its.hasNext()){
                    Map.Entry<String,BaseDownloadTask> entity = its.next();
                    if(entity.getKey().equals(task.getUrl())){
                        its.remove();
                    }
                }
            }
            if(tasksById != null){
                Iterator<Map.Entry<Integer,BaseDownloadTask>> itd = tasksById.entrySet().iterator();
                while (itd.hasNext()){
                    Map.Entry<Integer,BaseDownloadTask> entity = itd.next();
                    if(entity.getKey().equals(task.getId())){
                        itd.remove();
                    }
                }
            }
        }
    }

    public void release() {
    }

    @Override
    public void addListener(DownloadListener2 listener) {
        // The empty tag makes startDownloadWithFlag register the listener as a global one.
        startDownload("", listener);
    }

    /**
     * 添加监听对象
     *
     * @param tag 标记
     * @param listener 要添加的监听器
     */
    @Override
    public void startDownload(String tag, DownloadListener2 listener) {
        startDownloadWithFlag(tag,listener,false);
    }

    /**
     * 添加监听对象
     *
     * @param tag 标记
     * @param listener 要添加的监听器
     * @param once 为true时，该标记的任务结束或出错后即移除此监听器。
     */
    @Override
    public void startDownloadWithFlag(String tag, DownloadListener2 listener, boolean once) {
        // A non-empty tag replaces any listener already stored under it. Events are matched by
        // comparing the tag with the record url, so only a tag equal to a download url ever
        // receives events.
        synchronized (tagListeners) {
            if(!TextUtils.isEmpty(tag) && listener != null){
                tagListeners.put(tag, listener);
            }
        }

        // Global registration skips duplicates, so adding the same listener twice still gives one
        // callback per event.
        if(TextUtils.isEmpty(tag)){
            synchronized (globalListeners) {
                if(listener != null && !globalListeners.contains(listener)){
                    globalListeners.add(listener);
                }
            }
        }

        // retainedListeners only marks which tag listeners taskEnd and taskError drop after
        // calling them. The listener itself stays in this list, so a later registration of it
        // under another tag is also dropped after one end or error. A global listener flagged here
        // is never dropped.
        if(once){
            synchronized (retainedListeners) {
                if(listener != null && !retainedListeners.contains(listener)){
                    retainedListeners.add(listener);
                }
            }
        }

        DownloadLog.info(tagListeners.size());
    }

    @Override
    public void removeListener(DownloadListener2 listener) {
        // Compares by identity, so every tag mapped to this listener is removed; its entry in
        // retainedListeners remains.
        Iterator<Map.Entry<String, DownloadListener2>> it = tagListeners.entrySet().iterator();
        while (it.hasNext()){
            DownloadListener2 ls = it.next().getValue();
            if(listener == ls){
                it.remove();
            }
        }

        synchronized (globalListeners) {
            globalListeners.remove(listener);
        }

        DownloadLog.info(tagListeners.size());
    }

    private BaseDownloadTask buildTask(@NonNull String url,@NonNull String path,
                                @Nullable String fileName) {

        return buildTask2(url, path, fileName);
    }

    /**
     * Uses the default download directory and an empty file name, which lets the library name the
     * file.
     */
    private BaseDownloadTask buildTask(String url) {
        return buildTask(url,DownloadPaths.downloadDir);
    }

    private BaseDownloadTask buildTask(String url,String path) {
        return buildTask2(url,path,"");
    }

    /**
     * 构建任务
     * @param url url地址
     * @param path 存储地址
     * @param fileName 文件名称（相对路径）
     * @return
     */
    private BaseDownloadTask buildTask2(String url,String path,String fileName) {
        // Mapping happens before create, so the library task, its id and the url in every
        // DownloadEntity built from it carry the mapped url.
        if(callback != null){
            url = callback.mapName(url);
        }

        // Without a file name, the path is passed with pathAsDirectory true and the library names
        // the file. With one, the target is path, a separator and fileName, so fileName may
        // include subdirectories. Progress callbacks come at most once per 1100 ms.
        if(TextUtils.isEmpty(fileName)){
            return FileDownloader.getImpl().create(url).
                    setPath(path,true).
                    setCallbackProgressMinInterval(1100).
                    setListener(dispatcher);
        }else {
            return FileDownloader.getImpl().create(url).
                    setPath(path + File.separator + fileName).
                    setCallbackProgressMinInterval(1100).
                    setListener(dispatcher);
        }
    }

    @Override
    public void pending(DownloadEntity record) {
        DownloadLog.trace();
        // The listener whose tag equals the record url runs before the global ones. pending shows
        // no notification.
        for (Map.Entry<String, DownloadListener2> entry : tagListeners.entrySet()) {
            if (entry.getKey().equals(record.getUrl())) {
                entry.getValue().pending(record);
            }
        }

        synchronized (globalListeners) {
            Iterator<DownloadListener2> iterator = globalListeners.iterator();
            while (iterator.hasNext()) {
                DownloadLog.trace();
                DownloadListener2 listener = iterator.next();
                listener.pending(record);
            }
        }
    }

    /**
     * Builds the record handed to listeners. sizeText joins the two formatted byte counts with a
     * slash, the status is asked from the library by id and path at this moment, and the task tag
     * becomes extra.
     */
    public static DownloadEntity buildRecord(BaseDownloadTask task,long soFar,long total,String path) {
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(task.getUrl());
        entity.setId(task.getId());
        entity.setSizeText( FileSizeFormatter.format(soFar, true) + "/" + FileSizeFormatter.format(total, true));
        entity.setName(task.getFilename());
        entity.setSoFarBytes(soFar);
        entity.setTotalBytes(total);
        entity.setTargetFilePath(task.getTargetFilePath());
        entity.setPath(task.getPath());
        entity.setStatus(FileDownloader.getImpl().getStatus(task.getId(),task.getPath()));
        entity.setExtra(task.getTag());

        DownloadLog.info(entity);
        DownloadLog.info("------------------------------------------------------------------------");

        return entity;
    }

    @Override
    public void taskStart(DownloadEntity record) {
        DownloadLog.trace();
        for (Map.Entry<String, DownloadListener2> entry : tagListeners.entrySet()) {
            if (entry.getKey().equals(record.getUrl())) {
                entry.getValue().taskStart(record);
            }
        }
        synchronized (globalListeners) {
            Iterator<DownloadListener2> iterator = globalListeners.iterator();
            while (iterator.hasNext()) {
                DownloadLog.trace();
                DownloadListener2 listener = iterator.next();
                listener.taskStart(record);
            }
        }
        // tasksById holds only tasks started while notifyOnce was armed. Comparing the Integer key
        // with the int id unboxes it, so values are compared. Each notification uses the task id
        // plus 1500, so later updates for the task replace this one.
        for (Map.Entry<Integer, BaseDownloadTask> entry : tasksById.entrySet()) {
            Integer id = entry.getKey();
            DownloadLog.debug(id);
            if (id == record.getId()) {
                NotificationParams params = new NotificationParams.NotificationParamsBuilder()
                        .setNotifyId(record.getId() + 1500)
                        .setTicker(record.getName() + "开始下载")
                        .setTitle("正在下载:" + record.getName())
                        .setSmallIcon(R.drawable.km_util_download_icon)
                        .setFileName(record.getName())
                        .build();
                NotificationHelper.getInstance().show(context, params);
            }
        }
    }

    @Override
    public void progress(DownloadEntity record) {
        DownloadLog.trace();
        for (Map.Entry<String, DownloadListener2> entry : tagListeners.entrySet()) {
            if (entry.getKey().equals(record.getUrl())) {
                DownloadListener2 listener = entry.getValue();
                listener.progress(record);
            }
        }
        synchronized (globalListeners) {
            Iterator<DownloadListener2> iterator = globalListeners.iterator();
            while (iterator.hasNext()) {
                DownloadLog.trace();
                DownloadListener2 listener = iterator.next();
                listener.progress(record);
            }
        }
        for (Map.Entry<Integer, BaseDownloadTask> entry : tasksById.entrySet()) {
            Integer id = entry.getKey();
            DownloadLog.debug(id);
            if (id == record.getId()) {
                // The percentage comes from the byte counts: 512 of 2048 gives 0.25 and so 25.
                // When the total is 0, 0/0 is NaN and casts to 0, while a positive soFar gives
                // Infinity and casts to Integer.MAX_VALUE.
                float f = 1f * record.getSoFarBytes() / record.getTotalBytes();
                int progress = (int) (100 * f);
                NotificationParams params = new NotificationParams.NotificationParamsBuilder()
                        .setNotifyId(record.getId() + 1500)
                        .setProgress(progress)
                        .setState(0)
                        .setTitle("正在下载:" + record.getName())
                        .setContent(record.getSizeText())
                        .setFilePath(record.getFilePath())
                        .setFileName(record.getName())
                        .build();
                NotificationHelper.getInstance().update(context, params);
            }
        }
    }

    @Override
    public void taskEnd(DownloadEntity record) {
        DownloadLog.trace();
        // The task is looked up before any removal so removeFromMaps gets the tracked task. For an
        // untracked url it is null and removal does nothing.
        BaseDownloadTask task = tasksByUrl == null ? null : tasksByUrl.get(record.getUrl());

        synchronized (tagListeners) {
            Iterator<Map.Entry<String,DownloadListener2>> iterator = tagListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String,DownloadListener2> entry = iterator.next();
                // Iterating under the tagListeners lock lets a one-shot listener be removed
                // through the iterator right after it receives the event.
                if (entry.getKey().equals(record.getUrl())) {
                    DownloadListener2 listener = entry.getValue();
                    listener.taskEnd(record);
                    if(retainedListeners.contains(listener)){
                        iterator.remove();
                    }
                }
            }
        }

        synchronized (globalListeners) {
            Iterator<DownloadListener2> iterator = globalListeners.iterator();
            while (iterator.hasNext()) {
                DownloadLog.trace();
                DownloadListener2 listener = iterator.next();
                listener.taskEnd(record);
            }
        }
        // The completion notification is sent before removeFromMaps, while tasksById still holds
        // the id.
        for (Map.Entry<Integer, BaseDownloadTask> entry : tasksById.entrySet()) {
            Integer id = entry.getKey();
            DownloadLog.debug(id);
            if (id == record.getId()) {
                NotificationParams params = new NotificationParams.NotificationParamsBuilder()
                        .setNotifyId(record.getId() + 1500)
                        .setProgress(100)
                        .setState(0)
                        .setTitle(record.getName() + "下载完成")
                        .setContent("点击安装")
                        .setFilePath(record.getFilePath())
                        .setFileName(record.getName())
                        .build();
                NotificationHelper.getInstance().update(context, params);
            }
        }
        removeFromMaps(task);
    }

    @Override
    public void taskError(DownloadEntity record) {
        DownloadLog.trace();
        // The lookup comes before removal, as in taskEnd; one-shot tag listeners are dropped below
        // the same way.
        BaseDownloadTask task = tasksByUrl == null ? null : tasksByUrl.get(record.getUrl());
        synchronized (tagListeners) {
            Iterator<Map.Entry<String,DownloadListener2>> iterator = tagListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String,DownloadListener2> entry = iterator.next();
                if (entry.getKey().equals(record.getUrl())) {
                    DownloadListener2 listener = entry.getValue();
                    listener.taskError(record);
                    if(retainedListeners.contains(listener)){
                        iterator.remove();
                    }
                }
            }
        }
        synchronized (globalListeners) {
            Iterator<DownloadListener2> iterator = globalListeners.iterator();
            while (iterator.hasNext()) {
                DownloadLog.trace();
                DownloadListener2 listener = iterator.next();
                listener.taskError(record);
            }
        }
        for (Map.Entry<Integer, BaseDownloadTask> entry : tasksById.entrySet()) {
            Integer id = entry.getKey();
            DownloadLog.debug(id);
            // Every error is shown with state 1, progress 0 and the timeout text, whatever the
            // cause in the record.
            if (id == record.getId()) {
                NotificationParams params = new NotificationParams.NotificationParamsBuilder()
                        .setNotifyId(record.getId() + 1500)
                        .setProgress(0)
                        .setState(1)
                        .setTitle("正在下载:" + record.getName())
                        .setContent("下载超时！")
                        .setFilePath("")
                        .setExtraText("")
                        .setFileName(record.getName())
                        .build();
                NotificationHelper.getInstance().update(context, params);
            }
        }
        removeFromMaps(task);
    }

    /**
     * Only listeners are told. Unlike pauseTask, this neither updates a notification nor removes
     * the task from the maps.
     */
    @Override
    public void pause(DownloadEntity record) {
        DownloadLog.trace();
        synchronized (tagListeners) {
            for (Map.Entry<String, DownloadListener2> entry : tagListeners.entrySet()) {
                String tag = entry.getKey();
                // Tag listeners are keyed by url, so the tag is matched against the record url,
                // as in the other callbacks.
                if (tag.equals(record.getUrl())) {
                    DownloadListener2 listener = tagListeners.get(tag);
                    listener.pause(record);
                }
            }
        }
        synchronized (globalListeners) {
            Iterator<DownloadListener2> iterator = globalListeners.iterator();
            while (iterator.hasNext()) {
                DownloadLog.trace();
                DownloadListener2 listener = iterator.next();
                listener.pause(record);
            }
        }
    }

    /**
     * Same dispatch as pause: no notification, no map change, and one-shot tag listeners stay
     * registered.
     */
    @Override
    public void warn(DownloadEntity record) {
        DownloadLog.trace();
        synchronized (tagListeners) {
            for (Map.Entry<String, DownloadListener2> entry : tagListeners.entrySet()) {
                String tag = entry.getKey();
                if (tag.equals(record.getUrl())) {
                    DownloadListener2 listener = tagListeners.get(tag);
                    listener.warn(record);
                }
            }
        }
        synchronized (globalListeners) {
            Iterator<DownloadListener2> iterator = globalListeners.iterator();
            while (iterator.hasNext()) {
                DownloadLog.trace();
                DownloadListener2 listener = iterator.next();
                listener.warn(record);
            }
        }
    }
}
