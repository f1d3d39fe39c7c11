/*
 * Loading-screen view model that forwards to LoadingModel. It exposes the user config and the
 * current book as Flowables, returns a cached book synchronously, and prepares the download folder
 * on disk. Only loadPresentBook adds thread switching: it subscribes on the IO scheduler and
 * delivers on the Android main thread. loadUserState returns the model's stream unchanged.
 */
package com.dalsavel.reader.loading.viewmodel;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.loading.model.LoadingModel;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.util.StoragePaths;

import java.io.File;

import javax.inject.Inject;

public class LoadingViewModel extends BaseViewModel {

    LoadingModel loadingModel;

    @Inject
    public LoadingViewModel(LoadingModel model) {
        super(model);
        loadingModel = model;
    }

    public Flowable<Boolean> loadUserState() {
        return loadingModel.getConfig();
    }

    /**
     * 创建本地下载文件夹
     */
    public void ensureStorageDirs() {
        // Any exception is logged and swallowed, so this method never throws to its caller.
        try {
            File downloadPath = new File(StoragePaths.DownloadPaths.PATH);
            LogUtil.doNothing();
            if (!downloadPath.exists()) {
                downloadPath.mkdirs();
            }
            // The marker file's name is PATH with ".nomedia" appended directly; no separator is
            // added here.
            File downloadNoMediaPath = new File(StoragePaths.DownloadPaths.PATH + ".nomedia");
            if (!downloadNoMediaPath.exists()) {
                downloadNoMediaPath.createNewFile();
            }
        } catch (Exception e){
            LogUtil.errorObjects(e);
        }
    }

    public Flowable<KMBook> loadPresentBook(){
        return RxTransformers
                .applySchedulers(loadingModel.getPresentBook(), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public KMBook getCachedPresentBook() {
        return loadingModel.getHackPresentBook();
    }

    public void invokeBianxianMao() {
        loadingModel.bianxianmaoapi();
    }
}
