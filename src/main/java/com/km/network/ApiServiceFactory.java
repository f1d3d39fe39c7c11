/*
 * Dagger-style factory whose get and newInstance both build an ApiService from the Context its
 * provider returns at call time. Nothing is cached, so each call yields a separate instance.
 */
package com.km.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static ApiServiceFactory create(Provider<Context> contextProvider) {
    return new ApiServiceFactory(contextProvider);
  }

  public ApiService newInstance() {
    return new ApiService(contextProvider.get());
  }
}
