/*
 * Registers SimpleReadingRecordFragment for Dagger injection with the same ReadingRecordModule as
 * the paged reading record fragment. Each fragment goes through its own subcomponent, so
 * ActivityScope instances built from that module are created per injected fragment and not shared
 * between the two. A FragmentKey entry maps the class to the builder.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.SimpleReadingRecordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.class}
)
public abstract class ReadingRecordPageFragmentModule {
    private ReadingRecordPageFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(
            SimpleReadingRecordFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            ReadingRecordPageFragmentSubcomponent.Builder builder);


    @ActivityScope
    @Subcomponent(
            modules = {ReadingRecordModule.class}
    )
    public interface ReadingRecordPageFragmentSubcomponent extends AndroidInjector<SimpleReadingRecordFragment> {
        // The inherited create(fragment) seeds the fragment as a binding, builds this subcomponent
        // and injects the fragment's fields.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SimpleReadingRecordFragment> {
        }
    }
}
