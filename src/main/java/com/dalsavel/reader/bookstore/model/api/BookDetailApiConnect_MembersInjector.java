/*
 * Sets the single ApiConnect field of a BookDetailApiConnect that already exists. The assignment
 * is delegated to BaseApiHolderMembersInjector, which every holder in this package shares.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailApiConnect_MembersInjector implements MembersInjector<BookDetailApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public BookDetailApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<BookDetailApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new BookDetailApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(BookDetailApiConnect instance) {
    // A new value is taken from the Provider on each call, so injecting twice may replace the
    // ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
