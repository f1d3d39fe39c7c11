/*
 * Dagger members injector that fills the injectable fields of a TaskCenterModel that already
 * exists. It holds the same six providers as the factory and sets the five BaseModel fields and
 * then the model's API connection, in the same order the factory uses. Each injectMembers call
 * fetches a fresh value from every provider. The static injectMTaskCenterModelApiConnect is also
 * called by the factory, so there is one place that writes this field.
 */
package com.dalsavel.reader.taskcenter.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.taskcenter.model.api.TaskCenterModelApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCenterModel_MembersInjector implements MembersInjector<TaskCenterModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  /**
   * Supplies BaseModel's default API holder field, separate from the ApiConnect held by
   * mApiConnectProvider.
   */
  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<TaskCenterModelApiConnect> mTaskCenterModelApiConnectProvider;

  public TaskCenterModel_MembersInjector(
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

  public static MembersInjector<TaskCenterModel> create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<TaskCenterModelApiConnect> mTaskCenterModelApiConnectProvider) {
    return new TaskCenterModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, mTaskCenterModelApiConnectProvider);
  }

  @Override
  public void injectMembers(TaskCenterModel instance) {
    // The inherited fields go through BaseModel's injector and the subclass field through this
    // class, so both field sets get filled.
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectMTaskCenterModelApiConnect(instance, mTaskCenterModelApiConnectProvider.get());
  }

  public static void injectMTaskCenterModelApiConnect(
      TaskCenterModel instance, TaskCenterModelApiConnect mTaskCenterModelApiConnect) {
    // Works because the field is package-private and this class is in the same package; making the
    // field private would break this assignment.
    instance.mTaskCenterModelApiConnect = mTaskCenterModelApiConnect;
  }
}
