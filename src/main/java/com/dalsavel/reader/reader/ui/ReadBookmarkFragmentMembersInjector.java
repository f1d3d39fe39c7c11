/*
 * Injects a ReadBookmarkFragment in two steps. First it fills the base fragment members through
 * BaseFragmentMembersInjector, using the DispatchingAndroidInjector from one provider. Then it
 * sets the viewModelFactory field from the second provider. injectMembers forwards to
 * injectFragment, and create wraps the constructor.
 */
package com.dalsavel.reader.reader.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReadBookmarkFragmentMembersInjector implements MembersInjector<ReadBookmarkFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReadBookmarkFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReadBookmarkFragment> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReadBookmarkFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReadBookmarkFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ReadBookmarkFragment instance) {
    BaseFragmentMembersInjector.inject(instance, androidInjectorProvider.get());
    // Runs after the base injection; both providers are read again on every call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set the field directly with a given factory, with no provider and no
   * base step; it writes the fragment's package-visible field.
   */
  public static void injectViewModelFactory(ReadBookmarkFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
