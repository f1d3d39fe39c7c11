/*
 * Builds the book proxy manager from a DatabaseRoom and a DatabaseProxy taken from their
 * providers, through AppModule.provideBookProxyManager. The factory keeps the module and the two
 * providers. get() fetches both dependencies again on every call, so the manager shares one proxy
 * with other consumers only when the proxy's provider is scoped, as the @Singleton module method
 * requests.
 */
package com.dalsavel.reader.app;

import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseProxy;
import com.dalsavel.reader.data.model.database.DatabaseRoom;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBookProxyManagerFactory implements Factory<BookProxyManager> {
  private final AppModule module;

  private final Provider<DatabaseRoom> databaseRoomProvider;

  private final Provider<DatabaseProxy> databaseProxyProvider;

  public AppModule_ProvideBookProxyManagerFactory(
      AppModule module,
      Provider<DatabaseRoom> databaseRoomProvider,
      Provider<DatabaseProxy> databaseProxyProvider) {
    this.module = module;
    this.databaseRoomProvider = databaseRoomProvider;
    this.databaseProxyProvider = databaseProxyProvider;
  }

  @Override
  public BookProxyManager get() {
    // The database is fetched before the proxy, matching the parameter order of the module method.
    // A null manager fails here with NullPointerException instead of later at its point of use.
    return
        Preconditions.checkNotNull(
            module.provideBookProxyManager(databaseRoomProvider.get(), databaseProxyProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideBookProxyManagerFactory create(
      AppModule module,
      Provider<DatabaseRoom> databaseRoomProvider,
      Provider<DatabaseProxy> databaseProxyProvider) {
    return new AppModule_ProvideBookProxyManagerFactory(
        module, databaseRoomProvider, databaseProxyProvider);
  }

  /** Proxies {@link AppModule#provideBookProxyManager(DatabaseRoom, DatabaseProxy)}. */
  public static BookProxyManager proxyProvideBookProxyManager(
      AppModule instance, DatabaseRoom databaseRoom, DatabaseProxy databaseProxy) {
    return
        Preconditions.checkNotNull(
            instance.provideBookProxyManager(databaseRoom, databaseProxy),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
