/*
 * Creates a BookstoreModel on each get() and injects its fields, the five BaseModel fields first
 * and the bookstore connector last. Two providers fill fields that are both named mApiConnect:
 * provider2 sets the inherited ApiConnect through BaseModel_MembersInjector, and provider6 sets
 * the subclass's own BookstoreApiConnect through BookstoreModel_MembersInjector. Each call returns
 * a new model.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.BookstoreApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookstoreModel_Factory implements Factory<BookstoreModel> {
    private final Provider<BookstoreApiConnect> bookstoreApiConnectProvider;
    private final Provider<ApiConnect> mApiConnectProvider;
    private final Provider<ApiHolder> mDefaultApiConnectProvider;
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;
    private final Provider<ICacheManager> mGeneralCacheProvider;
    private final Provider<ICacheManager> mOtherCacheProvider;

    /**
     * Keep this order in step with create. The two ICacheManager providers share a type, so a swap
     * compiles and silently exchanges the general and other caches.
     */
    public BookstoreModel_Factory(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookstoreApiConnect> provider6) {
        this.mDatabaseRoomProvider = provider;
        this.mApiConnectProvider = provider2;
        this.mGeneralCacheProvider = provider3;
        this.mOtherCacheProvider = provider4;
        this.mDefaultApiConnectProvider = provider5;
        this.bookstoreApiConnectProvider = provider6;
    }

    @Override // javax.inject.Provider
    public BookstoreModel get() {
        BookstoreModel bookstoreModel = new BookstoreModel();
        BaseModel_MembersInjector.injectMDatabaseRoom(bookstoreModel, this.mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(bookstoreModel, this.mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(bookstoreModel, this.mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(bookstoreModel, this.mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(bookstoreModel, this.mDefaultApiConnectProvider.get());
        // This sets the subclass field, which hides the inherited one inside BookstoreModel, so
        // the model's request methods use this connector.
        BookstoreModel_MembersInjector.injectMApiConnect(bookstoreModel, this.bookstoreApiConnectProvider.get());
        return bookstoreModel;
    }

    public static BookstoreModel_Factory create(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookstoreApiConnect> provider6) {
        return new BookstoreModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Returns a model with no fields injected.
     */
    public static BookstoreModel newBookstoreModel() {
        return new BookstoreModel();
    }
}
