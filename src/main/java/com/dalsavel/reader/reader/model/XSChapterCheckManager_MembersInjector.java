/*
 * Dagger member injector for XSChapterCheckManager. It holds one Provider for each of the four
 * @Inject fields, and injectMembers takes a value from each provider and assigns it straight to
 * the matching field. The static inject methods can write the protected fields because this class
 * is in the same package.
 */
package com.dalsavel.reader.reader.model;

import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * create is the factory entry point and does nothing beyond calling the constructor.
 */
public final class XSChapterCheckManager_MembersInjector implements MembersInjector<XSChapterCheckManager> {
    private final Provider<ApiConnect> mApiConnectProvider;

    private final Provider<FBReaderApiConnect> mFBReaderApiConnectProvider;

    private final Provider<BookProxyManager> mBookProxyManagerProvider;

    private final Provider<ChapterProxyManager> mChapterProxyManagerProvider;

    public XSChapterCheckManager_MembersInjector(Provider<ApiConnect> mApiConnectProvider,
            Provider<FBReaderApiConnect> mFBReaderApiConnectProvider,
            Provider<BookProxyManager> mBookProxyManagerProvider,
            Provider<ChapterProxyManager> mChapterProxyManagerProvider) {
        this.mApiConnectProvider = mApiConnectProvider;
        this.mFBReaderApiConnectProvider = mFBReaderApiConnectProvider;
        this.mBookProxyManagerProvider = mBookProxyManagerProvider;
        this.mChapterProxyManagerProvider = mChapterProxyManagerProvider;
    }

    public static MembersInjector<XSChapterCheckManager> create(Provider<ApiConnect> mApiConnectProvider,
            Provider<FBReaderApiConnect> mFBReaderApiConnectProvider,
            Provider<BookProxyManager> mBookProxyManagerProvider,
            Provider<ChapterProxyManager> mChapterProxyManagerProvider) {
        return new XSChapterCheckManager_MembersInjector(mApiConnectProvider, mFBReaderApiConnectProvider, mBookProxyManagerProvider, mChapterProxyManagerProvider);
    }

    @Override
    public void injectMembers(XSChapterCheckManager instance) {
        // get() is called once per provider for each injection, in field declaration order.
        // Whether that returns a shared or a new object depends on each provider's binding.
        injectMApiConnect(instance, mApiConnectProvider.get());
        injectMFBReaderApiConnect(instance, mFBReaderApiConnectProvider.get());
        injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
        injectMChapterProxyManager(instance, mChapterProxyManagerProvider.get());
    }

    /**
     * Static, so a single field can be set on an existing instance without going through a
     * Provider.
     */
    public static void injectMApiConnect(XSChapterCheckManager instance, ApiConnect mApiConnect) {
        instance.mApiConnect = mApiConnect;
    }

    public static void injectMFBReaderApiConnect(XSChapterCheckManager instance, FBReaderApiConnect mFBReaderApiConnect) {
        instance.mFBReaderApiConnect = mFBReaderApiConnect;
    }

    public static void injectMBookProxyManager(XSChapterCheckManager instance, BookProxyManager mBookProxyManager) {
        instance.mBookProxyManager = mBookProxyManager;
    }

    public static void injectMChapterProxyManager(XSChapterCheckManager instance, ChapterProxyManager mChapterProxyManager) {
        instance.mChapterProxyManager = mChapterProxyManager;
    }
}
