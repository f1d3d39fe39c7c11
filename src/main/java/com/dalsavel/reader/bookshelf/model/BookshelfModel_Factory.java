/*
 * Builds fully wired BookshelfModel instances for Dagger. The nine providers passed to the
 * constructor are stored, and each get() call creates a new model and pushes one value from every
 * provider into its fields. The inherited fields (database, API connection, two caches, default
 * API holder) are set through BaseModel_MembersInjector, and the bookshelf fields through
 * BookshelfModel_MembersInjector's static setters. The constructor and create() take the same
 * arguments in the same order, and callers must pass providers in that order.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookshelfModel_Factory implements Factory<BookshelfModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * Two providers share the ICacheManager type, so only their position tells them apart. Swapping
   * the general and other cache arguments at a call site would swap the caches the model sees,
   * with no compile error.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<BookshelfApiConnect> mBookshelfApiConnectProvider;

  private final Provider<NetworkDetector> mINetworkDetectorProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  private final Provider<Gson> gsonProvider;

  public BookshelfModel_Factory(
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
   * Every call yields a new BookshelfModel. Whether the injected dependencies are shared between
   * models depends on what each provider returns, not on this method.
   */
  @Override
  public BookshelfModel get() {
    BookshelfModel instance = new BookshelfModel();
    // Base fields are filled before the subclass fields, and each provider's get() is called once
    // per model.
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    BookshelfModel_MembersInjector.injectMBookshelfApiConnect(
        instance, mBookshelfApiConnectProvider.get());
    BookshelfModel_MembersInjector.injectMINetworkDetector(
        instance, mINetworkDetectorProvider.get());
    BookshelfModel_MembersInjector.injectMBookProxyManager(
        instance, mBookProxyManagerProvider.get());
    BookshelfModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Only forwards to the constructor, so its argument order has to match the constructor's
   * exactly.
   */
  public static BookshelfModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<BookshelfApiConnect> mBookshelfApiConnectProvider,
      Provider<NetworkDetector> mINetworkDetectorProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<Gson> gsonProvider) {
    return new BookshelfModel_Factory(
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
   * Returns a bare model with none of the nine fields set. A caller using it must inject members
   * itself, for example with BookshelfModel_MembersInjector, before the model touches the
   * database, network or caches.
   */
  public static BookshelfModel newBookshelfModel() {
    return new BookshelfModel();
  }
}
