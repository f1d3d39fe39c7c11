/*
 * Supplies a SearchActivity with its fragment injector under Dagger's MembersInjector contract:
 * create or the constructor stores a provider, and each injectMembers call takes a value from it
 * and passes it, together with the activity, to FragmentInjectorFactory.inject.
 */
package com.dalsavel.reader.search.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SearchActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new SearchActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectFragmentInjector(instance);
  }

  public void injectFragmentInjector(SearchActivity instance) {
    // The provider is read on every call rather than once at construction, so the injector handed
    // over is whatever the provider yields at injection time.
    FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
  }
}
