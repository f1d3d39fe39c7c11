/*
 * Wires shared objects (Gson, two caches, API clients, a Room database) into activities, fragments
 * and models through per-screen builder and subcomponent classes. Each builder is first handed its
 * screen through seedInstance; build() then checks that the screen was set, fills in a default
 * module and passes itself to a subcomponent constructor. A subcomponent's inject method fills the
 * screen's members from the outer class's Provider fields and from getFragmentInjector and
 * provideUserApiConnect. The three fragment subcomponents that hold a ViewModelModule also build a
 * ViewModelProvider.Factory over a nested ViewModelComponent, which makes a new model and view
 * model on every call.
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
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.network.DefaultApiConnect;
import com.dalsavel.reader.user.model.FriendModel;
import com.dalsavel.reader.user.model.FriendModel_Factory;
import com.dalsavel.reader.user.model.FriendModel_MembersInjector;
import com.dalsavel.reader.user.model.LoginModel;
import com.dalsavel.reader.user.model.LoginModel_Factory;
import com.dalsavel.reader.user.model.LoginModel_MembersInjector;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.model.inject.ViewModelComponent;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.FriendListFragment;
import com.dalsavel.reader.user.ui.FriendListFragmentMembersInjector;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;
import com.dalsavel.reader.user.ui.UserFragment;
import com.dalsavel.reader.user.ui.UserFragmentMembersInjector;
import com.dalsavel.reader.user.ui.WakeUpFriendListFragment;
import com.dalsavel.reader.user.ui.WakeUpFriendListFragmentMembersInjector;
import com.dalsavel.reader.user.viewmodel.FriendViewModel;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph: the nested builders and subcomponents are inner classes, so they read the
 * Provider fields below directly instead of receiving them as arguments, and they can only exist
 * alongside an instance of this class.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;
    /**
     * Supplies the Gson handed to LoginModel and AdModel; FriendModel does not receive one.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Both cache providers have the same type ICacheManager, so only the field name tells them
     * apart: this one always goes to injectMGeneralCache and the next one to injectMOtherCache,
     * and swapping them would still compile.
     */
    private Provider<ICacheManager> generalCacheProvider;
    private Provider<ICacheManager> otherCacheProvider;
    /**
     * Used most widely: it fills BaseModel's API field, each AdApiConnect, and the network client
     * of UserFragment and BaseInfoActivity.
     */
    private Provider<ApiConnect> apiConnectProvider;
    private Provider<DatabaseRoom> databaseRoomProvider;
    /**
     * Passed to every model through injectMDefaultApiConnect, alongside the ApiConnect above.
     */
    private Provider<DefaultApiConnect> defaultApiConnectProvider;
    private Provider<ZhiKeAdManager> zhiKeAdManagerProvider;
    /**
     * The builder providers below are typed by subcomponent builder, one per screen module.
     */
    private Provider<PrimaryInjectorModule.PrimaryInjectorSubcomponent.Builder> primaryInjectorBuilderProvider;
    private Provider<SecondaryInjectorModule.SecondaryInjectorSubcomponent.Builder> secondaryInjectorBuilderProvider;
    private Provider<TertiaryInjectorModule.TertiaryInjectorSubcomponent.Builder> tertiaryInjectorBuilderProvider;
    private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder> accountManagerActivitySubcomponentBuilderProvider;

    /**
     * Builder for the account-manager screen: seedInstance must run before build(), otherwise
     * build() throws IllegalStateException.
     */
    private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
        private ViewModelModule viewModelModule;
        private AccountManagerActivity accountManagerActivity;

        @Override
        public AndroidInjector<AccountManagerActivity> build() {
            // build() satisfies the AndroidInjector contract by returning the more specific
            // subcomponent type from buildSubcomponent().
            return buildSubcomponent();
        }

        public AccountManagerActivityModule.AccountManagerActivitySubcomponent buildSubcomponent() {

            // The module is never assigned anywhere else in this builder, so a fresh
            // ViewModelModule is created on each build.
            if (viewModelModule == null) {
                viewModelModule = new ViewModelModule();
            }

            // The seeded activity is kept only for this check; it is not passed on to the
            // subcomponent.
            if (accountManagerActivity == null) {
                throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
            }

            // The whole builder is passed so that the subcomponent can copy whatever module state
            // it needs.
            return new AppComponentImpl.AccountManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountManagerActivity accountManagerActivity) {
            // A null argument is rejected here by Preconditions.checkNotNull, so the later check
            // in buildSubcomponent only fires when seedInstance was never called.
            this.accountManagerActivity = Preconditions.checkNotNull(accountManagerActivity);
        }
    }

    /**
     * Builder for UserFragment; it follows the same seed-then-build sequence as the
     * account-manager builder.
     */
    private final class UserFragmentBuilder extends UserFragmentModule.UserFragmentSubcomponent.Builder {

        private ViewModelModule viewModelModule;
        private UserFragment userFragment;

        @Override
        public AndroidInjector<UserFragment> build() {
            return createSubcomponent();
        }

        /**
         * Example: new UserFragmentBuilder(), then seedInstance(fragment), then build() returns a
         * UserFragmentSubcomponentImpl; calling build() without seeding throws
         * IllegalStateException naming UserFragment.
         */
        public UserFragmentModule.UserFragmentSubcomponent createSubcomponent() {
            if (viewModelModule == null) {
                viewModelModule = new ViewModelModule();
            }

            if (userFragment == null) {
                throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
            }

            // Only viewModelModule is read from the builder; the fragment itself reaches the
            // subcomponent later, through inject().
            return new UserFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserFragment userFragment) {
            this.userFragment = Preconditions.checkNotNull(userFragment);
        }
    }

    /**
     * {@link UserFragmentModule.UserFragmentSubcomponent}
     */
    private final class UserFragmentSubcomponentImpl implements UserFragmentModule.UserFragmentSubcomponent {

        /**
         * Copied from the builder during construction; it is never null there, because the
         * builder's createSubcomponent fills in a default before constructing this class.
         */
        private ViewModelModule viewModelModule;

        private UserFragmentSubcomponentImpl(UserFragmentBuilder builder) {
            this.initialize(builder);
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // A new factory and a new UserViewModelComponentBuilder are made on each call, so each
            // injected fragment gets its own factory rather than one shared across fragments.
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(this.viewModelModule, new UserViewModelComponentBuilder());
        }

        /**
         * 初始化方法
         */
        private void initialize(UserFragmentBuilder builder) {
            // Only the module is taken over; the subcomponent keeps no other state from the
            // builder.
            this.viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(UserFragment userFragment) {
            // The returned instance is dropped; injection works entirely by mutating the passed
            // fragment.
            this.injectUserFragment(userFragment);
        }

        /**
         * {@link UserFragment}
         */
        private UserFragment injectUserFragment(UserFragment instance) {
            //注入依赖
            BaseFragmentMembersInjector.injectMembers(instance, getFragmentInjector());
            // The base-fragment members are injected first, then the three UserFragment fields:
            // the user API client, the shared ApiConnect as network client, and the view model
            // factory.
            UserFragmentMembersInjector.injectApiConnect(instance, provideUserApiConnect());
            UserFragmentMembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
            // The factory is the only route by which this fragment reaches LoginViewModel,
            // FriendViewModel or AdViewModel.
            UserFragmentMembersInjector.injectViewModelFactory(instance, this.provideViewModelFactory());
            return instance;
        }

        /**
         * 内部类
         */
        private final class UserViewModelComponent implements ViewModelComponent {

            /**
             * The builder argument is ignored; this component holds no state and reads everything
             * from the outer AppComponentImpl providers.
             */
            private UserViewModelComponent(UserViewModelComponentBuilder builder) {

            }

            /**
             * Each create method builds a bare model through its factory and then fills its
             * fields, so a model is never handed out before injection.
             */
            private LoginModel createLoginModel() {
                return this.injectLoginModel(LoginModel_Factory.newLoginModel());
            }

            private FriendModel createFriendModel() {
                return this.injectFriendModel(FriendModel_Factory.newFriendModel());
            }

            private AdApiConnect createAdApiConnect() {
                return this.injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            /**
             * Creating an AdModel also creates and injects a new AdApiConnect, because
             * injectAdModel calls createAdApiConnect.
             */
            private AdModel createAdModel() {
                return this.injectAdModel(AdModel_Factory.newAdModel());
            }

            @Override
            public LoginViewModel loginViewModel() {
                // A new LoginModel is built on each call, so two calls yield two view models that
                // share no model instance.
                return new LoginViewModel(createLoginModel());
            }

            @Override
            public FriendViewModel friendViewModel() {
                return new FriendViewModel(createFriendModel());
            }

            @Override
            public AdViewModel adViewModel() {
                // Example: two adViewModel() calls give two AdViewModels, two AdModels and two
                // AdApiConnects; whether they share Gson or the caches depends on what each
                // provider's get() returns.
                return new AdViewModel(createAdModel());
            }

            /**
             * 注入{@link LoginModel}
             */
            private LoginModel injectLoginModel(LoginModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                // The five BaseModel fields (database, ApiConnect, general cache, other cache,
                // default API) are set in the same order for every model in this file.
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // LoginModel-specific fields follow the BaseModel ones: the user API client and
                // Gson.
                LoginModel_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
                LoginModel_MembersInjector.injectGson(instance, gsonProvider.get());
                return instance;
            }

            /**
             * 注入{@link FriendModel}
             */
            private FriendModel injectFriendModel(FriendModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // FriendModel receives only the user API client on top of the BaseModel fields,
                // and no Gson.
                FriendModel_MembersInjector.injectMUserApiConnect(instance, provideUserApiConnect());
                return instance;
            }

            /**
             * 注入{@link AdApiConnect}
             */
            private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
                // AdApiConnect is not a BaseModel; its only injected field is the ApiConnect.
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
                return instance;
            }

            /**
             * 注入{@link AdModel}
             */
            private AdModel injectAdModel(AdModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // Each AdModel gets its own fresh AdApiConnect rather than one from a provider.
                AdModel_MembersInjector.injectAdApiConnect(instance, createAdApiConnect());
                AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
                return instance;
            }
        }

        /**
         * 内部类
         */
        private final class UserViewModelComponentBuilder implements ViewModelComponent.Builder {

            @Override
            public ViewModelComponent build() {
                // The builder passes itself into the component but carries no configuration, so
                // every build returns an equivalent, stateless component.
                return new UserViewModelComponent(this);
            }
        }
    }


    /**
     * Unlike the fragment builders, this one has no module to default; it only requires that a
     * FriendActivity was seeded.
     */
    private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {

        private FriendActivity friendActivity;

        @Override
        public AndroidInjector<FriendActivity> build() {
            return buildSubcomponent();
        }

        public FriendActivityModule.FriendActivitySubcomponent buildSubcomponent() {

            if (friendActivity == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }

            // The subcomponent is constructed from the builder; without a prior seedInstance the
            // check above throws before reaching this line.
            return new FriendActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendActivity friendActivity) {
            this.friendActivity = Preconditions.checkNotNull(friendActivity);
        }
    }


    /**
     * Builder for FriendListFragment; apart from the target type, its seed, check and
     * default-module steps match UserFragmentBuilder.
     */
    private final class FriendListBuilder extends FriendListFragmentModule.FriendListFragmentSubcomponent.Builder {

        private ViewModelModule viewModelModule;
        private FriendListFragment friendListFragment;

        @Override
        public AndroidInjector<FriendListFragment> build() {
            return createSubcomponent();
        }

        /**
         * The order within this method matters little for the result, since a missing fragment
         * throws either way; the module default is simply set before the check.
         */
        public FriendListFragmentModule.FriendListFragmentSubcomponent createSubcomponent() {
            if (viewModelModule == null) {
                viewModelModule = new ViewModelModule();
            }

            if (friendListFragment == null) {
                throw new IllegalStateException(FriendListFragment.class.getCanonicalName() + " must be set");
            }
            // Returns the subcomponent defined just below, built from this builder's module.
            return new FriendListSubcomponent(this);
        }

        @Override
        public void seedInstance(FriendListFragment friendListFragment) {
            this.friendListFragment = Preconditions.checkNotNull(friendListFragment);
        }
    }


    /**
     * {@link FriendListSubcomponent}
     */
    private final class FriendListSubcomponent implements FriendListFragmentModule.FriendListFragmentSubcomponent {

        /**
         * Set once from the builder and then read by each provideViewModelFactory call.
         */
        private ViewModelModule viewModelModule;

        private FriendListSubcomponent(FriendListBuilder builder) {
            initialize(builder);
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // Like the UserFragment factory, it builds a new component builder on each call; here
            // the nested type is FriendListViewModelComponentBuilder.
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new FriendListViewModelComponentBuilder());
        }

        /**
         * 初始化方法
         */
        private void initialize(FriendListBuilder builder) {
            // Copies the defaulted module from the builder; no other builder field is read.
            this.viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(FriendListFragment friendListFragment) {
            injectFriendListFragment(friendListFragment);
        }

        /**
         * {@link FriendListFragment}
         */
        private FriendListFragment injectFriendListFragment(FriendListFragment instance) {
            //注入依赖
            BaseFragmentMembersInjector.injectMembers(instance, getFragmentInjector());
            // FriendListFragment receives only the base members and the view model factory, not
            // the API clients that UserFragment gets.
            FriendListFragmentMembersInjector.injectViewModelFactory(instance, this.provideViewModelFactory());
            return instance;
        }

        /**
         * 内部类
         */
        private final class FriendListViewModelComponent implements ViewModelComponent {

            /**
             * The builder parameter is unused by the body, so the component depends only on the
             * outer providers.
             */
            private FriendListViewModelComponent(FriendListViewModelComponentBuilder builder) {

            }

            private LoginModel createLoginModel() {
                return this.injectLoginModel(LoginModel_Factory.newLoginModel());
            }

            private FriendModel createFriendModel() {
                return this.injectFriendModel(FriendModel_Factory.newFriendModel());
            }

            private AdApiConnect createAdApiConnect() {
                return this.injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            private AdModel createAdModel() {
                return this.injectAdModel(AdModel_Factory.newAdModel());
            }

            /**
             * Its three view model methods behave the same as in UserViewModelComponent: each call
             * returns a new view model over a newly injected model.
             */
            @Override
            public LoginViewModel loginViewModel() {
                return new LoginViewModel(createLoginModel());
            }

            @Override
            public FriendViewModel friendViewModel() {
                return new FriendViewModel(createFriendModel());
            }

            @Override
            public AdViewModel adViewModel() {
                return new AdViewModel(createAdModel());
            }

            /**
             * 注入{@link LoginModel}
             */
            private LoginModel injectLoginModel(LoginModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                // The wiring here matches the UserFragment copy field by field, so a change to
                // model injection has to be made in all three nested components to keep them
                // consistent.
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                LoginModel_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
                LoginModel_MembersInjector.injectGson(instance, gsonProvider.get());
                return instance;
            }

            /**
             * 注入{@link FriendModel}
             */
            private FriendModel injectFriendModel(FriendModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // FriendModel's own field is injected through injectMUserApiConnect, unlike
                // LoginModel's injectUserApiConnect.
                FriendModel_MembersInjector.injectMUserApiConnect(instance, provideUserApiConnect());
                return instance;
            }

            /**
             * 注入{@link AdApiConnect}
             */
            private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
                // Only the ApiConnect is injected into the ad API holder.
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
                return instance;
            }

            /**
             * 注入{@link AdModel}
             */
            private AdModel injectAdModel(AdModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // A fresh AdApiConnect per AdModel, created through the component's own
                // createAdApiConnect.
                AdModel_MembersInjector.injectAdApiConnect(instance, createAdApiConnect());
                AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
                return instance;
            }
        }

        /**
         * 内部类
         */
        private final class FriendListViewModelComponentBuilder implements ViewModelComponent.Builder {

            @Override
            public ViewModelComponent build() {
                // Returns a stateless component; the factory built in provideViewModelFactory
                // receives this builder.
                return new FriendListViewModelComponent(this);
            }
        }
    }


    /**
     * Builder for WakeUpFriendListFragment, following the same seed-then-build sequence as the
     * other fragment builders.
     */
    private final class WakeUpFriendListBuilder extends WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.Builder {

        private ViewModelModule viewModelModule;
        private WakeUpFriendListFragment wakeUpFriendListFragment;

        @Override
        public AndroidInjector<WakeUpFriendListFragment> build() {
            return createSubcomponent();
        }

        /**
         * Fills the module default first, then rejects a builder whose fragment was never seeded,
         * so the subcomponent is only ever built from a seeded builder.
         */
        public WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent createSubcomponent() {
            if (viewModelModule == null) {
                viewModelModule = new ViewModelModule();
            }

            if (wakeUpFriendListFragment == null) {
                throw new IllegalStateException(WakeUpFriendListFragment.class.getCanonicalName() + " must be set");
            }
            // The constructor call is qualified with the outer class name, but it resolves to the
            // same nested class as an unqualified call.
            return new AppComponentImpl.WakeUpFriendListSubcomponent(this);
        }

        @Override
        public void seedInstance(WakeUpFriendListFragment wakeUpFriendListFragment) {
            this.wakeUpFriendListFragment = Preconditions.checkNotNull(wakeUpFriendListFragment);
        }
    }

    /**
     * {@link WakeUpFriendListSubcomponent}
     */
    private final class WakeUpFriendListSubcomponent implements WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent {

        /**
         * Set once from the builder's defaulted module.
         */
        private ViewModelModule viewModelModule;

        private WakeUpFriendListSubcomponent(WakeUpFriendListBuilder builder) {
            initialize(builder);
        }

        private ViewModelProvider.Factory provideViewModelFactory() {
            // A new WakeUpViewModelComponentBuilder is made for each factory, and so for each
            // injected fragment.
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new WakeUpViewModelComponentBuilder());
        }

        /**
         * 初始化方法
         */
        private void initialize(WakeUpFriendListBuilder builder) {
            this.viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(WakeUpFriendListFragment wakeUpFriendListFragment) {
            injectWakeUpFriendListFragment(wakeUpFriendListFragment);
        }

        /**
         * {@link WakeUpFriendListFragment}
         */
        private WakeUpFriendListFragment injectWakeUpFriendListFragment(WakeUpFriendListFragment instance) {
            //注入依赖
            BaseFragmentMembersInjector.injectMembers(instance, getFragmentInjector());
            // After the base members, only the view model factory is set on this fragment.
            WakeUpFriendListFragmentMembersInjector.injectViewModelFactory(instance, this.provideViewModelFactory());
            return instance;
        }

        /**
         * 内部类
         */
        private final class WakeUpViewModelComponent implements ViewModelComponent {

            /**
             * Like the other two nested components, it holds no state of its own.
             */
            private WakeUpViewModelComponent(WakeUpViewModelComponentBuilder builder) {

            }

            private LoginModel createLoginModel() {
                return this.injectLoginModel(LoginModel_Factory.newLoginModel());
            }

            private FriendModel createFriendModel() {
                return this.injectFriendModel(FriendModel_Factory.newFriendModel());
            }

            private AdApiConnect createAdApiConnect() {
                return this.injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            /**
             * As elsewhere, building an AdModel also builds and injects a new AdApiConnect.
             */
            private AdModel createAdModel() {
                return this.injectAdModel(AdModel_Factory.newAdModel());
            }

            @Override
            public LoginViewModel loginViewModel() {
                return new LoginViewModel(createLoginModel());
            }

            @Override
            public FriendViewModel friendViewModel() {
                return new FriendViewModel(createFriendModel());
            }

            @Override
            public AdViewModel adViewModel() {
                return new AdViewModel(createAdModel());
            }

            /**
             * 注入{@link LoginModel}
             */
            private LoginModel injectLoginModel(LoginModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // The user API client for LoginModel comes from provideUserApiConnect on each
                // call, the same source used for UserFragment and BaseInfoActivity.
                LoginModel_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
                LoginModel_MembersInjector.injectGson(instance, gsonProvider.get());
                return instance;
            }

            /**
             * 注入{@link FriendModel}
             */
            private FriendModel injectFriendModel(FriendModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                FriendModel_MembersInjector.injectMUserApiConnect(instance, provideUserApiConnect());
                return instance;
            }

            /**
             * 注入{@link AdApiConnect}
             */
            private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
                BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
                return instance;
            }

            /**
             * 注入{@link AdModel}
             */
            private AdModel injectAdModel(AdModel instance) {
                //注入依赖
                BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
                // The ad API client is created here rather than taken from a provider, so AdModels
                // never share one.
                AdModel_MembersInjector.injectAdApiConnect(instance, createAdApiConnect());
                AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
                return instance;
            }
        }

        /**
         * 内部类
         */
        private final class WakeUpViewModelComponentBuilder implements ViewModelComponent.Builder {

            @Override
            public ViewModelComponent build() {
                // Every build returns a new, stateless WakeUpViewModelComponent.
                return new WakeUpViewModelComponent(this);
            }
        }
    }


    /**
     * Activity subcomponent that takes nothing from its builder; all its values come from the
     * outer providers at inject time.
     */
    private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {

        /**
         * The builder argument is accepted but not stored.
         */
        private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BaseInfoActivity activity) {
            injectBaseInfoActivity(activity);
        }

        /**
         * An activity uses FragmentInjectorFactory.injectMembers for its fragment injector,
         * whereas the fragments use BaseFragmentMembersInjector; then it sets the network client
         * and the user API client.
         */
        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
            //注入fragment
            FragmentInjectorFactory.injectMembers(instance, getFragmentInjector());
            // The network client here is the same ApiConnect provider that UserFragment uses for
            // its network client.
            BaseInfoActivity_MembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
            BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
            return instance;
        }
    }


    /**
     * Fragment subcomponent whose injection sets only the base-fragment members; BookstoreFragment
     * gets no view model factory or API client from here.
     */
    private final class BookstoreFragmentSubcomponentImpl2 implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {

        /**
         * The builder is accepted but not read, so this subcomponent has no state of its own.
         */
        private BookstoreFragmentSubcomponentImpl2(BookstoreFragmentSubcomponentBuilder2 builder) {
        }

        @Override
        public void inject(BookstoreFragment fragment) {
            injectBookstoreFragment(fragment);
        }

        private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
            //注入fragment
            BaseFragmentMembersInjector.injectMembers(instance, getFragmentInjector());
            // Returns the same fragment it was given, after mutating it.
            return instance;
        }
    }


    /**
     * Builder for LocalImportFragment; it defaults a LocalImportModule rather than a
     * ViewModelModule, and requires a seeded fragment.
     */
    private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {

        private LocalImportModule localImportModule;

        private LocalImportFragment localImportFragment;

        @Override
        public AndroidInjector<LocalImportFragment> build() {
            return buildSubcomponent();
        }

        public LocalImportFragmentModule.LocalImportFragmentSubcomponent buildSubcomponent() {
            // As with the other builders, a missing module is replaced by a fresh default, so a
            // caller never has to supply one.
            if (localImportModule == null) {
                localImportModule = new LocalImportModule();
            }

            // The seeded fragment serves only as a precondition; building without seedInstance
            // throws IllegalStateException naming LocalImportFragment.
            if (localImportFragment == null) {
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }

            // The builder, with its defaulted module, is handed to the subcomponent constructor.
            return new AppComponentImpl.LocalImportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment localImportFragment) {
            // A null fragment fails here, inside Preconditions.checkNotNull, before build() can be
            // reached.
            this.localImportFragment = Preconditions.checkNotNull(localImportFragment);
        }

    }


    /**
     * Builder for PagedReadingRecordFragment that defaults a ReadingRecordModule before building.
     */
    private final class ReadingRecordSubcomponentBuilder2 extends ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder {

        private ReadingRecordModule readingRecordModule;

        private PagedReadingRecordFragment readingRecordFragment;

        @Override
        public AndroidInjector<PagedReadingRecordFragment> build() {
            return buildSubcomponent();
        }

        public ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent buildSubcomponent() {
            // A fresh ReadingRecordModule is created on build whenever none was set.
            if (readingRecordModule == null) {
                readingRecordModule = new ReadingRecordModule();
            }

            // Rejects building before a fragment was seeded.
            if (readingRecordFragment == null) {
                throw new IllegalStateException(PagedReadingRecordFragment.class.getCanonicalName() + " must be set");
            }

            // The subcomponent built here is ReadingRecordActivitySubcomponentImpl, constructed
            // from this builder even though the seeded type is a fragment.
            return new AppComponentImpl.ReadingRecordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PagedReadingRecordFragment pagedReadingRecordFragment) {
            // The parameter name differs from the field name, so this assignment stores the
            // checked argument into readingRecordFragment.
            this.readingRecordFragment = Preconditions.checkNotNull(pagedReadingRecordFragment);
        }

    }
}
