/*
 * Injects a ReadingRecordActivity in two steps: first the fragment injector goes through
 * FragmentInjectorFactory.inject, then the ViewModel factory is written into the activity's
 * viewModelFactory field. Both providers are fixed at construction, and each is read once per
 * injectMembers call.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ReadingRecordActivityMembersInjector implements MembersInjector<ReadingRecordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReadingRecordActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReadingRecordActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
      return new ReadingRecordActivityMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReadingRecordActivity instance) {
    com.dalsavel.reader.base.injection.FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
    // The factory is set only after the fragment-injector step.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so the field can be set without a provider; it assigns the value as given,
   * with no null check.
   */
  public static void injectViewModelFactory(ReadingRecordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
