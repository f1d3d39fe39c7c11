/*
 * Reads and writes a book's chapter catalog, keyed by book id and type, through Flowables from
 * DatabaseProxy, so each DAO call runs on the proxy's database thread and its result arrives on
 * the main thread. The proxy turns a null result into onError, so a lookup that finds nothing ends
 * as an error rather than an item.
 */
package com.dalsavel.reader.data.model.database;

import android.support.annotation.Nullable;

import io.reactivex.Flowable;

import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.data.model.database.entity.KMChapter;

import java.util.List;
import java.util.concurrent.Callable;

public class ChapterProxyManager {
    private static final String TAG = "ChapterProxyManager";
    DatabaseRoom mDatabaseRoom;
    DatabaseProxy mDatabaseProxy;

    public ChapterProxyManager(DatabaseRoom databaseRoom, DatabaseProxy databaseProxy) {
        mDatabaseRoom = databaseRoom;
        mDatabaseProxy = databaseProxy;
    }

    /**
     * Reports true regardless of how many rows the DAO removed; only an exception changes the
     * outcome.
     */
    public Flowable<Boolean> deleteChapter(final String bookId, final String bookType) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"deleteChapter " + Thread.currentThread().getName());
                mDatabaseRoom.chapterDao().deleteChapter(bookId, bookType);
                return true;
            }
        });
    }

    @Nullable
    public Flowable<List<KMChapter>> findChapter(final String bookId, final String bookType) {
        return mDatabaseProxy.process(new Callable<List<KMChapter>>() {
            @Override
            public List<KMChapter> call() throws Exception {
                LogUtil.debug(TAG,"findChapter " + Thread.currentThread().getName());
                return mDatabaseRoom.chapterDao().queryChapter(bookId, bookType);
            }
        });
    }

    /**
     * A null or empty list returns false without touching the table; otherwise true is returned
     * once insertChapters returns.
     */
    public Flowable<Boolean> insertChapter(final List<KMChapter> bookChapterCatalogList) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"insertChapter<List> " + Thread.currentThread().getName());
                if (bookChapterCatalogList != null && bookChapterCatalogList.size() > 0) {
                    mDatabaseRoom.chapterDao().insertChapters(bookChapterCatalogList);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * If the DAO returns null because no chapter is found, the subscriber gets onError from
     * DatabaseOnSubscribe.
     */
    @Nullable
    public Flowable<KMChapter> getLatestChapter(final String bookId, final String bookType) {
        return mDatabaseProxy.process(new Callable<KMChapter>() {
            @Override
            public KMChapter call() throws Exception {
                LogUtil.debug(TAG,"getLatestChapter " + Thread.currentThread().getName());
                return mDatabaseRoom.chapterDao().queryLatestChapter(bookId, bookType);
            }
        });
    }
}
