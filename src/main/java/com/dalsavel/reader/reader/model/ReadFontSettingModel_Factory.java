/*
 * Builds ReadFontSettingModel objects for dependency injection by pairing its no-argument
 * constructor with field injection. The factory holds five providers, and each get() call creates
 * a fresh model and fills the five BaseModel fields from them through BaseModel_MembersInjector
 * before returning it. create() only wraps the providers it is given, and
 * newReadFontSettingModel() leaves out injection entirely.
 */
package com.dalsavel.reader.reader.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadFontSettingModel_Factory implements Factory<ReadFontSettingModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * Both cache providers share the ICacheManager type, so only argument position keeps the general
   * cache and the other cache apart; swapping them at a call site still compiles but puts each
   * cache into the other's field.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  public ReadFontSettingModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
  }

  @Override
  public ReadFontSettingModel get() {
    // Every call returns a new model, and each provider is asked again for every instance, so the
    // injected objects are whatever each provider supplies at that moment.
    ReadFontSettingModel instance = new ReadFontSettingModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    return instance;
  }

  public static ReadFontSettingModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider) {
    return new ReadFontSettingModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider);
  }

  /**
   * The returned model has none of the BaseModel fields set, so they must be injected before any
   * method reads the caches, database or API objects.
   */
  public static ReadFontSettingModel newReadFontSettingModel() {
    return new ReadFontSettingModel();
  }
}
