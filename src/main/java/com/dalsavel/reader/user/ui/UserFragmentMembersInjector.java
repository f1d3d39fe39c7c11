/*
 * Injects a UserFragment with the base-fragment injection using a fragment injector, then with
 * three fields: the user API connection, the network client and the ViewModel factory. The user
 * API is set before the network client, matching this constructor's parameter order. Providers are
 * fixed at construction, and each is read once per injectMembers call.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserApiConnect> apiConnectProvider;

  private final Provider<ApiConnect> networkClientProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * UserApiConnect comes before ApiConnect here, the reverse of the order in the login injectors.
   */
  public UserFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserApiConnect> apiConnectProvider, Provider<ApiConnect> networkClientProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.apiConnectProvider = apiConnectProvider;
    this.networkClientProvider = networkClientProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserApiConnect> apiConnectProvider, Provider<ApiConnect> networkClientProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
      return new UserFragmentMembersInjector(fragmentInjectorProvider, apiConnectProvider, networkClientProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Base-fragment injection runs before any of this fragment's own fields are set.
    BaseFragmentMembersInjector.inject(instance, fragmentInjectorProvider.get());
    injectApiConnect(instance, apiConnectProvider.get());
    injectNetworkClient(instance, networkClientProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectApiConnect(UserFragment instance,
      UserApiConnect apiConnect) {
    // Plain assignment into the apiConnect field, with no null check.
    instance.apiConnect = apiConnect;
  }

  /**
   * Here the network client is stored in the field requestManager.
   */
  public static void injectNetworkClient(UserFragment instance,
      ApiConnect networkClient) {
    instance.requestManager = networkClient;
  }

  public static void injectViewModelFactory(UserFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Replaces any factory the fragment held before.
    instance.viewModelFactory = viewModelFactory;
  }
}
