/*
 * Fills a BaseReadCatalogFragment's injectable members by passing it, with the
 * DispatchingAndroidInjector from the held provider, to BaseFragmentMembersInjector.inject.
 * injectMembers only forwards to injectFragment, and create is a static shortcut for the
 * constructor.
 */
package com.dalsavel.reader.reader.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseReadCatalogFragmentMembersInjector implements MembersInjector<BaseReadCatalogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public BaseReadCatalogFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseReadCatalogFragment> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    return new BaseReadCatalogFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseReadCatalogFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BaseReadCatalogFragment instance) {
    // The provider is read on every injection rather than once in the constructor, so each call
    // uses whatever injector it supplies at that moment.
    BaseFragmentMembersInjector.inject(instance, androidInjectorProvider.get());
  }
}
