/*
 * Injects a ReadCatalogActivity by passing it, with the DispatchingAndroidInjector from the held
 * provider, to FragmentInjectorFactory.inject. injectMembers delegates to injectActivity, and the
 * static create wraps the constructor so callers get a MembersInjector without naming this class.
 */
package com.dalsavel.reader.reader.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReadCatalogActivityMembersInjector implements MembersInjector<ReadCatalogActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public ReadCatalogActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ReadCatalogActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    return new ReadCatalogActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ReadCatalogActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ReadCatalogActivity instance) {
    // The provider is read again on each injection.
    FragmentInjectorFactory.inject(instance, androidInjectorProvider.get());
  }
}
