/*
 * Serves a book's catalog chapters by delegating to an injected ChapterProxyManager and returning
 * its Flowable unchanged.
 */
package com.dalsavel.reader.reader.model;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMChapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 目录功能的章节请求接口
 */

public class ReadCatalogChapterModel extends BaseModel {
    /**
     * Package-private so the members injector in this package can assign it. It stays null until
     * injection runs, and getChapter would throw NullPointerException before then.
     */
    @Inject
    ChapterProxyManager chapterProxyManager;

    @Inject
    public ReadCatalogChapterModel() {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    public Flowable<List<KMChapter>> getChapter(String sign, String bookId) {
        return chapterProxyManager.findChapter(sign, bookId);
    }
}
