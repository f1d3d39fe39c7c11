/*
 * Injects the fields of a RankingModel that was constructed elsewhere. It sets the five base model
 * fields first, through BaseModel_MembersInjector, and then the ranking connector. Its static
 * injectMRankingApiConnect is also called by RankingModel_Factory, so this class and the factory
 * share one way of setting that field.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingModel_MembersInjector implements MembersInjector<RankingModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * General and other cache have the same type and differ only by constructor order. A swap
   * compiles but mixes the two caches up.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<RankingApiConnect> mRankingApiConnectProvider;

  public RankingModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<RankingApiConnect> mRankingApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mRankingApiConnectProvider = mRankingApiConnectProvider;
  }

  public static MembersInjector<RankingModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<RankingApiConnect> mRankingApiConnectProvider) {
    // Static equivalent of the constructor. It returns the injector typed as MembersInjector.
    return new RankingModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, mRankingApiConnectProvider);
  }

  @Override
  public void injectMembers(RankingModel instance) {
    // Each call fetches a fresh value from every Provider. Injecting the same model twice replaces
    // all six fields with whatever the Providers return the second time.
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectMRankingApiConnect(instance, mRankingApiConnectProvider.get());
  }

  /**
   * Direct field write shared with the factory. It compiles only while mRankingApiConnect is
   * visible in this package.
   */
  public static void injectMRankingApiConnect(RankingModel instance,
      RankingApiConnect mRankingApiConnect) {
    instance.mRankingApiConnect = mRankingApiConnect;
  }
}
