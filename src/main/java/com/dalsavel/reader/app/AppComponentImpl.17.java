/*
 * Wires dependency injection for the reader app's screens on top of Dagger's Android support. Each
 * per-screen builder takes its activity or fragment through seedInstance, fills in a default
 * module, and builds a subcomponent whose inject method sets the screen's fields. The tag-list and
 * book-detail subcomponents give their activity a fragment injector and a
 * ViewModelProvider.Factory, made from a ViewModelModule and a nested ViewModelComponent builder.
 * That nested component creates each view model together with a new model and a new api-connect
 * object on every call. Those objects draw their shared collaborators from the outer component's
 * provider fields, such as apiConnectProvider and otherCacheProvider, when they are injected, and
 * a screen must go through seedInstance, then build, then inject.
 */
package com.dalsavel.reader.app;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.AdModel_Factory;
import com.dalsavel.reader.ad.model.AdModel_MembersInjector;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdApiConnect_Factory;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.BookshelfModule;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragment;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.model.BookDetailModel;
import com.dalsavel.reader.bookstore.model.BookDetailModel_Factory;
import com.dalsavel.reader.bookstore.model.BookDetailModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.ClassifyModel;
import com.dalsavel.reader.bookstore.model.ClassifyModel_Factory;
import com.dalsavel.reader.bookstore.model.ClassifyModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel_Factory;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.OverRecommendModel;
import com.dalsavel.reader.bookstore.model.OverRecommendModel_Factory;
import com.dalsavel.reader.bookstore.model.OverRecommendModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.RankingModel;
import com.dalsavel.reader.bookstore.model.RankingModel_Factory;
import com.dalsavel.reader.bookstore.model.RankingModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.BookDetailApiConnect;
import com.dalsavel.reader.bookstore.model.api.BookDetailApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.ClassifyApiConnect;
import com.dalsavel.reader.bookstore.model.api.ClassifyApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.inject.ViewModelComponent;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.bookstore.ui.BookDetailViewModelInjector;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.bookstore.ui.ClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.TagBookListActivity;
import com.dalsavel.reader.bookstore.ui.ViewModelInjector;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelFactory;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelMembersInjector;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.user.ui.AccountManagerActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component: nested subcomponent builders, injectors and view-model components
// that wire up several activities and fragments.
public final class AppComponentImpl implements AppComponent {
    private Application application;
    /**
     * Supplies the value put into each model's mOtherCache slot in the view-model components
     * below; get() is called once for every model they build.
     */
    private Provider<ICacheManager> otherCacheProvider;
    /**
     * Read for every api holder and for every model's mApiConnect slot, so building one
     * ClassifyViewModel calls get() twice: once for ClassifyModel and once for its
     * ClassifyApiConnect.
     */
    private Provider<ApiConnect> apiConnectProvider;
    /**
     * Providers typed by the same subcomponent builder base classes that the inner builder classes
     * below extend; accountBuilder is typed for the TagBookListActivity builder.
     */
    private Provider<HomeActivityModule2.HomeActivitySubcomponent.Builder> bookSubcomponentBuilderProvider;
    private Provider<LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder> appManagerBuilderProvider;
    private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder> bookDetailSubcomponentBuilderProvider;
    private Provider<TagBookListActivityModule.TagBookListActivitySubcomponent.Builder> accountBuilder;
    private Provider<ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.Builder> classifyBookListActivitySubcomponentBuilderProvider;
    private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder> accountManagerBuilderProvider;

    /**
     * Keeps no state of its own; each inject call only sets the fragment injector on the
     * BookstoreFragment it is given.
     */
    private final class BookstoreFragmentSubcomponentImpl2 implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
        /**
         * Nothing is read from the builder, so whatever it holds plays no part in the injection.
         */
        private BookstoreFragmentSubcomponentImpl2(BookstoreFragmentSubcomponentBuilder2 builder) {
        }

        @Override
        public void inject(BookstoreFragment fragment) {
            // The returned fragment is dropped; the same fragment instance is changed in place.
            injectBookstoreFragment(fragment);
        }

        private BookstoreFragment injectBookstoreFragment(BookstoreFragment fragment) {
            // getFragmentInjector() is called afresh on every inject, not cached in this
            // subcomponent.
            BaseFragmentMembersInjector.injectFragmentInjector(fragment, getFragmentInjector());

            return fragment;
        }
    }

    /**
     * Gathers the fragment and module for one LocalImportFragment subcomponent; seedInstance has
     * to come before build, because buildSubcomponent throws IllegalStateException while the
     * fragment is still unset.
     */
    private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
        /**
         * Stays null unless assigned from outside; buildSubcomponent puts a new LocalImportModule
         * here when it is needed.
         */
        private LocalImportModule localImportModule;

        private LocalImportFragment localImportFragment;

        @Override
        public AndroidInjector build() {
            // build() is typed as a plain AndroidInjector and delegates to buildSubcomponent, so
            // both entry points run the same checks.
            return buildSubcomponent();
        }

        public LocalImportFragmentModule.LocalImportFragmentSubcomponent buildSubcomponent() {
            // The module is filled in before the fragment is checked, so a build that throws still
            // leaves a module here, and a later retry reuses it.
            if (localImportModule == null) {
                this.localImportModule = new LocalImportModule();
            }
            if (localImportFragment == null) {
                // The message is the fragment class's canonical name followed by " must be set".
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            // Each successful call returns a new subcomponent, so calling build twice gives two
            // subcomponents seeded with the same fragment.
            return new LocalImportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment fragment) {
            // checkNotNull throws NullPointerException on null, so a null fragment fails here
            // rather than at build time; a second call replaces the stored fragment.
            this.localImportFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seedInstance-then-build contract as the LocalImport builder, here for BookshelfFragment
     * with a default BookshelfModule.
     */
    private final class BookshelfFragmentSubcomponentBuilder extends BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder {
        private BookshelfModule bookshelfModule;

        private BookshelfFragment bookshelfFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Order: default the module, then require the fragment, then construct
         * BookshelfSubcomponentImpl from this builder.
         */
        public BookshelfFragmentModule.BookshelfFragmentSubcomponent buildSubcomponent() {
            if (bookshelfModule == null) {
                this.bookshelfModule = new BookshelfModule();
            }
            if (bookshelfFragment == null) {
                throw new IllegalStateException(BookshelfFragment.class.getCanonicalName() + " must be set");
            }
            return new BookshelfSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookshelfFragment fragment) {
            // A null fragment is rejected at once; a non-null one overwrites any earlier seed.
            this.bookshelfFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builds AccountManagerActivity subcomponents; its module is the user package's
     * ViewModelModule, written fully qualified because the bookstore ViewModelModule imported
     * above has the same simple name.
     */
    private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

        private AccountManagerActivity accountManagerActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException when no activity has been seeded; otherwise returns a new
         * AccountManagerActivitySubcomponentImpl built from this builder.
         */
        public AccountManagerActivityModule.AccountManagerActivitySubcomponent buildSubcomponent() {
            if (viewModelModule == null) {
                this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            if (accountManagerActivity == null) {
                throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new AccountManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountManagerActivity instance) {
            // Rejects null with NullPointerException; repeated calls keep only the last activity.
            this.accountManagerActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builds BookDetailActivity subcomponents; BookDetailActivitySubcomponentImpl.initialize reads
     * bookDetailViewModelModule by this exact field name.
     */
    private final class BookDetailActivitySubcomponentBuilder extends BookDetailActivityModule.BookDetailActivitySubcomponent.Builder {
        private ViewModelModule bookDetailViewModelModule;

        private BookDetailActivity bookDetailActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Guarantees bookDetailViewModelModule is non-null before the subcomponent copies it, so
         * provideViewModelFactory there never receives a null module from this path.
         */
        public BookDetailActivityModule.BookDetailActivitySubcomponent buildSubcomponent() {
            if (bookDetailViewModelModule == null) {
                this.bookDetailViewModelModule = new ViewModelModule();
            }
            if (bookDetailActivity == null) {
                throw new IllegalStateException(BookDetailActivity.class.getCanonicalName() + " must be set");
            }
            // The constructor reads this builder's fields directly, so they must be final here
            // before the call.
            return new BookDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookDetailActivity instance) {
            // A null activity fails here with NullPointerException.
            this.bookDetailActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builds LoadingActivity subcomponents; its entry method is named createSubcomponent, and
     * build() delegates to it just as the other builders delegate to buildSubcomponent.
     */
    private final class LoadingActivitySubcomponentBuilder extends LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder {
        /**
         * The loading package's ViewModelModule, distinct from the bookstore one imported at the
         * top.
         */
        private com.dalsavel.reader.loading.model.inject.ViewModelModule viewModelModule;

        private LoadingActivity loadingActivity;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        /**
         * Defaults the module, throws IllegalStateException if no LoadingActivity was seeded, then
         * returns a new LoadingSubcomponentImpl.
         */
        public LoadingActivityModule.LoadingActivitySubcomponent createSubcomponent() {
            if (viewModelModule == null) {
                this.viewModelModule = new com.dalsavel.reader.loading.model.inject.ViewModelModule();
            }
            if (loadingActivity == null) {
                throw new IllegalStateException(LoadingActivity.class.getCanonicalName() + " must be set");
            }
            return new LoadingSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoadingActivity instance) {
            this.loadingActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builds ClassifyBookListActivity subcomponents and uses the bookstore ViewModelModule, the
     * same type as the tag-list and book-detail builders.
     */
    private final class ClassifyBookListActivitySubcomponentBuilder extends ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.Builder {
        private ViewModelModule viewModelModule;

        private ClassifyBookListActivity classifyBookListActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Same order as the other builders; a missing activity throws before any subcomponent is
         * created.
         */
        public ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent buildSubcomponent() {
            if (viewModelModule == null) {
                this.viewModelModule = new ViewModelModule();
            }
            if (classifyBookListActivity == null) {
                throw new IllegalStateException(ClassifyBookListActivity.class.getCanonicalName() + " must be set");
            }
            return new ClassifyBookListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ClassifyBookListActivity instance) {
            this.classifyBookListActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Copies the module from its builder and, on each inject, gives the activity a fragment
     * injector and a view-model factory.
     */
    private final class TagBookListActivitySubcomponentImpl implements TagBookListActivityModule.TagBookListActivitySubcomponent {
        /**
         * Non-null after construction, because
         * TagBookListActivitySubcomponentBuilder.buildSubcomponent fills it in before this
         * constructor runs.
         */
        private ViewModelModule viewModelModule;

        private TagBookListActivitySubcomponentImpl(TagBookListActivitySubcomponentBuilder builder) {
            // The only state taken from the builder is the module; the seeded activity is not
            // kept, since inject receives the activity as an argument.
            initialize(builder);
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // Runs once per inject and passes a new, stateless ViewModelComponentBuilder each
            // time; each build() on that builder makes a separate ViewModelComponentImpl.
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new ViewModelComponentBuilder());
        }

        private void initialize(TagBookListActivitySubcomponentBuilder builder) {
            // Reads the builder's field directly instead of through a getter; both classes are
            // nested in this file, so the private field is visible here.
            this.viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(TagBookListActivity tagBookListActivity) {
            injectTagBookListActivity(tagBookListActivity);
        }

        private TagBookListActivity injectTagBookListActivity(TagBookListActivity instance) {
            // The fragment injector is set before the view-model factory, both on the same
            // activity instance that was passed in.
            FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
            // A new factory is computed on every injection, so re-injecting the same activity
            // replaces its factory with a different object.
            ViewModelInjector.injectViewModelFactory(instance, provideViewModelFactory());

            return instance;
        }

        /**
         * Unscoped: every public method builds a new view model, a new model and a new api-connect
         * object, so two calls to rankingViewModel() give two independent RankingViewModel graphs.
         */
        private final class ViewModelComponentImpl implements ViewModelComponent {
            /**
             * No fields, so nothing in the builder affects the objects made here.
             */
            private ViewModelComponentImpl(ViewModelComponentBuilder builder) {
            }

            /**
             * Each private pair below follows one pattern: construct through the matching _Factory
             * class, then pass the object to its inject method to fill its fields before returning
             * it.
             */
            private ClassifyApiConnect classifyApiConnect() {
                return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
            }

            /**
             * A new ClassifyModel is made here, and its inject method creates its own
             * ClassifyApiConnect as well.
             */
            private ClassifyModel classifyModel() {
                return injectClassifyModel(ClassifyModel_Factory.newClassifyModel());
            }

            private BookDetailApiConnect bookDetailApiConnect() {
                return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
            }

            /**
             * A new BookDetailModel is made on each call; only bookDetailViewModel() uses it.
             */
            private BookDetailModel bookDetailModel() {
                return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
            }

            private AdApiConnect adApiConnect() {
                return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            /**
             * Not shared between view models: adViewModel() gets a new AdModel on every call.
             */
            private AdModel adModel() {
                return injectAdModel(AdModel_Factory.newAdModel());
            }

            private RankingApiConnect rankingApiConnect() {
                return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
            }

            private RankingModel rankingModel() {
                return injectRankingModel(RankingModel_Factory.newRankingModel());
            }

            private OverRecommendApiConnect overRecommendApiConnect() {
                return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
            }

            private OverRecommendModel overRecommendModel() {
                return injectOverRecommendModel(OverRecommendModel_Factory.newOverRecommendModel());
            }

            private LatestUpdateApiConnect latestUpdateApiConnect() {
                return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
            }

            private LatestUpdateModel latestUpdateModel() {
                return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
            }

            @Override
            public ClassifyViewModel classifyViewModel() {
                // One call creates three objects (ClassifyApiConnect, ClassifyModel,
                // ClassifyViewModel) and makes seven provider or factory lookups: five base-model
                // providers plus apiConnectProvider for the api holder, and the
                // classifyApiConnect() factory call.
                return new ClassifyViewModel(classifyModel());
            }

            @Override
            public BookDetailViewModel bookDetailViewModel() {
                // The only view model here with field injection after construction: the factory
                // receives the injected BookDetailModel, and injectBookDetailViewModel then sets
                // its two manager fields.
                return injectBookDetailViewModel(BookDetailViewModelFactory.newBookDetailViewModel(bookDetailModel()));
            }

            @Override
            public AdViewModel adViewModel() {
                // AdViewModel receives a fully injected AdModel, including its Gson value and
                // AdApiConnect.
                return new AdViewModel(adModel());
            }

            @Override
            public RankingViewModel rankingViewModel() {
                return new RankingViewModel(rankingModel());
            }

            @Override
            public OverRecommendViewModel overRecommendViewModel() {
                return new OverRecommendViewModel(overRecommendModel());
            }

            @Override
            public LatestUpdateViewModel latestUpdateViewModel() {
                return new LatestUpdateViewModel(latestUpdateModel());
            }

            /**
             * Api holders get a single field, the ApiConnect from apiConnectProvider, through the
             * shared BaseApiHolderMembersInjector.
             */
            private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Every model is filled the same way: the five base-model fields first, in this fixed
             * order, then its own api-connect field; six injections in all for ClassifyModel.
             */
            private ClassifyModel injectClassifyModel(ClassifyModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // classifyApiConnect() makes a new holder here, so each ClassifyModel owns its own
                // ClassifyApiConnect.
                ClassifyModel_MembersInjector.injectClassifyApiConnect(instance, classifyApiConnect());

                return instance;
            }

            private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Same five base-model fields, then a newly built BookDetailApiConnect.
             */
            private BookDetailModel injectBookDetailModel(BookDetailModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                BookDetailModel_MembersInjector.injectBookDetailApiConnect(instance, bookDetailApiConnect());

                return instance;
            }

            /**
             * Sets the two manager fields after the constructor has run, so they are not yet set
             * while the constructor runs.
             */
            private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel instance) {
                BookDetailViewModelMembersInjector.injectBookProxyManager(instance, bookProxyManagerProvider.get());
                BookDetailViewModelMembersInjector.injectBookUnZipManager(instance, bookUnZipManagerProvider.get());

                return instance;
            }

            private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Seven injections, the most of any model here: the five base fields, a new
             * AdApiConnect, then the Gson value from gsonProvider.
             */
            private AdModel injectAdModel(AdModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                AdModel_MembersInjector.injectAdApiConnect(instance, adApiConnect());
                AdModel_MembersInjector.injectGson(instance, gsonProvider.get());

                return instance;
            }

            private RankingApiConnect injectRankingApiConnect(RankingApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Base fields first, then a new RankingApiConnect through injectMRankingApiConnect.
             */
            private RankingModel injectRankingModel(RankingModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                RankingModel_MembersInjector.injectMRankingApiConnect(instance, rankingApiConnect());

                return instance;
            }

            private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Base fields first, then a new OverRecommendApiConnect through
             * injectMRecommendApiConnect.
             */
            private OverRecommendModel injectOverRecommendModel(OverRecommendModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, overRecommendApiConnect());

                return instance;
            }

            private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Base fields first, then a new LatestUpdateApiConnect, set through
             * LatestUpdateModel_MembersInjector.injectMRankingApiConnect.
             */
            private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, latestUpdateApiConnect());

                return instance;
            }
        }

        /**
         * Holds nothing; each build() returns a new ViewModelComponentImpl, so no view-model state
         * carries across components.
         */
        private final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
            @Override
            public ViewModelComponent build() {
                return new ViewModelComponentImpl(this);
            }
        }
    }

    /**
     * Builds TagBookListActivity subcomponents; the viewModelModule it fills in is read directly
     * by TagBookListActivitySubcomponentImpl.initialize.
     */
    private final class TagBookListActivitySubcomponentBuilder extends TagBookListActivityModule.TagBookListActivitySubcomponent.Builder {
        private ViewModelModule viewModelModule;

        private TagBookListActivity tagBookListActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException if seedInstance was never called; otherwise returns a new
         * TagBookListActivitySubcomponentImpl.
         */
        public TagBookListActivityModule.TagBookListActivitySubcomponent buildSubcomponent() {
            if (viewModelModule == null) {
                this.viewModelModule = new ViewModelModule();
            }
            if (tagBookListActivity == null) {
                throw new IllegalStateException(TagBookListActivity.class.getCanonicalName() + " must be set");
            }
            return new TagBookListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TagBookListActivity instance) {
            // Rejects null with NullPointerException; a later call replaces the stored activity.
            this.tagBookListActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same layout as the tag-list subcomponent, except that the factory goes through
     * BookDetailViewModelInjector and uses BookDetailViewModelComponentBuilder.
     */
    private final class BookDetailActivitySubcomponentImpl implements BookDetailActivityModule.BookDetailActivitySubcomponent {
        /**
         * Copied from the builder's bookDetailViewModelModule, which buildSubcomponent fills in
         * before this object is created.
         */
        private ViewModelModule viewModelModule;

        private BookDetailActivitySubcomponentImpl(BookDetailActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // Called once per inject with a new BookDetailViewModelComponentBuilder, so each
            // injection gets its own factory.
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookDetailViewModelComponentBuilder());
        }

        private void initialize(BookDetailActivitySubcomponentBuilder builder) {
            // The source field is named bookDetailViewModelModule, not viewModelModule as in the
            // other builders.
            this.viewModelModule = builder.bookDetailViewModelModule;
        }

        @Override
        public void inject(BookDetailActivity bookDetailActivity) {
            injectBookDetailActivity(bookDetailActivity);
        }

        private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
            // The fragment injector comes first, then the view-model factory, on the activity
            // passed in.
            FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
            BookDetailViewModelInjector.injectViewModelFactory(instance, provideViewModelFactory());

            return instance;
        }

        /**
         * Builds the same object graphs as ViewModelComponentImpl inside
         * TagBookListActivitySubcomponentImpl, but as separate code, so an edit to one graph
         * leaves the other unchanged.
         */
        private final class BookDetailViewModelComponentImpl implements ViewModelComponent {
            /**
             * Takes the builder only as a constructor argument; nothing from it is stored.
             */
            private BookDetailViewModelComponentImpl(BookDetailViewModelComponentBuilder builder) {
            }

            /**
             * Each factory-and-inject pair here matches the tag-list component: a new instance on
             * every call, fields filled before it is returned.
             */
            private ClassifyApiConnect classifyApiConnect() {
                return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
            }

            private ClassifyModel classifyModel() {
                return injectClassifyModel(ClassifyModel_Factory.newClassifyModel());
            }

            private BookDetailApiConnect bookDetailApiConnect() {
                return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
            }

            private BookDetailModel bookDetailModel() {
                return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
            }

            private AdApiConnect adApiConnect() {
                return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            private AdModel adModel() {
                return injectAdModel(AdModel_Factory.newAdModel());
            }

            private RankingApiConnect rankingApiConnect() {
                return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
            }

            private RankingModel rankingModel() {
                return injectRankingModel(RankingModel_Factory.newRankingModel());
            }

            private OverRecommendApiConnect overRecommendApiConnect() {
                return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
            }

            private OverRecommendModel overRecommendModel() {
                return injectOverRecommendModel(OverRecommendModel_Factory.newOverRecommendModel());
            }

            private LatestUpdateApiConnect latestUpdateApiConnect() {
                return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
            }

            private LatestUpdateModel latestUpdateModel() {
                return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
            }

            @Override
            public ClassifyViewModel classifyViewModel() {
                // Creates a new ClassifyModel and ClassifyApiConnect on every call, as in the
                // tag-list component.
                return new ClassifyViewModel(classifyModel());
            }

            @Override
            public BookDetailViewModel bookDetailViewModel() {
                // The model is built and injected first, then handed to the factory; the view
                // model's manager fields are set afterwards.
                return injectBookDetailViewModel(BookDetailViewModelFactory.newBookDetailViewModel(bookDetailModel()));
            }

            @Override
            public AdViewModel adViewModel() {
                return new AdViewModel(adModel());
            }

            @Override
            public RankingViewModel rankingViewModel() {
                return new RankingViewModel(rankingModel());
            }

            @Override
            public OverRecommendViewModel overRecommendViewModel() {
                return new OverRecommendViewModel(overRecommendModel());
            }

            @Override
            public LatestUpdateViewModel latestUpdateViewModel() {
                return new LatestUpdateViewModel(latestUpdateModel());
            }

            private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Fixed order: database, ApiConnect, general cache, other cache, default ApiConnect,
             * then the model's own api-connect holder.
             */
            private ClassifyModel injectClassifyModel(ClassifyModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                ClassifyModel_MembersInjector.injectClassifyApiConnect(instance, classifyApiConnect());

                return instance;
            }

            private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            private BookDetailModel injectBookDetailModel(BookDetailModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                BookDetailModel_MembersInjector.injectBookDetailApiConnect(instance, bookDetailApiConnect());

                return instance;
            }

            /**
             * Both managers come from providers on the outer component, read at the moment the
             * view model is injected.
             */
            private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel instance) {
                BookDetailViewModelMembersInjector.injectBookProxyManager(instance, bookProxyManagerProvider.get());
                BookDetailViewModelMembersInjector.injectBookUnZipManager(instance, bookUnZipManagerProvider.get());

                return instance;
            }

            private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Seven injections per AdModel, and apiConnectProvider.get() is called twice: once
             * here and once inside injectAdApiConnect.
             */
            private AdModel injectAdModel(AdModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                AdModel_MembersInjector.injectAdApiConnect(instance, adApiConnect());
                AdModel_MembersInjector.injectGson(instance, gsonProvider.get());

                return instance;
            }

            private RankingApiConnect injectRankingApiConnect(RankingApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Each RankingModel gets its own new RankingApiConnect through rankingApiConnect().
             */
            private RankingModel injectRankingModel(RankingModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                RankingModel_MembersInjector.injectMRankingApiConnect(instance, rankingApiConnect());

                return instance;
            }

            private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Each OverRecommendModel gets its own new OverRecommendApiConnect.
             */
            private OverRecommendModel injectOverRecommendModel(OverRecommendModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, overRecommendApiConnect());

                return instance;
            }

            private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());

                return instance;
            }

            /**
             * Each LatestUpdateModel receives a new LatestUpdateApiConnect through
             * injectMRankingApiConnect, the same call the tag-list component uses.
             */
            private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, latestUpdateApiConnect());

                return instance;
            }
        }
    }
}
