/*
 * Makes ReadCatalogFragment injectable. The fragment's class is mapped to its subcomponent builder
 * in the support DispatchingAndroidInjector<Fragment> map, which a host exposes through
 * supportFragmentInjector.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.reader.ui.ReadCatalogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the ReadCatalogFragment injector, as ActivityBindingModule.bindReadPageFragment declares it.
 */
@Module(
        subcomponents = {ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent.class}
)
public abstract class ReadCatalogFragmentModule {
    // Private; the module is only a holder for the abstract binding.
    private ReadCatalogFragmentModule() {
    }

    // A duplicate of this key in the same component is a compile-time error.
    @Binds
    @IntoMap
    @FragmentKey(
            ReadCatalogFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            ReadCatalogFragmentSubcomponent.Builder builder);

    // Unlike ReadCatalogActivity's subcomponent, this one installs the reader ViewModelModule, so
    // view-model bindings are available to the fragment rather than to the activity.
    @FragmentScope
    @Subcomponent(
            modules = {com.dalsavel.reader.reader.model.inject.ViewModelModule.class}
    )
    public interface ReadCatalogFragmentSubcomponent extends AndroidInjector<ReadCatalogFragment> {
        // Its create seeds the fragment and builds the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadCatalogFragment> {
        }
    }
}
