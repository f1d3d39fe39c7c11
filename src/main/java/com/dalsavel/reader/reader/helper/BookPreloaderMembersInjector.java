/*
 * A Dagger members injector that sets BookPreloader's chapterProxyManager field from a Provider.
 */
package com.dalsavel.reader.reader.helper;

import com.dalsavel.reader.data.model.database.ChapterProxyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookPreloaderMembersInjector implements MembersInjector<BookPreloader> {
    private final Provider<ChapterProxyManager> chapterProxyManagerProvider;

    public BookPreloaderMembersInjector(Provider<ChapterProxyManager> chapterProxyManagerProvider) {
        this.chapterProxyManagerProvider = chapterProxyManagerProvider;
    }

    public static MembersInjector<BookPreloader> create(
            Provider<ChapterProxyManager> chapterProxyManagerProvider) {
        return new BookPreloaderMembersInjector(chapterProxyManagerProvider);
    }

    @Override
    public void injectMembers(BookPreloader instance) {
        // The provider is asked for a value on every injection, so it decides whether that
        // instance is shared.
        injectChapterProxyManager(instance, chapterProxyManagerProvider.get());
    }

    /**
     * Static, so it can also be called directly; it writes a package-private field, which requires
     * this class to share BookPreloader's package.
     */
    public static void injectChapterProxyManager(BookPreloader instance, ChapterProxyManager chapterProxyManager) {
        instance.chapterProxyManager = chapterProxyManager;
    }
}
