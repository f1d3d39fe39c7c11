/*
 * Fills UrlIntentHandler's cacheManager field from a Dagger provider. injectMembers fetches a
 * value from the provider on each call and passes it to the static setter, which writes the
 * package-visible field directly.
 */
package com.dalsavel.reader.webview.action;

import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlIntentHandler_MembersInjector implements MembersInjector<UrlIntentHandler> {
    private final Provider<ICacheManager> cacheManagerProvider;

    public UrlIntentHandler_MembersInjector(Provider<ICacheManager> cacheManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static MembersInjector<UrlIntentHandler> create(Provider<ICacheManager> cacheManagerProvider) {
        return new UrlIntentHandler_MembersInjector(cacheManagerProvider);
    }

    @Override
    public void injectMembers(UrlIntentHandler instance) {
        injectCacheManager(instance, cacheManagerProvider.get());
    }

    /**
     * Assigns the field with no null check, and needs the same package as UrlIntentHandler because
     * the field is not public.
     */
    public static void injectCacheManager(UrlIntentHandler instance, ICacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
