/*
 * Fills a HomeActivity's injected members from three providers held since construction. The
 * fragment injector is passed through FragmentInjectorFactory, while the view-model factory and
 * cache manager are assigned directly to the activity's fields. No provider is queried until
 * injectMembers runs, so values are fetched at injection time rather than when this object is
 * built.
 */
package com.dalsavel.reader.home.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector
    implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order and only wrapping them in a new
   * instance.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ICacheManager> cacheManagerProvider) {
      return new HomeActivity_MembersInjector(fragmentInjectorProvider, viewModelFactoryProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
      injectHomeActivity(instance);
  }

  /**
   * Queries the providers in a fixed order: fragment injector, then view-model factory, then cache
   * manager. A provider that throws stops the remaining assignments, leaving later fields unset.
   */
  public void injectHomeActivity(HomeActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
      injectViewModelFactory(instance, viewModelFactoryProvider.get());
      injectCacheManager(instance, cacheManagerProvider.get());
  }

    /**
     * Static so a caller that already holds a factory can set the field without a provider; this
     * needs the activity field to be visible from this package.
     */
    public static void injectViewModelFactory(HomeActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCacheManager(HomeActivity instance, ICacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
