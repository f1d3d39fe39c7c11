/*
 * Injects a ReadingRecordActivity2 by reading its one stored provider on each injectMembers call
 * and passing the fragment injector, together with the activity, to
 * FragmentInjectorFactory.inject.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ReadingRecordActivity2MembersInjector implements MembersInjector<ReadingRecordActivity2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ReadingRecordActivity2MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<ReadingRecordActivity2> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
      return new ReadingRecordActivity2MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ReadingRecordActivity2 instance) {
    // No field of the activity is written here; FragmentInjectorFactory.inject is the only step.
    com.dalsavel.reader.base.injection.FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
  }

}
