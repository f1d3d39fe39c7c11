/*
 * Registers an injector for UserPhotoSettingActivity. It declares an activity-scoped subcomponent
 * that adds the view-model bindings and binds that subcomponent's builder into the activity
 * injector-factory map under the activity's class. The Android injector looks the builder up there
 * when the activity is injected.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.ui.UserPhotoSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.class})
public abstract class UserPhotoSettingActivityModule {

    // A new subcomponent is built for each activity injection, so objects in ActivityScope live as
    // long as that one activity instance and are not shared with later ones.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface UserPhotoSettingActivitySubcomponent extends AndroidInjector<UserPhotoSettingActivity> {

        @Subcomponent.Builder
        public abstract class UserPhotoSettingActivitySubcomponentBuilder extends AndroidInjector.Builder<UserPhotoSettingActivity> {
        }
    }

    private UserPhotoSettingActivityModule() {
    }

    // The key must be the exact activity class, since the injector looks up the map by the runtime
    // class of the activity.
    @Binds
    @IntoMap
    @ActivityKey(UserPhotoSettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindUserPhotoSettingActivityInjectorFactory(UserPhotoSettingActivitySubcomponent.UserPhotoSettingActivitySubcomponentBuilder builder);
}
