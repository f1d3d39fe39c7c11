/*
 * Creates LocalBookFileModel instances for Dagger. Each get() builds a new model, fills the five
 * inherited BaseModel fields through BaseModel_MembersInjector, then sets the BookProxyManager
 * field through LocalBookFileModel_MembersInjector. It takes six providers, the base dependencies
 * plus the shelf manager, and the constructor and create() share one argument order.
 */
package com.dalsavel.reader.bookshelf.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBookFileModel_Factory implements Factory<LocalBookFileModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * Same type as the general cache provider, so only argument position keeps the two apart.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  public LocalBookFileModel_Factory(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
  }

  @Override
  public LocalBookFileModel get() {
    // booksPath is per instance, so each new model starts unloaded and reads the shelf paths on
    // its first scan.
    LocalBookFileModel instance = new LocalBookFileModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // Must be set before any scan subscribes or addToBookshelf runs, since both call the
    // BookProxyManager field.
    LocalBookFileModel_MembersInjector.injectMBookProxyManager(
        instance, mBookProxyManagerProvider.get());
    return instance;
  }

  public static LocalBookFileModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider) {
    return new LocalBookFileModel_Factory(
        mDatabaseRoomProvider,
        mApiConnectProvider,
        mGeneralCacheProvider,
        mOtherCacheProvider,
        mDefaultApiConnectProvider,
        mBookProxyManagerProvider);
  }

  /**
   * Returns a model with no fields injected. Both scans call mBookProxyManager on first
   * subscription, so it must be injected before use.
   */
  public static LocalBookFileModel newLocalBookFileModel() {
    return new LocalBookFileModel();
  }
}
