/*
 * Wires OverRecommendActivity into dagger-android: the subcomponent builder is added, under the
 * activity's class, to the map that a DispatchingAndroidInjector<Activity> reads during
 * AndroidInjection.inject.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.ui.OverRecommendActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the OverRecommendActivity injector, as ActivityBindingModule.bindOverRecommendActivity declares it.
 */
@Module(
        subcomponents = {OverRecommendActivityModule.OverRecommendActivitySubcomponent.class}
)
public abstract class OverRecommendActivityModule {
    // Private and never called, because Dagger needs no module instance for abstract @Binds
    // methods.
    private OverRecommendActivityModule() {
    }

    // This entry is the only route to the subcomponent below; without it, injecting the activity
    // finds no factory for its class.
    @Binds
    @IntoMap
    @ActivityKey(
            OverRecommendActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            OverRecommendActivitySubcomponent.Builder builder);

    // A new subcomponent is built per activity instance, so ActivityScope bindings from the
    // bookstore ViewModelModule live exactly as long as that one activity.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface OverRecommendActivitySubcomponent extends AndroidInjector<OverRecommendActivity> {
        // Doubles as the injector factory, since create seeds the activity instance before
        // building.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OverRecommendActivity> {
        }
    }
}
