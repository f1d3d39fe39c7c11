/*
 * Injects a ClassifyActivity the same way as the book detail activity. The fragment injector is
 * passed to FragmentInjectorFactory.inject, then the ViewModelProvider.Factory is stored in
 * viewModelFactory. Both providers are read through get() only inside injectFields.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ClassifyActivity_MembersInjector implements MembersInjector<ClassifyActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public ClassifyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ClassifyActivity instance) {
    injectFields(instance);
  }

  /**
   * Equivalent to the constructor, but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ClassifyActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new ClassifyActivity_MembersInjector(fragmentInjector, viewModelFactory);
  }

  public void injectFields(ClassifyActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjector.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Writes the given factory straight into the activity's field, with no provider involved.
   */
  public static void injectViewModelFactory(ClassifyActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
