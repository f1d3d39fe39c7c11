/*
 * Opens a book in the reader and keeps it running. On open it builds a book description and
 * fetches or reuses the chapter catalog. When opened from a web view catalog, it may also check
 * that the target chapter exists before handing the catalog to a model presenter built for that
 * book. It then asks the repository for chapter content. BookRepository runs the data and network
 * tasks, while the model presenter builds page models and reports results back through
 * BookLoadCallBackImpl, which redraws the view, marks loading done and can trigger extra work. The
 * cached catalog list is shared state used to map chapter indices and ids, and most methods use
 * mModelPresenter without a null check, so openBookStart(KMBook, int) has to run first.
 */
package com.dalsavel.reader.reader.book;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Flowable;

import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.helper.BitmapFetcher;
import com.dalsavel.reader.reader.helper.PresenterFactory;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.book.bookmodel.BaseBookModelPresenter;
import com.dalsavel.reader.reader.ReaderContract;
import com.dalsavel.reader.reader.model.BookReadTimeManager;
import com.dalsavel.reader.reader.model.entity.CatalogComposite;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;
import com.dalsavel.reader.user.ActiveRecordChecker;
import com.dalsavel.reader.user.ReadingTimeTracker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;

public class BookPresenter extends ReaderContract.ReaderPresenter implements ReaderContract.ReaderPresenterActions {
    private static final String TAG = "BookPresenter";

    /* *
     * 请求章节列表的方式
     */
    public static final int APPROACH_NONE = 0; //未请求过
    public static final int APPROACH_AUTO = 1; //自动请求
    public static final int APPROACH_RETRY = 2; //重试请求
    public static final int APPROACH_BATCH = 3; //批量拉取

    /**
     * 来源于书架
     */
    public static final int SOURCE_FROM_BOOK_SHELF = 0;
    /**
     * 来源于书详情
     */
    public static final int SOURCE_FROM_BOOK_DETAIL = 1;
    /**
     * 外部导入
     */
    public static final int SOURCE_FROM_EXTERNAL_STORAGE = 2;
    /**
     * 来源于webview加载目录
     */
    public static final int SOURCE_FROM_WEBVIEW_CATALOG = 3;
    /**
     * 来源于loading页面开始阅读
     */
    public static final int SOURCE_FROM_LOADING = 4;

    /**
     * 只进行绘制
     */
    public static final int OPEN_BOOK_TASK_JUST_DRAW = 0;

    /**
     * 打开新章节
     */
    public static final int OPEN_BOOK_TASK_NEW_CHAPTER = 1;

    /**
     * 绘制并预加载数据
     */
    public static final int OPEN_BOOK_TASK_DRAW_PRELOAD = 2;

    /**
     * 只进行预加载
     */
    public static final int OPEN_BOOK_TASK_JUST_PRELOAD = 3;

    /**
     * 重新加载大阅读器
     */
    public static final int OPEN_BOOK_TASK_JUST_RELOAD = 4;


    /**
     * Rebuilt from the KMBook on each openBookStart(KMBook, int); its chapter id is the starting
     * chapter, and its book type decides the existence check and the cover load.
     */
    private DescrBookWithBookModel mDescrBook;
    private final BookRepository mBookRepository;
    private ReaderContract.ReaderViewActions mModelPresenter;
    private final ReaderContract.ReaderView mFBReaderView;
    /**
     * Replaced by the catalog fetch, by the existence check and by checkChapterCatalog. destroy
     * does not clear it, so a later openBookStart on the same presenter finds it non-empty and
     * skips the network fetch.
     */
    private List<KMChapter> mChapterCatalogCacheList; //章节缓存目录
    /**
     * Set to true at the end of operateSuccess(boolean), and reset to false when a book starts
     * opening and on destroy.
     */
    private boolean mIsLoadCompleted = false;
    /**
     * Holds one of the SOURCE_FROM_* values; callCheckChapterExistTask compares it with
     * SOURCE_FROM_WEBVIEW_CATALOG.
     */
    private int mOpenBookSource;
    /**
     * Read and reset by shouldValidate; only APPROACH_BATCH makes that method return true.
     */
    private int mCheckChapterApproach ;

    /**
     * The repository lives as long as the presenter, but the model presenter is only created per
     * book in openBookStart(KMBook, int).
     */
    public BookPresenter(ReaderContract.ReaderView fbReaderView) {
        this.mFBReaderView = fbReaderView;
        mBookRepository = new BookRepository();
    }

    @Override
    public void openBookStart(final KMBook baseBook, int openBookSource) {
        mFBReaderView.onLoading("正在加载中...");
        mIsLoadCompleted = false;
        this.mOpenBookSource = openBookSource;

        // The model presenter must exist before any catalog callback runs, because
        // loadBookChapterCatalogFinish calls initBookInformation on it; the proxy and load
        // callback are wired through the BaseBookModelPresenter cast.
        mModelPresenter = PresenterFactory.createPresenter(baseBook);
        ((BaseBookModelPresenter) mModelPresenter).setModelProxy(this);
        ((BaseBookModelPresenter) mModelPresenter).setBookLoadCallBack(new BookLoadCallBackImpl());

        mDescrBook = buildDescrWithBaseBook(baseBook);
        //更新阅读记录
        mBookRepository.updateBookTask(baseBook, baseBook.getBookChapterId(), baseBook.getBookChapterName());

        // A non-empty cached catalog is reused as is, so this path skips both the network fetch
        // and the chapter existence check.
        if(mChapterCatalogCacheList != null && !mChapterCatalogCacheList.isEmpty()) {
            loadBookChapterCatalogFinish(mChapterCatalogCacheList,baseBook);
        } else {
            mBookRepository.getBookChapterCatalogTask(mDescrBook.getBookType(), mDescrBook.getBookId(), "", new ITaskCallBack<List<KMChapter>>() {

                @Override
                public void onTaskSuccess(List<KMChapter> kmChapters) {
                    // The cache is filled before the existence check, because that check searches
                    // mChapterCatalogCacheList for the starting chapter id.
                    mChapterCatalogCacheList = kmChapters;
                    callCheckChapterExistTask(new ITaskCallBack<List<KMChapter>>() {
                        @Override
                        public void onTaskSuccess(List<KMChapter> kmChapters) {
                            loadBookChapterCatalogFinish(kmChapters, baseBook);
                        }

                        @Override
                        public void onTaskFail(List<KMChapter> object, int errorCode) {
                            // A failed existence check still opens the book, using the cached list
                            // that the check passes back on failure.
                            loadBookChapterCatalogFinish(object, baseBook);
                        }
                    });
                }

                @Override
                public void onTaskFail(List<KMChapter> object, int errorCode) {
                    // Only a failed catalog fetch stops the open; the view gets a message that
                    // includes the error code.
                    mFBReaderView.onLoadFail("获取章节失败[" + errorCode + "]");
                }
            });
        }
    }

    /* *
     * 检查最新章节是否存在
     * @param callBack
     */
    private void callCheckChapterExistTask(@NonNull final ITaskCallBack<List<KMChapter>> callBack) {
        // The extra check runs only when the book was opened from the web view catalog and its
        // type string equals "0"; in every other case the cached list is passed on unchanged.
        if (mOpenBookSource == SOURCE_FROM_WEBVIEW_CATALOG && "0".equals(mDescrBook.getBookType())) {
            // An index of -1 means the starting chapter id is not in the cached catalog, so the
            // repository is asked for a fresher catalog.
            if (getChapterIndexFromCatalogList(mDescrBook.getChapterId()) == -1) {
                mBookRepository.checkChapterCatalog(new BookActionInterface.GetBookNewChapterCatalogTaskCallBack() {
                    @Override
                    public void onTaskSuccess(List<KMChapter> kmChapters) {
                        callBack.onTaskSuccess(kmChapters);
                    }

                    @Override
                    public void onTaskFail(int errorCode) {
                        // On failure the callback still gets the current cache, so the caller can
                        // go on opening with what it has.
                        callBack.onTaskFail(mChapterCatalogCacheList, errorCode);
                    }
                });
            } else {
                callBack.onTaskSuccess(mChapterCatalogCacheList);
            }
        } else {
            callBack.onTaskSuccess(mChapterCatalogCacheList);
        }
    }

    /* *
     * 初始化章节目录 异步请求结束
     * @param catalogList
     * @param baseBook
     */
    private void loadBookChapterCatalogFinish(List<KMChapter> catalogList, KMBook baseBook) {
        // The list passed in may be newer than the cache (from the existence check), so it
        // replaces the cache before the model presenter is set up with it.
        mChapterCatalogCacheList = catalogList;
        mModelPresenter.initBookInformation(mChapterCatalogCacheList, mDescrBook, mOpenBookSource);
        // The cover is fetched for every book type except "3".
        if (!"3".equals(mDescrBook.getBookType())) {
            loadBookCoverImage();
        }
        //更新阅读记录
        mBookRepository.updateBookTask(baseBook, mDescrBook.getChapterId(), mDescrBook.getChapterName());
        // An empty chapter id is passed, which leaves the choice of chapter to the repository's
        // open task; the content result then comes back through the callbacks below.
        openBookStart(baseBook, "");
    }

    /**
     * 打开加载本地文件
     *
     * @param bookmark
     */
    @Override
    public void openBookStart(Bookmark bookmark) {
        mModelPresenter.executeFBReaderOpenBook(bookmark);
    }

    /**
     * 通过chapterID请求
     *
     * @param baseBook
     * @param chapterID
     */
    @Override
    public void openBookStart(KMBook baseBook, String chapterID) {
        // A successful fetch is drawn with OPEN_BOOK_TASK_JUST_DRAW; the model presenter's load
        // callback then leads to BookLoadCallBackImpl.openBookSuccess.
        mBookRepository.openBookTask(baseBook, chapterID, new ITaskCallBack<BookChapterContent>() {
            @Override
            public void onTaskSuccess(BookChapterContent data) {
                mModelPresenter.executeFBReaderOpenBook(data, OPEN_BOOK_TASK_JUST_DRAW);
            }

            @Override
            public void onTaskFail(BookChapterContent data, int errorCode) {
                // One specific pre-content status routes to the full-buy popup instead of the
                // model presenter; this relies on the view being an FBReader instance, since it is
                // cast directly.
                if (data != null && data.getChapterPreContent() != null && data.getChapterPreContent().getStatus()
                        == 13010029) {
                        ((FBReader) mFBReaderView).showReadingFullBuyPopup("control_show_read_fullbuy_popup", data);
                } else {
                    // All other failures, including a null data object, go to the model presenter
                    // together with the error code.
                    mModelPresenter.executeFBReaderOpenBook(data, errorCode);
                }
            }
        });
    }

    @Override
    public void addBookToShelf() {
        mBookRepository.addBookToShelfTask();
    }

    @Override
    public void openNextChapter(int hideLoadTipsType) {
        mModelPresenter.executeOpenNextChapter(hideLoadTipsType);
    }

    @Override
    public void openPreviousChapter(int hideLoadTipsType) {
        mModelPresenter.executeOpenPreviousChapter(
                hideLoadTipsType);
    }

    @Override
    public void openTargetChapter(int chapterIndex, int hideLoadTipsType) {
        // An index outside the catalog falls back to the last chapter: with 10 chapters, an index
        // of -1 or 12 becomes 9.
        if (getKMChapter(chapterIndex) == null) {
            chapterIndex = mChapterCatalogCacheList.size() - 1;
        }
        mModelPresenter.executeOpenTargetChapter(chapterIndex, hideLoadTipsType);
    }

    @Override
    public void openTargetChapter(String targetChapterId, int hideLoadTipsType) {
        // An id not found in the catalog gives -1, so through the overload above it opens the last
        // chapter.
        int curChapterIndex = getChapterIndexFromCatalogList(targetChapterId);
        openTargetChapter(curChapterIndex, hideLoadTipsType);
    }

    /**
     * 重新加载当前chapterId读取数据
     *
     * @param chapterId
     */
    @Override
    public void reOpenBookStart(String chapterId) {
        mModelPresenter.executeReOpenBook(chapterId);
    }

    @Override
    public void reloadOnTouchEvent(DescrBookWithBookModel descrBookWithBookModel) {
        if (descrBookWithBookModel != null) {
            // One specific error code triggers a catalog refresh with a loading indicator; any
            // other error reopens the chapter whose id the description carries.
            if (descrBookWithBookModel.getErrorInt() == 900001) {
                //章节不存在 加载章节
                mFBReaderView.onCheckChapterCatalog();
                mFBReaderView.onLoading("正在加载中...");
                checkChapterCatalog();
            } else {
                mModelPresenter.executeReOpenBook(descrBookWithBookModel.getChapterId());
            }
        }
    }

    @Override
    public void onDataChanged(int mOpenBookType) {
        mModelPresenter.onDataChanged(mOpenBookType);
    }

    @Override
    public List<KMChapter> getChapterCatalog() {
        return mChapterCatalogCacheList;
    }

    @Override
    public BookModel getCurrentBookModel() {
        // This is the only model-presenter accessor here that tolerates a call before a book has
        // been opened.
        return mModelPresenter != null ? mModelPresenter.getCurrentBookModel() : null;
    }

    /**
     * 预加载没有下载的章节
     *
     * @param source
     */
    @Override
    public void preDownloadNoExistsChapters(String source) {
        // Results go to executeDownloadResult either way; a success is reported with error code 0.
        mBookRepository.preDownloadNoExistsChaptersTask(source, new ITaskCallBack<BookChapterContent>() {
            @Override
            public void onTaskSuccess(BookChapterContent object) {
                mModelPresenter.executeDownloadResult(object, true, 0);
            }

            @Override
            public void onTaskFail(BookChapterContent object, int errorCode) {
                mModelPresenter.executeDownloadResult(object, false, errorCode);
            }
        });
    }

    /**
     * 获取树形目录
     *
     * @param bookChapterUpdateTaskCallBack
     */
    @Override
    public void getBookTocCatalog(ITaskCallBack<List<CatalogComposite>> bookChapterUpdateTaskCallBack) {
        mBookRepository.getBookTocCatalogTask(bookChapterUpdateTaskCallBack);
    }

    /**
     * 成功解析书籍目录
     *
     * @param bookModel
     */
    @Override
    public void parseTocTree(BookModel bookModel) {
        mFBReaderView.onGetTocInfo();
    }

    /**
     * 用户退出阅读界面
     */
    @Override
    public void pause() {
        // The model index is used directly as the catalog index; if it lies outside the catalog,
        // nothing is saved and recent reading is not refreshed.
        int bookIndex = mModelPresenter.getCurrentBookModelIndex();
        KMChapter chapter = getKMChapter(bookIndex);
        if (chapter != null) {
            mBookRepository.updateBookTask(null,chapter.getChapterId(),chapter.getChapterName());
            // The last-read chapter is always recorded, but progress is only saved for books on
            // the shelf.
            if (isBookInShelf()) {
                //保存阅读进度
                mBookRepository.saveBookProgressTask(chapter.getChapterId(), chapter.getChapterName());
            }

            //同步最近阅读
            mBookRepository.refreshRecentReading();
        }
    }

    /**
     * 大阅读器退出
     */
    @Override
    public void destroy() {
        // The pending catalog check is cancelled first, then the model presenter (if one was
        // created) and the repository are released.
        mBookRepository.cancelCheckChapterCatalog();
        if (mModelPresenter != null) {
            mModelPresenter.release();
        }
        mBookRepository.release();
        mIsLoadCompleted = false;
    }

    @Override
    public void chapterUpdate() {
        if (mBookRepository != null && isBookInShelf()) {
            // Same index-to-catalog mapping as pause; progress is saved only when the current
            // chapter resolves.
            int bookIndex = mModelPresenter.getCurrentBookModelIndex();
            KMChapter curChapter = getKMChapter(bookIndex);
            if (curChapter != null) {
                mBookRepository.saveBookProgressTask(curChapter.getChapterId(), curChapter.getChapterName());
            }
        }
    }

    @Override
    public void findChapterUpdateOnPreload() {
        if (mFBReaderView != null) {
            mFBReaderView.onFindChapterUpdate();
        }
    }

    @Override
    public boolean shouldValidate() {
        // Read-and-reset: after a batch approach has been set, the first call returns true and
        // later calls return false until the approach is set again.
        boolean shouldValidate = mCheckChapterApproach == APPROACH_BATCH;
        setRequestCheckChapterApproach(APPROACH_NONE);
        return shouldValidate;
    }

    @Override
    public boolean isCanLoadBookChapterCatalogAfterOpen() {
        return mBookRepository.isCanLoadBookChapterCatalogTask();
    }

    @Override
    public BookModel getBookModelWithPageIndex(ZLViewEnums.PageIndex pageIndex) {
        return mModelPresenter.getBookModelWithPageIndex(pageIndex);
    }

    @Override
    public boolean canScroll(ZLViewEnums.PageIndex index) {
        return mModelPresenter.canScroll(index);
    }

    @Override
    public boolean onLoadBookStatus() {
        return mModelPresenter.onLoadBookStatus();
    }

    @Override
    public void deleteBook() {
        mModelPresenter.deleteBook();
    }

    /**
     * 书籍是否加载结束
     *
     * @return true is lod completed
     */
    @Override
    public boolean isBookLoadCompleted() {
        return mIsLoadCompleted;
    }

    /**
     * 断开加载回调，忽略后续加载结果
     */
    @Override
    public void interceptLoadingBook() {
        // Removing the load callback means later loads never reach BookLoadCallBackImpl, so the
        // view is not redrawn for them and the load-complete flag is not set by them.
        if (mModelPresenter != null) {
            ((BaseBookModelPresenter) mModelPresenter).setBookLoadCallBack(null);
        }
    }

    /**
     * 获取阅读器来源
     *
     * @return
     */
    @Override
    public int getOpenBookSource() {
        return mOpenBookSource;
    }

    @Override
    public KMBook getCurrentBaseBook() {
        return mBookRepository.getCurrentBaseBook();
    }

    @Override
    public boolean checkBookInBookShelf() {
        return mBookRepository.checkBookInBookShelf();
    }

    @Override
    public boolean checkBookDownload() {
        return mBookRepository.checkBookDownload();
    }

    /**
     * get batch download information
     *
     * @param bookTaskCallBack the download callBack
     */
    @Override
    public void doGetBookWholeDownloadTask(ITaskCallBack<BatchDownloadResponse.DATA> bookTaskCallBack) {
        mBookRepository.doGetBookWholeDownloadTask(bookTaskCallBack);
    }

    /**
     * execute batch download
     *
     * @param chapterIdList  章节id
     * @param price          价格
     * @param bookTaskLoader 执行回调
     */
    @Override
    public void doExecuteBookWholeDownloadTask(String chapterIdList, String price, ITaskCallBack<Boolean> bookTaskLoader) {
        mBookRepository.doExecuteBookWholeDownloadTask(chapterIdList, price, bookTaskLoader);
    }

    @Override
    public boolean canDisplayAD() {
        return mBookRepository.isCanDisplayAD();
    }

    @Override
    public String getNextChapterName() {
        // Looks one past the current index and falls back to the last chapter: with 10 chapters
        // and current index 9, index 10 is null, so chapter 9's name is returned.
        int bookIndex = mModelPresenter.getCurrentBookModelIndex();
        KMChapter chapter = getKMChapter(bookIndex + 1);
        if (chapter == null && mChapterCatalogCacheList != null) {
            chapter = getKMChapter(mChapterCatalogCacheList.size() - 1);
        }
        return chapter != null ? chapter.getChapterName() : null;
    }

    @Override
    public void notifyCloseReaderFromBookOver(String bookId) {
        mBookRepository.updateBookOverStatus(bookId);
    }

    /* *
     * 是否在书架中
     * @return
     */
    @Override
    public boolean isBookInShelf() {
        // Uses the same repository check as checkBookInBookShelf.
        return mBookRepository.checkBookInBookShelf();
    }

    @Override
    public void onToastMessage(String message) {
        if (mFBReaderView != null) {
            mFBReaderView.onToastMessage(message);
        }
    }

    /**
     * 书籍加载结果回调
     */
    class BookLoadCallBackImpl implements ReaderContract.ReaderLoadListener {
        /**
         * For the three drawing types, catalog-originated loads use invalidate and the others use
         * postInvalidate, followed by the success bookkeeping.
         */
        @Override
        public void openBookSuccess(int openType, boolean isCatalog, int modelIndex) {
            if (openType == OPEN_BOOK_TASK_JUST_DRAW) {
                if (isCatalog) {
                    mFBReaderView.invalidate(modelIndex);
                } else {
                    mFBReaderView.postInvalidate(modelIndex);
                }
                operateSuccess(isCatalog);
            } else if (openType == OPEN_BOOK_TASK_DRAW_PRELOAD) {
                if (isCatalog) {
                    mFBReaderView.invalidate(modelIndex);
                } else {
                    mFBReaderView.postInvalidate(modelIndex);
                }
                // For draw-and-preload, preloading starts before operateSuccess, so the success
                // report follows the preload request.
                mModelPresenter.executeFBReaderPreLoad();
                operateSuccess(isCatalog);
            } else if (openType == OPEN_BOOK_TASK_NEW_CHAPTER) {
                if (isCatalog) {
                    mFBReaderView.invalidate(modelIndex);
                } else {
                    mFBReaderView.postInvalidate(modelIndex);
                }
                // New-chapter opens finish their success handling and then fetch content for the
                // current chapter, passing a null book.
                operateSuccess(isCatalog);
                KMChapter kmChapter = getKMChapter(mModelPresenter.getCurrentBookModelIndex());
                if (kmChapter != null) {
                    openBookStart(null, kmChapter.getChapterId());
                }
            } else if (openType == OPEN_BOOK_TASK_JUST_PRELOAD) {
                // Preload-only skips drawing and runs the success bookkeeping before the preload,
                // the reverse of the draw-and-preload order.
                operateSuccess(isCatalog);
                mModelPresenter.executeFBReaderPreLoad();
            } else if(openType == OPEN_BOOK_TASK_JUST_RELOAD) {
                // Reload fetches content for the current chapter but does not call operateSuccess,
                // so it does not itself set the load-complete flag.
                KMChapter kmChapter = getKMChapter(mModelPresenter.getCurrentBookModelIndex());
                if (kmChapter != null) {
                    openBookStart(null, kmChapter.getChapterId());
                }
            }
        }

        @Override
        public void openBookFail(String message) {

        }

        @Override
        public void onBookLoadSuccess(int modelIndex) {
            // Success and failure both refresh the model with the flag true, while operateSuccess
            // refreshes with false.
            mFBReaderView.refreshModel(modelIndex, true);
        }

        @Override
        public void onBookLoadFail(int modelIndex) {
            mFBReaderView.refreshModel(modelIndex, true);
        }
    }


    /* *
     * 根据章节ID 获取章节目录Index
     * @param chapterId
     * @return
     */
    private int getChapterIndexFromCatalogList(String chapterId) {
        // A linear scan that returns the first match; null entries and null ids are skipped. It
        // returns -1 for a null or empty cache or an unknown id; for example, ids [a, b, c] with
        // "b" give 1.
        int curIndex = -1;
        if (mChapterCatalogCacheList != null && !mChapterCatalogCacheList.isEmpty()) {
            int size = mChapterCatalogCacheList.size();
            for (int i = 0; i < size; i++) {
                if (mChapterCatalogCacheList.get(i) != null) {
                    if (mChapterCatalogCacheList.get(i).getChapterId() != null) {
                        if (mChapterCatalogCacheList.get(i).getChapterId().equals(chapterId)) {
                            curIndex = i;
                            break;
                        }
                    }

                }
            }
        }
        return curIndex;
    }

    /**
     * Copies the book's identity, starting chapter, path and image link, with load status 0;
     * operateSuccess later checks the current model's description for status 1.
     */
    private DescrBookWithBookModel buildDescrWithBaseBook(KMBook baseBook) {
        DescrBookWithBookModel bookWithBookModel = new DescrBookWithBookModel();
        bookWithBookModel.setBookId(baseBook.getBookId());
        bookWithBookModel.setBookType(baseBook.getBookType());
        bookWithBookModel.setAuthor(baseBook.getBookAuthor());
        bookWithBookModel.setBookName(baseBook.getBookName());
        bookWithBookModel.setChapterId(baseBook.getBookChapterId());
        bookWithBookModel.setChapterName(baseBook.getBookChapterName());
        bookWithBookModel.setBookPath(baseBook.getBookPath());
        bookWithBookModel.setImageUrl(baseBook.getBookImageLink());
        bookWithBookModel.setLoadStatus(0);
        return bookWithBookModel;
    }

    @Nullable
    private KMChapter getKMChapter(int chapterIndex) {
        // Returns null for a null cache or an index outside 0..size-1, so callers can test for
        // null instead of checking bounds.
        if (mChapterCatalogCacheList != null && chapterIndex >= 0 && chapterIndex < mChapterCatalogCacheList.size()) {
            return mChapterCatalogCacheList.get(chapterIndex);
        }
        return null;
    }

    /**
     * 正确加载章节内容 上报
     *
     * @param isCatalog 是否加载目录而来
     */
    private void operateSuccess(boolean isCatalog) {
        // The follow-up requests run each time a load succeeds with isCatalog true; after the
        // shared success work, the load-complete flag is set last.
        if (isCatalog) {
            doSomethingOnceAfterOperateSuccess();
        }
        operateSuccess();
        mIsLoadCompleted = true;

    }

    /**
     * 加载成功后执行的一次性请求
     */
    private void doSomethingOnceAfterOperateSuccess() {
        // Registers the reading session, refreshes the catalog, requests the reward switch and ad
        // configuration, reports activity, resets the reading timer, then syncs book info and the
        // reading record.
        BookReadTimeManager.getInstance().onReadingBook(mDescrBook.getBookId());
        //检查目录列表，确保当前阅读的是最新的章节目录列表
        checkChapterCatalog();
        onGetTimingRewardSwitch();
        onLoadReaderAD();
        ActiveRecordChecker.reportActiveRecord();
        ReadingTimeTracker.getInstance().resetTimer();
        mBookRepository.doSyncBookInfoFromCacheTask();
        mBookRepository.updateBookRecord(getCurrentBaseBook());
    }

    private void getCommentNum() {
    }

    /**
     * 判断是否支持广告模式
     */
    private void onLoadReaderAD() {
        mBookRepository.loadReaderAdConfig(new ITaskCallBack<ReaderAdResponse>() {
            @Override
            public void onTaskSuccess(ReaderAdResponse result) {
                // The view gets the ad data first; ad display is switched on only when the server
                // time passes the repository check, and this path never switches it off.
                mFBReaderView.onLoadReaderAD(result.getData());
                if (mBookRepository != null) {
                    long serverTime = result.getDate();
                    boolean isCanDisplayADUseServer = mBookRepository.isCanDisplayADUseServer(serverTime);
                    if (isCanDisplayADUseServer) {
                        mFBReaderView.onDisplayAD(true);
                    }
                }
            }

            @Override
            public void onTaskFail(ReaderAdResponse object, int errorCode) {
                // On failure the view still gets a call, with null data.
                mFBReaderView.onLoadReaderAD(null);
            }
        });
    }

    private void onGetTimingRewardSwitch(){
        mBookRepository.getTimingRewardSwitch(new ITaskCallBack<Boolean>() {
            @Override
            public void onTaskSuccess(Boolean result) {
                mFBReaderView.onGetTimingRewardSwitchResult(result);
            }

            @Override
            public void onTaskFail(Boolean object, int errorCode) {
                // A failed request counts as the switch being off.
                mFBReaderView.onGetTimingRewardSwitchResult(false);
            }
        });
    }
    private void operateSuccess() {
        // Refreshes the view, records the current chapter as last read, and bumps the tag count
        // when the current model's description has load status 1. It then updates ad display,
        // signals load success and sends the book-open event.
        mFBReaderView.refreshModel(mModelPresenter.getCurrentBookModelIndex(), false);
        int bookIndex = mModelPresenter.getCurrentBookModelIndex();
        KMChapter curChapter = getKMChapter(bookIndex);
        if (curChapter != null) {
            mBookRepository.updateBookTask(null,curChapter.getChapterId(),curChapter.getChapterName());
        }
        if (mModelPresenter.getCurrentBookModel() != null && mModelPresenter.getCurrentBookModel().getDescrBook() != null) {
            if (mModelPresenter.getCurrentBookModel().getDescrBook().getLoadStatus() == 1) {
                mBookRepository.updateTagCountTask();
            }
        }
        mFBReaderView.onDisplayAD(canDisplayAD());
        mFBReaderView.onLoadSuccess();
        mBookRepository.doSendEventStaticOnceBookOpen(mModelPresenter.getCurrentBookModelIndex(), mDescrBook.getBookId());
    }

    /* *
     * 预先加载封面
     *
     */
    private void loadBookCoverImage() {
        // Any exception from parsing the image link or starting the fetch is swallowed, so a
        // missing or bad cover never stops the book from opening.
        try {
            BitmapFetcher.fetchBitmap(Uri.parse(mDescrBook.getImageUrl()), new BitmapFetcher.BitmapCallback<Bitmap>() {
                @Override
                public void onSuccess(Uri uri, Bitmap bitmap) {
                    LogUtil.debug(TAG, "onSuccess");
                    // The reader keeps the cover, and Fresco's bitmap is valid only in this call.
                    mFBReaderView.onBookCoverImageLoadSuccess(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
                }

                @Override
                public void onFailure(Uri uri, Throwable throwable) {
                    LogUtil.debug(TAG, "onFailure");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /* *
     * 检查最新目录
     *
     */
    private void checkChapterCatalog() {
        mBookRepository.checkChapterCatalog(new BookActionInterface.GetBookNewChapterCatalogTaskCallBack() {
            @Override
            public void onTaskSuccess(List<KMChapter> kmChapters) {
                // A fresh catalog replaces the cache and is pushed into the model presenter, so
                // later index lookups match the new list.
                mChapterCatalogCacheList = kmChapters;
                if (mModelPresenter != null) {
                    mModelPresenter.reInitBookInformation(kmChapters);
                }
            }

            @Override
            public void onTaskFail(int errorCode) {
                if (mFBReaderView != null) {
                    // A failed check still sends onLoadSuccess to the view, the same signal a
                    // successful open sends.
                    mFBReaderView.onLoadSuccess();
                }

            }
        });

    }

    private void setRequestCheckChapterApproach(@CheckChapterApproach int approach) {
        mCheckChapterApproach = approach;

    }

    /**
     * Returns the repository's Flowable without subscribing; the caller decides when it runs.
     */
    public Flowable<ZhiKeResponse> getZhiKeAdResponse(){
        return mBookRepository.getZhiKeAdResponse();
    }

    public void zhikeDataReporting(final String slotId,final String mAdId, String salt){
        mBookRepository.zhikeDataReporting(slotId,mAdId, salt, new ITaskCallBack<ZhiKeReportResponse>() {
            @Override
            public void onTaskSuccess(ZhiKeReportResponse result) {
                LogUtil.debugObject(result);
                    // The report response is saved in the view only when next_show equals -1.
                    if(result != null  && result.data!= null && result.data.next_show == -1){
                        mFBReaderView.saveZhiKeReportResponseEntity(result);

                    }
            }

            @Override
            public void onTaskFail(ZhiKeReportResponse result, int errorCode) {
            }
        });
    }

    public void getZhikeReporInfo(final String slotId, final String mAdId){
        mBookRepository.getZhikeReporInfo(slotId,mAdId, new ITaskCallBack<ZhiKeReportResponse>() {
            @Override
            public void onTaskSuccess(ZhiKeReportResponse result) {
                // Reporting happens in two steps: the info request supplies the salt, which is
                // passed to zhikeDataReporting along with the same slot and ad ids.
                zhikeDataReporting(slotId,mAdId,result.data.salt);
            }
            @Override
            public void onTaskFail(ZhiKeReportResponse result, int errorCode) {
            }
        });
    }

    /* *
     * 当前触发的加载类型
     */
    @IntDef(value = {
            APPROACH_NONE,
            APPROACH_AUTO,
            APPROACH_RETRY,
            APPROACH_BATCH,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckChapterApproach {}


}
