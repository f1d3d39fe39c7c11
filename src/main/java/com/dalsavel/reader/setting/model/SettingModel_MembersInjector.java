/*
 * Dagger members injector that fills an existing SettingModel. It writes the inherited BaseModel
 * fields through BaseModel_MembersInjector and then sets the setting API connection itself.
 */
package com.dalsavel.reader.setting.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.setting.model.api.SettingApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingModel_MembersInjector
    implements MembersInjector<SettingModel> {
    private final Provider<DatabaseRoom> mDatabaseRoomProvider;
    private final Provider<ApiConnect> mApiConnectProvider;
    private final Provider<ICacheManager> mGeneralCacheProvider;
    private final Provider<ICacheManager> mOtherCacheProvider;
    private final Provider<ApiHolder> mDefaultApiConnectProvider;
    /**
     * The provider values are fetched only inside injectMembers, so each injection may get fresh
     * instances depending on the bindings.
     */
    private final Provider<SettingApiConnect> settingApiConnectProvider;

    public SettingModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider, Provider<ApiConnect> mApiConnectProvider,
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
     * Same parameter order as SettingModel_Factory.create; provider2 is the general cache and
     * provider3 is the other cache.
     */
    public static MembersInjector<SettingModel> create(Provider<DatabaseRoom> provider, Provider<ApiConnect> provider1,
            Provider<ICacheManager> provider2, Provider<ICacheManager> provider3, Provider<ApiHolder> provider4,
            Provider<SettingApiConnect> provider5) {
        return new SettingModel_MembersInjector(provider, provider1, provider2, provider3, provider4, provider5);
    }

    /**
     * Base fields are written first, then the subclass field, with the same order as
     * SettingModel_Factory.get.
     */
    @Override
    public void injectMembers(SettingModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
        injectSettingApiConnect(instance, settingApiConnectProvider.get());
    }

    /**
     * Writes the package-private field directly, which compiles only because this class is in the
     * same package as SettingModel.
     */
    public static void injectSettingApiConnect(SettingModel instance, SettingApiConnect settingApiConnect) {
        instance.settingApiConnect = settingApiConnect;
    }
}
