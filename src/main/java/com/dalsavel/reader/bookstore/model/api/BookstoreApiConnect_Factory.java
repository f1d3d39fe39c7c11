/*
 * Supplies BookstoreApiConnect for injection. Each get constructs a new holder, then sets its
 * ApiConnect through the shared BaseApiHolderMembersInjector, so the holder is complete only after
 * get returns. Nothing is cached.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookstoreApiConnect_Factory implements Factory<BookstoreApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public BookstoreApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public BookstoreApiConnect get() {
    BookstoreApiConnect instance = newBookstoreApiConnect();
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static BookstoreApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new BookstoreApiConnect_Factory(apiConnectProvider);
  }

  /**
   * Static, so code that holds no factory can build an uninjected holder.
   */
  public static BookstoreApiConnect newBookstoreApiConnect() {
    return new BookstoreApiConnect();
  }
}
