/*
 * Implements Dagger's Factory for BookstoreViewModelMap, passing the map a view model taken from
 * the provider on each call.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import javax.inject.Provider;

public final class BookstoreViewModelMapFactory implements dagger.internal.Factory<BookstoreViewModelMap> {
    private final Provider<BookstoreViewModel> bookstoreViewModelProvider;

    public BookstoreViewModelMapFactory(Provider<BookstoreViewModel> bookstoreViewModelProvider) {
        this.bookstoreViewModelProvider = bookstoreViewModelProvider;
    }

    @Override
    public BookstoreViewModelMap get() {
        return createInstance();
    }

    /**
     * A new map and a new provider lookup are made on each call, so the single view model held
     * inside the map is fixed when the map is created.
     */
    public BookstoreViewModelMap createInstance() {
        return new BookstoreViewModelMap(bookstoreViewModelProvider.get());
    }

    public static BookstoreViewModelMapFactory create(Provider<BookstoreViewModel> bookstoreViewModelProvider) {
        return new BookstoreViewModelMapFactory(bookstoreViewModelProvider);
    }
}
