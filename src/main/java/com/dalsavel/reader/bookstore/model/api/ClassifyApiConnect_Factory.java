/*
 * Supplies ClassifyApiConnect for injection. Each get builds a new holder and then sets its
 * ApiConnect through BaseApiHolderMembersInjector, so the ApiConnect is missing until get returns.
 * No instance is reused.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyApiConnect_Factory implements Factory<ClassifyApiConnect> {
  private final Provider<ApiConnect> apiConnectProvider;

  public ClassifyApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
    this.apiConnectProvider = apiConnectProvider;
  }

  @Override
  public ClassifyApiConnect get() {
    ClassifyApiConnect instance = newClassifyApiConnect();
    BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    return instance;
  }

  public static ClassifyApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
    return new ClassifyApiConnect_Factory(apiConnectProvider);
  }

  /**
   * Static, so code that holds no factory can construct a holder with no ApiConnect yet.
   */
  public static ClassifyApiConnect newClassifyApiConnect() {
    return new ClassifyApiConnect();
  }
}
