/*
 * Fills the injectable fields of an OverRecommendModel that already exists, using six Providers
 * fixed at construction. injectMembers first sets the five fields that belong to the base model
 * through BaseModel_MembersInjector, then sets mRecommendApiConnect, so the base fields are in
 * place before the subclass field. Each injectMembers call asks every Provider for a value again.
 * Whether that gives a new object or a shared one depends on how each type is bound elsewhere.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverRecommendModel_MembersInjector implements MembersInjector<OverRecommendModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    /**
     * Both cache providers have the same type, so only their argument order keeps them apart.
     * Swapping the general and other cache arguments in the constructor or in create still
     * compiles, but it silently gives the model the wrong cache.
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<OverRecommendApiConnect> mRecommendApiConnectProvider;

    public OverRecommendModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                              Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
                                              Provider<ICacheManager> mOtherCacheProvider,
                                              Provider<ApiHolder> mDefaultApiConnectProvider,
                                              Provider<OverRecommendApiConnect> mRecommendApiConnectProvider) {
        this.mDatabaseRoomProvider = mDatabaseRoomProvider;
        this.mApiConnectProvider = mApiConnectProvider;
        this.mGeneralCacheProvider = mGeneralCacheProvider;
        this.mOtherCacheProvider = mOtherCacheProvider;
        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
        this.mRecommendApiConnectProvider = mRecommendApiConnectProvider;
    }

    /**
     * Static entry point that returns the same result as the constructor. It lets callers get an
     * injector without naming the concrete class.
     */
    public static MembersInjector<OverRecommendModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                                 Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
                                                 Provider<ICacheManager> mOtherCacheProvider,
                                                 Provider<ApiHolder> mDefaultApiConnectProvider,
                                                 Provider<OverRecommendApiConnect> mRecommendApiConnectProvider) {
        return new OverRecommendModel_MembersInjector(
                mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider,
                mOtherCacheProvider, mDefaultApiConnectProvider, mRecommendApiConnectProvider);
    }

    @Override
    public void injectMembers(OverRecommendModel instance) {
        // The base fields are set in a fixed order, one get() per Provider. If a Provider throws,
        // the fields set before it keep their values and the rest stay unset.
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        injectMRecommendApiConnect(instance, mRecommendApiConnectProvider.get());
    }

    /**
     * Static, so a factory can set this single field without an injector instance. It writes the
     * field directly, which compiles only while mRecommendApiConnect is visible to this package.
     */
    public static void injectMRecommendApiConnect(OverRecommendModel instance,
                                                  OverRecommendApiConnect mRecommendApiConnect) {
        instance.mRecommendApiConnect = mRecommendApiConnect;
    }
}
