/*
 * Fills the injectable members of ClassifyBookListActivity from two Dagger providers. The
 * providers are stored when create or the constructor runs, and their values are fetched only
 * during injection. Each injection passes the fragment injector to FragmentInjectorFactory and
 * then the view-model factory to ViewModelInjector.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ClassifyBookListActivityMembersInjector implements MembersInjector<ClassifyBookListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public ClassifyBookListActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<ClassifyBookListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new ClassifyBookListActivityMembersInjector(fragmentInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(ClassifyBookListActivity instance) {
    injectActivity(instance);
  }

  /**
   * The fragment-injector step runs before the view-model-factory step. Both providers are queried
   * here, so a provider that throws fails during injection, not when the injector is built, and
   * the activity may then be left half-filled.
   */
  public void injectActivity(ClassifyBookListActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjector.get());
   ViewModelInjector.injectViewModelFactory(instance, viewModelFactory.get());
  }
}
