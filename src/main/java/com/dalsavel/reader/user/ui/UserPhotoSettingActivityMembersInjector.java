/*
 * Supplies a UserPhotoSettingActivity with a fragment injector, passed to
 * FragmentInjectorFactory.inject, and then a network client and a user API connection written into
 * its fields. The three providers are captured once at construction, and injectMembers reads one
 * value from each per call, in that order.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class UserPhotoSettingActivityMembersInjector implements MembersInjector<UserPhotoSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ApiConnect> networkClientProvider;

  private final Provider<UserApiConnect> apiConnectProvider;

  public UserPhotoSettingActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.networkClientProvider = networkClientProvider;
    this.apiConnectProvider = apiConnectProvider;
  }

  public static MembersInjector<UserPhotoSettingActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider) {
      return new UserPhotoSettingActivityMembersInjector(fragmentInjectorProvider, networkClientProvider, apiConnectProvider);
  }

  @Override
  public void injectMembers(UserPhotoSettingActivity instance) {
    // The fragment injector is passed on first, before either network field is written.
    com.dalsavel.reader.base.injection.FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
    injectNetworkClient(instance, networkClientProvider.get());
    injectApiConnect(instance, apiConnectProvider.get());
  }

  public static void injectNetworkClient(UserPhotoSettingActivity instance,
      ApiConnect networkClient) {
    // The ApiConnect client is kept in the field apiClient.
    instance.apiClient = networkClient;
  }

  public static void injectApiConnect(UserPhotoSettingActivity instance,
      UserApiConnect apiConnect) {
    // UserApiConnect is kept in userApi; these field names differ from the ones
    // NickNameSettingActivity uses for the same two types.
    instance.userApi = apiConnect;
  }
}
