/*
 * Builds fully injected SearchModel instances. get creates a model with the no-argument
 * constructor, then sets the five BaseModel fields through BaseModel_MembersInjector and the two
 * SearchModel fields through SearchModel_MembersInjector. It calls each provider once per call, so
 * every call returns a new instance. create is a static alias for the constructor, and
 * newSearchModel returns a model with no injection.
 */
package com.dalsavel.reader.search.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.search.model.api.SearchApiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * The general and other cache providers share the type ICacheManager, so only argument position
   * tells them apart; swapping them in a constructor or create call would still compile and would
   * inject the wrong cache.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  private final Provider<SearchApiConnect> mSearchApiConnectProvider;

  public SearchModel_Factory(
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

  @Override
  public SearchModel get() {
    // Injection happens only after the constructor returns, so the constructor cannot use any
    // injected field; mSearchApiConnect is first used in onCreate.
    SearchModel instance = newSearchModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    SearchModel_MembersInjector.injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    SearchModel_MembersInjector.injectMSearchApiConnect(instance, mSearchApiConnectProvider.get());
    return instance;
  }

  public static SearchModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<SearchApiConnect> mSearchApiConnectProvider) {
    return new SearchModel_Factory(
        mDatabaseRoomProvider,
        mApiConnectProvider,
        mGeneralCacheProvider,
        mOtherCacheProvider,
        mDefaultApiConnectProvider,
        mBookProxyManagerProvider,
        mSearchApiConnectProvider);
  }

  /**
   * Returns a model whose injected fields are all still null; the caller must inject them itself,
   * as get does.
   */
  public static SearchModel newSearchModel() {
    return new SearchModel();
  }
}
