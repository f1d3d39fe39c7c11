/*
 * Lets RankingFragment be injected. This module adds the fragment's subcomponent builder, keyed by
 * RankingFragment.class, to the support-fragment injector map. That map is served through a host's
 * HasSupportFragmentInjector, which BaseActivity implements.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookstore.ui.RankingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the RankingFragment injector, as ActivityBindingModule.bindRankingFragment declares it.
 */
@Module(
        subcomponents = {RankingFragmentModule.RankingFragmentSubcomponent.class}
)
public abstract class RankingFragmentModule {
    // Not meant to be created; the abstract @Binds needs no instance.
    private RankingFragmentModule() {
    }

    // Lookup uses the fragment's concrete class; a second binding of this key in the same
    // component fails the build.
    @Binds
    @IntoMap
    @FragmentKey(
            RankingFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            RankingFragmentSubcomponent.Builder builder);

    // A new subcomponent per fragment instance gives each RankingFragment its own FragmentScope
    // bindings.
    @FragmentScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface RankingFragmentSubcomponent extends AndroidInjector<RankingFragment> {
        // Serves as the AndroidInjector.Factory bound above.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RankingFragment> {
        }
    }
}
