/*
 * Supplies OverRecommendApiConnect, the connector that OverRecommendModel_MembersInjector places
 * into the model. Each get constructs a new holder, then sets its ApiConnect through
 * BaseApiHolderMembersInjector, so it is complete only after get returns.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverRecommendApiConnect_Factory implements Factory<OverRecommendApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public OverRecommendApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public OverRecommendApiConnect get() {
    OverRecommendApiConnect instance = newOverRecommendApiConnect();
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static OverRecommendApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new OverRecommendApiConnect_Factory(apiConnectProvider);
  }

  /**
   * Static, so code that holds no factory can construct a holder. Its ApiConnect is not yet
   * injected.
   */
  public static OverRecommendApiConnect newOverRecommendApiConnect() {
    return new OverRecommendApiConnect();
  }
}
