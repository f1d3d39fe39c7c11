/*
 * Dagger members injector that fills the fields of an AdModel that already exists. injectMembers
 * draws one value from each of the seven providers and writes it. The five BaseModel fields go
 * through BaseModel_MembersInjector, and the adApiConnect and gson fields go through the two
 * static setters here, which AdModel_Factory also calls.
 */
package com.dalsavel.reader.ad.model;

import com.google.gson.Gson;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdModel_MembersInjector implements MembersInjector<AdModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    /**
     * As in AdModel_Factory, the general and other cache providers have the same type and are
     * matched to their fields by position only.
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<AdApiConnect> adApiConnectProvider;

    private final Provider<Gson> gsonProvider;

    public AdModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<AdApiConnect> adApiConnectProvider, Provider<Gson> gsonProvider) {
        this.mDatabaseRoomProvider = mDatabaseRoomProvider;
        this.mApiConnectProvider = mApiConnectProvider;
        this.mGeneralCacheProvider = mGeneralCacheProvider;
        this.mOtherCacheProvider = mOtherCacheProvider;
        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
        this.adApiConnectProvider = adApiConnectProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<AdModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<AdApiConnect> adApiConnectProvider, Provider<Gson> gsonProvider) {
        return new AdModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, adApiConnectProvider, gsonProvider);
    }

    /**
     * Each call asks every provider again, so injecting the same instance twice replaces its
     * fields with whatever the providers return the second time. Whether that is the same object
     * depends on the provider.
     */
    @Override
    public void injectMembers(AdModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        injectAdApiConnect(instance, adApiConnectProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is package-private in AdModel and
     * this class is in the same package. Making the field private would break this setter.
     */
    public static void injectAdApiConnect(AdModel instance, AdApiConnect adApiConnect) {
        instance.adApiConnect = adApiConnect;
    }

    /**
     * Same direct write as above, for the gson field; a null argument is stored as it is.
     */
    public static void injectGson(AdModel instance, Gson gson) {
        instance.gson = gson;
    }
}
