/*
 * Builds LoginModel instances. get creates a bare model, sets the five BaseModel fields through
 * BaseModel_MembersInjector, and then sets the user API connection and Gson through
 * LoginModel_MembersInjector's static setters. create wraps the constructor and takes the seven
 * providers in the same order, and newLoginModel returns a model with nothing injected.
 */
package com.dalsavel.reader.user.model;

import com.google.gson.Gson;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * This has the same type as the general-cache provider, so the two are told apart only by their
   * place in the argument list.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<UserApiConnect> userApiConnectProvider;

  private final Provider<Gson> gsonProvider;

  public LoginModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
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

  @Override
  public LoginModel get() {
    // Each call makes a new model and calls every provider once. Whether two models share a
    // connection or a Gson instance is up to the providers.
    LoginModel instance = new LoginModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // The user API field must be set before onCreate runs, since onCreate registers through it.
    LoginModel_MembersInjector.injectUserApiConnect(instance, userApiConnectProvider.get());
    LoginModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static LoginModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> userApiConnectProvider, Provider<Gson> gsonProvider) {
    return new LoginModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, userApiConnectProvider, gsonProvider);
  }

  /**
   * The returned model has null injected fields. Calling onCreate or any request method on it
   * would throw a NullPointerException until those fields are filled.
   */
  public static LoginModel newLoginModel() {
    return new LoginModel();
  }
}
