/*
 * Fills a LocalImportFragment's injected members from two providers: the base fragment's
 * child-fragment injector first, then the fragment's own view-model factory field. Every injection
 * call asks each provider for a value again, so the providers' scoping decides whether fragments
 * share instances.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LocalImportFragment_MembersInjector implements MembersInjector<LocalImportFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public LocalImportFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<ViewModelProvider.Factory> provider2) {
        this.childFragmentInjector = provider;
        this.viewModelFactory = provider2;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LocalImportFragment localImportFragment) {
        injectLocalImportFragment(localImportFragment);
    }

    public static MembersInjector<LocalImportFragment> create(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<ViewModelProvider.Factory> provider2) {
        return new LocalImportFragment_MembersInjector(provider, provider2);
    }

    /**
     * Sets the base-fragment members before the subclass field, the same order the create and
     * constructor parameters follow.
     */
    public void injectLocalImportFragment(LocalImportFragment localImportFragment) {
        BaseFragmentMembersInjector.inject(localImportFragment, this.childFragmentInjector.get());
        injectViewModelFactory(localImportFragment, this.viewModelFactory.get());
    }

    /**
     * Static so a value can be set without going through providers; it writes the field directly,
     * so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(LocalImportFragment localImportFragment, ViewModelProvider.Factory factory) {
        localImportFragment.viewModelFactory = factory;
    }
}
