/*
 * Adds LatestUpdateFragment to the support-fragment injector map that MainApplication hands out
 * through supportFragmentInjector, keyed to this subcomponent's Builder. It installs the same
 * bookstore ViewModelModule as the LatestUpdateActivity subcomponent, but each subcomponent gets
 * its own bindings.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the LatestUpdateFragment injector, as ActivityBindingModule.bindLatestUpdateFragment declares it.
 */
@Module(
        subcomponents = {LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.class}
)
public abstract class LatestUpdateFragmentModule {
    private LatestUpdateFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(
            LatestUpdateFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            LatestUpdateFragmentSubcomponent.Builder builder);

    // FragmentScope ties scoped objects to one fragment instance, separate from any that its host
    // activity holds.
    @FragmentScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface LatestUpdateFragmentSubcomponent extends AndroidInjector<LatestUpdateFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LatestUpdateFragment> {
        }
    }
}
