/*
 * Supplies the cache manager qualified "general" by passing a Context and the shared Gson to
 * AppModule.provideGeneralCacheManager. Its type is ICacheManager, the same as the "other"
 * factory's, so the graph tells the two apart only by the qualifier on the module methods.
 */
package com.dalsavel.reader.app;

import android.content.Context;

import com.google.gson.Gson;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGeneralCacheManagerFactory implements Factory<ICacheManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideGeneralCacheManagerFactory(
      AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ICacheManager get() {
    // Each call builds a new cache object. The request parameters and every @Named("general")
    // consumer share one instance only through the singleton scope.
    return
        Preconditions.checkNotNull(
            module.provideGeneralCacheManager(contextProvider.get(), gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGeneralCacheManagerFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideGeneralCacheManagerFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideGeneralCacheManager(Context, Gson)}. */
  public static ICacheManager proxyProvideGeneralCacheManager(
      AppModule instance, Context context, Gson gson) {
    return
        Preconditions.checkNotNull(
            instance.provideGeneralCacheManager(context, gson),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
