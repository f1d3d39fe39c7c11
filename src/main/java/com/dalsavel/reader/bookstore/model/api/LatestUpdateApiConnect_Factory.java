/*
 * Supplies LatestUpdateApiConnect for injection. Each get constructs a new holder and then sets
 * its ApiConnect through BaseApiHolderMembersInjector, so the holder lacks an ApiConnect until get
 * returns. No instance is kept between calls.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatestUpdateApiConnect_Factory implements Factory<LatestUpdateApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public LatestUpdateApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public LatestUpdateApiConnect get() {
    LatestUpdateApiConnect instance = newLatestUpdateApiConnect();
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static LatestUpdateApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new LatestUpdateApiConnect_Factory(apiConnectProvider);
  }

  /**
   * Static, so code that holds no factory can construct a holder. Its ApiConnect is still unset.
   */
  public static LatestUpdateApiConnect newLatestUpdateApiConnect() {
    return new LatestUpdateApiConnect();
  }
}
