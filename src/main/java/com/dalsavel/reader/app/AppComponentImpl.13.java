/*
 * Builds Dagger subcomponents that inject activities and fragments, and assembles view models from
 * models and API connect objects. Each nested builder receives its target through a(...) and turns
 * it into a subcomponent through b(), which delegates to buildSubcomponent. buildSubcomponent
 * creates any module that was not supplied and throws IllegalStateException if the target was
 * never set, so a(...) must be called before b(). Subcomponent implementations inject through the
 * outer AppComponentImpl: they read its getFragmentInjector and its Provider fields. The
 * view-model components follow one chain: view model, then model, then API connect object. Each
 * model receives the shared database, caches and API objects before its own API connect object.
 */
package com.dalsavel.reader.app;
import android.app.Application;

import com.google.gson.Gson;
import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.AdModel_Factory;
import com.dalsavel.reader.ad.model.AdModel_MembersInjector;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdApiConnect_Factory;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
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
import com.dalsavel.reader.bookstore.ui.BaseClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity_MembersInjector;
import com.dalsavel.reader.bookstore.ui.LatestUpdateActivity;
import com.dalsavel.reader.bookstore.ui.OverRecommendActivity;
import com.dalsavel.reader.bookstore.ui.RankingActivity;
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
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivityMembersInjector;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;
import com.dalsavel.reader.user.ui.FriendActivity;

import javax.inject.Provider;

// Dagger component: builders and injectors for the activity and fragment subcomponents.
public final class AppComponentImpl implements AppComponent {
    private Application application;
    /**
     * Supplies the Gson object that injectAdModel hands to AdModel after its other dependencies.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Both cache providers have the type ICacheManager, so only the field name tells them apart.
     * Every injectXxxModel passes this one to injectMGeneralCache, so swapping the two fields
     * would still compile but would silently swap the caches.
     */
    private Provider<ICacheManager> generalCacheProvider;
    /**
     * The second ICacheManager source, which goes to injectMOtherCache. It must be kept separate
     * from generalCacheProvider even though the two share a type.
     */
    private Provider<ICacheManager> otherCacheProvider;
    /**
     * The most widely read provider here. It is read by the BaseInfo activity injector, by every
     * injectXxxApiConnect through BaseApiHolderMembersInjector, and by every model's
     * injectMApiConnect. A single model build therefore calls get() at least twice.
     */
    private Provider<ApiConnect> apiConnectProvider;
    /**
     * Source of the DatabaseRoom that every model injector passes to injectMDatabaseRoom as its
     * first step.
     */
    private Provider<DatabaseRoom> databaseRoomProvider;
    /**
     * Typed ApiHolder rather than ApiConnect, although the name says ApiConnect. It feeds
     * injectMDefaultApiConnect, the last shared field set on each model before its model-specific
     * API connect object.
     */
    private Provider<ApiHolder> defaultApiConnectProvider;
    /**
     * Holds builders rather than built subcomponents, so every get() is meant to start a fresh
     * builder that then needs its target set before it is built.
     */
    private Provider<BookActivityModule_ContributeBookActivity.BookActivitySubcomponent.Builder> bookSubcomponentBuilderProvider;
    private Provider<AccountManagerActivityModule_ContributeAccountManagerActivity.AccountManagerActivitySubcomponent.Builder> accountManagerBuilderProvider;

    /**
     * Collects the fragment and the optional ReadingRecordModule for one reading-record fragment
     * subcomponent. No setter for the module exists here, so buildSubcomponent always supplies a
     * new one.
     */
    private final class ReadingRecordSubcomponentBuilder extends ReadingRecordFragmentModule_ContributeReadingRecordFragment.ReadingRecordFragmentSubcomponent.Builder {
        private ReadingRecordModule readingRecordModule;
        private BaseReadingRecordFragment baseReadingRecordFragment;

        /**
         * Generic build entry point typed as dagger.android.d_2. It returns whatever
         * buildSubcomponent returns, including its exception when the fragment was never set.
         */
        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        /**
         * The module default is applied before the fragment check, so a failed build still leaves
         * readingRecordModule filled. The fragment check is the only way this method fails.
         */
        public ReadingRecordFragmentModule_ContributeReadingRecordFragment.ReadingRecordFragmentSubcomponent buildSubcomponent() {
            if (this.readingRecordModule == null) {
                this.readingRecordModule = new ReadingRecordModule();
            }
            // Without a prior a(...) call, the method fails fast here, before any injection can
            // run on a missing target. For example, the message begins with the canonical name
            // com.dalsavel.reader.user.ui.BaseReadingRecordFragment and ends with " must be set".
            if (this.baseReadingRecordFragment == null) {
                throw new IllegalStateException(BaseReadingRecordFragment.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed on, so the implementation can read the fragment and
            // module fields collected above.
            return new ReadingRecordSubcomponentImpl(this);
        }

        /**
         * Stores the result of dagger.a.m.a applied to the fragment. A second call replaces the
         * earlier value, so the last fragment set before b() wins.
         */
        @Override
        public void a(BaseReadingRecordFragment fragment) {
            this.baseReadingRecordFragment = dagger.a.m.a(fragment);
        }
    }

    /**
     * Same protocol as the reading-record builder, but for LocalImportFragment, with
     * LocalImportModule as the defaulted module.
     */
    private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule_ContributeLocalImportFragment.LocalImportFragmentSubcomponent.Builder {
        private LocalImportModule localImportModule;
        private LocalImportFragment localImportFragment;

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        /**
         * Fills in a missing LocalImportModule first, then requires the fragment. If a(...) was
         * skipped, the result is an IllegalStateException naming
         * com.dalsavel.reader.bookshelf.ui.LocalImportFragment.
         */
        public LocalImportFragmentModule_ContributeLocalImportFragment.LocalImportFragmentSubcomponent buildSubcomponent() {
            if (this.localImportModule == null) {
                this.localImportModule = new LocalImportModule();
            }
            if (this.localImportFragment == null) {
                throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
            }
            return new LocalImportSubcomponentImpl(this);
        }

        @Override
        public void a(LocalImportFragment fragment) {
            this.localImportFragment = dagger.a.m.a(fragment);
        }
    }

    /**
     * The constructor ignores its builder argument, so nothing set on BaseInfoSubcomponentBuilder
     * beyond passing the null check reaches this object. All injected values come from the
     * enclosing component.
     */
    private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule_ContributeBaseInfoActivity.BaseInfoActivitySubcomponent {
        private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder baseInfoSubcomponentBuilder) {
        }

        /**
         * Entry point for members injection; the injected activity is returned by the helper but
         * dropped here.
         */
        @Override
        public void a(BaseInfoActivity baseInfoActivity) {
            injectBaseInfoActivity(baseInfoActivity);
        }

        /**
         * Injects three things in this order: the fragment injector, the ApiConnect from the
         * shared provider, and the BaseInfoDependency from getBaseInfoDependency. Each call reads
         * its provider afresh rather than caching a value in this subcomponent.
         */
        private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity baseInfoActivity) {
            FragmentInjectorFactory.injectFragmentInjector(baseInfoActivity, AppComponentImpl.this.getFragmentInjector());
            BaseInfoActivityMembersInjector.injectApiConnect(baseInfoActivity, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
            BaseInfoActivityMembersInjector.injectBaseInfoDependency(baseInfoActivity, AppComponentImpl.this.getBaseInfoDependency());
            return baseInfoActivity;
        }
    }

    /**
     * Builder with no module to default: its only state is the activity, which a(...) must set
     * before b().
     */
    private final class BaseInfoSubcomponentBuilder extends BaseInfoActivityModule_ContributeBaseInfoActivity.BaseInfoActivitySubcomponent.Builder {
        private BaseInfoActivity baseInfoActivity;

        @Override
        public void a(BaseInfoActivity baseInfoActivity2) {
            this.baseInfoActivity = dagger.a.m.a(baseInfoActivity2);
        }

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        /**
         * The null check is written as a positive test. A set activity returns the subcomponent;
         * otherwise control falls through to the throw.
         */
        public BaseInfoActivityModule_ContributeBaseInfoActivity.BaseInfoActivitySubcomponent buildSubcomponent() {
            if (this.baseInfoActivity != null) {
                return new BaseInfoActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(BaseInfoActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Builder for the friend screen subcomponent. Like BaseInfoSubcomponentBuilder, it has no
     * module and requires only the activity.
     */
    private final class FriendSubcomponentBuilder extends FriendActivityModule_ContributeFriendActivity.FriendActivitySubcomponent.Builder {
        private FriendActivity friendActivity;

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException naming com.dalsavel.reader.user.ui.FriendActivity when
         * a(...) was never called; otherwise it hands itself to FriendSubcomponentImpl.
         */
        public FriendActivityModule_ContributeFriendActivity.FriendActivitySubcomponent buildSubcomponent() {
            if (this.friendActivity == null) {
                throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendSubcomponentImpl(this);
        }

        @Override
        public void a(FriendActivity activity) {
            this.friendActivity = dagger.a.m.a(activity);
        }
    }

    /**
     * The module here is the user package ViewModelModule, written fully qualified because the
     * simple name ViewModelModule is already imported for the bookstore package.
     */
    private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule_ContributeAccountManagerActivity.AccountManagerActivitySubcomponent.Builder {
        private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
        private AccountManagerActivity accountManagerActivity;

        @Override
        public void a(AccountManagerActivity accountManagerActivity2) {
            this.accountManagerActivity = dagger.a.m.a(accountManagerActivity2);
        }

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        /**
         * Creates the user ViewModelModule if it is still null, then builds only when
         * accountManagerActivity is set. A build that fails still leaves the module filled.
         */
        public AccountManagerActivityModule_ContributeAccountManagerActivity.AccountManagerActivitySubcomponent buildSubcomponent() {
            if (this.viewModelModule == null) {
                this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
            }
            if (this.accountManagerActivity != null) {
                return new AccountManagerActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Same defaulting pattern, but with the taskcenter package ViewModelModule. This builder
     * extends a type named AppManagerActivitySubcomponentBuilder rather than Builder.
     */
    private final class AppManagerSubcomponentBuilder extends AppManagerActivityModule_ContributeAppManagerActivity.AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder {
        private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule appManagerViewModelModule;
        private AppManagerActivity appManagerActivity;

        /**
         * Checks the module before the activity. A missing activity yields IllegalStateException
         * naming com.dalsavel.reader.taskcenter.ui.AppManagerActivity.
         */
        public AppManagerActivityModule_ContributeAppManagerActivity.AppManagerActivitySubcomponent buildSubcomponent() {
            if (this.appManagerViewModelModule == null) {
                this.appManagerViewModelModule = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
            }
            if (this.appManagerActivity != null) {
                return new AppManagerActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(AppManagerActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void a(AppManagerActivity appManagerActivity2) {
            this.appManagerActivity = dagger.a.m.a(appManagerActivity2);
        }

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }
    }

    /**
     * Keeps nothing from its builder; injecting a LatestUpdateActivity sets only its fragment
     * injector.
     */
    private final class LatestUpdateSubcomponentImpl implements LatestUpdateActivityModule_ContributeLatestUpdateActivityInjector.LatestUpdateActivitySubcomponent {
        private LatestUpdateSubcomponentImpl(LatestUpdateSubcomponentBuilder latestUpdateSubcomponentBuilder) {
        }

        @Override
        public void a(LatestUpdateActivity latestUpdateActivity) {
            injectLatestUpdateActivity(latestUpdateActivity);
        }

        /**
         * The activity receives only the fragment injector here. Any view models it uses are not
         * supplied by this subcomponent.
         */
        private LatestUpdateActivity injectLatestUpdateActivity(LatestUpdateActivity latestUpdateActivity) {
            FragmentInjectorFactory.injectFragmentInjector(latestUpdateActivity, AppComponentImpl.this.getFragmentInjector());
            return latestUpdateActivity;
        }
    }

    /**
     * Collects the LatestUpdateActivity; b() fails with IllegalStateException if a(...) was not
     * called first.
     */
    private final class LatestUpdateSubcomponentBuilder extends LatestUpdateActivityModule_ContributeLatestUpdateActivityInjector.LatestUpdateActivitySubcomponent.Builder {
        private LatestUpdateActivity latestUpdateActivity;

        @Override
        public void a(LatestUpdateActivity latestUpdateActivity2) {
            this.latestUpdateActivity = dagger.a.m.a(latestUpdateActivity2);
        }

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        public LatestUpdateActivityModule_ContributeLatestUpdateActivityInjector.LatestUpdateActivitySubcomponent buildSubcomponent() {
            if (this.latestUpdateActivity != null) {
                return new LatestUpdateSubcomponentImpl(this);
            }
            throw new IllegalStateException(LatestUpdateActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Like the latest-update subcomponent, it ignores its builder and injects only the fragment
     * injector into RankingActivity.
     */
    private final class RankingSubcomponentImpl implements RankingActivityModule_ContributeRankingActivityInjector.RankingActivitySubcomponent {
        private RankingSubcomponentImpl(RankingSubcomponentBuilder rankingSubcomponentBuilder) {
        }

        @Override
        public void a(RankingActivity rankingActivity) {
            injectRankingActivity(rankingActivity);
        }

        private RankingActivity injectRankingActivity(RankingActivity rankingActivity) {
            FragmentInjectorFactory.injectFragmentInjector(rankingActivity, AppComponentImpl.this.getFragmentInjector());
            return rankingActivity;
        }
    }

    /**
     * Collects the RankingActivity for a single build; a second a(...) call overwrites the first.
     */
    private final class RankingSubcomponentBuilder extends RankingActivityModule_ContributeRankingActivityInjector.RankingActivitySubcomponent.Builder {
        private RankingActivity rankingActivity;

        @Override
        public void a(RankingActivity rankingActivity2) {
            this.rankingActivity = dagger.a.m.a(rankingActivity2);
        }

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        public RankingActivityModule_ContributeRankingActivityInjector.RankingActivitySubcomponent buildSubcomponent() {
            if (this.rankingActivity != null) {
                return new RankingSubcomponentImpl(this);
            }
            throw new IllegalStateException(RankingActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Unlike the simpler activity subcomponents, this one keeps the bookstore ViewModelModule from
     * its builder. It also nests a ViewModelComponent that builds the bookstore view models on
     * demand.
     */
    private final class ClassifyActivitySubcomponentImpl implements HomeActivityModule_ContributeClassifyActivity.ClassifyActivitySubcomponent {
        private ViewModelModule viewModelModule;

        /**
         * initialize must run before any injection, because provideViewModelFactory reads
         * viewModelModule, which stays null until initialize copies it.
         */
        private ClassifyActivitySubcomponentImpl(ClassifyActivitySubcomponentBuilder classifyActivitySubcomponentBuilder) {
            initialize(classifyActivitySubcomponentBuilder);
        }

        /**
         * Creates a new ClassifyViewModelComponentBuilderImpl on every call, so each
         * ClassifyActivity injection receives a factory backed by its own component builder. The
         * result is typed android.arch.lifecycle.x.b_2.
         */
        private android.arch.lifecycle.x.b_2 provideViewModelFactory() {
            return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(this.viewModelModule, new ClassifyViewModelComponentBuilderImpl());
        }

        /**
         * Copies the module reference out of the builder; only the module, not the activity, is
         * kept after construction.
         */
        private void initialize(ClassifyActivitySubcomponentBuilder classifyActivitySubcomponentBuilder) {
            this.viewModelModule = classifyActivitySubcomponentBuilder.viewModelModule;
        }

        @Override
        public void a(ClassifyActivity classifyActivity) {
            injectClassifyActivity(classifyActivity);
        }

        /**
         * Sets the fragment injector first, then the view-model factory, which is the one extra
         * dependency ClassifyActivity receives compared with the other bookstore activities.
         */
        private ClassifyActivity injectClassifyActivity(ClassifyActivity classifyActivity) {
            FragmentInjectorFactory.injectFragmentInjector(classifyActivity, AppComponentImpl.this.getFragmentInjector());
            ClassifyActivity_MembersInjector.injectViewModelFactory(classifyActivity, provideViewModelFactory());
            return classifyActivity;
        }

        /**
         * Exposes six view models. Each exposed method builds its whole chain on every call: a new
         * model, a new API connect object inside it, and fresh provider reads for the shared
         * services. No view model, model or API connect object is kept between calls.
         */
        private final class ClassifyViewModelComponentImpl implements ViewModelComponent {
            private ClassifyViewModelComponentImpl(ClassifyViewModelComponentBuilderImpl classifyViewModelComponentBuilderImpl) {
            }

            /**
             * Every provideXxx helper here follows the same pattern: create through the generated
             * factory, then run the matching injectXxx method on the new object before returning
             * it.
             */
            private ClassifyApiConnect provideClassifyApiConnect() {
                return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
            }

            private ClassifyModel provideClassifyModel() {
                return injectClassifyModel(ClassifyModel_Factory.newClassifyModel());
            }

            private BookDetailApiConnect provideBookDetailApiConnect() {
                return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
            }

            private BookDetailModel provideBookDetailModel() {
                return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
            }

            private AdApiConnect provideAdApiConnect() {
                return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
            }

            private AdModel provideAdModel() {
                return injectAdModel(AdModel_Factory.newAdModel());
            }

            private RankingApiConnect provideRankingApiConnect() {
                return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
            }

            private RankingModel provideRankingModel() {
                return injectRankingModel(RankingModel_Factory.newRankingModel());
            }

            private OverRecommendApiConnect provideOverRecommendApiConnect() {
                return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
            }

            private OverRecommendModel provideOverRecommendModel() {
                return injectOverRecommendModel(OverRecommendModel_Factory.newOverRecommendModel());
            }

            private LatestUpdateApiConnect provideLatestUpdateApiConnect() {
                return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
            }

            private LatestUpdateModel provideLatestUpdateModel() {
                return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
            }

            /**
             * Trace of one call: provideClassifyModel creates a ClassifyModel and injects five
             * shared fields. It then calls provideClassifyApiConnect, which creates a
             * ClassifyApiConnect and injects an ApiConnect. apiConnectProvider.get() is therefore
             * called twice before the view model constructor runs.
             */
            @Override
            public ClassifyViewModel classifyViewModel() {
                return new ClassifyViewModel(provideClassifyModel());
            }

            /**
             * Unlike its siblings, BookDetailViewModel gets its model through
             * BookDetailViewModelFactory.newInstance and then has two more fields set by members
             * injection. Both steps are needed for a fully built instance.
             */
            @Override
            public BookDetailViewModel bookDetailViewModel() {
                return injectBookDetailViewModel(BookDetailViewModelFactory.newInstance(provideBookDetailModel()));
            }

            /**
             * The AdModel passed in already has its Gson and AdApiConnect set, because
             * provideAdModel finishes injection before returning.
             */
            @Override
            public AdViewModel adViewModel() {
                return new AdViewModel(provideAdModel());
            }

            /**
             * Builds a new RankingModel, with its own RankingApiConnect, for each
             * RankingViewModel.
             */
            @Override
            public RankingViewModel rankingViewModel() {
                return new RankingViewModel(provideRankingModel());
            }

            @Override
            public OverRecommendViewModel overRecommendViewModel() {
                return new OverRecommendViewModel(provideOverRecommendModel());
            }

            @Override
            public LatestUpdateViewModel latestUpdateViewModel() {
                return new LatestUpdateViewModel(provideLatestUpdateModel());
            }

            /**
             * API connect objects receive one field through BaseApiHolderMembersInjector: the
             * ApiConnect from the shared provider.
             */
            private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect classifyApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(classifyApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return classifyApiConnect;
            }

            /**
             * Sets the five BaseModel fields first: database, ApiConnect, general cache, other
             * cache and default ApiHolder. The ClassifyModel-specific API connect object comes
             * last. Each line calls get() on its provider at that moment.
             */
            private ClassifyModel injectClassifyModel(ClassifyModel classifyModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(classifyModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(classifyModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(classifyModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(classifyModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(classifyModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                // The API connect object is created here, during model injection, so each
                // ClassifyModel owns a ClassifyApiConnect built just for it.
                ClassifyModel_MembersInjector.injectClassifyApiConnect(classifyModel, provideClassifyApiConnect());
                return classifyModel;
            }

            private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect bookDetailApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(bookDetailApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return bookDetailApiConnect;
            }

            /**
             * Same five shared fields as the other models, followed by a BookDetailApiConnect
             * built by provideBookDetailApiConnect.
             */
            private BookDetailModel injectBookDetailModel(BookDetailModel bookDetailModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(bookDetailModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(bookDetailModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(bookDetailModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(bookDetailModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(bookDetailModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                BookDetailModel_MembersInjector.injectBookDetailApiConnect(bookDetailModel, provideBookDetailApiConnect());
                return bookDetailModel;
            }

            /**
             * Reads bookProxyManagerProvider and bookUnZipManagerProvider from the enclosing
             * component. These are the only two members-injected fields of BookDetailViewModel in
             * this chain.
             */
            private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel bookDetailViewModel) {
                BookDetailViewModelMembersInjector.injectBookProxyManager(bookDetailViewModel, (BookProxyManager) AppComponentImpl.this.bookProxyManagerProvider.get());
                BookDetailViewModelMembersInjector.injectBookUnZipManager(bookDetailViewModel, (BookUnZipManager) AppComponentImpl.this.bookUnZipManagerProvider.get());
                return bookDetailViewModel;
            }

            private AdApiConnect injectAdApiConnect(AdApiConnect adApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(adApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return adApiConnect;
            }

            /**
             * Seven injections in total: the five BaseModel fields, then the AdApiConnect, then
             * Gson. apiConnectProvider.get() runs twice here: once for the model and once inside
             * provideAdApiConnect.
             */
            private AdModel injectAdModel(AdModel adModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(adModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(adModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(adModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(adModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(adModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                AdModel_MembersInjector.injectAdApiConnect(adModel, provideAdApiConnect());
                AdModel_MembersInjector.injectGson(adModel, (Gson) AppComponentImpl.this.gsonProvider.get());
                return adModel;
            }

            private RankingApiConnect injectRankingApiConnect(RankingApiConnect rankingApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(rankingApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return rankingApiConnect;
            }

            /**
             * The RankingApiConnect is passed through injectMRankingApiConnect after the shared
             * BaseModel fields.
             */
            private RankingModel injectRankingModel(RankingModel rankingModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(rankingModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(rankingModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(rankingModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(rankingModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(rankingModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                RankingModel_MembersInjector.injectMRankingApiConnect(rankingModel, provideRankingApiConnect());
                return rankingModel;
            }

            private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect overRecommendApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(overRecommendApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return overRecommendApiConnect;
            }

            /**
             * The OverRecommendApiConnect goes in through injectMRecommendApiConnect after the
             * five shared fields.
             */
            private OverRecommendModel injectOverRecommendModel(OverRecommendModel overRecommendModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(overRecommendModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(overRecommendModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(overRecommendModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(overRecommendModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(overRecommendModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                OverRecommendModel_MembersInjector.injectMRecommendApiConnect(overRecommendModel, provideOverRecommendApiConnect());
                return overRecommendModel;
            }

            private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect latestUpdateApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(latestUpdateApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return latestUpdateApiConnect;
            }

            /**
             * The LatestUpdateApiConnect built by provideLatestUpdateApiConnect goes in through
             * LatestUpdateModel_MembersInjector.injectMRankingApiConnect, after the five shared
             * fields.
             */
            private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel latestUpdateModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(latestUpdateModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(latestUpdateModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(latestUpdateModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(latestUpdateModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(latestUpdateModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                LatestUpdateModel_MembersInjector.injectMRankingApiConnect(latestUpdateModel, provideLatestUpdateApiConnect());
                return latestUpdateModel;
            }
        }
    }

    /**
     * Uses the bookstore ViewModelModule, the simple-name import, unlike the user and taskcenter
     * builders. The module is defaulted at build time when it was never supplied.
     */
    private final class BaseClassifyBookListSubcomponentBuilder extends BaseClassifyBookListActivityModule_ContributeBaseClassifyBookListActivityInjector.BaseClassifyBookListActivitySubcomponent.BaseClassifyBookListActivitySubcomponentBuilder {
        private ViewModelModule viewModelModule;
        private BaseClassifyBookListActivity baseClassifyBookListActivity;

        @Override
        public void a(BaseClassifyBookListActivity baseClassifyBookListActivity2) {
            this.baseClassifyBookListActivity = dagger.a.m.a(baseClassifyBookListActivity2);
        }

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        /**
         * Fills in a new ViewModelModule when none was given, then returns a
         * BaseClassifyBookListSubcomponentImpl only if the activity was set. Otherwise it throws
         * IllegalStateException naming
         * com.dalsavel.reader.bookstore.ui.BaseClassifyBookListActivity.
         */
        public BaseClassifyBookListActivityModule_ContributeBaseClassifyBookListActivityInjector.BaseClassifyBookListActivitySubcomponent buildSubcomponent() {
            if (this.viewModelModule == null) {
                this.viewModelModule = new ViewModelModule();
            }
            if (this.baseClassifyBookListActivity != null) {
                return new BaseClassifyBookListSubcomponentImpl(this);
            }
            throw new IllegalStateException(BaseClassifyBookListActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Ignores its builder; OverRecommendActivity receives only its fragment injector from this
     * subcomponent.
     */
    private final class OverRecommendSubcomponentImpl implements OverRecommendActivityModule_ContributeOverRecommendActivityInjector.OverRecommendActivitySubcomponent {
        private OverRecommendSubcomponentImpl(OverRecommendSubcomponentBuilder overRecommendSubcomponentBuilder) {
        }

        @Override
        public void a(OverRecommendActivity overRecommendActivity) {
            injectOverRecommendActivity(overRecommendActivity);
        }

        private OverRecommendActivity injectOverRecommendActivity(OverRecommendActivity overRecommendActivity) {
            FragmentInjectorFactory.injectFragmentInjector(overRecommendActivity, AppComponentImpl.this.getFragmentInjector());
            return overRecommendActivity;
        }
    }

    /**
     * Collects the OverRecommendActivity; b() fails with IllegalStateException if a(...) was not
     * called beforehand.
     */
    private final class OverRecommendSubcomponentBuilder extends OverRecommendActivityModule_ContributeOverRecommendActivityInjector.OverRecommendActivitySubcomponent.Builder {
        private OverRecommendActivity overRecommendActivity;

        @Override
        public void a(OverRecommendActivity overRecommendActivity2) {
            this.overRecommendActivity = dagger.a.m.a(overRecommendActivity2);
        }

        @Override
        public dagger.android.d_2 b() {
            return buildSubcomponent();
        }

        public OverRecommendActivityModule_ContributeOverRecommendActivityInjector.OverRecommendActivitySubcomponent buildSubcomponent() {
            if (this.overRecommendActivity != null) {
                return new OverRecommendSubcomponentImpl(this);
            }
            throw new IllegalStateException(OverRecommendActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Holds the bookstore view-model component and its builder for the classify book-list activity
     * subcomponent.
     */
    private final class BaseClassifyBookListSubcomponentImpl implements BaseClassifyBookListActivityModule_ContributeBaseClassifyBookListActivityInjector.BaseClassifyBookListActivitySubcomponent {

        /**
         * Its helpers mirror the over-recommend and latest-update parts of
         * ClassifyViewModelComponentImpl, using the same factory-then-inject order and the same
         * outer providers.
         */
        private final class BookstoreViewModelComponentImpl implements ViewModelComponent {

            /**
             * Creates a new OverRecommendApiConnect and injects its ApiConnect before returning
             * it.
             */
            private OverRecommendApiConnect provideOverRecommendApiConnect() {
                return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
            }

            private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect overRecommendApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(overRecommendApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return overRecommendApiConnect;
            }

            private LatestUpdateApiConnect provideLatestUpdateApiConnect() {
                return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
            }

            /**
             * Injects the five BaseModel fields in the same order as the classify component, then
             * a new OverRecommendApiConnect.
             */
            private OverRecommendModel injectOverRecommendModel(OverRecommendModel overRecommendModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(overRecommendModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(overRecommendModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(overRecommendModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(overRecommendModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(overRecommendModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                OverRecommendModel_MembersInjector.injectMRecommendApiConnect(overRecommendModel, provideOverRecommendApiConnect());
                return overRecommendModel;
            }

            private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect latestUpdateApiConnect) {
                BaseApiHolderMembersInjector.injectApiConnect(latestUpdateApiConnect, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                return latestUpdateApiConnect;
            }

            /**
             * Same order as the other model injectors. The LatestUpdateApiConnect from
             * provideLatestUpdateApiConnect goes in last, through injectMRankingApiConnect.
             */
            private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel latestUpdateModel) {
                BaseModel_MembersInjector.injectMDatabaseRoom(latestUpdateModel, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
                BaseModel_MembersInjector.injectMApiConnect(latestUpdateModel, (ApiConnect) AppComponentImpl.this.apiConnectProvider.get());
                BaseModel_MembersInjector.injectMGeneralCache(latestUpdateModel, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
                BaseModel_MembersInjector.injectMOtherCache(latestUpdateModel, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
                BaseModel_MembersInjector.injectMDefaultApiConnect(latestUpdateModel, (ApiHolder) AppComponentImpl.this.defaultApiConnectProvider.get());
                LatestUpdateModel_MembersInjector.injectMRankingApiConnect(latestUpdateModel, provideLatestUpdateApiConnect());
                return latestUpdateModel;
            }
        }

        /**
         * Stateless builder: build() returns a new BookstoreViewModelComponentImpl on every call,
         * so separate builds share nothing except the outer component's providers.
         */
        private final class BookstoreViewModelComponentBuilderImpl implements ViewModelComponent.Builder {
            @Override
            public ViewModelComponent build() {
                return new BookstoreViewModelComponentImpl();
            }
        }
    }
}
