/*
 * Supplies SearchThinkFragment with its single own dependency, the view-model factory. Each call
 * to injectMembers first runs the shared base-fragment injection with the dispatching fragment
 * injector, then reads the factory from its provider and assigns it. The static helper sets the
 * factory field directly, without a provider.
 */
package com.dalsavel.reader.search.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchThinkFragmentMembersInjector implements MembersInjector<SearchThinkFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public SearchThinkFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.fragmentInjector = fragmentInjector;
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Static factory that takes the two providers in the same order as the constructor.
     */
    public static MembersInjector<SearchThinkFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new SearchThinkFragmentMembersInjector(fragmentInjector, viewModelFactory);
    }

    @Override
    public void injectMembers(SearchThinkFragment instance) {
        // Base injection runs first so the inherited members are set before the factory field is
        // written.
        BaseFragmentMembersInjector.inject(instance, this.fragmentInjector.get());
        instance.viewModelFactory = this.viewModelFactory.get();
    }

    public static void injectViewModelFactory(SearchThinkFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
