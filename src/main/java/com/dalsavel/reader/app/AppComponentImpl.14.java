/*
 * Assembles the reader app's screens and their models by hand-wired dependency injection. Each
 * screen builder requires the screen instance through seedInstance before build() returns a
 * subcomponent, and that subcomponent's inject method then fills the screen's fields, so the calls
 * must come in the order seedInstance, build, inject. The subcomponents are inner classes, so they
 * read the outer component's providers directly: database, API connections, two cache managers and
 * the chapter proxy manager. Where a screen uses a ViewModelProvider.Factory, the subcomponent
 * gives a module a fresh view-model component builder. That component constructs each model,
 * injects the common BaseModel fields plus any model-specific ones, and wraps the model in a view
 * model.
 */
package com.dalsavel.reader.app;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportActivity;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.inject.ViewModelComponent;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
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
import com.dalsavel.reader.reader.ui.ReadFontSettingActivity;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivityMembersInjector;
import com.dalsavel.reader.reader.viewmodel.ReadBookmarkViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadCatalogChapterViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadFontSettingViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadSettingViewModel;
import com.dalsavel.reader.taskcenter.model.TaskCenterModel;
import com.dalsavel.reader.taskcenter.model.TaskCenterModel_Factory;
import com.dalsavel.reader.taskcenter.model.TaskCenterModel_MembersInjector;
import com.dalsavel.reader.taskcenter.model.api.TaskCenterModelApiConnect;
import com.dalsavel.reader.taskcenter.model.api.TaskCenterModelApiConnect_Factory;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity_MembersInjector;
import com.dalsavel.reader.taskcenter.viewmodel.TaskCenterViewModel;
import com.dalsavel.reader.taskcenter.viewmodel.TaskCenterViewModelFactory;
import com.dalsavel.reader.taskcenter.viewmodel.TaskCenterViewModelMembersInjector;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger application component; holds the activity and fragment subcomponents with their builders.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;
    /**
     * Providers read by the nested subcomponents below through the enclosing instance; get() is
     * called at each injection, so whether two models receive the same object depends on how each
     * provider was bound.
     */
    private Provider<DatabaseRoom> databaseRoomProvider;
    private Provider<ApiConnect> apiConnectProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Two separate ICacheManager providers are kept: this one feeds BaseModel's mGeneralCache,
     * while otherCacheProvider feeds mOtherCache and TaskCenterViewModel's cache manager, so
     * swapping them would cross the two caches.
     */
    private Provider<ICacheManager> generalCacheProvider;
    /**
     * Despite its name this provides an ApiHolder, not an ApiConnect; it fills BaseModel's
     * mDefaultApiConnect field.
     */
    private Provider<ApiHolder> defaultApiConnectProvider;
    private Provider<ICacheManager> otherCacheProvider;
    /**
     * Used for ReadCatalogChapterModel, the one model here that gets a ChapterProxyManager on top
     * of the BaseModel fields.
     */
    private Provider<ChapterProxyManager> chapterProxyManagerProvider;

    /**
     * Subcomponent for ClassifyActivity; it nests the view-model component that assembles a
     * LatestUpdateModel from the outer providers.
     */
    private final class ClassifyActivitySubcomponentImpl implements ActivityBuilder_ContributeClassifyActivity.ClassifyActivitySubcomponent {

        private ClassifyActivitySubcomponentImpl(ClassifyActivitySubcomponentBuilder builder) {
        }

        public void inject(ClassifyActivity arg0) {
        }

        /**
         * Needs no configuration; build() just wraps itself in a new component, so every build()
         * call yields a distinct component.
         */
        private final class ClassifyViewModelComponentBuilderImpl implements ViewModelComponent.Builder {
            @Override
            public ViewModelComponent build() {
                return new ClassifyViewModelComponentImpl(this);
            }
        }

        private final class ClassifyViewModelComponentImpl implements ViewModelComponent {
            private ClassifyViewModelComponentImpl(ClassifyViewModelComponentBuilderImpl builder) {
            }

            /**
             * Fills the BaseModel fields first and the ranking API connection last, all after
             * construction, so none of these fields are set yet while LatestUpdateModel's
             * constructor runs.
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

    /**
     * Collects the fragment and an optional LocalImportModule before creating the
     * LocalImportFragment subcomponent.
     */
    private final class LocalImportSubcomponentBuilder extends ContentProviderModule_BindLocalImportFragment.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
        private LocalImportModule localImportModule;

        private LocalImportFragment localImportFragment;

        @Override
        public ContentProviderModule_BindLocalImportFragment.LocalImportFragmentSubcomponent build() {
            // The module is optional: if none was supplied, a default LocalImportModule is
            // created, so build() never proceeds with a null module.
            if (localImportModule == null) {
                localImportModule = new LocalImportModule();
            }
            // The fragment is mandatory. If seedInstance was never called, build() fails with
            // IllegalStateException naming the fragment class, for example
            // "com.dalsavel.reader.bookshelf.ui.LocalImportFragment must be set".
            if (localImportFragment == null) {
                throw new IllegalStateException(LocalImportFragment.class
                        .getCanonicalName()
                        + " must be set");
            }
            return new LocalImportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment instance) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment
            // is rejected here rather than at build().
            this.localImportFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The LocalImportActivity subcomponent injects only the fragment injector into its activity;
     * it has no view-model factory.
     */
    private final class LocalImportActivitySubcomponentImpl implements ContentProviderModule_BindLocalImportActivity.LocalImportActivitySubcomponent {
        private LocalImportActivitySubcomponentImpl(LocalImportActivitySubcomponentBuilder builder) {
        }

        private LocalImportActivity injectLocalImportActivity(LocalImportActivity instance) {
            // Passes the result of the outer component's getFragmentInjector(); the AppManager,
            // ReadFontSetting and BaseInfo subcomponents make the same call.
            com.dalsavel.reader.base.injection.FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            return instance;
        }

        @Override
        public void inject(LocalImportActivity arg0) {
            // The injected instance returned by the helper is discarded; inject works only by side
            // effect on arg0.
            injectLocalImportActivity(arg0);
        }
    }

    private final class LocalImportActivitySubcomponentBuilder extends ContentProviderModule_BindLocalImportActivity.LocalImportActivitySubcomponent.Builder {
        private LocalImportActivity localImportActivity;

        @Override
        public ContentProviderModule_BindLocalImportActivity.LocalImportActivitySubcomponent build() {
            // Fails fast with IllegalStateException when seedInstance was skipped, so no
            // subcomponent is created without its activity.
            if (localImportActivity == null) {
                throw new IllegalStateException(LocalImportActivity.class
                        .getCanonicalName()
                        + " must be set");
            }
            return new LocalImportActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportActivity arg0) {
            localImportActivity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builder for the FriendActivity subcomponent; unlike most builders here it has no module to
     * default, only the activity to require.
     */
    private final class FriendActivitySubcomponentBuilder extends ActivityBuilder_ContributeFriendActivity.FriendActivitySubcomponent.Builder {

        private FriendActivity friendActivity;

        @Override
        public ActivityBuilder_ContributeFriendActivity.FriendActivitySubcomponent build() {
            if (friendActivity == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new FriendActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendActivity arg0) {
            this.friendActivity = Preconditions.checkNotNull(arg0);
        }
    }

    private final class AccountManagerSubcomponentBuilder extends ActivityBuilder_ContributeAccountManagerActivity.AccountManagerActivitySubcomponent.Builder {

        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

        private AccountManagerActivity accountManagerActivity;

        @Override
        public ActivityBuilder_ContributeAccountManagerActivity.AccountManagerActivitySubcomponent build() {
            // A missing user ViewModelModule is replaced with a fresh default one before the
            // activity check, so a module is created even when build() then throws.
            if (viewModelModule == null) {
                viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            // Calling build() without seedInstance throws IllegalStateException with the message
            // "com.dalsavel.reader.user.ui.AccountManagerActivity must be set".
            if (accountManagerActivity == null) {
                throw new IllegalStateException(AccountManagerActivity.class
                        .getCanonicalName()
                        + " must be set");
            }
            return new AccountManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountManagerActivity arg0) {
            accountManagerActivity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Same pattern as the AccountManager builder, also defaulting the user-package
     * ViewModelModule, but requiring a BindPhoneActivity.
     */
    private final class BindPhoneSubcomponentBuilder extends ActivityBuilder_ContributeBindPhoneActivity.BindPhoneActivitySubcomponent.Builder {

        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

        private BindPhoneActivity bindPhoneActivity;

        @Override
        public ActivityBuilder_ContributeBindPhoneActivity.BindPhoneActivitySubcomponent build() {
            if (viewModelModule == null) {
                viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            if (bindPhoneActivity == null) {
                throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new BindPhoneActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BindPhoneActivity arg0) {
            bindPhoneActivity = Preconditions.checkNotNull(arg0);
        }
    }

    private final class BookDetailActivitySubcomponentBuilder extends ActivityBuilder_ContributeBookDetailActivity.BookDetailActivitySubcomponent.Builder {
        /**
         * This is the bookstore ViewModelModule imported at the top, a different class from the
         * user, taskcenter and reader modules, which are referenced by full name.
         */
        private ViewModelModule bookDetailViewModelModule;

        private BookDetailActivity bookDetailActivity;

        @Override
        public ActivityBuilder_ContributeBookDetailActivity.BookDetailActivitySubcomponent build() {
            if (bookDetailViewModelModule == null) {
                bookDetailViewModelModule = new ViewModelModule();
            }
            if (bookDetailActivity == null) {
                throw new IllegalStateException(BookDetailActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new BookDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookDetailActivity arg0) {
            bookDetailActivity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Builder for ClassifyActivity; it defaults the bookstore ViewModelModule and requires the
     * activity before creating ClassifyActivitySubcomponentImpl.
     */
    private final class ClassifyActivitySubcomponentBuilder extends ActivityBuilder_ContributeClassifyActivity.ClassifyActivitySubcomponent.Builder {

        private ViewModelModule viewModelModule;

        private ClassifyActivity classifyActivity;

        @Override
        public ActivityBuilder_ContributeClassifyActivity.ClassifyActivitySubcomponent build()
        {
            if (viewModelModule == null) {
                viewModelModule = new ViewModelModule();
            }
            if (classifyActivity == null) {
                throw new IllegalStateException(ClassifyActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ClassifyActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ClassifyActivity arg0) {
            classifyActivity = Preconditions.checkNotNull(arg0);
        }

    }

    /**
     * The AppManagerActivity subcomponent. It keeps the taskcenter ViewModelModule taken from its
     * builder and uses it to build the view-model factory injected into the activity.
     */
    private final class AppManagerActivitySubcomponentImpl implements ActivityBuilder_ContributeAppManagerActivity.AppManagerActivitySubcomponent {

        private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule viewModelModule;

        private AppManagerActivitySubcomponentImpl(AppManagerSubcomponentBuilder builder) {

            // Must run in the constructor because viewModelFactory() reads viewModelModule;
            // build() has already ensured the builder's module is non-null.
            initViewModelModule(builder);

        }

        /**
         * Each call creates a new TaskCenterViewModelComponentBuilderImpl and passes it with the
         * module to the module's provide method, so each injected activity gets its own factory.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return com.dalsavel.reader.taskcenter.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                    viewModelModule,
                    new TaskCenterViewModelComponentBuilderImpl());
        }

        private void initViewModelModule(AppManagerSubcomponentBuilder builder) {
            this.viewModelModule = builder.appManagerViewModelModule;
        }

        @Override
        public void inject(AppManagerActivity arg0) {
            injectAppManagerActivity(arg0);
        }

        /**
         * Fills the fragment injector before the view-model factory; both are plain field
         * injections on an already constructed activity.
         */
        private AppManagerActivity injectAppManagerActivity(AppManagerActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            AppManagerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Builds a TaskCenterViewModel on demand by chaining three steps: API connection, then
         * model, then view model.
         */
        private final class TaskCenterViewModelComponentImpl implements com.dalsavel.reader.taskcenter.model.inject.ViewModelComponent
        {
            private TaskCenterViewModelComponentImpl(TaskCenterViewModelComponentBuilderImpl builder) {
            }

            /**
             * Obtains a TaskCenterModelApiConnect from its factory and then sets its ApiConnect
             * from the outer provider.
             */
            private TaskCenterModelApiConnect getTaskCenterModelApiConnect() {
                return injectTaskCenterModelApiConnect(
                        TaskCenterModelApiConnect_Factory.newTaskCenterModelApiConnect());
            }

            /**
             * Obtains a TaskCenterModel and fills its fields; the model-specific API connection is
             * created inside that injection, through getTaskCenterModelApiConnect().
             */
            private TaskCenterModel getTaskCenterModel() {
                return injectTaskCenterModel(TaskCenterModel_Factory.newTaskCenterModel());
            }

            @Override
            public TaskCenterViewModel mTaskCenterModelViewModel() {
                return injectTaskCenterViewModel(
                        TaskCenterViewModelFactory.newTaskCenterViewModel(getTaskCenterModel()));
            }

            private TaskCenterModelApiConnect injectTaskCenterModelApiConnect(
                    TaskCenterModelApiConnect instance) {
                // Sets the ApiConnect field through the shared BaseApiHolder injector.
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
                return instance;
            }

            /**
             * Sets the five BaseModel fields first, then the model's own
             * TaskCenterModelApiConnect, which is built fully injected by
             * getTaskCenterModelApiConnect() before it is assigned.
             */
            private TaskCenterModel injectTaskCenterModel(TaskCenterModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                TaskCenterModel_MembersInjector.injectMTaskCenterModelApiConnect(instance, getTaskCenterModelApiConnect());
                return instance;
            }

            private TaskCenterViewModel injectTaskCenterViewModel(TaskCenterViewModel instance) {
                // The view model's cache manager comes from otherCacheProvider, not the general
                // cache.
                TaskCenterViewModelMembersInjector.injectCacheManager(instance, otherCacheProvider.get());
                return instance;
            }
        }

        /**
         * Creates a new TaskCenterViewModelComponentImpl on each build() call; it holds no state
         * of its own.
         */
        private final class TaskCenterViewModelComponentBuilderImpl implements com.dalsavel.reader.taskcenter.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.taskcenter.model.inject.ViewModelComponent build() {
                return new TaskCenterViewModelComponentImpl(this);
            }
        }

    }

    private final class AppManagerSubcomponentBuilder extends ActivityBuilder_ContributeAppManagerActivity.AppManagerActivitySubcomponent.Builder {

        /**
         * Read by AppManagerActivitySubcomponentImpl's constructor, so build() must set it before
         * creating the subcomponent.
         */
        private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule appManagerViewModelModule;

        private AppManagerActivity appManagerActivity;

        @Override
        public ActivityBuilder_ContributeAppManagerActivity.AppManagerActivitySubcomponent build() {
            // Defaults the taskcenter ViewModelModule when none was set; this guarantees the
            // subcomponent never copies a null module.
            if (appManagerViewModelModule == null) {
                appManagerViewModelModule = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
            }
            if (appManagerActivity == null) {
                throw new IllegalStateException(AppManagerActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new AppManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AppManagerActivity arg0) {
            this.appManagerActivity = Preconditions.checkNotNull(arg0);
        }

    }

    /**
     * The ReadFontSettingActivity subcomponent copies its builder's reader ViewModelModule and
     * injects a view-model factory built from it, mirroring the AppManager subcomponent.
     */
    private final class ReadFontSettingActivitySubcomponentImpl implements ActivityBuilder_ContributeReadFontSettingActivity.ReadFontSettingActivitySubcomponent {
        private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;
        private ReadFontSettingActivitySubcomponentImpl(ReadFontSettingActivitySubcomponentBuilder builder) {

            initViewModelModule(builder);
        }
        /**
         * A new ReadViewModelComponentBuilderImpl is created for each factory, so every inject
         * call wires the activity to its own view-model component.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule,
                    new ReadViewModelComponentBuilderImpl());
        }
        private void initViewModelModule(ReadFontSettingActivitySubcomponentBuilder builder) {
            this.viewModelModule = builder.viewModelModule;
        }
        @Override
        public void inject(ReadFontSettingActivity arg0) {
            injectReadFontSettingActivity(arg0);
        }
        /**
         * Injects the fragment injector, then the view-model factory, into the already constructed
         * activity.
         */
        private ReadFontSettingActivity injectReadFontSettingActivity(ReadFontSettingActivity instance) {
            FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            ReadFontSettingActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
        private final class ReadViewModelComponentBuilderImpl implements com.dalsavel.reader.reader.model.inject.ViewModelComponent.Builder {
            @Override
            public com.dalsavel.reader.reader.model.inject.ViewModelComponent build() {
                return new ReadViewModelComponentImpl(this);
            }
        }
        /**
         * Exposes four view models, each wrapping a reader model that its own factory method
         * creates and injects with the outer providers.
         */
        private final class ReadViewModelComponentImpl implements com.dalsavel.reader.reader.model.inject.ViewModelComponent {
            private ReadViewModelComponentImpl(ReadViewModelComponentBuilderImpl builder) {
            }

            /**
             * Each get* helper below pairs a model factory with the matching inject method, so a
             * caller always receives a model whose fields are already set.
             */
            private ReadSettingModel getReadSettingModel2() {
                return injectReadSettingModel(ReadSettingModel_Factory.newReadSettingModel());
            }

            private ReadCatalogChapterModel getReadCatalogChapterModel() {
                return injectReadCatalogChapterModel(ReadCatalogChapterModel_Factory.newReadCatalogChapterModel());
            }

            private ReadBookmarkModel getReadBookMarkModel() {
                return injectReadBookMarkModel(ReadBookmarkModel_Factory.newReadBookmarkModel());
            }

            private ReadFontSettingModel getReadFontSettingModel() {
                return injectReadFontSettingModel(ReadFontSettingModel_Factory.newReadFontSettingModel());
            }

            /**
             * Despite its name, readSettingModel returns the ReadSettingViewModel, built around a
             * freshly obtained ReadSettingModel.
             */
            @Override
            public ReadSettingViewModel readSettingModel() {
                return new ReadSettingViewModel(getReadSettingModel2());
            }

            @Override
            public ReadCatalogChapterViewModel readCatalogChapterViewModel() {
                // The view models here are constructed directly with new, without any member
                // injection of their own, unlike TaskCenterViewModel.
                return new ReadCatalogChapterViewModel(getReadCatalogChapterModel());
            }

            @Override
            public ReadBookmarkViewModel readBookmarkViewModel() {
                return new ReadBookmarkViewModel(getReadBookMarkModel());
            }

            @Override
            public ReadFontSettingViewModel readFontSettingViewModel() {
                return new ReadFontSettingViewModel(getReadFontSettingModel());
            }

            /**
             * Only the five BaseModel fields are set; ReadSettingModel gets no model-specific
             * dependency here.
             */
            private ReadSettingModel injectReadSettingModel(ReadSettingModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }

            private ReadCatalogChapterModel injectReadCatalogChapterModel(
                    ReadCatalogChapterModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // Set after the common BaseModel fields; this is the model-specific dependency
                // that distinguishes ReadCatalogChapterModel from the other reader models.
                ReadCatalogChapterModel_MembersInjector.injectChapterProxyManager(instance, chapterProxyManagerProvider.get());
                return instance;
            }

            /**
             * Sets the same five BaseModel fields as injectReadSettingModel, with no
             * model-specific step.
             */
            private ReadBookmarkModel injectReadBookMarkModel(ReadBookmarkModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }

            /**
             * Sets the same five BaseModel fields as the other reader models; ReadFontSettingModel
             * gets nothing extra.
             */
            private ReadFontSettingModel injectReadFontSettingModel(ReadFontSettingModel instance) {
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                return instance;
            }
        }
    }

    private final class ReadFontSettingActivitySubcomponentBuilder extends ActivityBuilder_ContributeReadFontSettingActivity.ReadFontSettingActivitySubcomponent.Builder {
        /**
         * Read directly by ReadFontSettingActivitySubcomponentImpl's constructor, so build() must
         * fill it before that constructor runs.
         */
        private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

        private ReadFontSettingActivity readFontSettingActivity;

        @Override
        public ActivityBuilder_ContributeReadFontSettingActivity.ReadFontSettingActivitySubcomponent build() {
            // A missing reader ViewModelModule is replaced with a default instance, so the
            // subcomponent's viewModelFactory() always has a module.
            if (viewModelModule == null) {
                viewModelModule = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
            }
            // Without seedInstance, build() throws IllegalStateException naming
            // ReadFontSettingActivity's canonical class name followed by " must be set".
            if (readFontSettingActivity == null) {
                throw new IllegalStateException(ReadFontSettingActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ReadFontSettingActivitySubcomponentImpl(this);
        }
        @Override
        public void seedInstance(ReadFontSettingActivity arg0) {
            readFontSettingActivity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * The BaseInfoActivity subcomponent injects three fields and no view-model factory.
     */
    private final class BaseInfoActivitySubcomponentImpl implements ActivityBuilder_ContributeBaseInfoActivity.BaseInfoActivitySubcomponent {
        private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
        }
        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
            com.dalsavel.reader.base.injection.FragmentInjectorFactory.injectFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            // Two API dependencies are injected: the shared ApiConnect from the outer provider and
            // a user API connection from provideUserApiConnect().
            BaseInfoActivity_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
            BaseInfoActivity_MembersInjector.injectMUserApiConnect(instance, provideUserApiConnect());
            return instance;
        }
        @Override
        public void inject(BaseInfoActivity arg0) {
            injectBaseInfoActivity(arg0);
        }
    }
}
