/*
 * Keeps a sliding window of three chapters (previous, current and next) over a chapter catalog,
 * each a BookModel with its catalog index, and moves that window as the reader turns pages or
 * jumps to a chapter. Chapter text is stored as one .txt file per chapter, at PATH_PREFIX + bookId
 * + "/" + chapterId + ".txt". Neighbour slots start as placeholder models. They are filled either
 * by executeLoad from disk or by download results, and onBookModelLoadFinishInThreadPool stamps
 * each finished model's load status and puts it into the slot whose index still matches. The open
 * paths branch on that load status to choose between a base-class reload, a display of the ready
 * model, or reopening the whole book. Outcomes go to mBookLoadCallBack.
 */
package com.dalsavel.reader.reader.book.bookmodel;

import com.dalsavel.reader.a.ReaderErrorCodes;
import com.dalsavel.reader.a.a.MonitorHelper;
import com.dalsavel.reader.reader.util.BookModelUtils;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.model.CachedCharStorage;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

public abstract class TxtBookModelPresenter extends BaseBookModelPresenter {
    private final String PATH_PREFIX = StoragePaths.DownloadPaths.CHAPTER_DIR;
    private static final String TAG = "TxtBookModelPresenter";

    /**
     * Moves the window back one chapter: the old current model becomes next, the old previous
     * becomes current, and a new placeholder previous is built below it. It is synchronized
     * because onBookModelLoadFinishInThreadPool reassigns the same slot fields.
     */
    @Override
    public synchronized void executeOpenPreviousChapter(int textPosition) {
        // Order matters here: current is saved into the next slot before the previous model
        // overwrites it, and each index moves together with its model.
        mNextBookModel = (BookModel) mCurrentBookModel.clone();
        mNextChapterIndex = mCurrentChapterIndex;
        mCurrentBookModel = (BookModel) mPreviousBookModel.clone();
        mCurrentChapterIndex = mPreChapterIndex;
        // createPreviousBookModel derives its index from mCurrentChapterIndex, so it must run
        // after that index is updated.
        createPreviousBookModel();

        // Status 3 is what the failure paths in this class write. A failed chapter gets a fresh
        // status-0 model and is reopened through the base target-chapter path.
        if(mCurrentBookModel.getDescrBook().getLoadStatus() == 3) {
            mCurrentBookModel = BookModel.createModel(null);
            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 0));
            super.executeOpenTargetChapter(mCurrentChapterIndex, textPosition);
        } else if(mCurrentBookModel.getDescrBook().getLoadStatus() == 4 || mCurrentBookModel.getDescrBook().isChapterUpdate()) {
            super.executeOpenTargetChapter(mCurrentChapterIndex, textPosition);
        } else {
            // The model counts as loaded. If its backing character file is gone or empty, the
            // whole book is reopened at that chapter id and a monitor event tagged
            // previous_chapter is reported.
            if (requestReload()) {
                executeReOpenBook(mCurrentBookModel.getDescrBook().getChapterId());
                HashMap<String, Object> map = new HashMap<>(1);
                map.put("event", "previous_chapter");
                MonitorHelper.report(5,100105,map);
            } else {
                super.executeOpenPreviousChapter(textPosition);
            }
        }
    }

    /**
     * Mirror of executeOpenPreviousChapter going forward: current becomes previous, next becomes
     * current, and a new placeholder next is built at current + 1, clamped to the last catalog
     * index.
     */
    @Override
    public synchronized void executeOpenNextChapter(int textPosition) {
        mPreviousBookModel = (BookModel) mCurrentBookModel.clone();
        mPreChapterIndex = mCurrentChapterIndex;
        mCurrentChapterIndex = mNextChapterIndex;
        mCurrentBookModel = (BookModel) mNextBookModel.clone();
        createNextBookModel();
        if(mCurrentBookModel.getDescrBook().getLoadStatus() == 3) {
            mCurrentBookModel = BookModel.createModel(null);
            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 0));
            super.executeOpenTargetChapter(mCurrentChapterIndex, textPosition);
        } else if(mCurrentBookModel.getDescrBook().getLoadStatus() == 4 || mCurrentBookModel.getDescrBook().isChapterUpdate()) {
            super.executeOpenTargetChapter(mCurrentChapterIndex, textPosition);
        } else {
            if (requestReload()) {
                executeReOpenBook(mCurrentBookModel.getDescrBook().getChapterId());
                HashMap<String, Object> map = new HashMap<>(1);
                map.put("event", "next_chapter");
                MonitorHelper.report(5,100106,map);
            } else {
                // As in the same-index branch of executeOpenTargetChapter, a ready model is passed
                // to the base executeOpenPreviousChapter.
                super.executeOpenPreviousChapter(textPosition);
            }
        }
    }

    /**
     * Chooses a route by where i sits in the window. With window 4/5/6, i=5 redisplays the current
     * model, i=4 or i=6 shifts the window, and i=9 rebuilds all slots as 8/9/10 with placeholders.
     * When the current index is 0, the previous index is also 0, so i=0 takes the first branch.
     */
    @Override
    public void executeOpenTargetChapter(int i, int textPosition) {
        if (i == mCurrentChapterIndex) {
            if (mCurrentBookModel != null) {
                super.executeOpenPreviousChapter(textPosition);
            }
        } else if (i == mPreChapterIndex) {
            executeOpenPreviousChapter(textPosition);
        } else if (i == mNextChapterIndex) {
            executeOpenNextChapter(textPosition);
        } else {
            // The index is set first because both create methods below derive their indices from
            // it.
            mCurrentChapterIndex = i;
            mCurrentBookModel = BookModel.createModel(null);
            mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 0));
            createNextBookModel();
            createPreviousBookModel();
            super.executeOpenTargetChapter(mCurrentChapterIndex, textPosition);
        }
    }

    @Override
    public void initBookInformation(List<KMChapter> kmChapters, DescrBookWithBookModel descrBook, int source) {
        super.initBookInformation(kmChapters, descrBook, source);
        //如果锚点不存在，取首位封面章节
        if (mCurrentChapterIndex == -1) {
            mDescrBook.setChapterId("COVER");//默认跳转首位章节
            // getChapterIndexFromCatalogList turns the "COVER" id into its catalog position.
            mCurrentChapterIndex = getChapterIndexFromCatalogList(mDescrBook.getChapterId());
        }
        // Current and both neighbours start at placeholder status 4, so the first open goes
        // through loading.
        mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 4));
        createNextBookModel();
        createPreviousBookModel();
    }

    /**
     * Matches the downloaded chapter id against the three slots in the order current, previous,
     * next. Results for chapters no longer in the window are dropped, and only a slot still at
     * status 0 reacts to a success.
     */
    @Override
    public void executeDownloadResult(BookChapterContent bookChapterContent, boolean isSuccess, int errCode) {
        String chapterId = bookChapterContent.getChapterId();
        BookModel bookModel = null;
        if (mCurrentBookModel.getDescrBook().getChapterId().equals(chapterId)) {
            bookModel = mCurrentBookModel;
        } else if (mPreviousBookModel.getDescrBook().getChapterId().equals(chapterId)) {
            bookModel = mPreviousBookModel;
        } else if (mNextBookModel.getDescrBook().getChapterId().equals(chapterId)) {
            bookModel = mNextBookModel;
        }
        if (bookModel == null) {
            return;
        }
        DescrBookWithBookModel descrBookWithBookModel = bookModel.getDescrBook();
        int chapterIndex = descrBookWithBookModel.getChapterIndex();
        if (isSuccess) {
            if (descrBookWithBookModel.getLoadStatus() == 0) {
                // Without pre content, the chapter file is loaded from disk if present; otherwise
                // the slot is marked status 4. With pre content, the slot takes status 2 and keeps
                // that content. preLoadChapter rebuilds slots at either status.
                if (bookChapterContent.getChapterPreContent() == null) {
                    //判断文件是否下载
                    if (isFileDownload(chapterIndex)) {
                        executeLoad(chapterIndex, getChapterPath(chapterIndex), true);
                    } else {
                        bookModel.setDescrBook(buildDescrBook(null, chapterIndex, 4));
                        if (chapterIndex == mCurrentChapterIndex && mBookLoadCallBack != null) {
                            mBookLoadCallBack.onBookLoadSuccess(chapterIndex);
                        }
                    }
                } else {
                    bookModel.setDescrBook(buildDescrBook(bookChapterContent.getChapterPreContent(), chapterIndex, 2));
                    if (chapterIndex == mCurrentChapterIndex && mBookLoadCallBack != null) {
                        mBookLoadCallBack.onBookLoadSuccess(chapterIndex);
                    }
                }
            }
        } else {
            // The error text is the mapped message followed by the code in brackets, e.g. message
            // + "[42]". The callback fires only when this is the current chapter.
            DescrBookWithBookModel temp = buildDescrBook(null, chapterIndex, 3);
            temp.setErrorCode(ReaderErrorCodes.ERROR_MESSAGES.get(errCode) + "[" + errCode + "]");
            temp.setErrorInt(errCode);
            bookModel.setDescrBook(temp);
            if (chapterIndex == mCurrentChapterIndex && mBookLoadCallBack != null) {
                mBookLoadCallBack.onBookLoadFail(chapterIndex);
            }
        }
    }

    /**
     * Returns null when the requested slot is unset or the page index is none of current, next or
     * previous.
     */
    @Override
    public BookModel getBookModelWithPageIndex(ZLViewEnums.PageIndex pageIndex) {
        if (pageIndex == ZLViewEnums.PageIndex.current && mCurrentBookModel != null) {
            return mCurrentBookModel;
        } else if (pageIndex == ZLViewEnums.PageIndex.next && mNextBookModel != null) {
            return mNextBookModel;
        } else if (pageIndex == ZLViewEnums.PageIndex.previous && mPreviousBookModel != null) {
            return mPreviousBookModel;
        } else {
            return null;
        }
    }

    /**
     * source is a chapter index. If it names an adjacent chapter, the window shifts as in the open
     * methods, and any other value is ignored. Mode 1 is reported after a placeholder, updated or
     * failed current model is replaced by a fresh status-0 model. Mode 3 is reported when the
     * current model is already usable.
     */
    @Override
    public void onDataChanged(int source) {
        if (source == mPreChapterIndex || source == mNextChapterIndex) {
            if (source == mPreChapterIndex) {
                mNextBookModel = (BookModel) mCurrentBookModel.clone();
                mNextChapterIndex = mCurrentChapterIndex;
                mCurrentBookModel = (BookModel) mPreviousBookModel.clone();
                mCurrentChapterIndex = mPreChapterIndex;
                createPreviousBookModel();
            } else {
                mPreviousBookModel = (BookModel) mCurrentBookModel.clone();
                mPreChapterIndex = mCurrentChapterIndex;
                mCurrentBookModel = (BookModel) mNextBookModel.clone();
                mCurrentChapterIndex = mNextChapterIndex;
                createNextBookModel();
            }
            if (mBookLoadCallBack != null) {
                if (mCurrentBookModel.getDescrBook().getLoadStatus() == 4 || mCurrentBookModel.getDescrBook().isChapterUpdate()) {
                    mCurrentBookModel = BookModel.createModel(null);
                    mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 0));
                    mBookLoadCallBack.openBookSuccess(1, mFirstOpen, 0);
                } else if (mCurrentBookModel.getDescrBook().getLoadStatus() == 3) {
                    mCurrentBookModel = BookModel.createModel(null);
                    mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 0));
                    mBookLoadCallBack.openBookSuccess(1, mFirstOpen, 0);
                } else {
                    mBookLoadCallBack.openBookSuccess(3, mFirstOpen, 0);
                }
            }
        }
    }

    /**
     * Rebuilds a neighbour slot when it is missing, belongs to another index, is at status 2 or 4,
     * or is flagged as updated. Files already on disk are loaded at once. If either neighbour's
     * file is absent, the proxy is asked to download missing chapters around the current one.
     */
    @Override
    protected void preLoadChapter() {
        LogUtil.debug(TAG, "preLoadChapter");
        boolean needDownload1 = false;
        boolean needDownload2 = false;
        // Index 0 is reached when the current index is 0 or 1. Its slot is marked status 1
        // directly and nothing is loaded for it.
        if (mPreChapterIndex == 0) {
            mPreviousBookModel = BookModel.createModel(null);
            mPreviousBookModel.setDescrBook(buildDescrBook(null, mPreChapterIndex, 1));
        } else if (mPreviousBookModel == null || mPreviousBookModel.getDescrBook().getChapterIndex() != mPreChapterIndex || mPreviousBookModel.getDescrBook().getLoadStatus() == 2 || mPreviousBookModel.getDescrBook().getLoadStatus() == 4 || mPreviousBookModel.getDescrBook().isChapterUpdate()) {
            // An update flag on the discarded previous model is passed to the proxy before the
            // model is replaced.
            if (mPreviousBookModel.getDescrBook().isChapterUpdate() && mModelProxy != null) {
                mModelProxy.findChapterUpdateOnPreload();
            }
            mPreviousBookModel = BookModel.createModel(null);
            mPreviousBookModel.setDescrBook(buildDescrBook(null, mPreChapterIndex, 0));
            needDownload1 = !isFileDownload(mPreChapterIndex);
            if (!needDownload1) {
                executeLoad(mPreChapterIndex, getChapterPath(mPreChapterIndex), true);
            }
        }
        if (mNextBookModel == null || mNextBookModel.getDescrBook().getChapterIndex() != mNextChapterIndex || mNextBookModel.getDescrBook().getLoadStatus() == 2 || mNextBookModel.getDescrBook().getLoadStatus() == 4 || mNextBookModel.getDescrBook().isChapterUpdate()) {
            mNextBookModel = BookModel.createModel(null);
            mNextBookModel.setDescrBook(buildDescrBook(null, mNextChapterIndex, 0));
            needDownload2 = !isFileDownload(mNextChapterIndex);
            if (!needDownload2) {
                executeLoad(mNextChapterIndex, getChapterPath(mNextChapterIndex), true);
            }
        }
        if (needDownload1 || needDownload2) {
            // The current chapter's id is the anchor that tells the proxy which chapters to fetch.
            mModelProxy.preDownloadNoExistsChapters(mChapterCatalogCacheList.get(mCurrentChapterIndex).getChapterId());
        }
    }

    @Override
    protected String getBookPathWithContent(BookChapterContent bookChapterContent) {
        // A null content maps to the path of the chapter at catalog index 0.
        return bookChapterContent != null ? getChapterPath(bookChapterContent.getChapterId()) : getChapterPath(0);
    }

    @Override
    protected Book createBookWithPath(String path) {
        // Returns null for a null path, for any path containing "COVER", for a path not found in
        // the collection, and for a book whose file no longer exists.
        Book book = null;
        if (path != null && !path.contains("COVER")) {
            Book b = BookModelUtils.findBook(mFBReaderApp.Collection, ZLFile.createFileByPath(path));
            if (b != null && ZLFile.createFileByPath(b.getPath()).exists()) {
                book = b;
            }
        }
        return book;
    }

    @Override
    protected synchronized void onBookModelLoadFinishInThreadPool(BookModel bookModel, int index, boolean isSuccess, int failCode, boolean needRefreshUI) {
        // Indices outside the catalog are ignored entirely. A success stamps status 1, and a
        // failure stamps status 3 with the bracketed error text.
        if (index >= 0 && index < mChapterCatalogCacheList.size()) {
            if (isSuccess) {
                bookModel.setDescrBook(buildDescrBook(null, index, 1));
            } else {
                DescrBookWithBookModel temp = buildDescrBook(null, index, 3);
                temp.setErrorCode(ReaderErrorCodes.ERROR_MESSAGES.get(failCode) + "[" + failCode + "]");
                temp.setErrorInt(failCode);
                bookModel.setDescrBook(temp);
            }

            // At the catalog edges clamping can make the current index equal a neighbour index, so
            // the same model may fill both a neighbour slot and the current slot.
            if (index == mPreChapterIndex) {
                mPreviousBookModel = bookModel;
            } else if (index == mNextChapterIndex) {
                mNextBookModel = bookModel;
            }
            if (index == mCurrentChapterIndex) {
                // A current model already at status 1 is never overwritten, so a late second
                // completion cannot replace a displayed chapter. needRefreshUI picks between the
                // per-chapter callbacks and openBookSuccess/openBookFailed.
                if (mCurrentBookModel.getDescrBook().getLoadStatus() != 1) {
                    mCurrentBookModel = bookModel;
                    if (mBookLoadCallBack != null) {
                        if (isSuccess) {
                            if (needRefreshUI) {
                                mBookLoadCallBack.onBookLoadSuccess(index);
                            } else {
                                openBookSuccess();
                            }
                        } else {
                            if (needRefreshUI) {
                                mBookLoadCallBack.onBookLoadFail(index);
                            } else {
                                openBookFailed();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void deleteBook() {

    }

    @Override
    public String getChapterPath(int index) {
        // Indexes the catalog with List.get, so an out-of-range index throws. With bookId "B" and
        // chapter id "C", the result is PATH_PREFIX + "B/C.txt".
        return new StringBuilder(PATH_PREFIX).append(mDescrBook.getBookId()).append("/").append(mChapterCatalogCacheList.get(index).getChapterId()).append(".txt").toString();
    }

    @Override
    protected void openBookSuccess() {
        // The first open reports mode 2 with progress 0 and clears mFirstOpen. Later opens pass
        // the progress that getMapProgress returns for the current chapter.
        if (mFirstOpen) {
            if (mBookLoadCallBack != null) {
                mBookLoadCallBack.openBookSuccess(2, mFirstOpen, 0);
            }
            mFirstOpen = false;
        } else {// 上下章
            if (mBookLoadCallBack != null) {
                int total = getMapProgress(mCurrentChapterIndex, 0);
                mBookLoadCallBack.openBookSuccess(2, mFirstOpen, total);
            }
        }
    }

    @Override
    protected void openBookFailed() {
        if (mFirstOpen) {
            // 如果书籍不在书架中，chapterid的位置会被纠正到首章
            if (mSource == 1 && !mModelProxy.isBookInShelf()){
                mNextBookModel = (BookModel) mCurrentBookModel.clone();
                mNextChapterIndex = mCurrentChapterIndex;
                mCurrentChapterIndex = 0;
                mCurrentBookModel = BookModel.createModel(null);
                mCurrentBookModel.setDescrBook(buildDescrBook(null, mCurrentChapterIndex, 1));
                createPreviousBookModel();
            }
            if (mBookLoadCallBack != null) {
                // Mode 0 is reported before the failure message, on both the first-open path and
                // later opens.
                mBookLoadCallBack.openBookSuccess(0, mFirstOpen, 0);
                mBookLoadCallBack.openBookFail("打开章节失败");
            }
            mFirstOpen = false;
        } else {// 上下章失败
            if (mBookLoadCallBack != null) {
                int total = getMapProgress(mCurrentChapterIndex, 0);
                mBookLoadCallBack.openBookSuccess(0, mFirstOpen, total);
                mBookLoadCallBack.openBookFail("打开章节失败");
            }
        }
    }

    @Override
    protected boolean pathTransform() {
        return true;
    }

    private String getChapterPath(String chapterId) {
        return new StringBuilder(PATH_PREFIX).append(mDescrBook.getBookId()).append("/").append(chapterId).append(".txt").toString();
    }

    /**
     * 重置preBookModel，当目录数据更新后需要调用
     */
    protected void resetPreloadBookModel() {
        createPreviousBookModel();
        createNextBookModel();
    }

    private void createPreviousBookModel() {
        // Clamped at 0, so a current index of 0 gives a previous index of 0. The slot is only a
        // status-4 placeholder, and nothing is loaded here.
        mPreChapterIndex = Math.max(mCurrentChapterIndex - 1, 0);
        mPreviousBookModel = BookModel.createModel(null);
        mPreviousBookModel.setDescrBook(buildDescrBook(null, mPreChapterIndex, 4));
    }

    private void createNextBookModel() {
        // Clamped to the last catalog index, so the last chapter's next slot points to itself. An
        // empty catalog gives -1.
        mNextChapterIndex = Math.min(mCurrentChapterIndex + 1, mChapterCatalogCacheList.size() - 1);
        mNextBookModel = BookModel.createModel(null);
        mNextBookModel.setDescrBook(buildDescrBook(null, mNextChapterIndex, 4));
    }

    /**
     * Returns false for a model that has not loaded or is the cover. Returns true when the text
     * model or its char storage is missing, or when the first storage file is absent or empty. Any
     * exception while checking the file also counts as needing a reload.
     */
    private boolean requestReload() {
        DescrBookWithBookModel bookModel = mCurrentBookModel.getDescrBook();
        if (!bookModel.loadSuccess() || bookModel.isCover()) {
            return false;
        }
        ZLTextModel textModel = mCurrentBookModel.getTextModel();
        if (textModel == null){
            return true;
        }
        CachedCharStorage cachedCharStorage = textModel.getCachedCharStorage();
        if (cachedCharStorage == null ){
            return true;
        }
        String fileName = cachedCharStorage.fileName(0);
        try {
            File file = new File(fileName);
            if (file == null || !file.exists()) {
                return true;
            }
            return file.length() <= 0;
        } catch (Exception e){
            return true;
        }
    }
}
