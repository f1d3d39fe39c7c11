/*
 * Exposes the bookstore front page and its following pages to the screen. It takes care of
 * threading so that callers receive results on the main thread, and it forwards the gender lookup
 * to the model.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import io.reactivex.Observable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.BookstoreModel;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;

import java.util.List;

import javax.inject.Inject;

public class BookstoreViewModel extends BaseViewModel {

    private BookstoreModel bookstoreModel;

    @Inject
    public BookstoreViewModel(BookstoreModel bookstoreModel) {
        super(bookstoreModel);
        this.bookstoreModel = bookstoreModel;
    }

    /**
     * The model's work is subscribed on the IO scheduler and results come back on the Android main
     * thread, so subscribers may update views directly. The refresh flag is passed through
     * unchanged.
     */
    public Observable<BookcaseResponse> loadBookstore(String gender, boolean refresh) {
        return bookstoreModel.getBookstoreData(gender, refresh).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * start is the paging offset and mBookIds is a raw List; both are passed to the model as
     * given.
     */
    public Observable<ClassifyBookListResponse> loadNextBookList(String gender, int start, List mBookIds) {
        return bookstoreModel.getBookstoreNext(gender, start, mBookIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public String getGender() {
        return bookstoreModel.getGender();
    }
}
