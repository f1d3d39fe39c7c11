/*
 * Dagger factory for ReadCatalogChapterModel. It keeps one Provider for each of the five BaseModel
 * fields plus one for ChapterProxyManager. get builds the model with its no-argument constructor,
 * sets the base fields through BaseModel_MembersInjector, then sets the chapter manager through
 * ReadCatalogChapterModel_MembersInjector. The constructor and create take the providers in the
 * same order.
 */
package com.dalsavel.reader.reader.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadCatalogChapterModel_Factory implements Factory<ReadCatalogChapterModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * Has the same type as the general cache provider before it; only parameter order tells the two
   * apart.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  /**
   * The only dependency that belongs to ReadCatalogChapterModel itself rather than to BaseModel.
   */
  private final Provider<ChapterProxyManager> chapterProxyManagerProvider;

  public ReadCatalogChapterModel_Factory(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<ChapterProxyManager> chapterProxyManagerProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.chapterProxyManagerProvider = chapterProxyManagerProvider;
  }

  @Override
  public ReadCatalogChapterModel get() {
    // Base fields are set before the subclass field, and each provider is asked again on every
    // call. Without the last injection step, chapterProxyManager would stay null and getChapter
    // would fail.
    ReadCatalogChapterModel instance = new ReadCatalogChapterModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    ReadCatalogChapterModel_MembersInjector.injectChapterProxyManager(instance, chapterProxyManagerProvider.get());
    return instance;
  }

  public static ReadCatalogChapterModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<ChapterProxyManager> chapterProxyManagerProvider) {
    return new ReadCatalogChapterModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, chapterProxyManagerProvider);
  }

  /**
   * Builds a model without injection, leaving all six fields unset, including chapterProxyManager.
   */
  public static ReadCatalogChapterModel newReadCatalogChapterModel() {
    return new ReadCatalogChapterModel();
  }
}
