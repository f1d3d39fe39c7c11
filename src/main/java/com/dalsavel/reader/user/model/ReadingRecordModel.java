/*
 * Manages the user's browsing records by combining the local book store with server calls. Local
 * queries, deletes and shelf additions pass straight to BookProxyManager. The account bookshelf
 * fetch and the shelf sync go through the user API and the BaseModel request helper. onCreate
 * binds the user API connection and onDestroy releases it, so the server calls rely on onCreate
 * having run.
 */
package com.dalsavel.reader.user.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.AccountBookshelfRecordResponse;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReadingRecordModel extends BaseModel {

    @Inject
    BookProxyManager mBookProxyManager;

    @Inject
    UserApiConnect userApiConnect;

    @Inject
    public ReadingRecordModel() {
        super();
    }

    @Override
    public void onCreate() {
        userApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {
        userApiConnect.unRegister();
    }

    /**
     * 获取全部浏览记录
     */
    public Observable<List<KMBookRecord>> getAllRecords() {
        return mBookProxyManager.queryAllRecordBooks();
    }

    /**
     * 删除选择的浏览记录
     */
    public Observable<Boolean> deleteChooseData(List<KMBookRecord> kmBookRecordList) {
        // It collects one id per record in list order, duplicates included. An empty list gives an
        // empty id list, which is still passed on to the manager.
        List<String> bookIds = new ArrayList<>();
        for (KMBookRecord record : kmBookRecordList) {
            bookIds.add(record.getBookId());
        }
        return mBookProxyManager.deleteRecordBooks(bookIds);
    }
    public Observable<Boolean> addToShelf(KMBookRecord record) {
        return mBookProxyManager.insertRecordToShelf(record);
    }

    /**
     * This overload takes whole books rather than a single browsing record and returns a Flowable
     * instead of an Observable.
     */
    public Flowable<Boolean> addToShelf(List<KMBook> books) {
        return mBookProxyManager.addBookToShelf(books);
    }

    public Flowable<KMBook> queryBookInBookshelf(String bookId) {
        return mBookProxyManager.findBookInShelf(bookId);
    }

    public Flowable<AccountBookshelfRecordResponse> getAccountBookshelfRecord(int page) {
        // When the user is not logged in, no request is made and the stream fails at once with a
        // BookshelfException carrying a fixed message.
        if (CommonMethod.isLoggedIn()) {
            return mApiConnect.request(userApiConnect.getApiService().getAccountBookshelfRecord(page));
        } else {
            return Flowable.error(new ReadingRecordViewModel.BookshelfException("没有登录"));
        }
    }

    /**
     * 查询本地浏览记录bookId
     */
    public Flowable<List<String>> queryAllBookIds() {
        // DROP discards any id list the subscriber has not yet requested, so a slow consumer may
        // miss emissions instead of queuing them.
        return mBookProxyManager.queryAllBookIds().toFlowable(BackpressureStrategy.DROP);
    }

    /**
     * 删除选中浏览记录
     */
    public Flowable<Boolean> deleteSelectBrowseRecord(List<String> bookIds) {
        // BUFFER keeps every emitted result until it is requested, so none are lost to
        // backpressure.
        return mBookProxyManager.deleteRecordBooks(bookIds).toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * 同步书架到接口，失败时仍返回 true
     */
    public Flowable<Boolean> syncBookshelfRecordToServer(BookShelfSyncRequest request) {
        return mApiConnect.request(userApiConnect.getApiService().syncBookshelfRecord(request))
                .map(new Function<BookShelfSyncResponse, Boolean>() {
                    @Override
                    public Boolean apply(BookShelfSyncResponse bookShelfSyncResponse) throws Exception {
                        // RxJava 2 never passes null into map, so any response that arrives
                        // becomes true.
                        return bookShelfSyncResponse != null;
                    }
                }).onErrorResumeNext(new Function<Throwable, org.reactivestreams.Publisher<? extends Boolean>>() {
                    @Override
                    public org.reactivestreams.Publisher<? extends Boolean> apply(Throwable throwable) throws Exception {
                        // Any failure, such as a network error, is replaced by a single true.
                        // Subscribers therefore never see an error and cannot tell a failure from
                        // a success.
                        return Flowable.just(true);
                    }
                });
    }
}
