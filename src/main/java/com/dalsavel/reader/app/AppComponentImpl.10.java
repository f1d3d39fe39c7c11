/*
 * Wires dependencies into the app's screens through Dagger: the outer component holds app-wide
 * Provider fields, and each nested builder and impl pair serves one fragment or activity. A
 * builder receives the screen through seedInstance and fills in any missing module with a new
 * instance in build(). It refuses to build when no screen was seeded, so seedInstance must come
 * before build(). The impl it returns sets the screen's fields when inject is called, and every
 * impl here hands over the fragment injector from getFragmentInjector(). Some impls also pull
 * shared services from the outer providers, reached through AppComponentImpl.this, or assemble a
 * model, view model and ViewModelProvider.Factory chain on each injection.
 */
package com.dalsavel.reader.app;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.BookshelfModel;
import com.dalsavel.reader.bookshelf.model.BookshelfModel_Factory;
import com.dalsavel.reader.bookshelf.model.BookshelfModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.api.BookshelfApiConnect;
import com.dalsavel.reader.bookshelf.model.api.BookshelfApiConnect_Factory;
import com.dalsavel.reader.bookshelf.model.inject.BookshelfModule;
import com.dalsavel.reader.bookshelf.model.inject.BookshelfModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragment;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookshelf.viewmodel.BookshelfViewModel;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.data.model.IStorageManager;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.ui.BookOverActivity;
import com.dalsavel.reader.reader.ui.ReadCatalogActivity;
import com.dalsavel.reader.search.ui.SearchActivity;
import com.dalsavel.reader.user.model.ReadingRecordModel;
import com.dalsavel.reader.user.model.ReadingRecordModel_Factory;
import com.dalsavel.reader.user.model.ReadingRecordModel_MembersInjector;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.NickNameSettingActivity;
import com.dalsavel.reader.user.ui.ReadingRecordActivity;
import com.dalsavel.reader.user.ui.ReadingRecordActivity2;
import com.dalsavel.reader.user.ui.UserPhotoSettingActivity;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;

import javax.inject.Provider;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.FBReader_MembersInjector;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragmentInjector;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.NickNameSettingActivityMembersInjector;
import com.dalsavel.reader.user.ui.ReadingRecordActivityMembersInjector;
import com.dalsavel.reader.user.ui.UserPhotoSettingActivityMembersInjector;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.km.network.NetworkDetector;

import dagger.internal.Preconditions;

/**
 * Dagger component: subcomponent builders and member injectors for the app's screens.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Supplies the Gson instance given to BookshelfModel during its member injection.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Read for the general cache field of every model built here, for BookshelfFragment's cache
     * manager and for FBReader's cache manager.
     */
    private Provider<ICacheManager> generalCacheProvider;

    /**
     * Read only for the other-cache field set on models through BaseModel_MembersInjector.
     */
    private Provider<ICacheManager> otherCacheProvider;

    private Provider<String> stringProvider;

    private Provider<IStorageManager> storageManagerProvider;

    /**
     * Read when injecting BookshelfModel and FBReader.
     */
    private Provider<NetworkDetector> networkDetectorProvider;

    /**
     * Source of the ApiConnect set on models, on BookshelfApiConnect and on the photo, nickname
     * and base info settings screens.
     */
    private Provider<ApiConnect> apiConnectProvider;

    /**
     * Read for the database field set on every model assembled by the nested subcomponents.
     */
    private Provider<DatabaseRoom> databaseRoomProvider;

    /**
     * Typed as ApiHolder, yet its value is injected into models as their default API connect
     * through injectMDefaultApiConnect.
     */
    private Provider<ApiHolder> defaultApiConnectProvider;

    /**
     * Read by the bookshelf model, the reading record model and FBReader.
     */
    private Provider<BookProxyManager> bookProxyManagerProvider;

    private Provider<FBReaderApiConnect> fbReaderApiConnectProvider;

    private Provider<HomeActivityModule2.ZhuishuHomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

    private Provider<LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder> loadingActivitySubcomponentBuilderProvider;

    private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder> bookDetailActivitySubcomponentBuilderProvider;

    private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder> accountManagerActivitySubcomponentBuilderProvider;

    /**
     * Subcomponent for BookstoreFragment, which holds no state because its only dependency comes
     * from the outer component.
     */
    private final class BookstoreFragmentSubcomponentImpl implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
        /**
         * Nothing is copied from the builder, including the seeded fragment; inject receives the
         * fragment directly.
         */
        private BookstoreFragmentSubcomponentImpl(BookstoreFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(BookstoreFragment fragment) {
            // The helper returns the same fragment it was given, and that return value is dropped
            // here.
            injectBookstoreFragment(fragment);
        }

        private BookstoreFragment injectBookstoreFragment(BookstoreFragment fragment) {
            // Sets the fragment's child fragment injector to the outer getFragmentInjector()
            // result, the only member filled for this screen.
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, AppComponentImpl.this.getFragmentInjector());
            return fragment;
        }
    }

    /**
     * Builder for the LocalImportFragment subcomponent; the fragment must be passed to
     * seedInstance before build() is called.
     */
    private final class LocalImportFragmentSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.Builder {
        private LocalImportModule localImportModule;
        private LocalImportFragment seedInstance;

        @Override
        public LocalImportFragmentModule.LocalImportFragmentSubcomponent build() {
            // A LocalImportModule is created when none has been set, so build() never passes on a
            // null module.
            if (localImportModule == null) {
                localImportModule = new LocalImportModule();
            }
            // Building without a seeded fragment fails with an IllegalStateException naming the
            // fragment's canonical class name instead of creating a subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            return new LocalImportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment fragment) {
            // Preconditions.checkNotNull rejects null with a NullPointerException at seeding time,
            // so the check in build() only catches the case where seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for the AccountManagerActivity subcomponent, following the same seed-then-build
     * order, with the user package's ViewModelModule as its module.
     */
    private final class AccountManagerActivitySubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private AccountManagerActivity seedInstance;

        @Override
        public AccountManagerActivityModule.AccountManagerActivitySubcomponent build() {
            // The module is written with its fully qualified name and defaults to a new instance
            // when none was set.
            if (viewModelModule == null) {
                viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            // A missing activity stops the build with an IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new AccountManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountManagerActivity activity) {
            // Null is rejected here, before it could reach build().
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for BindPhoneActivity, with the same module default and seed check as the
     * AccountManagerActivity builder.
     */
    private final class BindPhoneActivitySubcomponentBuilder extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private BindPhoneActivity seedInstance;

        @Override
        public BindPhoneActivityModule.BindPhoneActivitySubcomponent build() {
            // Supplies a new user ViewModelModule when none was set, so the module is present
            // before the impl is created.
            if (viewModelModule == null) {
                viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            // Throws when seedInstance was never called.
            if (seedInstance == null) {
                throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BindPhoneActivity activity) {
            // Null activities fail here through checkNotNull.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for BookshelfFragment; besides the fragment injector and cache, it builds a
     * view model factory from a chain of API connect, model, view model and module provider
     * method.
     */
    private final class BookshelfFragmentSubcomponentImpl implements BookshelfFragmentModule.BookshelfFragmentSubcomponent {
        /**
         * Copied from the builder in the constructor; build() has already replaced a null module
         * with a new BookshelfModule, so this field is set once the subcomponent exists.
         */
        private BookshelfModule bookshelfModule;

        private BookshelfFragmentSubcomponentImpl(BookshelfFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Obtains a BookshelfApiConnect from its factory and sets its ApiConnect; each call goes
         * through the factory and injection again.
         */
        private BookshelfApiConnect getBookshelfApiConnect() {
            return injectBookshelfApiConnect(BookshelfApiConnect_Factory.newBookshelfApiConnect());
        }

        /**
         * Obtains a BookshelfModel from its factory and fills all of its fields; reached once for
         * each getBookshelfViewModel call.
         */
        private BookshelfModel getBookshelfModel() {
            return injectBookshelfModel(BookshelfModel_Factory.newBookshelfModel());
        }

        /**
         * Wraps the model assembled by getBookshelfModel, so every view model built here comes
         * with its own pass through the model and API connect chain.
         */
        private BookshelfViewModel getBookshelfViewModel() {
            return new BookshelfViewModel(getBookshelfModel());
        }

        /**
         * Hands the module and a view model to the module's provider method, so each injection
         * assembles the whole chain again from BookshelfApiConnect upward.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
            return BookshelfModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(bookshelfModule, getBookshelfViewModel());
        }

        /**
         * Only the module is copied; the seeded fragment stays in the builder.
         */
        private void initialize(BookshelfFragmentSubcomponentBuilder builder) {
            bookshelfModule = builder.bookshelfModule;
        }

        @Override
        public void inject(BookshelfFragment fragment) {
            injectBookshelfFragment(fragment);
        }

        /**
         * Sets the base ApiConnect through BaseApiHolderMembersInjector, taking it from the outer
         * apiConnectProvider.
         */
        private BookshelfApiConnect injectBookshelfApiConnect(BookshelfApiConnect connect) {
            BaseApiHolderMembersInjector.injectApiConnect(connect, AppComponentImpl.this.apiConnectProvider.get());
            return connect;
        }

        /**
         * Fills the fields declared on BaseModel first (database, API connect, both caches,
         * default API holder), then those on BookshelfModel; the bookshelf API connect is
         * assembled inline through getBookshelfApiConnect, while the rest come from outer
         * providers.
         */
        private BookshelfModel injectBookshelfModel(BookshelfModel model) {
            BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
            BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
            BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
            BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
            BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
            BookshelfModel_MembersInjector.injectMBookshelfApiConnect(model, getBookshelfApiConnect());
            BookshelfModel_MembersInjector.injectMINetworkDetector(model, AppComponentImpl.this.networkDetectorProvider.get());
            BookshelfModel_MembersInjector.injectMBookProxyManager(model, AppComponentImpl.this.bookProxyManagerProvider.get());
            BookshelfModel_MembersInjector.injectGson(model, AppComponentImpl.this.gsonProvider.get());
            return model;
        }

        /**
         * Sets three members: the child fragment injector, the general cache as the fragment's
         * cache manager, and the view model factory, whose creation runs the whole model chain.
         */
        private BookshelfFragment injectBookshelfFragment(BookshelfFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, AppComponentImpl.this.getFragmentInjector());
            BookshelfFragmentInjector.injectCacheManager(fragment, AppComponentImpl.this.generalCacheProvider.get());
            BookshelfFragmentInjector.injectViewModelFactory(fragment, getViewModelFactory());
            return fragment;
        }
    }

    /**
     * Builder for BookshelfFragment; the impl constructor reads the module back out of this
     * builder, which build() fills with a new BookshelfModule when none was set.
     */
    private final class BookshelfFragmentSubcomponentBuilder extends BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder {
        private BookshelfModule bookshelfModule;
        private BookshelfFragment seedInstance;

        @Override
        public BookshelfFragmentModule.BookshelfFragmentSubcomponent build() {
            // Defaulting here keeps the module copied into the impl from being null.
            if (bookshelfModule == null) {
                bookshelfModule = new BookshelfModule();
            }
            // Without a seeded fragment the build aborts with an IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(BookshelfFragment.class.getCanonicalName() + " must be set");
            }
            return new BookshelfFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookshelfFragment fragment) {
            // checkNotNull turns a null fragment into an immediate NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for ReadingRecordActivity2, whose only injected member is the fragment
     * injector; unlike ReadingRecordActivity, it receives no view model factory.
     */
    private final class ReadingRecordActivity2SubcomponentImpl implements ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent {
        private ReadingRecordActivity2SubcomponentImpl(ReadingRecordActivity2SubcomponentBuilder builder) {}

        @Override
        public void inject(ReadingRecordActivity2 activity) {
            injectReadingRecordActivity2(activity);
        }

        private ReadingRecordActivity2 injectReadingRecordActivity2(ReadingRecordActivity2 activity) {
            // Activities receive the fragment injector through FragmentInjectorFactory, while the
            // fragment subcomponents use BaseFragmentMembersInjector.
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            return activity;
        }
    }

    /**
     * Builder with no module to default, so build() only checks that the activity was seeded.
     */
    private final class ReadingRecordActivity2SubcomponentBuilder extends ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent.Builder {
        private ReadingRecordActivity2 seedInstance;

        @Override
        public ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent build() {
            // Fails with an IllegalStateException when seedInstance was skipped.
            if (seedInstance == null) {
                throw new IllegalStateException(ReadingRecordActivity2.class.getCanonicalName() + " must be set");
            }
            return new ReadingRecordActivity2SubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReadingRecordActivity2 activity) {
            // Null is rejected at seeding time.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for SearchActivity; injection consists only of the fragment injector.
     */
    private final class SearchActivitySubcomponentImpl implements SearchActivityModule.SearchActivitySubcomponent {
        private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        private SearchActivity injectSearchActivity(SearchActivity activity) {
            // Passes the outer getFragmentInjector() result into the activity.
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            return activity;
        }
    }

    /**
     * Builder whose build() requires only a seeded SearchActivity.
     */
    private final class SearchActivitySubcomponentBuilder extends SearchActivityModule.SearchActivitySubcomponent.Builder {
        private SearchActivity seedInstance;

        @Override
        public SearchActivityModule.SearchActivitySubcomponent build() {
            // Building without a seeded activity throws instead of returning a subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchActivity activity) {
            // A null activity fails here through checkNotNull.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for ReadCatalogActivity, which receives only the fragment injector.
     */
    private final class ReadCatalogActivitySubcomponentImpl implements ReadCatalogActivityModule.ReadCatalogActivitySubcomponent {
        private ReadCatalogActivitySubcomponentImpl(ReadCatalogActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ReadCatalogActivity activity) {
            injectReadCatalogActivity(activity);
        }

        private ReadCatalogActivity injectReadCatalogActivity(ReadCatalogActivity activity) {
            // The fragment injector is the sole dependency set for this screen.
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            return activity;
        }
    }

    /**
     * Builder with no module; build() checks only for the seeded activity.
     */
    private final class ReadCatalogActivitySubcomponentBuilder extends ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.Builder {
        private ReadCatalogActivity seedInstance;

        @Override
        public ReadCatalogActivityModule.ReadCatalogActivitySubcomponent build() {
            // Missing seed leads to an IllegalStateException naming ReadCatalogActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(ReadCatalogActivity.class.getCanonicalName() + " must be set");
            }
            return new ReadCatalogActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReadCatalogActivity activity) {
            // Null activities are rejected by checkNotNull.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for ReadingRecordActivity; it mirrors the bookshelf fragment's chain by
     * building a ReadingRecordModel, wrapping it in a ReadingRecordViewModel and turning that into
     * a ViewModelProvider.Factory through ReadingRecordModule.
     */
    private final class ReadingRecordActivitySubcomponentImpl implements ReadingRecordActivityModule.ReadingRecordActivitySubcomponent {
        /**
         * Copied from the builder in the constructor; build() defaults it to a new
         * ReadingRecordModule, so it is not null after construction.
         */
        private ReadingRecordModule readingRecordModule;

        private ReadingRecordActivitySubcomponentImpl(ReadingRecordActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Obtains the model from its factory and runs it through member injection on each call.
         */
        private ReadingRecordModel getReadingRecordModel() {
            return injectReadingRecordModel(ReadingRecordModel_Factory.newReadingRecordModel());
        }

        /**
         * Each view model gets the model from its own getReadingRecordModel call.
         */
        private ReadingRecordViewModel getReadingRecordViewModel() {
            return new ReadingRecordViewModel(getReadingRecordModel());
        }

        /**
         * Reached once for each inject call, so each injection assembles the model and view model
         * again.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
            return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, getReadingRecordViewModel());
        }

        private void initialize(ReadingRecordActivitySubcomponentBuilder builder) {
            readingRecordModule = builder.readingRecordModule;
        }

        @Override
        public void inject(ReadingRecordActivity activity) {
            injectReadingRecordActivity(activity);
        }

        /**
         * Sets the same five BaseModel fields as the bookshelf model, then the user API connect
         * from the outer getUserApiConnect() and the book proxy manager; unlike BookshelfModel, it
         * gets no network detector or Gson.
         */
        private ReadingRecordModel injectReadingRecordModel(ReadingRecordModel model) {
            BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
            BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
            BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
            BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
            BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
            ReadingRecordModel_MembersInjector.injectUserApiConnect(model, AppComponentImpl.this.getUserApiConnect());
            ReadingRecordModel_MembersInjector.injectMBookProxyManager(model, AppComponentImpl.this.bookProxyManagerProvider.get());
            return model;
        }

        /**
         * The fragment injector is set first, then the view model factory, whose creation builds
         * the model and view model through getViewModelFactory.
         */
        private ReadingRecordActivity injectReadingRecordActivity(ReadingRecordActivity activity) {
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            ReadingRecordActivityMembersInjector.injectViewModelFactory(activity, getViewModelFactory());
            return activity;
        }
    }

    /**
     * Builder for ReadingRecordActivity; the impl constructor reads the module from this builder.
     */
    private final class ReadingRecordActivitySubcomponentBuilder extends ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder {
        private ReadingRecordModule readingRecordModule;
        private ReadingRecordActivity seedInstance;

        @Override
        public ReadingRecordActivityModule.ReadingRecordActivitySubcomponent build() {
            // A new ReadingRecordModule fills the gap when none was set, so the impl's module
            // field is not null.
            if (readingRecordModule == null) {
                readingRecordModule = new ReadingRecordModule();
            }
            // Without a seeded activity the build aborts.
            if (seedInstance == null) {
                throw new IllegalStateException(ReadingRecordActivity.class.getCanonicalName() + " must be set");
            }
            return new ReadingRecordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReadingRecordActivity activity) {
            // Null activities fail here with a NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for the FBReader activity, which receives the fragment injector plus four
     * services from the outer component.
     */
    private final class FBReaderSubcomponentImpl implements FBReaderActivityModule.FBReaderSubcomponent {
        private FBReaderSubcomponentImpl(FBReaderSubcomponentBuilder builder) {}

        @Override
        public void inject(FBReader reader) {
            injectFBReader(reader);
        }

        private FBReader injectFBReader(FBReader reader) {
            FragmentInjectorFactory.injectFragmentInjector(reader, AppComponentImpl.this.getFragmentInjector());
            // The general cache provider, also read for BookshelfFragment and for model cache
            // fields, supplies the reader's cache manager.
            FBReader_MembersInjector.injectMCacheManager(reader, AppComponentImpl.this.generalCacheProvider.get());
            FBReader_MembersInjector.injectMBookProxyManager(reader, AppComponentImpl.this.bookProxyManagerProvider.get());
            FBReader_MembersInjector.injectMZKAdManager(reader, AppComponentImpl.this.zkAdManagerProvider.get());
            FBReader_MembersInjector.injectMNetworkDetector(reader, AppComponentImpl.this.networkDetectorProvider.get());
            return reader;
        }
    }

    /**
     * Builder with no module; build() needs only a seeded FBReader.
     */
    private final class FBReaderSubcomponentBuilder extends FBReaderActivityModule.FBReaderSubcomponent.Builder {
        private FBReader seedInstance;

        @Override
        public FBReaderActivityModule.FBReaderSubcomponent build() {
            // Throws an IllegalStateException naming FBReader when seedInstance was not called.
            if (seedInstance == null) {
                throw new IllegalStateException(FBReader.class.getCanonicalName() + " must be set");
            }
            return new FBReaderSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FBReader reader) {
            // Null readers are rejected at seeding time.
            this.seedInstance = Preconditions.checkNotNull(reader);
        }
    }

    /**
     * Subcomponent for BookOverActivity, which receives only the fragment injector.
     */
    private final class BookOverActivitySubcomponentImpl implements BookOverActivityModule.BookOverActivitySubcomponent {
        private BookOverActivitySubcomponentImpl(BookOverActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(BookOverActivity activity) {
            injectBookOverActivity(activity);
        }

        private BookOverActivity injectBookOverActivity(BookOverActivity activity) {
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            return activity;
        }
    }

    /**
     * Builder whose build() checks only that the activity was seeded.
     */
    private final class BookOverActivitySubcomponentBuilder extends BookOverActivityModule.BookOverActivitySubcomponent.Builder {
        private BookOverActivity seedInstance;

        @Override
        public BookOverActivityModule.BookOverActivitySubcomponent build() {
            // Missing seed fails with an IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(BookOverActivity.class.getCanonicalName() + " must be set");
            }
            return new BookOverActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookOverActivity activity) {
            // checkNotNull rejects a null activity.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for UserPhotoSettingActivity; beyond the fragment injector, it sets both the
     * general ApiConnect and the user API connect.
     */
    private final class UserPhotoSettingActivitySubcomponentImpl implements UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent {
        private UserPhotoSettingActivitySubcomponentImpl(UserPhotoSettingActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(UserPhotoSettingActivity activity) {
            injectUserPhotoSettingActivity(activity);
        }

        private UserPhotoSettingActivity injectUserPhotoSettingActivity(UserPhotoSettingActivity activity) {
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            UserPhotoSettingActivityMembersInjector.injectApiConnect(activity, AppComponentImpl.this.apiConnectProvider.get());
            // The user API connect comes from a method on the outer component rather than a
            // provider field, unlike the ApiConnect set just before it.
            UserPhotoSettingActivityMembersInjector.injectUserApiConnect(activity, AppComponentImpl.this.getUserApiConnect());
            return activity;
        }
    }

    /**
     * Builder for UserPhotoSettingActivity, with only the seed check in build().
     */
    private final class UserPhotoSettingActivitySubcomponentBuilder extends UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.Builder {
        private UserPhotoSettingActivity seedInstance;

        @Override
        public UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent build() {
            // Building without the activity throws instead of returning a subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(UserPhotoSettingActivity.class.getCanonicalName() + " must be set");
            }
            return new UserPhotoSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserPhotoSettingActivity activity) {
            // Null is rejected through checkNotNull.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for NickNameSettingActivity, injecting the same three members as the photo
     * settings screen.
     */
    private final class NickNameSettingActivitySubcomponentImpl implements NickNameSettingActivityModule.NickNameSettingActivitySubcomponent {
        private NickNameSettingActivitySubcomponentImpl(NickNameSettingActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(NickNameSettingActivity activity) {
            injectNickNameSettingActivity(activity);
        }

        private NickNameSettingActivity injectNickNameSettingActivity(NickNameSettingActivity activity) {
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            NickNameSettingActivityMembersInjector.injectApiConnect(activity, AppComponentImpl.this.apiConnectProvider.get());
            // The user API connect is obtained through getUserApiConnect() on each injection.
            NickNameSettingActivityMembersInjector.injectUserApiConnect(activity, AppComponentImpl.this.getUserApiConnect());
            return activity;
        }
    }

    /**
     * Builder for NickNameSettingActivity, with no module to default.
     */
    private final class NickNameSettingActivitySubcomponentBuilder extends NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder {
        private NickNameSettingActivity seedInstance;

        @Override
        public NickNameSettingActivityModule.NickNameSettingActivitySubcomponent build() {
            // A missing seed raises an IllegalStateException naming the activity class.
            if (seedInstance == null) {
                throw new IllegalStateException(NickNameSettingActivity.class.getCanonicalName() + " must be set");
            }
            return new NickNameSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NickNameSettingActivity activity) {
            // Null activities fail here.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for BaseInfoActivity, setting the same three members as the nickname and photo
     * screens through BaseInfoActivity_MembersInjector.
     */
    private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {
        private BaseInfoActivitySubcomponentImpl(BaseInfoActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(BaseInfoActivity activity) {
            injectBaseInfoActivity(activity);
        }

        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity activity) {
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            BaseInfoActivity_MembersInjector.injectApiConnect(activity, AppComponentImpl.this.apiConnectProvider.get());
            // As on the other settings screens, the user API connect is fetched from the outer
            // component's method.
            BaseInfoActivity_MembersInjector.injectUserApiConnect(activity, AppComponentImpl.this.getUserApiConnect());
            return activity;
        }
    }

    /**
     * Builder whose build() requires the seeded BaseInfoActivity.
     */
    private final class BaseInfoActivitySubcomponentBuilder extends BaseInfoActivityModule.BaseInfoActivitySubcomponent.Builder {
        private BaseInfoActivity seedInstance;

        @Override
        public BaseInfoActivityModule.BaseInfoActivitySubcomponent build() {
            // Throws when seedInstance was never called.
            if (seedInstance == null) {
                throw new IllegalStateException(BaseInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new BaseInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BaseInfoActivity activity) {
            // checkNotNull rejects null at seeding time.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for FriendActivity, which receives only the fragment injector.
     */
    private final class FriendActivitySubcomponentImpl implements FriendActivityModule.FriendActivitySubcomponent {
        private FriendActivitySubcomponentImpl(FriendActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(FriendActivity activity) {
            injectFriendActivity(activity);
        }

        private FriendActivity injectFriendActivity(FriendActivity activity) {
            FragmentInjectorFactory.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            return activity;
        }
    }

    /**
     * Builder for FriendActivity, with no module to default.
     */
    private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
        private FriendActivity seedInstance;

        @Override
        public FriendActivityModule.FriendActivitySubcomponent build() {
            // Building without a seeded activity raises an IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendActivity activity) {
            // Null activities are rejected with a NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }
}
