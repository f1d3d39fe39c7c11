/*
 * Builds FriendModel instances for Dagger. get creates a bare model, fills the five BaseModel
 * fields from the stored providers and then fills the user API field. create is the static entry
 * point that stores the six providers, and newFriendModel returns a model with no fields injected.
 */
package com.dalsavel.reader.user.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendModel_Factory implements Factory<FriendModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * This has the same type as the general-cache provider, so only its argument position tells the
   * two apart. Swapping them in create or the constructor would silently swap the caches.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<UserApiConnect> mUserApiConnectProvider;

  public FriendModel_Factory(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> mUserApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mUserApiConnectProvider = mUserApiConnectProvider;
  }

  @Override
  public FriendModel get() {
    // Each call to get builds a new model and asks every provider once. Whether models share the
    // injected objects therefore depends on the providers, not on this factory.
    FriendModel instance = new FriendModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // The subclass field is set through FriendModel_MembersInjector's static setter after the base
    // fields. It must be set before onCreate runs, because onCreate registers through
    // mUserApiConnect.
    FriendModel_MembersInjector.injectMUserApiConnect(instance, mUserApiConnectProvider.get());
    return instance;
  }

  public static FriendModel_Factory create(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> mUserApiConnectProvider) {
    return new FriendModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, mUserApiConnectProvider);
  }

  /**
   * The returned model still has null in every injected field, so its onCreate would throw until
   * those fields are filled, for example by FriendModel_MembersInjector.
   */
  public static FriendModel newFriendModel() {
    return new FriendModel();
  }
}
