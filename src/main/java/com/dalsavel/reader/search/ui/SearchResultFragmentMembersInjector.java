/*
 * Fills the injected fields of SearchResultFragment: the cache manager and the view-model factory.
 * Each call to injectMembers runs the shared base-fragment injection with the dispatching fragment
 * injector first, then reads both providers and writes their values into the fragment. Here the
 * cache manager comes before the factory, both in the constructor arguments and in the order the
 * fields are written. The static helpers set a single field without using the providers.
 */
package com.dalsavel.reader.search.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchResultFragmentMembersInjector implements MembersInjector<SearchResultFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<ICacheManager> cacheManager;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    /**
     * The argument order is the dispatching injector, then the cache manager, then the view-model
     * factory.
     */
    public SearchResultFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ICacheManager> cacheManager, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.fragmentInjector = fragmentInjector;
        this.cacheManager = cacheManager;
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * This forwards to the constructor with the arguments in the same order.
     */
    public static MembersInjector<SearchResultFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ICacheManager> cacheManager, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new SearchResultFragmentMembersInjector(fragmentInjector, cacheManager, viewModelFactory);
    }

    @Override
    public void injectMembers(SearchResultFragment instance) {
        // The fields must be set before onCreate, which reads the factory, and before
        // createContentView, which reads the cache manager.
        BaseFragmentMembersInjector.inject(instance, this.fragmentInjector.get());
        instance.cacheManager = this.cacheManager.get();
        instance.viewModelFactory = this.viewModelFactory.get();
    }

    /**
     * Writes only the cache manager field, leaving every other member as it is.
     */
    public static void injectCacheManager(SearchResultFragment instance, ICacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectViewModelFactory(SearchResultFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
