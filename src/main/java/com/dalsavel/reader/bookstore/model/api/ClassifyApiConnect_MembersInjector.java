/*
 * Sets the ApiConnect of a ClassifyApiConnect that already exists, through the shared
 * BaseApiHolderMembersInjector.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyApiConnect_MembersInjector implements MembersInjector<ClassifyApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public ClassifyApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<ClassifyApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
    return new ClassifyApiConnect_MembersInjector(apiConnectProvider);
  }

  @Override
  public void injectMembers(ClassifyApiConnect instance) {
    // A new Provider value is taken on each call, so injecting twice may replace the ApiConnect.
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
  }
}
