/*
 * Dagger factory that builds ReadBookmarkModel instances. It holds one Provider for each field
 * BaseModel expects. On each get it creates the model through the no-argument constructor and
 * fills those fields through BaseModel_MembersInjector. ReadBookmarkModel has no injected fields
 * of its own, so these five BaseModel fields are all it sets.
 */
package com.dalsavel.reader.reader.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadBookmarkModel_Factory implements Factory<ReadBookmarkModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * Two providers share the ICacheManager type, so the constructor and create rely on argument
   * order to keep the general and other caches apart. Swapping them would still compile.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  public ReadBookmarkModel_Factory(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
  }

  @Override
  public ReadBookmarkModel get() {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers themselves.
    ReadBookmarkModel instance = new ReadBookmarkModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    return instance;
  }

  public static ReadBookmarkModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider) {
    return new ReadBookmarkModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider);
  }

  /**
   * Returns a model built without any injection, leaving all five BaseModel fields unset.
   */
  public static ReadBookmarkModel newReadBookmarkModel() {
    return new ReadBookmarkModel();
  }
}
