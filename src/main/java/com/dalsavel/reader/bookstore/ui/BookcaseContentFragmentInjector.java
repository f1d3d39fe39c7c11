/*
 * Injects a BookcaseContentFragment's members. The fragment injector goes to
 * BaseFragmentMembersInjector.inject, then a ViewModelProvider.Factory and a Gson are written into
 * the fragment's fields of the same names. Each of the three providers is read through get() once
 * per injectMembers call, in the order injector, factory, Gson.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookcaseContentFragmentInjector implements MembersInjector<BookcaseContentFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<ViewModelProvider.Factory> viewModelFactory;
  private final Provider<Gson> gson;

  public BookcaseContentFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<Gson> gson) {
    this.fragmentInjector = fragmentInjector;
    this.viewModelFactory = viewModelFactory;
    this.gson = gson;
  }

  @Override
  public void injectMembers(BookcaseContentFragment instance) {
    injectFields(instance);
  }

  public static MembersInjector<BookcaseContentFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<Gson> gson) {
    return new BookcaseContentFragmentInjector(fragmentInjector, viewModelFactory, gson);
  }

  public void injectFields(BookcaseContentFragment instance) {
    // Unlike the activity injectors beside it, which call FragmentInjectorFactory, this fragment
    // goes through BaseFragmentMembersInjector before its own fields are set.
    BaseFragmentMembersInjector.inject(instance, fragmentInjector.get());
    injectViewModelFactory(instance, viewModelFactory.get());
    injectGson(instance, gson.get());
  }

  public static void injectViewModelFactory(BookcaseContentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static setter, like injectViewModelFactory, so a caller holding a Gson can set the field
   * without a provider.
   */
  public static void injectGson(BookcaseContentFragment instance, Gson gson) {
        instance.gson = gson;
  }
}
