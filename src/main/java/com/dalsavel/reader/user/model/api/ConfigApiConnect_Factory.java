/*
 * Builds ConfigApiConnect instances for the injector. get() constructs one with the no-argument
 * constructor and then sets its inherited ApiConnect from the provider, so each call yields a new
 * holder that is already wired.
 */
package com.dalsavel.reader.user.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigApiConnect_Factory implements Factory<ConfigApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public ConfigApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public ConfigApiConnect get() {
    ConfigApiConnect instance = new ConfigApiConnect();
    // The field is set after construction because it belongs to the BaseApiHolder parent, not to
    // the constructor. The provider is asked on every get(), so its scoping decides whether
    // holders share one ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static ConfigApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new ConfigApiConnect_Factory(apiConnectProvider);
  }

  /** Proxies {@link ConfigApiConnect#ConfigApiConnect()}. */
  public static ConfigApiConnect newConfigApiConnect() {
    // Returns a bare instance whose ApiConnect stays unset until members are injected.
    return new ConfigApiConnect();
  }
}
