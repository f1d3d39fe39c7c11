/*
 * Wires BaseClassifyBookListActivity into dagger.android. The builder for its subcomponent is
 * multibound under the activity's class key, so the dispatching injector can find it when the
 * activity asks to be injected, and the subcomponent supplies the bookstore ViewModelModule
 * bindings.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.ui.BaseClassifyBookListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.class
)
public abstract class BaseClassifyBookListActivityModule {
  private BaseClassifyBookListActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(
      BaseClassifyBookListActivity.class
  )
  abstract AndroidInjector.Factory<? extends Activity> bindBaseClassifyBookListActivityInjectorFactory(
      BaseClassifyBookListActivitySubcomponent.BaseClassifyBookListActivitySubcomponentBuilder builder);

  @Subcomponent(
      modules = ViewModelModule.class
  )
  @ActivityScope
  public interface BaseClassifyBookListActivitySubcomponent extends AndroidInjector<BaseClassifyBookListActivity> {
    @Subcomponent.Builder
    abstract class BaseClassifyBookListActivitySubcomponentBuilder extends AndroidInjector.Builder<BaseClassifyBookListActivity> {
    }
  }
}
