/*
 * Fills the injectable members of TagBookListActivity from two providers. When injection runs, the
 * fragment injector goes to FragmentInjectorFactory.inject and the view-model factory to
 * ViewModelInjector.injectViewModelFactory, in that order. The providers are stored by create or
 * the constructor and resolved only then.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TagBookListActivityMembersInjector implements MembersInjector<TagBookListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public TagBookListActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<TagBookListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new TagBookListActivityMembersInjector(fragmentInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(TagBookListActivity instance) {
    injectActivity(instance);
  }

  /**
   * Both providers are resolved on each call. If the fragment-injector step throws, the view-model
   * factory is never passed on.
   */
  public void injectActivity(TagBookListActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjector.get());
    ViewModelInjector.injectViewModelFactory(instance, viewModelFactory.get());
  }
}
