/*
 * Registers FriendListFragment, a support fragment, for Dagger injection with the user package's
 * ViewModelModule, a different module from the bookstore and feedback ones of the same simple
 * name. A FragmentKey entry maps the class to this FragmentScope subcomponent's builder.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.ui.FriendListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {FriendListFragmentModule.FriendListFragmentSubcomponent.class}
)
public abstract class FriendListFragmentModule {
    private FriendListFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(
            FriendListFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            FriendListFragmentSubcomponent.Builder builder);


    // Scoped bindings in that module must use FragmentScope, and each injected fragment gets its
    // own instances.
    @FragmentScope
    @Subcomponent(
            modules = {ViewModelModule.class}
    )
    public interface FriendListFragmentSubcomponent extends AndroidInjector<FriendListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FriendListFragment> {
        }
    }
}
