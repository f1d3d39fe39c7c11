/*
 * Supplies the dependencies of SearchHomeFragment. It holds three providers, and each call to
 * injectMembers first runs the shared base-fragment injection with the dispatching fragment
 * injector. It then reads the view-model factory and the cache manager from their providers and
 * writes them into the fragment's fields. The two static helpers set one field at a time, without
 * touching the providers.
 */
package com.dalsavel.reader.search.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchHomeFragmentMembersInjector implements MembersInjector<SearchHomeFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;
    private final Provider<ICacheManager> cacheManager;

    /**
     * The providers are only stored here; none is read until injectMembers runs.
     */
    public SearchHomeFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ICacheManager> cacheManager) {
        this.fragmentInjector = fragmentInjector;
        this.viewModelFactory = viewModelFactory;
        this.cacheManager = cacheManager;
    }

    /**
     * Static factory that takes the same three providers, in the same order as the constructor.
     */
    public static MembersInjector<SearchHomeFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ICacheManager> cacheManager) {
        return new SearchHomeFragmentMembersInjector(fragmentInjector, viewModelFactory, cacheManager);
    }

    @Override
    public void injectMembers(SearchHomeFragment instance) {
        // Base injection runs first so the inherited members are set before this fragment's own
        // fields are written.
        BaseFragmentMembersInjector.inject(instance, this.fragmentInjector.get());
        instance.viewModelFactory = this.viewModelFactory.get();
        instance.cacheManager = this.cacheManager.get();
    }

    /**
     * Writes only the factory field, leaving every other member as it is.
     */
    public static void injectViewModelFactory(SearchHomeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCacheManager(SearchHomeFragment instance, ICacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
