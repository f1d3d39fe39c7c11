/*
 * Makes FeedbackInfoActivity injectable: Dagger maps its class to this subcomponent's builder, and
 * the subcomponent installs the feedback ViewModelModule under ActivityScope.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.feedback.model.inject.ViewModelModule;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent.class}
)
public abstract class FeedbackInfoActivityModule {
    // Private to block instantiation; Dagger never needs an object of this class.
    private FeedbackInfoActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(FeedbackInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FeedbackInfoActivitySubcomponent.Builder builder);

    // Bindings in the feedback ViewModelModule must be unscoped or ActivityScope to fit this
    // subcomponent, and each injected activity gets its own scoped instances.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface FeedbackInfoActivitySubcomponent extends AndroidInjector<FeedbackInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackInfoActivity> {
        }
    }
}
