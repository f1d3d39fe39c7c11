/*
 * Dagger MembersInjector that sets the injected ChapterProxyManager on a BaseBookModelPresenter.
 * create wraps a provider, and injectMembers pulls one instance from it per call. Injection must
 * run before subclass code uses mChapterProxyManager, since the presenter's constructor leaves
 * that field null.
 */
package com.dalsavel.reader.reader.book.bookmodel;

import com.dalsavel.reader.data.model.database.ChapterProxyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBookModelPresenter_MembersInjector implements MembersInjector<BaseBookModelPresenter> {
    private final Provider<ChapterProxyManager> mChapterProxyManagerProvider;

    public BaseBookModelPresenter_MembersInjector(Provider<ChapterProxyManager> mChapterProxyManagerProvider) {
        this.mChapterProxyManagerProvider = mChapterProxyManagerProvider;
    }

    public static MembersInjector<BaseBookModelPresenter> create(Provider<ChapterProxyManager> mChapterProxyManagerProvider) {
        return new BaseBookModelPresenter_MembersInjector(mChapterProxyManagerProvider);
    }

    @Override
    public void injectMembers(BaseBookModelPresenter instance) {
        injectMChapterProxyManager(instance, mChapterProxyManagerProvider.get());
    }

    /**
     * Writes the protected field directly, which works because the injector lives in the same
     * package.
     */
    public static void injectMChapterProxyManager(BaseBookModelPresenter instance, ChapterProxyManager mChapterProxyManager) {
        instance.mChapterProxyManager = mChapterProxyManager;
    }
}
