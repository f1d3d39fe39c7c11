/*
 * Dagger-style factory that reads the base host, NetworkConfig and Gson from its providers each
 * time get or newInstance runs and builds a new RetrofitProvider from them. Because that
 * constructor builds a default Retrofit, every call also builds a new OkHttpClient.
 */
package com.km.network.retrofit;

import com.google.gson.Gson;

import com.km.network.NetworkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProviderFactory implements Factory {
  /**
   * Its value becomes the provider's base host, which must be non-empty.
   */
  private final Provider<String> baseHostProvider;

  private final Provider<NetworkConfig> configProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitProviderFactory(Provider<String> baseHostProvider,
      Provider<NetworkConfig> configProvider, Provider<Gson> gsonProvider) {
    this.baseHostProvider = baseHostProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static RetrofitProviderFactory create(Provider<String> baseHostProvider,
      Provider<NetworkConfig> configProvider, Provider<Gson> gsonProvider) {
    return new RetrofitProviderFactory(baseHostProvider, configProvider, gsonProvider);
  }

  public RetrofitProvider newInstance() {
    return new RetrofitProvider(baseHostProvider.get(), configProvider.get(), gsonProvider.get());
  }
}
