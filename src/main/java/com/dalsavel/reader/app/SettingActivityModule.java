/*
 * Wires SettingActivity into dagger-android: the subcomponent builder goes under
 * SettingActivity.class into the activity-injector map that AndroidInjection.inject consults.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.setting.ui.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the SettingActivity injector, as ActivityBindingModule.bindSettingActivity declares it.
 */
@Module(
        subcomponents = {SettingActivityModule.SettingActivitySubcomponent.class}
)
public abstract class SettingActivityModule {
    // Never instantiated; the abstract @Binds needs no object.
    private SettingActivityModule() {
    }

    // Keyed by the activity's concrete class; the key must be unique within the installing
    // component.
    @Binds
    @IntoMap
    @ActivityKey(
            SettingActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            SettingActivitySubcomponent.Builder builder);

    // Uses the setting package's ViewModelModule, named in full because other packages have
    // classes of the same name.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.setting.model.inject.ViewModelModule.class}
    )
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        // Bound as the factory; create seeds the activity.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }
}
