/*
 * Injects a BookstoreFragment whose only injected dependency is the fragment injector, passed to
 * BaseFragmentMembersInjector.inject after a get() on each injectMembers call.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookstoreFragment_MembersInjector implements MembersInjector<BookstoreFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public BookstoreFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(BookstoreFragment instance) {
    injectFields(instance);
  }

  public static MembersInjector<BookstoreFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new BookstoreFragment_MembersInjector(fragmentInjector);
  }

  public void injectFields(BookstoreFragment instance) {
    // No field of BookstoreFragment itself is written here; all work is delegated to the base
    // fragment injector.
    BaseFragmentMembersInjector.inject(instance, fragmentInjector.get());
  }
}
