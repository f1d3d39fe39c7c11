/*
 * Sets the ApiConnect of a FeedbackApiConnect that was built somewhere other than the factory.
 * injectMembers asks the provider on every call, so calling it again may set a different
 * ApiConnect, depending on the provider.
 */
package com.dalsavel.reader.feedback.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackApiConnect_MembersInjector implements MembersInjector<FeedbackApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public FeedbackApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<FeedbackApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new FeedbackApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(FeedbackApiConnect instance) {
    // This is the same step the factory runs after construction, shared through
    // BaseApiHolderMembersInjector.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
