/*
 * Assembles the RetrofitProvider from three inputs, the host string, the network config and the
 * shared Gson, each taken from its provider and passed to AppModule.provideHttpClient. The config
 * provider in turn depends on storage, request parameters and the connectivity detector, so asking
 * this factory for a client can pull in most of the network chain.
 */
package com.dalsavel.reader.app;

import com.google.gson.Gson;
import com.km.network.NetworkConfig;
import com.km.network.retrofit.RetrofitProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHttpClientFactory implements Factory<RetrofitProvider> {
  private final AppModule module;

  /**
   * This must be the BASE_HOST-qualified String provider; the type alone does not say so.
   */
  private final Provider<String> baseHostProvider;

  private final Provider<NetworkConfig> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideHttpClientFactory(
      AppModule module,
      Provider<String> baseHostProvider,
      Provider<NetworkConfig> networkManagerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseHostProvider = baseHostProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitProvider get() {
    // Arguments are fetched in host, config, mapper order, the parameter order of the module
    // method; a null client throws NullPointerException.
    return
        Preconditions.checkNotNull(
            module.provideHttpClient(
                baseHostProvider.get(), networkManagerProvider.get(), gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHttpClientFactory create(
      AppModule module,
      Provider<String> baseHostProvider,
      Provider<NetworkConfig> networkManagerProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideHttpClientFactory(
        module, baseHostProvider, networkManagerProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideHttpClient(String, NetworkConfig, Gson)}. */
  public static RetrofitProvider proxyProvideHttpClient(
      AppModule instance, String baseHost, NetworkConfig manager, Gson gson) {
    return
        Preconditions.checkNotNull(
            instance.provideHttpClient(baseHost, manager, gson),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
