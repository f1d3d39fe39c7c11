/*
 * Wires the application's object graph by hand. App-wide Provider fields hold shared services, and
 * nested builder and subcomponent classes write those services into activities, fragments, models
 * and view models. Each builder must receive its target through seedInstance before build(), and
 * it creates a default module when none was set. The resulting subcomponent's inject method fills
 * the target's fields through static members-injector helpers. Screens that use view models also
 * get a ViewModelProvider.Factory built from their module and a nested ViewModelComponent builder.
 * That component assembles each view model from a model wired to the shared database, network,
 * cache and Gson providers.
 */
package com.dalsavel.reader.app;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.AdModel_Factory;
import com.dalsavel.reader.ad.model.AdModel_MembersInjector;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdApiConnect_Factory;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.injection.BaseActivityMembersInjector;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.model.BookDetailModel;
import com.dalsavel.reader.bookstore.model.BookDetailModel_Factory;
import com.dalsavel.reader.bookstore.model.BookDetailModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.ClassifyModel;
import com.dalsavel.reader.bookstore.model.ClassifyModel_Factory;
import com.dalsavel.reader.bookstore.model.ClassifyModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel_Factory;
import com.dalsavel.reader.bookstore.model.OverRecommendModel;
import com.dalsavel.reader.bookstore.model.OverRecommendModel_Factory;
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
import com.dalsavel.reader.bookstore.ui.BaseClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.bookstore.ui.ViewModelInjector;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelFactory;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelMembersInjector;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.user.model.FriendModel;
import com.dalsavel.reader.user.model.FriendModel_Factory;
import com.dalsavel.reader.user.model.FriendModel_MembersInjector;
import com.dalsavel.reader.user.model.LoginModel;
import com.dalsavel.reader.user.model.LoginModel_Factory;
import com.dalsavel.reader.user.model.LoginModel_MembersInjector;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.LoginActivity;
import com.dalsavel.reader.user.ui.LoginActivityMembersInjector;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;
import com.dalsavel.reader.user.viewmodel.FriendViewModel;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.geometerplus.android.fbreader.FBReader;

/**
 * Root component implementation; every nested class is an inner class, so all of them share this
 * instance's provider fields instead of receiving copies, and an instance must exist before any of
 * its subcomponents can be built.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<String> stringProvider;
    /**
     * Read by nearly every injection path below: BaseInfoActivity, LoginActivity, every model's
     * base fields and every API-holder object's ApiConnect all come from this one provider.
     */
    private Provider<ApiConnect> apiConnectProvider;
    /**
     * Supplies the value injected as each model's default API connection (MDefaultApiConnect),
     * separate from the ApiConnect provider above.
     */
    private Provider<ApiHolder> defaultApiConnectProvider;
    /**
     * Gson is injected only into LoginModel and AdModel in the code shown here.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Database handle written into every model as its MDatabaseRoom field.
     */
    private Provider<DatabaseRoom> databaseRoomProvider;
    /**
     * Two providers of the same ICacheManager type are kept apart by field: generalCacheProvider
     * feeds LoginActivity's cache manager and each model's MGeneralCache.
     */
    private Provider<ICacheManager> generalCacheProvider;
    /**
     * Feeds each model's MOtherCache only; swapping it with generalCacheProvider would compile yet
     * hand models the wrong cache.
     */
    private Provider<ICacheManager> otherCacheProvider;
    /**
     * Read only when a BookDetailViewModel is assembled, to set its book proxy manager.
     */
    private Provider<BookProxyManager> bookProxyManagerProvider;
    /**
     * Holders for per-screen subcomponent builders; each yields a Builder that must be seeded with
     * its target before build().
     */
    private Provider<BindHomeActivity.HomeActivitySubcomponent.Builder> bookSubcomponentBuilderProvider;
    private Provider<BindLoadingActivity.LoadingActivitySubcomponent.Builder> appManagerBuilderProvider;
    private Provider<BindBookDetailActivity.BookDetailActivitySubcomponent.Builder> bookDetailSubcomponentBuilderProvider;
    private Provider<BindAccount.AccountSubcomponent.Builder> accountBuilder;
    private Provider<BindClassifyBookListActivity.ClassifyBookListActivitySubcomponent.Builder> classifyBookListActivitySubcomponentBuilderProvider;
    private Provider<BindAccountManagerActivity.AccountManagerActivitySubcomponent.Builder> accountManagerBuilderProvider;
    private Application application;

    /**
     * Builder for the paged reading-record fragment's subcomponent; it follows the same
     * seed-then-build contract as the other builders in this class.
     */
    private final class PagedReadingRecordFragmentSubcomponentBuilder
            extends BindPagedReadingRecordFragment.PagedReadingRecordFragmentSubcomponent.Builder {
        private ReadingRecordModule readingRecordModule;
        private PagedReadingRecordFragment seedInstance;

        @Override
        public BindPagedReadingRecordFragment.PagedReadingRecordFragmentSubcomponent build() {
            // A module left unset is replaced by a default instance, so callers only need to
            // supply the fragment.
            if (readingRecordModule == null) {
                readingRecordModule = new ReadingRecordModule();
            }
            // The module default is applied before this check, so a failed build still leaves the
            // builder holding a module.
            if (seedInstance == null) {
                throw new IllegalStateException(PagedReadingRecordFragment.class.getCanonicalName() + " must be set");
            }
            // The builder itself is handed over, so the subcomponent can read whatever state the
            // builder collected.
            return new PagedReadingRecordFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PagedReadingRecordFragment fragment) {
            // checkNotNull throws NullPointerException on null, so a null fragment fails here at
            // seeding rather than later inside build().
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for the bookstore fragment; its builder argument is ignored because the
     * fragment needs nothing beyond the shared fragment injector.
     */
    private final class BookstoreFragmentSubcomponentImpl implements BindBookstoreFragment.BookstoreFragmentSubcomponent {
        private BookstoreFragmentSubcomponentImpl(BookstoreFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(BookstoreFragment fragment) {
            injectBookstoreFragment(fragment);
        }

        private BookstoreFragment injectBookstoreFragment(BookstoreFragment fragment) {
            // Gives the fragment the root component's fragment injector so that child fragments it
            // hosts can be injected in turn.
            BaseFragmentMembersInjector.injectFragmentInjector(fragment, AppComponentImpl.this.getFragmentInjector());
            return fragment;
        }
    }

    /**
     * Same contract as the reading-record builder: default module if absent, seed required, null
     * rejected at seedInstance.
     */
    private final class LocalImportFragmentSubcomponentBuilder
            extends BindLocalImportFragment.LocalImportFragmentSubcomponent.Builder {
        private LocalImportModule localImportModule;
        private LocalImportFragment seedInstance;

        @Override
        public BindLocalImportFragment.LocalImportFragmentSubcomponent build() {
            if (localImportModule == null) {
                localImportModule = new LocalImportModule();
            }
            // build() throws IllegalStateException naming the class when seedInstance was never
            // called.
            if (seedInstance == null) {
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            return new LocalImportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Unlike most builders here it has no module, so the seeded reader is the only requirement for
     * build().
     */
    private final class FBReaderSubcomponentBuilder extends BindFBReader.FBReaderSubcomponent.Builder {
        private FBReader seedInstance;

        @Override
        public BindFBReader.FBReaderSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FBReader.class.getCanonicalName() + " must be set");
            }
            return new FBReaderSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FBReader reader) {
            seedInstance = Preconditions.checkNotNull(reader);
        }
    }

    /**
     * Subcomponent for BaseInfoActivity; it keeps no state of its own and reads everything from
     * the outer component on each inject call.
     */
    private final class BaseInfoActivitySubcomponentImpl implements BindBaseInfoActivity.BaseInfoActivitySubcomponent {
        private BaseInfoActivitySubcomponentImpl(BaseInfoActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(BaseInfoActivity activity) {
            injectBaseInfoActivity(activity);
        }

        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity activity) {
            // The fragment injector is written first so that fragments created by the activity can
            // be injected.
            BaseActivityMembersInjector.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            // The activity receives both the general ApiConnect and a user API connection obtained
            // from the outer component.
            BaseInfoActivity_MembersInjector.injectApiConnect(activity, AppComponentImpl.this.apiConnectProvider.get());
            BaseInfoActivity_MembersInjector.injectUserApiConnect(activity, AppComponentImpl.this.getUserApiConnect());
            return activity;
        }
    }

    /**
     * Only a seeded FriendActivity is needed; there is no module to default.
     */
    private final class FriendActivitySubcomponentBuilder extends BindFriendActivity.FriendActivitySubcomponent.Builder {
        private FriendActivity seedInstance;

        @Override
        public BindFriendActivity.FriendActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder's module is the user-package ViewModelModule, written fully qualified because a
     * bookstore ViewModelModule with the same simple name is imported.
     */
    private final class AccountManagerActivitySubcomponentBuilder
            extends BindAccountManagerActivity.AccountManagerActivitySubcomponent.Builder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private AccountManagerActivity seedInstance;

        @Override
        public BindAccountManagerActivity.AccountManagerActivitySubcomponent build() {
            // Leaving the module unset is allowed; build() supplies a default before checking the
            // seed.
            if (viewModelModule == null) {
                viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new AccountManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountManagerActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent that injects LoginActivity, including a ViewModelProvider.Factory backed by a
     * nested ViewModelComponent.
     */
    private final class LoginActivitySubcomponentImpl implements BindLoginActivity.LoginActivitySubcomponent {
        /**
         * Copied from the builder in initialize; LoginActivitySubcomponentBuilder.build() always
         * fills it first, so it is non-null here.
         */
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each call combines the module with a newly constructed ViewModelComponentBuilder, so
         * view models come from a component scoped to this subcomponent instance.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
            return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule,
                    new LoginActivitySubcomponentImpl.ViewModelComponentBuilder());
        }

        private void initialize(LoginActivitySubcomponentBuilder builder) {
            viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * Fields are written in a fixed order: fragment injector, both API connections, the
         * general cache, then the view-model factory. Each value is fetched from its provider at
         * the moment of injection.
         */
        private LoginActivity injectLoginActivity(LoginActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            LoginActivityMembersInjector.injectApiConnect(activity, AppComponentImpl.this.apiConnectProvider.get());
            LoginActivityMembersInjector.injectUserApiConnect(activity, AppComponentImpl.this.getUserApiConnect());
            LoginActivityMembersInjector.injectCacheManager(activity, AppComponentImpl.this.generalCacheProvider.get());
            // The factory is built per inject call, so injecting two LoginActivity instances gives
            // each its own factory object.
            LoginActivityMembersInjector.injectViewModelFactory(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Assembles the login, friend and ad view models; the builder argument carries no state
         * and is ignored.
         */
        private final class ViewModelComponentImpl implements com.dalsavel.reader.user.model.inject.ViewModelComponent {
            private ViewModelComponentImpl(LoginActivitySubcomponentImpl.ViewModelComponentBuilder builder) {}

            /**
             * Each call goes through LoginModel_Factory again and then runs the full injection, so
             * this class keeps no cached model between view-model requests.
             */
            private LoginModel getLoginModel() {
                return injectLoginModel(LoginModel_Factory.newLoginModel());
            }

            private FriendModel getFriendModel() {
                return injectFriendModel(FriendModel_Factory.newFriendModel());
            }

            /**
             * Chained lookup: getAdModel calls injectAdModel, which calls this method, which in
             * turn runs injectAdApiConnect before the connection is returned.
             */
            private AdApiConnect getAdApiConnect() {
                return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            private AdModel getAdModel() {
                return injectAdModel(AdModel_Factory.newAdModel());
            }

            /**
             * The model passed in is already fully injected when the view model is constructed, so
             * its constructor may use the model's fields.
             */
            @Override
            public LoginViewModel loginViewModel() {
                return new LoginViewModel(getLoginModel());
            }

            @Override
            public FriendViewModel friendViewModel() {
                return new FriendViewModel(getFriendModel());
            }

            @Override
            public AdViewModel adViewModel() {
                return new AdViewModel(getAdModel());
            }

            /**
             * The five base-model fields common to every model are written first, followed by the
             * fields specific to LoginModel: the user API connection and Gson.
             */
            private LoginModel injectLoginModel(LoginModel model) {
                BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
                LoginModel_MembersInjector.injectUserApiConnect(model, AppComponentImpl.this.getUserApiConnect());
                LoginModel_MembersInjector.injectGson(model, AppComponentImpl.this.gsonProvider.get());
                return model;
            }

            /**
             * Same base-field sequence as injectLoginModel; the only extra field is the user API
             * connection, stored under the MUserApiConnect name.
             */
            private FriendModel injectFriendModel(FriendModel model) {
                BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
                FriendModel_MembersInjector.injectMUserApiConnect(model, AppComponentImpl.this.getUserApiConnect());
                return model;
            }

            /**
             * An API holder needs only the shared ApiConnect; it gets nothing from the database or
             * cache providers.
             */
            private AdApiConnect injectAdApiConnect(AdApiConnect connect) {
                BaseApiHolderMembersInjector.injectApiConnect(connect, AppComponentImpl.this.apiConnectProvider.get());
                return connect;
            }

            /**
             * AdModel's own API connection comes from getAdApiConnect, not from a provider field,
             * so each AdModel built here triggers its own connection assembly.
             */
            private AdModel injectAdModel(AdModel model) {
                BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
                AdModel_MembersInjector.injectAdApiConnect(model, getAdApiConnect());
                AdModel_MembersInjector.injectGson(model, AppComponentImpl.this.gsonProvider.get());
                return model;
            }
        }

        /**
         * Stateless builder; build() passes itself to the component only to satisfy that
         * component's constructor signature.
         */
        private final class ViewModelComponentBuilder implements com.dalsavel.reader.user.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.user.model.inject.ViewModelComponent build() {
                return new LoginActivitySubcomponentImpl.ViewModelComponentImpl(this);
            }
        }
    }

    /**
     * Builder for LoginActivity's subcomponent; its module field is read directly by
     * LoginActivitySubcomponentImpl.initialize.
     */
    private final class LoginActivitySubcomponentBuilder extends BindLoginActivity.LoginActivitySubcomponent.Builder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private LoginActivity seedInstance;

        @Override
        public BindLoginActivity.LoginActivitySubcomponent build() {
            // The default here guarantees the module that initialize copies is never null.
            if (viewModelModule == null) {
                viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for BaseClassifyBookListActivity; it wires the bookstore view models (classify,
     * book detail, ad, ranking, recommendation, latest update) through the bookstore
     * ViewModelModule.
     */
    private final class BaseClassifyBookListActivitySubcomponentImpl
            implements BindBaseClassifyBookListActivity.BaseClassifyBookListActivitySubcomponent {

        /**
         * Stateless builder, paired with the bookstore ViewModelComponent rather than the
         * user-package one used for login.
         */
        private final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
            @Override
            public ViewModelComponent build() {
                return new BaseClassifyBookListActivitySubcomponentImpl.ViewModelComponentImpl(this);
            }
        }
        private ViewModelModule viewModelModule;

        private BaseClassifyBookListActivitySubcomponentImpl(BaseClassifyBookListActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Same pattern as the login screen: the stored module plus a new nested builder, built
         * once per call.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule,
                    new BaseClassifyBookListActivitySubcomponentImpl.ViewModelComponentBuilder());
        }

        private void initialize(BaseClassifyBookListActivitySubcomponentBuilder builder) {
            viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(BaseClassifyBookListActivity activity) {
            injectBaseClassifyBookListActivity(activity);
        }

        /**
         * Only the fragment injector and the view-model factory are set; the activity receives no
         * API connection or cache directly, and obtains data through its view models.
         */
        private BaseClassifyBookListActivity injectBaseClassifyBookListActivity(BaseClassifyBookListActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, AppComponentImpl.this.getFragmentInjector());
            ViewModelInjector.injectViewModelFactory(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Each public accessor builds a view model from a model that has been wired on demand;
         * nothing is memoised, so repeated calls repeat the whole assembly.
         */
        private final class ViewModelComponentImpl implements ViewModelComponent {
            private ViewModelComponentImpl(BaseClassifyBookListActivitySubcomponentImpl.ViewModelComponentBuilder builder) {}

            /**
             * API-holder getters obtain the object from its factory and then inject the shared
             * ApiConnect into it before returning.
             */
            private ClassifyApiConnect getClassifyApiConnect() {
                return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
            }

            private ClassifyModel getClassifyModel() {
                return injectClassifyModel(ClassifyModel_Factory.newClassifyModel());
            }

            private BookDetailApiConnect getBookDetailApiConnect() {
                return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
            }

            private BookDetailModel getBookDetailModel() {
                return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
            }

            private AdApiConnect getAdApiConnect() {
                return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            private AdModel getAdModel() {
                return injectAdModel(AdModel_Factory.newAdModel());
            }

            private RankingApiConnect getRankingApiConnect() {
                return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
            }

            private RankingModel getRankingModel() {
                return injectRankingModel(RankingModel_Factory.newRankingModel());
            }

            private OverRecommendApiConnect getOverRecommendApiConnect() {
                return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
            }

            private OverRecommendModel getOverRecommendModel() {
                return injectOverRecommendModel(OverRecommendModel_Factory.newOverRecommendModel());
            }

            private LatestUpdateApiConnect getLatestUpdateApiConnect() {
                return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
            }

            private LatestUpdateModel getLatestUpdateModel() {
                return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
            }

            /**
             * ClassifyViewModel receives a ClassifyModel whose base fields and classify connection
             * are already set.
             */
            @Override
            public ClassifyViewModel classifyViewModel() {
                return new ClassifyViewModel(getClassifyModel());
            }

            @Override
            public BookDetailViewModel bookDetailViewModel() {
                // Unlike the other view models, this one is created through
                // BookDetailViewModelFactory and then receives members injection as well. Its
                // model goes in through the constructor, while the proxy and unzip managers are
                // written afterwards.
                return injectBookDetailViewModel(BookDetailViewModelFactory.newBookDetailViewModel(getBookDetailModel()));
            }

            /**
             * Mirrors the login component's adViewModel, but draws on this component's own AdModel
             * and AdApiConnect helpers.
             */
            @Override
            public AdViewModel adViewModel() {
                return new AdViewModel(getAdModel());
            }

            /**
             * Ranking, recommendation and latest-update view models follow the same rule: the
             * model is injected first, then passed to the constructor.
             */
            @Override
            public RankingViewModel rankingViewModel() {
                return new RankingViewModel(getRankingModel());
            }

            @Override
            public OverRecommendViewModel overRecommendViewModel() {
                return new OverRecommendViewModel(getOverRecommendModel());
            }

            @Override
            public LatestUpdateViewModel latestUpdateViewModel() {
                return new LatestUpdateViewModel(getLatestUpdateModel());
            }

            /**
             * Same API-holder wiring as the ad connection: only ApiConnect is written.
             */
            private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect connect) {
                BaseApiHolderMembersInjector.injectApiConnect(connect, AppComponentImpl.this.apiConnectProvider.get());
                return connect;
            }

            /**
             * The five shared base fields come first, then the classify connection. That
             * connection is assembled afresh by getClassifyApiConnect for each model.
             */
            private ClassifyModel injectClassifyModel(ClassifyModel model) {
                BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
                // Calling the getter here means model assembly always pulls in a full connection
                // assembly as well.
                ClassifyModel_MembersInjector.injectClassifyApiConnect(model, getClassifyApiConnect());
                return model;
            }

            private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect connect) {
                BaseApiHolderMembersInjector.injectApiConnect(connect, AppComponentImpl.this.apiConnectProvider.get());
                return connect;
            }

            /**
             * Same base-field order as every other model, followed by its book-detail connection.
             */
            private BookDetailModel injectBookDetailModel(BookDetailModel model) {
                BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
                BookDetailModel_MembersInjector.injectBookDetailApiConnect(model, getBookDetailApiConnect());
                return model;
            }

            /**
             * Field injection runs after construction, so the BookDetailViewModel constructor must
             * not rely on these two managers being set.
             */
            private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel model) {
                BookDetailViewModelMembersInjector.injectBookProxyManager(model, AppComponentImpl.this.bookProxyManagerProvider.get());
                BookDetailViewModelMembersInjector.injectBookUnZipManager(model, AppComponentImpl.this.bookUnZipManagerProvider.get());
                return model;
            }

            private AdApiConnect injectAdApiConnect(AdApiConnect connect) {
                BaseApiHolderMembersInjector.injectApiConnect(connect, AppComponentImpl.this.apiConnectProvider.get());
                return connect;
            }

            /**
             * Identical in steps to the login component's injectAdModel; the two copies read the
             * same outer providers.
             */
            private AdModel injectAdModel(AdModel model) {
                BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
                // The connection is built through this component's getAdApiConnect, which already
                // carries the shared ApiConnect.
                AdModel_MembersInjector.injectAdApiConnect(model, getAdApiConnect());
                AdModel_MembersInjector.injectGson(model, AppComponentImpl.this.gsonProvider.get());
                return model;
            }

            private RankingApiConnect injectRankingApiConnect(RankingApiConnect connect) {
                BaseApiHolderMembersInjector.injectApiConnect(connect, AppComponentImpl.this.apiConnectProvider.get());
                return connect;
            }

            /**
             * Base fields first, then the ranking connection, stored under the MRankingApiConnect
             * name.
             */
            private RankingModel injectRankingModel(RankingModel model) {
                BaseModel_MembersInjector.injectMDatabaseRoom(model, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(model, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(model, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(model, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(model, AppComponentImpl.this.defaultApiConnectProvider.get());
                RankingModel_MembersInjector.injectMRankingApiConnect(model, getRankingApiConnect());
                return model;
            }

            /**
             * The over-recommend connection gets only the shared ApiConnect, like every other API
             * holder in this component.
             */
            private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect connect) {
                BaseApiHolderMembersInjector.injectApiConnect(connect, AppComponentImpl.this.apiConnectProvider.get());
                return connect;
            }
        }
    }
}
