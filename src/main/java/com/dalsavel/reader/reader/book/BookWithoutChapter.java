/*
 * Book type without a chapter catalog: it reports that no catalog can be loaded and turns the
 * missing-book and local-catalog hooks into no-ops, so their callbacks are not called here.
 */
package com.dalsavel.reader.reader.book;

import com.dalsavel.reader.reader.book.api.ITaskCallBack;

public class BookWithoutChapter extends AbstractKMBook {
    public BookWithoutChapter() {

    }

    @Override
    protected boolean isCanLoadBookChapterCatalog() {
        return false;
    }

    @Override
    protected void dealWithNoExistsBook(ITaskCallBack taskCallBack) {
        //空实现
    }

    @Override
    protected void getBookChapterCatalogFromLocal(BookActionInterface.GetBookChapterCatalogTaskCallBack catalogTaskCallBack) {
        //空实现
    }

}
