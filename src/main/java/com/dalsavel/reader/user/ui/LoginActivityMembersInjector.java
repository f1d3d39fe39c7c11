/*
 * Populates a LoginActivity with a fragment injector, handed to FragmentInjectorFactory.inject,
 * and then four dependencies written to its fields: a network client, a user API connection, a
 * cache manager and a ViewModel factory. The five providers are fixed at construction, and
 * injectMembers reads each exactly once per call in that order. The static inject helpers are
 * public so other injectors can reuse them; SubLoginActivityMembersInjector calls all four,
 * passing a SubLoginActivity where a LoginActivity is expected.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ApiConnect> networkClientProvider;

  private final Provider<UserApiConnect> apiConnectProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider, Provider<ICacheManager> cacheManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.networkClientProvider = networkClientProvider;
    this.apiConnectProvider = apiConnectProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider, Provider<ICacheManager> cacheManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
      return new LoginActivityMembersInjector(fragmentInjectorProvider, networkClientProvider, apiConnectProvider, cacheManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The fragment injector is handed over before any of the four field writes below.
    com.dalsavel.reader.base.injection.FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
    injectNetworkClient(instance, networkClientProvider.get());
    injectApiConnect(instance, apiConnectProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The ApiConnect client is stored in the field apiService, not in a field named after the
   * parameter.
   */
  public static void injectNetworkClient(LoginActivity instance, ApiConnect networkClient) {
    instance.apiService = networkClient;
  }

  public static void injectApiConnect(LoginActivity instance,
      UserApiConnect apiConnect) {
    // Stores the UserApiConnect in userApiConnect; like the other helpers it assigns without any
    // null check.
    instance.userApiConnect = apiConnect;
  }

  public static void injectCacheManager(LoginActivity instance,
      ICacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any factory already in the field, so a second call replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
