/*
 * Supplies FeedbackModel instances with all their fields filled. Each get call builds a new model
 * through the no-argument constructor, then fills the five inherited fields and feedbackApiConnect
 * from their providers, asking every provider for a value on each call. Whether those values are
 * shared between models depends on how each provider is scoped.
 */
package com.dalsavel.reader.feedback.model;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  private final Provider<DatabaseRoom> mDatabaseRoomProvider;

  private final Provider<ApiConnect> mApiConnectProvider;

  /**
   * Two providers share the ICacheManager type and are told apart only by position. The first
   * fills mGeneralCache and the second mOtherCache, so swapping the constructor arguments would
   * swap the caches.
   */
  private final Provider<ICacheManager> mGeneralCacheProvider;

  private final Provider<ICacheManager> mOtherCacheProvider;

  private final Provider<ApiHolder> mDefaultApiConnectProvider;

  private final Provider<FeedbackApiConnect> feedbackApiConnectProvider;

  public FeedbackModel_Factory(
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

  @Override
  public FeedbackModel get() {
    // Fields are filled after construction, so the constructor itself cannot use any of them.
    FeedbackModel instance = new FeedbackModel();
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, mDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, mApiConnectProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, mGeneralCacheProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, mOtherCacheProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, mDefaultApiConnectProvider.get());
    // The subclass field is set last, after the five base-class fields.
    FeedbackModel_MembersInjector.injectFeedbackApiConnect(instance, feedbackApiConnectProvider.get());
    return instance;
  }

  public static FeedbackModel_Factory create(
      Provider<DatabaseRoom> mDatabaseRoomProvider,
      Provider<ApiConnect> mApiConnectProvider,
      Provider<ICacheManager> mGeneralCacheProvider,
      Provider<ICacheManager> mOtherCacheProvider,
      Provider<ApiHolder> mDefaultApiConnectProvider,
      Provider<FeedbackApiConnect> feedbackApiConnectProvider) {
    return new FeedbackModel_Factory(mDatabaseRoomProvider, mApiConnectProvider, mGeneralCacheProvider, mOtherCacheProvider, mDefaultApiConnectProvider, feedbackApiConnectProvider);
  }

  /**
   * Returns a bare model with nothing injected; onCreate and every request dereference
   * feedbackApiConnect, so its members must be injected before use.
   */
  public static FeedbackModel newFeedbackModel() {
    return new FeedbackModel();
  }
}
