/*
 * Wires ReadCatalogActivity into dagger-android: its subcomponent builder is placed under the
 * activity's class in the map read by DispatchingAndroidInjector<Activity>.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.reader.ui.ReadCatalogActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the ReadCatalogActivity injector, as ActivityBindingModule.bindReadCatalogActivity declares it.
 */
@Module(
        subcomponents = {ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.class}
)
public abstract class ReadCatalogActivityModule {
    // Unused private constructor; Dagger needs no instance.
    private ReadCatalogActivityModule() {
    }

    // AndroidInjection.inject resolves the activity's concrete class through this entry.
    @Binds
    @IntoMap
    @ActivityKey(
            ReadCatalogActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ReadCatalogActivitySubcomponent.Builder builder);

    // Lists no modules, so the activity can receive only the seeded activity itself and bindings
    // visible from the enclosing component.
    @ActivityScope
    @Subcomponent
    public interface ReadCatalogActivitySubcomponent extends AndroidInjector<ReadCatalogActivity> {
        /**
         * Serves as the AndroidInjector.Factory bound above.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadCatalogActivity> {
        }
    }
}
