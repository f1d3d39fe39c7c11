/*
 * Fills the injected fields of a SearchModel that has already been constructed. injectMembers
 * takes one value from each of the seven providers. It hands the five BaseModel fields to
 * BaseModel_MembersInjector, base fields first, then sets mBookProxyManager and mSearchApiConnect
 * itself. SearchModel_Factory also uses the two static setters, so both paths assign the same
 * fields in the same order.
 */
package com.dalsavel.reader.search.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.search.model.api.SearchApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchModel_MembersInjector implements MembersInjector<SearchModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * Like the general cache provider this is an ICacheManager, so the two are told apart only by
   * parameter position.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  private final Provider<SearchApiConnect> mSearchApiConnectProvider;

  public SearchModel_MembersInjector(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<SearchApiConnect> mSearchApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
    this.mSearchApiConnectProvider = mSearchApiConnectProvider;
  }

  public static MembersInjector<SearchModel> create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<SearchApiConnect> mSearchApiConnectProvider) {
    return new SearchModel_MembersInjector(
        mDatabaseRoomProvider,
        mApiConnectProvider,
        mGeneralCacheProvider,
        mOtherCacheProvider,
        mDefaultApiConnectProvider,
        mBookProxyManagerProvider,
        mSearchApiConnectProvider);
  }

  @Override
  public void injectMembers(SearchModel instance) {
    // Each provider's get is called on every injection, so whether instances are shared depends on
    // how each provider is scoped.
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    injectMSearchApiConnect(instance, mSearchApiConnectProvider.get());
  }

  /**
   * Writes the field directly, which works because SearchModel declares it without an access
   * modifier and this class is in the same package.
   */
  public static void injectMBookProxyManager(SearchModel instance,
      BookProxyManager mBookProxyManager) {
    instance.mBookProxyManager = mBookProxyManager;
  }

  /**
   * Same direct write, for the API connector that onCreate registers and onDestroy unregisters.
   */
  public static void injectMSearchApiConnect(SearchModel instance,
      SearchApiConnect mSearchApiConnect) {
    instance.mSearchApiConnect = mSearchApiConnect;
  }
}
