/*
 * Dagger Factory that builds a LoadingModel by calling its empty constructor and then filling each
 * injected field. The five BaseModel fields are set through BaseModel_MembersInjector and the four
 * LoadingModel fields through LoadingModel_MembersInjector. Every get() asks each provider again,
 * so whether dependencies are shared between instances depends on how those providers are scoped.
 * newLoadingModel skips injection entirely.
 */
package com.dalsavel.reader.loading.model;

import android.content.Context;

import com.google.gson.Gson;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.ConfigApiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingModel_Factory implements Factory<LoadingModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * Two providers share the ICacheManager type, so only their position tells them apart. The first
   * must feed mGeneralCache and the second mOtherCache; swapping constructor arguments would
   * silently swap the caches.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<ConfigApiConnect> mConfigApiConnectProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  public LoadingModel_Factory(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<ConfigApiConnect> mConfigApiConnectProvider,
      Provider<Context> mContextProvider,
      Provider<Gson> mGsonProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mConfigApiConnectProvider = mConfigApiConnectProvider;
    this.mContextProvider = mContextProvider;
    this.mGsonProvider = mGsonProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
  }

  @Override
  public LoadingModel get() {
    // Fields are injected only after construction, so LoadingModel's constructor cannot use any of
    // them.
    LoadingModel instance = new LoadingModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    LoadingModel_MembersInjector.injectMConfigApiConnect(instance, mConfigApiConnectProvider.get());
    LoadingModel_MembersInjector.injectMContext(instance, mContextProvider.get());
    LoadingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoadingModel_MembersInjector.injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    return instance;
  }

  /**
   * Forwards to the constructor with the arguments in the same order, which matters for the two
   * ICacheManager providers.
   */
  public static LoadingModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<ConfigApiConnect> mConfigApiConnectProvider,
      Provider<Context> mContextProvider,
      Provider<Gson> mGsonProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider) {
    return new LoadingModel_Factory(
        mDatabaseRoomProvider,
        mApiConnectProvider,
        mGeneralCacheProvider,
        mOtherCacheProvider,
        mDefaultApiConnectProvider,
        mConfigApiConnectProvider,
        mContextProvider,
        mGsonProvider,
        mBookProxyManagerProvider);
  }

  /**
   * The instance returned here has every injected field null, so methods such as getConfig or
   * onCreate would dereference null until the fields are set.
   */
  public static LoadingModel newLoadingModel() {
    return new LoadingModel();
  }
}
