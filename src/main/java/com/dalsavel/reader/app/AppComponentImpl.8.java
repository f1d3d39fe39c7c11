/*
 * Wires dependencies into several screens and their data models in two steps. A builder is first
 * given its screen through seedInstance. Its buildSubcomponent then fills in a default module if
 * none is present, fails if no screen was seeded, and creates a subcomponent that copies the
 * module. Calling inject on that subcomponent sets the screen's fields. For the local import and
 * search screens, each inject call builds a new view model factory over a new view model and
 * model. The model's shared collaborators (database, API connections, caches, proxy manager) come
 * from this outer component's provider fields, which must be set before any inject runs.
 */
package com.dalsavel.reader.app;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.bookshelf.model.LocalBookFileModel;
import com.dalsavel.reader.bookshelf.model.LocalBookFileModel_Factory;
import com.dalsavel.reader.bookshelf.model.LocalBookFileModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment_MembersInjector;
import com.dalsavel.reader.bookshelf.viewmodel.LocalImportViewModel;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.ui.BaseClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.search.model.SearchModel;
import com.dalsavel.reader.search.model.SearchModel_Factory;
import com.dalsavel.reader.search.model.SearchModel_MembersInjector;
import com.dalsavel.reader.search.model.api.SearchApiConnect;
import com.dalsavel.reader.search.model.api.SearchApiConnect_Factory;
import com.dalsavel.reader.search.model.inject.SearchModule;
import com.dalsavel.reader.search.model.inject.SearchModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.search.ui.SearchHomeFragment;
import com.dalsavel.reader.search.ui.SearchHomeFragmentMembersInjector;
import com.dalsavel.reader.search.ui.SearchResultFragment;
import com.dalsavel.reader.search.ui.SearchResultFragmentMembersInjector;
import com.dalsavel.reader.search.ui.SearchThinkFragment;
import com.dalsavel.reader.search.ui.SearchThinkFragmentMembersInjector;
import com.dalsavel.reader.search.viewmodel.SearchViewModel;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Application component: subcomponent builders and member injection for several screens.
public final class AppComponentImpl implements AppComponent {

  private Application application;

  /**
   * Cache handed to every model built here through injectMGeneralCache; the search result screen
   * also receives this same provider's value directly.
   */
  private Provider<ICacheManager> generalCacheProvider;

  /**
   * Second cache, also injected into every model; the search home screen receives this one rather
   * than the general cache.
   */
  private Provider<ICacheManager> otherCacheProvider;

  /**
   * Network connection read by models, search API connects and the base info activity; each
   * injection calls get() again instead of keeping a copy.
   */
  private Provider<com.dalsavel.reader.network.ApiConnect> apiConnectProvider;

  /**
   * Database handle given to every model this component builds, through injectMDatabaseRoom.
   */
  private Provider<DatabaseRoom> databaseRoomProvider;

  private Provider<com.dalsavel.reader.network.ApiHolder> defaultApiConnectProvider;

  /**
   * Proxy manager injected into both LocalBookFileModel and SearchModel after their base model
   * fields are set.
   */
  private Provider<BookProxyManager> bookProxyManagerProvider;

  private Provider<HomeActivityModule2.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder>
      loadingActivitySubcomponentBuilderProvider;

  private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder>
      bookDetailSubcomponentBuilderProvider;

  private Provider<
          AccountManagerActivityModule.AccountManagerActivitySubcomponent
              .AccountManagerActivitySubcomponentBuilder>
      accountManagerSubcomponentBuilderProvider;

  /**
   * Subcomponent for the bookstore fragment; it takes nothing from its builder and only supplies
   * the fragment injector.
   */
  private final class BookstoreFragmentSubcomponentImpl2
      implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
    private BookstoreFragmentSubcomponentImpl2(BookstoreFragmentSubcomponentBuilder2 builder) {}

    @Override
    public void inject(BookstoreFragment fragment) {
      injectBookstoreFragment(fragment);
    }

    /**
     * Returns the same instance it was given; inject ignores the result, so the fragment is
     * changed in place.
     */
    private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
      BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }
  }

  /**
   * Subcomponent for the base info activity; like the bookstore one, it reads no state from its
   * builder.
   */
  private final class BaseInfoActivitySubcomponentImpl
      implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {
    private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {}

    @Override
    public void inject(BaseInfoActivity arg0) {
      injectBaseInfoActivity(arg0);
    }

    private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
      // Uses FragmentInjectorFactory rather than BaseFragmentMembersInjector because the target
      // here is an activity, not a fragment.
      FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
      // The network client comes from the shared provider, while the user API connection is asked
      // for from the outer component's provideUserApiConnect on each injection.
      BaseInfoActivity_MembersInjector.injectNetworkClient(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      BaseInfoActivity_MembersInjector.injectUserApiConnect(
          instance, provideUserApiConnect());
      return instance;
    }
  }

  /**
   * Builder that only records the activity; unlike the others in this file it holds no module, so
   * seeding is its only requirement.
   */
  private final class FriendActivitySubcomponentBuilder
      extends FriendActivityModule.FriendActivitySubcomponent.Builder {
    private FriendActivity friendActivity;

    /**
     * Delegates to buildSubcomponent so that callers using the AndroidInjector type and callers
     * needing the concrete subcomponent go through the same check.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public FriendActivityModule.FriendActivitySubcomponent buildSubcomponent() {
      // seedInstance must be called before build; otherwise this throws IllegalStateException with
      // a message such as "com.dalsavel.reader.user.ui.FriendActivity must be set".
      if (friendActivity == null) {
        throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendActivity instance) {
      // checkNotNull throws on null, so a null activity is never stored; calling seedInstance
      // twice keeps only the second activity.
      this.friendActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the account manager activity, carrying the user package's ViewModelModule, which
   * shares its simple name with the bookstore one imported at the top.
   */
  private final class AccountManagerSubcomponentBuilder
      extends AccountManagerActivityModule.AccountManagerActivitySubcomponent
          .AccountManagerActivitySubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private AccountManagerActivity accountManagerActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public AccountManagerActivityModule.AccountManagerActivitySubcomponent buildSubcomponent() {
      // A missing module is replaced with a new default one, so the module can never make build
      // fail; only an unseeded activity does.
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (accountManagerActivity == null) {
        throw new IllegalStateException(
            AccountManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountManagerActivity instance) {
      this.accountManagerActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the classify book list activity; its module type is the bookstore ViewModelModule
   * from the imports, not the user one used just above.
   */
  private final class BaseClassifyBookListSubcomponentBuilder
      extends BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent
          .BaseClassifyBookListActivitySubcomponentBuilder {
    private ViewModelModule viewModelModule;

    private BaseClassifyBookListActivity baseClassifyBookListActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent
        buildSubcomponent() {
      // As in the other builders, the module is defaulted before the seed check, so a failed build
      // still leaves a module on this builder.
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (baseClassifyBookListActivity == null) {
        throw new IllegalStateException(
            BaseClassifyBookListActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseClassifyBookListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseClassifyBookListActivity instance) {
      this.baseClassifyBookListActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the app manager activity, carrying the task center package's ViewModelModule under
   * a distinct field name.
   */
  private final class AppManagerSubcomponentBuilder
      extends AppManagerActivityModule.AppManagerActivitySubcomponent
          .AppManagerActivitySubcomponentBuilder {
    private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule appManagerViewModelModule;
    private AppManagerActivity appManagerActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public AppManagerActivityModule.AppManagerActivitySubcomponent buildSubcomponent() {
      // A missing module is replaced with a fresh task center ViewModelModule before the activity
      // is checked.
      if (appManagerViewModelModule == null) {
        this.appManagerViewModelModule = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
      }
      if (appManagerActivity == null) {
        throw new IllegalStateException(
            AppManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AppManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppManagerActivity instance) {
      this.appManagerActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the local import fragment. inject leads to injectLocalImportFragment, then
   * provideViewModelFactory, createLocalImportViewModel and createLocalBookFileModel, so every
   * injection builds a new model, view model and factory.
   */
  private final class LocalImportSubcomponentImpl
      implements LocalImportFragmentModule.LocalImportFragmentSubcomponent {
    /**
     * Copied from the builder in initialize; buildSubcomponent ensures it is non-null before this
     * object exists.
     */
    private LocalImportModule localImportModule;

    private LocalImportSubcomponentImpl(LocalImportSubcomponentBuilder builder) {
      initialize(builder);
    }

    private LocalBookFileModel createLocalBookFileModel() {
      // The model is constructed first and only then has its fields set, so none of its injected
      // fields are available while its constructor runs.
      return injectLocalBookFileModel(LocalBookFileModel_Factory.newLocalBookFileModel());
    }

    private LocalImportViewModel createLocalImportViewModel() {
      return new LocalImportViewModel(createLocalBookFileModel());
    }

    /**
     * Hands the module and a freshly built view model to the module's provider method; the same
     * module instance is reused across injections.
     */
    private ViewModelProvider.Factory provideViewModelFactory() {
      return LocalImportModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
          localImportModule, createLocalImportViewModel());
    }

    /**
     * Must run from the constructor, before any inject, because provideViewModelFactory reads
     * localImportModule.
     */
    private void initialize(final LocalImportSubcomponentBuilder builder) {
      this.localImportModule = builder.localImportModule;
    }

    @Override
    public void inject(LocalImportFragment fragment) {
      injectLocalImportFragment(fragment);
    }

    /**
     * Sets the five base model fields from the outer providers, then the proxy manager; all six
     * values are fetched from providers on each call.
     */
    private LocalBookFileModel injectLocalBookFileModel(LocalBookFileModel instance) {
      BaseModel_MembersInjector.injectMDatabaseRoom(
          instance, (DatabaseRoom) databaseRoomProvider.get());
      BaseModel_MembersInjector.injectMApiConnect(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      BaseModel_MembersInjector.injectMGeneralCache(
          instance, (ICacheManager) generalCacheProvider.get());
      BaseModel_MembersInjector.injectMOtherCache(
          instance, (ICacheManager) otherCacheProvider.get());
      BaseModel_MembersInjector.injectMDefaultApiConnect(
          instance, (com.dalsavel.reader.network.ApiHolder) defaultApiConnectProvider.get());
      LocalBookFileModel_MembersInjector.injectMBookProxyManager(
          instance, (BookProxyManager) bookProxyManagerProvider.get());
      return instance;
    }

    /**
     * The fragment injector is set before the view model factory; building the factory here also
     * builds the whole model graph.
     */
    private LocalImportFragment injectLocalImportFragment(LocalImportFragment instance) {
      BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      LocalImportFragment_MembersInjector.injectViewModelFactory(
          instance, provideViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the local import fragment; buildSubcomponent defaults the module and requires a
   * seeded fragment.
   */
  private final class LocalImportSubcomponentBuilder
      extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.Builder {
    private LocalImportModule localImportModule;

    private LocalImportFragment localImportFragment;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public LocalImportFragmentModule.LocalImportFragmentSubcomponent buildSubcomponent() {
      // A null module becomes a new LocalImportModule, which the subcomponent then copies in
      // initialize.
      if (localImportModule == null) {
        this.localImportModule = new LocalImportModule();
      }
      // An unseeded fragment fails here with IllegalStateException before any subcomponent is
      // created.
      if (localImportFragment == null) {
        throw new IllegalStateException(
            LocalImportFragment.class.getCanonicalName() + " must be set");
      }
      return new LocalImportSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalImportFragment instance) {
      this.localImportFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the search suggestion fragment. It follows the same chain as local import,
   * but the model also gets its own SearchApiConnect, so one inject creates a connect, a model, a
   * view model and a factory.
   */
  private final class SearchThinkFragmentSubcomponentImpl
      implements SearchThinkFragmentModule.SearchThinkFragmentSubcomponent {
    private SearchModule searchModule;

    private SearchThinkFragmentSubcomponentImpl(SearchThinkFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Creates the search API wrapper and immediately gives it the shared network connection.
     */
    private SearchApiConnect createSearchApiConnect() {
      return injectSearchApiConnect(SearchApiConnect_Factory.newSearchApiConnect());
    }

    /**
     * Builds a SearchModel with all seven of its fields set by injectSearchModel before it is
     * returned.
     */
    private SearchModel createSearchModel() {
      return injectSearchModel(SearchModel_Factory.newSearchModel());
    }

    private SearchViewModel createSearchViewModel() {
      return new SearchViewModel(createSearchModel());
    }

    private ViewModelProvider.Factory provideViewModelFactory() {
      return SearchModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
          searchModule, createSearchViewModel());
    }

    /**
     * Copies the module that buildSubcomponent guaranteed, for provideViewModelFactory to use
     * later.
     */
    private void initialize(final SearchThinkFragmentSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    @Override
    public void inject(SearchThinkFragment searchThinkFragment) {
      injectSearchThinkFragment(searchThinkFragment);
    }

    /**
     * The search API wrapper needs only the shared ApiConnect, set through the base API holder
     * injector.
     */
    private SearchApiConnect injectSearchApiConnect(SearchApiConnect instance) {
      BaseApiHolderMembersInjector.injectApiConnect(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      return instance;
    }

    /**
     * Base model fields come first, then the proxy manager, then a newly created SearchApiConnect;
     * models from two inject calls never share a connect.
     */
    private SearchModel injectSearchModel(SearchModel instance) {
      BaseModel_MembersInjector.injectMDatabaseRoom(
          instance, (DatabaseRoom) databaseRoomProvider.get());
      BaseModel_MembersInjector.injectMApiConnect(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      BaseModel_MembersInjector.injectMGeneralCache(
          instance, (ICacheManager) generalCacheProvider.get());
      BaseModel_MembersInjector.injectMOtherCache(
          instance, (ICacheManager) otherCacheProvider.get());
      BaseModel_MembersInjector.injectMDefaultApiConnect(
          instance, (com.dalsavel.reader.network.ApiHolder) defaultApiConnectProvider.get());
      SearchModel_MembersInjector.injectMBookProxyManager(
          instance, (BookProxyManager) bookProxyManagerProvider.get());
      SearchModel_MembersInjector.injectMSearchApiConnect(instance, createSearchApiConnect());
      return instance;
    }

    /**
     * Sets the fragment injector, then a factory whose view model was built for this call alone.
     */
    private SearchThinkFragment injectSearchThinkFragment(SearchThinkFragment instance) {
      BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      SearchThinkFragmentMembersInjector.injectViewModelFactory(
          instance, provideViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the search suggestion fragment; a missing SearchModule is created and a missing
   * fragment throws.
   */
  private final class SearchThinkFragmentSubcomponentBuilder
      extends SearchThinkFragmentModule.SearchThinkFragmentSubcomponent
          .SearchThinkFragmentSubcomponentBuilder {
    private SearchModule searchModule;

    private SearchThinkFragment searchThinkFragment;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public SearchThinkFragmentModule.SearchThinkFragmentSubcomponent buildSubcomponent() {
      // Defaults SearchModule so that a builder given only the fragment still builds.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (searchThinkFragment == null) {
        throw new IllegalStateException(
            SearchThinkFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchThinkFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchThinkFragment instance) {
      this.searchThinkFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the search result fragment; same model chain as the suggestion fragment, plus
   * a direct cache field on the fragment.
   */
  private final class SearchResultFragmentSubcomponentImpl
      implements SearchResultFragmentModule.SearchResultFragmentSubcomponent {
    private SearchModule searchModule;

    private SearchResultFragmentSubcomponentImpl(SearchResultFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private SearchApiConnect createSearchApiConnect() {
      return injectSearchApiConnect(SearchApiConnect_Factory.newSearchApiConnect());
    }

    private SearchModel createSearchModel() {
      return injectSearchModel(SearchModel_Factory.newSearchModel());
    }

    private SearchViewModel createSearchViewModel() {
      return new SearchViewModel(createSearchModel());
    }

    /**
     * Each call passes the module and a new SearchViewModel, so the fragment's factory wraps a
     * model built just for it.
     */
    private ViewModelProvider.Factory provideViewModelFactory() {
      return SearchModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
          searchModule, createSearchViewModel());
    }

    /**
     * Module copy from the builder; it must be in place before inject reaches
     * provideViewModelFactory.
     */
    private void initialize(final SearchResultFragmentSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    @Override
    public void inject(SearchResultFragment fragment) {
      injectSearchResultFragment(fragment);
    }

    private SearchApiConnect injectSearchApiConnect(SearchApiConnect instance) {
      BaseApiHolderMembersInjector.injectApiConnect(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      return instance;
    }

    /**
     * Same seven injections as the other search subcomponents, with a fresh SearchApiConnect for
     * each model.
     */
    private SearchModel injectSearchModel(SearchModel instance) {
      BaseModel_MembersInjector.injectMDatabaseRoom(
          instance, (DatabaseRoom) databaseRoomProvider.get());
      BaseModel_MembersInjector.injectMApiConnect(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      BaseModel_MembersInjector.injectMGeneralCache(
          instance, (ICacheManager) generalCacheProvider.get());
      BaseModel_MembersInjector.injectMOtherCache(
          instance, (ICacheManager) otherCacheProvider.get());
      BaseModel_MembersInjector.injectMDefaultApiConnect(
          instance, (com.dalsavel.reader.network.ApiHolder) defaultApiConnectProvider.get());
      SearchModel_MembersInjector.injectMBookProxyManager(
          instance, (BookProxyManager) bookProxyManagerProvider.get());
      SearchModel_MembersInjector.injectMSearchApiConnect(instance, createSearchApiConnect());
      return instance;
    }

    /**
     * The result fragment receives the general cache, set before the view model factory.
     */
    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      SearchResultFragmentMembersInjector.injectCacheManager(
          instance, (ICacheManager) generalCacheProvider.get());
      SearchResultFragmentMembersInjector.injectViewModelFactory(
          instance, provideViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the search result fragment, following the same default-then-check order as the
   * other builders.
   */
  private final class SearchResultFragmentSubcomponentBuilder
      extends SearchResultFragmentModule.SearchResultFragmentSubcomponent
          .SearchResultFragmentSubcomponentBuilder {
    private SearchModule searchModule;

    private SearchResultFragment searchResultFragment;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public SearchResultFragmentModule.SearchResultFragmentSubcomponent buildSubcomponent() {
      // A null SearchModule is replaced with a new one before the fragment check.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (searchResultFragment == null) {
        throw new IllegalStateException(
            SearchResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchResultFragment instance) {
      this.searchResultFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the search home fragment; same model chain, but the fragment's own cache is
   * the second cache, not the general one.
   */
  private final class SearchHomeFragmentSubcomponentImpl
      implements SearchHomeFragmentModule.SearchHomeFragmentSubcomponent {
    private SearchModule searchModule;

    private SearchHomeFragmentSubcomponentImpl(SearchHomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private SearchApiConnect createSearchApiConnect() {
      return injectSearchApiConnect(SearchApiConnect_Factory.newSearchApiConnect());
    }

    private SearchModel createSearchModel() {
      return injectSearchModel(SearchModel_Factory.newSearchModel());
    }

    private SearchViewModel createSearchViewModel() {
      return new SearchViewModel(createSearchModel());
    }

    /**
     * Builds the factory over a new view model and model on every call, as in the other search
     * subcomponents.
     */
    private ViewModelProvider.Factory provideViewModelFactory() {
      return SearchModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
          searchModule, createSearchViewModel());
    }

    /**
     * Copies the builder's module, which is non-null by the time this constructor runs.
     */
    private void initialize(final SearchHomeFragmentSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    @Override
    public void inject(SearchHomeFragment fragment) {
      injectSearchHomeFragment(fragment);
    }

    private SearchApiConnect injectSearchApiConnect(SearchApiConnect instance) {
      BaseApiHolderMembersInjector.injectApiConnect(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      return instance;
    }

    /**
     * Sets the base fields from shared providers, then the proxy manager and a newly created
     * SearchApiConnect.
     */
    private SearchModel injectSearchModel(SearchModel instance) {
      BaseModel_MembersInjector.injectMDatabaseRoom(
          instance, (DatabaseRoom) databaseRoomProvider.get());
      BaseModel_MembersInjector.injectMApiConnect(
          instance, (com.dalsavel.reader.network.ApiConnect) apiConnectProvider.get());
      BaseModel_MembersInjector.injectMGeneralCache(
          instance, (ICacheManager) generalCacheProvider.get());
      BaseModel_MembersInjector.injectMOtherCache(
          instance, (ICacheManager) otherCacheProvider.get());
      BaseModel_MembersInjector.injectMDefaultApiConnect(
          instance, (com.dalsavel.reader.network.ApiHolder) defaultApiConnectProvider.get());
      SearchModel_MembersInjector.injectMBookProxyManager(
          instance, (BookProxyManager) bookProxyManagerProvider.get());
      SearchModel_MembersInjector.injectMSearchApiConnect(instance, createSearchApiConnect());
      return instance;
    }

    /**
     * Here the factory is set before the cache, the reverse of the result fragment; neither
     * injection reads the other.
     */
    private SearchHomeFragment injectSearchHomeFragment(SearchHomeFragment instance) {
      BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      SearchHomeFragmentMembersInjector.injectViewModelFactory(
          instance, provideViewModelFactory());
      // Uses otherCacheProvider, so search home and search result hold different caches.
      SearchHomeFragmentMembersInjector.injectCacheManager(
          instance, (ICacheManager) otherCacheProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the search home fragment; it defaults SearchModule and requires a seeded fragment.
   */
  private final class SearchHomeFragmentSubcomponentBuilder
      extends SearchHomeFragmentModule.SearchHomeFragmentSubcomponent
          .SearchHomeFragmentSubcomponentBuilder {
    private SearchModule searchModule;

    private SearchHomeFragment searchHomeFragment;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public SearchHomeFragmentModule.SearchHomeFragmentSubcomponent buildSubcomponent() {
      // A missing module is replaced with a new SearchModule so that only the fragment seed can
      // make build fail.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (searchHomeFragment == null) {
        throw new IllegalStateException(
            SearchHomeFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchHomeFragment instance) {
      // Rejects null at seeding time, which keeps the later check in buildSubcomponent to the case
      // where seeding was skipped.
      this.searchHomeFragment = Preconditions.checkNotNull(instance);
    }
  }
}
