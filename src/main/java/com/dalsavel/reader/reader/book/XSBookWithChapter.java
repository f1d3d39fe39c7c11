/*
 * Downloads chapter text for one kind of book, stores each chapter as
 * BOOK_DIR/bookId/chapterId.txt, and reports each chapter to an ITaskCallBack with a numeric code
 * on failure. The public downloadChapter override forwards to a private five-argument version that
 * issues the request. preDownloadFreeChapters either fetches chapters one by one around the free
 * boundary or sends one batch preload request; both add their subscriptions to the shared
 * mDisposable. Catalog checks go through a lazily created XSChapterCheckManager:
 * checkChapterCatalog installs a callback and then starts the check, and cancelCheckChapterCatalog
 * disposes it. Server error codes in error responses are translated into distinct callback codes.
 */
package com.dalsavel.reader.reader.book;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.google.gson.JsonSyntaxException;
import com.km.util.file.FileUtils;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.model.IChapterCheckManager;
import com.dalsavel.reader.reader.model.XSChapterCheckManager;
import com.dalsavel.reader.reader.model.entity.PreloadChapterContentEntity;
import com.dalsavel.reader.reader.model.response.ChapterContentResponse;
import com.dalsavel.reader.reader.model.response.PreloadChapterContentResponse;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class XSBookWithChapter extends KMBookWithChapter {
    /**
     * Only the book is set; every other field used here is inherited.
     */
    public XSBookWithChapter(KMBook baseBook) {
        this.mBaseBook = baseBook;
    }

    @Override
    protected void downloadChapter(String bookId, String chapterId, int autoBuy, @NonNull ITaskCallBack<BookChapterContent> getBookTaskCallBack) {
        // Forwards autoBuy as paymentType with an empty price string; the private method builds
        // and sends the request.
        downloadChapter(bookId, chapterId, autoBuy, "", getBookTaskCallBack);
    }

    @Override
    protected void preDownloadFreeChapters(int chapterIndex, final @NonNull ITaskCallBack<BookChapterContent> getBookTaskCallBack) {
        // chapterIndex is used with get before any bounds check, so it must be a valid index into
        // mChapterCatalogCacheList. Nothing happens when that chapter is VIP.
        if (!mChapterCatalogCacheList.get(chapterIndex).isVipChapter()) {
            // The comma-separated result, e.g. "c5,c6", drives both paths below.
            final String needDownFreeChaptersIdsStr = getNeedPreDownloadFreeChaptersIds(chapterIndex);

            // At the free boundary, each id gets its own request rather than a batch.
            if (isFreeBoundaryChapter(chapterIndex)) {
                if (!TextUtils.isEmpty(needDownFreeChaptersIdsStr)) {
                    String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                    for (final String chapterId : freeChaptersIdArray) {
                        // The chapter right after chapterIndex takes the book's auto-buy flag (1
                        // or 0). Any other id is looked up in the catalog and gets 1 when free or
                        // 0 when VIP. An id with index -1 is dropped with no callback.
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
                // Otherwise, one preload request carries every id together in the chapterIds
                // param.
                if (!TextUtils.isEmpty(needDownFreeChaptersIdsStr)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", mBaseBook.getBookId());
                    params.put("chapterIds", needDownFreeChaptersIdsStr);
                    mDisposable.add(mApiConnect.request(mFBReaderApiConnect.getApiService().preloadChapterContent(params))
                    .subscribe(new ResponseConsumer<PreloadChapterContentResponse>() {
                        @Override
                        public void onSuccess(PreloadChapterContentResponse preloadChapterContentResponse) {
                            // Callbacks follow the returned chapter_contents list, so a requested
                            // id that the server leaves out is never reported.
                            if (preloadChapterContentResponse != null && preloadChapterContentResponse.getData() != null && preloadChapterContentResponse.getData().getChapter_contents() != null) {
                                List<PreloadChapterContentEntity.ChapterContentEntity> chapterContents = preloadChapterContentResponse.getData().getChapter_contents();
                                try {
                                    for (PreloadChapterContentEntity.ChapterContentEntity entity : chapterContents) {
                                        String chapterId = entity.getId();
                                        String content = entity.getContent();
                                        BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                        if (!TextUtils.isEmpty(content)) {

                                            // Content of exactly "<p></p>" is not written to disk
                                            // but still reaches onTaskSuccess.
                                            if (!content.equals("") && !content.equals("<p></p>")
                                                    && FileUtils.writeTextFile(StoragePaths.DownloadPaths.BOOK_DIR + mBaseBook.getBookId() + "/", chapterId + ".txt", content) == FileUtils.OperationResult.FAILED) {
                                                getBookTaskCallBack.onTaskFail(chapterContent, 200101);
                                                // Returning after a failed write (200101) leaves
                                                // later entities in the list unwritten and
                                                // unreported.
                                                return;
                                            } else {
                                                getBookTaskCallBack.onTaskSuccess(chapterContent);
                                            }
                                        } else {
                                            // An entity with empty or null content fails alone
                                            // with 200102; the loop goes on.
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
                                // No data or no chapter_contents means every requested id fails
                                // with 200100.
                                String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                                for (String chapterId : freeChaptersIdArray) {
                                    BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                    getBookTaskCallBack.onTaskFail(chapterContent, 200100);
                                }
                            }

                        }

                        @Override
                        public void onErrors(PreloadChapterContentResponse preloadChapterContentResponse) {
                            String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                            for (String chapterId : freeChaptersIdArray) {
                                BookChapterContent chapterContent = new BookChapterContent(mBaseBook.getBookId(), chapterId, null);
                                // Each requested id gets the same mapped code. Example: server
                                // code 13010022 gives 200126 for every id, and 17010102 gives
                                // 900001. Any other code, or a missing error body, gives 200100.
                                if (preloadChapterContentResponse != null && preloadChapterContentResponse.getErrors() != null) {
                                    switch (preloadChapterContentResponse.getErrors().getCode()) {
                                        case 13010022:
                                            getBookTaskCallBack.onTaskFail(chapterContent, 200126);
                                            break;
                                        case 17010102:
                                            getBookTaskCallBack.onTaskFail(chapterContent, 900001);
                                            break;
                                        default:
                                            getBookTaskCallBack.onTaskFail(chapterContent, 200100);
                                            break;
                                    }
                                } else {
                                    getBookTaskCallBack.onTaskFail(chapterContent, 200100);
                                }
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport or parse failures map by exception type (JSONException to
                            // 200105, JsonSyntaxException to 200123, anything else to 200000). The
                            // same code is then sent for every requested id.
                            String[] freeChaptersIdArray = needDownFreeChaptersIdsStr.split(",");
                            int errorCode = 200000;
                            if (throwable != null) {
                                if (throwable instanceof JSONException) {
                                    errorCode = 200105;
                                } else if (throwable instanceof JsonSyntaxException)
                                {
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
     * The manager is created once and reused, but the callback is replaced on each call, so only
     * the latest catalogTaskCallBack receives results. The callback is installed before
     * doChapterCheck starts the check.
     */
    @Override
    protected void checkChapterCatalog(BookActionInterface.GetBookNewChapterCatalogTaskCallBack catalogTaskCallBack) {
        if (mIChapterCheckManager == null) {
            mIChapterCheckManager = new XSChapterCheckManager();
        }
        mIChapterCheckManager.setIChapterCheckCallback(new IChapterCheckManager.IChapterCheckCallback<XSChapterCheckManager.ChapterResult>() {
            @Override
            public void onSuccess(XSChapterCheckManager.ChapterResult chapterResult) {

                // A result for a different book id is dropped with no callback and no state
                // change. A result for this book updates state even when catalogTaskCallBack is
                // null or there is no server chapter.
                if (chapterResult != null && chapterResult.getBookId() != null && chapterResult.getBookId().equals(mBaseBook.getBookId())) {
                    if (chapterResult.getServerChapter() != null && catalogTaskCallBack != null) {
                        catalogTaskCallBack.onTaskSuccess(chapterResult.getServerChapter());
                    }
                    // The version and last chapter id are stored and the corner is reset to 0
                    // before saveProgress runs.
                    int version = chapterResult.getChapterVersion();
                    setBookVersionInfo(version, chapterResult.getLastChapterId());
                    setBookCorner(0);
                    saveProgress();
                }

            }

            @Override
            public void onFailed(int errorCode) {
                // The failure code from the manager is passed through unchanged; a null callback
                // means the failure is ignored.
                if (catalogTaskCallBack != null) {
                    catalogTaskCallBack.onTaskFail(errorCode);
                }
            }
        });
        mIChapterCheckManager.doChapterCheck(mBaseBook.getBookId());
    }

    @Override
    protected void cancelCheckChapterCatalog() {
        // Does nothing if checkChapterCatalog was never called, since the manager is created only
        // there.
        if (mIChapterCheckManager != null) {
            mIChapterCheckManager.dispose();
        }
    }

    @Override
    protected void refreshRecentReading() {

    }

    /**
     * The request sends only id and chapterId. The file is named after the requested chapterId, so
     * the id in the callback matches the one the caller asked for.
     */
    private void downloadChapter(final String bookId, final String chapterId, int paymentType, String chapterPrice, @NonNull final ITaskCallBack<BookChapterContent> getBookTaskCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bookId);
        params.put("chapterId", chapterId);

        mDisposable.add(mApiConnect.request(mFBReaderApiConnect.getApiService().loadChapterContent(params))
        .subscribe(new ResponseConsumer<ChapterContentResponse>() {
            @Override
            public void onSuccess(final ChapterContentResponse chapterContentResponse) {
                // A null response, data or content fails with 200109.
                if (chapterContentResponse != null && chapterContentResponse.getData() != null && chapterContentResponse.getData().getContent() != null) {
                    String content = chapterContentResponse.getData().getContent();
                    if (!TextUtils.isEmpty(content)) {

                        if (!TextUtils.isEmpty(content)) {

                            // A FAILED write gives 200110. Content of "<p></p>" skips the write
                            // and is reported as success.
                            if (!TextUtils.isEmpty(content) && !content.equals("") && !content.equals("<p></p>")
                                    && FileUtils.writeTextFile(StoragePaths.DownloadPaths.BOOK_DIR + bookId + "/", chapterId + ".txt", content) == FileUtils.OperationResult.FAILED) {
                                BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                                getBookTaskCallBack.onTaskFail(chapterContent, 200110);
                            } else {
                                BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                                getBookTaskCallBack.onTaskSuccess(chapterContent);
                            }
                        } else {
                            BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                            getBookTaskCallBack.onTaskFail(chapterContent, 200111);
                        }
                    } else {
                        // An empty content string gives the same 200109 as a missing one.
                        BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                        getBookTaskCallBack.onTaskFail(chapterContent, 200109);
                    }
                } else {
                    BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                    getBookTaskCallBack.onTaskFail(chapterContent, 200109);
                }

            }

            @Override
            public void onErrors(ChapterContentResponse chapterContentResponse) {
                BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);

                int errorCode = 200109;
                // Server error codes are translated: 13010022 gives 200126, 17010102 gives 900001,
                // and any other code gives 200109. A null response or null errors also ends in
                // 200109.
                if (chapterContentResponse != null && chapterContentResponse.getErrors() != null) {
                    switch (chapterContentResponse.getErrors().getCode()) {
                        case 13010022:
                            getBookTaskCallBack.onTaskFail(chapterContent, 200126);
                            break;
                        case 17010102:
                            getBookTaskCallBack.onTaskFail(chapterContent, 900001);
                            break;
                        default:
                            getBookTaskCallBack.onTaskFail(chapterContent, 200109);
                            break;
                    }
                } else {
                    getBookTaskCallBack.onTaskFail(chapterContent, errorCode);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Defaults to 200000; JSONException becomes 200117 and Gson's JsonSyntaxException
                // becomes 200124, reported once for the single requested chapter.
                int errorCode = 200000;
                BookChapterContent chapterContent = new BookChapterContent(bookId, chapterId, null);
                if (throwable != null) {
                    if (throwable instanceof JSONException) {
                        errorCode = 200117;
                    } else if (throwable instanceof JsonSyntaxException)
                    {
                        errorCode = 200124;
                    }
                }
                getBookTaskCallBack.onTaskFail(chapterContent, errorCode);
            }
        }));
    }

}
