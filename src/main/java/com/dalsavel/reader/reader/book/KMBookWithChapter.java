/*
 * Book model for books that have a chapter catalog. The catalog comes either from the local
 * database or from the server; a server load adds a virtual COVER node first, keeps the list in
 * mChapterCatalogCacheList and writes it to the database. That cached list drives index lookups
 * and the choice of free chapters to preload, which are handed to the subclass through
 * downloadChapter. Preloading therefore does nothing until a catalog has been cached; within this
 * class only the server load fills the cache. The class also runs a whole-book zip download whose
 * link release uses to pause it, and writes reading records built from the current book.
 */
package com.dalsavel.reader.reader.book;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import com.google.gson.JsonSyntaxException;
import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.listener.DownloadListener2;
import com.km.util.download.DownloadManager;
import com.km.util.download.service.KMDownloadService;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.model.IChapterCheckManager;
import com.dalsavel.reader.reader.model.entity.ChapterEntity;
import com.dalsavel.reader.reader.model.response.ChapterResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public abstract class KMBookWithChapter extends AbstractKMBook {

    private static final String TAG = "KMBookWithChapter";

    protected IChapterCheckManager mIChapterCheckManager;
    /** 缓存的章节目录 有章节书籍有效**/
    protected List<KMChapter> mChapterCatalogCacheList;
    /** 书籍全本的下载地址 **/
    private String mBookWholeDownloadLink;

    public KMBookWithChapter() {

    }

    @Override
    protected boolean isCanLoadBookChapterCatalog() {
        return true;
    }

    @Override
    protected void dealWithNoExistsBook(@NonNull ITaskCallBack taskCallBack) {
        // A missing book is handled as a missing current chapter, which is then downloaded.
        dealWithNoExistsChapter(taskCallBack);
    }

    @Override
    protected void getBookChapterCatalogFromLocal(@NonNull BookActionInterface.GetBookChapterCatalogTaskCallBack catalogTaskCallBack) {
        // Fails with 200211 when no book is set. An empty or null list and a query error both fail
        // with 200212, so callers cannot tell them apart by code. The result goes only to the
        // callback and is not put into the catalog cache.
        if (mBaseBook == null) {
            //异常处理
            catalogTaskCallBack.onTaskFail(200211);
            return;
        }
        mChapterProxyManager.findChapter(mBaseBook.getBookId(), mBaseBook.getBookType())
                .subscribe(new Consumer<List<KMChapter>>() {
                    @Override
                    public void accept(List<KMChapter> chapters) throws Exception {
                        if (chapters != null && !chapters.isEmpty()) {
                            catalogTaskCallBack.onTaskSuccess(chapters);
                        } else {
                            catalogTaskCallBack.onTaskFail(200212);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        catalogTaskCallBack.onTaskFail(200212);
                    }
                });
    }

    @Override
    public boolean isBookFileExists() {
        if (mBaseBook == null) {
            return false;
        }
        // COVER is the virtual first chapter that every server-loaded catalog starts with. It has
        // no file, so it counts as present.
        if ("COVER".equals(mBaseBook.getBookChapterId())) {
            return true;
        } else {
            File bookFile = getBaseBookFile();
            return bookFile.exists();
        }
    }

    @Override
    public File getBaseBookFile() {
        if (mBaseBook == null) {
            return null;
        }
        // The path is bookPath + book id + "/" + chapter id + ".txt"; for example, book 12 and
        // chapter 7 give bookPath + "12/7.txt". The file is neither checked nor created here.
        return new File(bookPath + mBaseBook.getBookId() + "/" + mBaseBook.getBookChapterId() + ".txt");
    }

    @Override
    public String getBaseBookPath() {
        // Builds the same path as getBaseBookFile, but as a string, and returns an empty string
        // rather than null when no book is set.
        if (mBaseBook == null) {
            return "";
        }
        return bookPath + mBaseBook.getBookId() + "/" + mBaseBook.getBookChapterId() + ".txt";
    }

    /**
     * Only the in-memory book changes. saveRecordProgress is the step that writes version, last
     * chapter id and corner into the stored record.
     */
    protected void setBookVersionInfo(int chapterVersion, String newestChapterId) {
        if (mBaseBook != null) {
            mBaseBook.setBookVersion(chapterVersion);
            mBaseBook.setBookLastChapterId(newestChapterId);
        }
    }

    protected void setBookCorner(int corner) {
        if (mBaseBook != null) {
            mBaseBook.setBookCorner(corner);
        }
    }

    /**
     * 获取服务端书籍目录的网络请求
     */
    protected void getBookChapterCatalogFromService(String mFirstLoadChapterId, @NonNull
            BookActionInterface.GetBookChapterCatalogTaskCallBack catalogTaskCallBack) {
        // Failure codes: 200207 no book, 200208 null response or data, 200210 empty list, server
        // error or failed insert. Codes 200209, 200214 and 200000 come from thrown errors.
        if (mBaseBook == null) {
            catalogTaskCallBack.onTaskFail(200207);
            return;
        }
        HashMap<String, String> params = new HashMap<>(2);
        params.put("id", mBaseBook.getBookId());
        params.put("is_all_update", "0");
        // The subscription is added to mDisposable, so it is held together with the book's other
        // subscriptions.
        mDisposable.add(mApiConnect.request(mFBReaderApiConnect.getApiService()
                .loadChapterList(params))
                .subscribe(new ResponseConsumer<ChapterResponse>() {
                    @Override
                    public void onSuccess(ChapterResponse chapterResponse) {
                        if (chapterResponse != null && chapterResponse.getData() != null) {
                            ArrayList<KMChapter> kmChapters = new ArrayList<>();
                            KMChapter cover = new KMChapter(mBaseBook.getBookId(), mBaseBook.getBookType(), "COVER", "");
                            //在第一章添加一个虚拟的COVER节点
                            kmChapters.add(0, cover);
                            List<ChapterEntity.Chapter> chapterLists = chapterResponse.getData().getChapter_lists();
                            // The cover is built before this check, but an empty server list still
                            // fails, so a stored catalog is never just the cover.
                            if (chapterLists == null || chapterLists.isEmpty()) {
                                catalogTaskCallBack.onTaskFail(200210);
                                return;
                            }
                            // Server chapters follow the cover in server order, so the catalog
                            // index is the server position + 1; the first server chapter is at
                            // index 1.
                            for (ChapterEntity.Chapter chapter : chapterLists) {
                                KMChapter item = new KMChapter(mBaseBook.getBookId(), mBaseBook.getBookType(), chapter.getId(), chapter.getTitle(), chapter.getIndex(), chapter.getContent_md5());
                                kmChapters.add(item);
                            }
                            ChapterEntity.Meta meta = chapterResponse.getData().getMeta();
                            if (meta != null) {
                                // At this point the list holds the cover plus at least one
                                // chapter, so size - 1 is the last server chapter; for example,
                                // cover + 50 chapters gives index 50. Version and last id are set
                                // only when meta is present.
                                setBookVersionInfo(meta.getChapter_ver(), kmChapters.get(kmChapters.size() - 1).getChapterId());
                            }
                            // The memory cache is replaced before the database write. It therefore
                            // holds the new catalog even when the insert fails and the callback
                            // reports 200210.
                            refreshChapterCatalogCache(kmChapters);
                            refreshChapterCatalogLocalDataSource(kmChapters)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean result) throws Exception {
                                            if (result) {
                                                catalogTaskCallBack.onTaskSuccess(kmChapters);
                                            } else {
                                                catalogTaskCallBack.onTaskFail(200210);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            catalogTaskCallBack.onTaskFail(200210);
                                        }
                                    });
                        } else {
                            // 数据异常
                            catalogTaskCallBack.onTaskFail(200208);
                        }
                    }

                    @Override
                    public void onErrors(ChapterResponse chapterResponse) {
                        catalogTaskCallBack.onTaskFail(200210);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // JSONException maps to 200209 and Gson's JsonSyntaxException to 200214.
                        // Any other or null throwable keeps 200000.
                        int errorCode = 200000;
                        if (throwable != null) {
                            if (throwable instanceof JSONException) {
                                errorCode = 200209;
                            } else if (throwable instanceof JsonSyntaxException) {
                                errorCode = 200214;
                            }
                        }

                        catalogTaskCallBack.onTaskFail(errorCode);
                    }
                }));
    }

    /**
     * Keeps the previous cache when given null or an empty list. Otherwise it stores the list
     * itself, so later changes to the passed list show in the cache.
     */
    protected void refreshChapterCatalogCache(List<KMChapter> kmChapters) {
        if (kmChapters != null && !kmChapters.isEmpty()) {
            mChapterCatalogCacheList = kmChapters;
        }
    }

    /**
     * 将服务器返回的数据刷新到本地
     */
    protected Flowable<Boolean> refreshChapterCatalogLocalDataSource(ArrayList<KMChapter> kmChapters) {
        // Returns false without touching the database when no book is set; otherwise the insert
        // result decides success.
        if (mBaseBook == null) {
            return Flowable.just(false);
        }
        return mChapterProxyManager.insertChapter(kmChapters);
    }

    private void dealWithNoExistsChapter(@NonNull ITaskCallBack taskCallBack) {
        // With no book the method returns without calling the callback. Auto-buy books request
        // download type 1, and other books request type 0.
        if (mBaseBook == null) {
            return;
        }
        if (mBookProxyManager.isAutoBuyBook(mBaseBook.getBookId(), mBaseBook.getBookType())) {
            downloadChapter(mBaseBook.getBookId(), mBaseBook.getBookChapterId(), 1, taskCallBack);
        } else {
            downloadChapter(mBaseBook.getBookId(), mBaseBook.getBookChapterId(), 0, taskCallBack);
        }
    }

    /**
     * Synchronized on this object, so concurrent preload requests work out and start their
     * downloads one at a time. Nothing happens until a catalog is cached, or when currentChapterId
     * is not in it.
     */
    public synchronized void preDownLoadNoExistsChapters(String currentChapterId, @NonNull ITaskCallBack<BookChapterContent> taskCallBack) {

        LogUtil.debug(TAG, "preDownLoadNoExistsChapters: mChapterCatalogCacheList=" + mChapterCatalogCacheList);
        if (mChapterCatalogCacheList == null || mChapterCatalogCacheList.isEmpty()) {
            return;
        }
        int chapterPosition = getChapterIndexFromCatalogList(currentChapterId);
        if (chapterPosition >= 0) {
            preDownloadFreeChapters(chapterPosition, taskCallBack);
        }
    }

    protected void preDownloadFreeChapters(int chapterPosition, @NonNull ITaskCallBack<BookChapterContent> taskCallBack) {
        LogUtil.debug(TAG, "preDownloadFreeChapters");
        //只有免费章才进行预下载
        if (mChapterCatalogCacheList.get(chapterPosition).isVipChapter()){
            return;
        }
        // The ids come back comma-joined and are split again. Each chapter is requested separately
        // with type 1, and mBaseBook is read without a null check.
        String downloadchapterIds = getNeedPreDownloadFreeChaptersIds(chapterPosition);
        if (!TextUtils.isEmpty(downloadchapterIds)) {
            String[] downloadchapterIdsgArray = downloadchapterIds.split(",");
            for (String needDownFreeChapterId : downloadchapterIdsgArray) {
                LogUtil.debug(TAG, "needDownFreeChapterId=" + needDownFreeChapterId);
                LogUtil.debug(TAG, "preDownloadFreeChapters open or pre needDownFreeChapterId：" + needDownFreeChapterId);
                downloadChapter(mBaseBook.getBookId(), needDownFreeChapterId, 1, taskCallBack);
            }
        }
    }

    protected String getNeedPreDownloadFreeChaptersIds(int chapterPosition) {
        String needDownchapterIds = "";
        int startIndex = 1;
        // N is the stored preload count, or the default when it is unset. The offsets from
        // startIndex to endIndex - 1 are relative to chapterPosition. Position 0 checks offsets
        // 1..N+1; position 1 checks 1..N, because offset 0 is itself. Later positions check the
        // previous chapter and then offsets 1..N-1; for example, N = 3 at position 5 checks
        // indices 4, 6 and 7.
        int defaultPreLoadEndIndex = mGeneralCache.getInt("KEY_READER_PRELOAD_CHAPTER_NUMBER", StoragePaths.Durations.DEFAULT_PRELOAD_CHAPTER_NUMBER);
        int endIndex = defaultPreLoadEndIndex;
        if (chapterPosition == 0) {
            endIndex = 2 + defaultPreLoadEndIndex;
        } else if (chapterPosition == 1) {
            startIndex = 0;
            endIndex = 1 + defaultPreLoadEndIndex;
        } else {
            startIndex = -1;
        }
        // 当前章节是否为与免费章节相邻的VIP章节(是则只检查前一章和后一章)
        boolean currentChapterIsBoundaryChapter = isFreeBoundaryChapter(chapterPosition);
        // For a VIP chapter next to a free one, the window is offsets -1..1, so only the previous
        // and next chapters are checked, and a VIP chapter there does not stop the loop.
        if(currentChapterIsBoundaryChapter){
            startIndex=-1;
            endIndex=2;
        }

        List<String> needJudgePreLoadChapterIdList = new ArrayList<>();
        // The loop ends at the first index outside the catalog or, outside the boundary case, at
        // the first VIP chapter. The previous chapter comes first at later positions, so a VIP
        // previous chapter ends the loop before any following chapter is checked.
        for (int needJudgeDownChapterIndex = startIndex; needJudgeDownChapterIndex < endIndex; needJudgeDownChapterIndex++) {
            int needJudgeChapterIndex = chapterPosition + needJudgeDownChapterIndex;
            boolean isNeedJudgeChapterExist = isValidChapterIndex(needJudgeChapterIndex);
            // 排除下载自身的情况
            if (needJudgeChapterIndex == chapterPosition) {
                continue;
            }
            // 非边界章节时遇到VIP章节即停止
            if (isNeedJudgeChapterExist && !currentChapterIsBoundaryChapter && mChapterCatalogCacheList.get(needJudgeChapterIndex).isVipChapter()) {
                break;
            } else if (!isNeedJudgeChapterExist) {// 该章节不存在，直接退出
                LogUtil.debug(TAG, "getNeedPreDownloadFreeChaptersIds open or pre 该章节不存在：" + needJudgeChapterIndex);
                break;
            }
            // 判断是否已下载
            File chapterFile = new File(bookPath + "/" + mBaseBook.getBookId() + "/" + mChapterCatalogCacheList.get(needJudgeChapterIndex).getChapterId() + ".txt");
            if (!chapterFile.exists()) {
                LogUtil.debug(TAG, "getNeedPreDownloadFreeChaptersIds open or pre 预下载章节 从needJudgeDownChapterIndex起:" + mChapterCatalogCacheList.get(needJudgeChapterIndex).getChapterId() + "/" + mChapterCatalogCacheList.get(needJudgeChapterIndex).getChapterName());
                needJudgePreLoadChapterIdList.add(mChapterCatalogCacheList.get(needJudgeChapterIndex).getChapterId());
            } else if (needJudgeChapterIndex == chapterPosition + 1) {
                // 下一章已下载则不再继续
                break;
            }
        }
        // Joins the ids with commas and no trailing comma, so [a, b, c] becomes "a,b,c". Returns
        // an empty string when nothing needs downloading.
        int size = needJudgePreLoadChapterIdList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (i < (size - 1)) {
                    needDownchapterIds = needDownchapterIds + needJudgePreLoadChapterIdList.get(i) + ",";
                } else {
                    needDownchapterIds = needDownchapterIds + needJudgePreLoadChapterIdList.get(i);
                }
            }
            LogUtil.debug(TAG, "getNeedPreDownloadFreeChaptersIds open or pre needDownchapterIds：" + needDownchapterIds);
        }
        return needDownchapterIds;
    }

    /**
     * Callers here pass the book id first, then the chapter id, then 1 or 0 as the type. Type 0 is
     * used only for books that are not auto-buy, in dealWithNoExistsChapter.
     */
    protected abstract void downloadChapter(String mBaseBook, String getBookChapterId, int DownLoadType, ITaskCallBack<BookChapterContent> taskCallBack);

    protected abstract void checkChapterCatalog(BookActionInterface.GetBookNewChapterCatalogTaskCallBack newChapterCatalogTaskCallBack);

    protected abstract void refreshRecentReading();

    protected abstract void cancelCheckChapterCatalog();


    /**
     * Linear scan that returns the first position whose chapter id equals chapterId. It returns -1
     * for no cache, no match or a null chapterId, and entries with null chapters or ids are
     * skipped.
     */
    protected int getChapterIndexFromCatalogList(String chapterId) {
        if (mChapterCatalogCacheList == null || mChapterCatalogCacheList.isEmpty()) {
            return -1;
        }
        int size = mChapterCatalogCacheList.size();
        for (int i = 0; i < size; i++) {
            if (mChapterCatalogCacheList.get(i) != null && mChapterCatalogCacheList.get(i).getChapterId() != null && mChapterCatalogCacheList.get(i).getChapterId().equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True only for an index inside the cached list whose entry is non-null; with a null cache
     * every index gives false.
     */
    protected boolean isValidChapterIndex(int chapterIndex) {
        if (mChapterCatalogCacheList == null || chapterIndex < 0 || mChapterCatalogCacheList.size() <= chapterIndex
                || mChapterCatalogCacheList.get(chapterIndex) == null) {
            return false;
        }
        return true;
    }

    /**
     * 是否为与免费章节相邻的VIP边界章节
     */
    protected boolean isFreeBoundaryChapter(int chapterIndex) {
        // chapterIndex must be a valid catalog index, because its entry is read without a check.
        if (!mChapterCatalogCacheList.get(chapterIndex).isVipChapter()) {
            return false;
        }
        return isBoundaryChapter(chapterIndex);
    }

    /**
     * True when a valid neighbour has the opposite VIP flag; for example, a VIP chapter at 10
     * after a free chapter at 9 is a boundary. A missing neighbour, such as the one before index
     * 0, does not count.
     */
    protected boolean isBoundaryChapter(int chapterIndex) {
        boolean chapterIsVIPBownLoad = mChapterCatalogCacheList.get(chapterIndex).isVipChapter();
        boolean beforeIsValid = isValidChapterIndex(chapterIndex - 1);
        if (beforeIsValid && mChapterCatalogCacheList.get(chapterIndex - 1).isVipChapter() != chapterIsVIPBownLoad) {
            return true;
        }
        int afterIndex = chapterIndex + 1;
        boolean afterIsValid = isValidChapterIndex(afterIndex);
        if (afterIsValid && mChapterCatalogCacheList.get(afterIndex).isVipChapter() != chapterIsVIPBownLoad) {
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // The parent release runs first. Then any whole-book download is paused, not removed, and
        // the link is cleared so that a second release leaves that task alone.
        super.release();
        if (!TextUtils.isEmpty(mBookWholeDownloadLink)) {
            KMDownloadService.getDownloadManager(mContext).pauseTask(mBookWholeDownloadLink);
        }
        mBookWholeDownloadLink = "";
    }
    /**
     * 执行书籍全本下载的任务
     */
    @Override
    public void doExecuteBookWholeDownloadTask(String wholeDownloadUrl, @NonNull final ITaskCallBack<Boolean> wholeDownloadTaskCallBack) {
        // The link is kept so release can pause this task. mBaseBook must be set, because the last
        // call reads it without a check.
        mBookWholeDownloadLink = wholeDownloadUrl;
        final DownloadManager downloadManager = KMDownloadService.getDownloadManager(mContext);
        downloadManager.startDownloadWithFlag(wholeDownloadUrl, new DownloadListener2() {
            @Override
            public void pending(DownloadEntity entity) {
                LogUtil.debugObject(entity);
            }

            @Override
            public void taskStart(DownloadEntity entity) {
                LogUtil.debugObject(entity);
            }

            @Override
            public void progress(DownloadEntity entity) {
                LogUtil.debugObject(entity);
            }

            @Override
            public void taskEnd(DownloadEntity entity) {
                LogUtil.debugObject(entity);
                // Only events whose URL contains wholeDownloadUrl act; all other events, and
                // events with a null URL, are only logged.
                if (entity.getUrl() != null && entity.getUrl().contains(wholeDownloadUrl)) {
                    // The saved zip is unpacked. A false result or an unzip error fails with
                    // 200202, while a download error fails with 200201; both pass true as the
                    // first argument.
                    mDisposable.add(mBookUnZipManager.unZip(entity.getSavePath())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean unzipSuccess) throws Exception {
                                    if (unzipSuccess) {
                                        wholeDownloadTaskCallBack.onTaskSuccess(true);
                                    } else {
                                        wholeDownloadTaskCallBack.onTaskFail(true, 200202);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    wholeDownloadTaskCallBack.onTaskFail(true, 200202);
                                }
                            }));
                }
            }

            @Override
            public void taskError(DownloadEntity entity) {
                LogUtil.debugObject(entity);
                if (entity.getUrl() != null && entity.getUrl().contains(wholeDownloadUrl)) {
                    wholeDownloadTaskCallBack.onTaskFail(true, 200201);
                }
            }

            @Override
            public void pause(DownloadEntity entity) {
                LogUtil.debugObject(entity);
            }

            @Override
            public void warn(DownloadEntity entity) {
                LogUtil.debugObject(entity);
            }
        }, true);
        downloadManager.isFileDownloadedAt(wholeDownloadUrl, mBaseBook.getBookId() + ".zip", StoragePaths.DownloadPaths.WHOLE_BOOK_DOWNLOAD_DIR);
    }

    /**
     * 云端同步书籍记录
     * 无需实现
     */
    @Override
    protected Flowable<Boolean> doExecuteSyncBookshelfRecord() {
        // Reports success at once without contacting any service.
        return Flowable.just(true);
    }

    protected void saveRecordProgress() {
        // Builds a record from the current book state and adds or replaces it. Success and error
        // are both ignored, and nothing happens without a book.
        if (mBaseBook != null) {
            mBookProxyManager.addOrReplaceBookRecord(new KMBookRecord(mBaseBook.getBookId(), mBaseBook.getBookUrlId(),
                    mBaseBook.getBookType(), mBaseBook.getBookName(), mBaseBook.getBookAuthor(), mBaseBook.getBookChapterId(),
                    mBaseBook.getBookChapterName(), mBaseBook.getBookImageLink(), mBaseBook.getBookTimestamp(), mBaseBook.getBookPath(),
                    mBaseBook.getIsAutoBuyNext(), mBaseBook.getBookVersion(), mBaseBook.getBookCorner(),
                    mBaseBook.getBookLastChapterId())).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        //空实现
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //空实现
                    }
                });
        }
    }
    /**
     * Only a true insert result reaches the callback; a false result or an error leaves it
     * uncalled.
     */
    protected void addToBookRecord(KMBook newSelectedBook, @NonNull final ITaskCallBack<Boolean> addBookRecordCallBack) {
        mBookProxyManager.insertBookRecord(
                new KMBookRecord(newSelectedBook.getBookId(), newSelectedBook.getBookUrlId(),
                        newSelectedBook.getBookType(), newSelectedBook.getBookName(), newSelectedBook.getBookAuthor(),
                        newSelectedBook.getBookChapterId(), newSelectedBook.getBookChapterName(), newSelectedBook.getBookImageLink(), newSelectedBook.getBookTimestamp(),
                        newSelectedBook.getBookPath(), newSelectedBook.getIsAutoBuyNext(), newSelectedBook.getBookVersion(), newSelectedBook.getBookCorner(),
                        newSelectedBook.getBookLastChapterId())).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    addBookRecordCallBack.onTaskSuccess(aBoolean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //添加阅读记录失败
            }
        });
    }
}
