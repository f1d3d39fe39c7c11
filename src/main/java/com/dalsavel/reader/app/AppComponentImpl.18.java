/*
 * Wires the reader app's objects together for dependency injection. A root component holds
 * providers for app-wide services (Gson, two cache managers, the API client, the Room database,
 * and the book proxy and unzip managers), and per-screen builders create subcomponents that fill
 * an activity's or fragment's fields. Each builder takes the screen instance through seedInstance,
 * fills in any module left unset with a default, refuses to build without the instance, and then
 * hands itself to a subcomponent constructor. Subcomponents read the shared providers through
 * AppComponentImpl.this, so those provider fields must be populated before any inject call runs.
 * Models get five base fields first and then their own API connectors, which are created new for
 * each request.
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
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.base.ui.BaseActivity_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.model.BookDetailModel;
import com.dalsavel.reader.bookstore.model.BookDetailModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.OverRecommendModel;
import com.dalsavel.reader.bookstore.model.OverRecommendModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.RankingModel;
import com.dalsavel.reader.bookstore.model.RankingModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.bookstore.model.inject.ViewModelComponent;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel_MembersInjector;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.home.model.HomeModel;
import com.dalsavel.reader.home.model.HomeModel_Factory;
import com.dalsavel.reader.home.model.HomeModel_MembersInjector;
import com.dalsavel.reader.home.model.api.HomeApiConnect;
import com.dalsavel.reader.home.model.api.HomeApiConnect_Factory;
import com.dalsavel.reader.home.model.inject.HomeActivityModule;
import com.dalsavel.reader.home.model.inject.HomeActivityModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.home.ui.HomeActivity_MembersInjector;
import com.dalsavel.reader.home.viewmodel.HomeViewModel;
import com.dalsavel.reader.loading.model.LoadingModel;
import com.dalsavel.reader.loading.model.LoadingModel_Factory;
import com.dalsavel.reader.loading.model.LoadingModel_MembersInjector;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.loading.ui.LoadingActivity_MembersInjector;
import com.dalsavel.reader.loading.viewmodel.LoadingViewModel;
import com.dalsavel.reader.network.ApiConnectClient;
import com.dalsavel.reader.network.BaseApiHolder_MembersInjector;
import com.dalsavel.reader.network.DefaultApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.inject.FBReaderModule;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.model.api.ConfigApiConnect;
import com.dalsavel.reader.user.model.api.ConfigApiConnect_Factory;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Its inner classes are non-static so that they can reach the provider fields
 * below through AppComponentImpl.this; only the application builder is static.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Application given to the builder. injectLoadingModel passes it to LoadingModel as that model's
   * context.
   */
  private Application application;
  /**
   * Shared providers. Every inject method below calls get() on these each time it fills a model,
   * connector or activity, so whether one object is reused depends on how each provider was
   * created.
   */
  private Provider<Gson> gsonProvider;
  private Provider<ICacheManager> generalCacheProvider;
  private Provider<ICacheManager> otherCacheProvider;
  private Provider<ApiConnectClient> apiConnectProvider;
  private Provider<DatabaseRoom> databaseRoomProvider;
  private Provider<DefaultApiConnect> defaultApiConnectProvider;
  private Provider<BookProxyManager> bookProxyManagerProvider;
  private Provider<FBReaderApiConnect> fbReaderApiConnectProvider;
  private Provider<BookUnZipManager> bookUnZipManagerProvider;
  /**
   * Providers of per-screen subcomponent builders, one for each activity or screen binding listed
   * here.
   */
  private Provider<HomeActivityBinding.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;
  private Provider<LoadingActivityBinding.LoadingActivitySubcomponent.Builder> loadingActivitySubcomponentBuilderProvider;
  private Provider<BookDetailActivityBinding.BookDetailActivitySubcomponent.Builder> bookDetailActivitySubcomponentBuilderProvider;
  private Provider<ContributedActivityBinding.ContributedActivitySubcomponent.Builder> contributedActivitySubcomponentBuilderProvider;
  private Provider<ContributedScreenBinding.ContributedScreenSubcomponent.Builder> contributedScreenSubcomponentBuilderProvider;
  private Provider<AccountManagerActivityBinding.AccountManagerActivitySubcomponent.Builder> accountManagerActivitySubcomponentBuilderProvider;

  /**
   * Collects the LocalImportFragment to inject and an optional LocalImportModule, then creates the
   * fragment's subcomponent from them.
   */
  private final class LocalImportFragmentSubcomponentBuilder
      extends LocalImportFragmentBinding.LocalImportFragmentSubcomponent.Builder {
    private LocalImportModule localImportModule;
    private LocalImportFragment localImportFragment;

    /**
     * AndroidInjector.Builder's create(instance) calls seedInstance and then build, so the
     * fragment is already set when this runs by that route. build only delegates so that a caller
     * can also get the concrete subcomponent type directly.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public LocalImportFragmentBinding.LocalImportFragmentSubcomponent buildSubcomponent() {
      // If no module was supplied, a default instance is created, so callers only need to seed the
      // fragment.
      if (localImportModule == null) {
        localImportModule = new LocalImportModule();
      }
      // Building without a seeded fragment fails here with a message such as
      // "com.dalsavel.reader.bookshelf.ui.LocalImportFragment must be set".
      if (localImportFragment == null) {
        throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
      }
      return new LocalImportFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalImportFragment fragment) {
      // checkNotNull rejects null at seeding time. The null check in buildSubcomponent therefore
      // only fires when seedInstance was never called at all.
      localImportFragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects BaseInfoActivity. The builder argument is ignored, so this subcomponent keeps no state
   * of its own and reads everything from the root.
   */
  private final class BaseInfoActivitySubcomponentImpl
      implements BaseInfoActivityBinding.BaseInfoActivitySubcomponent {
    private BaseInfoActivitySubcomponentImpl(BaseInfoActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BaseInfoActivity activity) {
      injectBaseInfoActivity(activity);
    }

    /**
     * Fills three fields in order: the activity injector used by the base activity, the shared API
     * client, and the user API connector taken from the root component. It returns the same
     * activity it was given.
     */
    private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity activity) {
      BaseActivity_MembersInjector.injectActivityInjector(activity, AppComponentImpl.this.getActivityInjector());
      BaseInfoActivity_MembersInjector.injectApiConnect(activity, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
      BaseInfoActivity_MembersInjector.injectUserApiConnect(activity, AppComponentImpl.this.getUserApiConnect());
      return activity;
    }
  }

  /**
   * Follows the same seed-then-build pattern as the other builders, but it has no module to
   * default; only the activity is required.
   */
  private final class FriendActivitySubcomponentBuilder
      extends FriendActivityBinding.FriendActivitySubcomponent.Builder {
    private FriendActivity friendActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Refuses to build if seedInstance was never called, naming FriendActivity's canonical class
     * name in the exception.
     */
    public FriendActivityBinding.FriendActivitySubcomponent buildSubcomponent() {
      if (friendActivity == null) {
        throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendActivity activity) {
      friendActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Defaults the user package's ViewModelModule. The fully qualified name keeps it apart from the
   * bookstore ViewModelModule that is imported at the top.
   */
  private final class AccountManagerActivitySubcomponentBuilder
      extends AccountManagerActivityBinding.AccountManagerActivitySubcomponent.Builder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
    private AccountManagerActivity accountManagerActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public AccountManagerActivityBinding.AccountManagerActivitySubcomponent buildSubcomponent() {
      if (viewModelModule == null) {
        viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      // The activity has no default, so a missing seed stops the build before any subcomponent
      // exists.
      if (accountManagerActivity == null) {
        throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl.AccountManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountManagerActivity activity) {
      accountManagerActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Uses the same user-package ViewModelModule type as the account manager builder, but keeps its
   * own instance of it.
   */
  private final class BindPhoneActivitySubcomponentBuilder
      extends BindPhoneActivityBinding.BindPhoneActivitySubcomponent.Builder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
    private BindPhoneActivity bindPhoneActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public BindPhoneActivityBinding.BindPhoneActivitySubcomponent buildSubcomponent() {
      // A module left unset is replaced with a new one each time buildSubcomponent runs.
      if (viewModelModule == null) {
        viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (bindPhoneActivity == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity activity) {
      bindPhoneActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Uses the taskcenter package's ViewModelModule, which is a different type from the user and
   * bookstore modules of the same simple name.
   */
  private final class AppManagerActivitySubcomponentBuilder
      extends AppManagerActivityBinding.AppManagerActivitySubcomponent.Builder {
    private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule viewModelModule;
    private AppManagerActivity appManagerActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public AppManagerActivityBinding.AppManagerActivitySubcomponent buildSubcomponent() {
      // The module is defaulted before the activity check, so the order of these two checks does
      // not affect which error is reported.
      if (viewModelModule == null) {
        viewModelModule = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
      }
      if (appManagerActivity == null) {
        throw new IllegalStateException(AppManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AppManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppManagerActivity activity) {
      appManagerActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injection scope for the book detail screen. It keeps nothing from its builder and carries a
   * nested view-model component whose methods fill the bookstore models.
   */
  private final class BookDetailActivitySubcomponentImpl
      implements BookDetailActivityBinding.BookDetailActivitySubcomponent {
    private BookDetailActivitySubcomponentImpl(BookDetailActivitySubcomponentBuilder builder) {}

    /**
     * Each inject method here reads the root providers at call time and returns the same object it
     * was given, already filled.
     */
    private final class ViewModelComponentImpl implements ViewModelComponent {
      private ViewModelComponentImpl(BookDetailActivitySubcomponentImpl.ViewModelComponentBuilder builder) {}

      /**
       * Sets the five BaseModel fields (database, API client, general cache, other cache, default
       * API connector) before the book-detail connector. Every model injector in this file starts
       * with this same five-step prefix.
       */
      private BookDetailModel injectBookDetailModel(BookDetailModel model) {
        BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
        BookDetailModel_MembersInjector.injectBookDetailApiConnect(model, getBookDetailApiConnect());
        return model;
      }

      /**
       * Gives the detail view model only the proxy manager and the unzip manager; no base-model
       * fields are set on it here.
       */
      private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel model) {
        BookDetailViewModel_MembersInjector.injectBookProxyManager(model, (BookProxyManager) AppComponentImpl.this.bookProxyManagerProvider.get());
        BookDetailViewModel_MembersInjector.injectBookUnZipManager(model, (BookUnZipManager) AppComponentImpl.this.bookUnZipManagerProvider.get());
        return model;
      }

      /**
       * Creates a new AdApiConnect and fills it on each call, so every AdModel filled here gets
       * its own connector.
       */
      private AdApiConnect getAdApiConnect() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }

      private AdApiConnect injectAdApiConnect(AdApiConnect connect) {
        BaseApiHolder_MembersInjector.injectApiConnect(connect, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        return connect;
      }

      /**
       * After the base prefix, adds a freshly built ad connector and then the shared Gson.
       */
      private AdModel injectAdModel(AdModel model) {
        BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
        AdModel_MembersInjector.injectAdApiConnect(model, getAdApiConnect());
        AdModel_MembersInjector.injectGson(model, (Gson) AppComponentImpl.this.gsonProvider.get());
        return model;
      }

      /**
       * Connector injectors set a single field, the BaseApiHolder API client, and return the same
       * connector.
       */
      private RankingApiConnect injectRankingApiConnect(RankingApiConnect connect) {
        BaseApiHolder_MembersInjector.injectApiConnect(connect, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        return connect;
      }

      /**
       * After the base prefix, adds the connector returned by getRankingApiConnect.
       */
      private RankingModel injectRankingModel(RankingModel model) {
        BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
        RankingModel_MembersInjector.injectMRankingApiConnect(model, getRankingApiConnect());
        return model;
      }

      private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect connect) {
        BaseApiHolder_MembersInjector.injectApiConnect(connect, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        return connect;
      }

      /**
       * After the base prefix, adds the connector from getOverRecommendApiConnect through the
       * recommend-connector injector.
       */
      private OverRecommendModel injectOverRecommendModel(OverRecommendModel model) {
        BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
        OverRecommendModel_MembersInjector.injectMRecommendApiConnect(model, getOverRecommendApiConnect());
        return model;
      }

      private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect connect) {
        BaseApiHolder_MembersInjector.injectApiConnect(connect, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        return connect;
      }

      /**
       * After the base prefix, passes the LatestUpdateApiConnect from getLatestUpdateApiConnect
       * through LatestUpdateModel_MembersInjector.injectMRankingApiConnect.
       */
      private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel model) {
        BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
        LatestUpdateModel_MembersInjector.injectMRankingApiConnect(model, getLatestUpdateApiConnect());
        return model;
      }
    }

    /**
     * Takes no inputs. build ties the new component to the enclosing
     * BookDetailActivitySubcomponentImpl, which is why it is an inner class.
     */
    private final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
      @Override
      public ViewModelComponent build() {
        return new BookDetailActivitySubcomponentImpl.ViewModelComponentImpl(this);
      }
    }
  }

  /**
   * Defaults the bookstore ViewModelModule and requires a seeded BookDetailActivity before
   * building.
   */
  private final class BookDetailActivitySubcomponentBuilder
      extends BookDetailActivityBinding.BookDetailActivitySubcomponent.Builder {
    private ViewModelModule viewModelModule;
    private BookDetailActivity bookDetailActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public BookDetailActivityBinding.BookDetailActivitySubcomponent buildSubcomponent() {
      // A missing module is replaced with a new one; the activity itself cannot be defaulted.
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      if (bookDetailActivity == null) {
        throw new IllegalStateException(BookDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BookDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookDetailActivity activity) {
      bookDetailActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injection scope for the loading screen. It keeps the module from its builder and gives the
   * activity a view-model factory built from that module.
   */
  private final class LoadingActivitySubcomponentImpl
      implements LoadingActivityBinding.LoadingActivitySubcomponent {
    private com.dalsavel.reader.loading.model.inject.ViewModelModule viewModelModule;

    /**
     * initialize copies the module out of the builder. buildSubcomponent has already filled in a
     * default module, so viewModelModule is non-null when the component is built that way.
     */
    private LoadingActivitySubcomponentImpl(LoadingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Every call passes the module plus a new, unbuilt ViewModelComponentBuilder rather than a
     * finished component. Each injected LoadingActivity therefore receives its own factory.
     */
    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.loading.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule,
          new LoadingActivitySubcomponentImpl.ViewModelComponentBuilder());
    }

    private void initialize(LoadingActivitySubcomponentBuilder builder) {
      viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(LoadingActivity activity) {
      injectLoadingActivity(activity);
    }

    /**
     * Sets the base activity injector first, then the general cache, then the view-model factory,
     * and returns the same activity.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity activity) {
      BaseActivity_MembersInjector.injectActivityInjector(activity, AppComponentImpl.this.getActivityInjector());
      LoadingActivity_MembersInjector.injectCacheManager(activity, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
      LoadingActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
      return activity;
    }

    /**
     * Provides loadingViewModel and adViewModel. Each call builds a whole new graph: for example,
     * two calls to adViewModel yield two AdViewModels, each with its own AdModel and AdApiConnect.
     */
    private final class ViewModelComponentImpl implements com.dalsavel.reader.loading.model.inject.ViewModelComponent {
      private ViewModelComponentImpl(LoadingActivitySubcomponentImpl.ViewModelComponentBuilder builder) {}

      private ConfigApiConnect getConfigApiConnect() {
        return injectConfigApiConnect(ConfigApiConnect_Factory.newConfigApiConnect());
      }

      /**
       * Creates the model with its factory and fills it before returning it, so LoadingViewModel
       * never receives a half-filled model.
       */
      private LoadingModel getLoadingModel() {
        return injectLoadingModel(LoadingModel_Factory.newLoadingModel());
      }

      private AdApiConnect getAdApiConnect() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }

      private AdModel getAdModel() {
        return injectAdModel(AdModel_Factory.newAdModel());
      }

      /**
       * A new LoadingViewModel wraps a newly filled LoadingModel on every call.
       */
      @Override
      public LoadingViewModel loadingViewModel() {
        return new LoadingViewModel(getLoadingModel());
      }

      @Override
      public AdViewModel adViewModel() {
        return new AdViewModel(getAdModel());
      }

      private ConfigApiConnect injectConfigApiConnect(ConfigApiConnect connect) {
        BaseApiHolder_MembersInjector.injectApiConnect(connect, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        return connect;
      }

      /**
       * After the base prefix, adds the config connector, the application as context, Gson and the
       * book proxy manager.
       */
      private LoadingModel injectLoadingModel(LoadingModel model) {
        BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
        LoadingModel_MembersInjector.injectMConfigApiConnect(model, getConfigApiConnect());
        LoadingModel_MembersInjector.injectMContext(model, AppComponentImpl.this.application);
        LoadingModel_MembersInjector.injectMGson(model, (Gson) AppComponentImpl.this.gsonProvider.get());
        LoadingModel_MembersInjector.injectMBookProxyManager(model, (BookProxyManager) AppComponentImpl.this.bookProxyManagerProvider.get());
        return model;
      }

      /**
       * Fills only the API client field on the connector.
       */
      private AdApiConnect injectAdApiConnect(AdApiConnect connect) {
        BaseApiHolder_MembersInjector.injectApiConnect(connect, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        return connect;
      }

      /**
       * Repeats the book-detail component's ad model injection field for field. The two components
       * share no code for this, so a change to AdModel's injected fields must be made in both
       * places.
       */
      private AdModel injectAdModel(AdModel model) {
        BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
        AdModel_MembersInjector.injectAdApiConnect(model, getAdApiConnect());
        AdModel_MembersInjector.injectGson(model, (Gson) AppComponentImpl.this.gsonProvider.get());
        return model;
      }
    }

    /**
     * Has no inputs. build creates a loading view-model component bound to the enclosing loading
     * subcomponent.
     */
    private final class ViewModelComponentBuilder implements com.dalsavel.reader.loading.model.inject.ViewModelComponent.Builder {
      @Override
      public com.dalsavel.reader.loading.model.inject.ViewModelComponent build() {
        return new LoadingActivitySubcomponentImpl.ViewModelComponentImpl(this);
      }
    }
  }

  /**
   * Defaults the loading package's ViewModelModule, which is the same module
   * LoadingActivitySubcomponentImpl copies in initialize.
   */
  private final class LoadingActivitySubcomponentBuilder
      extends LoadingActivityBinding.LoadingActivitySubcomponent.Builder {
    private com.dalsavel.reader.loading.model.inject.ViewModelModule viewModelModule;
    private LoadingActivity loadingActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public LoadingActivityBinding.LoadingActivitySubcomponent buildSubcomponent() {
      if (viewModelModule == null) {
        viewModelModule = new com.dalsavel.reader.loading.model.inject.ViewModelModule();
      }
      // Without a seeded LoadingActivity this fails with an IllegalStateException that names the
      // class.
      if (loadingActivity == null) {
        throw new IllegalStateException(LoadingActivity.class.getCanonicalName() + " must be set");
      }
      return new LoadingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoadingActivity activity) {
      loadingActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injection scope for the home screen. It builds the home view model eagerly during injection,
   * in order: connector, model, view model, then factory.
   */
  private final class HomeActivitySubcomponentImpl
      implements HomeActivityBinding.HomeActivitySubcomponent {
    private HomeActivityModule homeActivityModule;

    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new HomeApiConnect is made and filled each time a HomeModel is built.
     */
    private HomeApiConnect getHomeApiConnect() {
      return injectHomeApiConnect(HomeApiConnect_Factory.newHomeApiConnect());
    }

    private HomeModel getHomeModel() {
      return injectHomeModel(HomeModel_Factory.newHomeModel());
    }

    /**
     * Each call returns a new HomeViewModel wrapping a newly filled HomeModel.
     */
    private HomeViewModel getHomeViewModel() {
      return new HomeViewModel(getHomeModel());
    }

    /**
     * Unlike the loading screen, hands the module a finished view model. One inject call therefore
     * creates one HomeApiConnect, one HomeModel, one HomeViewModel and one factory.
     */
    private ViewModelProvider.Factory getViewModelFactory() {
      return HomeActivityModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(homeActivityModule, getHomeViewModel());
    }

    /**
     * Copies the module that the builder has already defaulted.
     */
    private void initialize(HomeActivitySubcomponentBuilder builder) {
      homeActivityModule = builder.homeActivityModule;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    private HomeApiConnect injectHomeApiConnect(HomeApiConnect connect) {
      BaseApiHolder_MembersInjector.injectApiConnect(connect, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
      return connect;
    }

    /**
     * After the base prefix, adds the root's user connector, a new home connector, Gson and the
     * book proxy manager.
     */
    private HomeModel injectHomeModel(HomeModel model) {
      BaseModel_MembersInjector.injectMDatabaseRoom(model, (DatabaseRoom) AppComponentImpl.this.databaseRoomProvider.get());
      BaseModel_MembersInjector.injectMApiConnect(model, (ApiConnectClient) AppComponentImpl.this.apiConnectProvider.get());
      BaseModel_MembersInjector.injectMGeneralCache(model, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
      BaseModel_MembersInjector.injectMOtherCache(model, (ICacheManager) AppComponentImpl.this.otherCacheProvider.get());
      BaseModel_MembersInjector.injectMDefaultApiConnect(model, (DefaultApiConnect) AppComponentImpl.this.defaultApiConnectProvider.get());
      HomeModel_MembersInjector.injectUserApiConnect(model, AppComponentImpl.this.getUserApiConnect());
      HomeModel_MembersInjector.injectHomeApiConnect(model, getHomeApiConnect());
      HomeModel_MembersInjector.injectGson(model, (Gson) AppComponentImpl.this.gsonProvider.get());
      HomeModel_MembersInjector.injectBookProxyManager(model, (BookProxyManager) AppComponentImpl.this.bookProxyManagerProvider.get());
      return model;
    }

    /**
     * Because building the factory creates the whole home graph, any failure while building
     * HomeModel or HomeViewModel appears during this injection call.
     */
    private HomeActivity injectHomeActivity(HomeActivity activity) {
      BaseActivity_MembersInjector.injectActivityInjector(activity, AppComponentImpl.this.getActivityInjector());
      HomeActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
      HomeActivity_MembersInjector.injectCacheManager(activity, (ICacheManager) AppComponentImpl.this.generalCacheProvider.get());
      return activity;
    }
  }

  /**
   * Defaults HomeActivityModule and requires a seeded HomeActivity;
   * HomeActivitySubcomponentImpl.initialize then reads the module from here.
   */
  private final class HomeActivitySubcomponentBuilder
      extends HomeActivityBinding.HomeActivitySubcomponent.Builder {
    private HomeActivityModule homeActivityModule;
    private HomeActivity homeActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public HomeActivityBinding.HomeActivitySubcomponent buildSubcomponent() {
      if (homeActivityModule == null) {
        homeActivityModule = new HomeActivityModule();
      }
      // A missing seed produces the message "com.dalsavel.reader.home.ui.HomeActivity must be
      // set".
      if (homeActivity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity activity) {
      homeActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Static because it runs before any AppComponentImpl exists. It gathers the application and the
   * two modules for the root constructor.
   */
  private static final class AppComponentBuilderImpl implements AppComponent.AppComponentBuilder {
    private AppModule appModule;
    private FBReaderModule fbReaderModule;
    private Application application;

    @Override
    public AppComponent.AppComponentBuilder application(Application application) {
      // Forwards to setApplication, so both entry points apply the same null check and both return
      // this builder.
      return setApplication(application);
    }

    @Override
    public AppComponent build() {
      // Both modules default to new instances when unset. The application has no default, and
      // build fails with "android.app.Application must be set" if it was never supplied.
      if (appModule == null) {
        appModule = new AppModule();
      }
      if (fbReaderModule == null) {
        fbReaderModule = new FBReaderModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Stores the application after rejecting null and returns this so calls can be chained, for
     * example setApplication(app).build().
     */
    public AppComponentBuilderImpl setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
