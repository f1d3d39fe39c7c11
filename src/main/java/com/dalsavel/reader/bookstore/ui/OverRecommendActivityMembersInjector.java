/*
 * Injects OverRecommendActivity with its single member, the fragment DispatchingAndroidInjector,
 * through FragmentInjectorFactory.inject. The provider is stored when the injector is built and
 * resolved only at injection time.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OverRecommendActivityMembersInjector implements MembersInjector<OverRecommendActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public OverRecommendActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<OverRecommendActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new OverRecommendActivityMembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(OverRecommendActivity instance) {
    injectActivity(instance);
  }

  /**
   * The provider is resolved again on each call, so repeated injection of one activity queries it
   * each time.
   */
  public void injectActivity(OverRecommendActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjector.get());
  }
}
