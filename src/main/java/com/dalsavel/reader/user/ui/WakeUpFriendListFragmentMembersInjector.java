/*
 * Injects a WakeUpFriendListFragment in two steps: the shared base-fragment injection with a
 * fragment injector, then the fragment's viewModelFactory field. Both providers are stored at
 * construction, and each is read once per injectMembers call, in that order.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class WakeUpFriendListFragmentMembersInjector implements MembersInjector<WakeUpFriendListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WakeUpFriendListFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WakeUpFriendListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
      return new WakeUpFriendListFragmentMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WakeUpFriendListFragment instance) {
    // The base-fragment step comes first, so the subclass field is written last.
    BaseFragmentMembersInjector.inject(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so the factory can be set directly; it assigns the value as given, null
   * included, replacing any earlier factory.
   */
  public static void injectViewModelFactory(WakeUpFriendListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
