/*
 * Produces injected OverRecommendModel instances on demand. get() constructs the model with its
 * empty constructor and sets the five BaseModel fields through BaseModel_MembersInjector. It then
 * sets mRecommendApiConnect through OverRecommendModel_MembersInjector and returns the finished
 * object. Each get() builds a new model and reads each of the six providers once, so sharing
 * depends on provider scope. create only wraps the providers, and newOverRecommendModel returns an
 * instance with no injection at all.
 */
package com.dalsavel.reader.bookstore.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverRecommendModel_Factory implements Factory<OverRecommendModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;

    private final Provider<ApiConnect> mApiConnectProvider;

    private final Provider<ICacheManager> mGeneralCacheProvider;

    private final Provider<ICacheManager> mOtherCacheProvider;

    private final Provider<ApiHolder> mDefaultApiConnectProvider;

    /**
     * Only this provider is specific to OverRecommendModel. The other five have the same types and
     * order as in ClassifyModel_Factory and LatestUpdateModel_Factory and feed inherited fields.
     */
    private final Provider<OverRecommendApiConnect> mRecommendApiConnectProvider;

    public OverRecommendModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                      Provider<ApiConnect> mApiConnectProvider,
                                      Provider<ICacheManager> mGeneralCacheProvider,
                                      Provider<ICacheManager> mOtherCacheProvider,
                                      Provider<ApiHolder> mDefaultApiConnectProvider,
                                      Provider<OverRecommendApiConnect> mRecommendApiConnectProvider) {

        this.mDatabaseRoomProvider = mDatabaseRoomProvider;

        this.mApiConnectProvider = mApiConnectProvider;

        this.mGeneralCacheProvider = mGeneralCacheProvider;

        this.mOtherCacheProvider = mOtherCacheProvider;

        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;

        this.mRecommendApiConnectProvider = mRecommendApiConnectProvider;

    }

    @Override
    public OverRecommendModel get() {
        // Construction comes first and injection after. getClassifyEntity and onCreate dereference
        // mRecommendApiConnect, so the instance is not usable until the last assignment below.
        OverRecommendModel instance = new OverRecommendModel();

        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());

        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());

        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());

        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());

        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());

        // Sets the subclass connector last, through OverRecommendModel_MembersInjector's static
        // setter.
        OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, mRecommendApiConnectProvider.get());

        return instance;
    }

    /**
     * The two ICacheManager parameters share a type, so an accidental swap compiles. Their order
     * must follow the general-then-other order in get().
     */
    public static OverRecommendModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider,
                                                    Provider<ApiConnect> mApiConnectProvider,
                                                    Provider<ICacheManager> mGeneralCacheProvider,
                                                    Provider<ICacheManager> mOtherCacheProvider,
                                                    Provider<ApiHolder> mDefaultApiConnectProvider,
                                                    Provider<OverRecommendApiConnect> mRecommendApiConnectProvider) {

        return new OverRecommendModel_Factory(
                mDatabaseRoomProvider, mApiConnectProvider,
                mGeneralCacheProvider, mOtherCacheProvider,
                mDefaultApiConnectProvider, mRecommendApiConnectProvider);
    }

    /**
     * Bypasses every provider, so the returned model's injected fields are not set. Calling
     * getClassifyEntity on it before injection dereferences an unset mRecommendApiConnect.
     */
    public static OverRecommendModel newOverRecommendModel() {
        return new OverRecommendModel();
    }

}
