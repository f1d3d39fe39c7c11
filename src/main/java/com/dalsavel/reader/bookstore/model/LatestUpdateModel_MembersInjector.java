/*
 * Injects the six dependencies of an existing LatestUpdateModel: five inherited BaseModel fields,
 * then the model's own LatestUpdateApiConnect field. Providers are captured at construction and
 * read on each injectMembers call, one get() per field. The order matches the one
 * LatestUpdateModel_Factory uses when it builds a model. The static injectMRankingApiConnect lets
 * that factory set the subclass field without holding an injector.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatestUpdateModel_MembersInjector implements MembersInjector<LatestUpdateModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    /**
     * Both cache providers have type ICacheManager, so only their position in the constructor and
     * create keeps the general and other caches from being swapped.
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<LatestUpdateApiConnect> mRankingApiConnectProvider;

    public LatestUpdateModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                             Provider<ApiConnect> mApiConnectProvider,
                                             Provider<ICacheManager> mGeneralCacheProvider,
                                             Provider<ICacheManager> mOtherCacheProvider,
                                             Provider<ApiHolder> mDefaultApiConnectProvider,
                                             Provider<LatestUpdateApiConnect> mRankingApiConnectProvider) {

        this.mDatabaseRoomProvider = mDatabaseRoomProvider;

        this.mApiConnectProvider = mApiConnectProvider;

        this.mGeneralCacheProvider = mGeneralCacheProvider;

        this.mOtherCacheProvider = mOtherCacheProvider;

        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;

        this.mRankingApiConnectProvider = mRankingApiConnectProvider;

    }


    /**
     * Returns the interface type, so callers see only injectMembers. The injector is built from
     * the providers without calling any of them.
     */
    public static MembersInjector<LatestUpdateModel> create(
            Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider,
            Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider,
            Provider<ApiHolder> mDefaultApiConnectProvider,
            Provider<LatestUpdateApiConnect> mRankingApiConnectProvider) {

        return new LatestUpdateModel_MembersInjector(
                mDatabaseRoomProvider, mApiConnectProvider,
                mGeneralCacheProvider, mOtherCacheProvider,
                mDefaultApiConnectProvider, mRankingApiConnectProvider);
    }

    @Override
    public void injectMembers(LatestUpdateModel instance) {

        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        // Sets the subclass field after the inherited ones. Until this runs, getUpdateBooks and
        // the lifecycle methods have no connector to call.
        injectMRankingApiConnect(instance, mRankingApiConnectProvider.get());

    }


    /**
     * Writes the field directly, which depends on mRankingApiConnect having package access in the
     * same package.
     */
    public static void injectMRankingApiConnect(LatestUpdateModel instance, LatestUpdateApiConnect mRankingApiConnect) {
        instance.mRankingApiConnect = mRankingApiConnect;
    }

}
