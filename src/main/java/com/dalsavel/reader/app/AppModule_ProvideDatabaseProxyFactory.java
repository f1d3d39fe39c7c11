/*
 * Supplies the DatabaseProxy through AppModule.provideDatabaseProxy, which needs no inputs, so
 * only the module is stored.
 */
package com.dalsavel.reader.app;

import com.dalsavel.reader.data.model.database.DatabaseProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseProxyFactory implements Factory<DatabaseProxy> {
  private final AppModule module;

  public AppModule_ProvideDatabaseProxyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DatabaseProxy get() {
    // Each call makes a new proxy. The book and chapter managers share one only because the module
    // method is scoped @Singleton.
    return
        Preconditions.checkNotNull(
            module.provideDatabaseProxy(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDatabaseProxyFactory create(AppModule module) {
    return new AppModule_ProvideDatabaseProxyFactory(module);
  }

  /** Proxies {@link AppModule#provideDatabaseProxy()}. */
  public static DatabaseProxy proxyProvideDatabaseProxy(AppModule instance) {
    return
        Preconditions.checkNotNull(
            instance.provideDatabaseProxy(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
