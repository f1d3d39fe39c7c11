/*
 * Reuses the plain-text presenter and passes every chapter move straight to it. It allows every
 * scroll and ignores catalog re-initialization.
 */
package com.dalsavel.reader.reader.book.bookmodel;

import com.dalsavel.reader.data.model.database.entity.KMChapter;

import java.util.List;

import org.geometerplus.zlibrary.core.view.ZLViewEnums;

public class TSBookModelPresenter extends TxtBookModelPresenter {

    private static final String TAG = "TSBookModelPresenter";

    @Override
    public void executeOpenNextChapter(int offset) {
        super.executeOpenNextChapter(offset);
    }

    @Override
    public void executeOpenPreviousChapter(int offset) {
        super.executeOpenPreviousChapter(offset);
    }

    @Override
    public void executeOpenTargetChapter(int index, int offset) {
        super.executeOpenTargetChapter(index, offset);
    }

    /**
     * Always true, so page turns here are not limited by catalog bounds.
     */
    @Override
    public boolean canScroll(ZLViewEnums.PageIndex index) {
        return true;
    }

    /**
     * Left empty and without a super call, so a new catalog list is not applied here.
     */
    @Override
    public void reInitBookInformation(List<KMChapter> chapterCatalogCacheList) {

    }
}
