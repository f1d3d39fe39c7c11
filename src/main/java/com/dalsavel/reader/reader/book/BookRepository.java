/*
 * Manages one reader session's book: it wraps a KMBook in an AbstractKMBook from BookManager and
 * sends opening, progress, bookshelf, download and cleanup work through that wrapper. Chapter
 * catalogs come from an in-memory list while it is fresh, and otherwise from the local chapter
 * store or the server. Every successful load goes through refreshChapterCatalogCache, which stores
 * the list and clears the dirty flag. Network subscriptions are collected in one
 * CompositeDisposable that release() clears. The class also builds a flat table of contents off
 * the main thread, keeps the ad-free window and timing-reward switch in the general cache, and
 * sends statistics events, one of them guarded by a flag that fires once per instance.
 */
package com.dalsavel.reader.reader.book;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.google.gson.JsonSyntaxException;
import com.km.util.helper.ThreadPoolUtils;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.entity.CatalogComposite;
import com.dalsavel.reader.reader.model.entity.ChapterEntity;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;
import com.dalsavel.reader.reader.model.response.ChapterResponse;
import com.dalsavel.reader.reader.model.response.ParticularChapterStatisticsResponse;
import com.dalsavel.reader.reader.model.response.TimingRewardSwitchResponse;
import com.dalsavel.reader.user.ReadingTimeTracker;
import com.dalsavel.reader.user.model.UserModel;

import okhttp3.Headers;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.json.JSONException;

public class BookRepository {

    @Inject
    protected BookProxyManager mBookProxyManager;

    @Inject
    protected ChapterProxyManager mChapterProxyManager;

    @Inject
    @Named("general")
    protected ICacheManager mGeneralCache;

    @Inject
    ApiConnect mApiConnect;

    @Inject
    FBReaderApiConnect mFBReaderApiConnect;

    /**
     * Book wrapper that every task works through. The constructor or the first method given a
     * non-null KMBook sets it. Each assignment site first checks that it is null, so once set it
     * is never replaced.
     */
    private AbstractKMBook mAbstractKMBook;

    /**
     * Catalog most recently delivered or loaded. getBookChapterCatalogTask hands back this same
     * list instance while it is non-empty and not dirty, and preDownloadNoExistsChaptersTask needs
     * it to be non-empty.
     */
    private List<KMChapter> mChapterCatalogCacheList;

    /**
     * Set only by refreshChapterCatalogTasks and cleared only in refreshChapterCatalogCache. While
     * it is true, catalog requests skip the in-memory list and take a server path where one
     * applies.
     */
    private boolean mChapterCatalogCacheIsDirty = false;

    /**
     * Flat table of contents that parseTree fills in depth-first order. Once non-empty it is
     * returned as is on later requests.
     */
    private List<CatalogComposite> mCatalogComposite;

    /**
     * Collects network subscriptions so release() can cancel them together. Database subscriptions
     * made in this class are not added to it.
     */
    private CompositeDisposable mDisposable;

    /**
     * When false, server catalog loads are skipped. The book-less server path reports 200802
     * instead.
     */
    private boolean isNetworkEnabled = true;

    /**
     * One-shot guard shared by doRecordOnParticularChapter and doSendEventStaticOnceBookOpen.
     * Whichever method claims it first makes the other a no-op for the rest of this instance's
     * life.
     */
    private AtomicBoolean mParticularChapterRecorded = new AtomicBoolean(false);

    public BookRepository() {
        // Leaves the book wrapper unset, so a later call that passes a KMBook has to supply it.
        this(null);
    }

    /**
     * Injection has to run first, because the proxy managers, cache and API fields are all filled
     * by the application component and are null until then.
     */
    public BookRepository(KMBook kmBook) {
        // 注入本地数据仓库
        MainApplication.mApplicationComponent.inject(this);
        mDisposable = new CompositeDisposable();
        if (mAbstractKMBook == null && kmBook != null) {
            mAbstractKMBook = BookManager.getReaderBook(kmBook);
        }
    }

    // 重新设置是否要加载chapter缓存
    public void refreshChapterCatalogTasks() {
        // Only marks the catalog as stale; nothing reloads until the next
        // getBookChapterCatalogTask call.
        mChapterCatalogCacheIsDirty = true;
    }

    public void setNetworkEnabled(boolean isNetworkEnabled) {
        this.isNetworkEnabled = isNetworkEnabled;
    }

    /**
     * Returns without calling the callback when no wrapper can be formed. A non-empty bookId first
     * switches the wrapper to that book. If the book file exists, success is delivered
     * synchronously with the file path and null content; otherwise the wrapper resolves the book
     * asynchronously.
     */
    public void openBookTask(KMBook kmBook, String bookId, @NonNull ITaskCallBack<BookChapterContent> loadBookTaskCallBack) {
        if (mAbstractKMBook == null && kmBook != null) {
            mAbstractKMBook = BookManager.getReaderBook(kmBook);
        }
        if (mAbstractKMBook == null) {
            return;
        }
        if (!TextUtils.isEmpty(bookId)) {
            mAbstractKMBook.setNewOpenBook(bookId);
        }
        KMBook currentBaseBook = mAbstractKMBook.getCurrentBaseBook();
        if (mAbstractKMBook.isBookFileExists()) {
            BookChapterContent bookChapterContent = new BookChapterContent(currentBaseBook.getBookId(), currentBaseBook.getBookChapterId(), null);
            bookChapterContent.setBookPath(mAbstractKMBook.getBaseBookPath());
            loadBookTaskCallBack.onTaskSuccess(bookChapterContent);
        } else {
            mAbstractKMBook.dealWithNoExistsBook(new ITaskCallBack<BookChapterContent>() {
                @Override
                public void onTaskSuccess(BookChapterContent data) {
                    // A null result from the wrapper ends here without any callback to the caller.
                    // A non-null result is copied into a new BookChapterContent carrying its book
                    // id, chapter id and any pre-content.
                    if (data != null) {
                        if (data.getChapterPreContent() != null) {
                            BookChapterContent bookChapterContent = new BookChapterContent(data.getBookId(), data.getChapterId(), data.getChapterPreContent());
                            loadBookTaskCallBack.onTaskSuccess(bookChapterContent);
                        } else {
                            BookChapterContent bookChapterContent = new BookChapterContent(data.getBookId(), data.getChapterId(), null);
                            loadBookTaskCallBack.onTaskSuccess(bookChapterContent);
                        }
                    }
                }

                @Override
                public void onTaskFail(BookChapterContent data, int errorCode) {
                    loadBookTaskCallBack.onTaskFail(data, errorCode);
                }
            });
        }
    }

    /**
     * Moves the wrapper's current position to the given book and chapter without saving anything.
     */
    public void updateBookTask(KMBook kmBook, String bookId, String chapterId) {
        if (mAbstractKMBook == null && kmBook != null) {
            mAbstractKMBook = BookManager.getReaderBook(kmBook);
        }
        if (null != mAbstractKMBook) {
            mAbstractKMBook.setNewOpenBook(bookId, chapterId);
        }
    }

    /**
     * Only wrappers that are KMBookWithChapter record the book. The kmBook argument is passed on
     * as given, and the outcome of the record call is ignored.
     */
    public void updateBookRecord(KMBook kmBook) {
        if (mAbstractKMBook == null && kmBook != null) {
            mAbstractKMBook = BookManager.getReaderBook(kmBook);
        }
        if (null != mAbstractKMBook && mAbstractKMBook instanceof KMBookWithChapter) {
            ((KMBookWithChapter)mAbstractKMBook).addToBookRecord(kmBook, new ITaskCallBack<Boolean>() {
                @Override public void onTaskSuccess(Boolean data) {

                }

                @Override public void onTaskFail(Boolean data, int errorCode) {

                }
            });
        }
    }

    public void updateBookOverStatus(String overStatus) {
        if (null != mAbstractKMBook) {
            mAbstractKMBook.setBookOverStatus(overStatus);
        }
    }

    /**
     * Both statistics reports need a wrapper. Each one applies its own chapter and book-type
     * filter.
     */
    public void updateTagCountTask() {
        if (null != mAbstractKMBook) {
            updateReadCodeStatisticsEventTask();
            uploadShumeiEventTask();
        }
    }

    /**
     * 阅读码需要的打点，章节id为COVER时不打点
     */
    private void updateReadCodeStatisticsEventTask() {
        // Reports event 3 only for books whose type is "0" (isXSBook) and whose current chapter is
        // not the client-side COVER placeholder.
        if (null != mAbstractKMBook) {
            KMBook currentBaseBook = mAbstractKMBook.getCurrentBaseBook();
            String currentChapterId = currentBaseBook.getBookChapterId();
            if (!"COVER".equals(currentChapterId) && isXSBook(currentBaseBook)) {
                CommonMethod.reportReaderEvent(3, String.valueOf(currentBaseBook.getBookId()), currentChapterId);
            }
        }
    }

    /**
     * 拉取目录，回调章节对象数组
     */
    public void getBookChapterCatalogTask(String sId, String bookId, String chapterType,
                                          @NonNull ITaskCallBack<List<KMChapter>> loadCatalogTaskCallBack) {
        // Case table: a fresh, non-empty cache returns at once. With no wrapper, sId "1" reads the
        // store with a CONTENT fallback, a dirty cache goes to the server, and otherwise the store
        // is read first. With a wrapper, a dirty cache on a KMBookWithChapter goes to the server
        // and every other case reads locally.
        if (mChapterCatalogCacheList != null && mChapterCatalogCacheList.size() > 0 && !mChapterCatalogCacheIsDirty) {
            loadCatalogTaskCallBack.onTaskSuccess(mChapterCatalogCacheList);
            return;
        }
        if (mAbstractKMBook == null) {
            //没有书对象
            if (sId != null && sId.equals("1")) {
                getBookChapterCatalogWithoutChapter(sId, bookId, loadCatalogTaskCallBack);
            } else if ( mChapterCatalogCacheIsDirty ) {
                //章节需要刷新，从服务器加载
                getBookChapterCatalogFromServiceWithoutBook(sId, bookId, chapterType, loadCatalogTaskCallBack);
            } else {
             //从本地加载
                getBookChapterCatalogFromLocalWithoutBook(sId, bookId, loadCatalogTaskCallBack);
            }
        } else {//有书对象
            if (mChapterCatalogCacheIsDirty && mAbstractKMBook instanceof KMBookWithChapter) {
                //章节需要刷新，从服务器加载
                getBookChapterCatalogFromService(sId, bookId, chapterType, loadCatalogTaskCallBack);
            } else {//从本地加载
                getBookChapterCatalogFromLocal(sId, bookId, loadCatalogTaskCallBack);
            }
        }
    }


    /**
     * Never reports failure: an empty result or a query error both produce a one-item list holding
     * a CONTENT chapter with an empty title. The result is not put in mChapterCatalogCacheList, so
     * each call queries the store again.
     */
    private void getBookChapterCatalogWithoutChapter(String sourceId, String bookId, @NonNull ITaskCallBack<List<KMChapter>> loadCatalogTaskCallBack) {
        mChapterProxyManager.findChapter(bookId, sourceId)
                .subscribe(new Consumer<List<KMChapter>>() {
                    @Override
                    public void accept(List<KMChapter> kmChapterList) throws Exception {
                        if (kmChapterList == null || kmChapterList.isEmpty()) {
                            //没有章节，则返回一个CONTENT章节
                            kmChapterList = new ArrayList<>();
                            KMChapter defaultChapter = new KMChapter(bookId, sourceId, "CONTENT", "");
                            kmChapterList.add(defaultChapter);
                        }
                        loadCatalogTaskCallBack.onTaskSuccess(kmChapterList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        List<KMChapter> kmChapterList = new ArrayList<>();
                        KMChapter defaultChapter = new KMChapter(bookId, sourceId, "CONTENT", "");
                        kmChapterList.add(defaultChapter);
                        loadCatalogTaskCallBack.onTaskSuccess(kmChapterList);
                    }
                });
    }

    /**
     * Expects the wrapper to return a non-empty list, since the first element is read. On local
     * failure it falls back to the server path with an empty chapter type.
     */
    private void getBookChapterCatalogFromLocal(String sourceId, String bookId, @NonNull ITaskCallBack<List<KMChapter>> loadBookTaskCallBack) {
        mAbstractKMBook.getBookChapterCatalogFromLocal(new BookActionInterface.GetBookChapterCatalogTaskCallBack() {
            @Override
            public void onTaskSuccess(final List<KMChapter> dataSource) {
                // For book types other than "3" and "1" the client adds COVER itself. For example,
                // stored chapters [c1, c2] become [COVER, c1, c2] before they are cached and
                // delivered.
                if (!dataSource.get(0).getChapterId().equals("COVER") && !mAbstractKMBook.getCurrentBaseBook().getBookType().equals("3")
                        && !mAbstractKMBook.getCurrentBaseBook().getBookType().equals("1")) {
                    //目录第一章不是cover时，由客户端自己加cover
                    KMChapter kmChapter = new KMChapter(bookId, sourceId, "COVER", "");
                    dataSource.add(0, kmChapter);
                    // The book's stored chapter rows are deleted before the prepended list is
                    // cached and delivered. The callback fires only after the delete succeeds.
                    deleteChapterCatalogLocalDataSource(sourceId, bookId)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    refreshChapterCatalogCache(dataSource);
                                    loadBookTaskCallBack.onTaskSuccess(dataSource);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                } else {
                    refreshChapterCatalogCache(dataSource);
                    loadBookTaskCallBack.onTaskSuccess(dataSource);
                }
            }

            @Override
            public void onTaskFail(int errorCode) {
                getBookChapterCatalogFromService(sourceId, bookId, "", loadBookTaskCallBack);
            }
        });
    }

    /**
     * The raw query result is assigned to the cache field before it is checked. An empty result or
     * a query error falls through to the server with an empty chapter type.
     */
    private void getBookChapterCatalogFromLocalWithoutBook(final String sourceId, final String bookId, @NonNull final ITaskCallBack<List<KMChapter>> loadBookTaskCallBack) {
        mChapterProxyManager.findChapter(bookId, sourceId)
                .subscribe(new Consumer<List<KMChapter>>() {
                    @Override
                    public void accept(List<KMChapter> kmChaptersList) throws Exception {
                        // A non-empty result still passes through refreshChapterCatalogCache so
                        // that the dirty flag is cleared.
                        mChapterCatalogCacheList = kmChaptersList;
                        if (mChapterCatalogCacheList == null || mChapterCatalogCacheList.size() == 0) {
                            getBookChapterCatalogFromServiceWithoutBook(sourceId, bookId, "", loadBookTaskCallBack);
                        } else {
                            refreshChapterCatalogCache(mChapterCatalogCacheList);
                            loadBookTaskCallBack.onTaskSuccess(mChapterCatalogCacheList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getBookChapterCatalogFromServiceWithoutBook(sourceId, bookId, "", loadBookTaskCallBack);
                    }
                });
    }

    /**
     * Needs the wrapper to be a KMBookWithChapter, because of the cast. The chapterId parameter is
     * forwarded as the chapter type argument, which callers pass as chapterType or "". Nothing
     * runs while the network is disabled.
     */
    private void getBookChapterCatalogFromService(String sourceId, String bookId, String chapterId, @NonNull final ITaskCallBack<List<KMChapter>> loadBookTaskCallBack) {
        if (isNetworkEnabled) {
            ((KMBookWithChapter)mAbstractKMBook).getBookChapterCatalogFromService(chapterId, new BookActionInterface.GetBookChapterCatalogTaskCallBack() {
                @Override
                public void onTaskSuccess(List<KMChapter> kmChapters) {
                    // Caching before the callback means a catalog request made from inside the
                    // callback is already served from memory.
                    refreshChapterCatalogCache(kmChapters);
                    loadBookTaskCallBack.onTaskSuccess(kmChapters);
                }

                @Override
                public void onTaskFail(int errorCode) {
                    loadBookTaskCallBack.onTaskFail(null, errorCode);
                }
            });
        }
    }

    /**
     * Failure codes: 200802 when the network is disabled; 200805 for a server error, an empty
     * chapter list or a failed local save; 200801 when the response has no data. A thrown
     * JSONException gives 200809, a JsonSyntaxException 200811, and anything else 200000.
     */
    private void getBookChapterCatalogFromServiceWithoutBook(final String sId, final String bookId, final String chapterType, @NonNull final ITaskCallBack<List<KMChapter>> loadBookTaskCallBack) {
        if (!isNetworkEnabled) {
            loadBookTaskCallBack.onTaskFail(null, 200802);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bookId);
        // Requests the chapter list for the id, with the is_all_update flag set to "0".
        map.put("is_all_update", "0");
        mDisposable.add(
                mApiConnect.request(mFBReaderApiConnect.getApiService().loadChapterList(map))
                .subscribe(new ResponseConsumer<ChapterResponse>() {
                               @Override
                               public void onErrors(ChapterResponse chapterList) {
                                   loadBookTaskCallBack.onTaskFail(null, 200805);
                               }

                               @Override
                               public void onSuccess(ChapterResponse chapterList) {
                                   if (chapterList != null && chapterList.getData() != null) {
                                       // COVER goes first and the server chapters follow in their
                                       // returned order. Three server chapters yield a four-item
                                       // list with COVER at index 0.
                                       final List<KMChapter> kmChapters = new ArrayList<>();
                                       //首位插入COVER章节
                                       KMChapter kmChapter = new KMChapter(bookId, sId, "COVER", "");
                                       kmChapters.add(0, kmChapter);
                                       final List<ChapterEntity.Chapter> chapter_lists = chapterList.getData().getChapter_lists();
                                       if (chapter_lists != null && !chapter_lists.isEmpty()) {
                                           for (ChapterEntity.Chapter chapter : chapter_lists) {
                                               KMChapter kMChapter = new KMChapter(bookId, sId, chapter.getId(), chapter.getTitle(), chapter.getIndex(), chapter.getContent_md5());
                                               kmChapters.add(kMChapter);
                                           }
                                           // The memory cache is updated before persisting.
                                           // Success is reported only once the insert into the
                                           // store completes, and a failed insert reports 200805
                                           // even though memory already holds the list.
                                           refreshChapterCatalogCache(kmChapters);
                                           refreshChapterCatalogLocalDataSource(sId, bookId, kmChapters)
                                                   .subscribe(new Consumer<Boolean>() {
                                                       @Override
                                                       public void accept(Boolean aBoolean) throws Exception {
                                                           loadBookTaskCallBack.onTaskSuccess(kmChapters);
                                                       }
                                                   }, new Consumer<Throwable>() {
                                                       @Override
                                                       public void accept(Throwable throwable) throws Exception {
                                                           loadBookTaskCallBack.onTaskFail(null, 200805);
                                                       }
                                                   });
                                       } else {
                                           loadBookTaskCallBack.onTaskFail(null, 200805);
                                       }
                                   } else {
                                       loadBookTaskCallBack.onTaskFail(null, 200801);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 200000 is the default when the throwable is neither of the two
                                // JSON parse exception types.
                                int code = 200000;
                                if (throwable != null) {
                                    if (throwable instanceof JSONException) {
                                        code = 200809;
                                    } else if (throwable instanceof JsonSyntaxException) {
                                        code = 200811;
                                    }
                                }
                                loadBookTaskCallBack.onTaskFail(null, code);
                            }
                        }
                ));
    }

    /**
     * The only place that clears the dirty flag. It also hands the same list instance to a
     * KMBookWithChapter wrapper, so later changes to that list are seen by both.
     */
    private void refreshChapterCatalogCache(List<KMChapter> kmChapters) {
        mChapterCatalogCacheList = kmChapters;
        mChapterCatalogCacheIsDirty = false;
        if (null != mAbstractKMBook && mAbstractKMBook instanceof KMBookWithChapter) {
            ((KMBookWithChapter)mAbstractKMBook).refreshChapterCatalogCache(mChapterCatalogCacheList);
        }
    }

    private Flowable<Boolean> refreshChapterCatalogLocalDataSource(String sourceId, String bookId, List<KMChapter> kmChapters) {
        // The chapters are inserted as given. Which book and source they belong to comes from the
        // fields each KMChapter carries.
        return mChapterProxyManager.insertChapter(kmChapters);
    }

    private Flowable<Boolean> deleteChapterCatalogLocalDataSource(String sourceId, String bookId) {
        // Note the argument order: the proxy takes the book id first and the source id second.
        return mChapterProxyManager.deleteChapter(bookId, sourceId);
    }

    /**
     * Does nothing, and gives no callback, unless a catalog is already loaded and the wrapper is a
     * KMBookWithChapter. Results are passed through an unchecked cast to T.
     */
    public <T> void preDownloadNoExistsChaptersTask(String preDownloadChapterId, @NonNull final ITaskCallBack<T> loadBookTaskCallBack) {
        if (mChapterCatalogCacheList == null || mChapterCatalogCacheList.isEmpty()) {
            return;
        }
        if (mAbstractKMBook instanceof KMBookWithChapter) {
            ((KMBookWithChapter)mAbstractKMBook).preDownLoadNoExistsChapters(preDownloadChapterId, new ITaskCallBack() {
                @Override
                public void onTaskSuccess(Object data) {
                    // The cast is unchecked, so a mismatch between T and the wrapper's actual
                    // result type would only show up where the caller uses the value.
                    loadBookTaskCallBack.onTaskSuccess((T) data);
                }

                @Override
                public void onTaskFail(Object data, int errorCode) {
                    loadBookTaskCallBack.onTaskFail((T) data, errorCode);
                }
            });
        }
    }

    public void addBookToShelfTask() {
        // Skipped when the book is already on the shelf. On a true result it marks the wrapper,
        // reports event 1 and posts the add-to-shelf event.
        if (null != mAbstractKMBook && !checkBookInBookShelf()) {
            mAbstractKMBook.addToBookShelf(new ITaskCallBack<Boolean>() {
                @Override
                public void onTaskSuccess(Boolean data) {
                    if (data) {
                        mAbstractKMBook.setBookInBookshelf();
                        KMBook book = mAbstractKMBook.getCurrentBaseBook();
                        if (null != book) {
                            CommonMethod.reportReaderEvent(1, book.getBookId(), "");
                        }
                        EventBusManager.sendBookStoreEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ADD_BOOK_TO_SHELF_EVENT, mAbstractKMBook.getCurrentBaseBook());
                    }
                }

                @Override
                public void onTaskFail(Boolean data, int errorCode) {

                }
            });
        }
    }

    public void saveBookDownloadState() {
        // setBookDownload runs before the asynchronous shelf add, so repeated calls return early
        // through the isBookDownload check. The shelf state is captured beforehand so the add
        // event and report fire only when the book is newly shelved.
        if (null != mAbstractKMBook && !mAbstractKMBook.isBookDownload()) {
            final boolean bookInBookshelf = mAbstractKMBook.isBookInBookshelf();
            mAbstractKMBook.setBookDownload();
            mAbstractKMBook.addToBookShelf(new ITaskCallBack<Boolean>() {
                @Override
                public void onTaskSuccess(Boolean data) {
                    if (data) {
                        // 加入书架成功
                        mAbstractKMBook.setBookInBookshelf();
                        if (!bookInBookshelf) {
                            KMBook book = mAbstractKMBook.getCurrentBaseBook();
                            if (null != book) {
                                CommonMethod.reportReaderEvent(1, book.getBookId(), "");
                            }
                            EventBusManager.sendBookStoreEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ADD_BOOK_TO_SHELF_EVENT, mAbstractKMBook.getCurrentBaseBook());
                        }
                    }
                }

                @Override
                public void onTaskFail(Boolean data, int errorCode) {

                }
            });
        }
    }

    public void saveBookProgressTask(String saveBookId, String saveChapterId) {
        if (null != mAbstractKMBook) {
            // The current position is always updated in memory, but it is persisted only for books
            // on the shelf.
            mAbstractKMBook.setNewOpenBook(saveBookId, saveChapterId);
            if ( checkBookInBookShelf()) {
                mAbstractKMBook.saveProgress();
            }
        }
    }

    public boolean isCanLoadBookChapterCatalogTask() {
        return (null != mAbstractKMBook
                && mAbstractKMBook.isCanLoadBookChapterCatalog());
    }

    /**
     * Relies on the FBReaderApp singleton already holding a loaded model with a TOC tree. The tree
     * is flattened on a cached pool thread and the result is posted to the main thread.
     */
    public void getBookTocCatalogTask(@NonNull final ITaskCallBack<List<CatalogComposite>> loadBookTaskCallBack) {
        if (null != mCatalogComposite && mCatalogComposite.size() != 0) {
            loadBookTaskCallBack.onTaskSuccess(mCatalogComposite);
            return;
        }
        ThreadPoolUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                // A fresh list is assigned before parsing, so parseTree always appends to an empty
                // list.
                mCatalogComposite = new ArrayList<>();
                FBReaderApp fbReader = (FBReaderApp) FBReaderApp.Instance();
                TOCTree tocTree = fbReader.Model.TOCTree;
                parseTree(tocTree, 0, -1);
                MainApplication.getContext().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        loadBookTaskCallBack.onTaskSuccess(mCatalogComposite);
                    }
                });
            }
        });

    }

    /**
     * Pre-order walk: level is raised on entry, so the root's children are level 1 and their
     * children level 2. cur_page counts the nodes visited. For a root with children A (which has
     * child A1) and B, the entries are A@1, A1@2, B@1, and starting from -1 the method returns 2.
     */
    private int parseTree(TOCTree tree, int level, int cur_page) {
        TOCTree child;
        level++;
        for (TOCTree tocTree : tree.subtrees()) {
            child = tocTree;
            mCatalogComposite.add(new CatalogComposite(level, child));
            cur_page++;
            cur_page = parseTree(child, level, cur_page);
        }
        return cur_page;
    }

    /**
     * The three type checks compare the book type with fixed codes: "1", "2" and "0" respectively.
     * Code elsewhere in this class also treats "3" specially.
     */
    public boolean isLocalBook(KMBook kmBook) {
        return "1".equals(kmBook.getBookType());
    }

    public boolean isTSBook(KMBook kmBook) {
        return "2".equals(kmBook.getBookType());
    }

    public boolean isXSBook(KMBook kmBook) {
        return "0".equals(kmBook.getBookType());
    }

    public KMBook getCurrentBaseBook() {
        if (null != mAbstractKMBook) {
            return mAbstractKMBook.getCurrentBaseBook();
        }
        return null;
    }

    /**
     * The new catalog is cached only when a callback is supplied. With a null callback the
     * wrapper's result is dropped.
     */
    public void checkChapterCatalog(final BookActionInterface.GetBookNewChapterCatalogTaskCallBack callBack) {
        if (null != mAbstractKMBook && mAbstractKMBook instanceof KMBookWithChapter) {
            ((KMBookWithChapter)mAbstractKMBook).checkChapterCatalog(new BookActionInterface.GetBookNewChapterCatalogTaskCallBack() {
                @Override
                public void onTaskSuccess(List<KMChapter> data) {
                    if (null != callBack) {
                        refreshChapterCatalogCache(data);
                        callBack.onTaskSuccess(data);
                    }
                }

                @Override
                public void onTaskFail(int errorCode) {
                    if (null != callBack) {
                        callBack.onTaskFail(errorCode);
                    }
                }
            });
        }
    }

    public void cancelCheckChapterCatalog() {
        if (null != mAbstractKMBook && mAbstractKMBook instanceof KMBookWithChapter) {
            ((KMBookWithChapter)mAbstractKMBook).cancelCheckChapterCatalog();
        }
    }

    public boolean checkBookInBookShelf() {
        return (null != mAbstractKMBook && mAbstractKMBook.isBookInBookshelf());
    }

    public boolean checkBookDownload() {
        return (null != mAbstractKMBook && mAbstractKMBook.isBookDownload());
    }

    public void refreshRecentReading() {
        // Recent reading is refreshed before the record progress is saved, and only for
        // KMBookWithChapter wrappers.
        if (null != mAbstractKMBook && mAbstractKMBook instanceof KMBookWithChapter) {
            ((KMBookWithChapter)mAbstractKMBook).refreshRecentReading();
            ((KMBookWithChapter)mAbstractKMBook).saveRecordProgress();
        }
    }

    public void doSyncBookInfoFromCacheTask() {
        if (null != mAbstractKMBook) {
            mAbstractKMBook.doSyncBookInfoFromCacheTask();
        }
    }

    /**
     * Requests a whole-book package with type "2". Success needs a response whose data carries
     * both a non-empty link and a non-empty id; anything else fails with 200202. A server error
     * code of 12010101 is reported as 200217, and a thrown error as 200202.
     */
    public void doGetBookWholeDownloadTask(final ITaskCallBack<BatchDownloadResponse.DATA> callBack) {
        if (null != mAbstractKMBook && mAbstractKMBook.getCurrentBaseBook() != null) {
            HashMap<String, String> map = new HashMap<>(2);
            map.put("id", mAbstractKMBook.getCurrentBaseBook().getBookId());
            map.put("type", "2");
            mDisposable.add(
                    mApiConnect.request(mFBReaderApiConnect.getApiService().bookBatchDownload(map))
                            .subscribe(new ResponseConsumer<BatchDownloadResponse>() {
                                @Override
                                public void onSuccess(BatchDownloadResponse response) {
                                    int errorCode;
                                    if (response != null) {
                                        BatchDownloadResponse.DATA data = response.getData();
                                        if (data != null) {
                                            String link = data.getLink();
                                            String id = data.getId();
                                            if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(id)) {
                                                callBack.onTaskSuccess(data);
                                                return;
                                            }
                                        }
                                    }
                                    errorCode = 200202;
                                    callBack.onTaskFail(null, errorCode);
                                }

                                @Override
                                public void onErrors(BatchDownloadResponse errorResponse) {
                                    int errorCode = 200202;
                                    if (errorResponse.errors.code == 12010101) {
                                        errorCode = 200217;
                                    }
                                    callBack.onTaskFail(null, errorCode);
                                }
                            }
                                    , new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            callBack.onTaskFail(null, 200202);
                                        }
                                    }
                            ));
        }
    }

    public void doExecuteBookWholeDownloadTask(String reqBookId, String wholeDownloadUrl, final ITaskCallBack<Boolean> callBack) {
        // Runs only when the requested book id matches the wrapper's current book. Otherwise it
        // reports failure at once with false and code 0.
        if (null != mAbstractKMBook && mAbstractKMBook.getCurrentBaseBook() != null && mAbstractKMBook.getCurrentBaseBook().getBookId().equals(reqBookId)) {
            mAbstractKMBook.doExecuteBookWholeDownloadTask(wholeDownloadUrl, new ITaskCallBack<Boolean>() {
                @Override
                public void onTaskSuccess(Boolean data) {
                    // Marks the book as downloaded, and puts it on the shelf, before the caller is
                    // told the download succeeded.
                    saveBookDownloadState();
                    if (callBack != null) {
                        callBack.onTaskSuccess(data);
                    }
                }

                @Override
                public void onTaskFail(Boolean data, int errorCode) {
                    if (callBack != null) {
                        callBack.onTaskFail(data, errorCode);
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.onTaskFail(false, 0);
            }
        }

    }

    /**
     * Order matters: the reading report and the chapter cleanup both read the wrapper's current
     * book, so they run before the wrapper is released. Clearing the disposables last cancels
     * pending network calls, so their callbacks no longer fire.
     */
    public void release() {
        uploadShumeiEventTask();
        // Stored chapters are kept only for books on the shelf.
        if (!checkBookInBookShelf()) {
            deleteChapter();
        }
        if (null != mAbstractKMBook) {
            mAbstractKMBook.release();
        }
        mDisposable.clear();
    }

    private void deleteChapter() {
        if (mAbstractKMBook != null && mAbstractKMBook.getCurrentBaseBook() != null) {
            final KMBook currentBaseBook = mAbstractKMBook.getCurrentBaseBook();
            // Passes the book type as the second argument, which the proxy's deleteChapter treats
            // as the source id. Both the result and any error are ignored.
            mChapterProxyManager.deleteChapter(currentBaseBook.getBookId(), currentBaseBook.getBookType())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    /**
     * The body is passed on unchanged apart from one field. When the HTTP Date header is present,
     * its time in epoch milliseconds is stored on the response. Any failure reports null with code
     * 0.
     */
    public void loadReaderAdConfig(@NonNull final ITaskCallBack<ReaderAdResponse> callBack) {
        mDisposable.add(
                mApiConnect.request(mFBReaderApiConnect.getApiService().loadReaderAdConfig())
                        .map(new Function<Response<ReaderAdResponse>, ReaderAdResponse>() {
                            @Override
                            public ReaderAdResponse apply(Response<ReaderAdResponse> response) throws Exception {
                                ReaderAdResponse readerAdResponse = response.body();
                                Headers headers = response.headers();
                                if (headers != null) {
                                    Date date = headers.getDate("Date");
                                    if (date != null) { // 记录服务器时间戳
                                        long timeMills = date.getTime();
                                        readerAdResponse.setDate(timeMills);
                                    }
                                }
                                return readerAdResponse;
                            }
                        })
                        .subscribe(new Consumer<ReaderAdResponse>() {
                            @Override
                            public void accept(ReaderAdResponse data) throws Exception {
                                if (callBack != null) {
                                    callBack.onTaskSuccess(data);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (callBack != null) {
                                    callBack.onTaskFail(null, 0);
                                }
                            }
                        })
        );
    }

    /**
     * 获取定时奖励开关，并缓存结果
     *
     * @param callBack
     */
    public void getTimingRewardSwitch(@NonNull final ITaskCallBack<Boolean> callBack) {
        // Caches "1" only when isOpen is exactly "1". Any other value, a server error or a thrown
        // error writes "0". Both failure paths report false with code 0 through onTaskFail.
        mDisposable.add(
                mApiConnect.request(mFBReaderApiConnect.getApiService().getTimingRewardSwitch())
                        .subscribe(new ResponseConsumer<TimingRewardSwitchResponse>() {
                            @Override
                            public void onSuccess(TimingRewardSwitchResponse data) {
                                TimingRewardSwitchResponse.DATA dataData = data.getData();
                                if (dataData != null && !TextUtils.isEmpty(dataData.getIsOpen()) && "1".equals(dataData.getIsOpen())) {
                                    mGeneralCache.saveString("KEY_TIMING_REWARD_SWITCH", "1");
                                    callBack.onTaskSuccess(true);
                                } else {
                                    mGeneralCache.saveString("KEY_TIMING_REWARD_SWITCH", "0");
                                    callBack.onTaskSuccess(false);
                                }
                            }

                            @Override
                            public void onErrors(TimingRewardSwitchResponse data) {
                                mGeneralCache.saveString("KEY_TIMING_REWARD_SWITCH", "0");
                                callBack.onTaskFail(false, 0);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mGeneralCache.saveString("KEY_TIMING_REWARD_SWITCH", "0");
                                callBack.onTaskFail(false, 0);
                            }
                        })
        );
    }

    /**
     * The ad-free window is measured on SystemClock.elapsedRealtime, which restarts at boot. With
     * start 10,000 and duration 60,000, a time of 30,000 gives 20,000 < 60,000, so no ads are
     * shown. At 80,000, or at any time below the start, the window is treated as over.
     */
    public boolean isCanDisplayAD() {
        long readerFreeStartTime = mGeneralCache.getLong("KEY_READER_FREE_TIME_START", 0L);
        if (readerFreeStartTime != 0) {
            long readerFreeTimeDuration = mGeneralCache.getLong("KEY_READER_FREE_TIME_DURATION", 0L);
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - readerFreeStartTime < readerFreeTimeDuration && currentTime >= readerFreeStartTime) {
                return false;
            } else {
                // On expiry both start keys are removed, so later checks return true straight
                // away. The duration key is left in place.
                mGeneralCache.remove("KEY_READER_FREE_TIME_START");
                mGeneralCache.remove("KEY_READER_FREE_SERVER_TIME_START");
            }
        }
        return true;
    }

    /**
     * Same window check as isCanDisplayAD, but measured from the server start time against a
     * caller-supplied server time. Expiry clears both start keys here as well.
     */
    public boolean isCanDisplayADUseServer(long serverTime) {
        long readerFreeServerStartTime = mGeneralCache.getLong("KEY_READER_FREE_SERVER_TIME_START", 0L);
        if (readerFreeServerStartTime != 0) {
            long readerFreeTimeDuration = mGeneralCache.getLong("KEY_READER_FREE_TIME_DURATION", 0L);

            if (serverTime - readerFreeServerStartTime < readerFreeTimeDuration && serverTime >= readerFreeServerStartTime) {
                return false;
            } else {
                mGeneralCache.remove("KEY_READER_FREE_TIME_START");
                mGeneralCache.remove("KEY_READER_FREE_SERVER_TIME_START");
            }
        }
        return true;
    }

    /**
     * 上报数美阅读
     */
    private void uploadShumeiEventTask() {
        // Skips the COVER placeholder and books of type "1". Recording also needs a logged-in user
        // and the browse switch in CommonMethod to be on.
        if (null != mAbstractKMBook) {
            final KMBook currentBaseBook = mAbstractKMBook.getCurrentBaseBook();
            String chapterId = currentBaseBook.getBookChapterId();
            // 过滤掉COVER的阅读记录以及本地书
            if (!"COVER".equals(chapterId)
                    && !"1".equals(currentBaseBook.getBookType())) {
                if (CommonMethod.isLoggedIn()) {
                    if (CommonMethod.isShumeiBrowseOn()) {
                        ReadingTimeTracker.getInstance().recordReadingEvent(currentBaseBook);
                    }
                }
            }
        }
    }

    /**
     * Only the user's gender is sent. The returned Flowable is not subscribed here or added to
     * mDisposable, so the caller owns the subscription.
     */
    public Flowable<ZhiKeResponse> getZhiKeAdResponse() {
        HashMap<String, String> params = new HashMap<>();
        params.put("gender", UserModel.getGender()); //性别
        return mApiConnect.request(mFBReaderApiConnect.getApiService().getZhiKeAdResponse("https://ad.reader.example/api/v1/adv/list", params));
    }

    /**
     * 智课数据上报
     *
     * @param code 广告code
     * @param id   广告id
     */
    public void zhikeDataReporting(final String code, final String id, final String salt, final @NonNull ITaskCallBack<ZhiKeReportResponse> callBack) {
        // dev_time is the device clock in milliseconds, sent as a decimal string alongside the ad
        // code, ad id and salt.
        HashMap<String, String> params = new HashMap<>();
        params.put("adv_code", code);
        params.put("adv_id", id);
        params.put("salt", salt);
        params.put("dev_time", System.currentTimeMillis() + "");
        mDisposable.add(
                mApiConnect.request(mFBReaderApiConnect.getApiService().zhikeDataReporting("https://ad.reader.example/api/v1/adv/statistics", params))
                        .subscribe(new ResponseConsumer<ZhiKeReportResponse>() {

                                @Override
                                public void onSuccess(ZhiKeReportResponse data) {
                                    callBack.onTaskSuccess(data);
                                }

                                @Override
                                public void onErrors(ZhiKeReportResponse data) {
                                    callBack.onTaskFail(data, 0);
                                }
                            }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onTaskFail(null, 0);
                            }
                        }
                ));
    }

    /**
     * Success is reported only when the response carries a non-empty salt; otherwise no callback
     * fires at all. Both failure paths also write "0" under the timing-reward switch key before
     * reporting failure.
     */
    public void getZhikeReporInfo(String code, final String id, final @NonNull ITaskCallBack<ZhiKeReportResponse> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("adv_code", code);
        params.put("adv_id", id);
        params.put("dev_time", System.currentTimeMillis() + "");
        mDisposable.add(
                mApiConnect.request(mFBReaderApiConnect.getApiService().getZhikeReporInfo("https://ad.reader.example/api/v1/adv/before-statistics", params))
                        .subscribe(new ResponseConsumer<ZhiKeReportResponse>() {
                            @Override
                            public void onSuccess(ZhiKeReportResponse data) {
                                LogUtil.debugObject(data);
                                if (data != null && data.data != null && !TextUtils.isEmpty(data.data.salt)) {
                                    callBack.onTaskSuccess(data);
                                }
                            }

                            @Override
                            public void onErrors(ZhiKeReportResponse data) {
                                mGeneralCache.saveString("KEY_TIMING_REWARD_SWITCH", "0");
                                callBack.onTaskFail(data, 0);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mGeneralCache.saveString("KEY_TIMING_REWARD_SWITCH", "0");
                                callBack.onTaskFail(null, 0);
                            }
                        })
        );
    }

    /**
     * 上报章节阅读打点
     */
    public void doRecordOnParticularChapter(int bookOpenType, final String bookId) {
        // Sends only for open type 1 with a non-null book id. It also needs the one-shot flag and
        // the cached "1" value under KEY_FIRST_CHAPTER_STATISTICS.
        if (null == bookId || bookOpenType != 1) {
            return;
        }
        // The flag is claimed before the cache value is checked. If the value is not "1", nothing
        // is sent and later calls on this instance return here.
        if (!mParticularChapterRecorded.compareAndSet(false, true)) {
            return;
        }
        String mLocalValue = mGeneralCache.getString("KEY_FIRST_CHAPTER_STATISTICS", "");
        if (!"1".equals(mLocalValue)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>(1);
        params.put("book_id", bookId);
        // The result is ignored on every path. The subscription is still tracked so release() can
        // cancel it.
        mDisposable.add(
                mApiConnect.request(mFBReaderApiConnect.getApiService().recordUserReaderChapter(params))
                        .subscribe(new ResponseConsumer<ParticularChapterStatisticsResponse>() {
                            @Override
                            public void onSuccess(ParticularChapterStatisticsResponse data) {

                            }

                            @Override
                            public void onErrors(ParticularChapterStatisticsResponse data) {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    public void doSendEventStaticOnceBookOpen(int bookOpenType, String bookId) {
        // compareAndSet is evaluated first, so the flag is consumed even when the wrapper is
        // missing or is not a KMBookWithChapter and no event is sent. Open types 0 and 1 report
        // event 4 with extra "1"; any other type reports it with an empty extra.
        if (mParticularChapterRecorded.compareAndSet(false, true)
                && mAbstractKMBook != null && mAbstractKMBook instanceof KMBookWithChapter) {
            switch (bookOpenType) {
                case 0:
                case 1:
                    CommonMethod.reportReaderEventWithExtra(4, bookId, "", "1");
                    break;
                default:
                    // 阅读器打开
                    CommonMethod.reportReaderEventWithExtra(4, bookId, "", "");
                    break;

            }
        }
    }

}
