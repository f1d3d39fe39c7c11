/*
 * Manages an epub book as one loaded BookModel; chapter moves only update the current catalog
 * index and the descriptor attached to that model. The navigation methods check bounds against
 * mChapterCatalogCacheList, set mCurrentChapterIndex, rebuild the descriptor and hand the base
 * class a start offset from getMapProgress. getMapProgress finds where a chapter starts by
 * matching its catalog entry to the reader window's TOC list by name, level and index. When a
 * background load finishes, onBookModelLoadFinishInThreadPool either swaps the model in while
 * keeping the reading position, or reports success or failure through the load callback. Every
 * chapter resolves to a full or a free file in a folder for that book.
 */
package com.dalsavel.reader.reader.book.bookmodel;

import com.dalsavel.reader.a.ReaderErrorCodes;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.util.BookModelUtils;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;

import java.io.File;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;

/**
 * Presenter for books stored as a single epub file.
 */
public class EpubBookModelPresenter extends BaseBookModelPresenter {

    private static final String TAG = "EpubBookModelPresenter";

    /**
     * Root of the epub files; each book's files are resolved under PATH_PREFIX +
     * ".epub/<bookId>/".
     */
    private final String PATH_PREFIX = StoragePaths.DownloadPaths.ROOT_PATH;


    @Override
    public void initBookInformation(List<KMChapter> cacheList, DescrBookWithBookModel descrBook,int source) {
        // Runs before the check below, which reads the current index, the descriptor and the
        // catalog list.
        super.initBookInformation(cacheList,descrBook,source);
        // No current chapter yet: start at the first catalog entry
        if (mCurrentChapterIndex == -1){
            // get(0) throws IndexOutOfBoundsException if the catalog list is empty.
            mDescrBook.setChapterId(mChapterCatalogCacheList.get(0).getChapterId());
            mCurrentChapterIndex = getChapterIndexFromCatalogList(mDescrBook.getChapterId());
        }
        mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 4));
    }

    @Override
    protected void preLoadChapter() {

    }

    @Override
    protected String getBookPathWithContent(BookChapterContent bookChapterContent) {
        // The chapter id becomes a catalog index and then a path, so the same full or free book
        // file is returned for many chapters.
        return getChapterPath(getChapterIndexFromCatalogList(bookChapterContent.getChapterId()));
    }

    @Override
    protected Book createBookWithPath(String path) {
        // Looks the file up in the reader's book collection; a found book whose own path no longer
        // exists is treated as absent, so the caller gets null.
        Book book = BookModelUtils.findBook(mFBReaderApp.Collection, ZLFile.createFileByPath(path));
        // Discard a book whose stored file no longer exists
        return book != null && !ZLFile.createFileByPath(book.getPath()).exists() ? null : book;
    }

    @Override
    public synchronized void executeOpenPreviousChapter(int offset) {
        int targetChapterIndex = mCurrentChapterIndex - 1;
        // At the first chapter (index 0) the target is -1, and the method returns with nothing
        // changed.
        if(targetChapterIndex < 0){
            return;
        }
        if(!isFileDownload(targetChapterIndex)){
        }
        // The index changes before the descriptor and offset are built, so both refer to the
        // target chapter.
        mCurrentChapterIndex = targetChapterIndex;
        mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 1));
        // The caller's offset is replaced by the chapter's TOC start when one matches; otherwise
        // it is passed through unchanged.
        super.executeOpenPreviousChapter(getMapProgress(mCurrentChapterIndex, offset));
    }

    @Override
    public synchronized void
    executeOpenNextChapter(int offset) {
        int targetChapterIndex = mCurrentChapterIndex + 1;
        // At the last catalog entry there is no next chapter, so nothing changes.
        if(targetChapterIndex >= mChapterCatalogCacheList.size()){
            return;
        }
        mCurrentChapterIndex = targetChapterIndex;
        mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 1));
        super.executeOpenNextChapter(getMapProgress(mCurrentChapterIndex, offset));
    }

    @Override
    public void executeOpenTargetChapter(int index, int offset) {
        // With 10 catalog entries, an index of -1, 10 or the current index does nothing.
        if (index < mChapterCatalogCacheList.size() && index >= 0 && index != mCurrentChapterIndex){
            this.mCurrentChapterIndex = index;
            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 1));
            // A jump in either direction goes through the base next-chapter path.
            super.executeOpenNextChapter(getMapProgress(mCurrentChapterIndex, offset));
        }
    }

    /**
     * Synchronized on this presenter, like the previous and next chapter methods, so a finished
     * load cannot interleave with their index changes.
     */
    @Override
    protected synchronized void onBookModelLoadFinishInThreadPool(BookModel model, int targetChapterIndex, boolean success, int errorCode, boolean isIntoFlag) {
        if (success){
            model.setDescrBook(buildDescrBook(null, targetChapterIndex, 1));
        }else {
            // Mark the failure and attach the error message with its code
            DescrBookWithBookModel descrBookWithBookModel = buildDescrBook(null, targetChapterIndex, 3);
            // The error text is the looked-up message followed by the code in brackets; for
            // example, code 5 gives "<message>[5]".
            descrBookWithBookModel.setErrorCode(ReaderErrorCodes.ERROR_MESSAGES.get(errorCode) + "[" + errorCode + "]");
            model.setDescrBook(descrBookWithBookModel);
        }
        // The loaded model becomes the current one even when loading failed.
        mCurrentBookModel = model;
        // When isIntoFlag is set, a successful model is swapped in place and the callback is not
        // called; a failure does nothing more.
        if (isIntoFlag) {
            if (success){
                // Keep the reader at the position it was showing
                ZLTextPosition oldPosition = mFBReaderApp.getCurrentSavePosition();
                mFBReaderApp.Model = mCurrentBookModel;
                mFBReaderApp.BookTextView.setModel(mCurrentBookModel.getTextModel());
                mModelProxy.parseTocTree(mCurrentBookModel);
                mFBReaderApp.BookTextView.gotoPosition(oldPosition);
            }
        }else {
            if (success) {
                openBookSuccess();
            } else {
                openBookFailed();
            }
        }
    }

    @Override
    protected void openBookSuccess() {
        mFBReaderApp.Model = mCurrentBookModel;
        mModelProxy.parseTocTree(mCurrentBookModel);
        if (mFirstOpen) {
            int chapterStartProgress = 0;
            // On the first open, the chapter start is looked up only when the source is 3;
            // otherwise the reported offset is 0.
            if (mSource == 3) {
                chapterStartProgress = getMapProgress(mCurrentChapterIndex, 0);
            }

            if (mBookLoadCallBack != null) {
                mBookLoadCallBack.openBookSuccess(2, mFirstOpen, chapterStartProgress);
            }
            // Cleared even when no callback is set, so every later load takes the branch that
            // always looks up the chapter start.
            mFirstOpen = false;
        } else {
            if (mBookLoadCallBack != null) {
                int chapterStartProgress = 0;
                chapterStartProgress = getMapProgress(mCurrentChapterIndex, 0);
                mBookLoadCallBack.openBookSuccess(2, mFirstOpen, chapterStartProgress);
            }
        }
    }

    @Override
    protected void openBookFailed() {
        if (mBookLoadCallBack != null) {
            // The success callback is called with 0 and a zero offset before the failure message
            // is sent.
            mBookLoadCallBack.openBookSuccess(0, mFirstOpen, 0);
            mBookLoadCallBack.openBookFail("\u6253\u5f00\u5931\u8d25");
        }
    }

    @Override
    public void reInitBookInformation(List<KMChapter> chapterCatalogCacheList) {
    }

    @Override
    protected int getMapProgress(int chapterIndex, int offset) {
        // get throws for an out-of-range index; the navigation callers check bounds before they
        // call this.
        String chapterName = mChapterCatalogCacheList.get(chapterIndex).getChapterName();
        int level = mChapterCatalogCacheList.get(chapterIndex).getChapterLevel();
        // If the window has no TOC list, the offset passed in is returned unchanged.
        List<FBReader.TocInfo> list = ((FBReader) mFBReaderApp.getWindow()).getTocInfoList();
        if (list != null) {
            for (FBReader.TocInfo temp : list) {
                // All three fields must match, so chapters that share a name and level are still
                // told apart by index. Example: chapter 3 whose TOC entry starts at 1200 returns
                // 1200.
                if (chapterName.equals(temp.chapterName) && level == temp.level && chapterIndex == temp.tocIndex) {
                    offset = temp.startIndex;
                    break;
                }
            }
        }
        return offset;
    }

    @Override
    public String getChapterPath(int tocIndex){
        // Prefer the full book file; free chapters otherwise use the free file
        File file = new File(PATH_PREFIX + ".epub/" + mDescrBook.getBookId() + "/" + "all" + ".epub");
        // If the full book file exists, it serves every chapter.
        if (file.exists()){
            return file.getPath();
        }
        // VIP chapters get the full file path even if that file does not exist.
        if (mChapterCatalogCacheList.get(tocIndex).isVipChapter()) {
            return file.getPath();
        }
        // Other chapters use the free file, and its existence is not checked: for book id 42 this
        // is PATH_PREFIX + ".epub/42/free.epub".
        file = new File(PATH_PREFIX + ".epub/" + mDescrBook.getBookId() + "/" + "free" + ".epub");
        return file.getPath();
    }

    @Override
    public void executeDownloadResult(BookChapterContent bookChapterContent, boolean isSuccess, int percent) {
    }

    @Override
    public BookModel getBookModelWithPageIndex(ZLViewEnums.PageIndex pageIndex) {
        // A single file uses only one book model
        return mCurrentBookModel;
    }

    @Override
    public boolean canScroll(ZLViewEnums.PageIndex index) {
        // The next chapter is checked by default; only PageIndex.previous checks the one before,
        // so every other value is treated as next.
        int targetIndex = mCurrentChapterIndex + 1;
        if (index == ZLViewEnums.PageIndex.previous) {
            targetIndex = mCurrentChapterIndex - 1;
        }
        if (targetIndex >= mChapterCatalogCacheList.size() || targetIndex < 0) {
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void onDataChanged(int tocIndex) {
        // The index is set even without a model; the descriptor and the reader model are refreshed
        // only when a model exists.
        mCurrentChapterIndex = tocIndex;
        if (mCurrentBookModel != null) {
            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 1));
            mFBReaderApp.Model = mCurrentBookModel;
        }
    }

    @Override
    public void deleteBook() {
        // Deletion is requested only when the book's folder exists; the result and any error both
        // go to empty handlers.
        File file = new File(PATH_PREFIX + ".epub/" + mDescrBook.getBookId());
        if (file.exists()) {
            mChapterProxyManager.deleteChapter(mDescrBook.getBookId(),mDescrBook.getBookType()).subscribe(aBoolean -> {

            }, throwable -> {
            });
        }
    }
}
