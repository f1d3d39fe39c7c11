/*
 * Supplies RequestParams to Dagger by calling AppModule.provideNetworkCache with an ICacheManager
 * and a Context taken from their Providers. get forwards to getNetworkCache, and the static
 * provideNetworkCache makes the same call with values passed in directly.
 */
package com.dalsavel.reader.app;

import android.content.Context;

import com.km.network.RequestParams;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import javax.inject.Provider;

public final class NetworkCacheFactory implements dagger.internal.Factory<RequestParams> {
    private final AppModule module;
    private final Provider<ICacheManager> cacheManagerProvider;
    private final Provider<Context> contextProvider;

    public NetworkCacheFactory(AppModule module, Provider<ICacheManager> cacheManagerProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.cacheManagerProvider = cacheManagerProvider;
        this.contextProvider = contextProvider;
    }

    public RequestParams getNetworkCache() {
        // Each call asks the providers and the module again, so nothing is cached here. A null
        // result throws NullPointerException with the given message instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideNetworkCache(cacheManagerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkCacheFactory create(AppModule module, Provider<ICacheManager> cacheManagerProvider, Provider<Context> contextProvider) {
        return new NetworkCacheFactory(module, cacheManagerProvider, contextProvider);
    }
    /**
     * Usable without a factory instance, by callers that already hold the module and both
     * arguments.
     */
    public static RequestParams provideNetworkCache(AppModule module, ICacheManager cacheManager, Context context) {
        return dagger.internal.Preconditions.checkNotNull(module.provideNetworkCache(cacheManager, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestParams get() {
        return getNetworkCache();
    }
}
