/*
 * ViewModel for the reader's chapter catalog that passes chapter lists from
 * ReadCatalogChapterModel to the UI.
 */
package com.dalsavel.reader.reader.viewmodel;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel;

import java.util.List;

import javax.inject.Inject;

/** 读章节列表页面
 *
 */

public class ReadCatalogChapterViewModel extends BaseViewModel {
    ReadCatalogChapterModel model;

    @Inject
    public ReadCatalogChapterViewModel(ReadCatalogChapterModel model) {
        super(model);
        this.model = model;
    }

    /**
     * 获取章节列表
     * @param bookId
     * @param bookType
     * @return
     */
    public Flowable<List<KMChapter>> loadChapters(String bookId,String bookType){
        // Returns the model's Flowable unchanged with no scheduler applied, unlike the bookmark
        // ViewModel, so the subscriber decides the threads.
        return model.getChapter(bookId,bookType);
    }
}
