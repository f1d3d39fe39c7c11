/*
 * Lets SubLoginActivity be injected. Its subcomponent builder is entered under the activity's
 * class into the map that DispatchingAndroidInjector<Activity> reads.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.ui.SubLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the SubLoginActivity injector, as ActivityBindingModule.bindSubLoginActivity declares it.
 */
@Module(
        subcomponents = {SubLoginActivityModule.SubLoginActivitySubcomponent.class}
)
public abstract class SubLoginActivityModule {
    // Private; Dagger uses only the abstract binding.
    private SubLoginActivityModule() {
    }

    // Without this entry, injecting SubLoginActivity finds no factory for its class.
    @Binds
    @IntoMap
    @ActivityKey(
            SubLoginActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            SubLoginActivitySubcomponent.Builder builder);

    // Shares the user-package ViewModelModule with NickNameSettingActivity, but each activity
    // instance gets its own ActivityScope bindings.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.user.model.inject.ViewModelModule.class}
    )
    public interface SubLoginActivitySubcomponent extends AndroidInjector<SubLoginActivity> {
        // Implements the injector factory, seeding the activity before building.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SubLoginActivity> {
        }
    }
}
