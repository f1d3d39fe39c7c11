/*
 * Builds the object graphs that fill dependencies into the app's activities and fragments, using
 * Dagger's AndroidInjector builder and subcomponent pattern. The outer component holds providers
 * for shared services: Gson, two ICacheManager caches, ApiConnect, DatabaseRoom, ApiHolder,
 * DatabaseProxy and ChapterProxyManager, plus providers of subcomponent builders. Each screen has
 * a nested builder that takes the screen instance via seedInstance. Its build() supplies a default
 * module where needed, refuses to run without the instance, and creates the matching subcomponent,
 * whose inject() writes fields onto the screen. Models are created fresh for each request and pull
 * their services from the outer provider fields, so every nested class depends on those fields
 * holding providers before any injection runs.
 */
package com.dalsavel.reader.app;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.model.BookstoreModel;
import com.dalsavel.reader.bookstore.model.BookstoreModel_Factory;
import com.dalsavel.reader.bookstore.model.BookstoreModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.BookstoreApiConnect;
import com.dalsavel.reader.bookstore.model.api.BookstoreApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.inject.BookstoreModule;
import com.dalsavel.reader.bookstore.model.inject.BookstoreModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookstore.ui.BookcaseContentFragment;
import com.dalsavel.reader.bookstore.ui.BookcaseContentFragmentInjector;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.bookstore.viewmodel.BookstoreViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseProxy;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.reader.model.ReadBookmarkModel;
import com.dalsavel.reader.reader.model.ReadBookmarkModel_Factory;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel_Factory;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel_MembersInjector;
import com.dalsavel.reader.reader.model.ReadFontSettingModel;
import com.dalsavel.reader.reader.model.ReadFontSettingModel_Factory;
import com.dalsavel.reader.reader.model.ReadSettingModel;
import com.dalsavel.reader.reader.model.ReadSettingModel_Factory;
import com.dalsavel.reader.reader.ui.ReadBookmarkFragment;
import com.dalsavel.reader.reader.ui.ReadBookmarkFragmentMembersInjector;
import com.dalsavel.reader.reader.ui.ReadCatalogFragment;
import com.dalsavel.reader.reader.ui.ReadCatalogFragmentMembersInjector;
import com.dalsavel.reader.reader.viewmodel.ReadBookmarkViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadCatalogChapterViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadFontSettingViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadSettingViewModel;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

// Dagger component wiring: provider fields plus the builders and injectors of the subcomponents.
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Read once per BookcaseContentFragment injection, so the fragment receives whatever this
     * provider yields at that moment.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Two providers share the ICacheManager type and differ only by field. Every model injection
     * pulls both, this one into MGeneralCache, so swapping the two fields would silently cross the
     * caches.
     */
    private Provider<ICacheManager> generalCacheProvider;

    /**
     * Fed into MOtherCache of every model built below, always right after the general cache.
     */
    private Provider<ICacheManager> otherCacheProvider;

    /**
     * The most widely read provider here. It feeds each model's MApiConnect, the ApiConnect inside
     * each BookstoreApiConnect, and BaseInfoActivity's network client.
     */
    private Provider<ApiConnect> apiConnectProvider;

    /**
     * Pulled into MDatabaseRoom of every model that the nested components create.
     */
    private Provider<DatabaseRoom> databaseRoomProvider;

    /**
     * Typed ApiHolder despite its name. It goes into each model's MDefaultApiConnect, separate
     * from the ApiConnect that apiConnectProvider supplies.
     */
    private Provider<ApiHolder> defaultApiConnectProvider;

    private Provider<DatabaseProxy> databaseProxyProvider;

    /**
     * Only ReadCatalogChapterModel receives this, as its extra sixth injected dependency.
     */
    private Provider<ChapterProxyManager> chapterProxyManagerProvider;

    /**
     * Builder providers are typed by the subcomponent they build, and the field names do not
     * always match. For example, appManagerBuilderProvider yields a
     * LoadingActivitySubcomponentBuilder, so go by the type when wiring.
     */
    private Provider<com.dalsavel.reader.app.HomeActivityModule2.HomeActivitySubcomponent.Builder> bookSubcomponentBuilderProvider;

    private Provider<com.dalsavel.reader.app.LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder> appManagerBuilderProvider;

    private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder> bookDetailSubcomponentBuilderProvider;

    private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder> accountManagerBuilderProvider;

    /**
     * Subcomponent for BookstoreFragment with no module and no state of its own. Injection only
     * sets the fragment injector.
     */
    private final class BookstoreFragmentSubcomponentImpl
            implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
        /**
         * The builder is accepted to match the construction pattern of the other subcomponents,
         * but nothing is copied from it because this subcomponent keeps no fields.
         */
        private BookstoreFragmentSubcomponentImpl(BookstoreFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BookstoreFragment arg0) {
            // The return value of the helper is dropped. inject() only mutates the passed
            // fragment.
            injectBookstoreFragment(arg0);
        }

        private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
            // getFragmentInjector() belongs to the outer component, so every fragment subcomponent
            // here hands its fragment the same source of child injectors.
            BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
            return instance;
        }
    }

    /**
     * Collects the inputs for a BookcaseContentFragment subcomponent: an optional BookstoreModule
     * and the required fragment instance set through seedInstance.
     */
    private final class BookcaseContentFragmentSubcomponentBuilderImpl
            extends BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.Builder {
        private BookstoreModule bookstoreModule;

        private BookcaseContentFragment bookcaseContentFragment;

        /**
         * The raw AndroidInjector signature delegates to buildSubcomponent, so both entry points
         * get the same defaulting and checks.
         */
        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent buildSubcomponent() {
            // If nothing supplied a module, a new BookstoreModule is used, so the subcomponent
            // never receives a null module.
            if (this.bookstoreModule == null) {
                this.bookstoreModule = new BookstoreModule();
            }

            // seedInstance must have been called first. Otherwise this fails with the message
            // "com.dalsavel.reader.bookstore.ui.BookcaseContentFragment must be set", built from
            // the canonical class name.
            if (bookcaseContentFragment == null) {
                throw new IllegalStateException(BookcaseContentFragment.class.getCanonicalName() + " must be set");
            }
            return new BookcaseContentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookcaseContentFragment instance) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment
            // fails here and never reaches the field. The later null check therefore trips only
            // when seedInstance was never called.
            bookcaseContentFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-fragment graph for BookcaseContentFragment: it builds a BookstoreApiConnect, a
     * BookstoreModel and a BookstoreViewModel, then hands a ViewModelProvider.Factory, Gson and
     * the fragment injector to the fragment.
     */
    private final class BookcaseContentFragmentSubcomponentImpl
            implements BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent {
        private BookstoreModule bookstoreModule;

        private BookcaseContentFragmentSubcomponentImpl(BookcaseContentFragmentSubcomponentBuilderImpl builder) {
            // Copies the module before any create method can run, because provideViewModelFactory
            // reads this.bookstoreModule.
            initialize(builder);
        }

        private BookstoreApiConnect createBookstoreApiConnect() {
            // A new BookstoreApiConnect on every call, completed by injectBookstoreApiConnect with
            // the outer ApiConnect.
            return injectBookstoreApiConnect(BookstoreApiConnect_Factory.newBookstoreApiConnect());
        }

        private BookstoreModel createBookstoreModel() {
            // Each call yields a distinct BookstoreModel. Nothing here caches models between
            // injections.
            return injectBookstoreModel(BookstoreModel_Factory.newBookstoreModel());
        }

        private BookstoreViewModel createBookstoreViewModel() {
            // The view model owns the model created for it. Calling this twice builds two view
            // models over two separate models.
            return new BookstoreViewModel(createBookstoreModel());
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // The module's static proxy wraps the already-built view model into a factory. Since
            // this runs once per inject call, each injection builds a new factory, view model,
            // model and BookstoreApiConnect chain.
            return BookstoreModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(this.bookstoreModule,
                    createBookstoreViewModel());
        }

        private void initialize(BookcaseContentFragmentSubcomponentBuilderImpl builder) {
            // The builder has already replaced a null module with a default one, so this field is
            // non-null after construction.
            this.bookstoreModule = builder.bookstoreModule;
        }

        @Override
        public void inject(BookcaseContentFragment arg0) {
            injectBookcaseContentFragment(arg0);
        }

        private BookstoreApiConnect injectBookstoreApiConnect(BookstoreApiConnect instance) {
            // Only the ApiConnect is injected here, taken from the outer provider at call time.
            BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
            return instance;
        }

        /**
         * The five BaseModel fields are set first, then BookstoreModel's own MApiConnect receives
         * a freshly created BookstoreApiConnect. These are two separate injectors, one for the
         * base class and one for the subclass, writing to the same instance.
         */
        private BookstoreModel injectBookstoreModel(BookstoreModel instance) {
            BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
            BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
            BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
            BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
            BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
            BookstoreModel_MembersInjector.injectMApiConnect(instance, createBookstoreApiConnect());
            return instance;
        }

        private BookcaseContentFragment injectBookcaseContentFragment(BookcaseContentFragment instance) {
            // Order on the fragment: fragment injector, then view-model factory (which triggers
            // the whole model chain above), then Gson.
            BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
            BookcaseContentFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
            BookcaseContentFragmentInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }
    }

    /**
     * Builder for LocalImportFragment. It follows the same contract as the others, with
     * LocalImportModule as its default module.
     */
    private final class LocalImportFragmentSubcomponentBuilder
            extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
        private LocalImportModule localImportModule;

        private LocalImportFragment localImportFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public LocalImportFragmentModule.LocalImportFragmentSubcomponent buildSubcomponent() {
            if (this.localImportModule == null) {
                // A default LocalImportModule is created when none was supplied, so the
                // subcomponent always gets a module.
                this.localImportModule = new LocalImportModule();
            }

            if (localImportFragment == null) {
                // Fails with "<canonical name of LocalImportFragment> must be set" if build() runs
                // before seedInstance.
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            return new LocalImportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment instance) {
            // A null fragment is rejected immediately by checkNotNull with NullPointerException.
            localImportFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for BaseInfoActivity. It keeps no state and injects three values on each inject
     * call.
     */
    private final class BaseInfoActivitySubcomponentImpl
            implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {
        /**
         * Nothing is taken from the builder, because BaseInfoActivity's graph needs no module.
         */
        private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BaseInfoActivity arg0) {
            injectBaseInfoActivity(arg0);
        }

        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
            // The activity gets its fragment injector through FragmentInjectorFactory rather than
            // BaseFragmentMembersInjector, which the fragment subcomponents use. Keep that
            // distinction when editing.
            com.dalsavel.reader.base.injection.FragmentInjectorFactory.injectFragmentInjector(instance,
                    getFragmentInjector());
            // The activity's network client is the outer ApiConnect. Its user API comes from
            // provideUserApiConnect(), called once per injection.
            BaseInfoActivity_MembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
            BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
            return instance;
        }
    }

    /**
     * Builder with no module to default, so buildSubcomponent only checks that the activity was
     * seeded.
     */
    private final class BaseInfoSubcomponentBuilder extends BaseInfoActivityModule.BaseInfoActivitySubcomponent.BaseInfoActivitySubcomponentBuilder {
        private BaseInfoActivity baseInfoActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public BaseInfoActivityModule.BaseInfoActivitySubcomponent buildSubcomponent() {
            if (baseInfoActivity == null) {
                // build() without a prior seedInstance throws IllegalStateException naming
                // BaseInfoActivity's canonical class.
                throw new IllegalStateException(BaseInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new BaseInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BaseInfoActivity instance) {
            // checkNotNull makes null input fail here instead of at build time.
            this.baseInfoActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for FriendActivity. Like BaseInfo's builder, it needs no module, and the seeded
     * activity is its only required input.
     */
    private final class FriendActivitySubcomponentBuilder
            extends FriendActivityModule.FriendActivitySubcomponent.FriendActivitySubcomponentBuilder {

        private FriendActivity friendActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public FriendActivityModule.FriendActivitySubcomponent buildSubcomponent() {
            if (friendActivity == null) {
                // An unseeded builder fails with "<canonical name of FriendActivity> must be set".
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendActivity instance) {
            // Null is rejected with NullPointerException before it can be stored.
            this.friendActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for AccountManagerActivity. Its default module is the ViewModelModule from the
     * user.model.inject package, which is different from the reader package's class of the same
     * simple name.
     */
    private final class AccountManagerSubcomponentBuilder
            extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

        private AccountManagerActivity accountManagerActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AccountManagerActivityModule.AccountManagerActivitySubcomponent buildSubcomponent() {
            if (viewModelModule == null) {
                // Defaults the user-package ViewModelModule so the subcomponent never sees a null
                // module.
                viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }

            if (accountManagerActivity == null) {
                // The module is defaulted before this check. A missing activity still throws, even
                // though a module now exists.
                throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new AccountManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountManagerActivity instance) {
            // Non-null is enforced on entry via checkNotNull.
            accountManagerActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for ReadBookmarkFragment, declared under FeedbackListSubcomponent. It defaults the
     * reader package's ViewModelModule and requires the fragment.
     */
    private final class ReadBookmarkFragmentSubcomponentBuilderImpl
            extends FeedbackListSubcomponent.ReadBookmarkFragmentSubcomponent.ReadBookmarkFragmentSubcomponentBuilder {
        private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

        private ReadBookmarkFragment readBookmarkFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public FeedbackListSubcomponent.ReadBookmarkFragmentSubcomponent buildSubcomponent() {
            if (this.viewModelModule == null) {
                // Creates a new reader ViewModelModule when none was supplied.
                // ReadBookmarkFragmentSubcomponentImpl copies it in initialize.
                this.viewModelModule = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
            }

            if (this.readBookmarkFragment == null) {
                // Throws with "<canonical name of ReadBookmarkFragment> must be set" when
                // seedInstance was skipped.
                throw new IllegalStateException(ReadBookmarkFragment.class.getCanonicalName() + " must be set");
            }
            return new ReadBookmarkFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReadBookmarkFragment instance) {
            // checkNotNull rejects null with NullPointerException, so the later state check only
            // detects a missing call.
            this.readBookmarkFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ReadBookmarkFragment. Instead of one view model, it gives the fragment a
     * factory that holds a ViewModelComponent builder, which can produce any of the four reader
     * view models.
     */
    private final class ReadBookmarkFragmentSubcomponentImpl
            implements FeedbackListSubcomponent.ReadBookmarkFragmentSubcomponent {
        private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

        private ReadBookmarkFragmentSubcomponentImpl(ReadBookmarkFragmentSubcomponentBuilderImpl builder) {
            // initialize copies the module, which provideViewModelFactory needs whenever inject
            // runs.
            initialize(builder);
        }

        /**
         * Builder with no inputs. Each build() returns a new ReadBookmarkViewModelComponentImpl.
         */
        private final class ReadBookmarkViewModelComponentBuilderImpl
                implements com.dalsavel.reader.reader.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.reader.model.inject.ViewModelComponent build() {
                return new ReadBookmarkViewModelComponentImpl(this);
            }
        }

        /**
         * Makes the four reader view models. Each accessor creates a new model, injects it from
         * the outer providers, and wraps it in a new view model.
         */
        private final class ReadBookmarkViewModelComponentImpl implements com.dalsavel.reader.reader.model.inject.ViewModelComponent {
            private ReadBookmarkViewModelComponentImpl(ReadBookmarkViewModelComponentBuilderImpl builder) {
            }

            private ReadSettingModel createReadSettingModel() {
                // ReadSettingModel gets only the five base dependencies.
                return injectReadSettingModel(ReadSettingModel_Factory.newReadSettingModel());
            }

            private ReadCatalogChapterModel createReadCatalogChapterModel() {
                // A fresh ReadCatalogChapterModel, completed with the base five plus the
                // ChapterProxyManager.
                return injectReadCatalogChapterModel(ReadCatalogChapterModel_Factory.newReadCatalogChapterModel());
            }

            private ReadBookmarkModel createReadBookmarkModel() {
                // Creates and injects a new ReadBookmarkModel on each call.
                return injectReadBookmarkModel(ReadBookmarkModel_Factory.newReadBookmarkModel());
            }

            private ReadFontSettingModel createReadFontSettingModel() {
                // Creates and injects a new ReadFontSettingModel on each call.
                return injectReadFontSettingModel(ReadFontSettingModel_Factory.newReadFontSettingModel());
            }

            @Override
            public ReadSettingViewModel readSettingModel() {
                // The accessor named readSettingModel returns a ReadSettingViewModel, not a model.
                // Each call builds a separate view model and model pair.
                return new ReadSettingViewModel(createReadSettingModel());
            }

            @Override
            public ReadCatalogChapterViewModel readCatalogChapterViewModel() {
                // Two calls yield two view models backed by two distinct ReadCatalogChapterModel
                // instances.
                return new ReadCatalogChapterViewModel(createReadCatalogChapterModel());
            }

            @Override
            public ReadBookmarkViewModel readBookmarkViewModel() {
                // Each call creates a fresh ReadBookmarkViewModel over a newly injected model.
                return new ReadBookmarkViewModel(createReadBookmarkModel());
            }

            @Override
            public ReadFontSettingViewModel readFontSettingViewModel() {
                // Each call creates a fresh ReadFontSettingViewModel over a newly injected model.
                return new ReadFontSettingViewModel(createReadFontSettingModel());
            }

            private ReadSettingModel injectReadSettingModel(ReadSettingModel instance) {
                // The base five, in the order used throughout this component: database,
                // ApiConnect, general cache, other cache, then the ApiHolder as the default API
                // connect.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }

            private ReadCatalogChapterModel injectReadCatalogChapterModel(ReadCatalogChapterModel instance) {
                // Six injections in total: the shared base five, then the ChapterProxyManager that
                // only this model type receives.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                ReadCatalogChapterModel_MembersInjector.injectChapterProxyManager(instance, chapterProxyManagerProvider.get());
                return instance;
            }

            private ReadBookmarkModel injectReadBookmarkModel(ReadBookmarkModel instance) {
                // Same base five as the other reader models. There is no model-specific extra
                // here.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }

            private ReadFontSettingModel injectReadFontSettingModel(ReadFontSettingModel instance) {
                // Same base five again. ReadFontSettingModel adds nothing beyond BaseModel's
                // fields.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // The factory receives the module and a new, unbuilt ViewModelComponent builder rather
            // than a built component. Each inject call creates a new builder.
            return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory
                    .proxyProvideViewModelFactory(
                    this.viewModelModule, new ReadBookmarkViewModelComponentBuilderImpl());
        }

        private void initialize(ReadBookmarkFragmentSubcomponentBuilderImpl builder) {
            // The builder has already defaulted the module, so this copy is never null.
            this.viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(ReadBookmarkFragment arg0) {
            injectReadBookmarkFragment(arg0);
        }

        private ReadBookmarkFragment injectReadBookmarkFragment(ReadBookmarkFragment instance) {
            // The fragment injector is set first, then the view-model factory. This matches the
            // order used by the other fragment subcomponents.
            com.dalsavel.reader.base.injection.BaseFragmentMembersInjector.injectFragmentInjector(instance,
                    getFragmentInjector());
            ReadBookmarkFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
            return instance;
        }
    }

    /**
     * Builder for ReadCatalogFragment, typed under ReaderFragmentModule. Its field readerFragment
     * holds the seeded ReadCatalogFragment.
     */
    private final class ReaderFragmentSubcomponentBuilderImpl
            extends ReaderFragmentModule.ReaderFragmentSubcomponent.ReaderFragmentSubcomponentBuilder {
        private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

        private ReadCatalogFragment readerFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public ReaderFragmentModule.ReaderFragmentSubcomponent buildSubcomponent() {
            if (this.viewModelModule == null) {
                // Defaults the reader package's ViewModelModule, the same default the bookmark
                // builder uses.
                this.viewModelModule = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
            }

            if (this.readerFragment == null) {
                // Without seedInstance, this throws
                // "com.dalsavel.reader.reader.ui.ReadCatalogFragment must be set".
                throw new IllegalStateException(com.dalsavel.reader.reader.ui.ReadCatalogFragment.class.getCanonicalName() + " must be set");
            }
            return new ReaderFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReadCatalogFragment instance) {
            // Null input throws NullPointerException here via checkNotNull.
            this.readerFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ReadCatalogFragment. It mirrors ReadBookmarkFragmentSubcomponentImpl and
     * has its own copy of the reader ViewModelComponent, so a change to model wiring must be made
     * in both places.
     */
    private final class ReaderFragmentSubcomponentImpl implements ReaderFragmentModule.ReaderFragmentSubcomponent {
        private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

        private ReaderFragmentSubcomponentImpl(ReaderFragmentSubcomponentBuilderImpl builder) {
            // Copies the module before injection can reach provideViewModelFactory.
            initialize(builder);
        }

        /**
         * Input-free builder. Every build() returns a new ReaderViewModelComponentImpl.
         */
        private final class ReaderViewModelComponentBuilderImpl
                implements com.dalsavel.reader.reader.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.reader.model.inject.ViewModelComponent build() {
                return new ReaderViewModelComponentImpl(this);
            }
        }

        /**
         * Same four accessors and injection sets as the bookmark subcomponent's component, drawing
         * on the same outer providers.
         */
        private final class ReaderViewModelComponentImpl implements com.dalsavel.reader.reader.model.inject.ViewModelComponent {
            private ReaderViewModelComponentImpl(ReaderViewModelComponentBuilderImpl builder) {
            }

            private ReadSettingModel createReadSettingModel() {
                // New ReadSettingModel with the base five dependencies.
                return injectReadSettingModel(ReadSettingModel_Factory.newReadSettingModel());
            }

            private ReadCatalogChapterModel createReadCatalogChapterModel() {
                // The only reader model that also receives the ChapterProxyManager.
                return injectReadCatalogChapterModel(ReadCatalogChapterModel_Factory.newReadCatalogChapterModel());
            }

            private ReadBookmarkModel createReadBookmarkModel() {
                // Creates and injects a new ReadBookmarkModel on each call.
                return injectReadBookmarkModel(ReadBookmarkModel_Factory.newReadBookmarkModel());
            }

            private ReadFontSettingModel createReadFontSettingModel() {
                // Creates and injects a new ReadFontSettingModel on each call.
                return injectReadFontSettingModel(ReadFontSettingModel_Factory.newReadFontSettingModel());
            }

            @Override
            public ReadSettingViewModel readSettingModel() {
                // Named readSettingModel but returns a new ReadSettingViewModel on each call.
                return new ReadSettingViewModel(createReadSettingModel());
            }

            @Override
            public ReadCatalogChapterViewModel readCatalogChapterViewModel() {
                // A new ReadCatalogChapterViewModel wrapping a freshly injected chapter model.
                return new ReadCatalogChapterViewModel(createReadCatalogChapterModel());
            }

            @Override
            public ReadBookmarkViewModel readBookmarkViewModel() {
                // A new ReadBookmarkViewModel on each call.
                return new ReadBookmarkViewModel(createReadBookmarkModel());
            }

            @Override
            public ReadFontSettingViewModel readFontSettingViewModel() {
                // A new ReadFontSettingViewModel on each call.
                return new ReadFontSettingViewModel(createReadFontSettingModel());
            }

            private ReadSettingModel injectReadSettingModel(ReadSettingModel instance) {
                // Base five, in the same order as the bookmark variant.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }

            private ReadCatalogChapterModel injectReadCatalogChapterModel(ReadCatalogChapterModel instance) {
                // Base five followed by the ChapterProxyManager, six values in all.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                ReadCatalogChapterModel_MembersInjector.injectChapterProxyManager(instance, chapterProxyManagerProvider.get());
                return instance;
            }

            private ReadBookmarkModel injectReadBookmarkModel(ReadBookmarkModel instance) {
                // Base five only.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }

            private ReadFontSettingModel injectReadFontSettingModel(ReadFontSettingModel instance) {
                // Base five only.
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // Hands over the module and a fresh component builder. Each inject call gets its own
            // factory.
            return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory
                    .proxyProvideViewModelFactory(this.viewModelModule, new ReaderViewModelComponentBuilderImpl());
        }

        private void initialize(ReaderFragmentSubcomponentBuilderImpl builder) {
            // The builder has already defaulted the module, so this field is never null.
            this.viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(ReadCatalogFragment arg0) {
            injectReaderFragment(arg0);
        }

        private ReadCatalogFragment injectReaderFragment(ReadCatalogFragment instance) {
            // Fragment injector first, then the factory that holds this subcomponent's own
            // ViewModelComponent builder.
            com.dalsavel.reader.base.injection.BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
            ReadCatalogFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
            return instance;
        }
    }
}
