/*
 * Builds Dagger object graphs for several activities and fragments. Each builder receives the
 * screen through seedInstance, rejects a build without it, creates a default module when none was
 * set, and hands itself to a subcomponent whose inject method fills fields through the
 * MembersInjector helpers. Shared dependencies come from the enclosing component's Provider
 * fields, read with get() at each injection. The nested view model components build a new model
 * and a new api connect object every time a view model is requested. Calls must run seedInstance,
 * then build, then inject.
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
import com.dalsavel.reader.base.ui.BaseFragment_MembersInjector;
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
import com.dalsavel.reader.bookstore.ui.OverRecommendFragment;
import com.dalsavel.reader.bookstore.ui.RankingFragment;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelFactory;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel_MembersInjector;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.network.BaseApiHolder_MembersInjector;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

// Dagger component: subcomponent builders and injectors for several activities and fragments,
// plus the wiring of their view model and model dependencies.
public final class AppComponentImpl implements AppComponent {
  private Application application;
  /**
   * The provider fields are shared by every nested class: the inner classes are non-static, so
   * each injection reads these fields of the enclosing instance and calls get() afresh rather than
   * keeping its own copy.
   */
  private Provider<Gson> gsonProvider;
  /**
   * The two cache providers have the same type and are told apart only by field.
   * generalCacheProvider feeds MGeneralCache and otherCacheProvider feeds MOtherCache in every
   * model injection, so swapping them would cross the two caches everywhere.
   */
  private Provider<ICacheManager> generalCacheProvider;
  private Provider<ICacheManager> otherCacheProvider;
  private Provider<com.km.network.NetworkDetector> networkDetectorProvider;
  private Provider<com.km.network.retrofit.RetrofitProvider> kmNetworkService;
  /**
   * This one provider serves three roles: a model's MApiConnect, the ApiConnect of each api holder
   * object, and BaseInfoActivity's network client.
   */
  private Provider<com.dalsavel.reader.network.ApiConnect> apiConnectProvider;
  private Provider<DatabaseRoom> databaseRoomProvider;
  /**
   * This provider has type ApiHolder, not ApiConnect, and reaches models only as their
   * MDefaultApiConnect field.
   */
  private Provider<com.dalsavel.reader.network.ApiHolder> defaultApiConnectProvider;
  /**
   * The book proxy and unzip managers are read only when a BookDetailViewModel is injected; no
   * model receives them.
   */
  private Provider<BookProxyManager> bookProxyManagerProvider;
  private Provider<BookUnZipManager> bookUnZipManagerProvider;
  /**
   * Builder providers, one per subcomponent; the generic type says which subcomponent each builds,
   * which is not always what the field name suggests.
   */
  private Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> bookSubcomponentBuilderProvider;
  private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder> bookDetailSubcomponentBuilderProvider;
  private Provider<AccountManagerModule.AccountManagerSubcomponent.Builder> accountBuilder;
  private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder> overRecommendSubcomponentBuilderProvider;
  /**
   * Gathers the local import fragment and its module before a subcomponent is built; seedInstance
   * must come first.
   */
  private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
    private LocalImportModule localImportModule;
  
    private LocalImportFragment localImportFragment;
  
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  
    public LocalImportFragmentModule.LocalImportFragmentSubcomponent buildSubcomponent() {
      // A missing module is replaced by a default-constructed one, so a caller only has to seed
      // the fragment.
      if (localImportModule == null) {
        localImportModule = new LocalImportModule();
      }
      // The fragment is the one required input; calling build without seedInstance fails with a
      // message naming LocalImportFragment followed by "must be set".
      if (localImportFragment == null) {
        throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself so the subcomponent can read the fields collected here.
      return new LocalImportSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(LocalImportFragment instance) {
      // checkNotNull throws NullPointerException on null, so this field stays null only when
      // seedInstance was never called, which is exactly what the check in buildSubcomponent
      // detects.
      localImportFragment = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Keeps nothing from its builder; every dependency it injects comes from the enclosing
   * component.
   */
  private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {
    private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
    }
  
    @Override
    public void inject(BaseInfoActivity arg0) {
      injectBaseInfoActivity(arg0);
    }
    /**
     * Fills the activity's fields in this order: fragment injector, network client, user api
     * connect. It returns the same instance it was given.
     */
    private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
      FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
      // The network client is the same ApiConnect provider that models and api holders use.
      BaseInfoActivity_MembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
      BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
      return instance;
    }
  }
  /**
   * Has no module to default, so the activity is its only input and the only cause of a failed
   * build.
   */
  private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
    private FriendActivity friendActivity;
  
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  
    public FriendActivityModule.FriendActivitySubcomponent buildSubcomponent() {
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
   * Uses the user-package ViewModelModule, a different type from the bookstore ViewModelModule
   * imported at the top; each build without a set module creates its own instance.
   */
  private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
  
    private AccountManagerActivity accountManagerActivity;
  
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  
    public AccountManagerActivityModule.AccountManagerActivitySubcomponent buildSubcomponent() {
      if (viewModelModule == null) {
        viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (accountManagerActivity == null) {
        throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountManagerActivitySubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(AccountManagerActivity instance) {
      accountManagerActivity = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Shares the user-package module type with the account manager builder, but each builder creates
   * and keeps its own module instance.
   */
  private final class BindPhoneSubcomponentBuilder extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;
  
    private BindPhoneActivity bindPhoneActivity;
  
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  
    public BindPhoneActivityModule.BindPhoneActivitySubcomponent buildSubcomponent() {
      if (viewModelModule == null) {
        viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (bindPhoneActivity == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(BindPhoneActivity instance) {
      bindPhoneActivity = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Defaults the taskcenter-package ViewModelModule, the third ViewModelModule type in this
   * component.
   */
  private final class AppManagerSubcomponentBuilder extends AppManagerActivityModule.AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder {
    private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule appManagerViewModelModule;
  
    private AppManagerActivity appManagerActivity;
  
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  
    public AppManagerActivityModule.AppManagerActivitySubcomponent buildSubcomponent() {
      if (appManagerViewModelModule == null) {
        appManagerViewModelModule = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
      }
      if (appManagerActivity == null) {
        throw new IllegalStateException(AppManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AppManagerActivitySubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(AppManagerActivity instance) {
      appManagerActivity = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Holds a view model component for the bookstore fragment whose helpers create models and api
   * connect objects on demand.
   */
  private final class BookstoreFragmentSubcomponentImpl implements BookstoreFragmentModule2.BookstoreFragmentSubcomponent {
    private final class BookstoreViewModelComponentBuilder implements ViewModelComponent.Builder {
      @Override
      public ViewModelComponent build() {
        return new BookstoreViewModelComponentImpl();
      }
    }
    /**
     * Each model helper follows the same steps: create the object through its _Factory, set the
     * five BaseModel fields from the shared providers, then set the model's own api connect, which
     * is newly created and injected.
     */
    private final class BookstoreViewModelComponentImpl implements ViewModelComponent {
      /**
       * A BookDetailViewModel receives only the two book managers here; the BaseModel fields do
       * not apply to it.
       */
      private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel instance) {
        BookDetailViewModel_MembersInjector.injectBookProxyManager(instance, bookProxyManagerProvider.get());
        BookDetailViewModel_MembersInjector.injectBookUnZipManager(instance, bookUnZipManagerProvider.get());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private AdModel injectAdModel(AdModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        // Each call to adApiConnectFactory yields a new AdApiConnect.
        AdModel_MembersInjector.injectAdApiConnect(instance, adApiConnectFactory());
        AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private RankingModel injectRankingModel(RankingModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        RankingModel_MembersInjector.injectMRankingApiConnect(instance, rankingApiConnectFactory());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private RankingApiConnect injectRankingApiConnect(RankingApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private OverRecommendModel injectOverRecommendModel(OverRecommendModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, overRecommendApiConnectFactory());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        // The value is a LatestUpdateApiConnect; the injector method named with "Ranking" belongs
        // to LatestUpdateModel_MembersInjector, so it sets LatestUpdateModel's field.
        LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, latestUpdateApiConnectFactory());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      /**
       * The factory helpers never cache: each call creates a new object with newX and passes it
       * through the matching inject helper before returning it.
       */
      private AdApiConnect adApiConnectFactory() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }
      private RankingApiConnect rankingApiConnectFactory() {
        return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
      }
      private OverRecommendApiConnect overRecommendApiConnectFactory() {
        return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
      }
      private LatestUpdateApiConnect latestUpdateApiConnectFactory() {
        return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
      }
    }
  }
  /**
   * The subcomponent this builds is seeded with an OverRecommendFragment; the field name says
   * bookstore, but the type decides.
   */
  private final class BookstoreFragmentSubcomponentBuilder extends BookstoreFragmentModule2.BookstoreFragmentSubcomponent.Builder {
    private ViewModelModule viewModelModule;
  
    private OverRecommendFragment bookstoreFragment;
  
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  
    public BookstoreFragmentModule2.BookstoreFragmentSubcomponent buildSubcomponent() {
      // A missing module is replaced by a default ViewModelModule, so only the fragment must be
      // seeded.
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      if (bookstoreFragment == null) {
        throw new IllegalStateException(OverRecommendFragment.class.getCanonicalName() + " must be set");
      }
      return new BookstoreFragmentSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(OverRecommendFragment instance) {
      // seedInstance rejects null, so the check in buildSubcomponent only catches a fragment that
      // was never seeded.
      bookstoreFragment = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Injects a RankingFragment with the fragment injector and a view model factory backed by a
   * component that can build all six bookstore view models.
   */
  private final class RankingFragmentSubcomponentImpl implements RankingFragmentModule.RankingFragmentSubcomponent {
    /**
     * Copied from the builder in the constructor, then passed into every view model factory this
     * subcomponent creates.
     */
    private ViewModelModule viewModelModule;
  
  
    /**
     * The module is copied before any inject call, so provideViewModelFactory never runs before
     * this field is set.
     */
    private RankingFragmentSubcomponentImpl(RankingFragmentSubcomponentBuilderImpl builder) {
      initializeModule(builder);
    }
    /**
     * Every build returns a new component, and the builder passed in is ignored by that
     * component's constructor.
     */
    private final class RankingFragmentViewModelComponentBuilder implements ViewModelComponent.Builder {
      @Override
      public ViewModelComponent build() {
        return new LatestUpdateViewModelComponent(this);
      }
    }
    /**
     * Every public method builds a new view model on a new model and a new api connect; nothing is
     * cached, so two calls give two separate graphs. For example, rankingViewModel() calls
     * rankingModelFactory, which creates a RankingModel, sets its five BaseModel fields, then
     * calls rankingApiConnectFactory, which creates a RankingApiConnect, sets its ApiConnect, and
     * hands it to the model.
     */
    private final class LatestUpdateViewModelComponent implements ViewModelComponent {
      private LatestUpdateViewModelComponent(RankingFragmentViewModelComponentBuilder builder) {
      }

      @Override
      public ClassifyViewModel classifyViewModel() {
        // The model goes in through the constructor; the view model itself gets no field
        // injection.
        return new ClassifyViewModel(classifyModelFactory());
      }

      @Override
      public BookDetailViewModel bookDetailViewModel() {
        // The model goes to BookDetailViewModelFactory.newInstance, and this method sets the two
        // book managers only after that call returns.
        return injectBookDetailViewModel(BookDetailViewModelFactory.newInstance(bookDetailModelFactory()));
      }

      @Override
      public AdViewModel adViewModel() {
        // Built like the other constructor-only view models: the model carries all the
        // dependencies.
        return new AdViewModel(adModelFactory());
      }

      @Override
      public RankingViewModel rankingViewModel() {
        return new RankingViewModel(rankingModelFactory());
      }

      @Override
      public OverRecommendViewModel overRecommendViewModel() {
        return new OverRecommendViewModel(overRecommendModelFactory());
      }

      @Override
      public LatestUpdateViewModel latestUpdateViewModel() {
        return new LatestUpdateViewModel(latestUpdateModelFactory());
      }
      /**
       * Creates a ClassifyModel, then fills its base fields and its own classify api connect.
       */
      private ClassifyModel classifyModelFactory() {
        return injectClassifyModel(ClassifyModel_Factory.newClassifyModel());
      }
      private ClassifyApiConnect classifyApiConnectFactory() {
        return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
      }
      @SuppressWarnings("unchecked")
      private ClassifyModel injectClassifyModel(ClassifyModel instance) {
        // Base fields are always set in this order: database, api connect, general cache, other
        // cache, default api connect, each from the enclosing providers.
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        ClassifyModel_MembersInjector.injectClassifyApiConnect(instance, classifyApiConnectFactory());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      /**
       * Wiring identical to the bookstore component's helper: only the two book managers, both
       * from the enclosing providers.
       */
      private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel instance) {
        BookDetailViewModel_MembersInjector.injectBookProxyManager(instance, bookProxyManagerProvider.get());
        BookDetailViewModel_MembersInjector.injectBookUnZipManager(instance, bookUnZipManagerProvider.get());
        return instance;
      }
      /**
       * Creates a BookDetailModel and fills it before bookDetailViewModel passes it to the view
       * model factory.
       */
      private BookDetailModel bookDetailModelFactory() {
        return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
      }
      private BookDetailApiConnect bookDetailApiConnectFactory() {
        return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
      }
      @SuppressWarnings("unchecked")
      private BookDetailModel injectBookDetailModel(BookDetailModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        BookDetailModel_MembersInjector.injectBookDetailApiConnect(instance, bookDetailApiConnectFactory());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      /**
       * Gives each AdViewModel its own AdModel and, through injectAdModel, its own AdApiConnect.
       */
      private AdModel adModelFactory() {
        return injectAdModel(AdModel_Factory.newAdModel());
      }
      private AdApiConnect adApiConnectFactory() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }
      @SuppressWarnings("unchecked")
      private AdModel injectAdModel(AdModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        AdModel_MembersInjector.injectAdApiConnect(instance, adApiConnectFactory());
        AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      /**
       * Each RankingViewModel gets a new model; no ranking model is shared between fragments.
       */
      private RankingModel rankingModelFactory() {
        return injectRankingModel(RankingModel_Factory.newRankingModel());
      }
      private RankingApiConnect rankingApiConnectFactory() {
        return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
      }
      @SuppressWarnings("unchecked")
      private RankingModel injectRankingModel(RankingModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        RankingModel_MembersInjector.injectMRankingApiConnect(instance, rankingApiConnectFactory());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private RankingApiConnect injectRankingApiConnect(RankingApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      /**
       * Creates the OverRecommendModel whose api connect goes into the injector method named
       * MRecommendApiConnect.
       */
      private OverRecommendModel overRecommendModelFactory() {
        return injectOverRecommendModel(OverRecommendModel_Factory.newOverRecommendModel());
      }
      private OverRecommendApiConnect overRecommendApiConnectFactory() {
        return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
      }
      @SuppressWarnings("unchecked")
      private OverRecommendModel injectOverRecommendModel(OverRecommendModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, overRecommendApiConnectFactory());
        return instance;
      }
      @SuppressWarnings("unchecked")
      private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
      private LatestUpdateModel latestUpdateModelFactory() {
        // Uses the injectLatestUpdateModel declared in this inner class.
        return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
      }
      @SuppressWarnings("unchecked")
      private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
        LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, latestUpdateApiConnectFactory());
        return instance;
      }
      private LatestUpdateApiConnect latestUpdateApiConnectFactory() {
        return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
      }
      @SuppressWarnings("unchecked")
      private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect instance) {
        BaseApiHolder_MembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }
    }
  
    /**
     * Passes the stored module and a new component builder to the module's provider method, so
     * each inject call yields a separate factory.
     */
    private ViewModelProvider.Factory provideViewModelFactory() {
      return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new RankingFragmentViewModelComponentBuilder());
    }
  
    @Override
    public void inject(RankingFragment arg0) {
      injectRankingFragment(arg0);
    }
  
    
    /**
     * The fragment injector is set before the view model factory, and both are set on the instance
     * passed in.
     */
    private RankingFragment injectRankingFragment(RankingFragment instance) {
      BaseFragment_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      com.dalsavel.reader.bookstore.ui.RankingFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }
  
    /**
     * Takes the module reference from the builder as is; provideViewModelFactory later hands this
     * same object to the provider method.
     */
    private void initializeModule(RankingFragmentSubcomponentBuilderImpl builder) {
      viewModelModule = builder.viewModelModule;
    }
  }
}
