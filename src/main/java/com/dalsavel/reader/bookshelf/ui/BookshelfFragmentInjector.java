/*
 * Dagger members injector that fills a BookshelfFragment's injected fields from three providers.
 * injectMembers hands off to injectFragment. injectFragment first runs the shared base-fragment
 * injection with the child fragment injector, then sets the cache manager and the view model
 * factory. Each provider's get() is called once per injection, so every injected fragment gets
 * whatever the provider returns at that moment. The static inject methods each write one field and
 * need no instance of this class.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookshelfFragmentInjector implements MembersInjector<BookshelfFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BookshelfFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that does the same as the constructor but returns the MembersInjector interface
  // type.
  public static MembersInjector<BookshelfFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BookshelfFragmentInjector(
        childFragmentInjectorProvider, cacheManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BookshelfFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BookshelfFragment bookshelfFragment) {
    // Base-class injection runs before this class's own two fields are set.
    BaseFragmentMembersInjector.inject(bookshelfFragment, childFragmentInjectorProvider.get());
    injectCacheManager(bookshelfFragment, cacheManagerProvider.get());
    injectViewModelFactory(bookshelfFragment, viewModelFactoryProvider.get());
  }

  public static void injectCacheManager(
      BookshelfFragment instance, ICacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectViewModelFactory(
      BookshelfFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
