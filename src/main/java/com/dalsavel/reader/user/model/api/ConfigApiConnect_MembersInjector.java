/*
 * Fills the inherited ApiConnect of a ConfigApiConnect that already exists. It delegates to
 * BaseApiHolderMembersInjector, so the parent's field is set the same way the factory sets it.
 */
package com.dalsavel.reader.user.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigApiConnect_MembersInjector implements MembersInjector<ConfigApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public ConfigApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<ConfigApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new ConfigApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(ConfigApiConnect instance) {
    // The provider is queried on each call, so injecting the same instance twice can replace its
    // ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
