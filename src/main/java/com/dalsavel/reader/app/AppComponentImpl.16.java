/*
 * Wires dependencies into the reader app's activities, fragments, view models and models for the
 * enclosing component. Per-screen builders take the screen through seedInstance, replace any unset
 * module with a new one, and pass themselves to a subcomponent implementation from build(). That
 * implementation's inject() then sets the screen's fields, mostly a fragment injector from
 * getFragmentInjector() and, for the classify and feedback screens, a ViewModelProvider.Factory.
 * The factory is backed by a view model component whose methods build a view model, its model and
 * the model's API connection anew on every call. All of these read the provider fields of the
 * enclosing component when they run, so those providers must be assigned before any injection
 * happens.
 */
package com.dalsavel.reader.app;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import com.km.network.NetworkDetector;
import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.AdModel_Factory;
import com.dalsavel.reader.ad.model.AdModel_MembersInjector;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdApiConnect_Factory;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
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
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.bookstore.ui.ClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.ViewModelInjector;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelFactory;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelMembersInjector;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.feedback.model.FeedbackModel;
import com.dalsavel.reader.feedback.model.FeedbackModel_Factory;
import com.dalsavel.reader.feedback.model.FeedbackModel_MembersInjector;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect_Factory;
import com.dalsavel.reader.feedback.ui.FeedbackActivity;
import com.dalsavel.reader.feedback.ui.FeedbackActivity_MembersInjector;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity;
import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

// Dagger component: subcomponent builders and implementations for several activities and
// fragments, with their view model components and member injectors.
public final class AppComponentImpl implements AppComponent {
	private Application application;
	/**
	 * Both cache providers share one type, so only their field names keep them apart: models
	 * receive this one's value as their general cache and otherCacheProvider's value as their
	 * other cache, and swapping the two would silently swap those roles.
	 */
	private Provider<ICacheManager> generalCacheProvider;
	private Provider<ICacheManager> otherCacheProvider;
	private Provider<NetworkDetector> networkDetectorProvider;
	/**
	 * Read by every model and every API connection built below, so a single view model request
	 * calls get() here twice: once for the model's base connection and once inside its specific
	 * API connection.
	 */
	private Provider<ApiConnect> apiConnectProvider;
	private Provider<DatabaseRoom> databaseRoomProvider;
	/**
	 * Supplies the ApiHolder that models receive as their default API connection, a separate value
	 * from the ApiConnect supplied by apiConnectProvider.
	 */
	private Provider<ApiHolder> defaultApiConnectProvider;
	private Provider<HomeActivityModule2.HomeActivitySubcomponent.Builder> bookSubcomponentBuilderProvider;
	private Provider<LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder> appManagerBuilderProvider;
	private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder> bookDetailSubcomponentBuilderProvider;
	/**
	 * Its builder type is the one AccountManagerSubcomponentBuilder extends, so builders of that
	 * class can be handed out through this provider.
	 */
	private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder> accountManagerBuilderProvider;

/**
 * Holds the module and fragment for one reading-record subcomponent; seedInstance must be called
 * before build(), and the module may be left unset.
 */
private final class ReadingRecordSubcomponentBuilder2 extends ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder {
	private ReadingRecordModule readingRecordModule;

	private PagedReadingRecordFragment readingRecordFragment;

	@Override
	public ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent build() {
		// An unset module is replaced by a new default ReadingRecordModule, so callers only have
		// to supply the fragment.
		if (this.readingRecordModule == null) {
			this.readingRecordModule = new ReadingRecordModule();
		}

		// The fragment has no default, so calling build() before seedInstance fails with an
		// IllegalStateException whose message names PagedReadingRecordFragment.
		if (this.readingRecordFragment == null) {
			throw new IllegalStateException(PagedReadingRecordFragment.class.getCanonicalName() + " must be set");
		}

		// Hands over this builder itself, so the implementation receives the seeded fragment and
		// the module as it stands after the defaulting above.
		return new ReadingRecordActivitySubcomponentImpl(this);
	}

	@Override
	public void seedInstance(PagedReadingRecordFragment fragment) {
		// Dagger's checkNotNull throws NullPointerException on null, so a null fragment is
		// rejected at seeding rather than later at build().
		this.readingRecordFragment = Preconditions.checkNotNull(fragment);
	}
}

/**
 * Gives a bookstore fragment only the fragment injector; the builder passed to the constructor is
 * accepted but nothing is read from it.
 */
private final class BookstoreFragmentSubcomponentImpl2 implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
	private BookstoreFragmentSubcomponentImpl2(BookstoreFragmentSubcomponentBuilder2 builder) {
	}

	@Override
	public void inject(BookstoreFragment fragment) {
		this.injectBookstoreFragment(fragment);
	}

	private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
		// getFragmentInjector() belongs to the enclosing component and is called on each
		// injection, so the fragment gets whatever that method returns at that moment.
		BaseFragmentMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
		return instance;
	}
}

/**
 * Same seed-then-build contract as the reading-record builder, for the local import fragment with
 * a LocalImportModule.
 */
private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
	private LocalImportModule localImportModule;

	private LocalImportFragment localImportFragment;

	@Override
	public LocalImportFragmentModule.LocalImportFragmentSubcomponent build() {
		// Defaulting the module keeps build() usable when only seedInstance was called.
		if (this.localImportModule == null) {
			this.localImportModule = new LocalImportModule();
		}

		// Checked after the module default, so a missing fragment still fails even though the
		// module was just filled in.
		if (this.localImportFragment == null) {
			throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
		}

		return new LocalImportFragmentSubcomponentImpl(this);
	}

	@Override
	public void seedInstance(LocalImportFragment fragment) {
		// A null fragment throws NullPointerException here; the field is left unchanged in that
		// case.
		localImportFragment = Preconditions.checkNotNull(fragment);
	}
}

/**
 * Injects the base info activity with the fragment injector, a network client and a user API
 * connection; as with the bookstore fragment, the builder is not read.
 */
private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {
	private BaseInfoActivitySubcomponentImpl(BaseInfoSubcomponentBuilder builder) {
	}

	@Override
	public void inject(BaseInfoActivity activity) {
		this.injectBaseInfoActivity(activity);
	}

	private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
		// Activities go through FragmentInjectorFactory while fragments go through
		// BaseFragmentMembersInjector, but both take the same getFragmentInjector() value.
		FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
		// The network client is taken straight from the shared apiConnectProvider rather than
		// through a model.
		BaseInfoActivity_MembersInjector.injectNetworkClient(instance, apiConnectProvider.get());
		// The user API connection comes from a method of the enclosing component, called once per
		// injection.
		BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, provideUserApiConnect());
		return instance;
	}
}

/**
 * Unlike the other builders this one has no module to default, so the seeded activity is its only
 * requirement.
 */
private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
	private FriendActivity friendActivity;

	@Override
	public FriendActivityModule.FriendActivitySubcomponent build() {

		// Without a prior seedInstance call, build() throws IllegalStateException naming
		// FriendActivity.
		if (this.friendActivity == null) {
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
	 * Uses the user package's ViewModelModule, a different type from the bookstore ViewModelModule
	 * imported at the top, hence the fully qualified name.
	 */
	private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
		private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

		private AccountManagerActivity accountManagerActivity;

		@Override
		public AccountManagerActivityModule.AccountManagerActivitySubcomponent build() {
			// Each builder creates its own module when none was set, so two account manager
			// subcomponents do not share a module instance.
			if (this.viewModelModule == null) {
				this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
			}

			if (this.accountManagerActivity == null) {
				throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
			}

			// Reached only once the activity has been seeded and the module is non-null.
			return new AccountManagerActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(AccountManagerActivity activity) {
			this.accountManagerActivity = Preconditions.checkNotNull(activity);
		}
	}

/**
 * Same contract as the account manager builder and the same user-package module type, for the bind
 * phone activity.
 */
private final class BindPhoneSubcomponentBuilder extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder {
	private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

	private BindPhoneActivity bindPhoneActivity;

	@Override
	public BindPhoneActivityModule.BindPhoneActivitySubcomponent build() {
		// Fills in a fresh module so build() does not depend on the caller having set one.
		if (this.viewModelModule == null) {
			this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
		}

		if (this.bindPhoneActivity == null) {
			throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
		}

		return new BindPhoneActivitySubcomponentImpl(this);
	}

	@Override
	public void seedInstance(BindPhoneActivity activity) {
		// Null is rejected with NullPointerException before the field is assigned.
		bindPhoneActivity = Preconditions.checkNotNull(activity);
	}
}

/**
 * Despite its field name, the module held here is the feedback package's ViewModelModule, the same
 * type the feedback activity builder uses.
 */
private final class FeedbackListSubcomponentBuilder extends FeedbackListActivityModule.FeedbackListActivitySubcomponent.Builder {
	private com.dalsavel.reader.feedback.model.inject.ViewModelModule feedbackListModule;

	private FeedbackListActivity feedbackListActivity;

	@Override
	public FeedbackListActivityModule.FeedbackListActivitySubcomponent build() {
		if (this.feedbackListModule == null) {
			this.feedbackListModule = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
		}

		// The module default above cannot stand in for the activity, so a missing activity still
		// throws IllegalStateException.
		if (this.feedbackListActivity == null) {
			throw new IllegalStateException(FeedbackListActivity.class.getCanonicalName() + " must be set");
		}

		return new FeedbackListSubcomponent(this);
	}

	@Override
	public void seedInstance(FeedbackListActivity activity) {
		this.feedbackListActivity = Preconditions.checkNotNull(activity);
	}
}

/**
 * Injects the classify book list activity with the fragment injector and a view model factory
 * built from the bookstore ViewModelModule taken from its builder.
 */
private final class ClassifyBookListSubcomponentImpl implements ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent {
	private ViewModelModule classifyViewModelModule;

	/**
	 * The module is copied from the builder once, at construction; later changes to the builder do
	 * not reach this subcomponent.
	 */
	private ClassifyBookListSubcomponentImpl(ClassifyBookListSubcomponentBuilder builder) {
		this.initViewModelModule(builder);
	}

	/**
	 * Creates a new view model component builder on every call and passes it, with the module, to
	 * the module's factory method, so each injection receives its own factory.
	 */
	private ViewModelProvider.Factory provideViewModelFactory() {
		return ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(classifyViewModelModule, new ClassifyViewModelComponentBuilder());
	}

	private void initViewModelModule(ClassifyBookListSubcomponentBuilder builder) {
		// Reads the builder's field directly; the module is only as non-null as the builder left
		// it.
		this.classifyViewModelModule = builder.classifyViewModelModule;
	}

	@Override
	public void inject(ClassifyBookListActivity activity) {
		this.injectClassifyBookListActivity(activity);
	}

	/**
	 * The fragment injector is set before the view model factory, matching the order used for the
	 * feedback activity.
	 */
	private ClassifyBookListActivity injectClassifyBookListActivity(ClassifyBookListActivity instance) {
		FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
		ViewModelInjector.injectViewModelFactory(instance, provideViewModelFactory());
		return instance;
	}

/**
 * Carries no state; build() only creates a component bound to the enclosing subcomponent.
 */
private final class ClassifyViewModelComponentBuilder implements ViewModelComponent.Builder {
	@Override
	public ViewModelComponent build() {
		return new ClassifyViewModelComponent(this);
	}
}

/**
 * Nothing is cached: every view model method builds a new view model over a new model, which in
 * turn gets a new API connection.
 */
private final class ClassifyViewModelComponent implements ViewModelComponent {

	private ClassifyViewModelComponent(ClassifyViewModelComponentBuilder builder) {
	}

	@Override
	public ClassifyViewModel classifyViewModel() {
		// For example, one call here runs provideClassifyModel, then injectClassifyModel, then
		// provideClassifyApiConnect, producing three new objects.
		return new ClassifyViewModel(provideClassifyModel());
	}

	@Override
	public BookDetailViewModel bookDetailViewModel() {
		// Unlike the other view models, this one is created through its factory and then has
		// fields set afterwards, the proxy and unzip managers from injectBookDetailViewModel.
		return injectBookDetailViewModel(BookDetailViewModelFactory.newInstance(provideBookDetailModel()));
	}

	@Override
	public AdViewModel adViewModel() {
		return new AdViewModel(provideAdModel());
	}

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
	 * Each provide method follows the same two steps: construct the model with its factory's
	 * no-argument method, then set its fields in the matching inject method.
	 */
	private ClassifyModel provideClassifyModel() {
		return injectClassifyModel(ClassifyModel_Factory.newClassifyModel());
	}

	private BookDetailModel provideBookDetailModel() {
		return injectBookDetailModel(BookDetailModel_Factory.newBookDetailModel());
	}

	private AdModel provideAdModel() {
		return injectAdModel(AdModel_Factory.newAdModel());
	}

	private RankingModel provideRankingModel() {
		return injectRankingModel(RankingModel_Factory.newRankingModel());
	}

	private OverRecommendModel provideOverRecommendModel() {
		return injectOverRecommendModel(OverRecommendModel_Factory.newOverRecommendModel());
	}

	private LatestUpdateModel provideLatestUpdateModel() {
		return injectLatestUpdateModel(LatestUpdateModel_Factory.newLatestUpdateModel());
	}

	/**
	 * API connections are also built through a factory and then injected, so their only dependency
	 * arrives after construction.
	 */
	private ClassifyApiConnect provideClassifyApiConnect() {
		return injectClassifyApiConnect(ClassifyApiConnect_Factory.newClassifyApiConnect());
	}

	private BookDetailApiConnect provideBookDetailApiConnect() {
		return injectBookDetailApiConnect(BookDetailApiConnect_Factory.newBookDetailApiConnect());
	}

	private AdApiConnect provideAdApiConnect() {
		return injectAdApiConnect(AdApiConnect_Factory.newAdApiConnect());
	}

	private RankingApiConnect provideRankingApiConnect() {
		return injectRankingApiConnect(RankingApiConnect_Factory.newRankingApiConnect());
	}

	private OverRecommendApiConnect provideOverRecommendApiConnect() {
		return injectOverRecommendApiConnect(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
	}

	private LatestUpdateApiConnect provideLatestUpdateApiConnect() {
		return injectLatestUpdateApiConnect(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
	}

	/**
	 * Every API connection built here receives the shared ApiConnect as its single injected field.
	 */
	private ClassifyApiConnect injectClassifyApiConnect(ClassifyApiConnect instance) {
		BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		return instance;
	}

	/**
	 * Sets the five fields common to all models, then the classify connection; one
	 * classifyViewModel() call therefore calls get() on apiConnectProvider twice and once on each
	 * of the database, both caches and the default connection.
	 */
	private ClassifyModel injectClassifyModel(ClassifyModel instance) {
		BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
		BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
		BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
		BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
		ClassifyModel_MembersInjector.injectClassifyApiConnect(instance, provideClassifyApiConnect());
		return instance;
	}

	private BookDetailApiConnect injectBookDetailApiConnect(BookDetailApiConnect instance) {
		BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		return instance;
	}

	/**
	 * Same five base fields as the other models; only the last line, with its book-detail-specific
	 * connection, differs.
	 */
	private BookDetailModel injectBookDetailModel(BookDetailModel instance) {
		BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
		BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
		BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
		BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
		BookDetailModel_MembersInjector.injectBookDetailApiConnect(instance, provideBookDetailApiConnect());
		return instance;
	}

	/**
	 * Both managers come from providers of the enclosing component, read at the moment the view
	 * model is built.
	 */
	private BookDetailViewModel injectBookDetailViewModel(BookDetailViewModel instance) {
		BookDetailViewModelMembersInjector.injectBookProxyManager(instance, AppComponentImpl.this.bookProxyManagerProvider.get());
		BookDetailViewModelMembersInjector.injectBookUnZipManager(instance, AppComponentImpl.this.bookUnZipManagerProvider.get());
		return instance;
	}

	private AdApiConnect injectAdApiConnect(AdApiConnect instance) {
		BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		return instance;
	}

	/**
	 * The ad model is the only model here with a seventh field, a Gson instance set after its ad
	 * connection.
	 */
	private AdModel injectAdModel(AdModel instance) {
		BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
		BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
		BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
		BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
		AdModel_MembersInjector.injectAdApiConnect(instance, provideAdApiConnect());
		AdModel_MembersInjector.injectGson(instance, AppComponentImpl.this.gsonProvider.get());
		return instance;
	}

	private RankingApiConnect injectRankingApiConnect(RankingApiConnect instance) {
		BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		return instance;
	}

	/**
	 * Same base fields; the ranking connection is built just before being set, so it is fully
	 * injected when the model receives it.
	 */
	private RankingModel injectRankingModel(RankingModel instance) {
		BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
		BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
		BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
		BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
		RankingModel_MembersInjector.injectMRankingApiConnect(instance, provideRankingApiConnect());
		return instance;
	}

	private OverRecommendApiConnect injectOverRecommendApiConnect(OverRecommendApiConnect instance) {
		BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		return instance;
	}

	private OverRecommendModel injectOverRecommendModel(OverRecommendModel instance) {
		BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
		BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
		BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
		BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
		// The recommend connection set here comes from provideOverRecommendModel's own chain and
		// is not shared with any other model.
		OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, provideOverRecommendApiConnect());
		return instance;
	}

	private LatestUpdateApiConnect injectLatestUpdateApiConnect(LatestUpdateApiConnect instance) {
		BaseApiHolderMembersInjector.injectApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		return instance;
	}

	/**
	 * The connection passed through the injector method below is the LatestUpdateApiConnect built
	 * by provideLatestUpdateApiConnect, not a ranking connection instance.
	 */
	private LatestUpdateModel injectLatestUpdateModel(LatestUpdateModel instance) {
		BaseModel_MembersInjector.injectMDatabaseRoom(instance, AppComponentImpl.this.databaseRoomProvider.get());
		BaseModel_MembersInjector.injectMApiConnect(instance, AppComponentImpl.this.apiConnectProvider.get());
		BaseModel_MembersInjector.injectMGeneralCache(instance, AppComponentImpl.this.generalCacheProvider.get());
		BaseModel_MembersInjector.injectMOtherCache(instance, AppComponentImpl.this.otherCacheProvider.get());
		BaseModel_MembersInjector.injectMDefaultApiConnect(instance, AppComponentImpl.this.defaultApiConnectProvider.get());
		LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, provideLatestUpdateApiConnect());
		return instance;
	}
}
}

/**
 * Feedback counterpart of the classify subcomponent: it injects the fragment injector and a
 * factory built from the feedback package's ViewModelModule.
 */
private final class FeedbackActivitySubcomponentImpl implements FeedbackActivityModule.FeedbackActivitySubcomponent {
	private com.dalsavel.reader.feedback.model.inject.ViewModelModule feedbackViewModelModule;

	private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {
		// The module is read from the builder once; the builder's build() has already replaced a
		// missing one.
		this.initViewModelModule(builder);
	}

	/**
	 * Each call pairs the module with a new feedback view model component builder, so the returned
	 * factory is new per injection.
	 */
	private ViewModelProvider.Factory provideViewModelFactory() {
		return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(feedbackViewModelModule, new FeedbackViewModelComponentBuilder());
	}

	private void initViewModelModule(FeedbackActivitySubcomponentBuilder builder) {
		this.feedbackViewModelModule = builder.feedbackViewModelModule;
	}

	@Override
	public void inject(FeedbackActivity activity) {
		this.injectFeedbackActivity(activity);
	}

	/**
	 * The fragment injector is set first, then the view model factory for the feedback activity.
	 */
	private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
		FragmentInjectorFactory.injectFragmentInjector(instance, getFragmentInjector());
		FeedbackActivity_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
		return instance;
	}

/**
 * Stateless builder whose only job is to create a feedback view model component tied to the
 * enclosing subcomponent.
 */
private final class FeedbackViewModelComponentBuilder implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent.Builder {
	@Override
	public com.dalsavel.reader.feedback.model.inject.ViewModelComponent build() {
		return new FeedbackViewModelComponent(this);
	}
}

/**
 * Exposes only the feedback view model and builds its model and connection privately on each
 * request.
 */
private final class FeedbackViewModelComponent implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent {

	private FeedbackViewModelComponent(FeedbackViewModelComponentBuilder builder) {
	}

	@Override
	public FeedbackViewModel feedBackViewModel() {
		// Every call yields a new FeedbackViewModel with a new FeedbackModel and
		// FeedbackApiConnect behind it.
		return new FeedbackViewModel(provideFeedbackModel());
	}

	private FeedbackModel provideFeedbackModel() {
		return injectFeedbackModel(FeedbackModel_Factory.newFeedbackModel());
	}

	private FeedbackApiConnect provideFeedbackApiConnect() {
		return injectFeedbackApiConnect(FeedbackApiConnect_Factory.newFeedbackApiConnect());
	}

	private FeedbackApiConnect injectFeedbackApiConnect(FeedbackApiConnect instance) {
		// Reads the enclosing component's provider without a qualified this, which resolves to the
		// outer AppComponentImpl field.
		BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
		return instance;
	}

	/**
	 * One feedBackViewModel() call reaches apiConnectProvider twice, here and inside the feedback
	 * connection, and every other shared provider once.
	 */
	private FeedbackModel injectFeedbackModel(FeedbackModel instance) {
		BaseModel_MembersInjector.injectMDatabaseRoom(instance, databaseRoomProvider.get());
		BaseModel_MembersInjector.injectMApiConnect(instance, apiConnectProvider.get());
		BaseModel_MembersInjector.injectMGeneralCache(instance, generalCacheProvider.get());
		BaseModel_MembersInjector.injectMOtherCache(instance, otherCacheProvider.get());
		BaseModel_MembersInjector.injectMDefaultApiConnect(instance, defaultApiConnectProvider.get());
		FeedbackModel_MembersInjector.injectFeedbackApiConnect(instance, provideFeedbackApiConnect());
		return instance;
	}
}
}

/**
 * Builder for the feedback activity; seedInstance must come before build(), and the feedback
 * ViewModelModule may be left unset.
 */
private final class FeedbackActivitySubcomponentBuilder extends FeedbackActivityModule.FeedbackActivitySubcomponent.Builder {
	private com.dalsavel.reader.feedback.model.inject.ViewModelModule feedbackViewModelModule;

	private FeedbackActivity feedbackActivity;

	@Override
	public FeedbackActivityModule.FeedbackActivitySubcomponent build() {
		// A new module is created only when none was set, and it is the value the subcomponent
		// later copies.
		if (this.feedbackViewModelModule == null) {
			this.feedbackViewModelModule = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
		}

		// Throws IllegalStateException naming FeedbackActivity if the activity was never seeded.
		if (this.feedbackActivity == null) {
			throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
		}

		return new FeedbackActivitySubcomponentImpl(this);
	}

	@Override
	public void seedInstance(FeedbackActivity activity) {
		// A null activity fails here with NullPointerException instead of reaching build().
		feedbackActivity = Preconditions.checkNotNull(activity);
	}
}
}
