/*
 * Presents a local file that the catalog treats as a single chapter with the id "CONTENT", whose
 * path comes from the book descriptor. getBookPathWithContent yields a path only for that chapter
 * id, and createBookWithPath turns it into a Book from the reader's collection, dropping one whose
 * file is gone. After a background load, the model gets a rebuilt descriptor and the callback is
 * told of success or failure. Next-chapter moves take the prepared next model and index. The
 * previous-chapter, download, delete, data-change and catalog re-init hooks are empty, and
 * scrolling is never refused.
 */
package com.dalsavel.reader.reader.book.bookmodel;

import android.text.TextUtils;

import com.dalsavel.reader.a.ReaderErrorCodes;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.util.BookModelUtils;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;

import java.util.List;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;

public class LocalBookModelPresenter extends BaseBookModelPresenter {
    private final String TAG = "LocalBookModelPresenter";

    @Override
    protected String getBookPathWithContent(BookChapterContent bookChapterContent) {
        // Checking for null first means a missing id returns null rather than throwing; any id
        // other than "CONTENT" also returns null.
        if (bookChapterContent.getChapterId() != null && bookChapterContent.getChapterId().equals("CONTENT")){
            return bookChapterContent.getBookPath();
        } else {
            return null;
        }
    }

    @Override
    protected Book createBookWithPath(String bookPath) {
        Book book = null;
        // A null or empty path returns null without a collection lookup; a found book whose file
        // no longer exists is also returned as null.
        if (!TextUtils.isEmpty(bookPath)) {
            Book temp = BookModelUtils.findBook(mFBReaderApp.Collection, ZLFile.createFileByPath(bookPath));
            book =  temp != null && !ZLFile.createFileByPath(temp.getPath()).exists() ? null : temp;
        }
        return book;
    }

    @Override
    public void initBookInformation(List<KMChapter> cacheList, DescrBookWithBookModel descrBook, int source) {
        super.initBookInformation(cacheList, descrBook,source);
        // No current chapter yet: a local book is a single "CONTENT" chapter
        if (mCurrentChapterIndex == -1){
            mDescrBook.setChapterId("CONTENT");
            // The current index becomes the position of the "CONTENT" entry in the catalog list.
            mCurrentChapterIndex = getChapterIndexFromCatalogList(mDescrBook.getChapterId());
        }
        mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 4));
    }

    @Override
    protected synchronized void onBookModelLoadFinishInThreadPool(BookModel model, int targetChapterIndex, boolean success, int errorCode, boolean isIntoFlag) {
        if (success) {
            model.setDescrBook(buildDescrBook(null, targetChapterIndex, 1));
        } else {
            DescrBookWithBookModel descrBookWithBookModel = buildDescrBook(null, targetChapterIndex, 3);
            descrBookWithBookModel.setErrorCode(ReaderErrorCodes.ERROR_MESSAGES.get(errorCode) + "[" + errorCode + "]");
            model.setDescrBook(descrBookWithBookModel);
        }
        mCurrentBookModel = model;
        // Unlike the epub presenter, isIntoFlag is ignored, and the callback is always told the
        // outcome.
        if (success) {
            openBookSuccess();
        } else {
            openBookFailed();
        }
    }

    @Override
    protected void openBookSuccess() {
        if (mFirstOpen) {
            if (mBookLoadCallBack != null) {
                // The first open reports a zero offset without any TOC lookup.
                mBookLoadCallBack.openBookSuccess(2, mFirstOpen, 0);
            }
            mFirstOpen = false;
        } else {
            if (mBookLoadCallBack != null) {
                int chapterStartProgress = 0;
                // Later opens ask getMapProgress for the start of the current chapter.
                chapterStartProgress = getMapProgress(mCurrentChapterIndex, 0);
                mBookLoadCallBack.openBookSuccess(2, mFirstOpen, chapterStartProgress);
            }
        }
    }

    @Override
    protected void openBookFailed() {
        if (mBookLoadCallBack != null) {
            int chapterStartProgress = 0;
            chapterStartProgress = getMapProgress(mCurrentChapterIndex, 0);
            mBookLoadCallBack.openBookSuccess(0, mFirstOpen, chapterStartProgress);
            mBookLoadCallBack.openBookFail("\u6253\u5f00\u5931\u8d25");
        }
    }

    @Override
    public void reInitBookInformation(List<KMChapter> chapterCatalogCacheList) {

    }

    @Override
    public String getChapterPath(int tocIndex) {
        return mDescrBook.getBookPath();
    }

    @Override
    public void executeReOpenBook(String chapterId) {
        // Reopens only when the requested id matches the current model's descriptor; a null
        // chapter id on that descriptor would throw here.
        if (mCurrentBookModel.getDescrBook().getChapterId().equals(chapterId)){
            mCurrentBookModel.setDescrBook(buildDescrBook(null,mCurrentChapterIndex,0));
            if (mBookLoadCallBack != null){
                mBookLoadCallBack.openBookSuccess(1, mFirstOpen, 0);
            }
        }
    }

    @Override
    public void executeOpenPreviousChapter(int offset) {

    }

    @Override
    public synchronized void executeOpenNextChapter(int offset) {
        // Uses the index and model prepared as the next chapter; the current model becomes a clone
        // of the next model before the base call.
        mCurrentChapterIndex = mNextChapterIndex;
        mCurrentBookModel = (BookModel)mNextBookModel.clone();
        super.executeOpenNextChapter(offset);
    }

    @Override
    public void executeOpenTargetChapter(int index,int offset) {
        // The current index is reopened through the base previous-chapter path, the prepared next
        // index goes through executeOpenNextChapter, and any other index is ignored.
        if (index == mCurrentChapterIndex){
            super.executeOpenPreviousChapter(offset);
        } else if (index == mNextChapterIndex){
            executeOpenNextChapter(offset);
        }
    }

    @Override
    public void executeDownloadResult(BookChapterContent bookChapterContent, boolean isSuccess, int percent) {

    }

    @Override
    protected void preLoadChapter() {
        LogUtil.debug(TAG, "preLoadChapter");
    }

    @Override
    public BookModel getBookModelWithPageIndex(ZLViewEnums.PageIndex pageIndex) {
        return mCurrentBookModel;
    }

    @Override
    public boolean canScroll(ZLViewEnums.PageIndex index) {
        return true;
    }

    @Override
    public void onDataChanged(int tocIndex) {

    }

    @Override
    public void deleteBook() {

    }
}
