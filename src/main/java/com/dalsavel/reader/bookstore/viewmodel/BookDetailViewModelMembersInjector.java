/*
 * Sets BookDetailViewModel's two @Inject fields after the object has been constructed. The static
 * setters write the package-private fields directly, which is why this class sits in the same
 * package. The factory calls these setters with values it fetched itself, while injectMembers
 * fetches fresh values from the stored providers.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.file.BookUnZipManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BookDetailViewModelMembersInjector implements MembersInjector<BookDetailViewModel> {
    private final Provider<BookProxyManager> bookProxyManagerProvider;
    private final Provider<BookUnZipManager> bookUnZipManagerProvider;

    public BookDetailViewModelMembersInjector(Provider<BookProxyManager> bookProxyManagerProvider,
                                              Provider<BookUnZipManager> bookUnZipManagerProvider) {
        this.bookProxyManagerProvider = bookProxyManagerProvider;
        this.bookUnZipManagerProvider = bookUnZipManagerProvider;
    }

    public static MembersInjector<BookDetailViewModel> create(Provider<BookProxyManager> bookProxyManagerProvider,
                                          Provider<BookUnZipManager> bookUnZipManagerProvider) {
        return new BookDetailViewModelMembersInjector(bookProxyManagerProvider, bookUnZipManagerProvider);
    }

    /**
     * Calls get on each provider on every invocation, setting bookProxyManager first and
     * bookUnZipManager second.
     */
    @Override
    public void injectMembers(BookDetailViewModel instance) {
        injectBookProxyManager(instance, bookProxyManagerProvider.get());
        injectBookUnZipManager(instance, bookUnZipManagerProvider.get());
    }

    public static void injectBookProxyManager(BookDetailViewModel instance, BookProxyManager bookProxyManager) {
        instance.bookProxyManager = bookProxyManager;
    }

    public static void injectBookUnZipManager(BookDetailViewModel instance, BookUnZipManager bookUnZipManager) {
        instance.bookUnZipManager = bookUnZipManager;
    }
}
