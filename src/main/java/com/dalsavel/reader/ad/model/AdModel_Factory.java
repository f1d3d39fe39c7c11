/*
 * Dagger factory that builds a fully injected AdModel. get() constructs the object with its empty
 * constructor. It then fills the five BaseModel fields through BaseModel_MembersInjector and the
 * two AdModel fields through AdModel_MembersInjector, asking each provider once per get().
 */
package com.dalsavel.reader.ad.model;

import com.google.gson.Gson;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdModel_Factory implements Factory<AdModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    private final Provider<ICacheManager> mGeneralCacheProvider;

    /**
     * Two providers share the ICacheManager type, so only their position tells them apart.
     * Swapping the third and fourth arguments of the constructor or of create would silently swap
     * the general and other caches.
     */
    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<AdApiConnect> adApiConnectProvider;

    private final Provider<Gson> gsonProvider;

    public AdModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<AdApiConnect> adApiConnectProvider, Provider<Gson> gsonProvider) {
        this.mDatabaseRoomProvider = mDatabaseRoomProvider;
        this.mApiConnectProvider = mApiConnectProvider;
        this.mGeneralCacheProvider = mGeneralCacheProvider;
        this.mOtherCacheProvider = mOtherCacheProvider;
        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
        this.adApiConnectProvider = adApiConnectProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AdModel get() {
        // The instance is incomplete until all seven setters below have run, and its fields stay
        // null until then, so nothing should use it before the return.
        AdModel instance = newAdModel();
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        AdModel_MembersInjector.injectAdApiConnect(instance, adApiConnectProvider.get());
        AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; no provider is asked for a value until get() runs.
     */
    public static AdModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<AdApiConnect> adApiConnectProvider, Provider<Gson> gsonProvider) {
        return new AdModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, adApiConnectProvider, gsonProvider);
    }

    /**
     * Bare construction with no injection, for callers that set the fields themselves.
     */
    public static AdModel newAdModel() {
        return new AdModel();
    }
}
