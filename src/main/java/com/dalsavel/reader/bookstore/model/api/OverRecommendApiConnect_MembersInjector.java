/*
 * Dagger members injector that sets the ApiConnect on an already constructed
 * OverRecommendApiConnect. create wraps a provider, and each injectMembers call asks that provider
 * for a value and passes it to the shared BaseApiHolder injection helper.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverRecommendApiConnect_MembersInjector implements MembersInjector<OverRecommendApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public OverRecommendApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<OverRecommendApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new OverRecommendApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(OverRecommendApiConnect instance) {
    // The provider is consulted on every call, so whether instances share one ApiConnect depends
    // on how the provider is scoped.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
