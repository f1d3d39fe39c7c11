/*
 * Fills the seven injectable fields of an AbstractKMBook from javax.inject Providers passed in at
 * construction. injectMembers takes one value from each Provider and writes it straight into the
 * matching field. That works because this class is in the same package as those protected and
 * package-private fields. Each static inject method sets one field on its own, so a single
 * dependency can be assigned without touching the others. Each get() call follows the Provider's
 * own scoping, so two injected books may or may not share an instance.
 */
package com.dalsavel.reader.reader.book;

import android.content.Context;

import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractKMBook_MembersInjector implements MembersInjector<AbstractKMBook> {
  private final Provider<Context> mContextProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  private final Provider<ChapterProxyManager> mChapterProxyManagerProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<FBReaderApiConnect> mFBReaderApiConnectProvider;

  private final Provider<BookUnZipManager> mBookUnZipManagerProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * Providers are stored here, not called, so nothing is resolved until injectMembers runs.
   */
  public AbstractKMBook_MembersInjector(Provider<Context> mContextProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<ChapterProxyManager> mChapterProxyManagerProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<FBReaderApiConnect> mFBReaderApiConnectProvider,
      Provider<BookUnZipManager> mBookUnZipManagerProvider,
      Provider<ICacheManager> mGeneralCacheProvider) {
    this.mContextProvider = mContextProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
    this.mChapterProxyManagerProvider = mChapterProxyManagerProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mFBReaderApiConnectProvider = mFBReaderApiConnectProvider;
    this.mBookUnZipManagerProvider = mBookUnZipManagerProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and builds a new injector on
   * every call.
   */
  public static MembersInjector<AbstractKMBook> create(
      Provider<Context> mContextProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<ChapterProxyManager> mChapterProxyManagerProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<FBReaderApiConnect> mFBReaderApiConnectProvider,
      Provider<BookUnZipManager> mBookUnZipManagerProvider,
      Provider<ICacheManager> mGeneralCacheProvider) {
    return new AbstractKMBook_MembersInjector(mContextProvider, mBookProxyManagerProvider, mChapterProxyManagerProvider, mApiConnectProvider, mFBReaderApiConnectProvider, mBookUnZipManagerProvider, mGeneralCacheProvider);
  }

  @Override
  public void injectMembers(AbstractKMBook instance) {
    // No field reads another during injection, so the order of these assignments does not change
    // the result.
    injectMContext(instance, mContextProvider.get());
    injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    injectMChapterProxyManager(instance, mChapterProxyManagerProvider.get());
    injectMApiConnect(instance, mApiConnectProvider.get());
    injectMFBReaderApiConnect(instance, mFBReaderApiConnectProvider.get());
    injectMBookUnZipManager(instance, mBookUnZipManagerProvider.get());
    // This Provider fills the field marked @Named("general"); the injector itself does not check
    // which qualifier the Provider was built for.
    injectMGeneralCache(instance, mGeneralCacheProvider.get());
  }

  public static void injectMContext(AbstractKMBook instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMBookProxyManager(AbstractKMBook instance,
      BookProxyManager mBookProxyManager) {
    instance.mBookProxyManager = mBookProxyManager;
  }

  public static void injectMChapterProxyManager(AbstractKMBook instance,
      ChapterProxyManager mChapterProxyManager) {
    instance.mChapterProxyManager = mChapterProxyManager;
  }

  public static void injectMApiConnect(AbstractKMBook instance, ApiConnect mApiConnect) {
    instance.mApiConnect = mApiConnect;
  }

  public static void injectMFBReaderApiConnect(AbstractKMBook instance,
      FBReaderApiConnect mFBReaderApiConnect) {
    instance.mFBReaderApiConnect = mFBReaderApiConnect;
  }

  public static void injectMBookUnZipManager(AbstractKMBook instance,
      BookUnZipManager mBookUnZipManager) {
    instance.mBookUnZipManager = mBookUnZipManager;
  }

  public static void injectMGeneralCache(AbstractKMBook instance, ICacheManager mGeneralCache) {
    instance.mGeneralCache = mGeneralCache;
  }
}
