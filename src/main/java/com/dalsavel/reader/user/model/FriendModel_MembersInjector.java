/*
 * Fills the injected fields of a FriendModel that already exists. injectMembers sets the five
 * BaseModel fields through BaseModel_MembersInjector and then sets the user API field through its
 * own static setter. It holds the same six providers as FriendModel_Factory, in the same order,
 * and create only wraps the constructor. FriendModel_Factory calls the static setter directly
 * instead of going through injectMembers.
 */
package com.dalsavel.reader.user.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendModel_MembersInjector implements MembersInjector<FriendModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * This has the same type as the general-cache provider, so only the argument order of the
   * constructor and create keeps the two caches apart.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<UserApiConnect> mUserApiConnectProvider;

  public FriendModel_MembersInjector(Provider<DatabaseRoom> mDatabaseRoomProvider,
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

  public static MembersInjector<FriendModel> create(Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider, Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider, Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<UserApiConnect> mUserApiConnectProvider) {
    return new FriendModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, mUserApiConnectProvider);
  }

  /**
   * It overwrites whatever the six fields already hold. Calling it twice on one instance replaces
   * the earlier objects with fresh ones from the providers.
   */
  @Override
  public void injectMembers(FriendModel instance) {
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectMUserApiConnect(instance, mUserApiConnectProvider.get());
  }

  /**
   * It writes the package-visible field directly, which is why this class lives in the model's
   * package. A null argument is stored as it is.
   */
  public static void injectMUserApiConnect(FriendModel instance,
      UserApiConnect mUserApiConnect) {
    instance.mUserApiConnect = mUserApiConnect;
  }
}
