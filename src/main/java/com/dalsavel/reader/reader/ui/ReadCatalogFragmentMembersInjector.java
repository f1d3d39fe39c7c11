/*
 * Injects a ReadCatalogFragment in two steps. First it fills the base fragment members through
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

public final class ReadCatalogFragmentMembersInjector implements MembersInjector<ReadCatalogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReadCatalogFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReadCatalogFragment> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReadCatalogFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReadCatalogFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ReadCatalogFragment instance) {
    BaseFragmentMembersInjector.inject(instance, androidInjectorProvider.get());
    // Runs after the base injection, so the factory is set last; both providers are read on every
    // call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set directly with a given factory, skipping providers and the base
   * step; it writes the fragment's package-visible field.
   */
  public static void injectViewModelFactory(ReadCatalogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
