/*
 * Dagger factory that builds a fully injected TaskCenterModel. It keeps one provider for each
 * injected field, five inherited from BaseModel and one for the model's own API connection. get()
 * creates the instance with the no-argument constructor and then sets the fields, asking each
 * provider once per call, so scoping is left to the providers. create and the constructor only
 * store the providers; nothing is fetched until get() runs.
 */
package com.dalsavel.reader.taskcenter.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.taskcenter.model.api.TaskCenterModelApiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskCenterModel_Factory implements Factory<TaskCenterModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * mGeneralCacheProvider and mOtherCacheProvider have the same type and are told apart only by
   * their position in the constructor and create.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<TaskCenterModelApiConnect> mTaskCenterModelApiConnectProvider;

  public TaskCenterModel_Factory(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<TaskCenterModelApiConnect> mTaskCenterModelApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.mTaskCenterModelApiConnectProvider = mTaskCenterModelApiConnectProvider;
  }

  @Override
  public TaskCenterModel get() {
    // The constructor takes no arguments, so every dependency arrives afterwards by field
    // assignment.
    TaskCenterModel instance = newTaskCenterModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // The model's own field is set last, through the members injector's static method, which can
    // write the package-private field.
    TaskCenterModel_MembersInjector.injectMTaskCenterModelApiConnect(instance, mTaskCenterModelApiConnectProvider.get());
    return instance;
  }

  public static TaskCenterModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<TaskCenterModelApiConnect> mTaskCenterModelApiConnectProvider) {
    return new TaskCenterModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, mTaskCenterModelApiConnectProvider);
  }

  /**
   * Makes a bare instance with none of its fields set; only get() fills them in.
   */
  public static TaskCenterModel newTaskCenterModel() {
    return new TaskCenterModel();
  }
}
