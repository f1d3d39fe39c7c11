/*
 * Registers how AppManagerActivity is injected. Its subcomponent builder is bound into
 * dagger.android's activity-injector map under the AppManagerActivity class key. Each injection
 * builds a fresh ActivityScope subcomponent whose bindings come from the taskcenter
 * ViewModelModule plus whatever the parent component provides.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.taskcenter.model.inject.ViewModelModule;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppManagerActivityModule.AppManagerActivitySubcomponent.class
)
public abstract class AppManagerActivityModule {
  private AppManagerActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(
      AppManagerActivity.class
  )
  abstract AndroidInjector.Factory<? extends Activity> bindAppManagerActivityInjectorFactory(
      AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder builder);

  /**
   * ActivityScope on the subcomponent means scoped bindings are cached once per built
   * subcomponent, that is, per injected activity instance.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  @ActivityScope
  public interface AppManagerActivitySubcomponent extends AndroidInjector<AppManagerActivity> {
    @Subcomponent.Builder
    abstract class AppManagerActivitySubcomponentBuilder extends AndroidInjector.Builder<AppManagerActivity> {
    }
  }
}
