/*
 * Sets the five dependencies of a BookRepository through Dagger's MembersInjector interface. The
 * providers are held from construction. injectMembers then asks each provider for a value and
 * writes it straight into the matching field of the given instance. The static inject methods each
 * do a single field write, so they can be called one at a time without an injector object.
 */
package com.dalsavel.reader.reader.book;

import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRepository_MembersInjector implements MembersInjector<BookRepository> {
    private final Provider<BookProxyManager> mBookProxyManagerProvider;

    private final Provider<ChapterProxyManager> mChapterProxyManagerProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    private final Provider<FBReaderApiConnect> mFBReaderApiConnectProvider;

    private final Provider<ICacheManager> mGeneralCacheProvider;

    public BookRepository_MembersInjector(Provider<BookProxyManager> mBookProxyManagerProvider, Provider<ChapterProxyManager> mChapterProxyManagerProvider, Provider<ApiConnect> mApiConnectProvider, Provider<FBReaderApiConnect> mFBReaderApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider) {
        this.mBookProxyManagerProvider = mBookProxyManagerProvider;
        this.mChapterProxyManagerProvider = mChapterProxyManagerProvider;
        this.mApiConnectProvider = mApiConnectProvider;
        this.mFBReaderApiConnectProvider = mFBReaderApiConnectProvider;
        this.mGeneralCacheProvider = mGeneralCacheProvider;
    }

    /**
     * Equivalent to calling the constructor. The providers are stored, not called, so nothing is
     * resolved until injectMembers runs.
     */
    public static MembersInjector<BookRepository> create(Provider<BookProxyManager> mBookProxyManagerProvider, Provider<ChapterProxyManager> mChapterProxyManagerProvider, Provider<ApiConnect> mApiConnectProvider, Provider<FBReaderApiConnect> mFBReaderApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider) {
        return new BookRepository_MembersInjector(mBookProxyManagerProvider, mChapterProxyManagerProvider, mApiConnectProvider, mFBReaderApiConnectProvider, mGeneralCacheProvider);
    }

    @Override
    public void injectMembers(BookRepository instance) {
        // Every call asks each provider again, so whether two repositories share an object depends
        // on the provider, not on this class. Fields are written in declaration order; if a
        // provider throws, the later fields stay unset.
        BookRepository_MembersInjector.injectMBookProxyManager(instance, this.mBookProxyManagerProvider.get());
        BookRepository_MembersInjector.injectMChapterProxyManager(instance, this.mChapterProxyManagerProvider.get());
        BookRepository_MembersInjector.injectMApiConnect(instance, this.mApiConnectProvider.get());
        BookRepository_MembersInjector.injectMFBReaderApiConnect(instance, this.mFBReaderApiConnectProvider.get());
        BookRepository_MembersInjector.injectMGeneralCache(instance, this.mGeneralCacheProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be visible from this package; a null argument
     * is assigned as is.
     */
    public static void injectMBookProxyManager(BookRepository instance, BookProxyManager mBookProxyManager) {
        instance.mBookProxyManager = mBookProxyManager;
    }

    public static void injectMChapterProxyManager(BookRepository instance, ChapterProxyManager mChapterProxyManager) {
        instance.mChapterProxyManager = mChapterProxyManager;
    }

    public static void injectMApiConnect(BookRepository instance, ApiConnect mApiConnect) {
        instance.mApiConnect = mApiConnect;
    }

    public static void injectMFBReaderApiConnect(BookRepository instance, FBReaderApiConnect mFBReaderApiConnect) {
        instance.mFBReaderApiConnect = mFBReaderApiConnect;
    }

    public static void injectMGeneralCache(BookRepository instance, ICacheManager mGeneralCache) {
        instance.mGeneralCache = mGeneralCache;
    }
}
