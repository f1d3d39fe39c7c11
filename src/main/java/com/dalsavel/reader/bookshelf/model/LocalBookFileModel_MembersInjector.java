/*
 * Fills the dependency fields of a LocalBookFileModel from six providers. The constructor stores
 * the providers, and injectMembers asks each one for an instance and assigns it. Five of the
 * values go through the static setters of BaseModel_MembersInjector, and the BookProxyManager goes
 * through this class's own setter. Call injectMembers only after the model object exists, because
 * it writes fields and does not create anything.
 */
package com.dalsavel.reader.bookshelf.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalBookFileModel_MembersInjector implements MembersInjector<LocalBookFileModel> {
    private final Provider<ApiConnect> mApiConnectProvider;
    private final Provider<BookProxyManager> mBookProxyManagerProvider;
    private final Provider<ApiHolder> mDefaultApiConnectProvider;
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;
    private final Provider<ICacheManager> mGeneralCacheProvider;
    private final Provider<ICacheManager> mOtherCacheProvider;

    /**
     * Both ICacheManager providers have the same type, so only their position tells them apart.
     * The third argument feeds the general cache and the fourth feeds the other cache, so swapping
     * them would compile but cross the two caches.
     */
    public LocalBookFileModel_MembersInjector(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookProxyManager> provider6) {
        this.mDatabaseRoomProvider = provider;
        this.mApiConnectProvider = provider2;
        this.mGeneralCacheProvider = provider3;
        this.mOtherCacheProvider = provider4;
        this.mDefaultApiConnectProvider = provider5;
        this.mBookProxyManagerProvider = provider6;
    }

    public static MembersInjector<LocalBookFileModel> create(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookProxyManager> provider6) {
        return new LocalBookFileModel_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LocalBookFileModel localBookFileModel) {
        // get() is called on every injection, so whether models share an instance depends on how
        // each provider is bound.
        BaseModel_MembersInjector.injectMDatabaseRoom(localBookFileModel, this.mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(localBookFileModel, this.mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(localBookFileModel, this.mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(localBookFileModel, this.mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(localBookFileModel, this.mDefaultApiConnectProvider.get());
        // This runs last, after the base-class fields are set.
        injectMBookProxyManager(localBookFileModel, this.mBookProxyManagerProvider.get());
    }

    /**
     * Writes the field directly, so mBookProxyManager must be visible from this package.
     */
    public static void injectMBookProxyManager(LocalBookFileModel localBookFileModel, BookProxyManager bookProxyManager) {
        localBookFileModel.mBookProxyManager = bookProxyManager;
    }
}
