/*
 * Lets ReadingRecordActivity be injected. Its subcomponent builder is registered under the
 * activity's class in the map that DispatchingAndroidInjector<Activity> reads, and the
 * subcomponent brings in ReadingRecordModule.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.ReadingRecordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the ReadingRecordActivity injector, as ActivityBindingModule.bindReadingRecordActivity declares it.
 */
@Module(
        subcomponents = {ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.class}
)
public abstract class ReadingRecordActivityModule {
    // Private; Dagger never needs this module as an object.
    private ReadingRecordActivityModule() {
    }

    // Resolved by the activity's exact class when AndroidInjection.inject runs.
    @Binds
    @IntoMap
    @ActivityKey(
            ReadingRecordActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ReadingRecordActivitySubcomponent.Builder builder);

    // Unlike the other activity subcomponents here, which use a ViewModelModule or nothing, this
    // installs ReadingRecordModule; its ActivityScope bindings are held for one activity instance.
    @ActivityScope
    @Subcomponent(
            modules = {ReadingRecordModule.class}
    )
    public interface ReadingRecordActivitySubcomponent extends AndroidInjector<ReadingRecordActivity> {
        // Seeds the activity into the subcomponent, then builds it.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadingRecordActivity> {
        }
    }
}
