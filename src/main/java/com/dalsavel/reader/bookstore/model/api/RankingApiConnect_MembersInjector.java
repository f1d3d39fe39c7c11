/*
 * Dagger members injector for RankingApiConnect that supplies the ApiConnect to an instance
 * created elsewhere, repeating the injection step inside RankingApiConnect_Factory.get.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingApiConnect_MembersInjector implements MembersInjector<RankingApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public RankingApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<RankingApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new RankingApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(RankingApiConnect instance) {
    // Delegates to the shared BaseApiHolder helper, the same call the factory makes.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
