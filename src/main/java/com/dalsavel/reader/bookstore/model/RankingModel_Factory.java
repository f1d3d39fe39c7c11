/*
 * Builds a fully injected RankingModel on each get. It constructs the model through the
 * no-argument constructor, then sets the five base model fields and the ranking connector. The
 * factory handles both construction and injection, which is what callers need when they want a new
 * model rather than filling an existing one. Nothing is cached here, so every get returns a
 * separate RankingModel.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingModel_Factory implements Factory<RankingModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * The two ICacheManager providers differ only by position. Passing them in the wrong order
   * compiles but gives the model the wrong caches.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<RankingApiConnect> mRankingApiConnectProvider;

  public RankingModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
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

  @Override
  public RankingModel get() {
    // The fields are set only after the constructor returns, so they are still null inside the
    // RankingModel constructor. Code that needs them belongs in onCreate or later.
    RankingModel instance = newRankingModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // Reuses the static setter from the members injector, so the field assignment for
    // mRankingApiConnect is written in one place only.
    RankingModel_MembersInjector.injectMRankingApiConnect(instance, mRankingApiConnectProvider.get());
    return instance;
  }

  public static RankingModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<RankingApiConnect> mRankingApiConnectProvider) {
    // Wraps the six Providers without calling any of them. Nothing is built until get is called.
    return new RankingModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, mRankingApiConnectProvider);
  }

  /**
   * Static, so code that holds no factory can still construct a model. The result has no fields
   * injected.
   */
  public static RankingModel newRankingModel() {
    return new RankingModel();
  }
}
