package com.dalsavel.reader.bookshelf.viewmodel;

import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import b.a.k_2;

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

    public k_2<Boolean> insertFirstBooks() {
        // The model's stream is subscribed on one scheduler and observed on another, both chosen
        // here.
        return RxTransformers.applySchedulers(this.bookshelfModel.getFirstBooksIntoDB(), b.a.m.a_2.b(), b.a.a.b.a_2.a());
    }

    /**
     * Unlike the scheduled methods, this returns the model's stream without applying schedulers.
     */
    public k_2<LiveData<List<KMBook>>> getBooksLiveData() {
        return this.bookshelfModel.getDBBooksLiveData();
    }

    public k_2<BookshelfADResponse> getAds() {
        return RxTransformers.applySchedulers(this.bookshelfModel.getADs(), b.a.m.a_2.b(), b.a.a.b.a_2.a());
    }

    public k_2<Boolean> deleteBooks(List<String> list, boolean z) {
        return RxTransformers.applySchedulers(this.bookshelfModel.deleteBooks(list, z), b.a.m.a_2.b(), b.a.a.b.a_2.a());
    }

    public k_2<KMBook> getBookById(String str) {
        return this.bookshelfModel.getBookById(str);
    }

    /**
     * No schedulers are applied here, so the caller decides which thread the update runs on.
     */
    public k_2<Boolean> updateBooks(List<KMBook> list) {
        return this.bookshelfModel.getUpdateBooks(list);
    }

    public k_2<BookshelfRecommendBookResponse> getRecommendBooks(List<String> list) {
        return RxTransformers.applySchedulers(this.bookshelfModel.getRecommendBook(list), b.a.m.a_2.b(), b.a.a.b.a_2.a());
    }

    public k_2<List<String>> queryAllBookIds() {
        return this.bookshelfModel.queryAllBookIds();
    }

    /**
     * Never returns null: with no cached string, or a string that fails to parse, the result is an
     * empty response whose data is unset.
     */
    public BookshelfRecommendBookResponse getRecommendBookCache() {
        BookshelfRecommendBookResponse bookshelfRecommendBookResponse = new BookshelfRecommendBookResponse();
        String string2 = MainApplication.mApplicationComponent.cacheManager().getString("KEY_BOOKSHELF_RECOMMEND_BOOK_CACHE", "");
        if (!TextUtils.isEmpty(string2)) {
            try {
                // A parse failure is only printed, so stale or malformed cache text yields the
                // empty response rather than an exception.
                bookshelfRecommendBookResponse.setData(MainApplication.mApplicationComponent.cacheManager().getGson().fromJson(string2, BookshelfRecommendBookResponse.Data.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bookshelfRecommendBookResponse;
    }
}
