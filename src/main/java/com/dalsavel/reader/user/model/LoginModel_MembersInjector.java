/*
 * Fills the injected fields of a LoginModel that is already built. injectMembers sets the five
 * BaseModel fields through BaseModel_MembersInjector, then the user API connection and Gson
 * through the two static setters here. It holds the same seven providers as LoginModel_Factory, in
 * the same order, and LoginModel_Factory reuses the static setters instead of calling
 * injectMembers.
 */
package com.dalsavel.reader.user.model;

import com.google.gson.Gson;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * This shares its type with the general-cache provider, so swapping the two arguments in create
   * would swap the caches without any error.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<UserApiConnect> userApiConnectProvider;

  private final Provider<Gson> gsonProvider;

  public LoginModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> userApiConnectProvider, Provider<Gson> gsonProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.userApiConnectProvider = userApiConnectProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LoginModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> userApiConnectProvider, Provider<Gson> gsonProvider) {
    return new LoginModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, userApiConnectProvider, gsonProvider);
  }

  /**
   * It asks each provider once per call and overwrites whatever the fields held, so injecting the
   * same model twice replaces its objects.
   */
  @Override
  public void injectMembers(LoginModel instance) {
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectUserApiConnect(instance, userApiConnectProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * It assigns the package-visible field directly. A null argument is stored unchanged and only
   * fails later, when onCreate calls register.
   */
  public static void injectUserApiConnect(LoginModel instance, UserApiConnect userApiConnect) {
    instance.userApiConnect = userApiConnect;
  }

  /**
   * The Gson field is assigned the same direct way, and nothing is checked or copied.
   */
  public static void injectGson(LoginModel instance, Gson gson) {
    instance.gson = gson;
  }
}
