/*
 * Builds the network config, typed as the library's NetworkConfig, from three providers: storage,
 * request parameters and the connectivity detector, passed in that order to
 * AppModule.provideNetworkManager. The request-parameter provider depends on the general cache, so
 * resolving this factory reaches down into the cache and Gson bindings. The resulting config is
 * what the HTTP client factory consumes.
 */
package com.dalsavel.reader.app;

import com.dalsavel.reader.data.model.IStorageManager;

import javax.inject.Provider;

import com.km.network.NetworkConfig;
import com.km.network.NetworkDetector;
import com.km.network.RequestParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkManagerFactory implements Factory<NetworkConfig> {
  private final AppModule module;

  private final Provider<IStorageManager> storageManagerProvider;

  /**
   * Yields the RequestParams binding, which the module builds on top of the general cache.
   */
  private final Provider<RequestParams> networkCacheProvider;

  private final Provider<NetworkDetector> networkInfoProvider;

  public AppModule_ProvideNetworkManagerFactory(
      AppModule module,
      Provider<IStorageManager> storageManagerProvider,
      Provider<RequestParams> networkCacheProvider,
      Provider<NetworkDetector> networkInfoProvider) {
    this.module = module;
    this.storageManagerProvider = storageManagerProvider;
    this.networkCacheProvider = networkCacheProvider;
    this.networkInfoProvider = networkInfoProvider;
  }

  @Override
  public NetworkConfig get() {
    // All three providers are asked on each call. A null config throws NullPointerException here
    // instead of surfacing later inside the HTTP client.
    return
        Preconditions.checkNotNull(
            module.provideNetworkManager(
                storageManagerProvider.get(), networkCacheProvider.get(), networkInfoProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNetworkManagerFactory create(
      AppModule module,
      Provider<IStorageManager> storageManagerProvider,
      Provider<RequestParams> networkCacheProvider,
      Provider<NetworkDetector> networkInfoProvider) {
    return new AppModule_ProvideNetworkManagerFactory(
        module, storageManagerProvider, networkCacheProvider, networkInfoProvider);
  }

  /** Proxies {@link AppModule#provideNetworkManager(IStorageManager, RequestParams, NetworkDetector)}. */
  public static NetworkConfig proxyProvideNetworkManager(
      AppModule instance, IStorageManager storageManager, RequestParams networkCache, NetworkDetector networkInfo) {
    return
        Preconditions.checkNotNull(
            instance.provideNetworkManager(storageManager, networkCache, networkInfo),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
