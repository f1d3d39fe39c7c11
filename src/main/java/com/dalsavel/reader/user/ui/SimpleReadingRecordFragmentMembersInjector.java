/*
 * Injects a SimpleReadingRecordFragment with the base-fragment injection and a ViewModel factory.
 * It has no setter of its own for the factory and uses the static helper of
 * BaseReadingRecordFragment_MembersInjector, as the paged fragment's injector does.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SimpleReadingRecordFragmentMembersInjector implements MembersInjector<SimpleReadingRecordFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SimpleReadingRecordFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SimpleReadingRecordFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
      return new SimpleReadingRecordFragmentMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SimpleReadingRecordFragment instance) {
    BaseFragmentMembersInjector.inject(instance, fragmentInjectorProvider.get());
    // Runs after the base-fragment step, with one factory from the provider per injection.
    BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

}
