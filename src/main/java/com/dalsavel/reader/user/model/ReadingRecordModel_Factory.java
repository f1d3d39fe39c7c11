/*
 * Builds ReadingRecordModel instances. get creates a bare model, sets the five BaseModel fields,
 * and then sets the user API connection and BookProxyManager through
 * ReadingRecordModel_MembersInjector's static setters. create wraps the constructor with the seven
 * providers in the same order, and newReadingRecordModel returns a model with no fields injected.
 */
package com.dalsavel.reader.user.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingRecordModel_Factory implements Factory<ReadingRecordModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * This has the same type as the general-cache provider, so only argument position keeps the two
   * caches apart.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<UserApiConnect> userApiConnectProvider;

  /**
   * It supplies the local store that the model's record and shelf methods call into.
   */
  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  public ReadingRecordModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> userApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.userApiConnectProvider = userApiConnectProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
  }

  @Override
  public ReadingRecordModel get() {
    // Each call makes a new model and asks every provider once, so the providers decide whether
    // the injected objects are shared.
    ReadingRecordModel instance = new ReadingRecordModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // Both subclass fields are set after the base ones. The order among these plain assignments
    // has no effect, but all of them must be in place before onCreate or any query runs.
    ReadingRecordModel_MembersInjector.injectUserApiConnect(instance, userApiConnectProvider.get());
    ReadingRecordModel_MembersInjector.injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    return instance;
  }

  public static ReadingRecordModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> userApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider) {
    return new ReadingRecordModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, userApiConnectProvider, mBookProxyManagerProvider);
  }

  /**
   * The returned model has null injected fields, so its local queries and onCreate would throw
   * until those fields are filled.
   */
  public static ReadingRecordModel newReadingRecordModel() {
    return new ReadingRecordModel();
  }
}
