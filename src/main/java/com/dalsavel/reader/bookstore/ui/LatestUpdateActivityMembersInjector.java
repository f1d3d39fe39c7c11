/*
 * Injects LatestUpdateActivity with one member, the fragment DispatchingAndroidInjector, which it
 * hands to FragmentInjectorFactory.inject. The provider is kept from construction and is queried
 * only when injectMembers runs.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LatestUpdateActivityMembersInjector implements MembersInjector<LatestUpdateActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public LatestUpdateActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<LatestUpdateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new LatestUpdateActivityMembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(LatestUpdateActivity instance) {
    injectActivity(instance);
  }

  /**
   * The provider is resolved on every call, so injecting the same activity twice asks the provider
   * twice.
   */
  public void injectActivity(LatestUpdateActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjector.get());
  }
}
