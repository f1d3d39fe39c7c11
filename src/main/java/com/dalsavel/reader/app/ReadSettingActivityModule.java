/*
 * Wires ReadSettingActivity into dagger-android by registering its subcomponent builder, keyed by
 * the activity class, in the map that DispatchingAndroidInjector<Activity> reads during injection.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.reader.ui.ReadSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the ReadSettingActivity injector, as ActivityBindingModule.bindReadSettingActivity declares it.
 */
@Module(
        subcomponents = {ReadSettingActivityModule.ReadSettingActivitySubcomponent.class}
)
public abstract class ReadSettingActivityModule {
    // Private and uncalled; only the abstract binding is used.
    private ReadSettingActivityModule() {
    }

    // Without this entry, BaseActivity's AndroidInjection.inject call would find no factory for
    // this activity.
    @Binds
    @IntoMap
    @ActivityKey(
            ReadSettingActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ReadSettingActivitySubcomponent.Builder builder);

    // Installs the reader ViewModelModule, so ActivityScope bindings from it last for one
    // ReadSettingActivity instance.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.reader.model.inject.ViewModelModule.class}
    )
    public interface ReadSettingActivitySubcomponent extends AndroidInjector<ReadSettingActivity> {
        // Implements AndroidInjector.Factory, so create seeds the activity and builds.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadSettingActivity> {
        }
    }
}
