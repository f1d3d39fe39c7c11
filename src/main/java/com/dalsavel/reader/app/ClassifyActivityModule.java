/*
 * Registers ClassifyActivity for Dagger injection with the bookstore ViewModelModule. The book
 * detail and classified book list activities install the same module, each in its own
 * ActivityScope subcomponent, so scoped objects are not shared between activities.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {ClassifyActivityModule.ClassifyActivitySubcomponent.class}
)
public abstract class ClassifyActivityModule {
    private ClassifyActivityModule() {
    }

    // Keyed by ClassifyActivity.class; a second ActivityKey entry for that class anywhere in the
    // graph is a duplicate-key build error.
    @Binds
    @IntoMap
    @ActivityKey(
            ClassifyActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ClassifyActivitySubcomponent.Builder builder);


    @ActivityScope
    @Subcomponent(
            modules = {ViewModelModule.class}
    )
    public interface ClassifyActivitySubcomponent extends AndroidInjector<ClassifyActivity> {
        // create(activity), inherited from the builder, seeds the activity, builds the
        // subcomponent and injects it in one call.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ClassifyActivity> {
        }
    }
}
