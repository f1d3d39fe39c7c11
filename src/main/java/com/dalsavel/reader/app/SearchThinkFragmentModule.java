/*
 * Makes SearchThinkFragment injectable. Its subcomponent builder is registered under the
 * fragment's class in the support DispatchingAndroidInjector<Fragment> map, which the host
 * provides through supportFragmentInjector.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.search.model.inject.SearchModule;
import com.dalsavel.reader.search.ui.SearchThinkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the SearchThinkFragment injector, as ActivityBindingModule.bindSearchThinkFragment declares it.
 */
@Module(
        subcomponents = {SearchThinkFragmentModule.SearchThinkFragmentSubcomponent.class}
)
public abstract class SearchThinkFragmentModule {
    // Private constructor; the module is never instantiated.
    private SearchThinkFragmentModule() {
    }

    // Resolved by the fragment's exact runtime class.
    @Binds
    @IntoMap
    @FragmentKey(
            SearchThinkFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            SearchThinkFragmentSubcomponent.Builder builder);

    // Installs the same SearchModule as the other search fragments, but scoped bindings are still
    // built per SearchThinkFragment instance.
    @FragmentScope
    @Subcomponent(
            modules = {SearchModule.class}
    )
    public interface SearchThinkFragmentSubcomponent extends AndroidInjector<SearchThinkFragment> {
        // Its create seeds the fragment before building the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchThinkFragment> {
        }
    }
}
