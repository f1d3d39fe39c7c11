/*
 * Fills a ReadingRecordModel's dependencies from seven providers, fetching each one once per
 * injectMembers call. The five inherited fields are set through BaseModel_MembersInjector's static
 * methods. The two fields declared on ReadingRecordModel are assigned directly by this class's own
 * static methods, which rely on package access to those fields.
 */
package com.dalsavel.reader.user.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ReadingRecordModel: the five BaseModel fields, then the user API and the book manager.
 */
public final class ReadingRecordModel_MembersInjector implements MembersInjector<ReadingRecordModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * The general cache and the other cache are both ICacheManager, so only their position in the
   * constructor tells them apart. Swapping the two arguments would still compile, and each cache
   * would land in the other's field.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  private final Provider<UserApiConnect> userApiConnectProvider;

  public ReadingRecordModel_MembersInjector(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<UserApiConnect> userApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
    this.userApiConnectProvider = userApiConnectProvider;
  }

  @Override
  public void injectMembers(ReadingRecordModel instance) {
    // The inherited fields are set first, each with a value freshly taken from its provider.
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // userApiConnect is set before mBookProxyManager, even though the constructor takes them in
    // the opposite order. Each assignment is independent of the others.
    injectUserApiConnect(instance, userApiConnectProvider.get());
    injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
  }

  /**
   * Public and static, so the field can be set on its own without the other six injections.
   */
  public static void injectMBookProxyManager(ReadingRecordModel instance,
      BookProxyManager mBookProxyManager) {
    instance.mBookProxyManager = mBookProxyManager;
  }

  public static void injectUserApiConnect(ReadingRecordModel instance,
      UserApiConnect userApiConnect) {
    instance.userApiConnect = userApiConnect;
  }
}
