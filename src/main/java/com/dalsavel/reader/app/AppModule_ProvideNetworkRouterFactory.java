/*
 * Supplies the ApiHolder by taking the API client from its provider and handing it to
 * AppModule.provideNetworkRouter, which registers the host on the holder before returning it. A
 * null return is rejected with a NullPointerException.
 */
package com.dalsavel.reader.app;

import javax.inject.Provider;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkRouterFactory implements Factory<ApiHolder> {
  private final AppModule module;

  private final Provider<ApiConnect> apiClientProvider;

  public AppModule_ProvideNetworkRouterFactory(
      AppModule module, Provider<ApiConnect> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ApiHolder get() {
    // Every call runs the module method again, so each new holder is registered afresh. The
    // component's many ApiHolder methods return one holder only because of the singleton scope.
    return
        Preconditions.checkNotNull(
            module.provideNetworkRouter(apiClientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNetworkRouterFactory create(
      AppModule module, Provider<ApiConnect> apiClientProvider) {
    return new AppModule_ProvideNetworkRouterFactory(module, apiClientProvider);
  }

  /** Proxies {@link AppModule#provideNetworkRouter(ApiConnect)}. */
  public static ApiHolder proxyProvideNetworkRouter(AppModule instance, ApiConnect apiClient) {
    return
        Preconditions.checkNotNull(
            instance.provideNetworkRouter(apiClient),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
