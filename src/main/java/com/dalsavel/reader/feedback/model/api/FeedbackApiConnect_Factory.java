/*
 * Builds FeedbackApiConnect instances for Dagger. get() first uses the empty constructor, then
 * passes the new instance and an ApiConnect from the provider to BaseApiHolderMembersInjector.
 * Each call therefore returns a new holder with its ApiConnect already set.
 */
package com.dalsavel.reader.feedback.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackApiConnect_Factory implements Factory<FeedbackApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public FeedbackApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public FeedbackApiConnect get() {
    FeedbackApiConnect instance = new FeedbackApiConnect();
    // Member injection has to follow construction. newFeedbackApiConnect skips this step, so its
    // result gets no ApiConnect from this class.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static FeedbackApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new FeedbackApiConnect_Factory(apiConnectProvider);
  }

  public static FeedbackApiConnect newFeedbackApiConnect() {
    return new FeedbackApiConnect();
  }
}
