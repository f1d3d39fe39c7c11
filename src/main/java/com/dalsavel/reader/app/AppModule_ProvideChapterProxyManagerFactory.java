/*
 * Builds the chapter proxy manager the same way the book manager is built: a DatabaseRoom and a
 * DatabaseProxy are pulled from providers and passed to AppModule.provideChapterProxyManager. Both
 * factories draw on the same two @Singleton bindings, so book and chapter managers work on one
 * database instance and one proxy.
 */
package com.dalsavel.reader.app;

import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseProxy;
import com.dalsavel.reader.data.model.database.DatabaseRoom;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideChapterProxyManagerFactory
    implements Factory<ChapterProxyManager> {
  private final AppModule module;

  private final Provider<DatabaseRoom> databaseRoomProvider;

  private final Provider<DatabaseProxy> databaseProxyProvider;

  public AppModule_ProvideChapterProxyManagerFactory(
      AppModule module,
      Provider<DatabaseRoom> databaseRoomProvider,
      Provider<DatabaseProxy> databaseProxyProvider) {
    this.module = module;
    this.databaseRoomProvider = databaseRoomProvider;
    this.databaseProxyProvider = databaseProxyProvider;
  }

  @Override
  public ChapterProxyManager get() {
    // Each get() call creates a fresh manager. A null from the module method throws
    // NullPointerException with the message below instead of being returned.
    return
        Preconditions.checkNotNull(
            module.provideChapterProxyManager(
                databaseRoomProvider.get(), databaseProxyProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideChapterProxyManagerFactory create(
      AppModule module,
      Provider<DatabaseRoom> databaseRoomProvider,
      Provider<DatabaseProxy> databaseProxyProvider) {
    return new AppModule_ProvideChapterProxyManagerFactory(
        module, databaseRoomProvider, databaseProxyProvider);
  }

  /** Proxies {@link AppModule#provideChapterProxyManager(DatabaseRoom, DatabaseProxy)}. */
  public static ChapterProxyManager proxyProvideChapterProxyManager(
      AppModule instance, DatabaseRoom databaseRoom, DatabaseProxy databaseProxy) {
    return
        Preconditions.checkNotNull(
            instance.provideChapterProxyManager(databaseRoom, databaseProxy),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
