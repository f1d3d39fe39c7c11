/*
 * Dagger Factory for the ViewModelProvider.Factory binding. It keeps the module and a provider of
 * ViewModelComponent.Builder. On each get() it fetches a builder, calls provideViewModelFactory
 * and null-checks the result. proxyProvideViewModelFactory makes the same call with arguments
 * passed in directly instead of through providers.
 */
package com.dalsavel.reader.feedback.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelModule module;

  private final Provider<ViewModelComponent.Builder> viewModelComponentBuilderProvider;

  public ViewModelModule_ProvideViewModelFactoryFactory(
      ViewModelModule module, Provider<ViewModelComponent.Builder> viewModelComponentBuilderProvider) {
    this.module = module;
    this.viewModelComponentBuilderProvider = viewModelComponentBuilderProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the provides method is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(viewModelComponentBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvideViewModelFactoryFactory create(
      ViewModelModule module, Provider<ViewModelComponent.Builder> viewModelComponentBuilderProvider) {
    return new ViewModelModule_ProvideViewModelFactoryFactory(
        module, viewModelComponentBuilderProvider);
  }

  /** 与创建方法以相同顺序表明参数。 */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      ViewModelModule instance, ViewModelComponent.Builder viewModelComponentBuilder) {
    // Applies the same null check as get(), here to a module and builder that the caller supplies.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(viewModelComponentBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
