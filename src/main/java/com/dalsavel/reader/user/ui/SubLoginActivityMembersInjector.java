/*
 * Injects a SubLoginActivity with the same five dependencies as a LoginActivity. After
 * FragmentInjectorFactory.inject receives the fragment injector, the four field writes go through
 * LoginActivityMembersInjector's static helpers, which accept the SubLoginActivity as a
 * LoginActivity. The activity therefore ends up with apiService, userApiConnect, cacheManager and
 * viewModelFactory set. Providers are fixed at construction, and each is read once per
 * injectMembers call.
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

public final class SubLoginActivityMembersInjector implements MembersInjector<SubLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ApiConnect> networkClientProvider;

  private final Provider<UserApiConnect> apiConnectProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The parameter order matches LoginActivityMembersInjector's constructor.
   */
  public SubLoginActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider, Provider<ICacheManager> cacheManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.networkClientProvider = networkClientProvider;
    this.apiConnectProvider = apiConnectProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory wrapping the constructor with the same five providers in the same order.
   */
  public static MembersInjector<SubLoginActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider, Provider<ICacheManager> cacheManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
      return new SubLoginActivityMembersInjector(fragmentInjectorProvider, networkClientProvider, apiConnectProvider, cacheManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubLoginActivity instance) {
    com.dalsavel.reader.base.injection.FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
    // These helpers are the single place that maps each dependency to its field, so a field change
    // there affects both activities.
    LoginActivityMembersInjector.injectNetworkClient(instance, networkClientProvider.get());
    LoginActivityMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    LoginActivityMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    LoginActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

}
