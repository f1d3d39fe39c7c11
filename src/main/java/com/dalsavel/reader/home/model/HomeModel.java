/*
 * Runs home-screen background work against the user and home APIs: token and user-info refresh,
 * delayed configuration stored in mGeneralCache, red-dot and splash-popup streams, and two-way
 * bookshelf sync between the local book database and the account. onCreate() must register both
 * API connections before any request method calls getApiService(), and onDestroy() releases them.
 * The fire-and-forget methods subscribe here and silently drop server and network errors.
 * refreshRedPoint and getScreenPopupData instead return their Flowables for the caller to
 * subscribe.
 */
package com.dalsavel.reader.home.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.home.model.api.HomeApiConnect;
import com.dalsavel.reader.home.model.api.HomeServiceApi;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.api.UserServerApi;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.AccountBookshelfRecordResponse;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;
import com.dalsavel.reader.user.model.response.DelayConfigResponse;
import com.dalsavel.reader.user.model.response.RedPointResponse;
import com.dalsavel.reader.user.model.response.ScreenPopupResponse;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.google.gson.Gson;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * 首页数据：刷新token与用户信息、延迟配置、红点、开屏弹窗，以及书架与服务端的同步
 */
public class HomeModel extends BaseModel {

    @Inject
    UserApiConnect userApiConnect;

    @Inject
    HomeApiConnect homeApiConnect;

    @Inject
    Gson gson;

    @Inject
    BookProxyManager bookProxyManager;

    @Inject
    public HomeModel() {
    }

    @Override
    public void onCreate() {
        // Binds each connection to its host; userApi() and homeApiConnect.getApiService() depend
        // on this having run.
        userApiConnect.register(UserServerApi.HOST);
        homeApiConnect.register(HomeServiceApi.HOST);
    }

    @Override
    public void onDestroy() {
        userApiConnect.unRegister();
        homeApiConnect.unRegister();
    }

    private UserServerApi userApi() {
        // Fetched on every call instead of being cached in a field.
        return userApiConnect.getApiService();
    }

    /**
     * 刷新登录token，成功后保存新的用户信息和token
     */
    public Disposable refreshToken(HashMap<String, String> params) {
        // Returns the Disposable so the caller can cancel the request. On success the user info is
        // saved with the flag true; getUserInfo passes false instead.
        return mApiConnect.request(userApi().refreshToken(params))
                .subscribe(new ResponseConsumer<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse data) {
                        UserModel.saveUserInfo(data, true);
                    }

                    // Error responses and thrown errors are both ignored, which leaves the stored
                    // user info as it was.
                    @Override
                    public void onErrors(UserInfoResponse data) {
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * 同步用户信息，token保持不变
     */
    public Disposable getUserInfo() {
        return mApiConnect.request(userApi().getUserInfo())
                .subscribe(new ResponseConsumer<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse data) {
                        UserModel.saveUserInfo(data, false);
                    }

                    @Override
                    public void onErrors(UserInfoResponse data) {
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * 延迟配置：退出弹窗、签到状态与登录引导文案，写入通用缓存
     */
    public Disposable initConfigDelay() {
        return mApiConnect.request(userApi().initConfigDelay())
                .subscribe(new ResponseConsumer<DelayConfigResponse>() {
                    @Override
                    public void onSuccess(DelayConfigResponse response) {
                        DelayConfigResponse.Data data = response.getData();
                        // A response without data writes nothing, so every value cached on an
                        // earlier run survives.
                        if (data == null) {
                            return;
                        }
                        SharedPreferences.Editor editor = mGeneralCache.getEditor();
                        // A null logout setting is stored as an empty string, which replaces any
                        // earlier JSON; otherwise it is serialised with the injected Gson.
                        editor.putString("KEY_APP_EXIT_JSON",
                                data.getLogout_setting() == null ? "" : gson.toJson(data.getLogout_setting()));
                        // Both ints are written on every response that has data, unlike the
                        // optional texts below.
                        editor.putInt("KEY_APP_IS_NEW_DEVICE", data.getIs_new_device());
                        editor.putInt("KEY_APP_IS_SIGN_IN", data.getIs_sign_in());
                        // Texts are written only when non-empty, so a blank server value keeps the
                        // last cached text instead of erasing it.
                        putIfPresent(editor, "LOGIN_BUTTON_TXT", data.getLogin_button_txt());
                        putIfPresent(editor, "LOGIN_GUIDE_TXT", data.getLogin_guide_txt());
                        putIfPresent(editor, "LOGIN_EARNING_TXT", data.getLogin_earning_txt());
                        putIfPresent(editor, "KEY_LOGIN_SLOGAN_TXT", data.getLogin_slogan_txt());
                        // apply() updates the in-memory values at once and writes to disk
                        // asynchronously.
                        editor.apply();
                    }

                    @Override
                    public void onErrors(DelayConfigResponse data) {
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * TextUtils.isEmpty treats null and empty strings alike, so both are skipped.
     */
    private static void putIfPresent(SharedPreferences.Editor editor, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        }
    }

    public Flowable<RedPointResponse> refreshRedPoint() {
        // Not subscribed here; the caller owns the subscription.
        return mApiConnect.request(userApi().redMessage());
    }

    public Flowable<ScreenPopupResponse> getScreenPopupData() {
        return mApiConnect.request(homeApiConnect.getApiService().getScreenPopupData());
    }

    /**
     * 把本地书架上的书同步到账号（类型 "1" 为加入书架）
     */
    public void syncBooksInShelfToServer() {
        // Reads all local books, sends the eligible ones in a single sync request, and ignores the
        // result and any error.
        bookProxyManager.queryAllBook()
                .flatMap(new Function<List<KMBook>, Publisher<BookShelfSyncResponse>>() {
                    @Override
                    public Publisher<BookShelfSyncResponse> apply(List<KMBook> books) throws Exception {
                        List<BookShelfSyncRequest.BookShelfSyncBean> beans = new ArrayList<>();
                        for (KMBook book : books) {
                            // 本地导入的书不同步
                            if (!"1".equals(book.getBookType())) {
                                // Each bean carries action "1", and the book version is turned
                                // into a string by concatenation, so version 3 is sent as "3".
                                beans.add(new BookShelfSyncRequest.BookShelfSyncBean(book.getBookId(), "1",
                                        book.getBookAuthor(), book.getBookName(), book.getBookType(),
                                        book.getBookImageLink(), "" + book.getBookVersion(), book.getBookLastChapterId()));
                            }
                        }
                        if (beans.isEmpty()) {
                            // An empty Flowable sends no request and completes without calling the
                            // consumer, for example when every shelf book has type "1".
                            return Flowable.empty();
                        }
                        // All books go in one request whose own type is "1".
                        return mApiConnect.request(userApi().syncBookshelfRecord(new BookShelfSyncRequest(beans, "1")));
                    }
                })
                .subscribe(new ResponseConsumer<BookShelfSyncResponse>() {
                    @Override
                    public void onSuccess(BookShelfSyncResponse data) {
                    }

                    @Override
                    public void onErrors(BookShelfSyncResponse data) {
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * 把账号书架上的书加入本地书架
     */
    public void syncBookshelfRecordToLocal() {
        // Fetches the account shelf and, when it has books, adds them to the local shelf; the
        // resulting Boolean is discarded.
        mApiConnect.request(userApi().syncBookshelfRecordToLocal())
                .flatMap(new Function<AccountBookshelfRecordResponse, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(AccountBookshelfRecordResponse response) throws Exception {
                        // An error response, missing data or a null book list all end as false
                        // without touching the database.
                        if (response.getErrors() != null || response.getData() == null || response.getData().getBooks() == null) {
                            return Flowable.just(false);
                        }
                        List<KMBook> books = new ArrayList<>();
                        for (AccountBookshelfRecordResponse.DATA.RecordBean bean : response.getData().getBooks()) {
                            // A book without a chapter id is stored with the marker "COVER" in its
                            // place.
                            String chapterId = TextUtils.isEmpty(bean.chapter_id) ? "COVER" : bean.chapter_id;
                            // book_id fills both of the first two constructor arguments; the fixed
                            // values passed are 0L, an empty string and 0.
                            books.add(new KMBook(bean.book_id, bean.book_id, bean.book_type, bean.book_title, bean.author,
                                    chapterId, bean.chapter_title, bean.image_link, 0L, "",
                                    bean.chapter_ver, 0, bean.latest_chapter_id));
                        }
                        // An empty account shelf also gives false instead of an empty insert.
                        return books.isEmpty() ? Flowable.just(false) : bookProxyManager.addBookToShelf(books);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean added) throws Exception {
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                    }
                });
    }
}
