/*
 * Registers FeedbackListActivity in Dagger's activity injector map, pointing it at an
 * ActivityScope subcomponent that installs the feedback ViewModelModule. When the activity
 * requests injection, its class selects this builder, which seeds the activity into a fresh
 * subcomponent and fills its fields.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.feedback.model.inject.ViewModelModule;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {FeedbackListActivityModule.FeedbackListActivitySubcomponent.class}
)
public abstract class FeedbackListActivityModule {
    private FeedbackListActivityModule() {
    }

    // Two entries with the FeedbackListActivity key would break the Dagger build.
    @Binds
    @IntoMap
    @ActivityKey(FeedbackListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FeedbackListActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface FeedbackListActivitySubcomponent extends AndroidInjector<FeedbackListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackListActivity> {
        }
    }
}
