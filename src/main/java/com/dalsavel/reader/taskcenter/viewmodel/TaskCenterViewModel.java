/*
 * Loads the task-center app list and rewrites each entry's type from device state before it
 * reaches the UI: installed apps, APK files already on disk, and downloads in progress. It also
 * requests coin rewards and records which app IDs were installed, so later loads can tell them
 * apart from apps the user already had. loadAppList and saveInstalledAppIds share the cached ID
 * list under KEY_APP_DOWN_IDS. The path from getApkPath is used both to test for a finished file
 * and to query the download service.
 */
package com.dalsavel.reader.taskcenter.viewmodel;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.km.util.crypto.Md5Utils;
import com.km.util.download.service.KMDownloadService;
import com.km.util.file.FileUtils;
import com.km.util.system.IntentUtils;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.taskcenter.model.TaskCenterModel;
import com.dalsavel.reader.taskcenter.model.response.AppManagerResponse;
import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.util.StoragePaths;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class TaskCenterViewModel extends BaseViewModel {
    /**
     * Filled by field injection after the constructor runs, so it is still null inside the
     * constructor. It is only read later, when a list emission or a save happens.
     */
    @Inject
    @Named("other")
    protected ICacheManager cacheManager;
    private TaskCenterModel taskCenterModel;

    @Inject
    public TaskCenterViewModel(TaskCenterModel taskCenterModel) {
        super(taskCenterModel);
        this.taskCenterModel = taskCenterModel;
    }

    /**
     * Passes the model's coin request through RxTransformers.baseResponseTransformer; the params
     * map goes to the model unchanged.
     */
    public Flowable<AppManagerResponse> fetchCoin(Map<String, String> params) {
        return taskCenterModel.getCoin(params).compose(RxTransformers.<AppManagerResponse>baseResponseTransformer());
    }

    public Observable<AppManagerResponse.DataBean> loadAppList(final Context context) {

        // The map runs once per emitted DataBean and mutates that same object: it changes entry
        // types and removes entries from its list.
        return taskCenterModel.getAppList().map(new Function<AppManagerResponse.DataBean, AppManagerResponse.DataBean>() {
            @Override
            public AppManagerResponse.DataBean apply(AppManagerResponse.DataBean dataBean) throws Exception {
                List<AppManagerResponse.DataBean.ListBean> listBeans = dataBean.list;
                if (listBeans == null || listBeans.size() == 0) {
                    return dataBean;
                } else {
                    // The recorded ID list is read once per emission. A null result means no app
                    // counts as recorded, so every installed app is removed.
                    List<String> downloadedAppIds = cacheManager.getData("KEY_APP_DOWN_IDS", List.class, String.class);
                    // Walks backwards so that remove(i) never shifts an entry not yet visited.
                    // With three entries, removing index 2 and then index 1 still leaves index 0
                    // to be checked.
                    for (int i = dataBean.list.size() - 1; i >= 0; i--) {
                        AppManagerResponse.DataBean.ListBean listBean = listBeans.get(i);
                        if (IntentUtils.isAppAvailable(MainApplication.getContext(), listBean.package_name)) {
                            if (downloadedAppIds != null && downloadedAppIds.contains(listBean.id)) {
                                //已安装且已记录
                                listBean.type = 3;
                            } else {
                                // Installed apps with no recorded ID are dropped from the list
                                // entirely rather than given a type.
                                dataBean.list.remove(i);
                                continue;
                            }
                        } else if (isApkDownloaded(listBean.download_url)) {
                            //已下载，待安装
                            listBean.type = 2;
                        } else {
                            // Only reached when the app is not installed and no file exists at the
                            // APK path. The status is looked up with the same URL and path that
                            // getApkPath produces, and statuses outside the listed set leave the
                            // server-sent type untouched.
                            int status = KMDownloadService.getInstance(context).getDownloadStatus(listBean.download_url, getApkPath(listBean.download_url));
                            if (status == 1 || status == 3 || status == 6 || status == 2) {
                                //下载中
                                listBean.type = 1;
                            }
                        }
                    }
                }
                return dataBean;
            }
        });
    }

    /** 下载服务（DownLoadIntentService）保存的位置：download 目录下 url 的 md5 加扩展名 */
    public String getApkPath(String url) {
        // A URL whose extension FileUtils reports as apk maps to DOWNLOAD_PATH/<md5 of the
        // URL>.apk, so the same URL always yields the same file.
        return StoragePaths.DownloadPaths.DOWNLOAD_PATH + "/" + Md5Utils.md5(url) + "." + FileUtils.getFileExtension(url);
    }


    /**
     * Only checks that the file exists. In loadAppList this test runs before the download status
     * query, so a present file wins as type 2.
     */
    public boolean isApkDownloaded(String url) {
        return new File(getApkPath(url)).exists();
    }

    /**
     * Runs synchronously on the caller's thread, since no scheduler is applied. Keeps the IDs of
     * entries with type 3 or 4 and saves them under the key loadAppList reads. An empty or fully
     * filtered input saves an empty list.
     */
    public void saveInstalledAppIds(List<AppManagerResponse.DataBean.ListBean> listBeans) {
        Observable.fromIterable(listBeans).filter(new Predicate<AppManagerResponse.DataBean.ListBean>() {
            @Override
            public boolean test(AppManagerResponse.DataBean.ListBean listBean) throws Exception {
                return listBean.type == 3 || listBean.type == 4;
            }
        }).map(new Function<AppManagerResponse.DataBean.ListBean, String>() {
            @Override
            public String apply(AppManagerResponse.DataBean.ListBean listBean) throws Exception {
                return listBean.id;
            }
        }).toList().subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> data) throws Exception {
                cacheManager.saveData("KEY_APP_DOWN_IDS", data);
            }
        }, new Consumer<Throwable>() {
            // An upstream error lands here and is dropped, so nothing is saved and the earlier
            // cached IDs stay as they were.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
