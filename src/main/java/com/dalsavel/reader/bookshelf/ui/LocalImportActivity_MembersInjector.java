/*
 * Dagger members injector for LocalImportActivity, whose only injected dependency is the
 * dispatching fragment injector. injectMembers forwards to injectActivity, which takes a value
 * from the provider and passes it, with the activity, to FragmentInjectorFactory.inject. create is
 * a static factory equivalent to the constructor.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalImportActivity_MembersInjector implements MembersInjector<LocalImportActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public LocalImportActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<LocalImportActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new LocalImportActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LocalImportActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LocalImportActivity localImportActivity) {
    // The provider is read on every call, not once at construction.
    FragmentInjectorFactory.inject(localImportActivity, fragmentInjectorProvider.get());
  }
}
