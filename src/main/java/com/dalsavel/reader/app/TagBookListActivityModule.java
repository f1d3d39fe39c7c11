/*
 * Makes TagBookListActivity injectable: its subcomponent builder is registered, keyed by the
 * activity class, in the activity-injector map used when AndroidInjection.inject runs.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.ui.TagBookListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the TagBookListActivity injector, as ActivityBindingModule.bindTagBookListActivity declares it.
 */
@Module(
        subcomponents = {TagBookListActivityModule.TagBookListActivitySubcomponent.class}
)
public abstract class TagBookListActivityModule {
    // Never called; the module holds only an abstract @Binds.
    private TagBookListActivityModule() {
    }

    // Lookup uses the exact class TagBookListActivity.
    @Binds
    @IntoMap
    @ActivityKey(
            TagBookListActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            TagBookListActivitySubcomponent.Builder builder);

    // Scopes bindings from the bookstore ViewModelModule to one TagBookListActivity instance via
    // its own subcomponent.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface TagBookListActivitySubcomponent extends AndroidInjector<TagBookListActivity> {
        // Serves as the AndroidInjector.Factory bound above; create seeds the activity.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TagBookListActivity> {
        }
    }
}
