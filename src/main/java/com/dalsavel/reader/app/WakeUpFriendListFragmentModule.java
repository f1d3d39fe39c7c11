/*
 * Registers an injector for WakeUpFriendListFragment. It declares a fragment-scoped subcomponent
 * with the view-model bindings and binds that subcomponent's builder into the fragment
 * injector-factory map under the fragment's class. Injecting that fragment therefore builds this
 * subcomponent and fills the fragment's fields from it.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.ui.WakeUpFriendListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.class})
public abstract class WakeUpFriendListFragmentModule {
    // Each injection of the fragment creates a new subcomponent, so @FragmentScope objects are
    // shared within one fragment instance but not across instances.
    @FragmentScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface WakeUpFriendListFragmentSubcomponent extends AndroidInjector<WakeUpFriendListFragment> {

        @Subcomponent.Builder
        public abstract class WakeUpFriendListFragmentSubcomponentBuilder extends AndroidInjector.Builder<WakeUpFriendListFragment> {
        }
    }

    private WakeUpFriendListFragmentModule() {
    }

    // The builder is bound as the fragment injector factory for exactly this class; subclasses or
    // other fragments find no entry here.
    @Binds
    @IntoMap
    @FragmentKey(WakeUpFriendListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindWakeUpFriendListFragmentInjectorFactory(WakeUpFriendListFragmentSubcomponent.WakeUpFriendListFragmentSubcomponentBuilder builder);
}
