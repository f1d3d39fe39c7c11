/*
 * Injects OverRecommendFragment in two steps. It passes the fragment injector to
 * BaseFragmentMembersInjector, then assigns the view-model factory to the fragment's
 * package-visible field. Both providers are resolved at injection time, not when create builds the
 * injector.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OverRecommendFragmentMembersInjector implements MembersInjector<OverRecommendFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public OverRecommendFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<OverRecommendFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new OverRecommendFragmentMembersInjector(fragmentInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(OverRecommendFragment instance) {
    injectFragment(instance);
  }

  /**
   * OverRecommendFragment.initParams reads the field set here, so this injection must finish
   * before initParams runs.
   */
  public void injectFragment(OverRecommendFragment instance) {
    BaseFragmentMembersInjector.inject(instance, fragmentInjector.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Public and static, so a factory can be assigned without going through a provider.
   */
  public static void injectViewModelFactory(OverRecommendFragment instance, ViewModelProvider.Factory viewModelFactory){
    instance.viewModelFactory = viewModelFactory;
  }
}
