/*
 * Fills the dependency fields of a BookstoreModel that has already been constructed, using six
 * providers held for the injector's lifetime. injectMembers first sets the five fields declared
 * through BaseModel, using BaseModel_MembersInjector. It then sets the model's own
 * BookstoreApiConnect field through the static injectMApiConnect helper. Each injectMembers call
 * asks every provider for a value once, so whether instances are shared across models depends on
 * how each provider is scoped.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.BookstoreApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookstoreModel_MembersInjector implements MembersInjector<BookstoreModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    /**
     * Two providers share the ICacheManager type and differ only by parameter position in the
     * constructor and in create. Swapping them at a call site still compiles, but each cache field
     * then receives the other's value.
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<BookstoreApiConnect> bookstoreApiConnectProvider;

    public BookstoreModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                          Provider<ApiConnect> mApiConnectProvider,
                                          Provider<ICacheManager> mGeneralCacheProvider,
                                          Provider<ICacheManager> mOtherCacheProvider,
                                          Provider<ApiHolder> mDefaultApiConnectProvider,
                                          Provider<BookstoreApiConnect> bookstoreApiConnectProvider) {

        this.mDatabaseRoomProvider = mDatabaseRoomProvider;

        this.mApiConnectProvider = mApiConnectProvider;

        this.mGeneralCacheProvider = mGeneralCacheProvider;

        this.mOtherCacheProvider = mOtherCacheProvider;

        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;

        this.bookstoreApiConnectProvider = bookstoreApiConnectProvider;

    }


    /**
     * Only wraps the six providers in a new injector and calls none of them, so nothing is
     * resolved until injectMembers runs.
     */
    public static MembersInjector<BookstoreModel> create(
            Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider,
            Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider,
            Provider<ApiHolder> mDefaultApiConnectProvider, Provider<BookstoreApiConnect> bookstoreApiConnectProvider) {

        return new BookstoreModel_MembersInjector(
                mDatabaseRoomProvider, mApiConnectProvider,
                mGeneralCacheProvider, mOtherCacheProvider,
                mDefaultApiConnectProvider, bookstoreApiConnectProvider);
    }


    @Override
    public void injectMembers(BookstoreModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        // Runs after the base-class injections. It writes the BookstoreApiConnect into the
        // mApiConnect field as resolved from BookstoreModel's type, which is a separate assignment
        // from the ApiConnect value handed to BaseModel_MembersInjector above.
        injectMApiConnect(instance, bookstoreApiConnectProvider.get());
    }


    public static void injectMApiConnect(BookstoreModel instance, BookstoreApiConnect mApiConnect) {
        instance.mApiConnect = mApiConnect;
    }

}
