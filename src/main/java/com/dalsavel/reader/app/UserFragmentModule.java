/*
 * Registers an injector for UserFragment. It declares a fragment-scoped subcomponent with its own
 * view-model bindings and adds that subcomponent's builder to the map of fragment injector
 * factories, keyed by the fragment class. Injecting a UserFragment therefore goes through this
 * subcomponent.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.ui.UserFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserFragmentModule.UserFragmentSubcomponent.class)
public abstract class UserFragmentModule {

    @FragmentScope
    @Subcomponent(modules = ViewModelModule.class)
    public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {
        @Subcomponent.Builder
        abstract class UserFragmentSubcomponentBuilder extends AndroidInjector.Builder<UserFragment> {
        }
    }

    private UserFragmentModule() {
    }

    /**
     * The map key must be the exact fragment class; a fragment of any other class finds no entry
     * here.
     */
    @Binds
    @IntoMap
    @FragmentKey(UserFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindUserFragmentInjectorFactory(UserFragmentSubcomponent.UserFragmentSubcomponentBuilder builder);

}
