/*
 * Passes bookshelf operations from BookshelfModel to the UI as RxJava Flowables. Four of them
 * (first-book insert, ads, deletes, recommendations) go through applySchedulers, so work runs on
 * the io scheduler and results arrive on the Android main thread. The others return the model's
 * stream unchanged, so the model or the subscriber decides their threading. Reading the
 * recommendation cache is synchronous and parses JSON held by the application's cache manager.
 */
package com.dalsavel.reader.bookshelf.viewmodel;

import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import io.reactivex.Flowable;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookshelf.model.BookshelfModel;
import com.dalsavel.reader.bookshelf.model.response.BookshelfADResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfRecommendBookResponse;
import com.dalsavel.reader.data.model.database.entity.KMBook;

import java.util.List;

import javax.inject.Inject;

public class BookshelfViewModel extends BaseViewModel {
    private BookshelfModel bookshelfModel;

    @Inject
    public BookshelfViewModel(BookshelfModel bookshelfModel) {
        super(bookshelfModel);
        this.bookshelfModel = bookshelfModel;
    }

    public Flowable<Boolean> insertFirstBooks() {
        return RxTransformers.applySchedulers(this.bookshelfModel.getFirstBooksIntoDB(), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * No schedulers are applied here, unlike insertFirstBooks; the caller must subscribe on a
     * suitable thread.
     */
    public Flowable<LiveData<List<KMBook>>> getBooksLiveData() {
        return this.bookshelfModel.getDBBooksLiveData();
    }

    public Flowable<BookshelfADResponse> getAds() {
        return RxTransformers.applySchedulers(this.bookshelfModel.getADs(), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Both arguments go straight to the model; the Boolean the model emits is delivered on the
     * main thread.
     */
    public Flowable<Boolean> deleteBooks(List<String> bookIds, boolean deleteFile) {
        return RxTransformers.applySchedulers(this.bookshelfModel.deleteBooks(bookIds, deleteFile), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Flowable<KMBook> getBookById(String bookId) {
        return this.bookshelfModel.getBookById(bookId);
    }

    /**
     * Returned without applySchedulers, like getBookById and queryAllBookIds, so threading is left
     * to the model or the subscriber.
     */
    public Flowable<Boolean> updateBooks(List<KMBook> kmBooks) {
        return this.bookshelfModel.getUpdateBooks(kmBooks);
    }

    public Flowable<BookshelfRecommendBookResponse> getRecommendBooks(List<String> ids) {
        return RxTransformers.applySchedulers(this.bookshelfModel.getRecommendBook(ids), io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Flowable<List<String>> queryAllBookIds() {
        return this.bookshelfModel.queryAllBookIds();
    }

    /**
     * Never returns null: a new response is always built, and its data is set only when a
     * non-empty cached string parses. For example, a missing key gives the default "", isEmpty is
     * true, parsing is skipped, and the caller gets a response whose data was never set.
     */
    public BookshelfRecommendBookResponse getRecommendBookCache() {
        BookshelfRecommendBookResponse bookshelfRecommendBookResponse = new BookshelfRecommendBookResponse();
        String cachedJson = MainApplication.mApplicationComponent.cacheManager().getString("KEY_BOOKSHELF_RECOMMEND_BOOK_CACHE", "");
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                // Only the inner Data type is parsed, so the cache entry must hold a serialized
                // Data object, not a whole response.
                bookshelfRecommendBookResponse.setData(MainApplication.mApplicationComponent.cacheManager().getGson().fromJson(cachedJson, BookshelfRecommendBookResponse.Data.class));
            } catch (Exception e) {
                // A parse failure is only printed, so callers get the same empty-data response as
                // when nothing is cached.
                e.printStackTrace();
            }
        }
        return bookshelfRecommendBookResponse;
    }
}
