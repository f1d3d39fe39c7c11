/*
 * Brings FBReader, an activity from the org.geometerplus library, into Dagger's Android injection
 * by mapping its class to a subcomponent builder. The subcomponent installs no modules, so
 * injection draws only on parent bindings and the seeded activity.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;

import org.geometerplus.android.fbreader.FBReader;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {FBReaderModule2.FBReaderSubcomponent.class}
)
public abstract class FBReaderModule2 {
    private FBReaderModule2() {
    }

    // Lookup is by the activity's runtime class, so only an instance whose class is exactly
    // FBReader matches this entry.
    @Binds
    @IntoMap
    @ActivityKey(
            FBReader.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            FBReaderSubcomponent.Builder builder);


    /**
     * FBReader注入器
     */
    @ActivityScope
    @Subcomponent
    public interface FBReaderSubcomponent extends AndroidInjector<FBReader> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FBReader> {
        }
    }
}
