/*
 * Lets Dagger inject FriendActivity from the user package through an ActivityScope subcomponent
 * that installs no modules. Only parent bindings and the seeded activity can satisfy its fields.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.ui.FriendActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {FriendActivityModule.FriendActivitySubcomponent.class}
)
public abstract class FriendActivityModule {
    private FriendActivityModule() {
    }

    // Bound into the map of Activity injector factories under FriendActivity.class, where the
    // dispatching injector finds it by the activity's runtime class.
    @Binds
    @IntoMap
    @ActivityKey(
            FriendActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            FriendActivitySubcomponent.Builder builder);


    @ActivityScope
    @Subcomponent
    public interface FriendActivitySubcomponent extends AndroidInjector<FriendActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FriendActivity> {
        }
    }
}
