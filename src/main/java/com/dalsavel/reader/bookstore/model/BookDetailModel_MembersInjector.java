/*
 * Injects the fields of a BookDetailModel that already exists instead of creating one: first the
 * five BaseModel fields through BaseModel_MembersInjector, then bookDetailApiConnect. The six
 * providers are held in final fields, and each injectMembers call asks every one of them again.
 * The provider list and order match BookDetailModel_Factory, so both paths wire a model the same
 * way.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.BookDetailApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailModel_MembersInjector implements MembersInjector<BookDetailModel> {
    private final Provider<BookDetailApiConnect> bookDetailApiConnectProvider;
    private final Provider<ApiConnect> mApiConnectProvider;
    private final Provider<ApiHolder> mDefaultApiConnectProvider;
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;
    private final Provider<ICacheManager> mGeneralCacheProvider;
    private final Provider<ICacheManager> mOtherCacheProvider;

    /**
     * Parameter order must match create and BookDetailModel_Factory. The general and other cache
     * providers have the same type, so the compiler cannot catch a swap between them.
     */
    public BookDetailModel_MembersInjector(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookDetailApiConnect> provider6) {
        this.mDatabaseRoomProvider = provider;
        this.mApiConnectProvider = provider2;
        this.mGeneralCacheProvider = provider3;
        this.mOtherCacheProvider = provider4;
        this.mDefaultApiConnectProvider = provider5;
        this.bookDetailApiConnectProvider = provider6;
    }

    public static MembersInjector<BookDetailModel> create(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider2, Provider<ICacheManager> provider3, Provider<ICacheManager> provider4, Provider<ApiHolder> provider5, Provider<BookDetailApiConnect> provider6) {
        return new BookDetailModel_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BookDetailModel bookDetailModel) {
        BaseModel_MembersInjector.injectMDatabaseRoom(bookDetailModel, this.mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(bookDetailModel, this.mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(bookDetailModel, this.mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(bookDetailModel, this.mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(bookDetailModel, this.mDefaultApiConnectProvider.get());
        injectBookDetailApiConnect(bookDetailModel, this.bookDetailApiConnectProvider.get());
    }

    /**
     * Writes the field directly, which is how BookDetailModel_Factory in the same package reuses
     * it; the field must therefore not be private.
     */
    public static void injectBookDetailApiConnect(BookDetailModel bookDetailModel, BookDetailApiConnect bookDetailApiConnect) {
        bookDetailModel.bookDetailApiConnect = bookDetailApiConnect;
    }
}
