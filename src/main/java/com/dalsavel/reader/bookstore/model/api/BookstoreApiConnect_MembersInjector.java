/*
 * Sets the ApiConnect field of a BookstoreApiConnect built elsewhere, through
 * BaseApiHolderMembersInjector.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookstoreApiConnect_MembersInjector implements MembersInjector<BookstoreApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public BookstoreApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<BookstoreApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new BookstoreApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(BookstoreApiConnect instance) {
    // The Provider is asked again on every call, so a repeated injection may swap in a different
    // ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
