/*
 * Wraps FBReaderModule's provider method as a Dagger Factory. get() pulls an ApiConnect from its
 * provider and calls the module, while the static proxy calls the module with an ApiConnect
 * already in hand. Both paths reject a null result with a NullPointerException that carries the
 * shown message.
 */
package com.dalsavel.reader.reader.model.inject;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBReaderModule_ProvideFBReaderApiConnectFactory
implements Factory<FBReaderApiConnect> {
  private final FBReaderModule module;
  private final Provider<ApiConnect> apiConnectProvider;

  public FBReaderModule_ProvideFBReaderApiConnectFactory(
      FBReaderModule module, Provider<ApiConnect> apiConnectProvider) {
    this.module = module;
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public FBReaderApiConnect get() {
    // Each call to get() asks the provider again and runs the module method again, because this
    // class caches no instance.
    return Preconditions.checkNotNull(module.provideFBReaderApiConnect(apiConnectProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static FBReaderModule_ProvideFBReaderApiConnectFactory
  create(FBReaderModule module, Provider<ApiConnect> apiConnectProvider) {
    return new FBReaderModule_ProvideFBReaderApiConnectFactory(module, apiConnectProvider);
  }

  public static FBReaderApiConnect proxyProvideFBReaderApiConnect(
      FBReaderModule instance, ApiConnect apiConnect) {
    return Preconditions.checkNotNull(instance.provideFBReaderApiConnect(apiConnect),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
