/*
 * Lets ReadBookmarkFragment be injected. Its subcomponent builder is added under
 * ReadBookmarkFragment.class to the support-fragment injector map, and the host reaches that map
 * through HasSupportFragmentInjector as BaseActivity implements it.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.reader.ui.ReadBookmarkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the ReadBookmarkFragment injector, as ActivityBindingModule.bindReadBookmarkFragment declares it.
 */
@Module(
        subcomponents = {ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent.class}
)
public abstract class ReadBookmarkFragmentModule {
    // Never instantiated; the only method is an abstract @Binds.
    private ReadBookmarkFragmentModule() {
    }

    // Keyed by the concrete fragment class; the key must be unique within the component that
    // installs this module.
    @Binds
    @IntoMap
    @FragmentKey(
            ReadBookmarkFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            ReadBookmarkFragmentSubcomponent.Builder builder);

    // Uses the ViewModelModule from the reader package, named in full to avoid clashing with other
    // packages' classes of that name.
    @FragmentScope
    @Subcomponent(
            modules = {com.dalsavel.reader.reader.model.inject.ViewModelModule.class}
    )
    public interface ReadBookmarkFragmentSubcomponent extends AndroidInjector<ReadBookmarkFragment> {
        // Bound as the factory; create seeds the fragment first.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadBookmarkFragment> {
        }
    }
}
