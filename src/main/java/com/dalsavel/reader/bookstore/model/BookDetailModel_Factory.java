/*
 * Builds BookDetailModel instances for Dagger. Each get() creates the model with its no-argument
 * constructor, then fills the five inherited BaseModel fields and the model's own connector field
 * from six providers, base fields first. Nothing is cached: each call makes a new model and calls
 * get() on every provider again.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.BookDetailApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailModel_Factory implements Factory<BookDetailModel> {
    private final Provider<BookDetailApiConnect> bookDetailApiConnectProvider;
    private final Provider<ApiConnect> mApiConnectProvider;
    private final Provider<ApiHolder> mDefaultApiConnectProvider;
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;
    private final Provider<ICacheManager> mGeneralCacheProvider;
    private final Provider<ICacheManager> mOtherCacheProvider;

    /**
     * Keep the parameter order (database, ApiConnect, general cache, other cache, ApiHolder,
     * detail connector) in step with create. The two cache providers share the ICacheManager type,
     * so swapping provider3 and provider4 still compiles but puts each cache into the other's
     * field.
     */
    public BookDetailModel_Factory(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookDetailApiConnect> provider6) {
        this.mDatabaseRoomProvider = provider;
        this.mApiConnectProvider = provider2;
        this.mGeneralCacheProvider = provider3;
        this.mOtherCacheProvider = provider4;
        this.mDefaultApiConnectProvider = provider5;
        this.bookDetailApiConnectProvider = provider6;
    }

    @Override // javax.inject.Provider
    public BookDetailModel get() {
        // The fields stay null until the injector calls below run. get() never calls onCreate, so
        // registering the connector is left to whatever manages the model's lifecycle.
        BookDetailModel bookDetailModel = new BookDetailModel();
        BaseModel_MembersInjector.injectMDatabaseRoom(bookDetailModel, this.mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(bookDetailModel, this.mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(bookDetailModel, this.mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(bookDetailModel, this.mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(bookDetailModel, this.mDefaultApiConnectProvider.get());
        BookDetailModel_MembersInjector.injectBookDetailApiConnect(bookDetailModel, this.bookDetailApiConnectProvider.get());
        return bookDetailModel;
    }

    public static BookDetailModel_Factory create(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookDetailApiConnect> provider6) {
        return new BookDetailModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Returns a bare model with none of its fields injected.
     */
    public static BookDetailModel newBookDetailModel() {
        return new BookDetailModel();
    }
}
