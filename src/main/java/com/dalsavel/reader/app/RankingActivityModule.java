/*
 * Makes RankingActivity injectable through dagger-android. Its subcomponent builder is registered
 * under RankingActivity.class in the activity-injector map, and AndroidInjection.inject looks it
 * up by the activity's concrete class.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.ui.RankingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the RankingActivity injector, as ActivityBindingModule.bindRankingActivity declares it.
 */
@Module(
        subcomponents = {RankingActivityModule.RankingActivitySubcomponent.class}
)
public abstract class RankingActivityModule {
    // Blocks instantiation; Dagger uses only the abstract binding below.
    private RankingActivityModule() {
    }

    // Looked up by the exact runtime class, so a subclass of RankingActivity needs its own key.
    @Binds
    @IntoMap
    @ActivityKey(
            RankingActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            RankingActivitySubcomponent.Builder builder);

    // ActivityScope ties scoped bindings from the bookstore ViewModelModule to one RankingActivity
    // instance.
    @ActivityScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface RankingActivitySubcomponent extends AndroidInjector<RankingActivity> {
        // Its create seeds the activity instance, so the activity itself can be injected into its
        // own dependencies.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RankingActivity> {
        }
    }
}
