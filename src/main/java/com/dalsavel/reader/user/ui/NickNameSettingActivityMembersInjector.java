/*
 * Supplies a NickNameSettingActivity with a fragment injector, passed to
 * FragmentInjectorFactory.inject, and two network dependencies written straight into its fields.
 * The constructor or create captures the providers once, and injectMembers pulls one value from
 * each per call, fragment injector first.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class NickNameSettingActivityMembersInjector implements MembersInjector<NickNameSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ApiConnect> networkClientProvider;

  private final Provider<UserApiConnect> apiConnectProvider;

  public NickNameSettingActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.networkClientProvider = networkClientProvider;
    this.apiConnectProvider = apiConnectProvider;
  }

  /**
   * Static factory that wraps the constructor with the same three providers.
   */
  public static MembersInjector<NickNameSettingActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ApiConnect> networkClientProvider, Provider<UserApiConnect> apiConnectProvider) {
      return new NickNameSettingActivityMembersInjector(fragmentInjectorProvider, networkClientProvider, apiConnectProvider);
  }

  @Override
  public void injectMembers(NickNameSettingActivity instance) {
    com.dalsavel.reader.base.injection.FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
    injectNetworkClient(instance, networkClientProvider.get());
    injectApiConnect(instance, apiConnectProvider.get());
  }

  /**
   * The ApiConnect value is stored in requestExecutor; the field name differs from the
   * parameter's.
   */
  public static void injectNetworkClient(NickNameSettingActivity instance, ApiConnect networkClient) {
    instance.requestExecutor = networkClient;
  }

  public static void injectApiConnect(NickNameSettingActivity instance,
      UserApiConnect apiConnect) {
    // UserApiConnect goes to userApiConnect; this is a plain assignment, so a null from the
    // provider is stored as null.
    instance.userApiConnect = apiConnect;
  }
}
