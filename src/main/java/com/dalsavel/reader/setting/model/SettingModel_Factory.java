/*
 * Dagger factory for SettingModel that builds with the no-argument constructor and then fills the
 * five BaseModel fields and the setting API connection. Every provider is queried once per get()
 * call.
 */
package com.dalsavel.reader.setting.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.setting.model.api.SettingApiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModel_Factory implements Factory<SettingModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;
    private final Provider<ApiConnect> mApiConnectProvider;
    /**
     * Both cache providers share the type ICacheManager, so they are told apart only by position:
     * the general cache comes before the other cache in the constructor and in create.
     */
    private final Provider<ICacheManager> mGeneralCacheProvider;
    private final Provider<ICacheManager> mOtherCacheProvider;
    private final Provider<ApiHolder> mDefaultApiConnectProvider;
    private final Provider<SettingApiConnect> settingApiConnectProvider;

    public SettingModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider,
            Provider<ICacheManager> mGeneralCacheProvider, Provider<ICacheManager> mOtherCacheProvider,
            Provider<ApiHolder> mDefaultApiConnectProvider, Provider<SettingApiConnect> settingApiConnectProvider) {
        this.mDatabaseRoomProvider = mDatabaseRoomProvider;
        this.mApiConnectProvider = mApiConnectProvider;
        this.mGeneralCacheProvider = mGeneralCacheProvider;
        this.mOtherCacheProvider = mOtherCacheProvider;
        this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
        this.settingApiConnectProvider = settingApiConnectProvider;
    }

    /**
     * Injection writes happen after the constructor returns, so nothing in SettingModel's
     * constructor can use these fields.
     */
    @Override
    public SettingModel get() {
        SettingModel model = new SettingModel();
        BaseModel_MembersInjector.injectMDatabaseRoom(model, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, mDefaultApiConnectProvider.get());
        // This repeats the same six writes as SettingModel_MembersInjector.injectMembers, so a new
        // injected field has to be added to both classes.
        SettingModel_MembersInjector.injectSettingApiConnect(model, settingApiConnectProvider.get());
        return model;
    }

    /**
     * Parameter order is database, API connect, general cache, other cache, default API holder and
     * setting API connect; swapping provider2 and provider3 would quietly exchange the two caches.
     */
    public static SettingModel_Factory create(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider1,
            Provider<ICacheManager> provider2, Provider<ICacheManager> provider3, Provider<ApiHolder> provider4,
            Provider<SettingApiConnect> provider5) {
        return new SettingModel_Factory(provider, provider1, provider2, provider3, provider4, provider5);
    }

    /**
     * Returns an instance with no fields injected; it must go through the members injector before
     * onCreate is called.
     */
    public static SettingModel newSettingModel() {
        return new SettingModel();
    }
}
