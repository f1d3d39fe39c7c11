/*
 * Builds fully injected ClassifyModel instances. get() calls the no-argument constructor, fills
 * the five BaseModel fields through BaseModel_MembersInjector, and finally fills
 * classifyApiConnect through ClassifyModel_MembersInjector's static helper. Construction and field
 * injection therefore happen in one step. Each get() returns a new ClassifyModel and queries every
 * provider once, while newClassifyModel returns a bare instance with none of these fields set.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.ClassifyApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyModel_Factory implements Factory<ClassifyModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    /**
     * Supplies the subclass-specific connector, the one provider whose value is written through
     * ClassifyModel_MembersInjector rather than BaseModel_MembersInjector.
     */
    private final Provider<ClassifyApiConnect> classifyApiConnectProvider;

    public ClassifyModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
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

    @Override
    public ClassifyModel get() {
        // Dependencies go into fields after construction because the constructor takes no
        // arguments. Until the steps below finish, mApiConnect and classifyApiConnect are unset,
        // so none of the instance's query methods can be used yet.
        ClassifyModel instance = new ClassifyModel();

        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());

        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());

        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());

        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());

        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());

        ClassifyModel_MembersInjector.injectClassifyApiConnect(instance, classifyApiConnectProvider.get());

        return instance;
    }

    /**
     * Only stores the providers. The two ICacheManager parameters have the same type, so their
     * order here must match the general-then-other order used in get().
     */
    public static ClassifyModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                               Provider<ApiConnect> mApiConnectProvider,
                                               Provider<ICacheManager> mGeneralCacheProvider,
                                               Provider<ICacheManager> mOtherCacheProvider,
                                               Provider<ApiHolder> mDefaultApiConnectProvider,
                                               Provider<ClassifyApiConnect> classifyApiConnectProvider) {

        return new ClassifyModel_Factory(
                mDatabaseRoomProvider, mApiConnectProvider,
                mGeneralCacheProvider, mOtherCacheProvider,
                mDefaultApiConnectProvider, classifyApiConnectProvider);
    }

    public static ClassifyModel newClassifyModel() {
        return new ClassifyModel();
    }

}
