/*
 * Wires SearchActivity into dagger-android: the subcomponent builder is added under
 * SearchActivity.class to the map read by DispatchingAndroidInjector<Activity>.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.search.ui.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the SearchActivity injector, as ActivityBindingModule.bindSearchActivity declares it.
 */
@Module(
        subcomponents = {SearchActivityModule.SearchActivitySubcomponent.class}
)
public abstract class SearchActivityModule {
    // Never instantiated; the module has only an abstract binding.
    private SearchActivityModule() {
    }

    // Looked up by the activity's concrete class during AndroidInjection.inject.
    @Binds
    @IntoMap
    @ActivityKey(
            SearchActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            SearchActivitySubcomponent.Builder builder);

    // No modules listed, so the activity sees only its seeded instance and the enclosing
    // component's bindings.
    @ActivityScope
    @Subcomponent
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        /**
         * Bound above as the factory; create seeds the activity.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {
        }
    }
}
