/*
 * Fills a BaseModel's five protected dependency fields from javax.inject providers, as Dagger's
 * MembersInjector contract requires. create or the constructor stores one provider per field.
 * injectMembers then calls get on each provider and passes the result to the matching static
 * setter, which assigns the field directly. The fields are filled in this order: database, API
 * connection, general cache, other cache, API holder.
 */
package com.dalsavel.reader.base.model;

import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseModel_MembersInjector implements MembersInjector<BaseModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  /**
   * The two ICacheManager providers share a type, so only their position decides which cache each
   * field gets. The third goes to mGeneralCache and the fourth to mOtherCache, and swapping them
   * still compiles but exchanges the caches.
   */
  public BaseModel_MembersInjector(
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

  public static MembersInjector<BaseModel> create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider) {
    return new BaseModel_MembersInjector(
        mDatabaseRoomProvider,
        mApiConnectProvider,
        mGeneralCacheProvider,
        mOtherCacheProvider,
        mDefaultApiConnectProvider);
  }

  @Override
  public void injectMembers(BaseModel instance) {
    // Every injection asks each provider again; whether the same object comes back depends on how
    // that provider is scoped.
    injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    injectMApiConnect(instance, mApiConnectProvider.get());
    injectMGeneralCache(instance, mGeneralCacheProvider.get());
    injectMOtherCache(instance, mOtherCacheProvider.get());
    injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
  }

  public static void injectMDatabaseRoom(BaseModel instance, DatabaseRoom mDatabaseRoom) {
    instance.mDatabaseRoom = mDatabaseRoom;
  }

  public static void injectMApiConnect(BaseModel instance, ApiConnect mApiConnect) {
    instance.mApiConnect = mApiConnect;
  }

  public static void injectMGeneralCache(BaseModel instance, ICacheManager mGeneralCache) {
    instance.mGeneralCache = mGeneralCache;
  }

  public static void injectMOtherCache(BaseModel instance, ICacheManager mOtherCache) {
    instance.mOtherCache = mOtherCache;
  }

  public static void injectMDefaultApiConnect(BaseModel instance, ApiHolder mDefaultApiConnect) {
    instance.mDefaultApiConnect = mDefaultApiConnect;
  }
}
