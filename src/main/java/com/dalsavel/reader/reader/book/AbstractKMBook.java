/*
 * Wraps one KMBook record with the shelf, download and reading-position operations shared by every
 * book kind, and leaves catalog loading and missing-file handling to subclasses. The constructor
 * asks the application component to fill the @Inject fields. mBaseBook is never assigned in this
 * class, so a subclass must set it first; methods with no null guard, such as
 * doSyncBookInfoFromCacheTask and setNewOpenBook, depend on it. Asynchronous shelf work runs
 * through BookProxyManager flows, and their subscriptions are collected in mDisposable so
 * release() can cancel them. Shelf calls chain into doExecuteSyncBookshelfRecord, which subclasses
 * may override.
 */
package com.dalsavel.reader.reader.book;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 定义每本书的本地操作，如：加入书架、是否下载、打开测试等
 */
public abstract class AbstractKMBook implements BookActionInterface {
    //缓存分类
    @Inject
    @Named(value = "general")
    ICacheManager mGeneralCache;
    //书籍存放路径
    protected final String bookPath = StoragePaths.DownloadPaths.BOOK_PATH;
    @Inject
    protected Context mContext;
    @Inject
    protected BookProxyManager mBookProxyManager;
    @Inject
    protected ChapterProxyManager mChapterProxyManager;
    @Inject
    protected ApiConnect mApiConnect;
    @Inject
    protected FBReaderApiConnect mFBReaderApiConnect;
    @Inject
    protected BookUnZipManager mBookUnZipManager;

    //实际的书籍
    protected KMBook mBaseBook;

    /**
     * Injection runs here, so the injected managers are already usable in subclass constructors
     * once super() returns.
     */
    public AbstractKMBook() {
        MainApplication.mApplicationComponent.inject(this);
    }

    /**
     * 此书是否有对应的本地书籍
     *
     * @return
     */
    public boolean isBookFileExists() {
        // The path is checked for emptiness before getBaseBookFile runs, so that call never
        // returns null here. A chapter id of "COVER" counts as present even with no file on disk:
        // if path "/a/b.txt" is missing, chapter "COVER" gives true and any other chapter gives
        // false.
        return mBaseBook != null && !TextUtils.isEmpty(mBaseBook.getBookPath())
                && (getBaseBookFile().exists() || "COVER".equals(mBaseBook.getBookChapterId()));
    }

    protected File getBaseBookFile() {
        // Returns null rather than a File when the path is missing or empty, so callers must check
        // the path first, as isBookFileExists does.
        return mBaseBook == null || TextUtils.isEmpty(mBaseBook.getBookPath()) ? null : new File(
                mBaseBook.getBookPath());
    }

    /**
     * 获取对应的实际book路径
     *
     * @return
     */
    public String getBaseBookPath() {
        // Returns an empty string instead of null, so callers can use the result without a null
        // check.
        return mBaseBook == null || TextUtils.isEmpty(mBaseBook.getBookPath()) ? "" : mBaseBook.getBookPath();
    }

    protected KMBook getCurrentBaseBook() {
        return mBaseBook;
    }

    @Override
    public void openBookStart() {

    }

    @Override
    public void openBook() {

    }

    @Override
    public void openBookFinish() {

    }

    protected void saveProgress() {
        // Success and failure of the shelf update are both ignored, and this subscription is not
        // added to mDisposable. The bookshelf-changed flag below is set without waiting for this
        // result.
        mBookProxyManager.updateBookProgressInShelf(mBaseBook)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        CommonMethod.setBookshelfChanged(true);
    }

    /**
     * 添加到书架中，不是立即放到书架，还需要工作线程同步
     */
    protected void addToBookShelf(@NonNull final ITaskCallBack<Boolean> callBack) {
        // A true from addBookToShelf continues into doExecuteSyncBookshelfRecord, and a false
        // short-circuits to false. The callback gets onTaskSuccess(true) only when both steps
        // report true. A false at either step, or any error, gives onTaskFail(false, 0).
        Disposable disposable = mBookProxyManager.addBookToShelf(mBaseBook).flatMap(new Function<Boolean, org.reactivestreams.Publisher<Boolean>>() {
            @Override
            public org.reactivestreams.Publisher<Boolean> apply(Boolean aBoolean) throws Exception {
                return aBoolean ? doExecuteSyncBookshelfRecord() : Flowable.just(false);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    callBack.onTaskSuccess(aBoolean);
                } else {
                    callBack.onTaskFail(false, 0);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onTaskFail(false, 0);

            }
        });
        // Tracked so release() can cancel the request before the callback fires.
        mDisposable.add(disposable);
    }

    /**
     * 从数据库中同步此书的状态
     */
    public void doSyncBookInfoFromCacheTask() {
        Disposable disposable = mBookProxyManager.findBookInShelf(mBaseBook.getBookId()).flatMap(new Function<KMBook, org.reactivestreams.Publisher<Boolean>>() {
            @Override
            public org.reactivestreams.Publisher<Boolean> apply(KMBook book) throws Exception {
                Flowable<Boolean> observable;
                // Only a shelf hit copies the stored download state and sync date onto mBaseBook,
                // marks it as on the shelf and runs the shelf sync. A miss emits false and leaves
                // mBaseBook untouched.
                if (book != null) {
                    mBaseBook.setBookDownloadState(book.getBookDownloadState());
                    mBaseBook.setBookInBookshelf(true);
                    mBaseBook.setBookSyncDate(book.getBookSyncDate());
                    observable = doExecuteSyncBookshelfRecord();
                } else {
                    observable = Flowable.just(false);
                }
                return observable;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                LogUtil.doNothing();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error marks the book as neither downloaded nor on the shelf, overwriting
                // whatever state it had.
                mBaseBook.setBookDownloadState(0);
                mBaseBook.setBookInBookshelf(false);
            }
        });
        mDisposable.add(disposable);
    }

    protected void setNewOpenBook(String id) {
        // Stores an empty name, not null, alongside the chapter id.
        this.setNewOpenBook(id, "");
    }

    public boolean isBookInBookshelf() {
        return mBaseBook != null && mBaseBook.isBookInBookshelf();
    }

    public void setBookInBookshelf() {
        if (mBaseBook != null) {
            mBaseBook.setBookInBookshelf(true);
        }
    }

    public boolean isBookDownload() {
        // Download state 1 means downloaded. Every other value, including the 0 set on sync
        // errors, reads as not downloaded.
        return mBaseBook != null && mBaseBook.getBookDownloadState() == 1;
    }

    protected void setBookDownload() {
        if (mBaseBook != null) {
            mBaseBook.setBookDownloadState(1);
        }
    }

    /**
     * 连载状态 0：连载，1：完结
     *
     * @param status
     */
    public void setBookOverStatus(String status) {
        if (mBaseBook != null) {
            // "0" maps to over type 0 (serialising) and "1" to 1 (finished). Any other string
            // leaves the over type unchanged, but the exit type is still set to 1 and progress is
            // saved; for example, status "2" changes only the exit type.
            if ("0".equals(status)) {
                mBaseBook.setBookOverType(0);
            } else if ("1".equals(status)) {
                mBaseBook.setBookOverType(1);
            }
            mBaseBook.setBookExitType(1);
            saveProgress();
        }
    }

    /**
     * 退出保存新章节
     */
    protected void setNewOpenBook(String chapterId, String chapterName) {
        // mBaseBook is not null-checked here, unlike the shelf and download setters.
        mBaseBook.setBookChapterId(chapterId);
        mBaseBook.setBookChapterName(chapterName);
    }

    protected void doExecuteBookWholeDownloadTask(String bookId, ITaskCallBack<Boolean> taskCallBack) {

    }


    /**
     * Default for subclasses without their own shelf sync: it emits true, so addToBookShelf
     * reports success.
     */
    protected Flowable<Boolean> doExecuteSyncBookshelfRecord() {
        return Flowable.just(true);
    }

    protected abstract void getBookChapterCatalogFromLocal(final GetBookChapterCatalogTaskCallBack taskCallBack);

    /**
     * 获取本地章节目录是否成功，需子类重写
     *
     * @return
     */
    protected abstract boolean isCanLoadBookChapterCatalog();

    protected abstract <T> void dealWithNoExistsBook(final ITaskCallBack<T> taskCallBack);

    /**
     * clear() disposes every tracked subscription but keeps the container usable, so the book can
     * start new tasks after release().
     */
    public void release() {
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    /**
     * Collects the subscriptions from addToBookShelf and doSyncBookInfoFromCacheTask. Being a
     * field initializer, it exists before the constructor body runs.
     */
    protected CompositeDisposable mDisposable = new CompositeDisposable();

}
