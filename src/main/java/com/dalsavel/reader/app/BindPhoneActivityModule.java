/*
 * Lets dagger.android inject BindPhoneActivity. A builder for its subcomponent is bound into the
 * map keyed by activity class, and the subcomponent adds the user ViewModelModule to the bindings
 * inherited from its parent component.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.ui.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BindPhoneActivityModule.BindPhoneActivitySubcomponent.class
)
public abstract class BindPhoneActivityModule {
  private BindPhoneActivityModule() {
  }

  /**
   * The key class must match the activity's runtime class exactly, since lookup uses that class; a
   * subclass would not be found under this key.
   */
  @Binds
  @IntoMap
  @ActivityKey(
      BindPhoneActivity.class
  )
  abstract AndroidInjector.Factory<? extends Activity> bindBindPhoneActivityInjectorFactory(
      BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder builder);

  @Subcomponent(
      modules = ViewModelModule.class
  )
  @ActivityScope
  public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {
    @Subcomponent.Builder
    abstract class BindPhoneActivitySubcomponentBuilder extends AndroidInjector.Builder<BindPhoneActivity> {
    }
  }
}
