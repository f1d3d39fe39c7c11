/*
 * Injects RankingFragment in two steps. It first hands the fragment injector to
 * BaseFragmentMembersInjector, then writes the view-model factory into the fragment's field. Both
 * values come from providers stored at construction and are fetched only when injection runs.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RankingFragmentMembersInjector implements MembersInjector<RankingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public RankingFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<RankingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new RankingFragmentMembersInjector(fragmentInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    injectFragment(instance);
  }

  /**
   * The base-class step runs before the field assignment. If the fragment-injector provider
   * throws, viewModelFactory is never set.
   */
  public void injectFragment(RankingFragment instance) {
    BaseFragmentMembersInjector.inject(instance, fragmentInjector.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Assigns the fragment's viewModelFactory field directly, so that field must stay visible to
   * this package.
   */
  public static void injectViewModelFactory(RankingFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
