/*
 * Sets the injected fields of an AppManagerActivity, calling each provider once per injectMembers.
 * The fragment injector goes through FragmentInjectorFactory. The view model factory is written
 * straight into the activity's package-private field, which is why this class sits in the same
 * package.
 */
package com.dalsavel.reader.taskcenter.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects AppManagerActivity: the fragment injector first, then the view model factory.
 */
public final class AppManagerActivity_MembersInjector implements MembersInjector<AppManagerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppManagerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AppManagerActivity instance) {
    FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
    // This must run before the activity's inject(), which reads viewModelFactory to build the view
    // model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so this one field can be set without running the fragment injection.
   */
  public static void injectViewModelFactory(AppManagerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
