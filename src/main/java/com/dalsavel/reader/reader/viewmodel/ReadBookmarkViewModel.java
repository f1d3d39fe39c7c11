/*
 * ViewModel that hands the bookmark list from ReadBookmarkModel to the reader UI with threading
 * already applied.
 */
package com.dalsavel.reader.reader.viewmodel;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.reader.model.ReadBookmarkModel;
import com.dalsavel.reader.util.RxTransformers;

import java.util.List;

import javax.inject.Inject;

import org.geometerplus.fbreader.book.Bookmark;

/**
 * 阅读器书签ViewModel
 */

public class ReadBookmarkViewModel extends BaseViewModel {
    ReadBookmarkModel model;

    @Inject
    public ReadBookmarkViewModel(ReadBookmarkModel model) {
        super(model);
        this.model = model;
    }

    /**
     * 本地书签
     *
     * @return
     */
    public Flowable<List<Bookmark>> loadBookmarks() {
        // The model's Flowable goes through RxTransformers.applySchedulers with RxJava's io
        // scheduler and Android's main-thread scheduler, so subscribers need not pick threads
        // themselves.
        return RxTransformers.applySchedulers(model.getBookmark(), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
