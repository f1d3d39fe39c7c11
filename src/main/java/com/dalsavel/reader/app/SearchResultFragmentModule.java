/*
 * Lets SearchResultFragment be injected. This module enters the fragment's subcomponent builder,
 * keyed by SearchResultFragment.class, into the support-fragment injector map that a
 * HasSupportFragmentInjector host exposes.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.search.model.inject.SearchModule;
import com.dalsavel.reader.search.ui.SearchResultFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the SearchResultFragment injector, as ActivityBindingModule.bindSearchResultFragment declares it.
 */
@Module(
        subcomponents = {SearchResultFragmentModule.SearchResultFragmentSubcomponent.class}
)
public abstract class SearchResultFragmentModule {
    // Never created; Dagger implements the abstract binding itself.
    private SearchResultFragmentModule() {
    }

    // Without this entry the fragment's injection finds no factory; a duplicate key in one
    // component fails at compile time.
    @Binds
    @IntoMap
    @FragmentKey(
            SearchResultFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            SearchResultFragmentSubcomponent.Builder builder);

    // A fresh subcomponent per fragment instance gives this fragment its own copy of any
    // FragmentScope bindings from SearchModule.
    @FragmentScope
    @Subcomponent(
            modules = {SearchModule.class}
    )
    public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
        // Serves as the AndroidInjector.Factory bound above.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchResultFragment> {
        }
    }
}
