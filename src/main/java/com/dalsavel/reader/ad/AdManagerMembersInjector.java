/*
 * Fills AdManager's injected fields. injectMembers takes one value from each provider per call and
 * assigns it through the matching static method, which can also be called on its own. The cache
 * manager provider passed in decides which ICacheManager is used, since the field's qualifier is
 * not checked here.
 */
package com.dalsavel.reader.ad;

import com.google.gson.Gson;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AdManagerMembersInjector implements MembersInjector<AdManager> {
    private final Provider<Gson> gsonProvider;
    private final Provider<ICacheManager> cacheManagerProvider;

    public AdManagerMembersInjector(Provider<Gson> gsonProvider, Provider<ICacheManager> cacheManagerProvider) {
        this.gsonProvider = gsonProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static MembersInjector<AdManager> create(Provider<Gson> gsonProvider, Provider<ICacheManager> cacheManagerProvider) {
        return new AdManagerMembersInjector(gsonProvider, cacheManagerProvider);
    }

    @Override
    public void injectMembers(AdManager instance) {
        injectGson(instance, gsonProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());

    }

    public static void injectGson(AdManager instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectCacheManager(AdManager instance, ICacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
