/*
 * Builds and wires the reader app's screens and models by hand, in the style of Dagger components.
 * Each builder takes the screen instance through seedInstance. Where the builder has a module and
 * none was set, it creates a default one. It then refuses to build without the instance and passes
 * itself to a subcomponent implementation. Those implementations inject activities and fragments
 * from providers held by the outer component. For the bookstore and latest-update fragments,
 * injection supplies a ViewModelProvider.Factory. That factory is backed by a nested
 * ViewModelComponent, which creates a new model and API connect for each view model it returns.
 * Callers must seed before build, and the outer providers must be set before any inject call runs.
 */
package com.dalsavel.reader.app;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.km.network.NetworkDetector;
import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.AdModel_Factory;
import com.dalsavel.reader.ad.model.AdModel_MembersInjector;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdApiConnect_Factory;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.app.AccountActivityInjector.AccountActivitySubcomponent;
import com.dalsavel.reader.app.AccountManagerActivityInjector.AccountManagerActivitySubcomponent;
import com.dalsavel.reader.app.BaseInfoActivityInjector.BaseInfoActivitySubcomponent;
import com.dalsavel.reader.app.BaseReadingRecordFragmentInjector.BaseReadingRecordFragmentSubcomponent;
import com.dalsavel.reader.app.BindPhoneActivityInjector.BindPhoneActivitySubcomponent;
import com.dalsavel.reader.app.BookDetailActivityInjector.BookDetailActivitySubcomponent;
import com.dalsavel.reader.app.BookstoreFragmentInjector.BookstoreFragmentSubcomponent;
import com.dalsavel.reader.app.ClassifyBookListActivityInjector.ClassifyBookListActivitySubcomponent;
import com.dalsavel.reader.app.FeedbackActivityInjector.FeedbackActivitySubcomponent;
import com.dalsavel.reader.app.FriendActivityInjector.FriendActivitySubcomponent;
import com.dalsavel.reader.app.HomeActivityInjector.HomeActivitySubcomponent;
import com.dalsavel.reader.app.LatestUpdateFragmentInjector.LatestUpdateFragmentSubcomponent;
import com.dalsavel.reader.app.LoadingActivityInjector.LoadingActivitySubcomponent;
import com.dalsavel.reader.app.LocalImportFragmentInjector.LocalImportFragmentSubcomponent;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.base.ui.BaseActivity_MembersInjector;
import com.dalsavel.reader.base.ui.BaseFragment_MembersInjector;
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
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragment;
import com.dalsavel.reader.bookstore.ui.OverRecommendFragment;
import com.dalsavel.reader.bookstore.ui.OverRecommendFragment_MembersInjector;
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
import com.dalsavel.reader.network.BaseApiHolder_MembersInjector;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;

import javax.inject.Provider;

// The app's dependency-injection component: subcomponent builders and implementations for
// several screens, including their view-model components.
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * Shared providers that every nested class reads through the outer instance. Whether get()
   * returns one shared object or a new one depends on how each provider was created, which this
   * class does not decide.
   */
  private Provider<Gson> gsonProvider;
  /**
   * There are two ICacheManager providers. Models receive the first as their general cache and the
   * second as their other cache, so swapping them swaps those roles.
   */
  private Provider<ICacheManager> generalCacheProvider;
  private Provider<ICacheManager> otherCacheProvider;
  private Provider<NetworkDetector> networkDetectorProvider;
  /**
   * ApiConnect is handed both to API-connect holders and to models, so one view model can trigger
   * several get() calls on this provider.
   */
  private Provider<ApiConnect> apiConnectProvider;
  private Provider<DatabaseRoom> databaseRoomProvider;
  /**
   * This is an ApiHolder, kept apart from apiConnectProvider. Models receive it as their default
   * API connect.
   */
  private Provider<ApiHolder> defaultApiConnectProvider;
  private Provider<BookProxyManager> bookProxyManagerProvider;
  private Provider<BookUnZipManager> bookUnZipManagerProvider;
  /**
   * Builder providers for activity subcomponents. The type parameter, not the field name, tells
   * which screen's builder each one supplies.
   */
  private Provider<HomeActivitySubcomponent.Builder> bookSubcomponentBuilderProvider;
  private Provider<LoadingActivitySubcomponent.Builder> appManagerBuilderProvider;
  private Provider<BookDetailActivitySubcomponent.Builder>
      bookDetailSubcomponentBuilderProvider;
  private Provider<AccountActivitySubcomponent.Builder> accountBuilder;
  private Provider<ClassifyBookListActivitySubcomponent.Builder>
      classifyBookListActivitySubcomponentBuilderProvider;
  private Provider<FeedbackActivitySubcomponent.Builder>
      overRecommendSubcomponentBuilderProvider;
  private Provider<AccountManagerActivitySubcomponent.Builder> accountManagerBuilderProvider;

  /**
   * Collects the reading-record fragment and an optional ReadingRecordModule before creating that
   * fragment's subcomponent.
   */
  private final class BaseReadingRecordSubcomponentBuilder
      extends BaseReadingRecordFragmentSubcomponent.Builder {
    private ReadingRecordModule readingRecordModule;

    private BaseReadingRecordFragment readingRecordFragment;

    @Override
    public BaseReadingRecordFragmentSubcomponent build() {
      // A caller that never supplied a module still gets a working subcomponent, because a fresh
      // ReadingRecordModule is created here.
      if (readingRecordModule == null) {
        this.readingRecordModule = new ReadingRecordModule();
      }
      // The fragment has no default. If build() is called before seedInstance, it throws an
      // IllegalStateException that names the fragment class.
      if (readingRecordFragment == null) {
        throw new IllegalStateException(
            BaseReadingRecordFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseReadingRecordSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseReadingRecordFragment baseReadingRecordFragment) {
      // checkNotNull makes a null seed fail at once with a NullPointerException, rather than
      // leaving the field unset and failing later in build().
      this.readingRecordFragment = checkNotNull(baseReadingRecordFragment);
    }
  }

  /**
   * Same pattern as the reading-record builder: optional LocalImportModule, required
   * LocalImportFragment.
   */
  private final class LocalImportSubcomponentBuilder
      extends LocalImportFragmentSubcomponent.Builder {
    private LocalImportModule localImportModule;

    private LocalImportFragment localImportFragment;

    @Override
    public LocalImportFragmentSubcomponent build() {
      if (localImportModule == null) {
        this.localImportModule = new LocalImportModule();
      }
      if (localImportFragment == null) {
        throw new IllegalStateException(
            LocalImportFragment.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed on, so the implementation reads the module and the fragment
      // from this object's fields after the checks above.
      return new CheckSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalImportFragment localImportFragment) {
      this.localImportFragment = checkNotNull(localImportFragment);
    }
  }

  /**
   * Needs nothing from its builder. Everything it injects comes from the outer component.
   */
  private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivitySubcomponent {
    private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BaseInfoActivity activity) {
      injectBaseInfoActivity(activity);
    }

    /**
     * First the fragment injector, then the network client from apiConnectProvider, then the user
     * API connect from the outer component. The same activity is returned so the call can be
     * chained.
     */
    private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      BaseInfoActivity_MembersInjector
          .injectNetworkClient(instance, apiConnectProvider.get());
      BaseInfoActivity_MembersInjector
          .injectUserApiConnect(instance, provideUserApiConnect());
      return instance;
    }
  }

  /**
   * Unlike the other builders here, this one has no module to default. Only the activity is
   * required.
   */
  private final class FriendActivitySubcomponentBuilder
      extends FriendActivitySubcomponent.Builder {
    private FriendActivity friendActivity;

    @Override
    public FriendActivitySubcomponent build() {
      if (friendActivity == null) {
        // Same guard as the other builders: build() without a prior seedInstance throws, naming
        // FriendActivity.
        throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendActivity instance) {
      this.friendActivity = checkNotNull(instance);
    }
  }

  /**
   * Uses the user package's ViewModelModule, written out in full because the bookstore
   * ViewModelModule is already imported under the same simple name.
   */
  private final class AccountManagerSubcomponentBuilder
      extends AccountManagerActivitySubcomponent.Builder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private AccountManagerActivity accountManagerActivity;

    @Override
    public AccountManagerActivitySubcomponent build() {
      // A missing module is replaced with a new user-package ViewModelModule before the activity
      // check runs.
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (accountManagerActivity == null) {
        throw new IllegalStateException(
            AccountManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AttentionStateSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountManagerActivity instance) {
      this.accountManagerActivity = checkNotNull(instance);
    }
  }

  /**
   * Same shape as the account-manager builder, with the same fully qualified user ViewModelModule,
   * for BindPhoneActivity.
   */
  private final class BindPhoneSubcomponentBuilder
      extends BindPhoneActivitySubcomponent.Builder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private BindPhoneActivity bindPhoneActivity;

    @Override
    public BindPhoneActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (bindPhoneActivity == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new ShelfSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.bindPhoneActivity = checkNotNull(instance);
    }
  }

  /**
   * Injects OverRecommendFragment instances. It gives each fragment a view-model factory backed by
   * its own nested ViewModelComponent.
   */
  private final class BookstoreFragmentSubcomponentImpl implements
      BookstoreFragmentSubcomponent {
    /**
     * Copied from the builder at construction and reused for every factory this subcomponent
     * creates.
     */
    private ViewModelModule viewModelModule;

    /**
     * Everything is read from the builder here, so later changes to the builder do not reach this
     * instance.
     */
    private BookstoreFragmentSubcomponentImpl(BookstoreFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Each call creates a new factory around a new BookstoreViewModelComponentBuilder. Two
     * fragments injected through the same subcomponent therefore never share a factory or a
     * view-model component.
     */
    private ViewModelProvider.Factory buildSubcomponent() {
      return ViewModelModule_ProvideViewModelFactoryFactory
              .proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final BookstoreFragmentSubcomponentBuilder builder) {

      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(OverRecommendFragment fragment) {
      injectBookstoreFragment(fragment);
    }

    private OverRecommendFragment injectBookstoreFragment(
        OverRecommendFragment instance) {
      // Sets the fragment injector first, then the view-model factory. The factory is created per
      // injection by buildSubcomponent.
      BaseFragment_MembersInjector
          .injectFragmentInjector(instance, getFragmentInjector());
      OverRecommendFragment_MembersInjector
          .injectViewModelFactory(instance, buildSubcomponent());
      return instance;
    }

    /**
     * Each public accessor returns a newly built view model with its own model and API connect.
     * Nothing is cached, so calling classifyViewModel() twice gives two independent object chains.
     */
    private final class BookstoreViewModelComponentImpl implements ViewModelComponent {
      private BookstoreViewModelComponentImpl(BookstoreViewModelComponentBuilder builder) {
      }

      /**
       * Creates a bare ClassifyApiConnect, then injectClassifyApiConnect gives it the shared
       * ApiConnect.
       */
      private ClassifyApiConnect createClassifyApiConnect() {
        return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
      }

      /**
       * Creates a bare ClassifyModel and fills it through injectClassifyModel, which also builds
       * its API connect.
       */
      private ClassifyModel createClassifyModel() {
        return injectClassifyModel(
                ClassifyModel_Factory.newClassifyModel());
      }

      private BookDetailApiConnect createBookDetailApiConnect() {
        return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
      }

      /**
       * Creates a BookDetailModel and fills it through injectBookDetailModel. A new
       * BookDetailApiConnect is created along the way.
       */
      private BookDetailModel createBookDetailModel() {
        return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
      }

      /**
       * The ad, ranking, over-recommend and latest-update create methods below follow the same
       * pattern: create a bare object, then pass it to the matching inject method.
       */
      private AdApiConnect createAdApiConnect() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }

      private AdModel createAdModel() {
        return injectAdModel(AdModel_Factory.newAdModel());
      }

      private RankingApiConnect createRankingApiConnect() {
        return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
      }

      private RankingModel createRankingModel() {
        return injectRankingModel(RankingModel_Factory.newRankingModel());
      }

      private OverRecommendApiConnect createOverRecommendApiConnect() {
        return injectOverRecommendApiConnect(
                OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
      }

      private OverRecommendModel createOverRecommendModel() {
        return injectOverRecommendModel(
                OverRecommendModel_Factory.newOverRecommendModel());
      }

      private LatestUpdateApiConnect createLatestUpdateApiConnect() {
        return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
      }

      private LatestUpdateModel createLatestUpdateModel() {
        return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
      }

      /**
       * The model arrives through the constructor, not through member injection. Trace:
       * classifyViewModel calls createClassifyModel, then injectClassifyModel, then
       * createClassifyApiConnect, so apiConnectProvider.get() runs twice for one
       * ClassifyViewModel.
       */
      @Override
      public ClassifyViewModel classifyViewModel() {
        return new ClassifyViewModel(createClassifyModel());
      }

      @Override
      public BookDetailViewModel bookDetailViewModel(){
        // Unlike the other view models, this one is created through its factory and then
        // member-injected. So it needs both the model argument and the later
        // injectBookDetailViewModel step.
        return injectBookDetailViewModel(BookDetailViewModelFactory.newInstance(createBookDetailModel()));
      }

      @Override
      public AdViewModel adViewModel(){
        // AdViewModel gets an AdModel that injectAdModel has filled with the base fields, its own
        // ad API connect and Gson.
        return new AdViewModel(createAdModel());
      }

      @Override
      public RankingViewModel rankingViewModel(){
        return new RankingViewModel(createRankingModel());
      }

      @Override
      public OverRecommendViewModel overRecommendViewModel(){
        return new OverRecommendViewModel(createOverRecommendModel());
      }

      @Override
      public LatestUpdateViewModel latestUpdateViewModel(){
        return new LatestUpdateViewModel(createLatestUpdateModel());
      }

      /**
       * The only dependency an API-connect holder receives here is the shared ApiConnect, set
       * through the BaseApiHolder injector.
       */
      private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      /**
       * Five base-model dependencies come from outer providers, in a fixed order, before the
       * model-specific API connect. The outer providers must therefore already be set when this
       * runs. The classify API connect is created new each time, not shared between models.
       */
      private ClassifyModel injectClassifyModel(ClassifyModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        ClassifyModel_MembersInjector
                .injectClassifyApiConnect(instance, createClassifyApiConnect());
        return instance;
      }

      /**
       * Same single-step injection as the classify API connect, for the book-detail API connect.
       */
      private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      /**
       * Same five base dependencies as the classify model, followed by a newly created
       * BookDetailApiConnect.
       */
      private BookDetailModel injectBookDetailModel(BookDetailModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        BookDetailModel_MembersInjector
                .injectBookDetailApiConnect(instance, createBookDetailApiConnect());
        return instance;
      }
    }
  }

  /**
   * Collects a LatestUpdateFragment and an optional bookstore ViewModelModule. A default module is
   * created when none was set.
   */
  private final class LatestUpdateFragmentSubcomponentBuilder
          extends LatestUpdateFragmentSubcomponent.Builder {
    private ViewModelModule viewModelModule;

    private LatestUpdateFragment latestUpdateFragment;

    @Override
    public LatestUpdateFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // Throws if no fragment was seeded, just as the other builders do.
      if (latestUpdateFragment == null) {
        throw new IllegalStateException(
                LatestUpdateFragment.class.getCanonicalName() + " must be set");
      }
      return new LatestUpdateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LatestUpdateFragment latestUpdateFragment) {
      this.latestUpdateFragment = checkNotNull(latestUpdateFragment);
    }
  }

  /**
   * Owns its own nested view-model builder and component, so view models requested through this
   * subcomponent are built separately from the bookstore fragment's.
   */
  private final class LatestUpdateFragmentSubcomponentImpl
          implements LatestUpdateFragmentSubcomponent {
    /**
     * The module this subcomponent holds for providing view-model factories.
     */
    private ViewModelModule viewModelModule;

    /**
     * Holds no state. Each build() returns a new view-model component.
     */
    private final class LatestUpdateViewModelComponentBuilder implements ViewModelComponent.Builder {
      @Override
      public ViewModelComponent build() {
        return new LatestUpdateViewModelComponentImpl(this);
      }
    }

    /**
     * Mirrors the bookstore view-model component: each accessor builds a new view model on a new
     * model, with the base dependencies drawn from the outer providers.
     */
    private final class LatestUpdateViewModelComponentImpl implements ViewModelComponent {
      private LatestUpdateViewModelComponentImpl(LatestUpdateViewModelComponentBuilder builder) {}

      private ClassifyApiConnect createClassifyApiConnect() {
        return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
      }

      private ClassifyModel createClassifyModel() {
        return injectClassifyModel(
                ClassifyModel_Factory.newClassifyModel());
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

      private AdModel createAdModel() {
        return injectAdModel(AdModel_Factory.newAdModel());
      }

      private RankingApiConnect createRankingApiConnect() {
        return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
      }

      private RankingModel createRankingModel() {
        return injectRankingModel(RankingModel_Factory.newRankingModel());
      }

      private OverRecommendApiConnect createOverRecommendApiConnect() {
        return injectOverRecommendApiConnect(
                OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
      }

      private OverRecommendModel createOverRecommendModel() {
        return injectOverRecommendModel(
                OverRecommendModel_Factory.newOverRecommendModel());
      }

      /**
       * The latest-update model is created here, but its API connect comes from the enclosing
       * subcomponent rather than from a local create method.
       */
      private LatestUpdateModel createLatestUpdateModel() {
        return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
      }

      @Override
      public ClassifyViewModel classifyViewModel() {
        return new ClassifyViewModel(createClassifyModel());
      }

      @Override
      public BookDetailViewModel bookDetailViewModel(){
        // Two-stage construction: first the factory with a freshly injected BookDetailModel, then
        // injectBookDetailViewModel adds the book managers.
        return injectBookDetailViewModel(BookDetailViewModelFactory.newInstance(createBookDetailModel()));
      }

      @Override
      public AdViewModel adViewModel(){
        return new AdViewModel(createAdModel());
      }

      @Override
      public RankingViewModel rankingViewModel(){
        return new RankingViewModel(createRankingModel());
      }

      @Override
      public OverRecommendViewModel overRecommendViewModel(){
        return new OverRecommendViewModel(createOverRecommendModel());
      }

      @Override
      public LatestUpdateViewModel latestUpdateViewModel(){
        // Building one LatestUpdateViewModel calls each of the five base providers once, plus the
        // enclosing subcomponent's API-connect creator once.
        return new LatestUpdateViewModel(createLatestUpdateModel());
      }

      private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      private ClassifyModel injectClassifyModel(ClassifyModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        ClassifyModel_MembersInjector
                .injectClassifyApiConnect(instance, createClassifyApiConnect());
        return instance;
      }

      private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      private BookDetailModel injectBookDetailModel(BookDetailModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        BookDetailModel_MembersInjector
                .injectBookDetailApiConnect(instance, createBookDetailApiConnect());
        return instance;
      }

      /**
       * The book proxy and unzip managers are injected after construction, so they are not
       * available while the constructor runs.
       */
      private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel instance) {
        BookDetailViewModelMembersInjector.injectBookProxyManager(instance, bookProxyManagerProvider.get());
        BookDetailViewModelMembersInjector.injectBookUnZipManager(instance, bookUnZipManagerProvider.get());
        return instance;
      }

      private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      /**
       * On top of the five base dependencies, the ad model receives a newly created AdApiConnect
       * and a Gson instance from gsonProvider.
       */
      private AdModel injectAdModel(AdModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        AdModel_MembersInjector.injectAdApiConnect(instance, createAdApiConnect());
        AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }

      private RankingApiConnect injectRankingApiConnect(RankingApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      /**
       * Base dependencies first, then a newly created RankingApiConnect passed through
       * injectMRankingApiConnect.
       */
      private RankingModel injectRankingModel(RankingModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        RankingModel_MembersInjector
                .injectMRankingApiConnect(instance, createRankingApiConnect());
        return instance;
      }

      private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      /**
       * Base dependencies first, then a newly created OverRecommendApiConnect passed through
       * injectMRecommendApiConnect.
       */
      private OverRecommendModel injectOverRecommendModel(OverRecommendModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        OverRecommendModel_MembersInjector
                .injectMRecommendApiConnect(instance, createOverRecommendApiConnect());
        return instance;
      }

      /**
       * Base dependencies first. The model's API connect is then passed through the method named
       * injectMRankingApiConnect on LatestUpdateModel_MembersInjector.
       */
      private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        // The API connect comes from the enclosing subcomponent.
        LatestUpdateModel_MembersInjector
                .injectMRankingApiConnect(instance, LatestUpdateFragmentSubcomponentImpl.this.createLatestUpdateApiConnect());
        return instance;
      }
    }
  }
}
