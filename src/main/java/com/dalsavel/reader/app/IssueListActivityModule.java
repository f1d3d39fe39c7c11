/*
 * Registers IssueListActivity's injection with dagger.android: the abstract binding puts the
 * subcomponent Builder into the activity injector map under the IssueListActivity key, where
 * MainApplication's dispatching injector looks it up. The subcomponent adds the feedback package's
 * ViewModelModule to what it inherits.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.feedback.ui.IssueListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the IssueListActivity injector, as ActivityBindingModule.bindIssueListActivity declares it.
 */
@Module(
        subcomponents = {IssueListActivityModule.IssueListActivitySubcomponent.class}
)
public abstract class IssueListActivityModule {
    private IssueListActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(
            IssueListActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            IssueListActivitySubcomponent.Builder builder);

    // A new subcomponent is built for each injected activity instance, so ActivityScope objects
    // are shared only within one IssueListActivity.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.feedback.model.inject.ViewModelModule.class}
    )
    public interface IssueListActivitySubcomponent extends AndroidInjector<IssueListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IssueListActivity> {
        }
    }
}
