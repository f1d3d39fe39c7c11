/*
 * Makes ReadingRecordActivity2 injectable: its subcomponent builder is entered under the
 * activity's class into the activity-injector map used by AndroidInjection.inject.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.ui.ReadingRecordActivity2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the ReadingRecordActivity2 injector, as ActivityBindingModule.bindReadingRecordActivity2 declares it.
 */
@Module(
        subcomponents = {ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent.class}
)
public abstract class ReadingRecordActivity2Module {
    // Never instantiated; the abstract @Binds needs no instance.
    private ReadingRecordActivity2Module() {
    }

    // The key is the concrete class ReadingRecordActivity2, distinct from ReadingRecordActivity's
    // key.
    @Binds
    @IntoMap
    @ActivityKey(
            ReadingRecordActivity2.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ReadingRecordActivity2Subcomponent.Builder builder);

    // Installs no modules, so injection can supply only the seeded activity and bindings inherited
    // from the enclosing component.
    @ActivityScope
    @Subcomponent
    public interface ReadingRecordActivity2Subcomponent extends AndroidInjector<ReadingRecordActivity2> {
        /**
         * Serves as the factory bound above, seeding the activity before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadingRecordActivity2> {
        }
    }
}
