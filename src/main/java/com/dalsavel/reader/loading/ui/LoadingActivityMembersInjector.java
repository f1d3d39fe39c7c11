/*
 * Copies three Dagger-provided dependencies into a LoadingActivity: a fragment injector, a cache
 * manager and a ViewModel factory. Dagger calls injectMembers, which delegates to injectFields.
 * injectFields pulls one value from each Provider at the moment of injection and passes it to a
 * setter, so the providers themselves are never stored on the activity. The static setters write
 * the activity's package-visible fields directly, which only works from inside the activity's
 * package.
 */
package com.dalsavel.reader.loading.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoadingActivityMembersInjector implements MembersInjector<LoadingActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ICacheManager> cacheManagerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LoadingActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                          Provider<ICacheManager> cacheManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LoadingActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                              Provider<ICacheManager> cacheManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LoadingActivityMembersInjector(fragmentInjectorProvider, cacheManagerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LoadingActivity instance) {
        injectFields(instance);
    }

    public void injectFields(LoadingActivity instance) {
        // The fragment injector is applied through FragmentInjectorFactory rather than by a field
        // write, and it runs before the cache manager and factory assignments.
        FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectCacheManager(LoadingActivity instance, ICacheManager cacheManager) {
        // Overwrites any earlier value, so calling this twice keeps only the last manager.
        instance.generalCache = cacheManager;
    }

    public static void injectViewModelFactory(LoadingActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
