/*
 * Loads one chapter at a time into FBReader book models and reports each outcome to a
 * ReaderLoadListener. Call setModelProxy, setBookLoadCallBack and initBookInformation first, since
 * most methods read the catalog list, descriptor, proxy or callback they set.
 * executeFBReaderOpenBook builds a Book from the chapter's path and, on the config thread, saves
 * it and submits a RunnablePriority to the executor. That task parses the chapter off the main
 * thread and posts the model to onBookModelLoadFinishInThreadPool on the main thread. The current,
 * previous and next chapter indices are shared volatile state between the caller and worker tasks.
 */
package com.dalsavel.reader.reader.book.bookmodel;

import android.text.TextUtils;

import com.km.encryption.api.Security;
import com.km.util.file.FileUtils;
import com.km.util.helper.ThreadPoolUtils;
import com.dalsavel.reader.a.a.MonitorHelper;
import com.dalsavel.reader.a.ReaderErrorCodes;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.reader.helper.BookPreloader;
import com.dalsavel.reader.reader.util.BookModelUtils;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.ReaderContract;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookUtil;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.formats.PluginCollection;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.options.Config;
import org.geometerplus.zlibrary.text.hyphenation.ZLTextHyphenator;
import org.geometerplus.zlibrary.text.model.CachedCharStorageException;
import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;

public abstract class BaseBookModelPresenter implements ReaderContract.ReaderViewActions {

    /**
     * Log tag used by every debug line in this class and its task.
     */
    private static final String TAG = "BaseBookModelPresenter";
    /**
     * Book-level descriptor; buildDescrBook copies it into each per-chapter descriptor.
     */
    protected DescrBookWithBookModel mDescrBook = new DescrBookWithBookModel();
    /**
     * Position of the open chapter in mChapterCatalogCacheList, or -1 when its id is not found;
     * volatile because worker tasks read it.
     */
    protected volatile int mCurrentChapterIndex;
    protected ReaderContract.ReaderPresenter mModelProxy;
    @Inject
    protected ChapterProxyManager mChapterProxyManager;
    protected BookModel mNextBookModel;
    protected BookModel mCurrentBookModel;
    protected BookModel mPreviousBookModel;
    /**
     * Chapter catalog in reading order; every chapter index in this class is a position in this
     * list.
     */
    protected List<KMChapter> mChapterCatalogCacheList;
    protected ReaderContract.ReaderLoadListener mBookLoadCallBack;
    protected int mSource;
    private ExecutorService mExecutor;
    /**
     * Passed to every openBookSuccess call and cleared once an open resolves, so the listener can
     * tell the first result apart.
     */
    protected boolean mFirstOpen = true;
    /**
     * Neighbour indices set by executeFBReaderPreLoad and checked by RunnablePriority to decide
     * whether a parsed chapter is still wanted.
     */
    protected volatile int mNextChapterIndex;
    protected volatile int mPreChapterIndex;
    protected FBReaderApp mFBReaderApp;

    public BaseBookModelPresenter() {
        // Uses the process-wide FBReaderApp, so Collection and Model are shared with the rest of
        // the reader.
        mFBReaderApp = (FBReaderApp) FBReaderApp.Instance();
        mExecutor = ThreadPoolUtils.getCachedPool();
    }

    public void setModelProxy(ReaderContract.ReaderPresenter presenter) {
        mModelProxy = presenter;
    }

    public void setBookLoadCallBack(ReaderContract.ReaderLoadListener callBack) {
        this.mBookLoadCallBack = callBack;
    }

    @Override
    public void executeFBReaderOpenBook(final BookChapterContent contentBean, int errorCode) {
        LogUtil.debug(TAG, "executeFBReaderOpenBook");
        final int chapterIndex = getChapterIndexFromCatalogList(contentBean.getChapterId());
        if (mFirstOpen || chapterIndex == mCurrentChapterIndex) {
            final String path = getBookPathWithContent(contentBean);
            final Book book = createBookWithPath(path);
            if (book == null) {
                if (mChapterCatalogCacheList.get(mCurrentChapterIndex).getChapterId().equals("COVER")) {
                    mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 1));
                } else {
                    BookChapterContent.ChapterPreContent preContent = contentBean.getChapterPreContent();
                    if (preContent == null) {
                        DescrBookWithBookModel wrapBook = buildDescrBook(null, mCurrentChapterIndex, 3);
                        wrapBook.setErrorCode(ReaderErrorCodes.ERROR_MESSAGES.get(errorCode) + "[" + errorCode + "]");
                        wrapBook.setErrorInt(errorCode);
                        mCurrentBookModel.setDescrBook(wrapBook);
                        // Both callbacks fire: the success call with code 0 first, then the
                        // failure message.
                        if (mBookLoadCallBack != null) {
                            mBookLoadCallBack.openBookSuccess(0, mFirstOpen, 0);
                            mBookLoadCallBack.openBookFail("打开失败");
                        }
                        mFirstOpen = false;
                        return;
                    } else {
                        mCurrentBookModel.setDescrBook(buildDescrBook(contentBean.getChapterPreContent(), mCurrentChapterIndex, 2));
                    }
                }
                if (mBookLoadCallBack != null) {
                    mBookLoadCallBack.openBookSuccess(2, mFirstOpen, 0);
                }
                mFirstOpen = false;
                return;
            }
            // Status 0 is recorded before the asynchronous open, and onLoadBookStatus treats it as
            // a state that is still loading.
            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 0));
            // The open is handed to Config.runOnConnect, so it runs once FBReader's config store
            // is connected; the font cache is cleared after the open is queued.
            Config.Instance().runOnConnect(new Runnable() {
                public void run() {
                    openBook(book, chapterIndex, path);
                    AndroidFontUtil.clearFontCache();
                }
            });
        }
    }

    @Override
    public void executeFBReaderOpenBook(Bookmark bookmark) {
        mCurrentChapterIndex = bookmark.getChapterIndex();
        if (mBookLoadCallBack != null) {
            int pageIndex = getMapProgress(mCurrentChapterIndex, 0);
            mBookLoadCallBack.openBookSuccess(1, mFirstOpen, pageIndex);
        }
    }

    @Override
    public void executeOpenPreviousChapter(int pageIndex) {
        if (mBookLoadCallBack != null) {
            mBookLoadCallBack.openBookSuccess(2, mFirstOpen, pageIndex);
        }
    }

    @Override
    public void executeOpenNextChapter(int pageIndex) {
        if (mBookLoadCallBack != null) {
            mBookLoadCallBack.openBookSuccess(2, mFirstOpen, pageIndex);
        }
    }

    @Override
    public void executeOpenTargetChapter(int chapterIndex, int pageIndex) {
        if (mBookLoadCallBack != null) {
            mBookLoadCallBack.openBookSuccess(1, mFirstOpen, pageIndex);
        }
    }

    @Override
    public synchronized void executeFBReaderPreLoad() {
        // Clamps the neighbours to the catalog. With 10 chapters and current 9, next is min(10, 9)
        // = 9 and previous is 8. With current 0, previous is max(-1, 0) = 0. Synchronized so that
        // both indices change together before preLoadChapter reads them.
        mNextChapterIndex = Math.min(mCurrentChapterIndex + 1, mChapterCatalogCacheList.size() - 1);
        mPreChapterIndex = Math.max(mCurrentChapterIndex - 1, 0);
        preLoadChapter();
    }

    @Override
    public void executeReOpenBook(String chapterId) {
        if (mCurrentBookModel.getDescrBook().getChapterId().equals(chapterId)) {
            mCurrentBookModel = BookModel.createModel(null);
            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 0));
            if (mBookLoadCallBack != null) {
                int pageIndex = getMapProgress(mCurrentChapterIndex, 0);
                mBookLoadCallBack.openBookSuccess(1, mFirstOpen, pageIndex);
            }
        }
    }

    @Override
    public boolean executeOnIntercept(KMBook entityBook) {
        BookPreloader.getInstance()
                .attachListener(new BookPreloader.PreloadListener() {
                    @Override
                    public void preloadSuccess(BookModel bookModel) {
                        LogUtil.debug(TAG, "preloadSuccess");
                        // A null model is ignored, which leaves mFirstOpen and the current model
                        // unchanged.
                        if (bookModel != null) {
                            mCurrentBookModel = bookModel;
                            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 1));
                            // Only book type "3" installs the model into FBReaderApp and rebuilds
                            // the table of contents from it.
                            if (mDescrBook.getBookType().equals("3")) {
                                mFBReaderApp.Model = mCurrentBookModel;
                                mModelProxy.parseTocTree(mCurrentBookModel);
                            }
                            if (mBookLoadCallBack != null) {
                                mBookLoadCallBack.openBookSuccess(2, mFirstOpen, 0);
                            }
                            mFirstOpen = false;
                        }
                    }

                    @Override
                    public void preloadFailure() {
                        LogUtil.debug(TAG, "preloadFailure");
                        if (mBookLoadCallBack != null) {
                            // Failure reports code 4 and, unlike success, leaves mFirstOpen set.
                            mBookLoadCallBack.openBookSuccess(4, mFirstOpen, 0);
                        }
                    }
                });
        return true;
    }

    @Override
    public void initBookInformation(List<KMChapter> catalogs, DescrBookWithBookModel bookModel, int source) {
        mChapterCatalogCacheList = catalogs;
        mDescrBook = bookModel;
        mSource = source;
        // The index resolves to -1 if the descriptor's chapter id is not in the catalog.
        mCurrentChapterIndex = getChapterIndexFromCatalogList(mDescrBook.getChapterId());
        LogUtil.debug(TAG, "mDescrBook.getChapterId()=" + mDescrBook.getChapterId() + ", mCurrentChapterIndex=" + mCurrentChapterIndex);
        // Starts with an empty model so getCurrentBookModel does not return null before the first
        // load.
        mCurrentBookModel = BookModel.createModel(null);
    }

    @Override
    public void initBookChapterCatalogEntity(List<KMChapter> catalogs) {
        mChapterCatalogCacheList = catalogs;
        mCurrentChapterIndex = getChapterIndexFromCatalogList(mDescrBook.getChapterId());
    }

    @Override
    public int getCurrentBookModelIndex() {
        return mCurrentChapterIndex;
    }

    @Override
    public BookModel getCurrentBookModel() {
        return mCurrentBookModel;
    }

    @Override
    public void release() {
        if (!mModelProxy.isBookInShelf()) {
            LogUtil.debug(TAG, "release");
            if (mCurrentBookModel != null && mCurrentBookModel.Book != null) {
                mFBReaderApp.resetPositionCache();
                String bookId = "" + mDescrBook.getBookId();
                mFBReaderApp.Collection.deletePosition(bookId, mDescrBook.getBookType());
            }
        }
        if (pathTransform()) {
            FileUtils.deleteDirectory(StoragePaths.DownloadPaths.BOOK_CACHE_DIR + mDescrBook.getBookId());
        }
    }

    @Override
    public boolean onLoadBookStatus() {
        if (mCurrentBookModel == null || mCurrentBookModel.getDescrBook() == null) {
            return false;
        }
        DescrBookWithBookModel descrBook = mCurrentBookModel.getDescrBook();
        return descrBook.getLoadStatus() == 0 || descrBook.getLoadStatus() == 4;
    }

    /**
     * Runs via Config.runOnConnect. It labels the book as read, saves it when a Collection exists,
     * then starts a non-preload parse.
     */
    private void openBook(Book book, int chapterIndex, String bookPath) {
        LogUtil.debug(TAG, "openBook");
        book.addNewLabel("read");
        if (mFBReaderApp.Collection != null) {
            mFBReaderApp.Collection.saveBook(book);
        }
        executeLoad(chapterIndex, bookPath, false);
    }

    /**
     * Each call submits an independent task; nothing here cancels an earlier one for the same
     * chapter.
     */
    protected void executeLoad(int chapterIndex, String bookPath, boolean precache) {
        mExecutor.submit(new RunnablePriority(chapterIndex, bookPath, precache));
    }

    /**
     * Parses one chapter file into a BookModel on a worker thread and posts the result, success or
     * failure, to the main thread.
     */
    class RunnablePriority implements Runnable {

        private int chapterIndex;
        private String uri;
        private boolean preload;

        public RunnablePriority(int chapterIndex, String uri, boolean preload) {
            this.chapterIndex = chapterIndex;
            this.uri = uri;
            this.preload = preload;
        }

        public void run() {
            final PluginCollection pluginCollection = PluginCollection.Instance(mFBReaderApp.SystemInfo);
            try {
                LogUtil.debug(TAG, "first step.....RunnablePriority uri="
                        + uri + ", chapterIndex=" + chapterIndex + ",mPreChapterIndex=" + mPreChapterIndex + ",mNextChapterIndex="
                        + mNextChapterIndex + ",mCurrentChapterIndex=" + mCurrentChapterIndex);
                // The user may have moved on between submit and run, so a chapter that is no
                // longer current or adjacent is skipped without any callback.
                if (chapterIndex == mPreChapterIndex
                        || chapterIndex == mNextChapterIndex
                        || chapterIndex == mCurrentChapterIndex) {
                    boolean isTransform = pathTransform();
                    // In transform mode the stored file holds encrypted text. It is decrypted into
                    // BOOK_CACHE_DIR/<bookId>/<chapterIndex>.txt, parsed, and the plain copy is
                    // deleted. An empty source file or a failed write aborts into the catch block.
                    if (isTransform) {
                        String text = FileUtils.readTextFile(uri);
                        if (TextUtils.isEmpty(text)) {
                            throw new Exception("file content is empty");
                        }
                        text = Security.decrypt(null, text).trim();
                        // uri is reassigned to the plain copy, so the parse and the later delete
                        // both use this path.
                        uri = StoragePaths.DownloadPaths.BOOK_CACHE_DIR + mDescrBook.getBookId() + "/" + chapterIndex + ".txt";
                        FileUtils.OperationResult result = FileUtils.writeTextFile(StoragePaths.DownloadPaths.BOOK_CACHE_DIR + mDescrBook.getBookId() + "/",
                                chapterIndex + ".txt", text);
                        if (result == FileUtils.OperationResult.FAILED) {
                            FileUtils.deletePath(uri);
                            throw new Exception("parse file failed");
                        }
                    }
                    final Book book = BookModelUtils.findBook(mFBReaderApp.Collection, ZLFile.createFileByPath(uri));
                    BookModelUtils.detectEncoding(book);
                    final BookModel bookModel = BookModel.createModel(book, BookUtil.getPlugin(pluginCollection, book));
                    if (isTransform) {
                        FileUtils.deletePath(uri);
                    }
                    // A model without a text model counts as a failure and goes to the error path
                    // like any other exception.
                    if (bookModel == null || bookModel.getTextModel() == null) {
                        throw new Exception("bookModel:" + bookModel);
                    }
                    ZLTextHyphenator.Instance().load(book.getLanguage());
                    // Checked again after parsing, which can be slow, so a result for a chapter
                    // the reader has left is dropped.
                    if (chapterIndex == mPreChapterIndex
                            || chapterIndex == mNextChapterIndex
                            || chapterIndex == mCurrentChapterIndex) {
                        LogUtil.debug(TAG, "second step.....RunnablePriority uri="
                                + uri + ", chapterIndex=" + chapterIndex + ",mPreChapterIndex=" + mPreChapterIndex + ",mNextChapterIndex="
                                + mNextChapterIndex + ",mCurrentChapterIndex=" + mCurrentChapterIndex);
                        // Posted to the main thread so subclasses can update views in
                        // onBookModelLoadFinishInThreadPool.
                        MainApplication.getContext().getMainThreadHandler().post(
                                new Runnable() {
                                    public void run() {
                                        onBookModelLoadFinishInThreadPool(bookModel, chapterIndex, true, 0, preload);
                                    }
                                }
                        );
                    }
                }
            } catch (Exception e) {
                LogUtil.debug(TAG, "RunnablePriority error");
                // Failure always delivers an empty model with loadSuccess false.
                // CachedCharStorageException gets code 201001 and report 100101; any other
                // exception gets 201002 and report 100102, which also includes the message. Only
                // the storage exception also shows a toast.
                final BookModel bookModel = BookModel.createModel(null);
                if (e instanceof CachedCharStorageException) {
                    MainApplication.getContext().getMainThreadHandler().post(
                            new Runnable() {
                                public void run() {
                                    onBookModelLoadFinishInThreadPool(bookModel, chapterIndex, false, 201001, preload);
                                }
                            }
                    );
                    HashMap<String, Object> extras = new HashMap<>(2);
                    extras.put("chapter_index", chapterIndex);
                    extras.put("book_name", mDescrBook.getBookName());
                    MonitorHelper.report(5, 100101, extras);
                } else {
                    MainApplication.getContext().getMainThreadHandler().post(
                            new Runnable() {
                                public void run() {
                                    onBookModelLoadFinishInThreadPool(bookModel, chapterIndex, false, 201002, preload);
                                }
                            }
                    );
                    HashMap<String, Object> extras = new HashMap<>(3);
                    extras.put("chapter_index", chapterIndex);
                    extras.put("book_name", mDescrBook.getBookName());
                    extras.put("message", e.getMessage());
                    MonitorHelper.report(5, 100102, extras);
                }
                if (e instanceof CachedCharStorageException) {
                    ToastUtil.showText("内存空间不足，请清理空间后重试");
                }
            }
        }
    }

    /**
     * Linear scan that returns the first matching index, so with duplicate ids the earliest one
     * wins. Null entries and null ids are skipped. Returns -1 for a null or empty catalog or when
     * the id is absent.
     */
    protected int getChapterIndexFromCatalogList(String chapterId) {
        if (mChapterCatalogCacheList != null && !mChapterCatalogCacheList.isEmpty()) {
            int len = mChapterCatalogCacheList.size();
            for (int index = 0; index < len; ++index) {
                if (mChapterCatalogCacheList.get(index) != null
                        && mChapterCatalogCacheList.get(index).getChapterId() != null
                        && mChapterCatalogCacheList.get(index).getChapterId().equals(chapterId)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Subclasses load the chapters at mPreChapterIndex and mNextChapterIndex, which
     * executeFBReaderPreLoad sets just before calling this.
     */
    protected abstract void preLoadChapter();

    /**
     * Hook to turn a saved progress into a page index; by default the progress is returned
     * unchanged.
     */
    protected int getMapProgress(int chapterIndex, int progress) {
        return progress;
    }

    /**
     * Hook that enables decrypting chapter files into the book cache before parsing and deleting
     * that cache in release.
     */
    protected boolean pathTransform() {
        return false;
    }

    /**
     * Returns null when there is no catalog. Otherwise it copies the book descriptor and fills in
     * chapter fields from the catalog entry. chapterIndex must be a valid catalog position. With 5
     * chapters, index 4 marks the descriptor as the last chapter.
     */
    protected DescrBookWithBookModel buildDescrBook(BookChapterContent.ChapterPreContent preContent, int chapterIndex, int loadStatus) {
        if (mChapterCatalogCacheList == null || mChapterCatalogCacheList.isEmpty()) {
            return null;
        }
        DescrBookWithBookModel wrapDescrBook = new DescrBookWithBookModel(mDescrBook);
        wrapDescrBook.setBookPath(getChapterPath(chapterIndex));
        wrapDescrBook.setChapterName(mChapterCatalogCacheList.get(chapterIndex).getChapterName());
        wrapDescrBook.setChapterId(mChapterCatalogCacheList.get(chapterIndex).getChapterId());
        wrapDescrBook.setChapterSort(mChapterCatalogCacheList.get(chapterIndex).getChapterSort());
        wrapDescrBook.setToLastChapter(chapterIndex == mChapterCatalogCacheList.size() - 1);
        wrapDescrBook.setLoadStatus(loadStatus);
        wrapDescrBook.setChapterPreContent(preContent);
        wrapDescrBook.setChapterIndex(chapterIndex);
        return wrapDescrBook;
    }

    public boolean isFileDownload(int chapterIndex) {
        // Out-of-range indices or a missing catalog give false. A path containing "COVER" counts
        // as present without any file check.
        if (chapterIndex < 0 || mChapterCatalogCacheList == null || chapterIndex >= mChapterCatalogCacheList.size()) {
            return false;
        }
        String chapterId = getChapterPath(chapterIndex);
        return chapterId.contains("COVER") || (new File(chapterId)).exists();
    }

    /**
     * Returns null when no Book can be built; executeFBReaderOpenBook then falls back to a cover,
     * preview or error descriptor.
     */
    protected abstract Book createBookWithPath(String path);

    /**
     * Always invoked on the main thread from RunnablePriority. errorCode is 0 on success, or
     * 201001 or 201002 on failure.
     */
    protected abstract void onBookModelLoadFinishInThreadPool(BookModel bookModel, int chapterIndex, boolean loadSuccess, int errorCode, boolean preload);

    protected abstract String getBookPathWithContent(BookChapterContent contentBean);

    protected abstract void openBookSuccess();

    protected abstract void openBookFailed();

    public abstract String getChapterPath(int chapterIndex);
}
