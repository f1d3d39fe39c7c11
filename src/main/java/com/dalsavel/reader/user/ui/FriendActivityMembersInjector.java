/*
 * Injects a FriendActivity's dependencies under Dagger's MembersInjector contract: the constructor
 * or create captures one provider, and each injectMembers call reads it and passes the resulting
 * fragment injector, with the activity, to FragmentInjectorFactory.inject.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class FriendActivityMembersInjector implements MembersInjector<FriendActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public FriendActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<FriendActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
      return new FriendActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FriendActivity instance) {
    // get() runs on every injection, so each activity instance receives whatever the provider
    // yields at that moment.
    com.dalsavel.reader.base.injection.FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
  }

}
