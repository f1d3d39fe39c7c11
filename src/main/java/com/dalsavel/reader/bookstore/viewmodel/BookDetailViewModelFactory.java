/*
 * Builds BookDetailViewModel for Dagger in two steps. The constructor receives the model, and then
 * the two @Inject fields are set through the static setters of BookDetailViewModelMembersInjector.
 * Both get and createInstance make a new instance on each call and fetch a value from each
 * provider every time.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import com.dalsavel.reader.bookstore.model.BookDetailModel;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.file.BookUnZipManager;

import javax.inject.Provider;

public final class BookDetailViewModelFactory
        implements dagger.internal.Factory<BookDetailViewModel> {
    /**
     * One provider for the constructor argument and one for each field that is set after
     * construction.
     */
    private final Provider<BookDetailModel> modelProvider;

    private final Provider<BookProxyManager> bookProxyManagerProvider;

    private final Provider<BookUnZipManager> bookUnZipManagerProvider;

    public BookDetailViewModelFactory(
            Provider<BookDetailModel> modelProvider,
            Provider<BookProxyManager> bookProxyManagerProvider,
            Provider<BookUnZipManager> bookUnZipManagerProvider) {
        this.modelProvider = modelProvider;
        this.bookProxyManagerProvider = bookProxyManagerProvider;
        this.bookUnZipManagerProvider = bookUnZipManagerProvider;
    }

    @Override
    public BookDetailViewModel get() {
        return createInstance();
    }

    /**
     * The fields are set only after the constructor returns, so the constructor itself cannot use
     * bookProxyManager or bookUnZipManager.
     */
    public BookDetailViewModel createInstance() {
        BookDetailViewModel viewModel = new BookDetailViewModel(modelProvider.get());
        BookDetailViewModelMembersInjector.injectBookProxyManager(viewModel, bookProxyManagerProvider.get());
        BookDetailViewModelMembersInjector.injectBookUnZipManager(viewModel, bookUnZipManagerProvider.get());
        return viewModel;
    }

    public static BookDetailViewModelFactory create(Provider<BookDetailModel> modelProvider,
                                                    Provider<BookProxyManager> bookProxyManagerProvider,
                                                    Provider<BookUnZipManager> bookUnZipManagerProvider) {
        return new BookDetailViewModelFactory(modelProvider, bookProxyManagerProvider, bookUnZipManagerProvider);
    }

    /**
     * Calls only the constructor, so bookProxyManager and bookUnZipManager stay null until the
     * caller sets them, for example through BookDetailViewModelMembersInjector.
     */
    public static BookDetailViewModel newInstance(BookDetailModel model) {
        return new BookDetailViewModel(model);
    }
}
