/*
 * Dagger factory that builds a BookshelfApiConnect and sets its ApiConnect before returning it,
 * because the constructor takes no arguments.
 */
package com.dalsavel.reader.bookshelf.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookshelfApiConnect_Factory implements Factory<BookshelfApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public BookshelfApiConnect_Factory(Provider<ApiConnect> provider) {
        this.apiConnectProvider = provider;
    }

    @Override // javax.inject.Provider
    public BookshelfApiConnect get() {
        BookshelfApiConnect bookshelfApiConnect = new BookshelfApiConnect();
        // Without this step the holder would have no ApiConnect.
        BaseApiHolderMembersInjector.injectApiConnect(bookshelfApiConnect, this.apiConnectProvider.get());
        return bookshelfApiConnect;
    }

    public static BookshelfApiConnect_Factory create(Provider<ApiConnect> provider) {
        return new BookshelfApiConnect_Factory(provider);
    }

    /**
     * Returns an instance with no ApiConnect set, so the caller must inject it afterwards.
     */
    public static BookshelfApiConnect newBookshelfApiConnect() {
        return new BookshelfApiConnect();
    }
}
