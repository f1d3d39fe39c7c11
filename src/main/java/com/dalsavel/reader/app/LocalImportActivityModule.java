/*
 * Adds LocalImportActivity to the activity injector map, keyed to this subcomponent's Builder, for
 * MainApplication's dispatching injector. The subcomponent installs no modules, so the activity
 * gets only bindings visible from the parent component.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookshelf.ui.LocalImportActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the LocalImportActivity injector, as ActivityBindingModule.bindLocalImportActivity declares it.
 */
@Module(
        subcomponents = {LocalImportActivityModule.LocalImportActivitySubcomponent.class}
)
public abstract class LocalImportActivityModule {
    private LocalImportActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(
            LocalImportActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            LocalImportActivitySubcomponent.Builder builder);

    // Any @Inject field that LocalImportActivity declares must be satisfiable from the parent
    // graph, or compilation fails.
    @ActivityScope
    @Subcomponent
    public interface LocalImportActivitySubcomponent extends AndroidInjector<LocalImportActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocalImportActivity> {
        }
    }
}
