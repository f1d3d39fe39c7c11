/*
 * Fills a LoadingModel's injected fields from nine Providers through Dagger's MembersInjector
 * interface. injectMembers sets the five fields LoadingModel shares with its base model through
 * BaseModel_MembersInjector's static helpers. It then sets the four fields LoadingModel declares
 * itself through the static helpers at the end of this class. Each injectMembers call invokes
 * every provider's get() once, so a provider that hands out new instances gives each model its own
 * objects. create is a static factory that only forwards to the constructor.
 */
package com.dalsavel.reader.loading.model;

import android.content.Context;

import com.google.gson.Gson;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.ConfigApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector can be reused for many LoadingModel instances, because it keeps only the providers
 * and no per-instance state.
 */
public final class LoadingModel_MembersInjector implements MembersInjector<LoadingModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;
    private final Provider<ApiConnect> mApiConnectProvider;
    /**
     * The general and other caches share the ICacheManager type, so only argument position tells
     * them apart. Swapping them in the constructor or in create would compile but inject the wrong
     * cache into each field.
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;
    private final Provider<ICacheManager> mOtherCacheProvider;
    private final Provider<ApiHolder> mDefaultApiConnectProvider;
    private final Provider<ConfigApiConnect> mConfigApiConnectProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<BookProxyManager> mBookProxyManagerProvider;

    /**
     * The parameter order must match create and the field order. The two ICacheManager providers
     * sit third and fourth.
     */
    public LoadingModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                        Provider<ApiConnect> mApiConnectProvider,
                                        Provider<ICacheManager> mGeneralCacheProvider,
                                        Provider<ICacheManager> mOtherCacheProvider,
                                        Provider<ApiHolder> mDefaultApiConnectProvider,
                                        Provider<ConfigApiConnect> mConfigApiConnectProvider,
                                        Provider<Context> mContextProvider,
                                        Provider<Gson> mGsonProvider,
                                        Provider<BookProxyManager> mBookProxyManagerProvider) {
        this.mDatabaseRoomProvider = mDatabaseRoomProvider;
        this.mApiConnectProvider = mApiConnectProvider;
        this.mGeneralCacheProvider = mGeneralCacheProvider;
        this.mOtherCacheProvider = mOtherCacheProvider;
        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
        this.mConfigApiConnectProvider = mConfigApiConnectProvider;
        this.mContextProvider = mContextProvider;
        this.mGsonProvider = mGsonProvider;
        this.mBookProxyManagerProvider = mBookProxyManagerProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector<LoadingModel>. It adds
     * no checks beyond the constructor.
     */
    public static MembersInjector<LoadingModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<ConfigApiConnect> mConfigApiConnectProvider, Provider<Context> mContextProvider, Provider<Gson> mGsonProvider, Provider<BookProxyManager> mBookProxyManagerProvider) {

        return new LoadingModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, mConfigApiConnectProvider, mContextProvider, mGsonProvider, mBookProxyManagerProvider);
    }

    @Override
    public void injectMembers(LoadingModel instance) {
        // Base-class fields are assigned first and the subclass fields after. Each value comes
        // from a fresh provider get() at this moment.
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        injectMConfigApiConnect(instance, mConfigApiConnectProvider.get());
        injectMContext(instance, mContextProvider.get());
        injectMGson(instance, mGsonProvider.get());
        injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    }

    /**
     * These helpers write the field directly. Any field they touch must therefore be visible from
     * this package, meaning not private.
     */
    public static void injectMConfigApiConnect(LoadingModel instance, ConfigApiConnect mConfigApiConnect) {
        instance.mConfigApiConnect = mConfigApiConnect;
    }

    public static void injectMContext(LoadingModel instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMGson(LoadingModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMBookProxyManager(LoadingModel instance, BookProxyManager mBookProxyManager) {
        instance.mBookProxyManager = mBookProxyManager;
    }
}
