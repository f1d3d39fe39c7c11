/*
 * Injects a PagedReadingRecordFragment with the base-fragment injection step and a ViewModel
 * factory. It defines no setter of its own for the factory but calls the static helper of
 * BaseReadingRecordFragment_MembersInjector instead.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class PagedReadingRecordFragmentMembersInjector implements MembersInjector<PagedReadingRecordFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PagedReadingRecordFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<PagedReadingRecordFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
      return new PagedReadingRecordFragmentMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PagedReadingRecordFragment instance) {
    BaseFragmentMembersInjector.inject(instance, fragmentInjectorProvider.get());
    // Runs after the base-fragment step, with one factory pulled from the provider per injection.
    BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

}
