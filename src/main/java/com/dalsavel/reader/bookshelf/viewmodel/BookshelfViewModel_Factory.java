/*
 * Builds a new BookshelfViewModel on each get(), taking the BookshelfModel from the provider at
 * that moment. Because the class implements the raw Factory type, get() returns Object, while
 * createViewModel returns the typed instance.
 */
package com.dalsavel.reader.bookshelf.viewmodel;

import com.dalsavel.reader.bookshelf.model.BookshelfModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookshelfViewModel_Factory implements Factory {
    private final Provider<BookshelfModel> bookshelfModelProvider;

    @Override // javax.inject.Provider
    public Object get() {
        return createViewModel();
    }

    public BookshelfViewModel_Factory(Provider<BookshelfModel> provider) {
        this.bookshelfModelProvider = provider;
    }

    public BookshelfViewModel createViewModel() {
        return new BookshelfViewModel(this.bookshelfModelProvider.get());
    }

    public static BookshelfViewModel_Factory create(Provider<BookshelfModel> provider) {
        return new BookshelfViewModel_Factory(provider);
    }
}
