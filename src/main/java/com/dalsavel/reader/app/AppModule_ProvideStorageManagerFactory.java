/*
 * Supplies the storage manager by passing a Context from its provider to
 * AppModule.provideStorageManager. The module binds the IStorageManager interface to its
 * StorageManager implementation, so consumers such as the network config depend only on the
 * interface.
 */
package com.dalsavel.reader.app;

import android.content.Context;

import com.dalsavel.reader.data.model.IStorageManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStorageManagerFactory implements Factory<IStorageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideStorageManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IStorageManager get() {
    // A null result fails at once with NullPointerException and the fixed message, rather than
    // letting a null storage manager reach the network config.
    return
        Preconditions.checkNotNull(
            module.provideStorageManager(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideStorageManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideStorageManagerFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideStorageManager(Context)}. */
  public static IStorageManager proxyProvideStorageManager(AppModule instance, Context context) {
    return
        Preconditions.checkNotNull(
            instance.provideStorageManager(context),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
