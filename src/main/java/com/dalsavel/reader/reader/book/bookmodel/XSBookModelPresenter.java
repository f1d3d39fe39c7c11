/*
 * Adapts the text-chapter presenter so that chapter index 0 is never intercepted, scrolling is
 * always allowed, and the current chapter is re-anchored after the catalog list is replaced.
 * Re-anchoring looks up the current chapter id in the new list or, failing that, picks the nearest
 * chapter by sort order and flags a chapter update. It then rebuilds the current descriptor,
 * pushes it into the reader model and text view, rebuilds both neighbour slots, and reports an
 * open mode to the callback.
 */
package com.dalsavel.reader.reader.book.bookmodel;

import com.dalsavel.reader.a.ReaderErrorCodes;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;

import java.util.List;

import org.geometerplus.zlibrary.core.view.ZLViewEnums;

public class XSBookModelPresenter extends TxtBookModelPresenter {
    private static final String TAG = "XSBookModelPresenter";

    @Override
    public boolean executeOnIntercept(KMBook kmBook) {
        // Index 0 is treated as the cover, and the base check runs only for later chapters.
        if (mCurrentChapterIndex == 0) {
            // 封面
            return false;
        }
        return super.executeOnIntercept(kmBook);
    }

    @Override
    public boolean canScroll(ZLViewEnums.PageIndex index) {
        return true;
    }

    /**
     * Replaces the catalog first, because the lookup, the file check and resetPreloadBookModel all
     * read the new list.
     */
    @Override
    public void reInitBookInformation(List<KMChapter> list) {
        mChapterCatalogCacheList = list;
        DescrBookWithBookModel descrBook = mCurrentBookModel.getDescrBook();
        //新目录中心赛选是否包含当前阅读章节
        boolean chapterIdExist = false;
        //查找目录中是否包含当前章节
        int size = mChapterCatalogCacheList.size();
        for (int i = 0; i < size; i++) {
            if (descrBook.getChapterId().equals(mChapterCatalogCacheList.get(i).getChapterId())) {
                chapterIdExist = true;
                mCurrentChapterIndex = i;
                break;
            }
        }
        boolean chapterUpdate = false;
        if (chapterIdExist) {
            // A chapter whose id still exists counts as updated only when its file is not yet
            // downloaded.
            chapterUpdate = !isFileDownload(mCurrentChapterIndex);
        } else {
            int chapterSort = descrBook.getChapterSort();
            //找到最接近的一章：排序不小于当前章的第一章，没有则最后一章
            mCurrentChapterIndex = size - 1;
            for (int i = 1; i < size; i++) {
                if (mChapterCatalogCacheList.get(i).getChapterSort() >= chapterSort) {
                    mCurrentChapterIndex = i;
                    break;
                }
            }
            //通知目录刷新
            if (mModelProxy != null) {
                mModelProxy.chapterUpdate();
            }
            chapterUpdate = true;
        }
        LogUtil.debug(TAG, "chapterIdExist:" + chapterIdExist + ", mCurrentChapterIndex:" + mCurrentChapterIndex);
        //通用描述信息
        BookChapterContent.ChapterPreContent originChapterPerContent = descrBook.getChapterPreContent();
        BookChapterContent.ChapterPreContent chapterPreContent = null;
        if (originChapterPerContent != null) {
            // The pre content is copied field by field, with null passed as the fifth constructor
            // argument.
            chapterPreContent = new BookChapterContent.ChapterPreContent(originChapterPerContent.getStatus(), originChapterPerContent.getOriginPrice(), originChapterPerContent.getPrice(), originChapterPerContent.getCurrency(), null, originChapterPerContent.getPromotionDesc(), originChapterPerContent.getPreContent(),
                    originChapterPerContent.getBatchConfig());
        }
        DescrBookWithBookModel temp = buildDescrBook(chapterPreContent, mCurrentChapterIndex, descrBook.getLoadStatus());
        // Error 900001 on the old descriptor becomes 900002 with status 3 on the new one.
        if (descrBook.getErrorInt() == 900001) {
            temp.setErrorInt(900002);
            temp.setErrorCode(ReaderErrorCodes.ERROR_MESSAGES.get(900002) + "[900002]");
            temp.setLoadStatus(3);
        }
        temp.setChapterName(descrBook.getChapterName());
        //更新chapterUpdate
        if (chapterUpdate) {
            temp.setChapterUpdate(true);
        }
        mCurrentBookModel.setDescrBook(temp);
        if (mFBReaderApp != null && mFBReaderApp.Model != null) {
            DescrBookWithBookModel oldTemp = mFBReaderApp.Model.getDescrBook();
            //在调用BookTextView.chapterUpdate之前，要及时更新mFBReaderApp.Model中的描述符
            mFBReaderApp.Model.setDescrBook(temp);
            mFBReaderApp.BookTextView.chapterUpdate(descrBook, temp);
            //更新上下章内容
            resetPreloadBookModel();
            if (mBookLoadCallBack != null) {
                // When the proxy asks for validation, a toast is shown. If the chapter id was not
                // found, mode 1 is reported and the method stops.
                if(mModelProxy.shouldValidate()){
                    if (mModelProxy != null) {
                        mModelProxy.onToastMessage("章节内容更新，请重试");
                    }
                    if (!chapterIdExist){
                        mBookLoadCallBack.openBookSuccess(1, mFirstOpen, 0);
                        return;
                    }
                }
                // Otherwise the reported mode is 1 if the old model had requested a chapter check,
                // 0 if the old error was 900001, and 3 in every other case.
                if (oldTemp != null && oldTemp.isRequestCheckChapter()) {
                    mBookLoadCallBack.openBookSuccess(1, mFirstOpen, 0);
                } else {
                    if (descrBook.getErrorInt() == 900001) {
                        mBookLoadCallBack.openBookSuccess(0, mFirstOpen, 0);
                    } else {
                        mBookLoadCallBack.openBookSuccess(3, mFirstOpen, 0);
                    }
                }
            }

        }
    }
}
