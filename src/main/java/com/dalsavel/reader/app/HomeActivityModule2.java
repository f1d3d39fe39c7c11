/*
 * Registers HomeActivity for Dagger injection. The activity's class keys a map entry holding this
 * subcomponent's builder, and the subcomponent installs the home package's HomeActivityModule, so
 * each injection of a HomeActivity builds a new subcomponent from that module's bindings plus the
 * seeded activity.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.home.model.inject.HomeActivityModule;
import com.dalsavel.reader.home.ui.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {HomeActivityModule2.HomeActivitySubcomponent.class}
)
public abstract class HomeActivityModule2 {
    // Private; Dagger uses the abstract binding without creating this class.
    private HomeActivityModule2() {
    }

    // The builder is accepted as a factory because AndroidInjector.Builder implements
    // AndroidInjector.Factory; create seeds the activity, builds the subcomponent, then injects.
    @Binds
    @IntoMap
    @ActivityKey(
            HomeActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            HomeActivitySubcomponent.Builder builder);


    // Installs com.dalsavel.reader.home.model.inject.HomeActivityModule, whose scoped bindings must
    // use ActivityScope.
    @ActivityScope
    @Subcomponent(
            modules = {HomeActivityModule.class}
    )
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
        }
    }
}
