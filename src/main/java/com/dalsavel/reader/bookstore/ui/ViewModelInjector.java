/*
 * Injects any BaseClassifyBookListActivity, the base class that TagBookListActivity extends. It
 * passes a fragment injector to FragmentInjectorFactory.inject and stores a
 * ViewModelProvider.Factory in viewModelFactory. Because it targets the base type, one injector
 * serves every subclass.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ViewModelInjector implements MembersInjector<BaseClassifyBookListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> activityInjector;
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public ViewModelInjector(
      Provider<DispatchingAndroidInjector<Fragment>> activityInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.activityInjector = activityInjector;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BaseClassifyBookListActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<BaseClassifyBookListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> activityInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new ViewModelInjector(activityInjector, viewModelFactory);
  }

  public void injectFields(BaseClassifyBookListActivity instance) {
    // Both providers are read with get() on each call: the fragment injector first, then the
    // factory.
    FragmentInjectorFactory.inject(instance, activityInjector.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Static setter taking the base type, so it can write the field on any subclass instance.
   */
  public static void injectViewModelFactory(BaseClassifyBookListActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
  }
}
