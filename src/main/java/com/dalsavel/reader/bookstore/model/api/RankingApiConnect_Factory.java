/*
 * Dagger factory for RankingApiConnect: get constructs an instance, then injects its ApiConnect
 * from the provider before returning it.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingApiConnect_Factory implements Factory<RankingApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public RankingApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public RankingApiConnect get() {
    RankingApiConnect instance = new RankingApiConnect();
    // Injection follows construction because the constructor takes no arguments and so cannot
    // receive the ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static RankingApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new RankingApiConnect_Factory(apiConnectProvider);
  }

  /**
   * No injection happens here, so the ApiConnect must be supplied separately, as get does.
   */
  public static RankingApiConnect newRankingApiConnect() {
    return new RankingApiConnect();
  }
}
