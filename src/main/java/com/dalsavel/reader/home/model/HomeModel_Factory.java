/*
 * Builds a fully wired HomeModel for Dagger. The nine providers are stored at construction. Each
 * get() call creates a new HomeModel and asks every provider for a value. It writes the first five
 * values into BaseModel fields through BaseModel_MembersInjector and the last four into
 * HomeModel's own fields through HomeModel_MembersInjector. The factory holds no state beyond its
 * providers, so repeated get() calls return separate HomeModel objects that share only what the
 * providers themselves share.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    /**
     * Two providers have the same ICacheManager type, so only argument position tells them apart;
     * swapping them in a constructor or create() call still compiles but puts each cache into the
     * other's field.
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<UserApiConnect> userApiConnectProvider;

    private final Provider<HomeApiConnect> homeApiConnectProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<BookProxyManager> bookProxyManagerProvider;

    public HomeModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<UserApiConnect> userApiConnectProvider, Provider<HomeApiConnect> homeApiConnectProvider, Provider<Gson> gsonProvider, Provider<BookProxyManager> bookProxyManagerProvider) {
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

    @Override
    public HomeModel get() {
        // A new HomeModel is made per call, and the base-class fields are filled before the
        // HomeModel fields, in the same order that HomeModel_MembersInjector.injectMembers uses,
        // so both paths leave an instance in the same state.
        HomeModel instance = new HomeModel();
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        HomeModel_MembersInjector.injectUserApiConnect(instance, userApiConnectProvider.get());
        HomeModel_MembersInjector.injectHomeApiConnect(instance, homeApiConnectProvider.get());
        HomeModel_MembersInjector.injectGson(instance, gsonProvider.get());
        HomeModel_MembersInjector.injectBookProxyManager(instance, bookProxyManagerProvider.get());
        return instance;
    }

    /**
     * Only forwards to the constructor and asks none of the providers yet, so no dependency is
     * resolved until the first get() call.
     */
    public static HomeModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider, Provider<UserApiConnect> userApiConnectProvider, Provider<HomeApiConnect> homeApiConnectProvider, Provider<Gson> gsonProvider, Provider<BookProxyManager> bookProxyManagerProvider) {
        return new HomeModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, userApiConnectProvider, homeApiConnectProvider, gsonProvider, bookProxyManagerProvider);
    }

    /**
     * Returns a bare HomeModel whose injected fields are all still null until a members injector
     * fills them, as get() does.
     */
    public static HomeModel newHomeModel() {
        return new HomeModel();
    }
}
