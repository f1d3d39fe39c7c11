/*
 * Fills the injectable fields of a FeedbackModel that already exists, rather than building one.
 * injectMembers takes one value from each of six providers. It sets the base-class fields first
 * through BaseModel_MembersInjector and feedbackApiConnect last, in the same order
 * FeedbackModel_Factory uses.
 */
package com.dalsavel.reader.feedback.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackModel_MembersInjector implements MembersInjector<FeedbackModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<ICacheManager> mGeneralCacheProvider;

  /**
   * Paired by position with mGeneralCacheProvider, which has the same type. Argument order alone
   * decides which cache fills mOtherCache.
   */
  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<FeedbackApiConnect> feedbackApiConnectProvider;

  public FeedbackModel_MembersInjector(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<FeedbackApiConnect> feedbackApiConnectProvider) {
    this.mDatabaseRoomProvider = mDatabaseRoomProvider;
    this.mApiConnectProvider = mApiConnectProvider;
    this.mGeneralCacheProvider = mGeneralCacheProvider;
    this.mOtherCacheProvider = mOtherCacheProvider;
    this.mDefaultApiConnectProvider = mDefaultApiConnectProvider;
    this.feedbackApiConnectProvider = feedbackApiConnectProvider;
  }

  public static MembersInjector<FeedbackModel> create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<FeedbackApiConnect> feedbackApiConnectProvider) {
    return new FeedbackModel_MembersInjector(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, feedbackApiConnectProvider);
  }

  @Override
  public void injectMembers(FeedbackModel instance) {
    // Each call asks every provider again, so injecting the same model twice may replace its
    // fields with different objects.
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    injectFeedbackApiConnect(instance, feedbackApiConnectProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to share FeedbackModel's
   * package. A null argument is stored as is and only fails later, when onCreate or a request uses
   * the field.
   */
  public static void injectFeedbackApiConnect(FeedbackModel instance,
      FeedbackApiConnect feedbackApiConnect) {
    instance.feedbackApiConnect = feedbackApiConnect;
  }
}
