/*
 * Supplies the dependency-injection wiring for the reader's activities, fragments and helper
 * objects. Builder classes collect the Android instance to be injected and any module it needs.
 * Matching subcomponent classes then set that instance's fields from the Provider fields held by
 * the enclosing component. Every builder follows the same order: seedInstance stores a non-null
 * target, buildSubcomponent creates any missing module and refuses to continue without the target,
 * and the subcomponent constructor copies the module from the builder. The standalone inject
 * helpers in the middle apply the same provider lookups to popups, API wrappers, trackers and
 * managers that are not screens.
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
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragment;
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragmentMembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.reader.model.XSChapterCheckManager;
import com.dalsavel.reader.reader.model.XSChapterCheckManager_MembersInjector;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.user.ReadingTimeTracker;
import com.dalsavel.reader.user.ReadingTimeTracker_MembersInjector;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.user.WechatLoginHelper_MembersInjector;
import com.dalsavel.reader.user.model.ReadingRecordModel;
import com.dalsavel.reader.user.model.ReadingRecordModel_Factory;
import com.dalsavel.reader.user.model.ReadingRecordModel_MembersInjector;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;
import com.dalsavel.reader.user.ui.SimpleReadingRecordFragment;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.webview.action.UrlIntentHandler;
import com.dalsavel.reader.webview.action.UrlIntentHandler_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.geometerplus.android.fbreader.TypeFacePopup;
import org.geometerplus.android.fbreader.TypeFacePopup_MembersInjector;

// Dagger wiring: subcomponent builders and members injection for activities, fragments and helpers.
public final class AppComponentImpl implements AppComponent {
    private Application application;
    /**
     * These providers are shared by every nested subcomponent, which reads them through the
     * enclosing instance. Each injection therefore calls get on the same provider objects at the
     * moment it runs. Whether get hands back one shared object or a new one is decided by each
     * provider, not by this class.
     */
    private Provider<Gson> gsonProvider;
    /**
     * There are two cache providers of the same ICacheManager type. Each injection picks one by
     * field, and most helpers here take the general one.
     */
    private Provider<ICacheManager> generalCacheProvider;
    private Provider<ICacheManager> otherCacheProvider;
    private Provider<ApiConnect> apiConnectProvider;
    private Provider<DatabaseRoom> databaseRoomProvider;
    /**
     * This provider is typed ApiHolder, unlike apiConnectProvider, and is read only for the base
     * model's default API connection field.
     */
    private Provider<ApiHolder> defaultApiConnectProvider;
    private Provider<BookProxyManager> bookProxyManagerProvider;
    private Provider<ChapterProxyManager> chapterProxyManagerProvider;
    private Provider<FBReaderApiConnect> fBReaderApiConnectProvider;
    /**
     * These hold builder providers for subcomponents, so a caller can get a builder for one
     * screen's subcomponent and seed it with that screen.
     */
    private Provider<ScreenInjectorModule.ScreenInjectorSubcomponent.Builder> screenInjectorBuilderProvider;
    private Provider<PageInjectorModule.PageInjectorSubcomponent.Builder> pageInjectorBuilderProvider;
    private Provider<ViewInjectorModule.ViewInjectorSubcomponent.Builder> viewInjectorBuilderProvider;
    private Provider<ComponentInjectorModule.ComponentInjectorSubcomponent.Builder> componentInjectorBuilderProvider;
    private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.Builder> accountManagerActivitySubcomponentBuilderProvider;
    private Provider<BaseInfoActivityModule.BaseInfoActivitySubcomponent.Builder> baseInfoActivitySubcomponentBuilderProvider;

    /**
     * Builds the local-import fragment's subcomponent. It holds the optional LocalImportModule and
     * the required fragment until build is called.
     */
    private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.Builder {
        private LocalImportModule localImportModule;
        private LocalImportFragment localImportFragment;

        @Override
        public AndroidInjector build() {
            // build must return the raw AndroidInjector type declared by the superclass. It
            // delegates to buildSubcomponent, which keeps the specific subcomponent type for
            // callers inside this class.
            return buildSubcomponent();
        }

        public LocalImportFragmentModule.LocalImportFragmentSubcomponent buildSubcomponent() {
            // A module the caller did not supply is created here with its no-argument constructor,
            // so building works with no module setup.
            if (localImportModule == null) {
                this.localImportModule = new LocalImportModule();
            }
            // The fragment is required. Calling build before seedInstance throws
            // IllegalStateException naming the fragment's canonical class name, so no injector is
            // created without a target.
            if (localImportFragment == null) {
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            return new LocalImportFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocalImportFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException on null, so this field is
            // either unset or non-null. A second call replaces the earlier fragment.
            this.localImportFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a BaseInfoActivity. It keeps no state and reads every dependency from the enclosing
     * component's providers at injection time.
     */
    private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {

        /**
         * Nothing is copied from the builder because this subcomponent has no module to keep.
         */
        private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BaseInfoActivity activity) {
            injectBaseInfoActivity(activity);
        }

        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity activity) {
            // Three fields are set in order: the fragment injector from getFragmentInjector, the
            // ApiConnect fetched from apiConnectProvider, and the UserApiConnect from
            // provideUserApiConnect.
            FragmentInjectorFactory.injectFragmentInjector(activity, getFragmentInjector());
            BaseInfoActivity_MembersInjector.injectNetworkClient(activity, (ApiConnect) apiConnectProvider.get());
            BaseInfoActivity_MembersInjector.injectUserApiConnect(activity, provideUserApiConnect());
            return activity;
        }
    }

    /**
     * Builds the BaseInfoActivity subcomponent. Its only state is the seeded activity.
     */
    private final class BaseInfoSubcomponentBuilder extends BaseInfoActivityModule.BaseInfoActivitySubcomponent.Builder {
        private BaseInfoActivity baseInfoActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public BaseInfoActivityModule.BaseInfoActivitySubcomponent buildSubcomponent() {
            // There is no module to default here, so the only check before construction is that
            // seedInstance ran with an activity.
            if (baseInfoActivity == null) {
                throw new IllegalStateException(BaseInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new BaseInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BaseInfoActivity activity) {
            this.baseInfoActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Follows the same sequence as the other builders: the activity must be seeded, and
     * buildSubcomponent then passes this builder to FriendActivitySubcomponentImpl.
     */
    private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
        private FriendActivity friendActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public FriendActivityModule.FriendActivitySubcomponent buildSubcomponent() {
            // A missing activity fails here with IllegalStateException before any subcomponent is
            // created.
            if (friendActivity == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendActivity activity) {
            this.friendActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builds the account-manager activity's subcomponent. The module field uses the fully
     * qualified type because the user.model.inject ViewModelModule has the same simple name as the
     * bookstore ViewModelModule imported above.
     */
    private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.Builder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private AccountManagerActivity accountManagerActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AccountManagerActivityModule.AccountManagerActivitySubcomponent buildSubcomponent() {
            // The module is defaulted before the activity check, so a missing activity still
            // throws even after a module was created.
            if (viewModelModule == null) {
                this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            if (accountManagerActivity == null) {
                throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new AccountManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountManagerActivity activity) {
            // The check throws NullPointerException on null, so build cannot later pass the
            // missing-activity check by accident.
            this.accountManagerActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Sets the popup's cache manager from the general cache provider rather than the other-cache
     * one. The same popup is returned so the call can be chained.
     */
    private TypeFacePopup injectTypeFacePopup(TypeFacePopup popup) {
        TypeFacePopup_MembersInjector.injectMCacheManager(popup, generalCacheProvider.get());
        return popup;
    }

    /**
     * Gives a UserApiConnect the shared ApiConnect through the members injector of its base
     * API-holder type. No field of its own type is set here.
     */
    private UserApiConnect injectUserApiConnect(UserApiConnect connect) {
        BaseApiHolderMembersInjector.injectApiConnect(connect, apiConnectProvider.get());
        return connect;
    }

    /**
     * The tracker gets two collaborators: the raw ApiConnect as its request helper, and the
     * UserApiConnect from provideUserApiConnect as its user API.
     */
    private ReadingTimeTracker injectReadingTimeTracker(ReadingTimeTracker tracker) {
        ReadingTimeTracker_MembersInjector.injectRequestHelper(tracker, apiConnectProvider.get());
        ReadingTimeTracker_MembersInjector.injectUserApi(tracker, provideUserApiConnect());
        return tracker;
    }

    /**
     * Takes the same pair as the reading-time tracker: the ApiConnect as request helper and the
     * UserApiConnect from provideUserApiConnect as user API.
     */
    private WechatLoginHelper injectWechatLoginHelper(WechatLoginHelper helper) {
        WechatLoginHelper_MembersInjector.injectRequestHelper(helper, apiConnectProvider.get());
        WechatLoginHelper_MembersInjector.injectUserApi(helper, provideUserApiConnect());
        return helper;
    }

    /**
     * The chapter check manager needs four services, each fetched from its provider as it is set:
     * ApiConnect, FBReaderApiConnect, and the book and chapter proxy managers.
     */
    private XSChapterCheckManager injectChapterCheckManager(XSChapterCheckManager manager) {
        XSChapterCheckManager_MembersInjector.injectMApiConnect(manager, apiConnectProvider.get());
        XSChapterCheckManager_MembersInjector.injectMFBReaderApiConnect(manager, fBReaderApiConnectProvider.get());
        XSChapterCheckManager_MembersInjector.injectMBookProxyManager(manager, bookProxyManagerProvider.get());
        XSChapterCheckManager_MembersInjector.injectMChapterProxyManager(manager, chapterProxyManagerProvider.get());
        return manager;
    }

    /**
     * Only the handler's cache manager is set here, again from the general cache provider.
     */
    private UrlIntentHandler injectWebViewClient(UrlIntentHandler handler) {
        UrlIntentHandler_MembersInjector.injectCacheManager(handler, generalCacheProvider.get());
        return handler;
    }

    /**
     * Injects a PagedReadingRecordFragment. It keeps the ReadingRecordModule taken from its
     * builder and builds a new model and view-model chain on each inject call.
     */
    private final class ReadingRecordActivitySubcomponentImpl implements PagedReadingRecordFragmentModule.PagedReadingRecordFragmentSubcomponent {
        private ReadingRecordModule readingRecordModule;

        private ReadingRecordActivitySubcomponentImpl(ReadingRecordSubcomponentBuilder2 builder) {
            initialize(builder);
        }

        /**
         * The model is requested from ReadingRecordModel_Factory and filled by
         * injectReadingRecordModel before it is returned, so the view model only ever receives an
         * injected model.
         */
        private ReadingRecordModel createReadingRecordModel() {
            return injectReadingRecordModel(ReadingRecordModel_Factory.newReadingRecordModel());
        }

        private ReadingRecordViewModel createReadingRecordViewModel() {
            // Each call wraps a newly requested model in a new ReadingRecordViewModel, so two
            // inject calls do not share a view model through this path.
            return new ReadingRecordViewModel(createReadingRecordModel());
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            // The call chain runs inject, then createViewModelFactory, then
            // createReadingRecordViewModel, createReadingRecordModel and injectReadingRecordModel.
            // The module's provider method then turns the finished view model into a
            // ViewModelProvider.Factory.
            return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, createReadingRecordViewModel());
        }

        private void initialize(ReadingRecordSubcomponentBuilder2 builder) {
            // The builder's module is captured once at construction, and this subcomponent keeps
            // using that instance.
            this.readingRecordModule = builder.readingRecordModule;
        }

        @Override
        public void inject(PagedReadingRecordFragment fragment) {
            injectReadingRecordActivity(fragment);
        }

        /**
         * Fields declared on the base model are set first: database, ApiConnect, both caches and
         * the default API holder. The two ReadingRecordModel fields follow: the user API wrapper
         * and the book proxy manager.
         */
        private ReadingRecordModel injectReadingRecordModel(ReadingRecordModel model) {
            BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) databaseRoomProvider.get());
            BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnect) apiConnectProvider.get());
            BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) generalCacheProvider.get());
            BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) otherCacheProvider.get());
            BaseModel_MembersInjector.injectMDefaultApiConnect(model, (ApiHolder) defaultApiConnectProvider.get());
            ReadingRecordModel_MembersInjector.injectUserApiConnect(model, provideUserApiConnect());
            ReadingRecordModel_MembersInjector.injectMBookProxyManager(model, (BookProxyManager) bookProxyManagerProvider.get());
            return model;
        }

        private PagedReadingRecordFragment injectReadingRecordActivity(PagedReadingRecordFragment fragment) {
            // The fragment injector is set before the view-model factory. Creating that factory
            // does all of the model and view-model construction, so that work happens only when
            // inject runs.
            BaseFragmentMembersInjector.injectFragmentInjector(fragment, getFragmentInjector());
            BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }
    }

    /**
     * Builds the paged reading-record subcomponent, defaulting ReadingRecordModule when none was
     * supplied.
     */
    private final class ReadingRecordSubcomponentBuilder2 extends PagedReadingRecordFragmentModule.PagedReadingRecordFragmentSubcomponent.Builder {
        private ReadingRecordModule readingRecordModule;
        private PagedReadingRecordFragment readingRecordFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public PagedReadingRecordFragmentModule.PagedReadingRecordFragmentSubcomponent buildSubcomponent() {
            // The module is created on demand, the same as in the other reading-record builders.
            if (readingRecordModule == null) {
                this.readingRecordModule = new ReadingRecordModule();
            }
            // A builder without a fragment throws here, so a subcomponent is only constructed
            // after seedInstance succeeded.
            if (readingRecordFragment == null) {
                throw new IllegalStateException(PagedReadingRecordFragment.class.getCanonicalName() + " must be set");
            }
            return new ReadingRecordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PagedReadingRecordFragment fragment) {
            this.readingRecordFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a SimpleReadingRecordFragment. Its construction and injection steps match the paged
     * variant, and only the fragment type accepted by inject differs.
     */
    private final class ReadingRecordFragmentSubcomponentImpl implements SimpleReadingRecordFragmentModule.SimpleReadingRecordFragmentSubcomponent {
        private ReadingRecordModule readingRecordModule;

        private ReadingRecordFragmentSubcomponentImpl(ReadingRecordFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each call asks the factory for a model and injects it, so every view model built here
         * gets its own populated model.
         */
        private ReadingRecordModel createReadingRecordModel() {
            return injectReadingRecordModel(ReadingRecordModel_Factory.newReadingRecordModel());
        }

        private ReadingRecordViewModel createReadingRecordViewModel() {
            return new ReadingRecordViewModel(createReadingRecordModel());
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            // The module's provider method receives a view model that is already built, not a
            // provider of one, so the factory is tied to that single instance.
            return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, createReadingRecordViewModel());
        }

        private void initialize(ReadingRecordFragmentSubcomponentBuilder builder) {
            // Copies the builder's module, which buildSubcomponent guaranteed is non-null.
            readingRecordModule = builder.readingRecordModule;
        }

        @Override
        public void inject(SimpleReadingRecordFragment fragment) {
            injectReadingRecordFragment(fragment);
        }

        /**
         * The field order matches the other reading-record model injectors: base-model fields
         * first, then the user API and book proxy manager. The model therefore gets the same
         * services whichever fragment triggered it.
         */
        private ReadingRecordModel injectReadingRecordModel(ReadingRecordModel model) {
            BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) databaseRoomProvider.get());
            BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnect) apiConnectProvider.get());
            BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) generalCacheProvider.get());
            BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) otherCacheProvider.get());
            BaseModel_MembersInjector.injectMDefaultApiConnect(model, (ApiHolder) defaultApiConnectProvider.get());
            ReadingRecordModel_MembersInjector.injectUserApiConnect(model, provideUserApiConnect());
            ReadingRecordModel_MembersInjector.injectMBookProxyManager(model, (BookProxyManager) bookProxyManagerProvider.get());
            return model;
        }

        /**
         * The members injector used for the factory belongs to BaseReadingRecordFragment and
         * accepts this subclass, which is why all three reading-record subcomponents share that
         * call.
         */
        private SimpleReadingRecordFragment injectReadingRecordFragment(SimpleReadingRecordFragment fragment) {
            BaseFragmentMembersInjector.injectFragmentInjector(fragment, getFragmentInjector());
            BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }
    }

    /**
     * Builds the simple reading-record subcomponent. It has the same defaulting and
     * required-fragment check as the other reading-record builders.
     */
    private final class ReadingRecordFragmentSubcomponentBuilder extends SimpleReadingRecordFragmentModule.SimpleReadingRecordFragmentSubcomponent.Builder {
        private ReadingRecordModule readingRecordModule;
        private SimpleReadingRecordFragment simpleReadingRecordFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public SimpleReadingRecordFragmentModule.SimpleReadingRecordFragmentSubcomponent buildSubcomponent() {
            if (readingRecordModule == null) {
                this.readingRecordModule = new ReadingRecordModule();
            }
            // Throws IllegalStateException with the fragment's canonical class name when
            // seedInstance was never called.
            if (simpleReadingRecordFragment == null) {
                throw new IllegalStateException(SimpleReadingRecordFragment.class.getCanonicalName() + " must be set");
            }
            return new ReadingRecordFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SimpleReadingRecordFragment fragment) {
            this.simpleReadingRecordFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a BaseReadingRecordFragment directly. It follows the same module, model, view-model
     * and factory chain as the paged and simple subcomponents.
     */
    private final class BaseReadingRecordSubcomponentImpl implements BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent {
        private ReadingRecordModule readingRecordModule;

        private BaseReadingRecordSubcomponentImpl(BaseReadingRecordSubcomponentBuilder builder) {
            initialize(builder);
        }

        private ReadingRecordModel createReadingRecordModel() {
            // The factory call is followed by injection, so the model leaves this method with all
            // seven fields set.
            return injectReadingRecordModel(ReadingRecordModel_Factory.newReadingRecordModel());
        }

        private ReadingRecordViewModel createReadingRecordViewModel() {
            return new ReadingRecordViewModel(createReadingRecordModel());
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, createReadingRecordViewModel());
        }

        private void initialize(BaseReadingRecordSubcomponentBuilder builder) {
            // Takes the module from the builder once, at construction time.
            readingRecordModule = builder.readingRecordModule;
        }

        @Override
        public void inject(BaseReadingRecordFragment fragment) {
            injectBaseReadingRecordFragment(fragment);
        }

        /**
         * Each value is fetched from its provider at this call, so a provider that creates new
         * objects gives each model its own instance.
         */
        private ReadingRecordModel injectReadingRecordModel(ReadingRecordModel model) {
            BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) databaseRoomProvider.get());
            BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnect) apiConnectProvider.get());
            BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) generalCacheProvider.get());
            BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) otherCacheProvider.get());
            BaseModel_MembersInjector.injectMDefaultApiConnect(model, (ApiHolder) defaultApiConnectProvider.get());
            ReadingRecordModel_MembersInjector.injectUserApiConnect(model, provideUserApiConnect());
            ReadingRecordModel_MembersInjector.injectMBookProxyManager(model, (BookProxyManager) bookProxyManagerProvider.get());
            return model;
        }

        private BaseReadingRecordFragment injectBaseReadingRecordFragment(BaseReadingRecordFragment fragment) {
            // The fragment injector comes first and the view-model factory second, matching the
            // other reading-record fragments.
            BaseFragmentMembersInjector.injectFragmentInjector(fragment, getFragmentInjector());
            BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }
    }

    /**
     * Builds the base reading-record subcomponent. It requires a seeded fragment and defaults the
     * module.
     */
    private final class BaseReadingRecordSubcomponentBuilder extends BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.Builder {
        private ReadingRecordModule readingRecordModule;
        private BaseReadingRecordFragment readingRecordFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent buildSubcomponent() {
            // The module is defaulted here, so the subcomponent's initialize never copies a null
            // module.
            if (readingRecordModule == null) {
                this.readingRecordModule = new ReadingRecordModule();
            }
            if (readingRecordFragment == null) {
                throw new IllegalStateException(BaseReadingRecordFragment.class.getCanonicalName() + " must be set");
            }
            return new BaseReadingRecordSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BaseReadingRecordFragment fragment) {
            this.readingRecordFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * The bookstore fragment needs only the fragment injector, so this subcomponent has no module
     * and no state.
     */
    private final class BookstoreFragmentSubcomponentImpl2 implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
        private BookstoreFragmentSubcomponentImpl2(BookstoreFragmentSubcomponentBuilder2 builder) {
        }

        @Override
        public void inject(BookstoreFragment fragment) {
            injectBookstoreFragment(fragment);
        }

        private BookstoreFragment injectBookstoreFragment(BookstoreFragment fragment) {
            // Only the fragment injector from getFragmentInjector is set, and the same fragment is
            // returned.
            BaseFragmentMembersInjector.injectFragmentInjector(fragment, getFragmentInjector());
            return fragment;
        }
    }

    /**
     * Builds the bookstore subcomponent. The only requirement is a seeded, non-null fragment.
     */
    private final class BookstoreFragmentSubcomponentBuilder2 extends BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder {
        private BookstoreFragment bookstoreFragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public BookstoreFragmentModule.BookstoreFragmentSubcomponent buildSubcomponent() {
            // With no module to default, a missing fragment is the only way build can fail.
            if (bookstoreFragment == null) {
                throw new IllegalStateException(BookstoreFragment.class.getCanonicalName() + " must be set");
            }
            return new BookstoreFragmentSubcomponentImpl2(this);
        }

        @Override
        public void seedInstance(BookstoreFragment fragment) {
            this.bookstoreFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a LatestUpdateFragment. It holds the bookstore ViewModelModule copied from its
     * builder.
     */
    private final class LatestUpdateFragmentSubcomponentImpl implements LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent {
        private ViewModelModule viewModelModule;

        private LatestUpdateFragmentSubcomponentImpl(LatestUpdateFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Creates a LatestUpdateApiConnect through its factory and then gives it the shared
         * ApiConnect, so the wrapper the fragment receives already has its network client.
         */
        private LatestUpdateApiConnect createLatestUpdateApiConnect() {
            return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            // Unlike the reading-record subcomponents, no ready view model is passed here.
            // Instead, a new ViewModelComponentBuilder instance goes to the module's provider
            // method on each call.
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new LatestUpdateFragmentSubcomponentImpl.ViewModelComponentBuilder());
        }

        private void initialize(LatestUpdateFragmentSubcomponentBuilder builder) {
            // The module reference is read from the builder once and kept for every later factory
            // this subcomponent creates.
            this.viewModelModule = builder.viewModelModule;
        }

        @Override
        public void inject(LatestUpdateFragment fragment) {
            injectLatestUpdateFragment(fragment);
        }

        /**
         * Sets the ApiConnect through the members injector of the base API-holder type, the same
         * way UserApiConnect is injected above.
         */
        private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect connect) {
            BaseApiHolderMembersInjector.injectApiConnect(connect, (ApiConnect) apiConnectProvider.get());
            return connect;
        }

        private LatestUpdateFragment injectLatestUpdateFragment(LatestUpdateFragment fragment) {
            BaseFragmentMembersInjector.injectFragmentInjector(fragment, getFragmentInjector());
            // The fragment receives two network paths: the wrapper built by
            // createLatestUpdateApiConnect, and the raw ApiConnect fetched directly from
            // apiConnectProvider.
            LatestUpdateFragmentMembersInjector.injectApiConnect(fragment, createLatestUpdateApiConnect());
            LatestUpdateFragmentMembersInjector.injectNetworkClient(fragment, (ApiConnect) apiConnectProvider.get());
            // The view-model factory is created last. A new ViewModelComponentBuilder is made for
            // each injected fragment.
            LatestUpdateFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }
    }
}
