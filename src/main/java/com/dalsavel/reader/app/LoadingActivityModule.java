/*
 * Registers the injector for LoadingActivity. Its subcomponent builder is bound under the
 * LoadingActivity class key in the activity-injector map. The subcomponent, under ActivityScope,
 * installs the loading ViewModelModule.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.loading.model.inject.ViewModelModule;
import com.dalsavel.reader.loading.ui.LoadingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = LoadingActivityModule.LoadingActivitySubcomponent.class
)
public abstract class LoadingActivityModule {
  private LoadingActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(
      LoadingActivity.class
  )
  abstract AndroidInjector.Factory<? extends Activity> bindLoadingActivityInjectorFactory(
      LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder builder);

  /**
   * The bindings reachable here are those of the loading ViewModelModule plus everything the
   * parent component exposes; ActivityScope bindings live as long as this one subcomponent
   * instance.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  @ActivityScope
  public interface LoadingActivitySubcomponent extends AndroidInjector<LoadingActivity> {
    @Subcomponent.Builder
    abstract class LoadingActivitySubcomponentBuilder extends AndroidInjector.Builder<LoadingActivity> {
    }
  }
}
