/*
 * Fills in MainApplication's two dispatching injectors, one for activities and one for support
 * fragments, then tells the application it has been injected. injectMembers goes through
 * injectApplication, which pulls each injector from its Provider at call time, writes it with the
 * static helpers and calls setInjected last.
 */
package com.dalsavel.reader.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MainApplicationInjector implements MembersInjector<MainApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public MainApplicationInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new MainApplicationInjector(activityInjectorProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectApplication(instance);
  }

  /**
   * setInjected is called after both fields have been assigned, so the application already has
   * both injectors set when it is told injection is done.
   */
  public void injectApplication(MainApplication instance) {
    injectDispatchingActivityInjector(instance, activityInjectorProvider.get());
    injectDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    callSetInjected(instance);
  }

  /**
   * The static helpers assign the fields directly, so those fields in MainApplication must be
   * visible in this package and must not be final.
   */
  public static void injectDispatchingActivityInjector(MainApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectDispatchingFragmentInjector(MainApplication instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void callSetInjected(MainApplication instance) {
    instance.setInjected();
  }
}
