/*
 * Fills the injected fields of a HomeModel that already exists, instead of creating one. The nine
 * providers are stored once. Each injectMembers call asks every provider afresh and writes the
 * five BaseModel values through BaseModel_MembersInjector, then the four HomeModel values through
 * the static inject methods below. HomeModel_Factory calls those same static methods, so field
 * assignment for HomeModel lives in one place for both the construct-and-inject path and the
 * inject-only path.
 */
package com.dalsavel.reader.home.model;

import com.google.gson.Gson;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.home.model.api.HomeApiConnect;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeModel_MembersInjector implements MembersInjector<HomeModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    /**
     * Same type as mOtherCacheProvider, so which field each one ends up in depends only on
     * parameter order in the constructor and create().
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<UserApiConnect> userApiConnectProvider;

    private final Provider<HomeApiConnect> homeApiConnectProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<BookProxyManager> bookProxyManagerProvider;

    public HomeModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<UserApiConnect> userApiConnectProvider, Provider<HomeApiConnect> homeApiConnectProvider, Provider<Gson> gsonProvider, Provider<BookProxyManager> bookProxyManagerProvider) {
        this.mDatabaseRoomProvider = mDatabaseRoomProvider;
        this.mApiConnectProvider = mApiConnectProvider;
        this.mGeneralCacheProvider = mGeneralCacheProvider;
        this.mOtherCacheProvider = mOtherCacheProvider;
        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
        this.userApiConnectProvider = userApiConnectProvider;
        this.homeApiConnectProvider = homeApiConnectProvider;
        this.gsonProvider = gsonProvider;
        this.bookProxyManagerProvider = bookProxyManagerProvider;
    }

    /**
     * Forwards to the constructor without touching any provider; values are fetched only when
     * injectMembers runs.
     */
    public static MembersInjector<HomeModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<UserApiConnect> userApiConnectProvider, Provider<HomeApiConnect> homeApiConnectProvider, Provider<Gson> gsonProvider, Provider<BookProxyManager> bookProxyManagerProvider) {
        return new HomeModel_MembersInjector( mDatabaseRoomProvider,  mApiConnectProvider,  mGeneralCacheProvider,  mOtherCacheProvider,  mDefaultApiConnectProvider,  userApiConnectProvider,  homeApiConnectProvider,  gsonProvider,  bookProxyManagerProvider);
    }

    /**
     * Calling this twice on one instance overwrites every field with values fetched again from the
     * providers, so whether old and new objects are the same depends on how each provider is
     * bound.
     */
    @Override
    public void injectMembers(HomeModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        injectUserApiConnect(instance, userApiConnectProvider.get());
        injectHomeApiConnect(instance, homeApiConnectProvider.get());
        injectGson(instance, gsonProvider.get());
        injectBookProxyManager(instance, bookProxyManagerProvider.get());
    }

    /**
     * Writes the non-private field directly with no null check, so a null argument leaves the
     * field null; the other three inject methods follow the same pattern.
     */
    public static void injectUserApiConnect(HomeModel instance, UserApiConnect userApiConnect) {
        instance.userApiConnect = userApiConnect;
    }

    public static void injectHomeApiConnect(HomeModel instance, HomeApiConnect homeApiConnect) {
        instance.homeApiConnect = homeApiConnect;
    }

    /**
     * Takes the Gson instance as given and adds no serializer settings here, so any configuration
     * belongs to whatever supplies gsonProvider.
     */
    public static void injectGson(HomeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectBookProxyManager(HomeModel instance, BookProxyManager bookProxyManager) {
        instance.bookProxyManager = bookProxyManager;
    }
}
