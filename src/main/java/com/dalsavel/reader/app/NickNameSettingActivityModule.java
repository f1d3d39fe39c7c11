/*
 * Lets NickNameSettingActivity be injected by dagger-android. Adding this module to a component
 * puts an entry into that component's activity-injector map, keyed by the activity class. When
 * AndroidInjection.inject runs for such an activity, its DispatchingAndroidInjector<Activity>
 * finds the builder there and builds a fresh subcomponent.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.ui.NickNameSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the NickNameSettingActivity injector, as ActivityBindingModule.bindNickNameSettingActivity declares it.
 */
@Module(
        subcomponents = {NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.class}
)
public abstract class NickNameSettingActivityModule {
    // Never instantiated: the module holds only abstract @Binds methods, and Dagger implements
    // those without a module instance.
    private NickNameSettingActivityModule() {
    }

    // Map keys must be unique within a component, so binding NickNameSettingActivity here and in a
    // second module installed alongside fails at compile time.
    @Binds
    @IntoMap
    @ActivityKey(
            NickNameSettingActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            NickNameSettingActivitySubcomponent.Builder builder);

    // ViewModelModule is written out in full because several packages have a class of that name;
    // this one comes from the user package.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.user.model.inject.ViewModelModule.class}
    )
    public interface NickNameSettingActivitySubcomponent extends AndroidInjector<NickNameSettingActivity> {
        // AndroidInjector.Builder already implements AndroidInjector.Factory, so it can be bound
        // above. Its create seeds the activity and then builds the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NickNameSettingActivity> {
        }
    }
}
