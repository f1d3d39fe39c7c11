/*
 * Connects activities and fragments to their dependencies through Dagger subcomponents hung off
 * one app-level component. Each Builder takes the screen instance through seedInstance. Some also
 * create a default view-model module. build() throws IllegalStateException if no instance was
 * seeded, then passes the builder to the matching Impl, whose inject method fills the screen's
 * fields. Every Impl shown gives its screen the shared fragment injector from
 * getFragmentInjector(). Screens with view models also get a ViewModelProvider.Factory built from
 * a module plus a fresh nested component builder. Those nested components make a new model per
 * request and fill its base fields from the enclosing component's provider fields, which must be
 * non-null before any inject call.
 */
package com.dalsavel.reader.app;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.feedback.model.FeedbackModel;
import com.dalsavel.reader.feedback.model.FeedbackModel_Factory;
import com.dalsavel.reader.feedback.model.FeedbackModel_MembersInjector;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect_Factory;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity_MembersInjector;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity_MembersInjector;
import com.dalsavel.reader.feedback.ui.IssueListActivity;
import com.dalsavel.reader.feedback.ui.IssueListActivity_MembersInjector;
import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolder_MembersInjector;
import com.dalsavel.reader.network.DefaultApiConnect;
import com.dalsavel.reader.reader.model.ReadBookmarkModel;
import com.dalsavel.reader.reader.model.ReadBookmarkModel_Factory;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel_Factory;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel_MembersInjector;
import com.dalsavel.reader.reader.model.ReadFontSettingModel;
import com.dalsavel.reader.reader.model.ReadFontSettingModel_Factory;
import com.dalsavel.reader.reader.model.ReadSettingModel;
import com.dalsavel.reader.reader.model.ReadSettingModel_Factory;
import com.dalsavel.reader.reader.ui.ReadSettingActivity;
import com.dalsavel.reader.reader.ui.ReadSettingActivity_MembersInjector;
import com.dalsavel.reader.reader.viewmodel.ReadBookmarkViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadCatalogChapterViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadFontSettingViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadSettingViewModel;
import com.dalsavel.reader.setting.ui.SettingActivity;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger app component: its provider fields and the nested builders and injectors that wire
// fragments and activities into the app component graph.
public final class AppComponentImpl implements AppComponent {

    private Application application;
    /**
     * Source of the general cache that every model built here receives through
     * injectMGeneralCache. get() is called once per model, so whether models share one cache
     * depends on how this provider was bound.
     */
    private Provider<ICacheManager> generalCacheProvider;
    /**
     * Source of the second cache, injected as the model's other cache right after the general
     * cache.
     */
    private Provider<ICacheManager> otherCacheProvider;
    /**
     * Read in more places than any other provider field: for each model's base API field, for
     * every FeedbackApiConnect, and as the network client of BaseInfoActivity. A single
     * FeedbackModel build therefore calls get() on it twice.
     */
    private Provider<ApiConnect> apiConnectProvider;
    /**
     * Supplies the Room database that every model receives as its first base field.
     */
    private Provider<DatabaseRoom> databaseRoomProvider;
    /**
     * Supplies the default API connection, the last of the five base fields set on each model.
     */
    private Provider<DefaultApiConnect> defaultApiConnectProvider;
    private Provider<ZhiKeAdManager> zhiKeAdManagerProvider;
    /**
     * Only ReadCatalogChapterModel receives this, after its five base fields are set.
     */
    private Provider<ChapterProxyManager> chapterProxyManagerProvider;
    private Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;
    private Provider<AboutActivityModule.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;
    private Provider<BookRankFragmentModule.BookRankFragmentSubcomponent.Builder> bookRankFragmentSubcomponentBuilderProvider;
    private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.Builder> accountManagerActivitySubcomponentBuilderProvider;

    /**
     * Builder for the local import fragment's subcomponent. The fragment is required, while
     * LocalImportModule is optional and made on demand.
     */
    private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.Builder {
        private LocalImportModule localImportModule;
        private LocalImportFragment localImportFragment;

        @Override
        public LocalImportFragmentModule.LocalImportFragmentSubcomponent build() {
            // A default module is created when none was set, so a missing module never makes
            // build() fail.
            if (localImportModule == null) {
                localImportModule = new LocalImportModule();
            }
            // Building without a prior seedInstance call fails here, and the message carries the
            // fragment's canonical class name.
            if (localImportFragment == null) {
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            // The whole builder is handed over so the Impl can read whatever fields it needs from
            // it.
            return new LocalImportSubcomponentImpl(this);
        }


        /**
         * Called before build(). A null instance is rejected at once with a NullPointerException
         * from Preconditions.checkNotNull, rather than surfacing later as the
         * IllegalStateException in build().
         */
        @Override
        public void seedInstance(LocalImportFragment instance) {
            this.localImportFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for BaseInfoActivity. It keeps nothing from its builder and pulls every
     * dependency from the enclosing component at inject time.
     */
    private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {

        private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
        }

        /**
         * Entry point used by the injection framework; it delegates so the private helper can
         * return the filled instance.
         */
        @Override
        public void inject(BaseInfoActivity arg0) {
            injectBaseInfoActivity(arg0);
        }

        /**
         * Sets the fragment injector first, then the network client from apiConnectProvider, then
         * the user API connection from the enclosing component's provideUserApiConnect. Each call
         * to this method asks those sources again, with no caching here.
         */
        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            BaseInfoActivity_MembersInjector.injectNetworkClient(instance, AppComponentImpl.this.apiConnectProvider.get());
            BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, AppComponentImpl.this.provideUserApiConnect());
            return instance;
        }

    }

    /**
     * Builder that needs only the activity instance. Unlike the builders with view models, it has
     * no module to default.
     */
    private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
        private FriendActivity friendActivity;

        @Override
        public FriendActivityModule.FriendActivitySubcomponent build() {
            // A missing activity fails here with IllegalStateException, before any subcomponent is
            // created.
            if (friendActivity == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendActivitySubcomponentImpl(this);
        }


        @Override
        public void seedInstance(FriendActivity instance) {
            this.friendActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for FeedbackListActivity. It keeps the feedback ViewModelModule taken from its
     * builder and uses it to make the activity's view-model factory.
     */
    private final class FeedbackListSubcomponentImpl implements FeedbackListActivityModule.FeedbackListActivitySubcomponent {

        /**
         * Copied once from the builder in initialize. Reassigning the builder's field afterwards
         * does not reach this component.
         */
        private com.dalsavel.reader.feedback.model.inject.ViewModelModule feedbackListViewModelModule;


        private FeedbackListSubcomponentImpl(FeedbackListSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Makes a new factory on every call. It combines the stored module with a fresh
         * FeedbackListViewModelComponentBuilder, so two inject calls give the activity two
         * distinct factories.
         */
        private ViewModelProvider.Factory provideActivityViewModelFactory() {
            return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                    feedbackListViewModelModule,
                    new FeedbackListViewModelComponentBuilder());
        }

        /**
         * Runs from the constructor, so the module is fixed before inject can be called.
         */
        private void initialize(final FeedbackListSubcomponentBuilder builder) {
            this.feedbackListViewModelModule = builder.feedbackListModule;
        }

        @Override
        public void inject(FeedbackListActivity arg0) {
            injectFeedbackListActivity(arg0);
        }

        /**
         * The fragment injector is set before the view-model factory. Both come from fresh calls,
         * so re-injecting the same activity replaces both fields.
         */
        private FeedbackListActivity injectFeedbackListActivity(FeedbackListActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            FeedbackListActivity_MembersInjector.injectViewModelFactory(instance, provideActivityViewModelFactory());
            return instance;
        }

        /**
         * Stateless builder: each build() returns a new FeedbackListViewModelComponentImpl, so
         * nothing is shared between components it produces.
         */
        private final class FeedbackListViewModelComponentBuilder implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.feedback.model.inject.ViewModelComponent build() {
                return new FeedbackListViewModelComponentImpl(this);
            }
        }

        /**
         * Nested component that yields FeedbackViewModel instances. Each is backed by its own
         * FeedbackModel and FeedbackApiConnect, both made and filled on request.
         */
        private final class FeedbackListViewModelComponentImpl implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent {

            private FeedbackListViewModelComponentImpl(FeedbackListViewModelComponentBuilder builder) {
            }

            /**
             * Gives the API connection its only dependency, the app-wide ApiConnect, via
             * BaseApiHolder_MembersInjector.
             */
            private FeedbackApiConnect injectFeedbackApiConnect(FeedbackApiConnect instance) {
                BaseApiHolder_MembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            /**
             * Fills the five base fields in a fixed order (database, API, general cache, other
             * cache, default API), then the feedback-specific connection. A null provider field in
             * the enclosing component would throw on the first get() here.
             */
            private FeedbackModel injectFeedbackModel(FeedbackModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                // Each model gets its own newly built FeedbackApiConnect rather than a shared one.
                FeedbackModel_MembersInjector.injectFeedbackApiConnect(instance, provideFeedbackApiConnect());
                return instance;
            }

            /**
             * New instance from the factory, then filled with ApiConnect before it is returned, so
             * callers never see it without its API field.
             */
            private FeedbackApiConnect provideFeedbackApiConnect() {
                return injectFeedbackApiConnect(FeedbackApiConnect_Factory.newFeedbackApiConnect());
            }

            /**
             * Creation and injection happen together, so the model is fully wired when the view
             * model receives it.
             */
            private FeedbackModel provideFeedbackModel() {
                return injectFeedbackModel(FeedbackModel_Factory.newFeedbackModel());
            }

            /**
             * Worked trace of one call: newFeedbackModel, five provider get() calls for base
             * fields, newFeedbackApiConnect plus one more apiConnectProvider.get(), then the
             * filled model is passed to the FeedbackViewModel constructor. That is three new
             * objects and six provider lookups per call.
             */
            @Override
            public FeedbackViewModel feedBackViewModel() {
                return new FeedbackViewModel(provideFeedbackModel());
            }
        }
    }


    /**
     * Builder for FeedbackInfoActivity. It defaults its feedback ViewModelModule and requires the
     * activity, in that order.
     */
    private final class FeedbackInfoSubcomponentBuilder extends FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent.Builder {
        private com.dalsavel.reader.feedback.model.inject.ViewModelModule feedbackInfoViewModelModule;
        private FeedbackInfoActivity feedbackInfoActivity;

        @Override
        public FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent build() {
            // The default module is created before the activity check, so a build with no seeded
            // activity still allocates a module before it throws.
            if (feedbackInfoViewModelModule == null) {
                feedbackInfoViewModelModule = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
            }
            // Without seedInstance the build fails here, and FeedbackInfoSubcomponentImpl is never
            // constructed.
            if (feedbackInfoActivity == null) {
                throw new IllegalStateException(FeedbackInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new FeedbackInfoSubcomponentImpl(this);
        }


        @Override
        public void seedInstance(FeedbackInfoActivity instance) {
            this.feedbackInfoActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for FeedbackInfoActivity. Its wiring matches the feedback list screen, with its
     * own nested view-model classes.
     */
    private final class FeedbackInfoSubcomponentImpl implements FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent {

        /**
         * Taken from the builder, where build() guarantees it is non-null.
         */
        private com.dalsavel.reader.feedback.model.inject.ViewModelModule feedbackInfoViewModelModule;


        private FeedbackInfoSubcomponentImpl(FeedbackInfoSubcomponentBuilder builder) {
            initialize(builder);
        }


        /**
         * Pairs the module with a new FeedbackInfoViewModelComponentBuilder. Each call gives a
         * separate factory and, through it, separate view-model components.
         */
        private ViewModelProvider.Factory provideActivityViewModelFactory() {
            return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                    feedbackInfoViewModelModule,
                    new FeedbackInfoViewModelComponentBuilder());
        }

        /**
         * Copies only the module. The seeded activity stays in the builder, because inject
         * receives the instance directly.
         */
        private void initialize(final FeedbackInfoSubcomponentBuilder builder) {
            this.feedbackInfoViewModelModule = builder.feedbackInfoViewModelModule;
        }

        @Override
        public void inject(FeedbackInfoActivity arg0) {
            injectFeedbackInfoActivity(arg0);
        }

        /**
         * The same two steps as the list screen: the shared fragment injector, then a newly built
         * view-model factory.
         */
        private FeedbackInfoActivity injectFeedbackInfoActivity(FeedbackInfoActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            FeedbackInfoActivity_MembersInjector.injectViewModelFactory(instance, provideActivityViewModelFactory());
            return instance;
        }

        /**
         * Stateless builder whose build() always constructs a new nested component.
         */
        private final class FeedbackInfoViewModelComponentBuilder implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.feedback.model.inject.ViewModelComponent build() {
                return new FeedbackInfoViewModelComponentImpl(this);
            }
        }

        /**
         * Builds FeedbackViewModel the same way as the list screen's component: a new model and a
         * new API connection per request, with base fields drawn from the enclosing component's
         * providers.
         */
        private final class FeedbackInfoViewModelComponentImpl implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent {

            private FeedbackInfoViewModelComponentImpl(FeedbackInfoViewModelComponentBuilder builder) {
            }

            private FeedbackApiConnect injectFeedbackApiConnect(FeedbackApiConnect instance) {
                BaseApiHolder_MembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            /**
             * Base fields go first and the feedback connection last, matching the order used by
             * the other feedback components.
             */
            private FeedbackModel injectFeedbackModel(FeedbackModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                FeedbackModel_MembersInjector.injectFeedbackApiConnect(instance, provideFeedbackApiConnect());
                return instance;
            }

            /**
             * A fresh connection per model, filled with the app-wide ApiConnect before it is
             * returned.
             */
            private FeedbackApiConnect provideFeedbackApiConnect() {
                return injectFeedbackApiConnect(FeedbackApiConnect_Factory.newFeedbackApiConnect());
            }

            private FeedbackModel provideFeedbackModel() {
                return injectFeedbackModel(FeedbackModel_Factory.newFeedbackModel());
            }

            /**
             * Each call yields a new view model holding a newly wired FeedbackModel.
             */
            @Override
            public FeedbackViewModel feedBackViewModel() {
                return new FeedbackViewModel(provideFeedbackModel());
            }
        }
    }

    /**
     * Builder for IssueListActivity, which also uses the feedback package's ViewModelModule.
     */
    private final class IssueListSubcomponentBuilder extends IssueListActivityModule.IssueListActivitySubcomponent.Builder {
        /**
         * Holds a module instance, not a javax Provider. build() fills it when it was left unset.
         */
        private com.dalsavel.reader.feedback.model.inject.ViewModelModule issueListViewModelModuleProvider;
        private IssueListActivity issueListActivity;

        @Override
        public IssueListActivityModule.IssueListActivitySubcomponent build() {
            // Defaulting the module means callers normally only need to call seedInstance.
            if (issueListViewModelModuleProvider == null) {
                issueListViewModelModuleProvider = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
            }
            // The activity is mandatory. Leaving it out throws IllegalStateException with the
            // class's canonical name.
            if (issueListActivity == null) {
                throw new IllegalStateException(IssueListActivity.class.getCanonicalName() + " must be set");
            }
            return new IssueListSubcomponentImpl(this);
        }


        @Override
        public void seedInstance(IssueListActivity instance) {
            this.issueListActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for IssueListActivity. It gives the screen a factory backed by the same
     * FeedbackViewModel type as the other feedback screens.
     */
    private final class IssueListSubcomponentImpl implements IssueListActivityModule.IssueListActivitySubcomponent {

        /**
         * Module copied from the builder at construction and reused by every factory this
         * component makes.
         */
        private com.dalsavel.reader.feedback.model.inject.ViewModelModule issueListViewModelModuleProvider;


        private IssueListSubcomponentImpl(IssueListSubcomponentBuilder builder) {
            initialize(builder);
        }


        /**
         * Combines the module with a new FeedbackViewModelComponentBuilder each time, so there is
         * no factory caching across inject calls.
         */
        private ViewModelProvider.Factory provideActivityViewModelFactory() {
            return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                    issueListViewModelModuleProvider,
                    new FeedbackViewModelComponentBuilder());
        }

        private void initialize(final IssueListSubcomponentBuilder builder) {
            this.issueListViewModelModuleProvider = builder.issueListViewModelModuleProvider;
        }

        @Override
        public void inject(IssueListActivity arg0) {
            injectIssueListActivity(arg0);
        }

        /**
         * Fragment injector first, then the view-model factory, both set through their
         * members-injector helpers.
         */
        private IssueListActivity injectIssueListActivity(IssueListActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            IssueListActivity_MembersInjector.injectViewModelFactory(instance, provideActivityViewModelFactory());
            return instance;
        }

        /**
         * Creates a new FeedbackViewModelComponentImpl on every build() and carries no state of
         * its own.
         */
        private final class FeedbackViewModelComponentBuilder implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.feedback.model.inject.ViewModelComponent build() {
                return new FeedbackViewModelComponentImpl(this);
            }
        }

        /**
         * Per-request builder of FeedbackViewModel for the issue list. Every model and API
         * connection it returns is new.
         */
        private final class FeedbackViewModelComponentImpl implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent {

            private FeedbackViewModelComponentImpl(FeedbackViewModelComponentBuilder builder) {
            }

            private FeedbackApiConnect injectFeedbackApiConnect(FeedbackApiConnect instance) {
                BaseApiHolder_MembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                return instance;
            }

            /**
             * The five base fields from the enclosing component, then a newly built
             * FeedbackApiConnect. apiConnectProvider is read once here and once more inside that
             * connection.
             */
            private FeedbackModel injectFeedbackModel(FeedbackModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                FeedbackModel_MembersInjector.injectFeedbackApiConnect(instance, provideFeedbackApiConnect());
                return instance;
            }

            private FeedbackApiConnect provideFeedbackApiConnect() {
                return injectFeedbackApiConnect(FeedbackApiConnect_Factory.newFeedbackApiConnect());
            }

            /**
             * The factory's new model is returned only after injection, so the view model never
             * holds a half-filled model.
             */
            private FeedbackModel provideFeedbackModel() {
                return injectFeedbackModel(FeedbackModel_Factory.newFeedbackModel());
            }

            /**
             * Each call builds a separate view model and model pair. Callers wanting to reuse one
             * must keep the result themselves.
             */
            @Override
            public FeedbackViewModel feedBackViewModel() {
                return new FeedbackViewModel(provideFeedbackModel());
            }
        }
    }


    /**
     * Builder for AccountManagerActivity. Its default module comes from the user package rather
     * than the feedback package.
     */
    private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.Builder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModuleProvider;
        private AccountManagerActivity accountManagerActivity;

        @Override
        public AccountManagerActivityModule.AccountManagerActivitySubcomponent build() {
            // Created on demand, so the subcomponent always gets a non-null user ViewModelModule.
            if (viewModelModuleProvider == null) {
                viewModelModuleProvider = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            // The activity must be seeded first, otherwise no
            // AccountManagerActivitySubcomponentImpl is made.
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
     * Fragment subcomponent that injects only the fragment injector, using
     * BaseFragmentMembersInjector instead of the FragmentInjectorFactory used by the activities.
     */
    private final class BookstoreFragmentSubcomponentImpl2 implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {

        /**
         * Keeps nothing from its builder, because the fragment's single dependency comes from the
         * enclosing component.
         */
        private BookstoreFragmentSubcomponentImpl2(BookstoreFragmentSubcomponentBuilder2 builder) {
        }

        @Override
        public void inject(BookstoreFragment arg0) {
            injectBookstoreFragment(arg0);
        }

        /**
         * Sets the fragment injector and returns the same instance. No view-model factory is
         * involved.
         */
        private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
            BaseFragmentMembersInjector.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            return instance;
        }

    }

    /**
     * Builder for AppManagerActivity. Its default view-model module comes from the taskcenter
     * package.
     */
    private final class AppManagerSubcomponentBuilder extends AppManagerActivityModule.AppManagerActivitySubcomponent.Builder {
        private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule appManagerViewModelModuleProvider;
        private AppManagerActivity appManagerActivity;

        @Override
        public AppManagerActivityModule.AppManagerActivitySubcomponent build() {
            // Defaults the module before checking the activity, matching the other builders that
            // carry a module.
            if (appManagerViewModelModuleProvider == null) {
                appManagerViewModelModuleProvider = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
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
     * Builder for SettingActivity. It needs no module, only the activity.
     */
    private final class SettingSubcomponentBuilder extends SettingActivityModule.SettingActivitySubcomponent.Builder {
        /**
         * Holds the seeded activity itself. build() refuses to run while it is null.
         */
        private SettingActivity settingActivityProvider;

        @Override
        public SettingActivityModule.SettingActivitySubcomponent build() {
            // Any build before seedInstance fails here with IllegalStateException.
            if (settingActivityProvider == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingSubcomponentImpl(this);
        }


        @Override
        public void seedInstance(SettingActivity instance) {
            this.settingActivityProvider = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ReadSettingActivity. Its single factory can supply four reader view models
     * through one nested component.
     */
    private final class ReadSettingSubcomponent implements ReadSettingActivityModule.ReadSettingActivitySubcomponent {

        /**
         * Reader-package module copied from the builder and shared by every factory this component
         * makes.
         */
        private com.dalsavel.reader.reader.model.inject.ViewModelModule readSettingViewModelModuleProvider;


        private ReadSettingSubcomponent(ReadSettingSubcomponentBuilder builder) {
            initialize(builder);
        }


        /**
         * Gives a new factory per call, wired with a fresh ReadViewModelComponentBuilder.
         */
        private ViewModelProvider.Factory provideActivityViewModelFactory() {
            return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                    readSettingViewModelModuleProvider,
                    new ReadViewModelComponentBuilder());
        }

        /**
         * Runs from the constructor, so the module is set before inject can use it.
         */
        private void initialize(final ReadSettingSubcomponentBuilder builder) {
            this.readSettingViewModelModuleProvider = builder.readSettingViewModelModuleProvider;
        }

        @Override
        public void inject(ReadSettingActivity arg0) {
            injectReadSettingActivity(arg0);
        }

        /**
         * Fragment injector first, then the reader view-model factory.
         */
        private ReadSettingActivity injectReadSettingActivity(ReadSettingActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            ReadSettingActivity_MembersInjector.injectViewModelFactory(instance, provideActivityViewModelFactory());
            return instance;
        }

        /**
         * Stateless builder: each build() returns a new ViewModelComponentImpl.
         */
        private final class ReadViewModelComponentBuilder implements com.dalsavel.reader.reader.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.reader.model.inject.ViewModelComponent build() {
                return new ViewModelComponentImpl(this);
            }
        }

        /**
         * Nested component that produces four kinds of reader view model. Each view model wraps a
         * newly made model whose base fields come from the enclosing component's providers.
         */
        private final class ViewModelComponentImpl implements com.dalsavel.reader.reader.model.inject.ViewModelComponent {

            private ViewModelComponentImpl(ReadViewModelComponentBuilder builder) {
            }

            /**
             * Creation and injection are fused, as with the other three provider methods below.
             */
            private ReadSettingModel provideReadSettingModel() {
                return injectReadSettingModel(ReadSettingModel_Factory.newReadSettingModel());
            }

            /**
             * Only this model gets an extra dependency, the chapter proxy manager, set during
             * injection.
             */
            private ReadCatalogChapterModel provideReadCatalogChapterModel() {
                return injectReadCatalogChapterModel(ReadCatalogChapterModel_Factory.newReadCatalogChapterModel());
            }

            private ReadBookmarkModel provideReadBookmarkModel() {
                return injectReadBookmarkModel(ReadBookmarkModel_Factory.newReadBookmarkModel());
            }

            private ReadFontSettingModel provideReadFontSettingModel() {
                return injectReadFontSettingModel(ReadFontSettingModel_Factory.newReadFontSettingModel());
            }

            /**
             * Returns a new ReadSettingViewModel around a new ReadSettingModel each time. Nothing
             * is cached between calls.
             */
            @Override
            public ReadSettingViewModel readSettingModel() {
                return new ReadSettingViewModel(provideReadSettingModel());
            }

            /**
             * Each call constructs a fresh catalog model, and with it one
             * chapterProxyManagerProvider.get() call.
             */
            @Override
            public ReadCatalogChapterViewModel readCatalogChapterViewModel() {
                return new ReadCatalogChapterViewModel(provideReadCatalogChapterModel());
            }

            @Override
            public ReadBookmarkViewModel readBookmarkViewModel() {
                return new ReadBookmarkViewModel(provideReadBookmarkModel());
            }

            @Override
            public ReadFontSettingViewModel readFontSettingViewModel() {
                return new ReadFontSettingViewModel(provideReadFontSettingModel());
            }

            /**
             * Only the five base fields are set. This model has no extra injected dependency.
             */
            private ReadSettingModel injectReadSettingModel(ReadSettingModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                return instance;
            }

            /**
             * After the same five base fields, the chapter proxy manager is set last. This adds a
             * sixth provider lookup, so this model needs one more non-null provider than the other
             * reader models.
             */
            private ReadCatalogChapterModel injectReadCatalogChapterModel(ReadCatalogChapterModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                ReadCatalogChapterModel_MembersInjector.injectChapterProxyManager(instance,
                        AppComponentImpl.this.chapterProxyManagerProvider.get());
                return instance;
            }

            /**
             * Same five base fields as the setting model, set in the same order.
             */
            private ReadBookmarkModel injectReadBookmarkModel(ReadBookmarkModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                return instance;
            }

            /**
             * Same base wiring as the bookmark and setting models.
             */
            private ReadFontSettingModel injectReadFontSettingModel(ReadFontSettingModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder for ReadSettingActivity. It defaults the reader ViewModelModule and requires the
     * activity before creating ReadSettingSubcomponent.
     */
    private final class ReadSettingSubcomponentBuilder extends ReadSettingActivityModule.ReadSettingActivitySubcomponent.Builder {
        private com.dalsavel.reader.reader.model.inject.ViewModelModule readSettingViewModelModuleProvider;
        private ReadSettingActivity readSettingActivity;

        @Override
        public ReadSettingActivityModule.ReadSettingActivitySubcomponent build() {
            // A new reader module is created only when none was set earlier.
            if (readSettingViewModelModuleProvider == null) {
                readSettingViewModelModuleProvider = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
            }
            // The activity must be seeded, otherwise build() throws IllegalStateException naming
            // ReadSettingActivity.
            if (readSettingActivity == null) {
                throw new IllegalStateException(ReadSettingActivity.class.getCanonicalName() + " must be set");
            }
            return new ReadSettingSubcomponent(this);
        }


        @Override
        public void seedInstance(ReadSettingActivity instance) {
            this.readSettingActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for SettingActivity that gives it only the shared fragment injector.
     */
    private final class SettingSubcomponentImpl implements SettingActivityModule.SettingActivitySubcomponent {

        private SettingSubcomponentImpl(SettingSubcomponentBuilder builder) {
        }

        @Override
        public void inject(SettingActivity arg0) {
            injectSettingActivity(arg0);
        }

        /**
         * One step: the fragment injector from the enclosing component, after which the same
         * activity instance is returned.
         */
        private SettingActivity injectSettingActivity(SettingActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            return instance;
        }
    }

}
