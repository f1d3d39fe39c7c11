/*
 * Dagger members injector that sets the fragmentInjector field of a BaseActivity from a provider.
 */
package com.dalsavel.reader.base.injection;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FragmentInjectorFactory implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public FragmentInjectorFactory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new FragmentInjectorFactory(fragmentInjectorProvider);
  }

  /**
   * The provider is asked again on each call, and the static inject assigns the result straight to
   * the field, so that field must be accessible from this package.
   */
  @Override public void injectMembers(BaseActivity instance) {
    inject(instance, fragmentInjectorProvider.get());
  }

  public static void inject(BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
