/*
 * Wires screens to their dependencies. Each screen type has a builder that takes the screen
 * instance, puts in a default module if none was set, and returns a subcomponent. That
 * subcomponent's inject method copies objects from the enclosing component's provider fields into
 * the screen's fields. The provider fields of the outer class are read across the nested classes,
 * so the cache, database, network and Gson sources shown here back all of these screens. The
 * sub-login, account manager and bind phone screens also get a ViewModelProvider.Factory. Behind
 * it is a nested view model component that makes a new model and view model on each request and
 * fills that model from the same providers. Calls must go seedInstance, then build, then inject.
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
import com.dalsavel.reader.base.ui.BaseActivityMembersInjector;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.user.model.FriendModel;
import com.dalsavel.reader.user.model.FriendModel_Factory;
import com.dalsavel.reader.user.model.FriendModel_MembersInjector;
import com.dalsavel.reader.user.model.LoginModel;
import com.dalsavel.reader.user.model.LoginModel_Factory;
import com.dalsavel.reader.user.model.LoginModel_MembersInjector;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.model.inject.ViewModelModule;
import com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.AccountManagerActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.BindPhoneActivity_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.LoginActivityMembersInjector;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;
import com.dalsavel.reader.user.ui.SubLoginActivity;
import com.dalsavel.reader.user.viewmodel.FriendViewModel;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component: builders and injectors for the subcomponents of the app's screens. */
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * Source of the Gson given to LoginModel and AdModel. Each model calls get() once while it is
   * being injected.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Feeds the mGeneralCache field of each model built here and also the cache manager of
   * SubLoginActivity. Whether they share one cache depends on what this provider returns on each
   * get().
   */
  private Provider<ICacheManager> generalCacheProvider;

  /**
   * Supplies the mOtherCache field of each model that the view model components build.
   */
  private Provider<ICacheManager> otherCacheProvider;

  /**
   * Used three ways here: as the network client of the activities, as the mApiConnect field of
   * each model, and as the ApiConnect inside each new AdApiConnect.
   */
  private Provider<ApiConnect> apiConnectProvider;

  /**
   * Supplies mDatabaseRoom for LoginModel, FriendModel and AdModel.
   */
  private Provider<DatabaseRoom> databaseRoomProvider;

  /**
   * Declared as an ApiHolder provider, yet its value goes into each model's mDefaultApiConnect
   * field.
   */
  private Provider<ApiHolder> defaultApiConnectProvider;

  /**
   * This field and the three after it each hold a provider of a screen's subcomponent builder. A
   * builder obtained from one must be seeded with its screen before build() is called.
   */
  private Provider<LoadingActivityModule.LoadingActivitySubcomponent.Builder>
      loadingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BookDetailActivity.BookDetailActivitySubcomponent.Builder>
      bookDetailActivitySubcomponentBuilderProvider;

  private Provider<ScreenBindingModule.ScreenSubcomponent.Builder>
      screenSubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_AccountManagerActivity.AccountManagerActivitySubcomponent.Builder>
      accountManagerActivitySubcomponentBuilderProvider;

  /**
   * Injects a BookstoreFragment with nothing but the fragment injector. The builder passed to the
   * constructor is not read.
   */
  private final class BookstoreFragmentSubcomponentImpl2
      implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
    private BookstoreFragmentSubcomponentImpl2(
        BookstoreFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BookstoreFragment arg0) {
      injectBookstoreFragment(arg0);
    }

    /**
     * Takes the one value it sets from the enclosing component's getFragmentInjector(), then
     * returns the same fragment it received.
     */
    private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
      BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }
  }

  /**
   * Collects the LocalImportFragment to inject and its module. build() rejects the builder if the
   * fragment was never seeded.
   */
  private final class LocalImportSubcomponentBuilder
      extends LocalImportFragmentModule.LocalImportFragmentSubcomponent
          .LocalImportFragmentSubcomponentBuilder {
    private LocalImportModule modelModule;

    private LocalImportFragment seedInstance;

    @Override
    public void seedInstance(LocalImportFragment instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment fails
      // here instead of at build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LocalImportFragmentModule.LocalImportFragmentSubcomponent build() {
      // If no module was set, a new LocalImportModule is made, so callers do not have to supply
      // one.
      if (modelModule == null) {
        this.modelModule = new LocalImportModule();
      }
      // seedInstance refuses null, so the seed is null here only if seedInstance was never called.
      // The exception message then names the fragment's canonical class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            LocalImportFragment.class.getCanonicalName() + " must be set");
      }
      // The subcomponent is built from this whole builder, so anything it reads must already be
      // set on the builder by this point.
      return new LocalImportFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Follows the same seed-then-build contract as the local import builder, but for
   * PagedReadingRecordFragment with a ReadingRecordModule.
   */
  private final class ReadingRecordSubcomponentBuilder
      extends ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder {
    private ReadingRecordModule readingRecordModule;

    private PagedReadingRecordFragment seedInstance;

    @Override
    public void seedInstance(PagedReadingRecordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent build() {
      // Creates the default ReadingRecordModule before the seed check, so the builder handed on
      // below never carries a null module.
      if (readingRecordModule == null) {
        this.readingRecordModule = new ReadingRecordModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            PagedReadingRecordFragment.class.getCanonicalName() + " must be set");
      }
      return new ReadingRecordActivitySubcomponentImpl(this);
    }
  }

  /**
   * Builder for the sub-login screen. Its ViewModelModule goes into
   * SubLoginActivitySubcomponentImpl, which keeps it for every view model factory it creates.
   */
  private final class SubLoginActivitySubcomponentBuilder
      extends ActivityBuilder_SubLoginActivity.SubLoginActivitySubcomponent.Builder {
    private ViewModelModule viewModelModule;

    private SubLoginActivity seedInstance;

    @Override
    public void seedInstance(SubLoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_SubLoginActivity.SubLoginActivitySubcomponent build() {
      // Filling in the default here means initialize() in the subcomponent copies a non-null
      // module.
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // Throws IllegalStateException when seedInstance was skipped. The module made above is then
      // discarded along with the builder.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SubLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new SubLoginActivitySubcomponentImpl(this);
    }
  }

  /**
   * Gives SubLoginActivity its fragment injector, network client, user API connection, general
   * cache and a view model factory. The factory rests on a nested view model component that reads
   * the outer component's provider fields directly.
   */
  private final class SubLoginActivitySubcomponentImpl
      implements ActivityBuilder_SubLoginActivity.SubLoginActivitySubcomponent {
    private ViewModelModule viewModelModule;

    private SubLoginActivitySubcomponentImpl(SubLoginActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    // A new view model component is built for every factory request.
    private ViewModelProvider.Factory getViewModelFactory() {
      // The module saved at construction is reused on every call, and only the component builder
      // is new. Factories from separate calls are therefore distinct objects that share one
      // module.
      return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
          viewModelModule, new ViewModelComponentBuilder());
    }

    /**
     * Copies the module out of the builder. The constructor calls this first, so viewModelModule
     * is set before getViewModelFactory can run.
     */
    private void initialize(final SubLoginActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(SubLoginActivity arg0) {
      injectSubLoginActivity(arg0);
    }

    /**
     * Sets the base activity's field first, then the login fields. getFragmentInjector() and
     * provideUserApiConnect() belong to the enclosing component and are called again on every
     * injection.
     */
    private SubLoginActivity injectSubLoginActivity(SubLoginActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      LoginActivityMembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
      LoginActivityMembersInjector.injectApiConnect(instance, provideUserApiConnect());
      LoginActivityMembersInjector.injectCacheManager(instance, generalCacheProvider.get());
      // The factory is made on each injection and not cached, so injecting the same activity twice
      // gives it a second, separate factory.
      LoginActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Builder with no inputs. Everything its component needs comes from the provider fields of the
     * enclosing classes.
     */
    private final class ViewModelComponentBuilder
        implements com.dalsavel.reader.user.model.inject.ViewModelComponent.Builder {
      @Override
      public com.dalsavel.reader.user.model.inject.ViewModelComponent build() {
        return new ViewModelComponentImpl(this);
      }
    }

    /**
     * Each accessor makes a new model and wraps it in a new view model. For example, two calls to
     * loginViewModel() give two LoginViewModel objects, each holding its own LoginModel.
     */
    private final class ViewModelComponentImpl
        implements com.dalsavel.reader.user.model.inject.ViewModelComponent {
      private ViewModelComponentImpl(ViewModelComponentBuilder builder) {}

      private LoginModel getLoginModel() {
        return injectLoginModel(LoginModel_Factory.newLoginModel());
      }

      private FriendModel getFriendModel() {
        return injectFriendModel(FriendModel_Factory.newFriendModel());
      }

      /**
       * A new AdApiConnect is made and injected on every call. getAdModel relies on this, so each
       * AdModel holds its own instance.
       */
      private AdApiConnect getAdApiConnect() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }

      private AdModel getAdModel() {
        return injectAdModel(AdModel_Factory.newAdModel());
      }

      @Override
      public LoginViewModel loginViewModel() {
        return new LoginViewModel(getLoginModel());
      }

      @Override
      public FriendViewModel friendViewModel() {
        return new FriendViewModel(getFriendModel());
      }

      @Override
      public AdViewModel adViewModel() {
        return new AdViewModel(getAdModel());
      }

      /**
       * The base-model fields are filled before LoginModel's own. Every get() is a fresh call, so
       * whether two models share a database or cache depends on how each provider was built.
       */
      private LoginModel injectLoginModel(LoginModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        // provideUserApiConnect() runs once per model built. Whether models share one user API
        // connection depends on that method.
        LoginModel_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
        LoginModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }

      /**
       * Same base-model wiring as LoginModel, then just the user API connection. FriendModel gets
       * no Gson from this method.
       */
      private FriendModel injectFriendModel(FriendModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        FriendModel_MembersInjector.injectMUserApiConnect(instance, provideUserApiConnect());
        return instance;
      }

      /**
       * AdApiConnect gets only the ApiConnect from the provider, set through the base API holder's
       * injector.
       */
      private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      private AdModel injectAdModel(AdModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        // Calls getAdApiConnect() here, so injecting one AdModel also builds and injects a new
        // AdApiConnect before Gson is set.
        AdModel_MembersInjector.injectAdApiConnect(instance, getAdApiConnect());
        AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
    }
  }

  /**
   * Gives BaseInfoActivity its fragment injector, network client and user API connection. Unlike
   * the three login-related screens, it gets no view model factory.
   */
  private final class BaseInfoActivitySubcomponentImpl
      implements ActivityBuilder_BaseInfoActivity.BaseInfoActivitySubcomponent {
    private BaseInfoActivitySubcomponentImpl(BaseInfoActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BaseInfoActivity arg0) {
      injectBaseInfoActivity(arg0);
    }

    /**
     * Same order as the other activities: the base-activity field first, then this screen's own
     * fields.
     */
    private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      BaseInfoActivity_MembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
      BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
      return instance;
    }
  }

  /**
   * Builder for FriendActivity with no module field, so build() only checks that the activity was
   * seeded.
   */
  private final class FriendActivitySubcomponentBuilder
      extends ActivityBuilder_FriendActivity.FriendActivitySubcomponent.Builder {
    private FriendActivity seedInstance;

    @Override
    public void seedInstance(FriendActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilder_FriendActivity.FriendActivitySubcomponent build() {
      // A missing seed throws IllegalStateException naming FriendActivity's canonical class. There
      // is no module default to create first.
      if (seedInstance == null) {
        throw new IllegalStateException(
            FriendActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendActivitySubcomponentImpl(this);
    }
  }

  /**
   * Builder for the account manager screen. Like the sub-login builder, it fills in a default
   * ViewModelModule before checking the seed.
   */
  private final class AccountManagerSubcomponentBuilder
      extends ActivityBuilder_AccountManagerActivity.AccountManagerActivitySubcomponent.Builder {
    private ViewModelModule viewModelModule;

    private AccountManagerActivity seedInstance;

    @Override
    public void seedInstance(AccountManagerActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilder_AccountManagerActivity.AccountManagerActivitySubcomponent
        build() {
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountManagerActivitySubcomponentImpl2(this);
    }
  }

  /**
   * Keeps the ViewModelModule from its builder and injects AccountManagerActivity with the
   * fragment injector and a view model factory. Its nested view model classes are separate copies
   * that wire models the same way as the sub-login ones, so a change to model wiring has to be
   * made in each copy.
   */
  private final class AccountManagerActivitySubcomponentImpl2
      implements ActivityBuilder_AccountManagerActivity.AccountManagerActivitySubcomponent {
    private ViewModelModule viewModelModule;

    private AccountManagerActivitySubcomponentImpl2(
        AccountManagerSubcomponentBuilder builder) {

      initialize(builder);
    }

    // A new view model component is built for every factory request.
    private ViewModelProvider.Factory getViewModelFactory() {
      // Each call hands the stored module plus a new component builder to the module's provider
      // method and returns whatever factory that method makes.
      return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
          viewModelModule, new ViewModelComponentBuilder());
    }

    /**
     * Runs from the constructor, so the module is in place before inject can ask for a factory.
     */
    private void initialize(final AccountManagerSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(AccountManagerActivity arg0) {
      injectAccountManagerActivity(arg0);
    }

    /**
     * Has no state of its own. build() wraps a new component around nothing but the outer
     * providers.
     */
    private final class ViewModelComponentBuilder
        implements com.dalsavel.reader.user.model.inject.ViewModelComponent.Builder {
      @Override
      public com.dalsavel.reader.user.model.inject.ViewModelComponent build() {
        return new ViewModelComponentImpl(this);
      }
    }

    /**
     * Each accessor call makes a new model plus view model, as in the sub-login copy. No instance
     * is kept between requests.
     */
    private final class ViewModelComponentImpl
        implements com.dalsavel.reader.user.model.inject.ViewModelComponent {
      private ViewModelComponentImpl(ViewModelComponentBuilder builder) {}

      private LoginModel getLoginModel() {
        return injectLoginModel(LoginModel_Factory.newLoginModel());
      }

      private FriendModel getFriendModel() {
        return injectFriendModel(FriendModel_Factory.newFriendModel());
      }

      /**
       * Not cached: every AdModel built here gets its own AdApiConnect.
       */
      private AdApiConnect getAdApiConnect() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }

      private AdModel getAdModel() {
        return injectAdModel(AdModel_Factory.newAdModel());
      }

      @Override
      public LoginViewModel loginViewModel() {
        return new LoginViewModel(getLoginModel());
      }

      @Override
      public FriendViewModel friendViewModel() {
        return new FriendViewModel(getFriendModel());
      }

      @Override
      public AdViewModel adViewModel() {
        return new AdViewModel(getAdModel());
      }

      /**
       * The base-model fields come first, then the user API connection and Gson specific to
       * LoginModel.
       */
      private LoginModel injectLoginModel(LoginModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        LoginModel_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
        LoginModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }

      private FriendModel injectFriendModel(FriendModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        FriendModel_MembersInjector.injectMUserApiConnect(instance, provideUserApiConnect());
        return instance;
      }

      private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      /**
       * Sets the same five base-model fields as the other models, then a new AdApiConnect and
       * Gson.
       */
      private AdModel injectAdModel(AdModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        AdModel_MembersInjector.injectAdApiConnect(instance, getAdApiConnect());
        AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
    }

    /**
     * Receives no network client or cache, only the fragment injector and the view model factory.
     */
    private AccountManagerActivity injectAccountManagerActivity(AccountManagerActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      AccountManagerActivity_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the bind phone screen. It follows the same default-module-then-seed-check order as
   * the other view-model screens.
   */
  private final class BindPhoneSubcomponentBuilder
      extends ActivityBuilder_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder {
    private ViewModelModule viewModelModule;

    private BindPhoneActivity seedInstance;

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      // A null activity fails at once with NullPointerException from checkNotNull, so build() sees
      // a null seed only if this was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindPhoneActivity.BindPhoneActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }
  }

  /**
   * Injects BindPhoneActivity with the fragment injector, network client, user API connection and
   * a view model factory. The factory comes from its own nested copy of the view model component.
   */
  private final class BindPhoneActivitySubcomponentImpl
      implements ActivityBuilder_BindPhoneActivity.BindPhoneActivitySubcomponent {
    private ViewModelModule viewModelModule;

    private BindPhoneActivitySubcomponentImpl(BindPhoneSubcomponentBuilder builder) {

      initialize(builder);
    }

    // A new view model component is built for every factory request.
    private ViewModelProvider.Factory getViewModelFactory() {
      // The module stays fixed for this subcomponent's lifetime. Each factory still gets its own
      // component builder.
      return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
          viewModelModule, new ViewModelComponentBuilder());
    }

    private void initialize(final BindPhoneSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(BindPhoneActivity arg0) {
      injectBindPhoneActivity(arg0);
    }

    private final class ViewModelComponentBuilder
        implements com.dalsavel.reader.user.model.inject.ViewModelComponent.Builder {
      @Override
      public com.dalsavel.reader.user.model.inject.ViewModelComponent build() {
        return new ViewModelComponentImpl(this);
      }
    }

    /**
     * Models are made only when one of the three view model accessors is called, and a new one is
     * made on each call.
     */
    private final class ViewModelComponentImpl
        implements com.dalsavel.reader.user.model.inject.ViewModelComponent {
      private ViewModelComponentImpl(ViewModelComponentBuilder builder) {}

      private LoginModel getLoginModel() {
        return injectLoginModel(LoginModel_Factory.newLoginModel());
      }

      private FriendModel getFriendModel() {
        return injectFriendModel(FriendModel_Factory.newFriendModel());
      }

      private AdApiConnect getAdApiConnect() {
        return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
      }

      /**
       * The AdModel built here pulls in a separate AdApiConnect through injectAdModel.
       */
      private AdModel getAdModel() {
        return injectAdModel(AdModel_Factory.newAdModel());
      }

      @Override
      public LoginViewModel loginViewModel() {
        return new LoginViewModel(getLoginModel());
      }

      @Override
      public FriendViewModel friendViewModel() {
        return new FriendViewModel(getFriendModel());
      }

      @Override
      public AdViewModel adViewModel() {
        return new AdViewModel(getAdModel());
      }

      private LoginModel injectLoginModel(LoginModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        LoginModel_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
        LoginModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }

      private FriendModel injectFriendModel(FriendModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        FriendModel_MembersInjector.injectMUserApiConnect(instance, provideUserApiConnect());
        return instance;
      }

      private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
      }

      /**
       * Base-model fields are set before the ad-specific ones. Each provider get() is made while
       * this one model is being injected.
       */
      private AdModel injectAdModel(AdModel instance) {
        BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
        BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
        BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
        BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
        BaseModel_MembersInjector.injectMDefaultApiConnect(
            instance, defaultApiConnectProvider.get());
        AdModel_MembersInjector.injectAdApiConnect(instance, getAdApiConnect());
        AdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
      }
    }

    /**
     * Sets fields in this order: fragment injector, network client, user API connection, then view
     * model factory. The factory is the last field set on the activity.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      BindPhoneActivity_MembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
      BindPhoneActivity_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
      BindPhoneActivity_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }
  }
}
