/*
 * Supplies the DatabaseRoom by handing a Context from its provider to
 * AppModule.provideDatabaseRoom, which asks the database class's static getInstance for the
 * object. A null result becomes a NullPointerException that states the rule that was broken.
 */
package com.dalsavel.reader.app;

import android.content.Context;

import com.dalsavel.reader.data.model.database.DatabaseRoom;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseRoomFactory implements Factory<DatabaseRoom> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseRoomFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseRoom get() {
    // The Context is read from the provider at call time, not when the factory is constructed, so
    // creating the factory does not yet resolve the Context binding.
    return
        Preconditions.checkNotNull(
            module.provideDatabaseRoom(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDatabaseRoomFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseRoomFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideDatabaseRoom(Context)}. */
  public static DatabaseRoom proxyProvideDatabaseRoom(AppModule instance, Context context) {
    return
        Preconditions.checkNotNull(
            instance.provideDatabaseRoom(context),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
