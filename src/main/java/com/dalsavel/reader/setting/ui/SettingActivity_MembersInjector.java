/*
 * Dagger members injector for SettingActivity: create wraps a provider of the fragment dispatching
 * injector, and injectMembers hands the activity, together with an injector fetched from that
 * provider, to FragmentInjectorFactory.inject.
 */
package com.dalsavel.reader.setting.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SettingActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new SettingActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectSettingActivity(instance);
  }

  public void injectSettingActivity(SettingActivity instance) {
    // The provider is queried on every injection rather than once in the constructor, so each
    // injected activity gets whatever the provider yields at that moment.
    FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
  }
}
