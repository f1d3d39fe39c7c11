/*
 * Sets the ApiConnect field of a LatestUpdateApiConnect built elsewhere, through the shared
 * BaseApiHolderMembersInjector.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatestUpdateApiConnect_MembersInjector implements MembersInjector<LatestUpdateApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public LatestUpdateApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<LatestUpdateApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new LatestUpdateApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(LatestUpdateApiConnect instance) {
    // The Provider is asked on every call, so a repeated injection may replace the ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
