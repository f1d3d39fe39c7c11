/*
 * Lets ReadFontSettingActivity be injected. The subcomponent builder is contributed under
 * ReadFontSettingActivity.class to the activity-injector map, and AndroidInjection.inject consults
 * that map when the activity injects itself.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the ReadFontSettingActivity injector, as ActivityBindingModule.bindReadFontSettingActivity declares it.
 */
@Module(
        subcomponents = {ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent.class}
)
public abstract class ReadFontSettingActivityModule {
    // Never created; abstract @Binds methods work without a module instance.
    private ReadFontSettingActivityModule() {
    }

    // Lookup is by exact runtime class, so only ReadFontSettingActivity itself matches this entry.
    @Binds
    @IntoMap
    @ActivityKey(
            ReadFontSettingActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ReadFontSettingActivitySubcomponent.Builder builder);

    // One subcomponent per activity instance scopes ActivityScope bindings from the reader
    // ViewModelModule to that activity.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.reader.model.inject.ViewModelModule.class}
    )
    public interface ReadFontSettingActivitySubcomponent extends AndroidInjector<ReadFontSettingActivity> {
        // Bound as the injector factory; create seeds the activity.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadFontSettingActivity> {
        }
    }
}
