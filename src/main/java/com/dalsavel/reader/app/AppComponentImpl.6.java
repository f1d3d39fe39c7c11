/*
 * Implements the app's Dagger component, which creates per-screen subcomponents that fill
 * activities, fragments, models and view models from shared app-level providers. Each builder is
 * seeded with its screen via seedInstance, supplies a default module when none was set, and only
 * then builds the matching subcomponent implementation. That implementation's inject writes
 * dependencies into the screen through the members-injector helpers, reading the outer component's
 * providers. For the ranking-right fragment, a view-model factory is backed by a nested component
 * that assembles models with their base dependencies plus a feature API connect. seedInstance must
 * always come before build.
 */
package com.dalsavel.reader.app;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.km.network.retrofit.RetrofitProvider;
import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.AdModel_Factory;
import com.dalsavel.reader.ad.model.AdModel_MembersInjector;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdApiConnect_Factory;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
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
import com.dalsavel.reader.bookstore.ui.RankingFragment;
import com.dalsavel.reader.bookstore.ui.RankingRightFragment;
import com.dalsavel.reader.bookstore.ui.RankingRightFragmentMembersInjector;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelFactory;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelMembersInjector;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component; the nested subcomponent classes are inner classes, so they reach its provider
 * fields through AppComponentImpl.this and can exist only inside a component instance.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Gson source, read only when injecting an AdModel, which is the one model here that gets a
     * Gson.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Two separate ICacheManager providers; every BaseModel gets both, one as its general cache
     * and one as its other cache, so swapping them changes which cache each model field uses.
     */
    private Provider<ICacheManager> generalCacheProvider;
    private Provider<ICacheManager> otherCacheProvider;

    /**
     * Application-wide network and storage providers, read at each injection through get();
     * whether each call yields a shared or fresh instance is decided by how these providers are
     * created, not here.
     */
    private Provider<RetrofitProvider> networkServiceProvider;
    private Provider<ApiConnect> apiConnectProvider;
    private Provider<DatabaseRoom> databaseRoomProvider;
    /**
     * Unlike apiConnectProvider, this yields an ApiHolder and feeds the models'
     * default-API-connect field.
     */
    private Provider<ApiHolder> defaultApiConnectProvider;

    /**
     * Injects BaseInfoActivity; it keeps no state of its own and reads everything from the outer
     * component at inject time.
     */
    private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {

        private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BaseInfoActivity baseInfoActivity) {
            // The helper's return value is discarded; only its side effects on the activity
            // matter.
            injectBaseInfoActivity(baseInfoActivity);
        }

        /**
         * Sets the activity's fragment injector first, then its network client from
         * apiConnectProvider, then its user API connect, and returns the same instance it was
         * given.
         */
        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
            BaseInfoActivity_MembersInjector.injectNetworkClient(instance, AppComponentImpl.this.apiConnectProvider.get());
            BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
            return instance;
        }
    }

    /**
     * Builder for the friend screen; it holds only the activity and, unlike the other builders,
     * has no module field to default.
     */
    private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
        /**
         * Stays null until seedInstance runs; build checks it.
         */
        private FriendActivity friendActivity;

        /**
         * Returns the raw AndroidInjector type, so callers that need the typed subcomponent should
         * call buildSubcomponent directly.
         */
        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public FriendActivityModule.FriendActivitySubcomponent buildSubcomponent() {
            // Enforces the seed-before-build order: building without seedInstance fails here with
            // the class's canonical name followed by " must be set".
            if (friendActivity == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendActivity instance) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null seed is
            // rejected at once rather than when build runs.
            this.friendActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the local-import fragment, carrying the fragment and an optional
     * LocalImportModule.
     */
    private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
        private LocalImportModule localImportModule;
        private LocalImportFragment localImportFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public LocalImportFragmentModule.LocalImportFragmentSubcomponent buildSubcomponent() {
            // The module is optional: when none was supplied a fresh LocalImportModule is created,
            // and this happens before the fragment check, so a builder that fails on a missing
            // fragment will still have created the module.
            if (localImportModule == null) {
                localImportModule = new LocalImportModule();
            }
            if (localImportFragment == null) {
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            return new LocalImportSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment instance) {
            // Same null rule as the other seeds: a null fragment raises NullPointerException
            // immediately.
            this.localImportFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the account-manager activity; it uses the user package's ViewModelModule, a
     * different type from the bookstore one imported at the top of the file.
     */
    private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private AccountManagerActivity accountManagerActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AccountManagerActivityModule.AccountManagerActivitySubcomponent buildSubcomponent() {
            // Defaults the module, then requires the seeded activity, so a missing activity still
            // throws IllegalStateException after the module exists.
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
            this.accountManagerActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the bind-phone activity, with the same module-then-seed checks and the same user
     * ViewModelModule type as the account-manager builder.
     */
    private final class BindPhoneSubcomponentBuilder extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private BindPhoneActivity bindPhoneActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Example: new BindPhoneSubcomponentBuilder().build() with no seed creates a user
         * ViewModelModule, then throws IllegalStateException naming BindPhoneActivity.
         */
        public BindPhoneActivityModule.BindPhoneActivitySubcomponent buildSubcomponent() {
            if (viewModelModule == null) {
                this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            if (bindPhoneActivity == null) {
                throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BindPhoneActivity instance) {
            this.bindPhoneActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the app-manager activity; its module type comes from the task-center package, so
     * it is written fully qualified.
     */
    private final class AppManagerSubcomponentBuilder extends AppManagerActivityModule.AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder {
        private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule appManagerViewModelModule;
        private AppManagerActivity appManagerActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Same two steps as the other builders: supply a default task-center ViewModelModule if
         * none was set, then reject a missing activity.
         */
        public AppManagerActivityModule.AppManagerActivitySubcomponent buildSubcomponent() {
            if (appManagerViewModelModule == null) {
                this.appManagerViewModelModule = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
            }
            if (appManagerActivity == null) {
                throw new IllegalStateException(AppManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new AppManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AppManagerActivity instance) {
            this.appManagerActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for RankingFragment, carrying the bookstore ViewModelModule that the bare
     * ViewModelModule import refers to.
     */
    private final class RankingFragmentSubcomponentBuilderImpl extends RankingFragmentModule.RankingFragmentSubcomponent.RankingFragmentSubcomponentBuilder {
        private com.dalsavel.reader.bookstore.model.inject.ViewModelModule rankingViewModelModule;
        private com.dalsavel.reader.bookstore.ui.RankingFragment rankingFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public RankingFragmentModule.RankingFragmentSubcomponent buildSubcomponent() {
            // The bare ViewModelModule here is the bookstore one from the imports, which matches
            // this field's fully qualified type.
            if (rankingViewModelModule == null) {
                rankingViewModelModule = new ViewModelModule();
            }
            if (rankingFragment == null) {
                throw new IllegalStateException(com.dalsavel.reader.bookstore.ui.RankingFragment.class.getCanonicalName() + " must be set");
            }
            return new RankingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.dalsavel.reader.bookstore.ui.RankingFragment instance) {
            this.rankingFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for RankingFragment; its constructor reads nothing from the builder.
     */
    private final class RankingFragmentSubcomponentImpl implements RankingFragmentModule.RankingFragmentSubcomponent {
        private RankingFragmentSubcomponentImpl(RankingFragmentSubcomponentBuilderImpl builder) {
        }

        @Override
        public void inject(RankingFragment instance) {
        }

        /**
         * Builder for this subcomponent's view-model component; each build returns a new
         * LatestUpdateViewModelComponent.
         */
        private final class RankingFragmentViewModelComponentBuilder implements ViewModelComponent.Builder {
            @Override
            public ViewModelComponent build() {
                return new LatestUpdateViewModelComponent(this);
            }
        }

        /**
         * View-model component whose only shown building path is the latest-update view model.
         */
        private final class LatestUpdateViewModelComponent implements ViewModelComponent {
            private LatestUpdateViewModelComponent(RankingFragmentViewModelComponentBuilder builder) {
            }

            @Override
            public ClassifyViewModel classifyViewModel() {
                return null;
            }

            @Override
            public BookDetailViewModel bookDetailViewModel() {
                return null;
            }

            @Override
            public AdViewModel adViewModel() {
                return null;
            }

            @Override
            public RankingViewModel rankingViewModel() {
                return null;
            }

            @Override
            public OverRecommendViewModel overRecommendViewModel() {
                return null;
            }

            @Override
            public LatestUpdateViewModel latestUpdateViewModel() {
                // Builds a fresh LatestUpdateModel through its factory, injects it, and wraps it
                // in a new view model, so each call yields a separate view model and model.
                return new LatestUpdateViewModel(injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel()));
            }

            /**
             * Injects the five BaseModel fields from the outer providers and then the
             * model-specific connect; latestUpdateApiConnect() is called on each injection, so
             * each model gets whatever that method returns at that moment.
             */
            private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, latestUpdateApiConnect());
                return instance;
            }
        }
    }

    /**
     * Builder for RankingRightFragment; it is the one builder whose module is later copied into
     * its subcomponent.
     */
    private final class RankingRightFragmentSubcomponentBuilderImpl extends RankingRightFragmentModule.RankingRightFragmentSubcomponent.RankingRightFragmentSubcomponentBuilder {
        private com.dalsavel.reader.bookstore.model.inject.ViewModelModule rankingRightViewModelModule;
        private RankingRightFragment rankingRightFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public RankingRightFragmentModule.RankingRightFragmentSubcomponent buildSubcomponent() {
            if (rankingRightViewModelModule == null) {
                // Defaults to a new bookstore ViewModelModule, which provideViewModelFactory later
                // passes to the factory method.
                rankingRightViewModelModule = new ViewModelModule();
            }
            if (rankingRightFragment == null) {
                throw new IllegalStateException(RankingRightFragment.class.getCanonicalName() + " must be set");
            }
            return new RankingRightFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RankingRightFragment instance) {
            this.rankingRightFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for RankingRightFragment: it injects the fragment and supplies it a view-model
     * factory backed by the nested RankingRightViewModelComponentImpl.
     */
    private final class RankingRightFragmentSubcomponentImpl implements RankingRightFragmentModule.RankingRightFragmentSubcomponent {
        /**
         * Copied from the builder at construction and not changed afterwards; every
         * provideViewModelFactory call passes this same module.
         */
        private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

        private RankingRightFragmentSubcomponentImpl(RankingRightFragmentSubcomponentBuilderImpl builder) {
            // Must run in the constructor, because provideViewModelFactory relies on
            // viewModelModule being set.
            initModule(builder);
        }

        private void initModule(RankingRightFragmentSubcomponentBuilderImpl builder) {
            this.viewModelModule = builder.rankingRightViewModelModule;
        }

        /**
         * Shared by the fragment injection and by RankingModel injection in the nested component,
         * so both receive a RankingApiConnect prepared the same way.
         */
        private RankingApiConnect createRankingApiConnect() {
            return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
        }

        /**
         * Each call hands the module a new RankingRightViewModelComponentBuilder; what the
         * returned factory does with it is decided in
         * ViewModelModule_ProvideViewModelFactoryFactory.
         */
        private ViewModelProvider.Factory provideViewModelFactory() {
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new RankingRightViewModelComponentBuilder());
        }

        @Override
        public void inject(RankingRightFragment rankingRightFragment) {
            injectRankingRightFragment(rankingRightFragment);
        }

        /**
         * A RankingApiConnect needs only its base ApiConnect, set through
         * BaseApiHolderMembersInjector from the outer apiConnectProvider.
         */
        private RankingApiConnect injectRankingApiConnect(RankingApiConnect instance) {
            BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
            return instance;
        }

        /**
         * Fills the fragment in a fixed order, fragment injector, ranking API connect, network
         * client, view-model factory, and returns the same instance.
         */
        private RankingRightFragment injectRankingRightFragment(RankingRightFragment instance) {
            BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
            // A RankingApiConnect is built for each injection, while the network client on the
            // next line comes straight from the outer apiConnectProvider.
            RankingRightFragmentMembersInjector.injectApiConnect(instance, createRankingApiConnect());
            RankingRightFragmentMembersInjector.injectNetworkClient(instance, AppComponentImpl.this.apiConnectProvider.get());
            // The factory is created once per inject call, so reinjecting the fragment gives it a
            // new factory backed by a new component builder.
            RankingRightFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
            return instance;
        }

        /**
         * Builds RankingRightViewModelComponentImpl; it carries no configuration, so every
         * component it builds is set up identically.
         */
        private final class RankingRightViewModelComponentBuilder implements ViewModelComponent.Builder {
            @Override
            public ViewModelComponent build() {
                return new RankingRightViewModelComponentImpl(this);
            }
        }

        /**
         * Creates every bookstore view model on demand; each accessor runs a full chain of factory
         * creation, member injection and view-model construction, and caches nothing between
         * calls.
         */
        private final class RankingRightViewModelComponentImpl implements ViewModelComponent {
            private RankingRightViewModelComponentImpl(RankingRightViewModelComponentBuilder builder) {
            }

            /**
             * Each create method pairs a _Factory construction with the matching inject method, so
             * a caller always receives an injected object.
             */
            private ClassifyApiConnect createClassifyApiConnect() {
                return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
            }

            /**
             * A ClassifyModel is complete only after the base fields and its ClassifyApiConnect
             * are set, which injectClassifyModel does.
             */
            private ClassifyModel createClassifyModel() {
                return injectClassifyModel(ClassifyModel_Factory.newClassifyModel());
            }

            private BookDetailApiConnect createBookDetailApiConnect() {
                return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
            }

            private BookDetailModel createBookDetailModel() {
                return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
            }

            private AdApiConnect createAdApiConnect() {
                return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            /**
             * An AdModel additionally needs Gson, added in injectAdModel after the shared fields.
             */
            private AdModel createAdModel() {
                return injectAdModel(AdModel_Factory.newAdModel());
            }

            /**
             * Example: calling rankingViewModel() twice runs createRankingModel twice, giving two
             * RankingModels, each injected with the result of its own createRankingApiConnect
             * call.
             */
            private RankingModel createRankingModel() {
                return injectRankingModel(RankingModel_Factory.newRankingModel());
            }

            private OverRecommendApiConnect createOverRecommendApiConnect() {
                return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
            }

            private OverRecommendModel createOverRecommendModel() {
                return injectOverRecommendModel(OverRecommendModel_Factory.newOverRecommendModel());
            }

            private LatestUpdateApiConnect createLatestUpdateApiConnect() {
                return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
            }

            private LatestUpdateModel createLatestUpdateModel() {
                return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
            }

            /**
             * Four of these accessors pass the model to the view model's constructor;
             * bookDetailViewModel is the exception, since its view model also needs field
             * injection.
             */
            @Override
            public ClassifyViewModel classifyViewModel() {
                return new ClassifyViewModel(createClassifyModel());
            }

            @Override
            public BookDetailViewModel bookDetailViewModel() {
                // Constructed through BookDetailViewModelFactory and then member-injected, because
                // the proxy and unzip managers are set as fields rather than passed to the
                // constructor.
                return injectBookDetailViewModel(BookDetailViewModelFactory.newInstance(createBookDetailModel()));
            }

            @Override
            public AdViewModel adViewModel() {
                return new AdViewModel(createAdModel());
            }

            @Override
            public RankingViewModel rankingViewModel() {
                return new RankingViewModel(createRankingModel());
            }

            @Override
            public OverRecommendViewModel overRecommendViewModel() {
                return new OverRecommendViewModel(createOverRecommendModel());
            }

            @Override
            public LatestUpdateViewModel latestUpdateViewModel() {
                return new LatestUpdateViewModel(createLatestUpdateModel());
            }

            /**
             * Every feature API connect shares one rule: its base ApiConnect comes from the outer
             * apiConnectProvider.
             */
            private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            /**
             * Base fields go first (database, API connect, both caches, default API holder), then
             * the feature connect; BookDetailModel, AdModel, RankingModel, OverRecommendModel and
             * LatestUpdateModel follow the same order.
             */
            private ClassifyModel injectClassifyModel(ClassifyModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                // Creates a ClassifyApiConnect for each injected model instead of reusing one.
                ClassifyModel_MembersInjector.injectClassifyApiConnect(instance, createClassifyApiConnect());
                return instance;
            }

            private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            private BookDetailModel injectBookDetailModel(BookDetailModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                BookDetailModel_MembersInjector.injectBookDetailApiConnect(instance, createBookDetailApiConnect());
                return instance;
            }

            /**
             * Sets the book proxy and book unzip managers from bookProxyManagerProvider and
             * bookUnZipManagerProvider, calling get() on each for every view model created.
             */
            private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel instance) {
                BookDetailViewModelMembersInjector.injectBookProxyManager(instance, bookProxyManagerProvider.get());
                BookDetailViewModelMembersInjector.injectBookUnZipManager(instance, bookUnZipManagerProvider.get());
                return instance;
            }

            private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            private AdModel injectAdModel(AdModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                AdModel_MembersInjector.injectAdApiConnect(instance, createAdApiConnect());
                // Gson is injected last, after the AdApiConnect; it is the one extra field beyond
                // the shared base set.
                AdModel_MembersInjector.injectGson(instance, AppComponentImpl.this.gsonProvider.get());
                return instance;
            }

            private RankingModel injectRankingModel(RankingModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                // Reaches out to the enclosing subcomponent's createRankingApiConnect, because the
                // ranking connect is defined there rather than in this nested class.
                RankingModel_MembersInjector.injectMRankingApiConnect(instance, RankingRightFragmentSubcomponentImpl.this.createRankingApiConnect());
                return instance;
            }

            private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            private OverRecommendModel injectOverRecommendModel(OverRecommendModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                // The recommend-specific connect is set through the member injector named
                // injectMRecommendApiConnect.
                OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, createOverRecommendApiConnect());
                return instance;
            }

            private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            /**
             * Mirrors the latest-update injection in the RankingFragment subcomponent, except that
             * the connect comes from this class's createLatestUpdateApiConnect.
             */
            private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, createLatestUpdateApiConnect());
                return instance;
            }
        }
    }

    /**
     * Builder for BookDetailActivity, holding the activity and an optional bookstore
     * ViewModelModule.
     */
    private final class BookDetailActivitySubcomponentBuilder extends BookDetailActivityModule.BookDetailActivitySubcomponent.Builder {
        private com.dalsavel.reader.bookstore.model.inject.ViewModelModule bookDetailViewModelModule;
        private BookDetailActivity bookDetailActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public BookDetailActivityModule.BookDetailActivitySubcomponent buildSubcomponent() {
            if (bookDetailViewModelModule == null) {
                // Defaults the module before checking the activity; if the activity was never
                // seeded, build throws IllegalStateException with BookDetailActivity's canonical
                // name.
                bookDetailViewModelModule = new ViewModelModule();
            }
            if (bookDetailActivity == null) {
                throw new IllegalStateException(BookDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new BookDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookDetailActivity instance) {
            // Storing the seed is the builder's only state change apart from defaulting the
            // module, so reusing a builder after another seedInstance replaces the earlier
            // activity.
            this.bookDetailActivity = Preconditions.checkNotNull(instance);
        }
    }
}
