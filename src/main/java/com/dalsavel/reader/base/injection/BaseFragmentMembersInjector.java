/*
 * Dagger members injector that fills the fragmentInjector field of a BaseFragment from a provider.
 */
package com.dalsavel.reader.base.injection;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragmentMembersInjector(fragmentInjectorProvider);
  }

  /**
   * The provider is asked on every call, and the result goes to the static inject, which writes
   * the package-private field directly.
   */
  @Override public void injectMembers(BaseFragment instance) {
    inject(instance, fragmentInjectorProvider.get());
  }

  public static void inject(BaseFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
