/*
 * Supplies the cache manager qualified "other" from a Context and the shared Gson, through
 * AppModule.provideOtherCacheManager. It is built like the general-cache factory; the two differ
 * only in which module method they call, and so in which ICacheManager implementation results.
 */
package com.dalsavel.reader.app;

import android.content.Context;

import com.google.gson.Gson;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOtherCacheManagerFactory implements Factory<ICacheManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideOtherCacheManagerFactory(
      AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ICacheManager get() {
    // Each call makes a fresh cache object. The component's otherCacheManager and
    // getUserCacheManager methods return one shared instance because the module method is
    // @Singleton.
    return
        Preconditions.checkNotNull(
            module.provideOtherCacheManager(contextProvider.get(), gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideOtherCacheManagerFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideOtherCacheManagerFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideOtherCacheManager(Context, Gson)}. */
  public static ICacheManager proxyProvideOtherCacheManager(
      AppModule instance, Context context, Gson gson) {
    return
        Preconditions.checkNotNull(
            instance.provideOtherCacheManager(context, gson),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
