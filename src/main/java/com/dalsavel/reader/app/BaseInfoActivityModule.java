/*
 * Supplies the injector for BaseInfoActivity. The subcomponent builder goes into the
 * activity-keyed injector map. The subcomponent, scoped with ActivityScope, installs the user
 * ViewModelModule, so the activity's injected fields resolve against it and its parent.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.ui.BaseInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BaseInfoActivityModule.BaseInfoActivitySubcomponent.class
)
public abstract class BaseInfoActivityModule {
  private BaseInfoActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(
      BaseInfoActivity.class
  )
  abstract AndroidInjector.Factory<? extends Activity> bindBaseInfoActivityInjectorFactory(
      BaseInfoActivitySubcomponent.BaseInfoActivitySubcomponentBuilder builder);

  @Subcomponent(
      modules = ViewModelModule.class
  )
  @ActivityScope
  public interface BaseInfoActivitySubcomponent extends AndroidInjector<BaseInfoActivity> {
    /**
     * An empty abstract builder is enough, because AndroidInjector.Builder already declares the
     * seed and build steps the dispatching injector calls.
     */
    @Subcomponent.Builder
    abstract class BaseInfoActivitySubcomponentBuilder extends AndroidInjector.Builder<BaseInfoActivity> {
    }
  }
}
