/*
 * Adds LoginActivity to the activity injector map, keyed to this subcomponent's Builder, for
 * MainApplication's dispatching injector. The subcomponent is activity-scoped and installs the
 * user package's ViewModelModule.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.ui.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the LoginActivity injector, as ActivityBindingModule.bindLoginActivity declares it.
 */
@Module(
        subcomponents = {LoginActivityModule.LoginActivitySubcomponent.class}
)
public abstract class LoginActivityModule {
    private LoginActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(
            LoginActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            LoginActivitySubcomponent.Builder builder);

    // Each LoginActivity instance gets its own subcomponent, so scoped objects are not shared
    // across two open login screens.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.user.model.inject.ViewModelModule.class}
    )
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
