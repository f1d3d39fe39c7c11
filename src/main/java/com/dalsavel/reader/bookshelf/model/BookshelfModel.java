/*
 * Supplies bookshelf data by combining the local book store behind BookProxyManager with the
 * bookshelf web API, returning RxJava Flowables. It seeds the shelf with default books on first
 * use and streams stored books as LiveData. It fetches ads with a cache fallback, deletes books
 * together with their files and chapter cache, and marks books that have updates. Requests go
 * through mBookshelfApiConnect, which onCreate registers with a base address and onDestroy
 * unregisters; BaseViewModel calls both.
 */
package com.dalsavel.reader.bookshelf.model;

import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import com.google.gson.Gson;
import com.km.network.NetworkDetector;
import com.km.ui.flowlayout.NetToViewMapper;
import com.km.util.file.FileUtils;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookshelf.model.api.BookshelfApiConnect;
import com.dalsavel.reader.bookshelf.model.entity.BookRecommendRequest;
import com.dalsavel.reader.bookshelf.model.entity.UpdateBookEntity;
import com.dalsavel.reader.bookshelf.model.response.BookUpdateResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfADResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfDefaultResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfRecommendBookResponse;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class BookshelfModel extends BaseModel {
    /**
     * Key under which the latest ad response is stored in mOtherCache and read back when offline
     * or after a failed request.
     */
    private static final String BOOK_SHELF_AD = "BOOK_SHELF_AD";
    @Inject
    BookProxyManager mBookProxyManager;
    @Inject
    BookshelfApiConnect mBookshelfApiConnect;
    @Inject
    NetworkDetector mINetworkDetector;
    @Inject
    Gson gson;
    private final String TAG = "BookshelfModel";

    /**
     * Empty injectable constructor; every dependency, including the BaseModel fields, arrives by
     * field injection after construction.
     */
    @Inject
    public BookshelfModel() {

    }

    public Flowable<Boolean> getFirstBooksIntoDB() {
        // Defaults to true, so with nothing stored the shelf counts as not yet seeded.
        boolean isFirst = mGeneralCache.getBoolean("KEY_IS_FIRST_SHELF", true);
        // Offline, or a flag already false, skips the request and falls through to a single false.
        if (mINetworkDetector.isNetworkAvailable() && isFirst) {
            Map<String, String> params = new HashMap<>(2);
            // Falls back to "2" when unset; the empty check only drops the parameter if an empty
            // string was stored.
            String strGender = mGeneralCache.getString("local_gender", "2");
            if (!TextUtils.isEmpty(strGender)) {
                params.put("gender", strGender);
            }
            params.put("imei_ip", CommonMethod.getImeiIp());
            return (mBookshelfApiConnect.getApiService().getBookstoreFirstBooks(params)).compose(RxTransformers.<BookshelfDefaultResponse>baseResponseTransformer())
                    .flatMap(new Function<BookshelfDefaultResponse, Flowable<Boolean>>() {
                        @Override
                        public Flowable<Boolean> apply(BookshelfDefaultResponse bookshelfDefaultResponse) throws Exception {
                            // A response with no data becomes false instead of an insert.
                            if (bookshelfDefaultResponse != null && bookshelfDefaultResponse.getData() != null) {
                                List<BookshelfDefaultResponse.DefaultBook> books = bookshelfDefaultResponse.getData().getDefault_books();
                                List<KMBook> kmBookList = (new NetToViewMapper<BookshelfDefaultResponse.DefaultBook, KMBook>() {

                                    @Override
                                    public KMBook mappingNetToView(BookshelfDefaultResponse.DefaultBook data) {
                                        // Null entries map to null here rather than being skipped.
                                        if (data == null) {
                                            return null;
                                        }
                                        // Builds the shelf entry from the server's id, type,
                                        // title, author, cover link, chapter version and latest
                                        // chapter id.
                                        KMBook kmBook = new KMBook(data.getId(),data.getBook_type(),data.getTitle(),data.getAuthor(),
                                                data.getImage_link(),data.getChapter_ver(),data.getLatest_chapter_id()
                                                ,2);
                                        return kmBook;
                                    }
                                }).mappingListNetToView(books);
                                // The emitted Boolean is whatever the proxy manager reports for
                                // adding the mapped list.
                                return mBookProxyManager.addBookToShelf(kmBookList);
                            } else {
                                return Flowable.just(false);
                            }
                        }
                    });
        }
        return Flowable.just(false);
    }

    public Flowable<LiveData<List<KMBook>>> getDBBooksLiveData() {
        return mBookProxyManager.queryAllBooksOnLiveData();
    }

    public Flowable<BookshelfADResponse> getADs() {
        // Online, each response is cached and an error falls back to the cached copy; offline,
        // only the cache is read.
        if (mINetworkDetector.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>(1);
            String strGender = mGeneralCache.getString("local_gender", "2");
            if (!TextUtils.isEmpty(strGender)) {
                params.put("gender", strGender);
            }
            return mBookshelfApiConnect.getApiService().getBookshelfADs(params)
                    .doOnNext(new Consumer<BookshelfADResponse>() {
                        @Override
                        public void accept(BookshelfADResponse bookshelfADResponse) throws Exception {
                            if (bookshelfADResponse != null) {
                                // Saving on each emitted response keeps the cache at the last
                                // successful one, which onErrorReturn and getADsFromCache read.
                                mOtherCache.saveData(BOOK_SHELF_AD, bookshelfADResponse);
                            }
                        }
                    }).onErrorReturn(new Function<Throwable, BookshelfADResponse>() {
                        @Override
                        public BookshelfADResponse apply(Throwable throwable) throws Exception {
                            return mOtherCache.getData(BOOK_SHELF_AD, BookshelfADResponse.class);
                        }
                    });
        }
        return getADsFromCache();
    }

    public Flowable<BookshelfADResponse> getADsFromCache() {
        BookshelfADResponse response = mOtherCache.getData(BOOK_SHELF_AD, BookshelfADResponse.class);
        // With nothing cached the Flowable completes without emitting, since RxJava 2 does not
        // allow emitting null.
        return response != null ? Flowable.just(response) : Flowable.<BookshelfADResponse>empty();
    }

    public Flowable<Boolean> deleteBooksSyncServer(List<BookShelfSyncRequest.BookShelfSyncBean> remoteRecord) {
        BookShelfSyncRequest asyncRequest = new BookShelfSyncRequest(remoteRecord, "2");
        // Any non-null sync response maps to true.
        return mApiConnect.request(mBookshelfApiConnect.getApiService().syncBookshelfRecord(asyncRequest))
                .map(new Function<BookShelfSyncResponse, Boolean>() {
                    @Override
                    public Boolean apply(BookShelfSyncResponse bookShelfSyncResponse) throws Exception {
                        return bookShelfSyncResponse != null;
                    }
                }).onErrorResumeNext(new Function<Throwable, Publisher<? extends Boolean>>() {
                    @Override
                    public Publisher<? extends Boolean> apply(Throwable throwable) throws Exception {
                        // An error is replaced by true, so the returned Flowable does not signal
                        // failure for this request.
                        return Flowable.just(true);
                    }
                });
    }

    public Flowable<Boolean> deleteBooksImpl(List<KMBook> books) {
        final List<BookShelfSyncRequest.BookShelfSyncBean> syncBeansList = new ArrayList<>();
        if (syncBeansList.isEmpty()) {
            return mBookProxyManager.deleteBookInShelf(books);
        } else {
            return mBookProxyManager.deleteBookInShelf(books).flatMap(new Function<Boolean, Publisher<Boolean>>() {
                @Override
                public Publisher<Boolean> apply(Boolean isDelete) throws Exception {
                    // A failed local delete emits false without contacting the server; after a
                    // successful one, the sync result is emitted.
                    return isDelete ? deleteBooksSyncServer(syncBeansList) : Flowable.just(false);
                }
            });
        }
    }

    public Flowable<Boolean> deleteBooks(List<String> bookIds, final boolean deleteFile) {
        // A null or empty id list emits false without touching the store.
        if (bookIds != null && bookIds.size() > 0) {
            return mBookProxyManager.findBookInShelf(bookIds).flatMap(new Function<List<KMBook>, Flowable<Boolean>>() {
                @Override
                public Flowable<Boolean> apply(List<KMBook> kmBooks) throws Exception {
                    // If none of the ids are on the shelf, false is emitted and nothing is
                    // deleted.
                    if (kmBooks != null && kmBooks.size() > 0) {
                        if (deleteFile) {
                            for (KMBook book : kmBooks) {
                                String bookId = book.getBookId();
                                String bookType = book.getBookType();
                                FileUtils.deletePath(book.getBookPath());
                                // Chapter rows are keyed by id and type together, so they are only
                                // deleted when both are non-empty; the book file is deleted either
                                // way.
                                if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookType)) {
                                    // 删除章节缓存
                                    mDatabaseRoom.chapterDao().deleteChapter(bookId, bookType);
                                }
                            }
                        }
                        // Shelf rows are removed after the files and chapters, and the result of
                        // that removal is what the caller receives.
                        return deleteBooksImpl(kmBooks);
                    }
                    return Flowable.just(false);
                }
            });
        }
        return Flowable.just(false);
    }

    public Flowable<KMBook> getBookById(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            // An empty id yields a Flowable that completes with no item instead of an error.
            return Flowable.empty();
        }
        return mBookProxyManager.findBookInShelf(bookId);
    }


    /**
     * kmBooks and every book id must be non-null, since the loops below dereference them; matched
     * books in the caller's list are changed in place.
     */
    public Flowable<Boolean> getUpdateBooks(final List<KMBook> kmBooks) {
        ArrayList<UpdateBookEntity> entities = new ArrayList<>();
        for (KMBook book : kmBooks) {
            // Each entity carries the last chapter id, version and id, and the whole list is sent
            // as one JSON string built by Gson.
            UpdateBookEntity entity = new UpdateBookEntity(book.getBookLastChapterId(), book.getBookVersion(), book.getBookId());
            entities.add(entity);
        }
        return mApiConnect.request(
                mBookshelfApiConnect.getApiService().getUpdateBooks(gson.toJson(entities)))
                .compose(RxTransformers.<BookUpdateResponse>baseResponseTransformer())
                .filter(new Predicate<BookUpdateResponse>() {
                    @Override
                    public boolean test(BookUpdateResponse bookUpdateResponse) throws Exception {
                        // Responses with no updated books are filtered out, so the Flowable then
                        // completes without emitting.
                        return bookUpdateResponse.data.books != null && bookUpdateResponse.data.books.size() > 0;
                    }
                }).flatMap(new Function<BookUpdateResponse, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(BookUpdateResponse bookUpdateResponse) throws Exception {
                        //更改书角标
                        for (BookUpdateResponse.DataBean.BooksBean bean : bookUpdateResponse.data.books) {
                            for (KMBook book : kmBooks) {
                                if (book.getBookId().equals(bean.id)) {
                                    book.setBookCorner(bean.corner_type);
                                }
                            }
                        }
                        // Every passed-in book is written back, not only those that matched.
                        return mBookProxyManager.updateBookCornerInShelf(kmBooks);
                    }
                });
    }

    public Flowable<BookshelfRecommendBookResponse> getRecommendBook(List<String> ids) {
        // Gender comes from UserModel here rather than from the "local_gender" cache entry used by
        // the other requests.
        BookRecommendRequest request = new BookRecommendRequest(ids, UserModel.getGender());
        return mBookshelfApiConnect.getApiService().getRecommendBook(request);
    }

    public Flowable<List<String>> queryAllBookIds() {
        // BackpressureStrategy.DROP discards id lists that arrive while the subscriber has no
        // outstanding request.
        return mBookProxyManager.queryAllBookIds().toFlowable(io.reactivex.BackpressureStrategy.DROP);
    }

    @Override
    public void onCreate() {
        // Runs from BaseViewModel's constructor, before any request method is used.
        mBookshelfApiConnect.register("https://api.example/");
    }

    @Override
    public void onDestroy() {
        // Runs on the ViewModel's ON_DESTROY event, undoing the registration from onCreate.
        mBookshelfApiConnect.unRegister();
    }
}
