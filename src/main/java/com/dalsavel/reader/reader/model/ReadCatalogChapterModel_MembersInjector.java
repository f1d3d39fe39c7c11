/*
 * Dagger members injector that fills an existing ReadCatalogChapterModel. injectMembers sets the
 * five BaseModel fields through BaseModel_MembersInjector, then the chapter manager through its
 * own static injectChapterProxyManager. The factory also calls that static method, so both
 * creation paths assign the field the same way.
 */
package com.dalsavel.reader.reader.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadCatalogChapterModel_MembersInjector implements MembersInjector<ReadCatalogChapterModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * Has the same type as the general cache provider before it; only parameter order tells the two
   * apart.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<ChapterProxyManager> chapterProxyManagerProvider;

  public ReadCatalogChapterModel_MembersInjector(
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

  public static MembersInjector<ReadCatalogChapterModel> create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<ChapterProxyManager> chapterProxyManagerProvider) {
    return new ReadCatalogChapterModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, chapterProxyManagerProvider);
  }

  @Override
  public void injectMembers(ReadCatalogChapterModel instance) {
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectChapterProxyManager(instance, chapterProxyManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which only code in this package can do. Passing
   * null leaves getChapter unable to run.
   */
  public static void injectChapterProxyManager(ReadCatalogChapterModel instance,
      ChapterProxyManager chapterProxyManager) {
    instance.chapterProxyManager = chapterProxyManager;
  }
}
