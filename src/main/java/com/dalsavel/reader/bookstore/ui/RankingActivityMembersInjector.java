/*
 * Injects RankingActivity with its only member, the fragment DispatchingAndroidInjector, through
 * FragmentInjectorFactory.inject. The provider passed to create is kept and is queried only when
 * injectMembers is called.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RankingActivityMembersInjector implements MembersInjector<RankingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public RankingActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<RankingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new RankingActivityMembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(RankingActivity instance) {
    injectActivity(instance);
  }

  /**
   * Each call resolves the provider again, so injecting one activity twice asks the provider
   * twice.
   */
  public void injectActivity(RankingActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjector.get());
  }
}
