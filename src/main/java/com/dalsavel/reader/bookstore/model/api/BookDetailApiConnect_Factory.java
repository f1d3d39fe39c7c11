/*
 * Supplies BookDetailApiConnect for injection. Each get constructs a new holder and then sets its
 * ApiConnect through BaseApiHolderMembersInjector, so the holder has no ApiConnect until get
 * returns. No instance is kept between calls.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailApiConnect_Factory implements Factory<BookDetailApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public BookDetailApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public BookDetailApiConnect get() {
    BookDetailApiConnect instance = newBookDetailApiConnect();
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static BookDetailApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new BookDetailApiConnect_Factory(apiConnectProvider);
  }

  /**
   * Static, so callers that hold no factory can construct the holder. The result has no ApiConnect
   * set.
   */
  public static BookDetailApiConnect newBookDetailApiConnect() {
    return new BookDetailApiConnect();
  }
}
