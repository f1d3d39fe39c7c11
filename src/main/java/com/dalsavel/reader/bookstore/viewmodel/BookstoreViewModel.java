package com.dalsavel.reader.bookstore.viewmodel;

import b.a.y;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.BookstoreModel;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Provides the bookstore home page and its paging requests.
 */
public class BookstoreViewModel extends BaseViewModel {

    private BookstoreModel bookstoreModel;

    @Inject
    public BookstoreViewModel(BookstoreModel bookstoreModel) {
        super(bookstoreModel);
        this.bookstoreModel = bookstoreModel;
    }

    /**
     * Runs the request on a background scheduler and delivers results on the Android main thread.
     */
    public y<BookcaseResponse> loadBookstore(String gender, boolean refresh) {
        return bookstoreModel.getBookstoreData(gender, refresh).c(b.a.m.a_2.b()).a(b.a.a.b.a_2.a());
    }

    /**
     * Start is the paging offset; mBookIds passes on the ids already shown, as the model requires.
     */
    public y<ClassifyBookListResponse> loadNextBookList(String gender, int start, List mBookIds) {
        return bookstoreModel.getBookstoreNext(gender, start, mBookIds).c(b.a.m.a_2.b()).a(b.a.a.b.a_2.a());
    }

    public String getGender() {
        return bookstoreModel.getGender();
    }
}
