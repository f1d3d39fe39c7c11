/*
 * Injects a BookOverActivity by passing it, with the DispatchingAndroidInjector from the held
 * provider, to FragmentInjectorFactory.inject. injectMembers delegates to injectActivity, and the
 * static create wraps the constructor so callers get a MembersInjector without naming this class.
 */
package com.dalsavel.reader.reader.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookOverActivityMembersInjector implements MembersInjector<BookOverActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public BookOverActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BookOverActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    return new BookOverActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BookOverActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BookOverActivity instance) {
    // The provider's get runs on each injection, not once at construction.
    FragmentInjectorFactory.inject(instance, androidInjectorProvider.get());
  }
}
