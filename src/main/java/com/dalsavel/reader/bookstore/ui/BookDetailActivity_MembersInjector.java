/*
 * Injects a BookDetailActivity's members from two providers. The fragment injector goes to
 * FragmentInjectorFactory.inject, and the ViewModelProvider.Factory is stored in the activity's
 * viewModelFactory field. The providers are kept at construction but only read with get() when
 * injectMembers runs.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookDetailActivity_MembersInjector implements MembersInjector<BookDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> activityInjector;
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public BookDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> activityInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.activityInjector = activityInjector;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BookDetailActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<BookDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> activityInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new BookDetailActivity_MembersInjector(activityInjector, viewModelFactory);
  }

  public void injectFields(BookDetailActivity instance) {
    // The fragment injector is handed over before the factory field is written, and each call
    // reads both providers again.
    FragmentInjectorFactory.inject(instance, activityInjector.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Static so the field can be set without any provider; the value is written exactly as given.
   */
  public static void injectViewModelFactory(BookDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
