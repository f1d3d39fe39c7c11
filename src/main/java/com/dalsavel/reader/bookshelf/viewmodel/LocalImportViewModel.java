/*
 * Passes local book-file operations from LocalBookFileModel to the UI as Flowables, and nests a
 * factory that always hands out the one view model it was built with. The two listing calls run on
 * the io scheduler and deliver on the Android main thread. addToBookshelf returns the model's
 * stream as it is, so its threading is set by the model or the subscriber.
 */
package com.dalsavel.reader.bookshelf.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import io.reactivex.Flowable;

import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.bookshelf.model.LocalBookFileModel;
import com.dalsavel.reader.bookshelf.model.entity.LocalBookFileEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class LocalImportViewModel extends BaseViewModel {
    private LocalBookFileModel bookFileModel;

    @Inject
    public LocalImportViewModel(LocalBookFileModel localBookFileModel) {
        super(localBookFileModel);
        this.bookFileModel = localBookFileModel;
    }

    public Flowable<List<LocalBookFileEntity>> getMobileIntelligenceBookFiles() {
        return RxTransformers.applySchedulers(this.bookFileModel.getMobileIntelligenceBookFileList(), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The File argument is handed to the model unchanged; only the threading is added here.
     */
    public Flowable<List<LocalBookFileEntity>> getMobileFiles(File file) {
        return RxTransformers.applySchedulers(this.bookFileModel.getMobileFileList(file), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Flowable<Boolean> addToBookshelf(List<LocalBookFileEntity> list) {
        return this.bookFileModel.addToBookshelf(list);
    }

    /**
     * Dagger builds this with the injected LocalImportViewModel, and the registered creator
     * returns that same instance on every call, so all requests through one factory share one view
     * model.
     */
    public static class ViewModelFactory extends BaseViewModelFactory {
        @Inject
        public ViewModelFactory(final LocalImportViewModel localImportViewModel) {
            this.creators = new ArrayMap();
            this.creators.put(LocalImportViewModel.class, new Callable<ViewModel>() {
                @Override // java.util.concurrent.Callable
                public ViewModel call() throws Exception {
                    return localImportViewModel;
                }
            });
        }
    }
}
