/*
 * Local book built around a given KMBook. Unlike its parent, it loads a catalog from the chapter
 * database and falls back to a single CONTENT chapter when none is stored or the query fails.
 */
package com.dalsavel.reader.reader.book;

import io.reactivex.functions.Consumer;

import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有章节的本地书籍类型
 **/
public class LocalBookWithoutChapter extends BookWithoutChapter {
    /**
     * Keeps the passed book by reference. With a null book the catalog load does nothing, not even
     * call back.
     */
    public LocalBookWithoutChapter(KMBook baseBook) {
        this.mBaseBook = baseBook;
    }

    @Override
    protected void getBookChapterCatalogFromLocal(BookActionInterface.GetBookChapterCatalogTaskCallBack catalogTaskCallBack) {
        if (mBaseBook != null) {
            mChapterProxyManager.findChapter(mBaseBook.getBookId(), mBaseBook.getBookType())
                    .subscribe(new Consumer<List<KMChapter>>() {
                        @Override
                        public void accept(List<KMChapter> kmChapters) throws Exception {
                            // A null or empty result is replaced by one placeholder with id
                            // CONTENT, so the callback reports success with one entry rather than
                            // failure.
                            if (kmChapters == null || kmChapters.isEmpty()) {
                                kmChapters = new ArrayList<>();
                                kmChapters.add(new KMChapter(mBaseBook.getBookId(), mBaseBook.getBookType(), "CONTENT", ""));
                            }
                            // The callback may be null here, so it is checked before each use.
                            if (catalogTaskCallBack != null) {
                                catalogTaskCallBack.onTaskSuccess(kmChapters);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A query error is also reported as success with the same one-entry
                            // placeholder list, and the error itself is dropped.
                            List<KMChapter> tempChapterList = new ArrayList<>();
                            tempChapterList.add(new KMChapter(mBaseBook.getBookId(), mBaseBook.getBookType(), "CONTENT", ""));
                            if (catalogTaskCallBack != null) {
                                catalogTaskCallBack.onTaskSuccess(tempChapterList);
                            }
                        }
                    });
        }
    }
}
