/*
 * Creates LatestUpdateModel instances with all injected fields filled in. get() calls the empty
 * constructor and sets the five BaseModel fields in a fixed order through
 * BaseModel_MembersInjector. It then sets mRankingApiConnect through
 * LatestUpdateModel_MembersInjector, whose injectMembers follows the same sequence. Every get()
 * yields a fresh model and pulls one value from each provider, while newLatestUpdateModel skips
 * all injection.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatestUpdateModel_Factory implements Factory<LatestUpdateModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    /**
     * Holds the LatestUpdateApiConnect provider under the mRankingApiConnect name used by the
     * model's field and by the injector's static setter.
     */
    private final Provider<LatestUpdateApiConnect> mRankingApiConnectProvider;

    public LatestUpdateModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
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

    @Override
    public LatestUpdateModel get() {
        // The model must exist before injection because its fields, not its constructor, receive
        // the dependencies. The instance is returned only after the last field is set.
        LatestUpdateModel instance = new LatestUpdateModel();

        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());

        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());

        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());

        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());

        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());

        // The subclass field comes last, and getUpdateBooks needs both this connector and the
        // mApiConnect set above.
        LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, mRankingApiConnectProvider.get());

        return instance;
    }

    /**
     * Only stores the providers without checking them, so a missing binding shows up only when
     * get() calls the provider.
     */
    public static LatestUpdateModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                                   Provider<ApiConnect> mApiConnectProvider,
                                                   Provider<ICacheManager> mGeneralCacheProvider,
                                                   Provider<ICacheManager> mOtherCacheProvider,
                                                   Provider<ApiHolder> mDefaultApiConnectProvider,
                                                   Provider<LatestUpdateApiConnect> mRankingApiConnectProvider) {

        return new LatestUpdateModel_Factory(
                mDatabaseRoomProvider, mApiConnectProvider,
                mGeneralCacheProvider, mOtherCacheProvider,
                mDefaultApiConnectProvider, mRankingApiConnectProvider);
    }

    public static LatestUpdateModel newLatestUpdateModel() {
        return new LatestUpdateModel();
    }

}
