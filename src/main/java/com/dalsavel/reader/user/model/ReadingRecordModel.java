package com.dalsavel.reader.user.model;

import b.a.b_2;
import b.a.f.h;
import b.a.k_2;
import b.a.y;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.api.UserServerApi;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.AccountBookshelfRecordResponse;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reading-history records kept locally by BookProxyManager, plus the shelf sync and the logged-in
 * account's bookshelf record from the server.
 */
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
    public y<List<KMBookRecord>> getAllRecords() {
        return mBookProxyManager.queryAllRecordBooks();
    }

    /**
     * 删除选择的浏览记录
     */
    public y<Boolean> deleteChooseData(List<KMBookRecord> kmBookRecordList) {
        // Only book ids are handed on. An empty list gives an empty id list, and a null list
        // throws NullPointerException in the loop.
        List<String> bookIds = new ArrayList<>();
        for (KMBookRecord record : kmBookRecordList) {
            bookIds.add(record.getBookId());
        }
        return mBookProxyManager.deleteRecordBooks(bookIds);
    }
    /**
     * This overload takes one history record; the one below takes a list of books.
     */
    public y<Boolean> addToShelf(KMBookRecord record) {
        return mBookProxyManager.insertRecordToShelf(record);
    }

    public k_2<Boolean> addToShelf(List<KMBook> books) {
        return mBookProxyManager.addBookToShelf(books);
    }

    public k_2<KMBook> queryBookInBookshelf(String bookId) {
        return mBookProxyManager.findBookInShelf(bookId);
    }

    public k_2<AccountBookshelfRecordResponse> getAccountBookshelfRecord(int page) {
        // Checked before any request is built, so a logged-out user never reaches the server.
        if (CommonMethod.isLoggedIn()) {
            return mApiConnect.request(((UserServerApi) userApiConnect.getApiService()).getAccountBookshelfRecord(page));
        } else {
            return k_2.a(new ReadingRecordViewModel.BookshelfException("没有登录"));
        }
    }

    /**
     * 查询本地浏览记录bookId
     */
    public k_2<List<String>> queryAllBookIds() {
        return mBookProxyManager.queryAllBookIds().a(b_2.DROP);
    }

    /**
     * 删除选中浏览记录
     */
    public k_2<Boolean> deleteSelectBrowseRecord(List<String> bookIds) {
        // Same deletion as deleteChooseData, but callers pass the ids directly.
        return mBookProxyManager.deleteRecordBooks(bookIds).a(b_2.BUFFER);
    }

    /**
     * 同步书架到接口，失败时仍返回 true
     */
    public k_2<Boolean> syncBookshelfRecordToServer(BookShelfSyncRequest request) {
        return mApiConnect.request(((UserServerApi) userApiConnect.getApiService()).syncBookshelfRecord(request))
                .o(new h<BookShelfSyncResponse, Boolean>() {
                    @Override
                    public Boolean apply(BookShelfSyncResponse bookShelfSyncResponse) throws Exception {
                        // A null response yields false, so only the error path below is forced to
                        // true.
                        return bookShelfSyncResponse != null;
                    }
                }).p(new h<Throwable, org.a.b_2<? extends Boolean>>() {
                    @Override
                    public org.a.b_2<? extends Boolean> apply(Throwable throwable) throws Exception {
                        return k_2.a(true);
                    }
                });
    }
}
