/*
 * Sets the ApiConnect on an existing BookshelfApiConnect. It does the same post-construction step
 * the factory performs, for cases where the object was created elsewhere.
 */
package com.dalsavel.reader.bookshelf.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookshelfApiConnect_MembersInjector implements MembersInjector<BookshelfApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public BookshelfApiConnect_MembersInjector(Provider<ApiConnect> provider) {
        this.apiConnectProvider = provider;
    }

    public static MembersInjector<BookshelfApiConnect> create(Provider<ApiConnect> provider) {
        return new BookshelfApiConnect_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BookshelfApiConnect bookshelfApiConnect) {
        // Each call takes a new value from the provider, so calling it again replaces the holder's
        // ApiConnect.
        BaseApiHolderMembersInjector.injectApiConnect(bookshelfApiConnect, this.apiConnectProvider.get());
    }
}
