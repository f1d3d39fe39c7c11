/*
 * Implements Dagger's Factory for BookstoreViewModel, building a new view model around a model
 * taken from the provider on each call.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import com.dalsavel.reader.bookstore.model.BookstoreModel;

import javax.inject.Provider;

public final class BookstoreViewModelFactory implements dagger.internal.Factory<BookstoreViewModel> {
    private final Provider<BookstoreModel> bookstoreModelProvider;

    public BookstoreViewModelFactory(Provider<BookstoreModel> bookstoreModelProvider) {
        this.bookstoreModelProvider = bookstoreModelProvider;
    }

    @Override
    public BookstoreViewModel get() {
        return createInstance();
    }

    /**
     * Fetches a BookstoreModel from the provider every time, so whether two view models share one
     * model depends on how that provider is bound.
     */
    public BookstoreViewModel createInstance() {
        return new BookstoreViewModel(bookstoreModelProvider.get());
    }

    public static BookstoreViewModelFactory create(Provider<BookstoreModel> bookstoreModelProvider) {
        return new BookstoreViewModelFactory(bookstoreModelProvider);
    }
}
