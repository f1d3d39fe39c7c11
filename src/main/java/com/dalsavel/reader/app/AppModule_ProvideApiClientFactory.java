/*
 * Produces the API client by pulling a RetrofitProvider and a Gson from their providers and
 * passing them to AppModule.provideApiClient. get() builds a new client on every call; the single
 * shared instance comes from the singleton scoping the component applies around this factory. A
 * null from the module method becomes a NullPointerException.
 */
package com.dalsavel.reader.app;

import com.google.gson.Gson;
import com.km.network.retrofit.RetrofitProvider;
import com.dalsavel.reader.network.ApiConnect;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiClientFactory implements Factory<ApiConnect> {
  private final AppModule module;

  private final Provider<RetrofitProvider> retrofitClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideApiClientFactory(
      AppModule module,
      Provider<RetrofitProvider> retrofitClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiConnect get() {
    // Both providers are queried on each call, so their own scoping decides whether the client
    // receives fresh or shared arguments.
    return
        Preconditions.checkNotNull(
            module.provideApiClient(retrofitClientProvider.get(), gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApiClientFactory create(
      AppModule module,
      Provider<RetrofitProvider> retrofitClientProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideApiClientFactory(module, retrofitClientProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideApiClient(RetrofitProvider, Gson)}. */
  public static ApiConnect proxyProvideApiClient(
      AppModule instance, RetrofitProvider retrofitClient, Gson gson) {
    return
        Preconditions.checkNotNull(
            instance.provideApiClient(retrofitClient, gson),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
