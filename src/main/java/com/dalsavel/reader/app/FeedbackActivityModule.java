/*
 * Registers FeedbackActivity for Dagger injection with ViewModelModule from the feedback package,
 * not the bookstore one. The feedback info and feedback list activities install the same module,
 * each in a separate ActivityScope subcomponent keyed into the activity injector map.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.feedback.model.inject.ViewModelModule;
import com.dalsavel.reader.feedback.ui.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {FeedbackActivityModule.FeedbackActivitySubcomponent.class}
)
public abstract class FeedbackActivityModule {
    private FeedbackActivityModule() {
    }

    // The dispatching activity injector reads this entry; the builder's create(activity) then
    // seeds the activity and injects it.
    @Binds
    @IntoMap
    @ActivityKey(FeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FeedbackActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> {
        }
    }
}
