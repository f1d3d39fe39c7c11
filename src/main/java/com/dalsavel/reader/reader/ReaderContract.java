/*
 * Groups the reader screen's contracts as nested types: presenter actions, view callbacks, an
 * abstract presenter base, view-side actions and load listener callbacks. ReaderView extends
 * BaseView typed to ReaderPresenterActions, so a view is handed its presenter through setPresenter
 * and then drives opening, chapter navigation, shelf and download operations through it.
 * Long-running work such as the whole-book download reports back through ITaskCallBack arguments
 * rather than return values. Page queries on both the presenter side and the view-action side take
 * a ZLViewEnums.PageIndex to choose which page's BookModel is meant.
 */
package com.dalsavel.reader.reader;

import android.graphics.Bitmap;

import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.model.entity.CatalogComposite;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;

import java.util.List;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;

/**
 * Holder type only; it declares no state or behaviour of its own, just the nested contracts.
 */
public class ReaderContract {
    public interface ReaderPresenterActions {
        void interceptLoadingBook();

        /**
         * Three overloads start opening a book: from a KMBook plus an int source code, from a
         * KMBook at a given chapter id, or from a saved Bookmark.
         */
        void openBookStart(KMBook kmBook, int openSouece);

        void openBookStart(KMBook kmBook, String chapterID);

        void openBookStart(Bookmark bookmark);

        /**
         * Reopens a book using the page mode passed as a string.
         */
        void reOpenBookStart(String pageMode);

        /*打开上一章*/
        void openPreviousChapter(int offset);
        /*打开下一章*/
        void openNextChapter(int offset);
        /*打开 targetChapter*/
        void openTargetChapter(String chapterId,int offset);

        /**
         * Index-based overload of openTargetChapter; the other takes a chapter id string, and both
         * carry the same int offset.
         */
        void openTargetChapter(int chapterIndex, int offset);

        boolean checkBookDownload();

        void reloadOnTouchEvent(DescrBookWithBookModel descrBookWithBookModel);

        void addBookToShelf();

        boolean checkBookInBookShelf();

        boolean onLoadBookStatus();

        BookModel getCurrentBookModel();

        String getNextChapterName();

        boolean isBookLoadCompleted();

        void onDataChanged(int result);

        /**
         * Returns the BookModel for the page chosen by a ZLViewEnums.PageIndex; canScroll takes
         * the same kind of index.
         */
        BookModel getBookModelWithPageIndex(ZLViewEnums.PageIndex index);

        boolean canDisplayAD();

        boolean canScroll(ZLViewEnums.PageIndex index);

        int getOpenBookSource();

        void deleteBook();

        KMBook getCurrentBaseBook();

        /**
         * Download work is asynchronous: the fetched BatchDownloadResponse.DATA, or a Boolean
         * outcome for the execute call, arrives through the ITaskCallBack, not as a return value.
         */
        void doGetBookWholeDownloadTask(ITaskCallBack<BatchDownloadResponse.DATA> iTaskCallBack);

        List<KMChapter> getChapterCatalog();

        void doExecuteBookWholeDownloadTask(String bookId, String cpt, ITaskCallBack<Boolean> iTaskCallBack);

        void notifyCloseReaderFromBookOver(String bookId);
    }

    /**
     * View side of the contract; setPresenter, inherited from BaseView, receives the
     * ReaderPresenterActions the view calls into.
     */
    public interface ReaderView extends BaseView<ReaderPresenterActions> {
        void invalidate(int type);
        void postInvalidate(int type);

        void onLoadSuccess();

        void onCheckChapterCatalog();

        void onLoading(String eventName);

        void onLoadFail(String message);

        void onBookCoverImageLoadSuccess(Bitmap newBitmap);

        void onPaintSuccess();

        void onBookBuyStatus(boolean isBuy);

        void onDisplayAD(boolean display);

        void onLoadReaderAD(ReaderAdResponse.ReaderAdData data);

        void refreshModel(int reason, boolean needRefresh);

        void onToastMessage(String message);

        void onGetCommentNums(int count);

        void saveZhiKeReportResponseEntity(ZhiKeReportResponse zhiKeReportResponse);

        void onFullBuy(BookChapterContent bookChapterContent);

        void onGetTimingRewardSwitchResult(boolean isOpen);

        void initBookModel(BookModel bookModelTag);

        void onFindChapterUpdate();

        void onGetTocInfo();
    }

    /**
     * An abstract class rather than an interface, so a concrete presenter subclass must override
     * every method declared here; it holds no fields.
     */
    public static abstract class ReaderPresenter {
        public abstract void parseTocTree(BookModel model);

        public abstract void destroy();

        public abstract void pause();

        public abstract boolean isBookInShelf();

        public abstract boolean isCanLoadBookChapterCatalogAfterOpen();

        public abstract void onToastMessage(String title);

        public abstract void chapterUpdate();

        public abstract boolean shouldValidate();

        public abstract void preDownloadNoExistsChapters(String bookID);

        public abstract void findChapterUpdateOnPreload();

        /**
         * The table of contents arrives asynchronously as a list of CatalogComposite through the
         * callback.
         */
        public abstract void getBookTocCatalog(ITaskCallBack<List<CatalogComposite>> callBack);
    }

    /**
     * Operations for FBReader opening, preloading, chapter moves and catalog setup, which the view
     * side carries out.
     */
    public interface ReaderViewActions {

        void executeFBReaderOpenBook(BookChapterContent bookChapterContent, int row);

        void executeFBReaderPreLoad();

        void executeFBReaderOpenBook(Bookmark bookmark);

        void executeReOpenBook(String bookId);

        void executeDownloadResult(BookChapterContent bookChapterContent, boolean autoListen, int row);

        void executeOpenPreviousChapter(int offset);

        void executeOpenNextChapter(int offset);

        /**
         * Unlike openTargetChapter in ReaderPresenterActions, this takes only an int chapter index
         * together with the offset.
         */
        void executeOpenTargetChapter(int targetChapter, int offset);

        boolean canScroll(ZLViewEnums.PageIndex index);

        BookModel getBookModelWithPageIndex(ZLViewEnums.PageIndex index);

        boolean onLoadBookStatus();

        BookModel getCurrentBookModel();

        int getCurrentBookModelIndex();

        void onDataChanged(int type);

        void deleteBook();

        void release();

        boolean executeOnIntercept(KMBook kmBook);

        void reInitBookInformation(List<KMChapter> chapterList);

        /**
         * Takes the chapter list, a DescrBookWithBookModel and an int current position;
         * reInitBookInformation takes only a chapter list.
         */
        void initBookInformation(List<KMChapter> bookChapterEntities, DescrBookWithBookModel descrBookWithBookModel, int currentPosition);

        void initBookChapterCatalogEntity(List<KMChapter> bookChapterlist);
    }

    /**
     * Results are split into book-load outcomes with int codes and open outcomes, which report a
     * message on failure, or the open mode, a cache flag and a row on success.
     */
    public interface ReaderLoadListener {

        void onBookLoadFail(int loadCode);

        void onBookLoadSuccess(int index);


        void openBookFail(String message);

        void openBookSuccess(int openMode, boolean isCache, int row);
    }


}
