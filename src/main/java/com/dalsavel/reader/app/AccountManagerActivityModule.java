/*
 * Registers the injector for AccountManagerActivity with dagger.android. The account-manager
 * subcomponent builder is bound into the map keyed by activity class. The dispatching activity
 * injector picks a builder from that map, builds a subcomponent with the user ViewModelModule and
 * injects the activity.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.ui.AccountManagerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AccountManagerActivityModule.AccountManagerActivitySubcomponent.class
)
public abstract class AccountManagerActivityModule {
  /**
   * The class is abstract and its constructor is private, so no instance can be made and Dagger
   * only reads its annotations.
   */
  private AccountManagerActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(
      AccountManagerActivity.class
  )
  abstract AndroidInjector.Factory<? extends Activity> bindAccountManagerActivityInjectorFactory(
      AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder builder);

  @Subcomponent(
      modules = ViewModelModule.class
  )
  @ActivityScope
  public interface AccountManagerActivitySubcomponent extends AndroidInjector<AccountManagerActivity> {
    @Subcomponent.Builder
    abstract class AccountManagerActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountManagerActivity> {
    }
  }
}
