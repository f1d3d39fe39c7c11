/*
 * Adds LatestUpdateActivity to the activity injector map that MainApplication's dispatching
 * injector reads, binding the key to this subcomponent's Builder. The subcomponent is
 * activity-scoped and installs the bookstore ViewModelModule.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.ui.LatestUpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the LatestUpdateActivity injector, as ActivityBindingModule.bindLatestUpdateActivity declares it.
 */
@Module(
        subcomponents = {LatestUpdateActivityModule.LatestUpdateActivitySubcomponent.class}
)
public abstract class LatestUpdateActivityModule {
    private LatestUpdateActivityModule() {
    }

    // @Binds only aliases the Builder as an AndroidInjector.Factory, so no body is needed; a
    // second binding for the same key fails at compile time as a duplicate map key.
    @Binds
    @IntoMap
    @ActivityKey(
            LatestUpdateActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            LatestUpdateActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface LatestUpdateActivitySubcomponent extends AndroidInjector<LatestUpdateActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LatestUpdateActivity> {
        }
    }
}
