/*
 * Keeps the stored chapter list of a shelved book in step with the server. doChapterCheck loads
 * the book, asks the server for the full chapter list or only for chapters after the last stored
 * one, checks the reply, pairs it with the chapters stored in the database and hands both to
 * ChapterProcessor on a new thread. ChapterProcessor builds the new list and deletes cached
 * chapter text files that no longer match. checkSuccess then rewrites the database rows, and
 * checkSuccessFinal or checkFail reports to the callback. The idle flag lets only one check run at
 * a time, and only those two reporting methods reset it.
 */
package com.dalsavel.reader.reader.model;

import android.text.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import com.km.util.file.FileUtils;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.entity.ChapterEntity;
import com.dalsavel.reader.reader.model.response.ChapterResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * The type parameter ChapterResult is what this manager hands back through the callback's
 * onSuccess.
 */
public class XSChapterCheckManager implements IChapterCheckManager<XSChapterCheckManager.ChapterResult> {

    /**
     * Holds the subscription of the running check so that dispose can cancel it.
     */
    private CompositeDisposable mCompositeDisposable;

    private static final String TAG = "XSChapterCheckManager";
    private IChapterCheckCallback callback;
    @Inject
    protected ApiConnect mApiConnect;
    @Inject
    protected FBReaderApiConnect mFBReaderApiConnect;
    @Inject
    protected BookProxyManager mBookProxyManager;
    @Inject
    protected ChapterProxyManager mChapterProxyManager;
    /**
     * True while no check is running. doChapterCheck flips it to false atomically, so a call made
     * while a check is in flight returns without doing anything instead of starting a second
     * pipeline.
     */
    private AtomicBoolean idle = new AtomicBoolean(true);
    /**
     * Set by dispose and never cleared. It is volatile because checkSuccess reads it on whatever
     * thread delivers the result.
     */
    private volatile boolean dispose;


    public XSChapterCheckManager() {
        // Fills the four @Inject fields from the application component before any check can use
        // them.
        MainApplication.mApplicationComponent.inject(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void setIChapterCheckCallback(IChapterCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doChapterCheck(final String bookId) {
        if (idle.compareAndSet(true, false)) {
            //获取book
            mCompositeDisposable.add(mBookProxyManager.findBookInShelf("" + bookId).flatMap(new Function<KMBook, Publisher<ChapterWrapper>>() {
                @Override
                public Publisher<ChapterWrapper> apply(final KMBook kmBook) throws Exception {
                    LogUtil.debug(TAG, "get book for request chapter list");
                    final int chapterVersion = kmBook.getBookVersion();
                    String lastChapterId = kmBook.getBookLastChapterId();
                    int isAllUpdate = 0;
                    // An empty last chapter id means nothing is stored yet, so the full list is
                    // requested with is_all_update=1. Otherwise the request is incremental and
                    // also carries that id as chapterId.
                    if (TextUtils.isEmpty(lastChapterId)) {
                        isAllUpdate = 1;
                    }

                    HashMap<String, String> chapterParam = new HashMap<>();
                    chapterParam.put("id", bookId + "");
                    chapterParam.put("is_all_update", isAllUpdate + "");
                    chapterParam.put("chapter_ver", chapterVersion + "");
                    if (isAllUpdate != 1) {
                        //增量更新带上最后一个章节
                        chapterParam.put("chapterId", lastChapterId);
                    }

                    // Zipping the single-item Flowable.just(kmBook) with the request emits one
                    // ChapterWrapper that pairs the book with the server response once the
                    // response arrives.
                    return Flowable.zip(Flowable.just(kmBook), mApiConnect.request(mFBReaderApiConnect.getApiService().loadChapterList(chapterParam)), new BiFunction<KMBook, ChapterResponse, ChapterWrapper>() {
                        @Override
                        public ChapterWrapper apply(KMBook localKMBook, ChapterResponse chapterResponse) throws Exception {
                            return new ChapterWrapper(chapterResponse, localKMBook);
                        }
                    });
                }
            }).filter(new Predicate<ChapterWrapper>() {
                @Override
                public boolean test(ChapterWrapper chapterWrapper) throws Exception {
                    LogUtil.debug(TAG, "filter due to check response");
                    boolean validate = chapterWrapper.validate();
                    // An invalid reply is turned into an error rather than filtered out. It
                    // therefore reaches the error consumer, which calls checkFail and frees idle,
                    // instead of completing silently with idle still false.
                    if (!validate) {
                        throw new IllegalArgumentException("data error");
                    }
                    return validate;
                }
            })
                    //获取DB本地章节数据进行对比
                    .zipWith(mChapterProxyManager.findChapter(bookId, "0"), new BiFunction<ChapterWrapper, List<KMChapter>, ChapterWrapper>() {
                        // Attaches the chapters stored for this book under the "0" argument, the
                        // same argument deleteChapter later uses. ChapterProcessor compares these
                        // against the server list.
                        @Override
                        public ChapterWrapper apply(ChapterWrapper chapterWrapper, List<KMChapter> kmChapters) throws Exception {
                            LogUtil.debug(TAG, "zip for get chapters");
                            chapterWrapper.setLocalChapter(kmChapters);
                            return chapterWrapper;
                        }
                    }).flatMap(new Function<ChapterWrapper, Publisher<ChapterResult>>() {
                @Override
                public Publisher<ChapterResult> apply(final ChapterWrapper chapterWrapper) throws Exception {
                    LogUtil.debug(TAG, "transform chapters");
                    // Processing builds lists and deletes files, so it runs in a Flowable
                    // subscribed on a new thread. No observeOn follows, so the result and error
                    // consumers below also run on that thread.
                    return Flowable.create(new FlowableOnSubscribe<ChapterResult>() {
                        @Override
                        public void subscribe(FlowableEmitter<ChapterResult> e) throws Exception {
                            LogUtil.debug(TAG, "transform chapters ing...");
                            ChapterProcessor chapterProcessor = new ChapterProcessor(chapterWrapper);
                            e.onNext(chapterProcessor.process());
                            e.onComplete();
                        }
                    }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread());
                }
            }).subscribe(new Consumer<ChapterResult>() {
                @Override
                public void accept(ChapterResult chapterResult) throws Exception {
                    LogUtil.debug(TAG, "receive result");
                    if (chapterResult != null) {
                        checkSuccess(chapterResult);
                    } else {
                        checkFail(202203);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Every failure along the chain reports the same code and frees idle: the book
                    // lookup, the request, validation and processing.
                    LogUtil.errorFormat(TAG, throwable);
                    checkFail(202203);
                }
            }));
        }
    }

    @Override
    public void dispose() {
        // After dispose the flag stays set, so a result that still arrives is dropped by
        // checkSuccess. clear cancels the in-flight check but leaves the container usable for
        // later adds.
        dispose = true;
        mCompositeDisposable.clear();
    }

    @Override
    public void checkSuccess(final ChapterResult chapterResult) {
        // Once disposed, nothing is written to the database and no callback fires.
        if (!isDisposed()) {
            //删除老章节，插入信章节，到DB
            if (!chapterResult.inc) {
                mChapterProxyManager.deleteChapter(chapterResult.bookId, "0").flatMap(new Function<Boolean, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Boolean aBoolean) throws Exception {
                        LogUtil.debug(TAG, "insertChapter inc");
                        return mChapterProxyManager.insertChapter(chapterResult.serverChapter);
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        checkSuccessFinal(chapterResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed delete or insert reports 202206, which differs from the 202203
                        // used for failures before the database write.
                        checkFail(202206);
                    }
                });
            } else {
                mChapterProxyManager.insertChapter(chapterResult.serverChapter).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.debug(TAG, "insertChapter not inc");
                        checkSuccessFinal(chapterResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        checkFail(202206);
                    }
                });

            }
        }
    }

    @Override
    public void checkFail(int errorCode) {
        // The callback may be unset. idle is reset either way so that a later doChapterCheck can
        // run.
        if (callback != null) {
            callback.onFailed(errorCode);
        }
        idle.set(true);
    }

    @Override
    public boolean isDisposed() {
        return dispose;
    }

    /**
     * Runs on the new thread created in doChapterCheck. FILE_PATH is the book's folder, where each
     * cached chapter is read as a file named by chapter id plus ".txt".
     */
    private static class ChapterProcessor {
        private ChapterWrapper chapterWrapper;
        private final String FILE_PATH;

        public ChapterProcessor(ChapterWrapper chapterWrapper) {
            this.chapterWrapper = chapterWrapper;
            FILE_PATH = StoragePaths.DownloadPaths.rootPath + "/KmxsReader/books/" + chapterWrapper.book.getBookId() + "/";
        }

        public ChapterResult process() {
            LogUtil.debug(TAG, "ChapterProcessor start....");
            String bookId = chapterWrapper.book.getBookId();
            String bookType = chapterWrapper.book.getBookType();
            int local_chapterVersion = chapterWrapper.book.getBookVersion();
            // validate has already passed, so data and meta are non-null and the chapter list is
            // non-empty. Therefore serverChapter.get(size - 1) below always has an element.
            ChapterEntity data = chapterWrapper.chapterResponse.getData();
            ChapterEntity.Meta meta = data.getMeta();
            int server_chapterVersion = meta.getChapter_ver();

            List<KMChapter> serverChapter = new ArrayList<>();
            List<ChapterEntity.Chapter> entityList = data.getChapter_lists();
            for (ChapterEntity.Chapter chapter : entityList) {
                serverChapter.add(new KMChapter(bookId, bookType, chapter.getId(), chapter.getTitle(), chapter.getIndex(), chapter.getContent_md5()));
            }
            List<KMChapter> localChapter = chapterWrapper.localChapter;
            LogUtil.debug(TAG, "local_chapterVersion:" + local_chapterVersion + ", server_chapterVersion:" + server_chapterVersion);
            // The server's is_incr value, not the is_all_update flag that was sent, decides
            // whether this is a full or an incremental result.
            boolean isInc = meta.getIs_incr() == 1;
            if (!isInc) {//是否增量
                // Full-list mode prepends a COVER entry with index 0 and an empty md5, so it is
                // stored with the chapters. A stored COVER entry is then matched against it rather
                // than treated as a removed chapter.
                serverChapter.add(0, new KMChapter(bookId, bookType, "COVER", "", 0, ""));
                HashMap<String, KMChapter> localWrapper = wrapper(localChapter);
                HashMap<String, KMChapter> serverWrapper = wrapper(serverChapter);
                //版本相同按章节ID对比，否则按md5对比
                if (server_chapterVersion == local_chapterVersion) {
                    compareAndDeleteUseChapterId(localWrapper, serverWrapper);
                } else {
                    compareAndDeleteUseMd5(localWrapper, serverWrapper);
                }
            }

            LogUtil.debug(TAG, "bookId[" + bookId + "] chapter update finish...");
            // lastChapterId is taken before checkSuccessFinal prepends the local chapters, so it
            // stays the id of the last chapter the server sent.
            return new ChapterResult(serverChapter, localChapter, bookId, serverChapter.get(serverChapter.size() - 1).getChapterId(), server_chapterVersion, isInc);
        }

        /**
         * Example: local {A, B, C} and server {COVER, A, B}. A and B are removed from the local
         * map, which leaves C, so C.txt is deleted. Only files are removed here; database rows are
         * replaced later in checkSuccess.
         */
        private void compareAndDeleteUseChapterId(HashMap<String, KMChapter> localWrapper, HashMap<String, KMChapter> serverWrapper) {
            LogUtil.debug(TAG, "compareAndDeleteUseChapterId>>>start");
            for (String key : serverWrapper.keySet()) {
                KMChapter localItem = localWrapper.get(key);
                if (localItem != null) {
                    localWrapper.remove(key);
                }
            }
            //遍历剩余的本地章节
            Set<String> keySet = localWrapper.keySet();
            for (String key : keySet) {
                String filePath = FILE_PATH + key + ".txt";
                FileUtils.deletePath(filePath);
            }
            LogUtil.debug(TAG, "compareAndDeleteUseChapterId>>>end");
        }

        /**
         * Example: local {A:m1, B:m2, C:m3} and server {A:m1, B:m9, D:m4}. B.txt is deleted
         * because its md5 changed. A and B are then removed from the local map, so C.txt is
         * deleted as a removed chapter, and D is ignored.
         */
        private void compareAndDeleteUseMd5(HashMap<String, KMChapter> localWrapper, HashMap<String, KMChapter> serverWrapper) {
            LogUtil.debug(TAG, "compareAndDeleteUseMd5>>>start");
            for (String key : serverWrapper.keySet()) {
                KMChapter serverItem = serverWrapper.get(key);
                KMChapter localItem = localWrapper.get(key);
                if (serverItem != null && localItem != null) {
                    String serverMd5 = serverItem.getChapterMd5();
                    String localMd5 = localItem.getChapterMd5();
                    // A null server md5 never causes a delete. A null local md5 compared with a
                    // non-null server md5 does cause one.
                    if (serverMd5 != null && !serverMd5.equals(localMd5)) {
                        String filePath = FILE_PATH + key + ".txt";
                        FileUtils.deletePath(filePath);
                    }
                }
                if (localItem != null) {
                    localWrapper.remove(key);
                }
            }
            //遍历剩余的本地章节
            Set<String> keySet = localWrapper.keySet();
            for (String key : keySet) {
                String filePath = FILE_PATH + key + ".txt";
                FileUtils.deletePath(filePath);
            }
            LogUtil.debug(TAG, "compareAndDeleteUseMd5>>>end");
        }

        /**
         * Keyed by chapter id. If two chapters share an id, the later one in the list wins.
         */
        private HashMap<String, KMChapter> wrapper(List<KMChapter> chapterList) {
            HashMap<String, KMChapter> localWrapper = new HashMap<>();
            for (KMChapter kmChapter : chapterList) {
                localWrapper.put(kmChapter.getChapterId(), kmChapter);
            }
            return localWrapper;
        }
    }

    /**
     * Carries one check's data between pipeline stages. localChapter stays null until the zipWith
     * stage sets it.
     */
    static final class ChapterWrapper {
        KMBook book;
        ChapterResponse chapterResponse;
        List<KMChapter> localChapter;

        public ChapterWrapper(ChapterResponse chapterResponse, KMBook book, List<KMChapter> localChapter) {
            this.chapterResponse = chapterResponse;
            this.book = book;
            this.localChapter = localChapter;
        }

        public ChapterWrapper(ChapterResponse chapterResponse, KMBook book) {
            this.chapterResponse = chapterResponse;
            this.book = book;
        }

        public void setLocalChapter(List<KMChapter> localChapter) {
            this.localChapter = localChapter;
        }

        /**
         * A reply is valid only when the book, response, data and meta are all present,
         * chapter_ver is not -1 and the chapter list is non-empty.
         */
        public boolean validate() {
            boolean validate = false;
            if (chapterResponse != null && book != null) {
                ChapterEntity data = chapterResponse.getData();
                if (data != null && data.getMeta() != null) {
                    int chapterVersion = data.getMeta().getChapter_ver();
                    List<ChapterEntity.Chapter> entityList = data.getChapter_lists();

                    if (chapterVersion != -1 && entityList != null && !entityList.isEmpty()) {
                        validate = true;
                    }
                }
            }
            return validate;
        }
    }

    /**
     * The outcome of ChapterProcessor. Its fields are package-private and read directly by the
     * outer class. inc selects the database write path and decides whether local chapters are
     * merged in checkSuccessFinal.
     */
    public static final class ChapterResult {
        List<KMChapter> serverChapter;
        List<KMChapter> localChapter;
        String bookId;
        int chapterVersion;
        String lastChapterId;
        boolean inc;

        public ChapterResult(List<KMChapter> serverChapter, List<KMChapter> localChapter, String bookId, String lastChapterId, int chapterVersion, boolean inc) {
            this.serverChapter = serverChapter;
            this.localChapter = localChapter;
            this.bookId = bookId;
            this.chapterVersion = chapterVersion;
            this.lastChapterId = lastChapterId;
            this.inc = inc;
        }

        public int getChapterVersion() {
            return chapterVersion;
        }

        public List<KMChapter> getServerChapter() {
            return serverChapter;
        }

        public String getBookId() {
            return bookId;
        }

        public String getLastChapterId() {
            return lastChapterId;
        }
    }

    private void checkSuccessFinal(ChapterResult chapterResult) {
        LogUtil.debug(TAG, "checkSuccessFinal");
        // In incremental mode the callback receives the whole book, with stored chapters placed
        // before the new ones: 10 stored plus 3 new gives a list of 13.
        if (chapterResult.inc) {
            chapterResult.serverChapter.addAll(0, chapterResult.localChapter);
        }
        if (callback != null) {
            callback.onSuccess(chapterResult);
        }
        // idle is reset only after the callback returns, so a doChapterCheck called from inside
        // onSuccess finds idle false and is ignored.
        idle.set(true);
    }
}
