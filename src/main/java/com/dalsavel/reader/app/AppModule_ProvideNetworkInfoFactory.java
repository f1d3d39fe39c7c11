/*
 * Supplies the connectivity detector by passing a Context from its provider to
 * AppModule.provideNetworkInfo, whose result has the library's NetworkDetector type. A null result
 * is rejected with a NullPointerException.
 */
package com.dalsavel.reader.app;

import android.content.Context;

import com.km.network.NetworkDetector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkInfoFactory implements Factory<NetworkDetector> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkDetector get() {
    // The detector is built on every call. The network config and direct callers of the component
    // share one instance only through the singleton scope.
    return
        Preconditions.checkNotNull(
            module.provideNetworkInfo(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNetworkInfoFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkInfoFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideNetworkInfo(Context)}. */
  public static NetworkDetector proxyProvideNetworkInfo(AppModule instance, Context context) {
    return
        Preconditions.checkNotNull(
            instance.provideNetworkInfo(context),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
