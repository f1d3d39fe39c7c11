/*
 * Injects dependencies into a ClassifyModel that already exists, whereas the factory also creates
 * one. injectMembers sets the inherited database, connection, two cache and default connection
 * fields through BaseModel_MembersInjector. It then sets classifyApiConnect through
 * injectClassifyApiConnect. The constructor and create take the same six providers in the same
 * order. Every injectMembers call fetches a value from each provider, so repeated calls on one
 * instance overwrite its fields with whatever the providers return at that time.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.ClassifyApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyModel_MembersInjector implements MembersInjector<ClassifyModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    private final Provider<ClassifyApiConnect> classifyApiConnectProvider;

    /**
     * Providers are stored without being called. A null provider here would only surface as a
     * NullPointerException at the matching get() call in injectMembers.
     */
    public ClassifyModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                         Provider<ApiConnect> mApiConnectProvider,
                                         Provider<ICacheManager> mGeneralCacheProvider,
                                         Provider<ICacheManager> mOtherCacheProvider,
                                         Provider<ApiHolder> mDefaultApiConnectProvider,
                                         Provider<ClassifyApiConnect> classifyApiConnectProvider) {

        this.mDatabaseRoomProvider = mDatabaseRoomProvider;

        this.mApiConnectProvider = mApiConnectProvider;

        this.mGeneralCacheProvider = mGeneralCacheProvider;

        this.mOtherCacheProvider = mOtherCacheProvider;

        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;

        this.classifyApiConnectProvider = classifyApiConnectProvider;

    }


    public static MembersInjector<ClassifyModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                                        Provider<ApiConnect> mApiConnectProvider,
                                                        Provider<ICacheManager> mGeneralCacheProvider,
                                                        Provider<ICacheManager> mOtherCacheProvider,
                                                        Provider<ApiHolder> mDefaultApiConnectProvider,
                                                        Provider<ClassifyApiConnect> classifyApiConnectProvider) {

        return new ClassifyModel_MembersInjector(
                mDatabaseRoomProvider, mApiConnectProvider,
                mGeneralCacheProvider, mOtherCacheProvider,
                mDefaultApiConnectProvider, classifyApiConnectProvider);
    }

    @Override
    public void injectMembers(ClassifyModel instance) {

        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        // Runs last, so the subclass field is set after every inherited field.
        // ClassifyModel_Factory.get() uses the same static method, so both paths write the field
        // the same way.
        injectClassifyApiConnect(instance, classifyApiConnectProvider.get());

    }


    /**
     * Direct assignment, which compiles because classifyApiConnect has package access in
     * ClassifyModel and this class is in the same package.
     */
    public static void injectClassifyApiConnect(ClassifyModel instance, ClassifyApiConnect classifyApiConnect) {
        instance.classifyApiConnect = classifyApiConnect;
    }

}
