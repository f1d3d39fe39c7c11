/*
 * Fetches chapter text from the server, writes each chapter to a text file under the book's
 * download directory, and reports each chapter to an ITaskCallBack, passing a numeric code on
 * failure. preDownloadFreeChapters picks between two paths: single-chapter requests through
 * downloadChapter when the current chapter is a free boundary chapter, or one batch preload
 * request for a comma-separated list of ids. Both paths add their subscriptions to the inherited
 * mDisposable and index into the inherited mChapterCatalogCacheList, so the catalog must be loaded
 * before they run. getBaseBookPath resolves an epub path for books of type "3" and otherwise
 * defers to the parent. Catalog checking and recent-reading refresh do nothing here.
 */
package com.dalsavel.reader.reader.book;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.google.gson.JsonSyntaxException;
import com.km.util.file.FileUtils;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.model.entity.PreloadChapterContentEntity;
import com.dalsavel.reader.reader.model.response.ChapterContentResponse;
import com.dalsavel.reader.reader.model.response.PreloadChapterContentResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class TSBookWithChapter extends KMBookWithChapter {
    private static final String TAG = "TSBookWithChapter";

    /**
     * Only the book is set here; the catalog cache, API connections and disposables are inherited.
     */
    public TSBookWithChapter(KMBook baseBook) {
        this.mBaseBook = baseBook;
    }

    /**
     * Left empty, so no catalog check starts for this book kind and the given callback is not
     * called from this class.
     */
    @Override
    protected void checkChapterCatalog(BookActionInterface.GetBookNewChapterCatalogTaskCallBack catalogTaskCallBack) {

    }

    @Override
    protected void cancelCheckChapterCatalog() {

    }

    @Override
    protected void refreshRecentReading() {
    }

    @Override
    public synchronized void preDownLoadNoExistsChapters(String bookId, ITaskCallBack<BookChapterContent> getBookTaskCallBack) {
        // All the work is in the parent; synchronized makes calls on one instance run one at a
        // time.
        super.preDownLoadNoExistsChapters(bookId, getBookTaskCallBack);

    }

    /**
     * The request carries only the id and chapterId params, so autoBuy does not reach the server
     * from this method. Every outcome ends in exactly one onTaskSuccess or onTaskFail call, each
     * with a BookChapterContent whose content is null.
     */
    @Override
    protected void downloadChapter(final String bookId, final String chapterId, int autoBuy, @NonNull final ITaskCallBack<BookChapterContent> getBookTaskCallBack) {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", bookId);
        params.put("chapterId", chapterId);
        mDisposable.add(mApiConnect.request(mFBReaderApiConnect.getApiService().loadChapterContent(params))
        .subscribe(new ResponseConsumer<ChapterContentResponse>() {
            @Override
            public void onSuccess(final ChapterContentResponse chapterContentResponse) {
                // A null response, data or content is reported as 200109 against the chapterId the
                // caller asked for.
                if (chapterContentResponse != null && chapterContentResponse.getData() != null && chapterContentResponse.getData().getContent() != null) {
                    String content = chapterContentResponse.getData().getContent();
                    // The file name and the reported id come from the server's id, not from the
                    // requested chapterId, so the callback sees whatever id the server returned.
                    String serverChapterId = (chapterContentResponse.getData().getId());
                    if (!TextUtils.isEmpty(content)) {
                        if (!TextUtils.isEmpty(content)) {
                            // The file is written only when the content is neither "" nor
                            // "<p></p>"; a FAILED write gives 200110. A body of exactly "<p></p>"
                            // skips the write and still reaches onTaskSuccess, with no file on
                            // disk.
                            if (!TextUtils.isEmpty(content) && !content.equals("") && !content.equals("<p></p>")
                                    && FileUtils.writeTextFile(StoragePaths.DownloadPaths.BOOK_DIR + bookId + "/", serverChapterId + ".txt", content) == FileUtils.OperationResult.FAILED) {
                                BookChapterContent chapterContent = new BookChapterContent(bookId, serverChapterId, null);
                                getBookTaskCallBack.onTaskFail(chapterContent, 200110);
                            } else {
                                BookChapterContent chapterContent = new BookChapterContent(bookId, serverChapterId, null);
                                getBookTaskCallBack.onTaskSuccess(chapterContent);
                            }
                        } else {
                            BookChapterContent chapterContent = new BookChapterContent(bookId, serverChapterId, null);
                            getBookTaskCallBack.onTaskFail(chapterContent, 200111);
                        }
                    } else {
                        BookChapterContent chapterContent = new BookChapterContent(bookId, serverChapterId, null);
                        getBookTaskCallBack.onTaskFail(chapterContent, 200109);
                    }
                } else {
                    BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                    getBookTaskCallBack.onTaskFail(chapterContent, 200109);
                }

            }

            // Any error response maps to 200109, whatever error the body holds.
            @Override
            public void onErrors(ChapterContentResponse chapterContentResponse) {
                BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                int errorCode = 200109;
                getBookTaskCallBack.onTaskFail(chapterContent, errorCode);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Starts at 200000 and narrows by type: org.json JSONException gives 200117 and
                // Gson's JsonSyntaxException gives 200124. Other throwables, or null, keep 200000.
                int errorCode = 200000;
                BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                if (throwable != null) {
                    if (throwable instanceof JSONException) {
                        errorCode = 200117;
                    } else if (throwable instanceof JsonSyntaxException) {
                        errorCode = 200124;
                    }
                }
                getBookTaskCallBack.onTaskFail(chapterContent, errorCode);
            }
        }));
    }

    /**
     * chapterIndex must be a valid index into mChapterCatalogCacheList, because get runs before
     * any check. A VIP chapter at that index makes the whole method do nothing.
     */
    @Override
    protected void preDownloadFreeChapters(int chapterIndex, final @NonNull ITaskCallBack<BookChapterContent> getBookTaskCallBack) {
        if (!mChapterCatalogCacheList.get(chapterIndex).isVipChapter()) {
            // The ids arrive as one comma-separated string, e.g. "c5,c6,c7", which later splits
            // into three ids.
            final String needDownFreeChaptersIdsStr = getNeedPreDownloadFreeChaptersIds(chapterIndex);
            // At a free boundary chapter, each id is fetched with its own downloadChapter call,
            // and each call reports to the same callback.
            if (isFreeBoundaryChapter(chapterIndex)) {
                if (!TextUtils.isEmpty(needDownFreeChaptersIdsStr)) {
                    String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                    for (final String chapterId : freeChaptersIdArray) {
                        // Example: chapterIndex 4 and ids "c5,c6". If c5 is the catalog entry at
                        // index 5, its autoBuy comes from the book's auto-buy setting. c6 is
                        // looked up instead and gets 1 if free or 0 if VIP. An id not found in the
                        // catalog (index -1) is skipped with no callback.
                        if (isValidChapterIndex(chapterIndex + 1) && chapterId.equals(mChapterCatalogCacheList.get(chapterIndex + 1).getChapterId())) {
                            if (mBookProxyManager.isAutoBuyBook(mBaseBook.getBookId(), mBaseBook.getBookType())) {
                                downloadChapter(mBaseBook.getBookId(), chapterId, 1, getBookTaskCallBack);
                            } else {
                                downloadChapter(mBaseBook.getBookId(), chapterId, 0, getBookTaskCallBack);
                            }

                        } else {
                            final int index = getChapterIndexFromCatalogList(chapterId);
                            if (index != -1) {
                                if (!mChapterCatalogCacheList.get(index).isVipChapter()) {
                                    downloadChapter(mBaseBook.getBookId(), chapterId, 1, getBookTaskCallBack);
                                } else {
                                    downloadChapter(mBaseBook.getBookId(), chapterId, 0, getBookTaskCallBack);
                                }
                            }
                        }
                    }
                }
            } else {
                // Away from the boundary, all ids go in a single batch request, with the same
                // comma-separated string as the chapterIds param.
                if (!TextUtils.isEmpty(needDownFreeChaptersIdsStr)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", mBaseBook.getBookId());
                    params.put("chapterIds", needDownFreeChaptersIdsStr);
                    mDisposable.add(mApiConnect.request(mFBReaderApiConnect.getApiService().preloadChapterContent(params))
                    .subscribe(new ResponseConsumer<PreloadChapterContentResponse>() {
                        @Override
                        public void onSuccess(PreloadChapterContentResponse preloadChapterContentResponse) {
                            // Only the entities the server returns are reported. A requested id
                            // that is missing from chapter_contents gets no callback.
                            if (preloadChapterContentResponse != null && preloadChapterContentResponse.getData() != null && preloadChapterContentResponse.getData().getChapter_contents() != null) {
                                List<PreloadChapterContentEntity.ChapterContentEntity> chapterContents = preloadChapterContentResponse.getData().getChapter_contents();
                                try {
                                    for (PreloadChapterContentEntity.ChapterContentEntity entity : chapterContents) {
                                        String chapterId = entity.getId();
                                        String content = entity.getContent();
                                        BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                        if (!TextUtils.isEmpty(content)) {
                                            // As in downloadChapter, "<p></p>" skips the write but
                                            // still counts as success.
                                            if (!content.equals("") && !content.equals("<p></p>")
                                                    && FileUtils.writeTextFile(StoragePaths.DownloadPaths.BOOK_DIR + mBaseBook.getBookId() + "/", chapterId + ".txt", content) == FileUtils.OperationResult.FAILED) {
                                                // The return ends the loop, so entities after the
                                                // first failed write are neither written nor
                                                // reported.
                                                getBookTaskCallBack.onTaskFail(chapterContent, 200101);
                                                return;
                                            } else {
                                                getBookTaskCallBack.onTaskSuccess(chapterContent);
                                            }
                                        } else {
                                            // Empty or null content for an entity gives 200102 for
                                            // that id alone.
                                            getBookTaskCallBack.onTaskFail(chapterContent, 200102);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                                    for (String chapterId : freeChaptersIdArray) {
                                        BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                        getBookTaskCallBack.onTaskFail(chapterContent, 200103);
                                    }
                                }
                            } else {
                                // A missing payload fails every requested id with 200100, because
                                // there is nothing to match against.
                                String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                                for (String chapterId : freeChaptersIdArray) {
                                    BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                    getBookTaskCallBack.onTaskFail(chapterContent, 200100);
                                }
                            }
                        }

                        @Override
                        public void onErrors(PreloadChapterContentResponse preloadChapterContentResponse) {
                            // Error responses are not inspected; every requested id fails with
                            // 200100.
                            String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                            for (String chapterId : freeChaptersIdArray) {
                                BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                getBookTaskCallBack.onTaskFail(chapterContent, 200100);
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The throwable maps to one code (200105 for JSONException, 200123 for
                            // JsonSyntaxException, else 200000), and that code is sent once for
                            // each requested id.
                            String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                            int errorCode = 200000;

                            if (throwable != null) {
                                if (throwable instanceof JSONException) {
                                    errorCode = 200105;
                                } else if (throwable instanceof JsonSyntaxException) {
                                    errorCode = 200123;
                                }
                            }

                            for (String chapterId : freeChaptersIdArray) {
                                BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                getBookTaskCallBack.onTaskFail(chapterContent, errorCode);
                            }
                        }
                    }));
                }
            }
        }
    }

    /**
     * Builds a File from whatever getBaseBookPath resolves, so both methods agree.
     */
    @Override
    public File getBaseBookFile() {
        return new File(getBaseBookPath());
    }

    /**
     * Only type "3" books take the epub branch. A linear scan finds the first catalog entry whose
     * id equals the book's current chapter id. An empty or null catalog, or no match, falls
     * through to the parent's path.
     */
    @Override
    public String getBaseBookPath() {
        KMChapter currentChapter;
        if (mBaseBook != null && mBaseBook.getBookType() != null && mBaseBook.getBookType().equals("3")) {
            if (mChapterCatalogCacheList != null && !mChapterCatalogCacheList.isEmpty()) {
                currentChapter = null;
                Iterator<KMChapter> iterator = mChapterCatalogCacheList.iterator();

                while (iterator.hasNext()) {
                    KMChapter chapter = iterator.next();
                    if (chapter.getChapterId() != null && chapter.getChapterId().equals(mBaseBook.getBookChapterId())) {
                        currentChapter = chapter;
                        break;
                    }
                }
            } else {
                currentChapter = null;
            }

            if (currentChapter != null) {
                // Example: bookPath "/b" and bookId "42" give "/b.epub/42/all.epub". The full epub
                // is preferred whenever it exists.
                File epub_all = new File(this.bookPath + ".epub" + "/" + mBaseBook.getBookId() + "/" + "all" + ".epub");
                if (epub_all.exists()) {
                    return epub_all.getPath();
                } else if (!currentChapter.isVipChapter()) {
                    // The free epub path is returned for a free chapter without checking that the
                    // file exists. A VIP chapter gets the all.epub path even when that file is
                    // missing.
                    return this.bookPath + ".epub/" + mBaseBook.getBookId() + "/" + "free" + ".epub";
                } else {
                    return epub_all.getPath();
                }
            }
        }
        return super.getBaseBookPath();
    }
}
