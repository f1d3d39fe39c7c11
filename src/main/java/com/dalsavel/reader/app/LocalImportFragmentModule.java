/*
 * Adds LocalImportFragment to the support-fragment injector map, keyed to this subcomponent's
 * builder, for MainApplication's supportFragmentInjector. The subcomponent is fragment-scoped and
 * installs the bookshelf LocalImportModule, so each fragment instance gets its own copies of its
 * scoped bindings.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the LocalImportFragment injector, as ActivityBindingModule.bindLocalImportFragment declares it.
 */
@Module(
        subcomponents = {LocalImportFragmentModule.LocalImportFragmentSubcomponent.class}
)
public abstract class LocalImportFragmentModule {
    private LocalImportFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(
            LocalImportFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent(
            modules = {LocalImportModule.class}
    )
    public interface LocalImportFragmentSubcomponent extends AndroidInjector<LocalImportFragment> {
        // @Subcomponent.Builder marks the builder whatever its name, but the binding above names
        // this exact class, so renaming one means renaming the other.
        @Subcomponent.Builder
        abstract class LocalImportFragmentSubcomponentBuilder extends AndroidInjector.Builder<LocalImportFragment> {
        }
    }
}
