/*
 * Makes SearchHomeFragment injectable. The fragment's class is mapped to its subcomponent builder
 * in the support DispatchingAndroidInjector<Fragment> map, which a host reaches through
 * HasSupportFragmentInjector.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.search.model.inject.SearchModule;
import com.dalsavel.reader.search.ui.SearchHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the SearchHomeFragment injector, as ActivityBindingModule.bindSearchHomeFragment declares it.
 */
@Module(
        subcomponents = {SearchHomeFragmentModule.SearchHomeFragmentSubcomponent.class}
)
public abstract class SearchHomeFragmentModule {
    // Private; only the abstract @Binds is used.
    private SearchHomeFragmentModule() {
    }

    // Keyed by the concrete fragment class; each of the three search fragments needs its own key.
    @Binds
    @IntoMap
    @FragmentKey(
            SearchHomeFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            SearchHomeFragmentSubcomponent.Builder builder);

    // SearchModule is installed separately in each search fragment's subcomponent, so
    // FragmentScope bindings from it are not shared between SearchHomeFragment and its siblings.
    @FragmentScope
    @Subcomponent(
            modules = {SearchModule.class}
    )
    public interface SearchHomeFragmentSubcomponent extends AndroidInjector<SearchHomeFragment> {
        // Implements the factory: create seeds the fragment and builds.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchHomeFragment> {
        }
    }
}
