/*
 * Makes RankingRightFragment injectable: the fragment's class maps to its subcomponent builder in
 * the support DispatchingAndroidInjector<Fragment> map. That map is reached through the host
 * implementing HasSupportFragmentInjector.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookstore.ui.RankingRightFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the RankingRightFragment injector, as ActivityBindingModule.bindRankingRightFragment declares it.
 */
@Module(
        subcomponents = {RankingRightFragmentModule.RankingRightFragmentSubcomponent.class}
)
public abstract class RankingRightFragmentModule {
    // Private so the module stays a holder of abstract bindings only.
    private RankingRightFragmentModule() {
    }

    // Without this entry, injecting the fragment finds no factory for RankingRightFragment.class.
    @Binds
    @IntoMap
    @FragmentKey(
            RankingRightFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            RankingRightFragmentSubcomponent.Builder builder);

    // Its own subcomponent means FragmentScope bindings here are separate from those of
    // RankingFragment, even though both install the bookstore ViewModelModule.
    @FragmentScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface RankingRightFragmentSubcomponent extends AndroidInjector<RankingRightFragment> {
        // Seeds the fragment instance, then builds the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RankingRightFragment> {
        }
    }
}
