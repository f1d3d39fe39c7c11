/*
 * Declares a second set of reader contracts as nested interfaces: a book source exposing the
 * BookModel and Bookmark, presenter operations for opening, buying, downloading and navigating, a
 * view that shows pages and schedules work, and a download callback. The view is handed its
 * ReaderBookSource through setBookSource. Buy and download results return asynchronously through
 * ITaskCallBack instead of as return values.
 */
package com.dalsavel.reader.reader;

import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.book.entity.BatchChapterBuyInfoEntity;
import com.dalsavel.reader.reader.book.entity.ChapterCatalogEntity;

import java.util.List;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.application.ZLApplication;

/**
 * 阅读器契约接口
 */
public class ReaderPresenterContract {

    /**
     * 阅读器书籍源
     */
    public interface ReaderBookSource {

        /**
         * Source handed to the view through ReaderPresenterView.setBookSource; its model and
         * bookmark getters take no arguments.
         */
        BookModel getBookModel();

        void clearState();

        Bookmark getBookmark();
    }

    /**
     * 阅读器Presenter操作
     */
    public interface ReaderPresenterOps {

        /**
         * 打开章节
         */
        void openChapter(int chapterIndex);

        /**
         * 打开章节的某一页
         */
        void openChapterAt(int chapterIndex, int page);

        /**
         * 打开书籍
         */
        void openBook(KMBook book, int openSource);

        /**
         * 根据Id打开书籍
         */
        void openBookById(String bookId);

        /**
         * 批量购买章节
         */
        void buyBatch(String chapterId, int count, ITaskCallBack<BatchChapterBuyInfoEntity> callback);

        /**
         * 下载章节
         */
        void downloadChapter(String chapterId, String chapterTitle, ITaskCallBack<Object> callback);

        /**
         * 打开书签
         */
        void openBookmark(Bookmark bookmark);

        /**
         * 设置自动购买
         */
        void setAutoBuy(boolean autoBuy);

        /**
         * 是否自动购买
         */
        boolean isAutoBuyEnabled();

        /**
         * 是否正在批量购买中
         */
        boolean isBatchBuying();

        /**
         * 获取章节标题
         */
        String getChapterTitle(String chapterId);

        /**
         * 选择页面
         */
        void selectPage(int page);

        /**
         * 点击购买
         */
        void onBuyClick();

        /**
         * 点击下载
         */
        void onDownloadClick();

        /**
         * 重试加载
         */
        void onRetry();

        /**
         * 获取目录
         */
        List<ChapterCatalogEntity> getCatalog();

        /**
         * 点击返回按钮
         */
        void onBackPressed();
    }

    /**
     * 阅读器View
     */
    public interface ReaderPresenterView {
        /**
         * setLoading switches a loading state on or off, and showPage takes the page number to
         * display.
         */
        void setLoading(boolean loading);

        void showPage(int page);

        void refresh();

        /**
         * Returns a boolean verdict on the given BookModel, letting the caller decide whether to
         * proceed with it.
         */
        boolean checkBookModel(BookModel bookModel);

        void setBookSource(ReaderBookSource bookSource);

        /**
         * runOnUi and runDelayed let presenter code hand Runnables to the view, either to run on
         * the UI or after delayMillis milliseconds.
         */
        void runOnUi(Runnable task);

        void runDelayed(Runnable task, int delayMillis);
    }

    /**
     * 下载回调
     */
    public interface ReaderDownloadCallback {

        /**
         * Lifecycle of a download: start, stop, pause and resume carry no data, onError receives
         * the Exception, and onResult delivers a result string together with a source string.
         */
        void onStart();
        void onStop();
        void onPause();
        void onResume();
        void onError(Exception error);
        void onResult(String result, String source);


        /**
         * Supplies a ZLApplication.SynchronousExecutor looked up by book id.
         */
        ZLApplication.SynchronousExecutor getExecutor(String bookId);
    }
}
