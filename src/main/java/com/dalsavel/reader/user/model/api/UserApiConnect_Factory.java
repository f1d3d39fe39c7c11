/*
 * Builds UserApiConnect instances for the injector. get() constructs one with the no-argument
 * constructor and then sets its inherited ApiConnect from the provider, so each call yields a new
 * holder that is already wired.
 */
package com.dalsavel.reader.user.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApiConnect_Factory implements Factory<UserApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public UserApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public UserApiConnect get() {
    UserApiConnect instance = new UserApiConnect();
    // The field is set after construction because it belongs to the BaseApiHolder parent, not to
    // the constructor. The provider is asked on every get(), so its scoping decides whether
    // holders share one ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static UserApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new UserApiConnect_Factory(apiConnectProvider);
  }

  /** Proxies {@link UserApiConnect#UserApiConnect()}. */
  public static UserApiConnect newUserApiConnect() {
    // Returns a bare instance whose ApiConnect stays unset until members are injected.
    return new UserApiConnect();
  }
}
