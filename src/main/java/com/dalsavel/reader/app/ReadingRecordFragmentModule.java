/*
 * Registers PagedReadingRecordFragment, a support fragment, for Dagger injection. A FragmentKey
 * entry maps its class to a subcomponent builder, and the subcomponent installs the user package's
 * ReadingRecordModule. The subcomponent carries ActivityScope rather than FragmentScope, so scoped
 * bindings in ReadingRecordModule must be ActivityScope or unscoped.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.class}
)
public abstract class ReadingRecordFragmentModule {
    private ReadingRecordFragmentModule() {
    }

    // The dispatching fragment injector matches by the fragment's runtime class, so only
    // PagedReadingRecordFragment itself uses this entry.
    @Binds
    @IntoMap
    @FragmentKey(
            PagedReadingRecordFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            ReadingRecordFragmentSubcomponent.Builder builder);


    @ActivityScope
    @Subcomponent(
            modules = {ReadingRecordModule.class}
    )
    public interface ReadingRecordFragmentSubcomponent extends AndroidInjector<PagedReadingRecordFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PagedReadingRecordFragment> {
        }
    }
}
