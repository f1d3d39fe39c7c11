/*
 * Fills the dependency fields of a BookshelfModel that was constructed elsewhere. It holds the
 * same nine providers as BookshelfModel_Factory, in the same order. injectMembers() pulls one
 * value from each: first it sets the inherited BaseModel fields through BaseModel_MembersInjector,
 * then the four bookshelf fields through this class's static setters. BookshelfModel_Factory calls
 * the same static setters, so both paths write the fields the same way.
 */
package com.dalsavel.reader.bookshelf.model;

import com.google.gson.Gson;
import com.km.network.NetworkDetector;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.api.BookshelfApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookshelfModel_MembersInjector implements MembersInjector<BookshelfModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * As in the factory, the general and other cache providers have the same type and are told apart
   * only by argument position.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<BookshelfApiConnect> mBookshelfApiConnectProvider;

  private final Provider<NetworkDetector> mINetworkDetectorProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  private final Provider<Gson> gsonProvider;

  public BookshelfModel_MembersInjector(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookshelfApiConnect> mBookshelfApiConnectProvider,
      Provider<NetworkDetector> mINetworkDetectorProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<Gson> gsonProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mBookshelfApiConnectProvider = mBookshelfApiConnectProvider;
    this.mINetworkDetectorProvider = mINetworkDetectorProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, and its arguments map one-to-one
   * onto the constructor's.
   */
  public static MembersInjector<BookshelfModel> create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookshelfApiConnect> mBookshelfApiConnectProvider,
      Provider<NetworkDetector> mINetworkDetectorProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<Gson> gsonProvider) {
    return new BookshelfModel_MembersInjector(
        mDatabaseRoomProvider,
        mApiConnectProvider,
        mGeneralCacheProvider,
        mOtherCacheProvider,
        mDefaultApiConnectProvider,
        mBookshelfApiConnectProvider,
        mINetworkDetectorProvider,
        mBookProxyManagerProvider,
        gsonProvider);
  }

  /**
   * Overwrites whatever the nine fields already hold. Calling it twice on one instance replaces
   * every dependency with a fresh provider.get() result.
   */
  @Override
  public void injectMembers(BookshelfModel instance) {
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectMBookshelfApiConnect(instance, mBookshelfApiConnectProvider.get());
    injectMINetworkDetector(instance, mINetworkDetectorProvider.get());
    injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The static setters assign the model's fields directly. This compiles only because those fields
   * are not private and this class is in BookshelfModel's package, so moving either class or
   * narrowing the fields breaks it.
   */
  public static void injectMBookshelfApiConnect(
      BookshelfModel instance, BookshelfApiConnect mBookshelfApiConnect) {
    instance.mBookshelfApiConnect = mBookshelfApiConnect;
  }

  public static void injectMINetworkDetector(
      BookshelfModel instance, NetworkDetector mINetworkDetector) {
    instance.mINetworkDetector = mINetworkDetector;
  }

  public static void injectMBookProxyManager(
      BookshelfModel instance, BookProxyManager mBookProxyManager) {
    instance.mBookProxyManager = mBookProxyManager;
  }

  /**
   * Stores the given Gson as is; no null check is made.
   */
  public static void injectGson(BookshelfModel instance, Gson gson) {
    instance.gson = gson;
  }
}
