/*
 * Builds the app's Dagger object graph. The constructor runs initialize, which sets up one lazily
 * created, shared instance for each app-wide binding and, for each screen, a provider that returns
 * a new subcomponent builder. Public getters and inject overloads hand out the shared instances.
 * The private get*ApiConnect and get*Model helpers build a fresh API holder or model on each call
 * and fill it from those instances. Injecting MainApplication gives it dispatchers keyed by
 * activity and fragment class. Each screen then goes through class lookup, new builder,
 * seedInstance, build and inject, and receives a new fragment injector and, for most screens, a
 * view model factory.
 */
package com.dalsavel.reader.app;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.AdManagerMembersInjector;
import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.AdModel_Factory;
import com.dalsavel.reader.ad.model.AdModel_MembersInjector;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdApiConnect_Factory;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.BookshelfModel;
import com.dalsavel.reader.bookshelf.model.BookshelfModel_Factory;
import com.dalsavel.reader.bookshelf.model.BookshelfModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.LocalBookFileModel;
import com.dalsavel.reader.bookshelf.model.LocalBookFileModel_Factory;
import com.dalsavel.reader.bookshelf.model.LocalBookFileModel_MembersInjector;
import com.dalsavel.reader.bookshelf.model.api.BookshelfApiConnect;
import com.dalsavel.reader.bookshelf.model.api.BookshelfApiConnect_Factory;
import com.dalsavel.reader.bookshelf.model.inject.BookshelfModule;
import com.dalsavel.reader.bookshelf.model.inject.BookshelfModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragment;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragmentInjector;
import com.dalsavel.reader.bookshelf.ui.LocalImportActivity;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment_MembersInjector;
import com.dalsavel.reader.bookshelf.viewmodel.BookshelfViewModel;
import com.dalsavel.reader.bookshelf.viewmodel.LocalImportViewModel;
import com.dalsavel.reader.bookstore.model.BookDetailModel;
import com.dalsavel.reader.bookstore.model.BookDetailModel_Factory;
import com.dalsavel.reader.bookstore.model.BookDetailModel_MembersInjector;
import com.dalsavel.reader.bookstore.model.BookstoreModel;
import com.dalsavel.reader.bookstore.model.BookstoreModel_Factory;
import com.dalsavel.reader.bookstore.model.BookstoreModel_MembersInjector;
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
import com.dalsavel.reader.bookstore.model.api.BookstoreApiConnect;
import com.dalsavel.reader.bookstore.model.api.BookstoreApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.ClassifyApiConnect;
import com.dalsavel.reader.bookstore.model.api.ClassifyApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect_Factory;
import com.dalsavel.reader.bookstore.model.inject.BookstoreModule;
import com.dalsavel.reader.bookstore.model.inject.BookstoreModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.bookstore.ui.BaseClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity_MembersInjector;
import com.dalsavel.reader.bookstore.ui.BookcaseContentFragment;
import com.dalsavel.reader.bookstore.ui.BookcaseContentFragmentInjector;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity_MembersInjector;
import com.dalsavel.reader.bookstore.ui.ClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.LatestUpdateActivity;
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragment;
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragmentMembersInjector;
import com.dalsavel.reader.bookstore.ui.OverRecommendActivity;
import com.dalsavel.reader.bookstore.ui.OverRecommendFragment;
import com.dalsavel.reader.bookstore.ui.OverRecommendFragmentMembersInjector;
import com.dalsavel.reader.bookstore.ui.RankingActivity;
import com.dalsavel.reader.bookstore.ui.RankingFragment;
import com.dalsavel.reader.bookstore.ui.RankingFragmentMembersInjector;
import com.dalsavel.reader.bookstore.ui.RankingRightFragment;
import com.dalsavel.reader.bookstore.ui.RankingRightFragmentMembersInjector;
import com.dalsavel.reader.bookstore.ui.TagBookListActivity;
import com.dalsavel.reader.bookstore.ui.ViewModelInjector;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelFactory;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModelMembersInjector;
import com.dalsavel.reader.bookstore.viewmodel.BookstoreViewModel;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.data.model.IStorageManager;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseProxy;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.feedback.model.FeedbackModel;
import com.dalsavel.reader.feedback.model.FeedbackModel_Factory;
import com.dalsavel.reader.feedback.model.FeedbackModel_MembersInjector;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect_Factory;
import com.dalsavel.reader.feedback.ui.FeedbackActivity;
import com.dalsavel.reader.feedback.ui.FeedbackActivity_MembersInjector;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity_MembersInjector;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity_MembersInjector;
import com.dalsavel.reader.feedback.ui.IssueListActivity;
import com.dalsavel.reader.feedback.ui.IssueListActivity_MembersInjector;
import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;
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
import com.dalsavel.reader.loading.ui.LoadingActivityMembersInjector;
import com.dalsavel.reader.loading.viewmodel.LoadingViewModel;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.BaseApiHolder;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;
import com.dalsavel.reader.reader.book.AbstractKMBook;
import com.dalsavel.reader.reader.book.AbstractKMBook_MembersInjector;
import com.dalsavel.reader.reader.book.BookRepository;
import com.dalsavel.reader.reader.book.BookRepository_MembersInjector;
import com.dalsavel.reader.reader.model.ReadBookmarkModel;
import com.dalsavel.reader.reader.model.ReadBookmarkModel_Factory;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel_Factory;
import com.dalsavel.reader.reader.model.ReadCatalogChapterModel_MembersInjector;
import com.dalsavel.reader.reader.model.ReadFontSettingModel;
import com.dalsavel.reader.reader.model.ReadFontSettingModel_Factory;
import com.dalsavel.reader.reader.model.ReadSettingModel;
import com.dalsavel.reader.reader.model.ReadSettingModel_Factory;
import com.dalsavel.reader.reader.model.XSChapterCheckManager;
import com.dalsavel.reader.reader.model.XSChapterCheckManager_MembersInjector;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.inject.FBReaderModule;
import com.dalsavel.reader.reader.model.inject.FBReaderModule_ProvideFBReaderApiConnectFactory;
import com.dalsavel.reader.reader.model.reward.GoldCoinFloatViewController;
import com.dalsavel.reader.reader.model.reward.GoldCoinFloatViewController_MembersInjector;
import com.dalsavel.reader.reader.ui.BookOverActivity;
import com.dalsavel.reader.reader.ui.ReadBookmarkFragment;
import com.dalsavel.reader.reader.ui.ReadBookmarkFragmentMembersInjector;
import com.dalsavel.reader.reader.ui.ReadCatalogActivity;
import com.dalsavel.reader.reader.ui.ReadCatalogFragment;
import com.dalsavel.reader.reader.ui.ReadCatalogFragmentMembersInjector;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivity;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivityMembersInjector;
import com.dalsavel.reader.reader.ui.ReadSettingActivity;
import com.dalsavel.reader.reader.ui.ReadSettingActivityMembersInjector;
import com.dalsavel.reader.reader.viewmodel.ReadBookmarkViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadCatalogChapterViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadFontSettingViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadSettingViewModel;
import com.dalsavel.reader.search.model.SearchModel;
import com.dalsavel.reader.search.model.SearchModel_Factory;
import com.dalsavel.reader.search.model.SearchModel_MembersInjector;
import com.dalsavel.reader.search.model.api.SearchApiConnect;
import com.dalsavel.reader.search.model.api.SearchApiConnect_Factory;
import com.dalsavel.reader.search.model.inject.SearchModule;
import com.dalsavel.reader.search.model.inject.SearchModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.search.ui.SearchActivity;
import com.dalsavel.reader.search.ui.SearchHomeFragment;
import com.dalsavel.reader.search.ui.SearchHomeFragmentMembersInjector;
import com.dalsavel.reader.search.ui.SearchResultFragment;
import com.dalsavel.reader.search.ui.SearchResultFragmentMembersInjector;
import com.dalsavel.reader.search.ui.SearchThinkFragment;
import com.dalsavel.reader.search.ui.SearchThinkFragmentMembersInjector;
import com.dalsavel.reader.search.viewmodel.SearchViewModel;
import com.dalsavel.reader.setting.ui.SettingActivity;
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
import com.dalsavel.reader.user.ReadingTimeTracker;
import com.dalsavel.reader.user.ReadingTimeTracker_MembersInjector;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.user.WechatLoginHelper_MembersInjector;
import com.dalsavel.reader.user.model.FriendModel;
import com.dalsavel.reader.user.model.FriendModel_Factory;
import com.dalsavel.reader.user.model.FriendModel_MembersInjector;
import com.dalsavel.reader.user.model.LoginModel;
import com.dalsavel.reader.user.model.LoginModel_Factory;
import com.dalsavel.reader.user.model.LoginModel_MembersInjector;
import com.dalsavel.reader.user.model.ReadingRecordModel;
import com.dalsavel.reader.user.model.ReadingRecordModel_Factory;
import com.dalsavel.reader.user.model.ReadingRecordModel_MembersInjector;
import com.dalsavel.reader.user.model.api.ConfigApiConnect;
import com.dalsavel.reader.user.model.api.ConfigApiConnect_Factory;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect_Factory;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule_ProvideViewModelFactoryFactory;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.AccountManagerActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity_MembersInjector;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment_MembersInjector;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.BindPhoneActivity_MembersInjector;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.FriendListFragment;
import com.dalsavel.reader.user.ui.FriendListFragmentMembersInjector;
import com.dalsavel.reader.user.ui.LoginActivity;
import com.dalsavel.reader.user.ui.LoginActivityMembersInjector;
import com.dalsavel.reader.user.ui.NickNameSettingActivity;
import com.dalsavel.reader.user.ui.NickNameSettingActivityMembersInjector;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;
import com.dalsavel.reader.user.ui.ReadingRecordActivity;
import com.dalsavel.reader.user.ui.ReadingRecordActivity2;
import com.dalsavel.reader.user.ui.ReadingRecordActivityMembersInjector;
import com.dalsavel.reader.user.ui.SimpleReadingRecordFragment;
import com.dalsavel.reader.user.ui.SubLoginActivity;
import com.dalsavel.reader.user.ui.UserFragment;
import com.dalsavel.reader.user.ui.UserFragmentMembersInjector;
import com.dalsavel.reader.user.ui.UserPhotoSettingActivity;
import com.dalsavel.reader.user.ui.UserPhotoSettingActivityMembersInjector;
import com.dalsavel.reader.user.ui.WakeUpFriendListFragment;
import com.dalsavel.reader.user.ui.WakeUpFriendListFragmentMembersInjector;
import com.dalsavel.reader.user.viewmodel.FriendViewModel;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.webview.action.UrlIntentHandler;
import com.dalsavel.reader.webview.action.UrlIntentHandler_MembersInjector;
import com.google.gson.Gson;
import com.km.network.NetworkConfig;
import com.km.network.NetworkDetector;
import com.km.network.RequestParams;
import com.km.network.retrofit.RetrofitProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.FBReader_MembersInjector;
import org.geometerplus.android.fbreader.MenuPopup;
import org.geometerplus.android.fbreader.MenuPopup_MembersInjector;
import org.geometerplus.android.fbreader.ShowCancelMenuAction;
import org.geometerplus.android.fbreader.ShowCancelMenuAction_MembersInjector;
import org.geometerplus.android.fbreader.TypeFacePopup;
import org.geometerplus.android.fbreader.TypeFacePopup_MembersInjector;

/**
 * The Dagger component for AppComponent: it holds the application-wide singletons of AppModule and
 * FBReaderModule and, for every screen that ActivityBindingModule binds, a subcomponent builder
 * and implementation that injects that screen. The activity and fragment maps are the lookup
 * tables used when a screen calls AndroidInjection.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentImpl implements AppComponent {
  // Each of the 52 builder providers declared from here on is a plain anonymous Provider assigned
  // in initialize, not a DoubleCheck, so every get() returns a new builder and no subcomponent is
  // reused between two screens. This one feeds the BaseClassifyBookListActivity key of the
  // activity map; its subcomponent carries the bookstore-package ViewModelModule.
  private Provider<BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.BaseClassifyBookListActivitySubcomponentBuilder> baseClassifyBookListActivitySubcomponentBuilderProvider;

  // Feeds the LoginActivity key. Its subcomponent pairs a user-package ViewModelModule with the
  // shared ApiConnect, a newly built UserApiConnect and the general cache.
  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  // SubLoginActivity needs an entry of its own because the dispatcher matches the instance's exact
  // runtime class. Its injection still goes through LoginActivityMembersInjector and sets the same
  // five members that LoginActivity gets.
  private Provider<SubLoginActivityModule.SubLoginActivitySubcomponent.Builder> subLoginActivitySubcomponentBuilderProvider;

  // Feeds the BindPhoneActivity key. Its subcomponent sets a network client, a new UserApiConnect
  // and a user view model factory, but no cache manager.
  private Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder> bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder> accountManagerActivitySubcomponentBuilderProvider;

  // FriendActivity's builder carries no module, so its subcomponent injects only the fragment
  // dispatcher. FriendListFragment and WakeUpFriendListFragment have separate entries in the
  // fragment map, each with a user-package ViewModelModule.
  private Provider<FriendActivityModule.FriendActivitySubcomponent.Builder> friendActivitySubcomponentBuilderProvider;

  private Provider<FriendListFragmentModule.FriendListFragmentSubcomponent.Builder> friendListFragmentSubcomponentBuilderProvider;

  private Provider<WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.WakeUpFriendListFragmentSubcomponentBuilder> wakeUpFriendListFragmentSubcomponentBuilderProvider;

  // BaseInfoActivity, NickNameSettingActivity and UserPhotoSettingActivity builders carry no
  // module. Their subcomponents set the fragment dispatcher, the shared ApiConnect and a new
  // UserApiConnect, and no view model factory.
  private Provider<BaseInfoActivityModule.BaseInfoActivitySubcomponent.BaseInfoActivitySubcomponentBuilder> baseInfoActivitySubcomponentBuilderProvider;

  private Provider<NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder> nickNameSettingActivitySubcomponentBuilderProvider;

  private Provider<UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.UserPhotoSettingActivitySubcomponentBuilder> userPhotoSettingActivitySubcomponentBuilderProvider;

  // Feeds the UserFragment key of the fragment map rather than the activity map. Fragment
  // subcomponents hand over their dispatcher through BaseFragmentMembersInjector, while activity
  // subcomponents use FragmentInjectorFactory.
  private Provider<UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder> userFragmentSubcomponentBuilderProvider;

  // The four bookstore list fragments declared from here through latestUpdate share the
  // bookstore-package ViewModelModule. Their factories therefore all receive a
  // BookstoreViewModelComponentBuilder.
  private Provider<RankingRightFragmentModule.RankingRightFragmentSubcomponent.Builder> rankingRightFragmentSubcomponentBuilderProvider;

  private Provider<RankingFragmentModule.RankingFragmentSubcomponent.Builder> rankingFragmentSubcomponentBuilderProvider;

  private Provider<OverRecommendFragmentModule.OverRecommendFragmentSubcomponent.Builder> overRecommendFragmentSubcomponentBuilderProvider;

  private Provider<LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder> latestUpdateFragmentSubcomponentBuilderProvider;

  private Provider<BookOverActivityModule.BookOverActivitySubcomponent.Builder> bookOverActivitySubcomponentBuilderProvider;

  // Keyed by FBReader in the activity map. Its builder type comes from FBReaderModule2, which is a
  // different type from the FBReaderModule the app builder holds for the FBReaderApiConnect
  // binding.
  private Provider<FBReaderModule2.FBReaderSubcomponent.Builder> fbReaderSubcomponentBuilderProvider;

  // ReadingRecordActivity and ReadingRecordActivity2 have separate builders. Only this first one
  // carries a ReadingRecordModule and a view model factory; the second subcomponent sets just the
  // fragment dispatcher.
  private Provider<ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder> readingRecordActivitySubcomponentBuilderProvider;

  private Provider<BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder> bookstoreFragmentSubcomponentBuilderProvider;

  private Provider<ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.Builder> readCatalogActivitySubcomponentBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;

  // The three reading record fragment builders have different declared types:
  // BaseReadingRecordFragmentModule here, then ReadingRecordPageFragmentModule and
  // ReadingRecordFragmentModule. All three subcomponents still build their factory from a
  // ReadingRecordModule and a new ReadingRecordViewModel in the same way.
  private Provider<BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.BaseReadingRecordFragmentSubcomponentBuilder> baseReadingRecordFragmentSubcomponentBuilderProvider;

  // Named for SimpleReadingRecordFragment, which is its key in the fragment map, while its
  // declared type comes from ReadingRecordPageFragmentModule.
  private Provider<ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.Builder> simpleReadingRecordFragmentSubcomponentBuilderProvider;

  // Named for PagedReadingRecordFragment, which is its key in the fragment map, while its declared
  // type comes from ReadingRecordFragmentModule.
  private Provider<ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder> pagedReadingRecordFragmentSubcomponentBuilderProvider;

  private Provider<ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent.Builder> readingRecordActivity2SubcomponentBuilderProvider;

  // The builder type comes from HomeActivityModule2, while the subcomponent it builds holds a
  // HomeActivityModule, and that module makes the view model factory.
  private Provider<HomeActivityModule2.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder> loadingActivitySubcomponentBuilderProvider;

  private Provider<BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder> bookshelfFragmentSubcomponentBuilderProvider;

  // BookcaseContentFragment's subcomponent uses BookstoreModule with one BookstoreViewModel, not
  // the bookstore-package ViewModelModule that the other bookstore screens use.
  private Provider<BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.Builder> bookcaseContentFragmentSubcomponentBuilderProvider;

  private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder> bookDetailActivitySubcomponentBuilderProvider;

  private Provider<TagBookListActivityModule.TagBookListActivitySubcomponent.Builder> tagBookListActivitySubcomponentBuilderProvider;

  private Provider<ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.Builder> classifyBookListActivitySubcomponentBuilderProvider;

  private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;

  private Provider<FeedbackListActivityModule.FeedbackListActivitySubcomponent.Builder> feedbackListActivitySubcomponentBuilderProvider;

  private Provider<FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent.Builder> feedbackInfoActivitySubcomponentBuilderProvider;

  private Provider<IssueListActivityModule.IssueListActivitySubcomponent.Builder> issueListActivitySubcomponentBuilderProvider;

  private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

  private Provider<ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent.Builder> readCatalogFragmentSubcomponentBuilderProvider;

  private Provider<ReadSettingActivityModule.ReadSettingActivitySubcomponent.Builder> readSettingActivitySubcomponentBuilderProvider;

  private Provider<ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent.Builder> readFontSettingActivitySubcomponentBuilderProvider;

  private Provider<ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent.Builder> readBookmarkFragmentSubcomponentBuilderProvider;

  private Provider<SearchHomeFragmentModule.SearchHomeFragmentSubcomponent.Builder> searchHomeFragmentSubcomponentBuilderProvider;

  private Provider<SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder> searchResultFragmentSubcomponentBuilderProvider;

  private Provider<SearchThinkFragmentModule.SearchThinkFragmentSubcomponent.Builder> searchThinkFragmentSubcomponentBuilderProvider;

  private Provider<AppManagerActivityModule.AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder> appManagerActivitySubcomponentBuilderProvider;

  // LocalImportActivity's subcomponent injects only the fragment dispatcher. The view model work
  // sits with LocalImportFragment, whose builder carries LocalImportModule.
  private Provider<LocalImportActivityModule.LocalImportActivitySubcomponent.Builder> localImportActivitySubcomponentBuilderProvider;

  private Provider<LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder> localImportFragmentSubcomponentBuilderProvider;

  private Provider<ClassifyActivityModule.ClassifyActivitySubcomponent.Builder> classifyActivitySubcomponentBuilderProvider;

  private Provider<RankingActivityModule.RankingActivitySubcomponent.Builder> rankingActivitySubcomponentBuilderProvider;

  private Provider<LatestUpdateActivityModule.LatestUpdateActivitySubcomponent.Builder> latestUpdateActivitySubcomponentBuilderProvider;

  private Provider<OverRecommendActivityModule.OverRecommendActivitySubcomponent.Builder> overRecommendActivitySubcomponentBuilderProvider;

  // The Application taken from the builder, which has already been checked for null there.
  // application() returns it, and the injectors that fill a context field pass it directly rather
  // than through applicationProvider.
  private Application application;

  // Provider form of the application for the factories in initialize. Each use casts it to a raw
  // Provider; the unchecked and rawtypes suppression on the class covers those casts.
  private Provider<Application> applicationProvider;

  // Shared Gson. It goes to both cache factories, the Retrofit factory and the ApiConnect factory,
  // and is also injected into AdManager, AdModel, LoginModel, LoadingModel, HomeModel,
  // BookshelfModel and BookcaseContentFragment.
  private Provider<Gson> provideGsonProvider;

  // The cache manager that most consumers receive. Ten getters, each model built here, the book
  // classes, the reader popups and many screens all read this one provider.
  private Provider<ICacheManager> provideGeneralCacheManagerProvider;

  // A second ICacheManager, built from the same inputs as the general one but memoized separately.
  // BaseModel's other-cache member, getUserCacheManager(), TaskCenterViewModel and
  // SearchHomeFragment read it.
  private Provider<ICacheManager> provideOtherCacheManagerProvider;

  // The host string. Only the Retrofit factory and baseHost() read it.
  private Provider<String> provideBaseHostProvider;

  // Storage manager with no getter of its own; the network config factory is its only consumer.
  private Provider<IStorageManager> provideStorageManagerProvider;

  // RequestParams binding, named for the network cache factory that makes it. Read by the network
  // config factory and by networkCache().
  private Provider<RequestParams> provideNetworkCacheProvider;

  // NetworkDetector. Besides feeding the network config, it is injected into MenuPopup,
  // BookshelfModel and FBReader and returned by networkInfo().
  private Provider<NetworkDetector> provideNetworkInfoProvider;

  // Joins storage, request params and network detector for the Retrofit factory; nothing else
  // reads it.
  private Provider<NetworkConfig> provideNetworkConfigProvider;

  // Read only by the ApiConnect factory, so it is created no earlier than the first request for
  // the ApiConnect.
  private Provider<RetrofitProvider> provideRetrofitProviderProvider;

  // The shared ApiConnect. apiClient(), requestHelper(), each API holder and each model built
  // here, the network router, the FBReader API connect and several screens all receive this same
  // instance.
  private Provider<ApiConnect> provideApiClientProvider;

  // DatabaseRoom, shared by both proxy managers and by each model built through injectBaseModel.
  private Provider<DatabaseRoom> provideDatabaseRoomProvider;

  // ApiHolder built over the shared ApiConnect. Five getters return it, and BaseModel's default
  // API connect member receives it.
  private Provider<ApiHolder> provideNetworkRouterProvider;

  // DatabaseProxy with no getter; only the book and chapter proxy managers take it.
  private Provider<DatabaseProxy> provideDatabaseProxyProvider;

  // BookProxyManager. It is injected into the book classes, ShowCancelMenuAction,
  // XSChapterCheckManager, seven models, BookDetailViewModel and FBReader, always as this one
  // instance.
  private Provider<BookProxyManager> provideBookProxyManagerProvider;

  // Ad manager, read only by zhikeAdManager() and by the FBReader injection.
  private Provider<ZhiKeAdManager> provideZhikeAdManagerProvider;

  // ChapterProxyManager, injected into AbstractKMBook, BookRepository, XSChapterCheckManager and
  // ReadCatalogChapterModel.
  private Provider<ChapterProxyManager> provideChapterProxyManagerProvider;

  // The only singleton made from FBReaderModule instead of AppModule. Its factory takes the shared
  // ApiConnect provider.
  private Provider<FBReaderApiConnect> provideFBReaderApiConnectProvider;

  // BookUnZipManager. Two getters return it, and AbstractKMBook and BookDetailViewModel receive
  // it.
  private Provider<BookUnZipManager> provideBookUnZipManagerProvider;

  // Private, so a component exists only through AppComponentBuilderImpl.build, which has already
  // required a non-null application.
  private AppComponentImpl(AppComponentBuilderImpl builder) {
    // All provider fields are assigned during initialize. Every getter and injector below depends
    // on this running inside the constructor, before the component is handed out.
    initialize(builder);
  }

  // Each call starts a builder with nothing set. application must be called before build, or build
  // throws IllegalStateException.
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  // Injector factories for every activity injected through the activity injector.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getActivityInjectorFactories() {
    // The presize of 33 equals the number of put calls below.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(33)
        .put(BaseClassifyBookListActivity.class, (Provider) baseClassifyBookListActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(SubLoginActivity.class, (Provider) subLoginActivitySubcomponentBuilderProvider)
        .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider)
        .put(AccountManagerActivity.class, (Provider) accountManagerActivitySubcomponentBuilderProvider)
        .put(FriendActivity.class, (Provider) friendActivitySubcomponentBuilderProvider)
        .put(BaseInfoActivity.class, (Provider) baseInfoActivitySubcomponentBuilderProvider)
        .put(NickNameSettingActivity.class, (Provider) nickNameSettingActivitySubcomponentBuilderProvider)
        .put(UserPhotoSettingActivity.class, (Provider) userPhotoSettingActivitySubcomponentBuilderProvider)
        .put(BookOverActivity.class, (Provider) bookOverActivitySubcomponentBuilderProvider)
        .put(FBReader.class, (Provider) fbReaderSubcomponentBuilderProvider)
        .put(ReadingRecordActivity.class, (Provider) readingRecordActivitySubcomponentBuilderProvider)
        .put(ReadCatalogActivity.class, (Provider) readCatalogActivitySubcomponentBuilderProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
        .put(ReadingRecordActivity2.class, (Provider) readingRecordActivity2SubcomponentBuilderProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
        .put(LoadingActivity.class, (Provider) loadingActivitySubcomponentBuilderProvider)
        .put(BookDetailActivity.class, (Provider) bookDetailActivitySubcomponentBuilderProvider)
        .put(TagBookListActivity.class, (Provider) tagBookListActivitySubcomponentBuilderProvider)
        .put(ClassifyBookListActivity.class, (Provider) classifyBookListActivitySubcomponentBuilderProvider)
        .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider)
        .put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider)
        .put(FeedbackInfoActivity.class, (Provider) feedbackInfoActivitySubcomponentBuilderProvider)
        .put(IssueListActivity.class, (Provider) issueListActivitySubcomponentBuilderProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider)
        .put(ReadSettingActivity.class, (Provider) readSettingActivitySubcomponentBuilderProvider)
        .put(ReadFontSettingActivity.class, (Provider) readFontSettingActivitySubcomponentBuilderProvider)
        .put(AppManagerActivity.class, (Provider) appManagerActivitySubcomponentBuilderProvider)
        .put(LocalImportActivity.class, (Provider) localImportActivitySubcomponentBuilderProvider)
        .put(ClassifyActivity.class, (Provider) classifyActivitySubcomponentBuilderProvider)
        .put(RankingActivity.class, (Provider) rankingActivitySubcomponentBuilderProvider)
        .put(LatestUpdateActivity.class, (Provider) latestUpdateActivitySubcomponentBuilderProvider)
        .put(OverRecommendActivity.class, (Provider) overRecommendActivitySubcomponentBuilderProvider)
        .build();
  }

  // Wraps the 33-entry activity map in a new DispatchingAndroidInjector. Its inject looks up the
  // instance's exact runtime class and gets one new builder from that entry's provider.
  // AndroidInjector.Builder.create then calls seedInstance and build before the subcomponent
  // injects. An activity class with no entry makes the dispatcher throw IllegalArgumentException.
  // Only injectMainApplication calls this method.
  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getActivityInjectorFactories());
  }

  // Injector factories for every fragment injected through the fragment injector.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
    // The presize of 19 equals the number of fragment entries below.
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(19)
        .put(FriendListFragment.class, (Provider) friendListFragmentSubcomponentBuilderProvider)
        .put(WakeUpFriendListFragment.class, (Provider) wakeUpFriendListFragmentSubcomponentBuilderProvider)
        .put(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider)
        .put(RankingRightFragment.class, (Provider) rankingRightFragmentSubcomponentBuilderProvider)
        .put(RankingFragment.class, (Provider) rankingFragmentSubcomponentBuilderProvider)
        .put(OverRecommendFragment.class, (Provider) overRecommendFragmentSubcomponentBuilderProvider)
        .put(LatestUpdateFragment.class, (Provider) latestUpdateFragmentSubcomponentBuilderProvider)
        .put(BookstoreFragment.class, (Provider) bookstoreFragmentSubcomponentBuilderProvider)
        .put(BaseReadingRecordFragment.class, (Provider) baseReadingRecordFragmentSubcomponentBuilderProvider)
        .put(SimpleReadingRecordFragment.class, (Provider) simpleReadingRecordFragmentSubcomponentBuilderProvider)
        .put(PagedReadingRecordFragment.class, (Provider) pagedReadingRecordFragmentSubcomponentBuilderProvider)
        .put(BookshelfFragment.class, (Provider) bookshelfFragmentSubcomponentBuilderProvider)
        .put(BookcaseContentFragment.class, (Provider) bookcaseContentFragmentSubcomponentBuilderProvider)
        .put(ReadCatalogFragment.class, (Provider) readCatalogFragmentSubcomponentBuilderProvider)
        .put(ReadBookmarkFragment.class, (Provider) readBookmarkFragmentSubcomponentBuilderProvider)
        .put(SearchHomeFragment.class, (Provider) searchHomeFragmentSubcomponentBuilderProvider)
        .put(SearchResultFragment.class, (Provider) searchResultFragmentSubcomponentBuilderProvider)
        .put(SearchThinkFragment.class, (Provider) searchThinkFragmentSubcomponentBuilderProvider)
        .put(LocalImportFragment.class, (Provider) localImportFragmentSubcomponentBuilderProvider)
        .build();
  }

  // Used by all 52 subcomponents and by injectMainApplication. For example, a LoginActivity inject
  // followed by a UserFragment inject builds two separate 19-entry maps and two dispatchers. Both
  // maps still point at the same builder provider fields.
  private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
    // A new map and a new dispatching injector are built on every call, so no injector instance
    // is shared between injections.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
  }

  // The 52 anonymous builder providers are assigned first. They refer only to this component, so
  // their order among themselves is free. The DoubleCheck lines after them must stay in dependency
  // order: a line that read a provider field not yet assigned would pass null to its factory.
  private void initialize(final AppComponentBuilderImpl builder) {
    // Each get() returns a new builder, and the dispatcher asks for one builder per injection. So
    // two BaseClassifyBookListActivity instances end up with two builders and two subcomponents,
    // each holding its own module.
    baseClassifyBookListActivitySubcomponentBuilderProvider = new Provider<BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.BaseClassifyBookListActivitySubcomponentBuilder>() {
      @Override
      public BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.BaseClassifyBookListActivitySubcomponentBuilder get() {
        return new BaseClassifyBookListActivitySubcomponentBuilder();
      }
    };
    loginActivitySubcomponentBuilderProvider = new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    subLoginActivitySubcomponentBuilderProvider = new Provider<SubLoginActivityModule.SubLoginActivitySubcomponent.Builder>() {
      @Override
      public SubLoginActivityModule.SubLoginActivitySubcomponent.Builder get() {
        return new SubLoginActivitySubcomponentBuilder();
      }
    };
    bindPhoneActivitySubcomponentBuilderProvider = new Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder>() {
      @Override
      public BindPhoneActivityModule.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder get() {
        return new BindPhoneActivitySubcomponentBuilder();
      }
    };
    accountManagerActivitySubcomponentBuilderProvider = new Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder>() {
      @Override
      public AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder get() {
        return new AccountManagerActivitySubcomponentBuilder();
      }
    };
    friendActivitySubcomponentBuilderProvider = new Provider<FriendActivityModule.FriendActivitySubcomponent.Builder>() {
      @Override
      public FriendActivityModule.FriendActivitySubcomponent.Builder get() {
        return new FriendActivitySubcomponentBuilder();
      }
    };
    friendListFragmentSubcomponentBuilderProvider = new Provider<FriendListFragmentModule.FriendListFragmentSubcomponent.Builder>() {
      @Override
      public FriendListFragmentModule.FriendListFragmentSubcomponent.Builder get() {
        return new FriendListFragmentSubcomponentBuilder();
      }
    };
    wakeUpFriendListFragmentSubcomponentBuilderProvider = new Provider<WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.WakeUpFriendListFragmentSubcomponentBuilder>() {
      @Override
      public WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.WakeUpFriendListFragmentSubcomponentBuilder get() {
        return new WakeUpFriendListFragmentSubcomponentBuilder();
      }
    };
    baseInfoActivitySubcomponentBuilderProvider = new Provider<BaseInfoActivityModule.BaseInfoActivitySubcomponent.BaseInfoActivitySubcomponentBuilder>() {
      @Override
      public BaseInfoActivityModule.BaseInfoActivitySubcomponent.BaseInfoActivitySubcomponentBuilder get() {
        return new BaseInfoActivitySubcomponentBuilder();
      }
    };
    nickNameSettingActivitySubcomponentBuilderProvider = new Provider<NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder>() {
      @Override
      public NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder get() {
        return new NickNameSettingActivitySubcomponentBuilder();
      }
    };
    userPhotoSettingActivitySubcomponentBuilderProvider = new Provider<UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.UserPhotoSettingActivitySubcomponentBuilder>() {
      @Override
      public UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.UserPhotoSettingActivitySubcomponentBuilder get() {
        return new UserPhotoSettingActivitySubcomponentBuilder();
      }
    };
    userFragmentSubcomponentBuilderProvider = new Provider<UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder>() {
      @Override
      public UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder get() {
        return new UserFragmentSubcomponentBuilder();
      }
    };
    rankingRightFragmentSubcomponentBuilderProvider = new Provider<RankingRightFragmentModule.RankingRightFragmentSubcomponent.Builder>() {
      @Override
      public RankingRightFragmentModule.RankingRightFragmentSubcomponent.Builder get() {
        return new RankingRightFragmentSubcomponentBuilder();
      }
    };
    rankingFragmentSubcomponentBuilderProvider = new Provider<RankingFragmentModule.RankingFragmentSubcomponent.Builder>() {
      @Override
      public RankingFragmentModule.RankingFragmentSubcomponent.Builder get() {
        return new RankingFragmentSubcomponentBuilder();
      }
    };
    overRecommendFragmentSubcomponentBuilderProvider = new Provider<OverRecommendFragmentModule.OverRecommendFragmentSubcomponent.Builder>() {
      @Override
      public OverRecommendFragmentModule.OverRecommendFragmentSubcomponent.Builder get() {
        return new OverRecommendFragmentSubcomponentBuilder();
      }
    };
    latestUpdateFragmentSubcomponentBuilderProvider = new Provider<LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder>() {
      @Override
      public LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder get() {
        return new LatestUpdateFragmentSubcomponentBuilder();
      }
    };
    bookOverActivitySubcomponentBuilderProvider = new Provider<BookOverActivityModule.BookOverActivitySubcomponent.Builder>() {
      @Override
      public BookOverActivityModule.BookOverActivitySubcomponent.Builder get() {
        return new BookOverActivitySubcomponentBuilder();
      }
    };
    // Supplies the builder that seeds an FBReader activity. The subcomponent built from it sets
    // four shared singletons on the reader.
    fbReaderSubcomponentBuilderProvider = new Provider<FBReaderModule2.FBReaderSubcomponent.Builder>() {
      @Override
      public FBReaderModule2.FBReaderSubcomponent.Builder get() {
        return new FBReaderSubcomponentBuilder();
      }
    };
    readingRecordActivitySubcomponentBuilderProvider = new Provider<ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder>() {
      @Override
      public ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder get() {
        return new ReadingRecordActivitySubcomponentBuilder();
      }
    };
    bookstoreFragmentSubcomponentBuilderProvider = new Provider<BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder>() {
      @Override
      public BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder get() {
        return new BookstoreFragmentSubcomponentBuilder();
      }
    };
    readCatalogActivitySubcomponentBuilderProvider = new Provider<ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.Builder>() {
      @Override
      public ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.Builder get() {
        return new ReadCatalogActivitySubcomponentBuilder();
      }
    };
    searchActivitySubcomponentBuilderProvider = new Provider<SearchActivityModule.SearchActivitySubcomponent.Builder>() {
      @Override
      public SearchActivityModule.SearchActivitySubcomponent.Builder get() {
        return new SearchActivitySubcomponentBuilder();
      }
    };
    baseReadingRecordFragmentSubcomponentBuilderProvider = new Provider<BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.BaseReadingRecordFragmentSubcomponentBuilder>() {
      @Override
      public BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.BaseReadingRecordFragmentSubcomponentBuilder get() {
        return new BaseReadingRecordFragmentSubcomponentBuilder();
      }
    };
    // The provider for SimpleReadingRecordFragment returns
    // SimpleReadingRecordFragmentSubcomponentBuilder, which extends the
    // ReadingRecordPageFragmentModule builder type.
    simpleReadingRecordFragmentSubcomponentBuilderProvider = new Provider<ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.Builder>() {
      @Override
      public ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.Builder get() {
        return new SimpleReadingRecordFragmentSubcomponentBuilder();
      }
    };
    // The provider for PagedReadingRecordFragment returns a builder that extends the
    // ReadingRecordFragmentModule builder type.
    pagedReadingRecordFragmentSubcomponentBuilderProvider = new Provider<ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder>() {
      @Override
      public ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder get() {
        return new PagedReadingRecordFragmentSubcomponentBuilder();
      }
    };
    readingRecordActivity2SubcomponentBuilderProvider = new Provider<ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent.Builder>() {
      @Override
      public ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent.Builder get() {
        return new ReadingRecordActivity2SubcomponentBuilder();
      }
    };
    // HomeActivity's builder creates a HomeActivityModule at build time when it holds none.
    homeActivitySubcomponentBuilderProvider = new Provider<HomeActivityModule2.HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivityModule2.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    loadingActivitySubcomponentBuilderProvider = new Provider<LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder>() {
      @Override
      public LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder get() {
        return new LoadingActivitySubcomponentBuilder();
      }
    };
    bookshelfFragmentSubcomponentBuilderProvider = new Provider<BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder>() {
      @Override
      public BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder get() {
        return new BookshelfFragmentSubcomponentBuilder();
      }
    };
    bookcaseContentFragmentSubcomponentBuilderProvider = new Provider<BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.Builder>() {
      @Override
      public BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.Builder get() {
        return new BookcaseContentFragmentSubcomponentBuilder();
      }
    };
    bookDetailActivitySubcomponentBuilderProvider = new Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder>() {
      @Override
      public BookDetailActivityModule.BookDetailActivitySubcomponent.Builder get() {
        return new BookDetailActivitySubcomponentBuilder();
      }
    };
    tagBookListActivitySubcomponentBuilderProvider = new Provider<TagBookListActivityModule.TagBookListActivitySubcomponent.Builder>() {
      @Override
      public TagBookListActivityModule.TagBookListActivitySubcomponent.Builder get() {
        return new TagBookListActivitySubcomponentBuilder();
      }
    };
    classifyBookListActivitySubcomponentBuilderProvider = new Provider<ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.Builder>() {
      @Override
      public ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.Builder get() {
        return new ClassifyBookListActivitySubcomponentBuilder();
      }
    };
    feedbackActivitySubcomponentBuilderProvider = new Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder>() {
      @Override
      public FeedbackActivityModule.FeedbackActivitySubcomponent.Builder get() {
        return new FeedbackActivitySubcomponentBuilder();
      }
    };
    feedbackListActivitySubcomponentBuilderProvider = new Provider<FeedbackListActivityModule.FeedbackListActivitySubcomponent.Builder>() {
      @Override
      public FeedbackListActivityModule.FeedbackListActivitySubcomponent.Builder get() {
        return new FeedbackListActivitySubcomponentBuilder();
      }
    };
    feedbackInfoActivitySubcomponentBuilderProvider = new Provider<FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent.Builder>() {
      @Override
      public FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent.Builder get() {
        return new FeedbackInfoActivitySubcomponentBuilder();
      }
    };
    issueListActivitySubcomponentBuilderProvider = new Provider<IssueListActivityModule.IssueListActivitySubcomponent.Builder>() {
      @Override
      public IssueListActivityModule.IssueListActivitySubcomponent.Builder get() {
        return new IssueListActivitySubcomponentBuilder();
      }
    };
    settingActivitySubcomponentBuilderProvider = new Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
      @Override
      public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
        return new SettingActivitySubcomponentBuilder();
      }
    };
    readCatalogFragmentSubcomponentBuilderProvider = new Provider<ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent.Builder>() {
      @Override
      public ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent.Builder get() {
        return new ReadCatalogFragmentSubcomponentBuilder();
      }
    };
    readSettingActivitySubcomponentBuilderProvider = new Provider<ReadSettingActivityModule.ReadSettingActivitySubcomponent.Builder>() {
      @Override
      public ReadSettingActivityModule.ReadSettingActivitySubcomponent.Builder get() {
        return new ReadSettingActivitySubcomponentBuilder();
      }
    };
    readFontSettingActivitySubcomponentBuilderProvider = new Provider<ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent.Builder>() {
      @Override
      public ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent.Builder get() {
        return new ReadFontSettingActivitySubcomponentBuilder();
      }
    };
    readBookmarkFragmentSubcomponentBuilderProvider = new Provider<ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent.Builder>() {
      @Override
      public ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent.Builder get() {
        return new ReadBookmarkFragmentSubcomponentBuilder();
      }
    };
    searchHomeFragmentSubcomponentBuilderProvider = new Provider<SearchHomeFragmentModule.SearchHomeFragmentSubcomponent.Builder>() {
      @Override
      public SearchHomeFragmentModule.SearchHomeFragmentSubcomponent.Builder get() {
        return new SearchHomeFragmentSubcomponentBuilder();
      }
    };
    searchResultFragmentSubcomponentBuilderProvider = new Provider<SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder>() {
      @Override
      public SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder get() {
        return new SearchResultFragmentSubcomponentBuilder();
      }
    };
    searchThinkFragmentSubcomponentBuilderProvider = new Provider<SearchThinkFragmentModule.SearchThinkFragmentSubcomponent.Builder>() {
      @Override
      public SearchThinkFragmentModule.SearchThinkFragmentSubcomponent.Builder get() {
        return new SearchThinkFragmentSubcomponentBuilder();
      }
    };
    appManagerActivitySubcomponentBuilderProvider = new Provider<AppManagerActivityModule.AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder>() {
      @Override
      public AppManagerActivityModule.AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder get() {
        return new AppManagerActivitySubcomponentBuilder();
      }
    };
    localImportActivitySubcomponentBuilderProvider = new Provider<LocalImportActivityModule.LocalImportActivitySubcomponent.Builder>() {
      @Override
      public LocalImportActivityModule.LocalImportActivitySubcomponent.Builder get() {
        return new LocalImportActivitySubcomponentBuilder();
      }
    };
    // LocalImportFragment's builder supplies the LocalImportModule that its subcomponent later
    // uses for the view model factory.
    localImportFragmentSubcomponentBuilderProvider = new Provider<LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder>() {
      @Override
      public LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder get() {
        return new LocalImportFragmentSubcomponentBuilder();
      }
    };
    classifyActivitySubcomponentBuilderProvider = new Provider<ClassifyActivityModule.ClassifyActivitySubcomponent.Builder>() {
      @Override
      public ClassifyActivityModule.ClassifyActivitySubcomponent.Builder get() {
        return new ClassifyActivitySubcomponentBuilder();
      }
    };
    rankingActivitySubcomponentBuilderProvider = new Provider<RankingActivityModule.RankingActivitySubcomponent.Builder>() {
      @Override
      public RankingActivityModule.RankingActivitySubcomponent.Builder get() {
        return new RankingActivitySubcomponentBuilder();
      }
    };
    latestUpdateActivitySubcomponentBuilderProvider = new Provider<LatestUpdateActivityModule.LatestUpdateActivitySubcomponent.Builder>() {
      @Override
      public LatestUpdateActivityModule.LatestUpdateActivitySubcomponent.Builder get() {
        return new LatestUpdateActivitySubcomponentBuilder();
      }
    };
    overRecommendActivitySubcomponentBuilderProvider = new Provider<OverRecommendActivityModule.OverRecommendActivitySubcomponent.Builder>() {
      @Override
      public OverRecommendActivityModule.OverRecommendActivitySubcomponent.Builder get() {
        return new OverRecommendActivitySubcomponentBuilder();
      }
    };
  // Copied before any singleton provider is made, so application() and the direct context
  // injections hand out the same object that the builder checked.
  application = builder.application;
  // InstanceFactory only wraps the application so factories that expect a Provider can take it.
  applicationProvider = InstanceFactory.create(builder.application);
  // DoubleCheck.provider wraps a factory so that the first get() creates the instance and every
  // later get() returns that same object. Each factory receives the provider objects assigned on
  // earlier lines, so the order of these assignments matters.
  provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
  // The general cache takes the application and the Gson provider assigned just above. Nothing is
  // built yet, because DoubleCheck defers the factory until the first get().
  provideGeneralCacheManagerProvider = DoubleCheck.provider(AppModule_ProvideGeneralCacheManagerFactory.create(builder.appModule, (Provider) applicationProvider, provideGsonProvider));
  // Same inputs as the general cache but its own DoubleCheck, so the two caches are memoized
  // separately and a get() on one never runs the other's factory.
  provideOtherCacheManagerProvider = DoubleCheck.provider(AppModule_ProvideOtherCacheManagerFactory.create(builder.appModule, (Provider) applicationProvider, provideGsonProvider));
  // Takes only the module, so whatever host string the first get() yields is kept for the life of
  // the component.
  provideBaseHostProvider = DoubleCheck.provider(AppModule_ProvideBaseHostFactory.create(builder.appModule));
  // Reads only the application. Its single consumer is the network config, assigned a few steps
  // later.
  provideStorageManagerProvider = DoubleCheck.provider(AppModule_ProvideStorageManagerFactory.create(builder.appModule, (Provider) applicationProvider));
  // Receives the general cache provider, which is why it is assigned after that line; moving it
  // earlier would hand the factory a null provider.
  provideNetworkCacheProvider = DoubleCheck.provider(NetworkCacheFactory.create(builder.appModule, provideGeneralCacheManagerProvider, (Provider) applicationProvider));
  // Built from the application. The network config, MenuPopup, BookshelfModel and FBReader all
  // receive the resulting detector.
  provideNetworkInfoProvider = DoubleCheck.provider(AppModule_ProvideNetworkInfoFactory.create(builder.appModule, (Provider) applicationProvider));
  // The NetworkConfig binding joins storage, network cache and network info.
  provideNetworkConfigProvider = DoubleCheck.provider(AppModule_ProvideNetworkManagerFactory.create(builder.appModule, provideStorageManagerProvider, provideNetworkCacheProvider, provideNetworkInfoProvider));
  // The RetrofitProvider binding needs the base host, the network config and Gson.
  provideRetrofitProviderProvider = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(builder.appModule, provideBaseHostProvider, provideNetworkConfigProvider, provideGsonProvider));
  // The network router, the FBReader API connect and the inject methods all reach this single
  // shared ApiConnect.
  provideApiClientProvider = DoubleCheck.provider(AppModule_ProvideApiClientFactory.create(builder.appModule, provideRetrofitProviderProvider, provideGsonProvider));
  // DatabaseRoom made from the application alone. It is assigned before the two proxy managers
  // that take its provider.
  provideDatabaseRoomProvider = DoubleCheck.provider(AppModule_ProvideDatabaseRoomFactory.create(builder.appModule, (Provider) applicationProvider));
  // The router receives the ApiConnect provider, so it must follow provideApiClientProvider. Each
  // ApiHolder getter returns what this provider yields.
  provideNetworkRouterProvider = DoubleCheck.provider(AppModule_ProvideNetworkRouterFactory.create(builder.appModule, provideApiClientProvider));
  // Takes only the module; like the others, its factory runs on the first get().
  provideDatabaseProxyProvider = DoubleCheck.provider(AppModule_ProvideDatabaseProxyFactory.create(builder.appModule));
  // The book and chapter proxy managers share one DatabaseRoom and one DatabaseProxy.
  provideBookProxyManagerProvider = DoubleCheck.provider(AppModule_ProvideBookProxyManagerFactory.create(builder.appModule, provideDatabaseRoomProvider, provideDatabaseProxyProvider));
  // The ad manager has no provider inputs, so its position in this sequence is free.
  provideZhikeAdManagerProvider = DoubleCheck.provider(AppModule_ProvideZhikeAdManagerFactory.create(builder.appModule));
  // Needs only the two database providers assigned earlier; the ad manager line between them does
  // not affect it.
  provideChapterProxyManagerProvider = DoubleCheck.provider(AppModule_ProvideChapterProxyManagerFactory.create(builder.appModule, provideDatabaseRoomProvider, provideDatabaseProxyProvider));
  // Uses builder.fbReaderModule, which build creates when none is held, together with the shared
  // ApiConnect provider.
  provideFBReaderApiConnectProvider = DoubleCheck.provider(FBReaderModule_ProvideFBReaderApiConnectFactory.create(builder.fbReaderModule, provideApiClientProvider));
  // Takes only the module, so the unzip manager is created on its first get().
  provideBookUnZipManagerProvider = DoubleCheck.provider(AppModule_ProvideBookUnZipManagerFactory.create(builder.appModule));
  }

  // The application passes itself here. The private helper sets both dispatchers and then calls
  // setInjected.
  @Override
  public void inject(MainApplication arg0) {
    injectMainApplication(arg0);
  }

  // Returns the field rather than applicationProvider.get(); both hold the builder's object, so
  // either gives the same Application.
  @Override
  public Application application() {
    return application;
  }

  // The first call creates the general cache through its DoubleCheck. Later calls, and the nine
  // alias getters further down, return that same instance.
  @Override
  public ICacheManager generalCacheManager() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Returns the second cache instance, the same one getUserCacheManager() returns.
  @Override
  public ICacheManager otherCacheManager() {
    return provideOtherCacheManagerProvider.get();
  }

  // Same instance that getGson() returns and that both cache factories receive.
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  // The value is fixed by the first get() and repeated on every later call.
  @Override
  public String baseHost() {
    return provideBaseHostProvider.get();
  }

  // The shared ApiConnect, the same object as requestHelper(). The ApiHolder wrapper comes from
  // networkRouter() instead.
  @Override
  public ApiConnect apiClient() {
    return provideApiClientProvider.get();
  }

  // The shared DatabaseRoom, the same one each model built here receives.
  @Override
  public DatabaseRoom databaseRoom() {
    return provideDatabaseRoomProvider.get();
  }

  // The ApiHolder built over the shared ApiConnect. apiConnect(), getHttpManager(),
  // requestManager(), getMainApiConnect() and getHolderInstance() return this same object.
  @Override
  public ApiHolder networkRouter() {
    return provideNetworkRouterProvider.get();
  }

  // Each object that this component injects with a BookProxyManager holds this same instance.
  @Override
  public BookProxyManager bookProxyManager() {
    return provideBookProxyManagerProvider.get();
  }

  // The shared ad manager, the same instance FBReader is injected with.
  @Override
  public ZhiKeAdManager zhikeAdManager() {
    return provideZhikeAdManagerProvider.get();
  }

  // The shared ChapterProxyManager, made from the same DatabaseRoom and DatabaseProxy providers as
  // the book proxy.
  @Override
  public ChapterProxyManager chapterProxyManager() {
    return provideChapterProxyManagerProvider.get();
  }

  // The NetworkDetector binding under the name networkInfo. The same detector goes to MenuPopup,
  // BookshelfModel and FBReader.
  @Override
  public NetworkDetector networkInfo() {
    return provideNetworkInfoProvider.get();
  }

  // The shared FBReaderApiConnect from FBReaderModule, the one the book classes,
  // XSChapterCheckManager and GoldCoinFloatViewController receive.
  @Override
  public FBReaderApiConnect fbReaderApiConnect() {
    return provideFBReaderApiConnectProvider.get();
  }

  // Same instance as getUnzipHelper().
  @Override
  public BookUnZipManager bookUnZipManager() {
    return provideBookUnZipManagerProvider.get();
  }

  // The RequestParams binding from NetworkCacheFactory, the one the network config was built with.
  @Override
  public RequestParams networkCache() {
    return provideNetworkCacheProvider.get();
  }

  // getPreferences and the eight getters after it, through preferences(), each return the general
  // cache. Callers using any of these names share one object with generalCacheManager().
  @Override
  public ICacheManager getPreferences() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Same general cache; the name does not select a separate store.
  @Override
  public ICacheManager getSharedPreferences() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Same general cache as generalCacheManager().
  @Override
  public ICacheManager getCacheManager() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Same general cache as generalCacheManager().
  @Override
  public ICacheManager cacheManager() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Same general cache as generalCacheManager().
  @Override
  public ICacheManager getCommonCacheManager() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Same general cache as generalCacheManager().
  @Override
  public ICacheManager getCache() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Same general cache as generalCacheManager().
  @Override
  public ICacheManager getDataCacheManager() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Same general cache as generalCacheManager().
  @Override
  public ICacheManager preferenceHelper() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Last of the general-cache aliases.
  @Override
  public ICacheManager preferences() {
    return provideGeneralCacheManagerProvider.get();
  }

  // Unlike the nine general-cache aliases before it, this returns the other cache: the instance
  // otherCacheManager() returns and BaseModel stores as its other cache.
  @Override
  public ICacheManager getUserCacheManager() {
    return provideOtherCacheManagerProvider.get();
  }

  // Alias of gson(); both read provideGsonProvider.
  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  // Despite the name, returns the ApiHolder router, not the ApiConnect that apiClient() and
  // requestHelper() return.
  @Override
  public ApiHolder apiConnect() {
    return provideNetworkRouterProvider.get();
  }

  // Same router as networkRouter().
  @Override
  public ApiHolder getHttpManager() {
    return provideNetworkRouterProvider.get();
  }

  // Same router as networkRouter().
  @Override
  public ApiHolder requestManager() {
    return provideNetworkRouterProvider.get();
  }

  // Same router as networkRouter().
  @Override
  public ApiHolder getMainApiConnect() {
    return provideNetworkRouterProvider.get();
  }

  // Same router as networkRouter().
  @Override
  public ApiHolder getHolderInstance() {
    return provideNetworkRouterProvider.get();
  }

  // Returns the raw ApiConnect, the same as apiClient(), and the same object the tracker and login
  // helper injections store under their request helper member.
  @Override
  public ApiConnect requestHelper() {
    return provideApiClientProvider.get();
  }

  // Same unzip manager as bookUnZipManager().
  @Override
  public BookUnZipManager getUnzipHelper() {
    return provideBookUnZipManagerProvider.get();
  }

  // The inject overloads from here on serve objects created outside Dagger. Java picks the
  // overload by the argument's declared type, so each call sets only the members that its private
  // helper lists.
  @Override
  public void inject(AbstractKMBook book) {
    injectAbstractKMBook(book);
  }

  // Gives AdManager the shared Gson and the general cache.
  @Override
  public void inject(AdManager adManager) {
    injectAdManager(adManager);
  }

  // BookRepository gets the same proxies, API connects and general cache as AbstractKMBook,
  // without the context or the unzip manager.
  @Override
  public void inject(BookRepository repository) {
    injectBookRepository(repository);
  }

  // MenuPopup receives the shared NetworkDetector and the general cache.
  @Override
  public void inject(MenuPopup popup) {
    injectMenuPopup(popup);
  }

  // ShowCancelMenuAction receives only the BookProxyManager.
  @Override
  public void inject(ShowCancelMenuAction action) {
    injectShowCancelMenuAction(action);
  }

  // Sets both API connects and both proxy managers on the chapter check manager.
  @Override
  public void inject(XSChapterCheckManager manager) {
    injectXSChapterCheckManager(manager);
  }

  // Sets both API connects and the Application as context.
  @Override
  public void inject(GoldCoinFloatViewController controller) {
    injectGoldCoinFloatViewController(controller);
  }

  // Sets the shared ApiConnect and a new UserApiConnect.
  @Override
  public void inject(ReadingTimeTracker tracker) {
    injectReadingTimeTracker(tracker);
  }

  // Same two members as the reading time tracker.
  @Override
  public void inject(WechatLoginHelper helper) {
    injectWechatLoginHelper(helper);
  }

  // Sets only the general cache.
  @Override
  public void inject(UrlIntentHandler handler) {
    injectUrlIntentHandler(handler);
  }

  // Sets only the general cache.
  @Override
  public void inject(TypeFacePopup popup) {
    injectTypeFacePopup(popup);
  }

  /**
   * The activity and fragment injectors are set before setInjected runs, so setup work can rely on
   * them being present.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    // Each inject(MainApplication) call builds a new 33-entry map and dispatcher, so calling it
    // twice hands the application a second pair.
    MainApplicationInjector.injectDispatchingActivityInjector(instance, getActivityInjector());
    // The application's fragment dispatcher covers the same 19 fragment classes as the per-screen
    // dispatchers built later.
    MainApplicationInjector.injectDispatchingFragmentInjector(instance, getFragmentInjector());
    MainApplicationInjector.callSetInjected(instance);
    return instance;
  }

  /**
   * Each get() on a DoubleCheck provider returns the shared instance, so books injected at different
   * times receive the same managers, API connects and cache.
   */
  private AbstractKMBook injectAbstractKMBook(AbstractKMBook instance) {
    // The context is the Application object, not an activity, so this member keeps no screen
    // reachable.
    AbstractKMBook_MembersInjector.injectMContext(instance, application);
    AbstractKMBook_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    AbstractKMBook_MembersInjector.injectMChapterProxyManager(instance, provideChapterProxyManagerProvider.get());
    // Both the raw ApiConnect and the FBReaderApiConnect, whose factory took that same ApiConnect
    // provider, are set on the book.
    AbstractKMBook_MembersInjector.injectMApiConnect(instance, provideApiClientProvider.get());
    AbstractKMBook_MembersInjector.injectMFBReaderApiConnect(instance, provideFBReaderApiConnectProvider.get());
    AbstractKMBook_MembersInjector.injectMBookUnZipManager(instance, provideBookUnZipManagerProvider.get());
    // Only the general cache; the other cache is not set on books.
    AbstractKMBook_MembersInjector.injectMGeneralCache(instance, provideGeneralCacheManagerProvider.get());
    return instance;
  }

  // Order does not matter here; the two setters fill independent members.
  private AdManager injectAdManager(AdManager instance) {
    AdManagerMembersInjector.injectGson(instance, provideGsonProvider.get());
    AdManagerMembersInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
    return instance;
  }

  // Five members, all shared singletons; no context and no unzip manager, unlike AbstractKMBook.
  private BookRepository injectBookRepository(BookRepository instance) {
    BookRepository_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    BookRepository_MembersInjector.injectMChapterProxyManager(instance, provideChapterProxyManagerProvider.get());
    BookRepository_MembersInjector.injectMApiConnect(instance, provideApiClientProvider.get());
    BookRepository_MembersInjector.injectMFBReaderApiConnect(instance, provideFBReaderApiConnectProvider.get());
    BookRepository_MembersInjector.injectMGeneralCache(instance, provideGeneralCacheManagerProvider.get());
    return instance;
  }

  // Both values are shared singletons, so every popup injected here sees the same detector and
  // cache.
  private MenuPopup injectMenuPopup(MenuPopup instance) {
    MenuPopup_MembersInjector.injectMNetworkDetector(instance, provideNetworkInfoProvider.get());
    MenuPopup_MembersInjector.injectMCacheManager(instance, provideGeneralCacheManagerProvider.get());
    return instance;
  }

  // The member named mBookManager receives the BookProxyManager.
  private ShowCancelMenuAction injectShowCancelMenuAction(ShowCancelMenuAction instance) {
    ShowCancelMenuAction_MembersInjector.injectMBookManager(instance, provideBookProxyManagerProvider.get());
    return instance;
  }

  // The same two API connects and two proxy managers that AbstractKMBook receives.
  private XSChapterCheckManager injectXSChapterCheckManager(XSChapterCheckManager instance) {
    XSChapterCheckManager_MembersInjector.injectMApiConnect(instance, provideApiClientProvider.get());
    XSChapterCheckManager_MembersInjector.injectMFBReaderApiConnect(instance, provideFBReaderApiConnectProvider.get());
    XSChapterCheckManager_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    XSChapterCheckManager_MembersInjector.injectMChapterProxyManager(instance, provideChapterProxyManagerProvider.get());
    return instance;
  }

  // The context is the Application, as for AbstractKMBook.
  private GoldCoinFloatViewController injectGoldCoinFloatViewController(GoldCoinFloatViewController instance) {
    GoldCoinFloatViewController_MembersInjector.injectMApiConnect(instance, provideApiClientProvider.get());
    GoldCoinFloatViewController_MembersInjector.injectMFBReaderApiConnect(instance, provideFBReaderApiConnectProvider.get());
    GoldCoinFloatViewController_MembersInjector.injectMContext(instance, application);
    return instance;
  }

  // The UserApiConnect is new for this tracker and made by getUserApiConnect, while the ApiConnect
  // set just before is the shared one that holder also carries.
  private ReadingTimeTracker injectReadingTimeTracker(ReadingTimeTracker instance) {
    ReadingTimeTracker_MembersInjector.injectRequestHelper(instance, provideApiClientProvider.get());
    ReadingTimeTracker_MembersInjector.injectUserApi(instance, getUserApiConnect());
    return instance;
  }

  // Same pattern as the tracker: the shared ApiConnect plus a new UserApiConnect built over it.
  private WechatLoginHelper injectWechatLoginHelper(WechatLoginHelper instance) {
    WechatLoginHelper_MembersInjector.injectRequestHelper(instance, provideApiClientProvider.get());
    WechatLoginHelper_MembersInjector.injectUserApi(instance, getUserApiConnect());
    return instance;
  }

  // The handler gets only the general cache.
  private UrlIntentHandler injectUrlIntentHandler(UrlIntentHandler instance) {
    UrlIntentHandler_MembersInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
    return instance;
  }

  // The popup gets only the general cache, the same instance FBReader and MenuPopup receive.
  private TypeFacePopup injectTypeFacePopup(TypeFacePopup instance) {
    TypeFacePopup_MembersInjector.injectMCacheManager(instance, provideGeneralCacheManagerProvider.get());
    return instance;
  }

  /**
   * Every API holder receives the one shared ApiConnect; the holder itself is new on each call.
   */
  private <T extends BaseApiHolder<?>> T injectBaseApiHolder(T instance) {
    // Returns the same instance it was given, so each getter below can create and inject in one
    // expression.
    BaseApiHolderMembersInjector.injectApiConnect((BaseApiHolder<?>) instance, provideApiClientProvider.get());
    return instance;
  }

  // Sets the five members shared by each model made here: DatabaseRoom, raw ApiConnect, general
  // cache, other cache and the ApiHolder router. Each get*Model helper calls this first and then
  // sets its own members on the returned object.
  private <T extends BaseModel> T injectBaseModel(T instance) {
    BaseModel_MembersInjector.injectMDatabaseRoom(instance, provideDatabaseRoomProvider.get());
    BaseModel_MembersInjector.injectMApiConnect(instance, provideApiClientProvider.get());
    BaseModel_MembersInjector.injectMGeneralCache(instance, provideGeneralCacheManagerProvider.get());
    BaseModel_MembersInjector.injectMOtherCache(instance, provideOtherCacheManagerProvider.get());
    BaseModel_MembersInjector.injectMDefaultApiConnect(instance, provideNetworkRouterProvider.get());
    return instance;
  }

  // Unscoped API holders and models: every call creates and injects a new instance.
  private UserApiConnect getUserApiConnect() {
    // Called by the Friend, Login, Home and ReadingRecord model helpers, by seven screen
    // injections, and by the tracker and login helper. For example, one LoginActivity inject
    // builds two UserApiConnects: one set directly on the activity, and one inside any LoginModel
    // its factory later builds.
    return injectBaseApiHolder(UserApiConnect_Factory.newUserApiConnect());
  }

  private AdApiConnect getAdApiConnect() {
    // Only getAdModel uses this, so each AdViewModel built here gets its own AdApiConnect.
    return injectBaseApiHolder(AdApiConnect_Factory.newAdApiConnect());
  }

  private BookDetailApiConnect getBookDetailApiConnect() {
    // Used only by getBookDetailModel.
    return injectBaseApiHolder(BookDetailApiConnect_Factory.newBookDetailApiConnect());
  }

  private ClassifyApiConnect getClassifyApiConnect() {
    // Used only by getClassifyModel.
    return injectBaseApiHolder(ClassifyApiConnect_Factory.newClassifyApiConnect());
  }

  private LatestUpdateApiConnect getLatestUpdateApiConnect() {
    // Used by getLatestUpdateModel and by LatestUpdateFragment's injection, so that fragment holds
    // one holder and the models its factory builds hold others.
    return injectBaseApiHolder(LatestUpdateApiConnect_Factory.newLatestUpdateApiConnect());
  }

  private OverRecommendApiConnect getOverRecommendApiConnect() {
    // Used only by getOverRecommendModel.
    return injectBaseApiHolder(OverRecommendApiConnect_Factory.newOverRecommendApiConnect());
  }

  private RankingApiConnect getRankingApiConnect() {
    // Used by getRankingModel and by RankingRightFragment's injection; each of them receives its
    // own holder.
    return injectBaseApiHolder(RankingApiConnect_Factory.newRankingApiConnect());
  }

  private ConfigApiConnect getConfigApiConnect() {
    // Used only by getLoadingModel.
    return injectBaseApiHolder(ConfigApiConnect_Factory.newConfigApiConnect());
  }

  private FeedbackApiConnect getFeedbackApiConnect() {
    // Used only by getFeedbackModel, which all four feedback screens reach through their
    // factories.
    return injectBaseApiHolder(FeedbackApiConnect_Factory.newFeedbackApiConnect());
  }

  private HomeApiConnect getHomeApiConnect() {
    // Used only by getHomeModel.
    return injectBaseApiHolder(HomeApiConnect_Factory.newHomeApiConnect());
  }

  private BookshelfApiConnect getBookshelfApiConnect() {
    // Used only by getBookshelfModel.
    return injectBaseApiHolder(BookshelfApiConnect_Factory.newBookshelfApiConnect());
  }

  private BookstoreApiConnect getBookstoreApiConnect() {
    // Used only by getBookstoreModel.
    return injectBaseApiHolder(BookstoreApiConnect_Factory.newBookstoreApiConnect());
  }

  private SearchApiConnect getSearchApiConnect() {
    // Used only by getSearchModel.
    return injectBaseApiHolder(SearchApiConnect_Factory.newSearchApiConnect());
  }

  private TaskCenterModelApiConnect getTaskCenterModelApiConnect() {
    // Used only by getTaskCenterModel.
    return injectBaseApiHolder(TaskCenterModelApiConnect_Factory.newTaskCenterModelApiConnect());
  }

  private AdModel getAdModel() {
    // AdViewModel is offered by three view model components. Each adViewModel() call reaches here
    // and builds a new model, with a new AdApiConnect and the shared Gson.
    AdModel instance = injectBaseModel(AdModel_Factory.newAdModel());
    // Set after injectBaseModel has returned, so the five base members are already present when
    // the ad-specific ones arrive.
    AdModel_MembersInjector.injectAdApiConnect(instance, getAdApiConnect());
    AdModel_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private BookDetailModel getBookDetailModel() {
    // Base members plus a new BookDetailApiConnect; reached only through getBookDetailViewModel.
    BookDetailModel instance = injectBaseModel(BookDetailModel_Factory.newBookDetailModel());
    BookDetailModel_MembersInjector.injectBookDetailApiConnect(instance, getBookDetailApiConnect());
    return instance;
  }

  private ClassifyModel getClassifyModel() {
    // Base members plus a new ClassifyApiConnect.
    ClassifyModel instance = injectBaseModel(ClassifyModel_Factory.newClassifyModel());
    ClassifyModel_MembersInjector.injectClassifyApiConnect(instance, getClassifyApiConnect());
    return instance;
  }

  private LatestUpdateModel getLatestUpdateModel() {
    // LatestUpdateModel gets the base members and then its own new API holder.
    LatestUpdateModel instance = injectBaseModel(LatestUpdateModel_Factory.newLatestUpdateModel());
    // The setter named injectMRankingApiConnect fills LatestUpdateModel with a LatestUpdateApiConnect.
    LatestUpdateModel_MembersInjector.injectMRankingApiConnect(instance, getLatestUpdateApiConnect());
    return instance;
  }

  private OverRecommendModel getOverRecommendModel() {
    // The holder goes in through the setter named injectMRecommendApiConnect.
    OverRecommendModel instance = injectBaseModel(OverRecommendModel_Factory.newOverRecommendModel());
    OverRecommendModel_MembersInjector.injectMRecommendApiConnect(instance, getOverRecommendApiConnect());
    return instance;
  }

  private RankingModel getRankingModel() {
    // Base members plus a new RankingApiConnect, separate from the one RankingRightFragment holds.
    RankingModel instance = injectBaseModel(RankingModel_Factory.newRankingModel());
    RankingModel_MembersInjector.injectMRankingApiConnect(instance, getRankingApiConnect());
    return instance;
  }

  private FriendModel getFriendModel() {
    // Base members plus a new UserApiConnect.
    FriendModel instance = injectBaseModel(FriendModel_Factory.newFriendModel());
    FriendModel_MembersInjector.injectMUserApiConnect(instance, getUserApiConnect());
    return instance;
  }

  private LoginModel getLoginModel() {
    // Base members, a new UserApiConnect, and the shared Gson.
    LoginModel instance = injectBaseModel(LoginModel_Factory.newLoginModel());
    LoginModel_MembersInjector.injectUserApiConnect(instance, getUserApiConnect());
    LoginModel_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private FeedbackModel getFeedbackModel() {
    // Base members plus a new FeedbackApiConnect; each feedback screen's factory reaches this
    // through the feedback component.
    FeedbackModel instance = injectBaseModel(FeedbackModel_Factory.newFeedbackModel());
    FeedbackModel_MembersInjector.injectFeedbackApiConnect(instance, getFeedbackApiConnect());
    return instance;
  }

  private ReadSettingModel getReadSettingModel() {
    // ReadSettingModel, ReadFontSettingModel and ReadBookmarkModel take only the five base
    // members; nothing else is set on them.
    return injectBaseModel(ReadSettingModel_Factory.newReadSettingModel());
  }

  private ReadFontSettingModel getReadFontSettingModel() {
    return injectBaseModel(ReadFontSettingModel_Factory.newReadFontSettingModel());
  }

  private ReadBookmarkModel getReadBookmarkModel() {
    return injectBaseModel(ReadBookmarkModel_Factory.newReadBookmarkModel());
  }

  private ReadCatalogChapterModel getReadCatalogChapterModel() {
    // ReadCatalogChapterModel adds the shared ChapterProxyManager to the base members.
    ReadCatalogChapterModel instance = injectBaseModel(ReadCatalogChapterModel_Factory.newReadCatalogChapterModel());
    ReadCatalogChapterModel_MembersInjector.injectChapterProxyManager(instance, provideChapterProxyManagerProvider.get());
    return instance;
  }

  private LoadingModel getLoadingModel() {
    // On top of the base members: a new ConfigApiConnect, the Application as context, the shared
    // Gson and the BookProxyManager.
    LoadingModel instance = injectBaseModel(LoadingModel_Factory.newLoadingModel());
    LoadingModel_MembersInjector.injectMConfigApiConnect(instance, getConfigApiConnect());
    LoadingModel_MembersInjector.injectMContext(instance, application);
    LoadingModel_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    LoadingModel_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    return instance;
  }

  private TaskCenterModel getTaskCenterModel() {
    TaskCenterModel instance = injectBaseModel(TaskCenterModel_Factory.newTaskCenterModel());
    TaskCenterModel_MembersInjector.injectMTaskCenterModelApiConnect(instance, getTaskCenterModelApiConnect());
    return instance;
  }

  private HomeModel getHomeModel() {
    // One call creates two new API holders, user and home, and adds the shared Gson and
    // BookProxyManager.
    HomeModel instance = injectBaseModel(HomeModel_Factory.newHomeModel());
    HomeModel_MembersInjector.injectUserApiConnect(instance, getUserApiConnect());
    HomeModel_MembersInjector.injectHomeApiConnect(instance, getHomeApiConnect());
    HomeModel_MembersInjector.injectGson(instance, provideGsonProvider.get());
    HomeModel_MembersInjector.injectBookProxyManager(instance, provideBookProxyManagerProvider.get());
    return instance;
  }

  private BookshelfModel getBookshelfModel() {
    // Also receives the NetworkDetector; it is the only model built here that does.
    BookshelfModel instance = injectBaseModel(BookshelfModel_Factory.newBookshelfModel());
    BookshelfModel_MembersInjector.injectMBookshelfApiConnect(instance, getBookshelfApiConnect());
    BookshelfModel_MembersInjector.injectMINetworkDetector(instance, provideNetworkInfoProvider.get());
    BookshelfModel_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    BookshelfModel_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private BookstoreModel getBookstoreModel() {
    // Its setter named injectMApiConnect receives a new BookstoreApiConnect, while the raw
    // ApiConnect was already set by injectBaseModel.
    BookstoreModel instance = injectBaseModel(BookstoreModel_Factory.newBookstoreModel());
    BookstoreModel_MembersInjector.injectMApiConnect(instance, getBookstoreApiConnect());
    return instance;
  }

  private LocalBookFileModel getLocalBookFileModel() {
    // Adds only the BookProxyManager; LocalImportViewModel is built over this model.
    LocalBookFileModel instance = injectBaseModel(LocalBookFileModel_Factory.newLocalBookFileModel());
    LocalBookFileModel_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    return instance;
  }

  private ReadingRecordModel getReadingRecordModel() {
    // A new UserApiConnect and the shared BookProxyManager on top of the base members.
    ReadingRecordModel instance = injectBaseModel(ReadingRecordModel_Factory.newReadingRecordModel());
    ReadingRecordModel_MembersInjector.injectUserApiConnect(instance, getUserApiConnect());
    ReadingRecordModel_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    return instance;
  }

  private SearchModel getSearchModel() {
    // The BookProxyManager is set before the new SearchApiConnect. Each search fragment injection
    // builds one of these models through its factory.
    SearchModel instance = injectBaseModel(SearchModel_Factory.newSearchModel());
    SearchModel_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
    SearchModel_MembersInjector.injectMSearchApiConnect(instance, getSearchApiConnect());
    return instance;
  }

  private BookDetailViewModel getBookDetailViewModel() {
    // BookDetailViewModelFactory creates the view model from a new model. The proxy and unzip
    // managers are set only afterwards, so they are still unset while the view model's constructor
    // runs.
    BookDetailViewModel instance = BookDetailViewModelFactory.newInstance(getBookDetailModel());
    BookDetailViewModelMembersInjector.injectBookProxyManager(instance, provideBookProxyManagerProvider.get());
    BookDetailViewModelMembersInjector.injectBookUnZipManager(instance, provideBookUnZipManagerProvider.get());
    return instance;
  }

  private TaskCenterViewModel getTaskCenterViewModel() {
    // Built from a new TaskCenterModel that carries its own new TaskCenterModelApiConnect.
    TaskCenterViewModel instance = TaskCenterViewModelFactory.newInstance(getTaskCenterModel());
    // This view model gets the other cache, not the general one.
    TaskCenterViewModelMembersInjector.injectCacheManager(instance, provideOtherCacheManagerProvider.get());
    return instance;
  }

  /**
   * View models of the bookstore package; each call builds a new view model over a new model.
   */
  private final class BookstoreViewModelComponentImpl implements com.dalsavel.reader.bookstore.model.inject.ViewModelComponent {
    /**
     * The builder argument is not kept. The component holds no state, so each of its methods
     * builds new objects on every call.
     */
    private BookstoreViewModelComponentImpl(BookstoreViewModelComponentBuilder builder) {
    }

    /**
     * Each call builds a new AdModel and AdApiConnect. The user and loading components offer
     * AdViewModel too, built the same way.
     */
    @Override
    public AdViewModel adViewModel() {
      return new AdViewModel(getAdModel());
    }

    /**
     * Delegates so that the proxy and unzip managers are set after BookDetailViewModelFactory
     * creates the view model.
     */
    @Override
    public BookDetailViewModel bookDetailViewModel() {
      return getBookDetailViewModel();
    }

    /**
     * New ClassifyModel with a new ClassifyApiConnect on each call.
     */
    @Override
    public ClassifyViewModel classifyViewModel() {
      return new ClassifyViewModel(getClassifyModel());
    }

    /**
     * New LatestUpdateModel with its own LatestUpdateApiConnect on each call.
     */
    @Override
    public LatestUpdateViewModel latestUpdateViewModel() {
      return new LatestUpdateViewModel(getLatestUpdateModel());
    }

    /**
     * New OverRecommendModel on each call.
     */
    @Override
    public OverRecommendViewModel overRecommendViewModel() {
      return new OverRecommendViewModel(getOverRecommendModel());
    }

    /**
     * New RankingModel with a new RankingApiConnect on each call.
     */
    @Override
    public RankingViewModel rankingViewModel() {
      return new RankingViewModel(getRankingModel());
    }
  }

  private final class BookstoreViewModelComponentBuilder implements com.dalsavel.reader.bookstore.model.inject.ViewModelComponent.Builder {
    /**
     * Holds no fields, so each build gives an independent bookstore component.
     */
    @Override
    public com.dalsavel.reader.bookstore.model.inject.ViewModelComponent build() {
      return new BookstoreViewModelComponentImpl(this);
    }
  }

  /**
   * View models of the user package; each call builds a new view model over a new model.
   */
  private final class UserViewModelComponentImpl implements com.dalsavel.reader.user.model.inject.ViewModelComponent {
    /**
     * The builder argument is not kept; every method builds new objects.
     */
    private UserViewModelComponentImpl(UserViewModelComponentBuilder builder) {
    }

    @Override
    public FriendViewModel friendViewModel() {
      // New FriendModel with a new UserApiConnect on each call.
      return new FriendViewModel(getFriendModel());
    }

    @Override
    public LoginViewModel loginViewModel() {
      // New LoginModel with a new UserApiConnect and the shared Gson on each call.
      return new LoginViewModel(getLoginModel());
    }

    @Override
    public AdViewModel adViewModel() {
      // Same construction as the bookstore component's adViewModel: new AdModel, new AdApiConnect.
      return new AdViewModel(getAdModel());
    }
  }

  private final class UserViewModelComponentBuilder implements com.dalsavel.reader.user.model.inject.ViewModelComponent.Builder {
    /**
     * Holds no fields; each build gives a new user component.
     */
    @Override
    public com.dalsavel.reader.user.model.inject.ViewModelComponent build() {
      return new UserViewModelComponentImpl(this);
    }
  }

  /**
   * View models of the reader package; each call builds a new view model over a new model.
   */
  private final class ReaderViewModelComponentImpl implements com.dalsavel.reader.reader.model.inject.ViewModelComponent {
    /**
     * The builder argument is not kept; every method builds new objects.
     */
    private ReaderViewModelComponentImpl(ReaderViewModelComponentBuilder builder) {
    }

    @Override
    public ReadSettingViewModel readSettingModel() {
      // The method named readSettingModel returns a ReadSettingViewModel over a model with only
      // base members.
      return new ReadSettingViewModel(getReadSettingModel());
    }

    @Override
    public ReadFontSettingViewModel readFontSettingViewModel() {
      // New ReadFontSettingModel with only the base members.
      return new ReadFontSettingViewModel(getReadFontSettingModel());
    }

    @Override
    public ReadCatalogChapterViewModel readCatalogChapterViewModel() {
      // The only reader view model whose model also carries the ChapterProxyManager.
      return new ReadCatalogChapterViewModel(getReadCatalogChapterModel());
    }

    @Override
    public ReadBookmarkViewModel readBookmarkViewModel() {
      // New ReadBookmarkModel with only the base members.
      return new ReadBookmarkViewModel(getReadBookmarkModel());
    }
  }

  private final class ReaderViewModelComponentBuilder implements com.dalsavel.reader.reader.model.inject.ViewModelComponent.Builder {
    /**
     * Holds no fields; each build gives a new reader component.
     */
    @Override
    public com.dalsavel.reader.reader.model.inject.ViewModelComponent build() {
      return new ReaderViewModelComponentImpl(this);
    }
  }

  /**
   * View models of the feedback package; each call builds a new view model over a new model.
   */
  private final class FeedbackViewModelComponentImpl implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent {
    /**
     * The builder argument is not kept.
     */
    private FeedbackViewModelComponentImpl(FeedbackViewModelComponentBuilder builder) {
    }

    /**
     * The method named feedBackViewModel serves all four feedback screens, each time over a new
     * FeedbackModel.
     */
    @Override
    public FeedbackViewModel feedBackViewModel() {
      return new FeedbackViewModel(getFeedbackModel());
    }
  }

  private final class FeedbackViewModelComponentBuilder implements com.dalsavel.reader.feedback.model.inject.ViewModelComponent.Builder {
    /**
     * Holds no fields; each build gives a new feedback component.
     */
    @Override
    public com.dalsavel.reader.feedback.model.inject.ViewModelComponent build() {
      return new FeedbackViewModelComponentImpl(this);
    }
  }

  /**
   * View models of the loading package; each call builds a new view model over a new model.
   */
  private final class LoadingViewModelComponentImpl implements com.dalsavel.reader.loading.model.inject.ViewModelComponent {
    /**
     * The builder argument is not kept.
     */
    private LoadingViewModelComponentImpl(LoadingViewModelComponentBuilder builder) {
    }

    /**
     * New LoadingModel with a new ConfigApiConnect on each call.
     */
    @Override
    public LoadingViewModel loadingViewModel() {
      return new LoadingViewModel(getLoadingModel());
    }

    /**
     * Same construction as the other adViewModel methods.
     */
    @Override
    public AdViewModel adViewModel() {
      return new AdViewModel(getAdModel());
    }
  }

  private final class LoadingViewModelComponentBuilder implements com.dalsavel.reader.loading.model.inject.ViewModelComponent.Builder {
    /**
     * Holds no fields; each build gives a new loading component.
     */
    @Override
    public com.dalsavel.reader.loading.model.inject.ViewModelComponent build() {
      return new LoadingViewModelComponentImpl(this);
    }
  }

  /**
   * View models of the taskcenter package; each call builds a new view model over a new model.
   */
  private final class TaskCenterViewModelComponentImpl implements com.dalsavel.reader.taskcenter.model.inject.ViewModelComponent {
    /**
     * The builder argument is not kept.
     */
    private TaskCenterViewModelComponentImpl(TaskCenterViewModelComponentBuilder builder) {
    }

    /**
     * The method named mTaskCenterModelViewModel delegates so that the other cache is set after
     * the view model is created.
     */
    @Override
    public TaskCenterViewModel mTaskCenterModelViewModel() {
      return getTaskCenterViewModel();
    }
  }

  private final class TaskCenterViewModelComponentBuilder implements com.dalsavel.reader.taskcenter.model.inject.ViewModelComponent.Builder {
    /**
     * Holds no fields; each build gives a new task center component.
     */
    @Override
    public com.dalsavel.reader.taskcenter.model.inject.ViewModelComponent build() {
      return new TaskCenterViewModelComponentImpl(this);
    }
  }

  // Holds the bookstore ViewModelModule and the activity passed to seedInstance until build.
  private final class BaseClassifyBookListActivitySubcomponentBuilder extends BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.BaseClassifyBookListActivitySubcomponentBuilder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private BaseClassifyBookListActivity seedInstance;

    /**
     * Makes a bookstore ViewModelModule when none is held, then throws IllegalStateException if
     * seedInstance never ran. Under the dispatcher, AndroidInjector.Builder.create calls
     * seedInstance before build.
     */
    @Override
    public BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BaseClassifyBookListActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseClassifyBookListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseClassifyBookListActivity arg0) {
      // checkNotNull throws NullPointerException on null, so the check in build catches only a
      // skipped seedInstance, not a null one.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Built once per injection; holds only the module copied from its builder.
  private final class BaseClassifyBookListActivitySubcomponentImpl implements BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private BaseClassifyBookListActivitySubcomponentImpl(AppComponentImpl.BaseClassifyBookListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // Each call gives the module a new BookstoreViewModelComponentBuilder. The components it
      // builds create a new view model over a new model on every method call.
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.BaseClassifyBookListActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(BaseClassifyBookListActivity arg0) {
      injectBaseClassifyBookListActivity(arg0);
    }

    /**
     * Sets the fragment dispatcher before the view model factory; both are made new for this
     * activity.
     */
    private BaseClassifyBookListActivity injectBaseClassifyBookListActivity(BaseClassifyBookListActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      // Uses the bookstore ViewModelInjector, which TagBookListActivity and
      // ClassifyBookListActivity share instead of a class-specific members injector.
      ViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Holds a user-package ViewModelModule and the LoginActivity until build.
  private final class LoginActivitySubcomponentBuilder extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private LoginActivity seedInstance;

    /**
     * Same two steps as every module-holding builder here: a default module if none is held, then
     * IllegalStateException if no seed was given.
     */
    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private LoginActivitySubcomponentImpl(AppComponentImpl.LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // The factory is given a new UserViewModelComponentBuilder, whose components offer friend,
      // login and ad view models.
      return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new UserViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.LoginActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * Sets five things in order: the fragment dispatcher, the shared ApiConnect as network client,
     * a new UserApiConnect, the general cache, and the user view model factory.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      LoginActivityMembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      LoginActivityMembersInjector.injectApiConnect(instance, getUserApiConnect());
      LoginActivityMembersInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
      LoginActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class SubLoginActivitySubcomponentBuilder extends SubLoginActivityModule.SubLoginActivitySubcomponent.Builder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private SubLoginActivity seedInstance;

    /**
     * Same defaulting and seed check as LoginActivity's builder.
     */
    @Override
    public SubLoginActivityModule.SubLoginActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SubLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new SubLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SubLoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SubLoginActivitySubcomponentImpl implements SubLoginActivityModule.SubLoginActivitySubcomponent {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private SubLoginActivitySubcomponentImpl(AppComponentImpl.SubLoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // Same user-package factory as LoginActivity's.
      return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new UserViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.SubLoginActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(SubLoginActivity arg0) {
      injectSubLoginActivity(arg0);
    }

    /**
     * Same calls on LoginActivityMembersInjector as LoginActivity's injection; only the builder
     * type and the map key differ.
     */
    private SubLoginActivity injectSubLoginActivity(SubLoginActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      LoginActivityMembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      LoginActivityMembersInjector.injectApiConnect(instance, getUserApiConnect());
      LoginActivityMembersInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
      LoginActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class BindPhoneActivitySubcomponentBuilder extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private BindPhoneActivity seedInstance;

    /**
     * Defaults the user ViewModelModule, then requires the seed.
     */
    @Override
    public BindPhoneActivityModule.BindPhoneActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BindPhoneActivitySubcomponentImpl implements BindPhoneActivityModule.BindPhoneActivitySubcomponent {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private BindPhoneActivitySubcomponentImpl(AppComponentImpl.BindPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new UserViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.BindPhoneActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(BindPhoneActivity arg0) {
      injectBindPhoneActivity(arg0);
    }

    /**
     * Like the login injection but without a cache manager; its user API setter is named
     * injectUserApiConnect.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      BindPhoneActivity_MembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      BindPhoneActivity_MembersInjector.injectUserApiConnect(instance, getUserApiConnect());
      BindPhoneActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class AccountManagerActivitySubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private AccountManagerActivity seedInstance;

    @Override
    public AccountManagerActivityModule.AccountManagerActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountManagerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AccountManagerActivitySubcomponentImpl implements AccountManagerActivityModule.AccountManagerActivitySubcomponent {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private AccountManagerActivitySubcomponentImpl(AppComponentImpl.AccountManagerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new UserViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.AccountManagerActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(AccountManagerActivity arg0) {
      injectAccountManagerActivity(arg0);
    }

    /**
     * Only the fragment dispatcher and a user view model factory; no API holder or cache is set
     * directly.
     */
    private AccountManagerActivity injectAccountManagerActivity(AccountManagerActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      AccountManagerActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Has no module field, so build only checks the seed.
  private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
    private FriendActivity seedInstance;

    @Override
    public FriendActivityModule.FriendActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FriendActivitySubcomponentImpl implements FriendActivityModule.FriendActivitySubcomponent {
    /**
     * Takes the builder but keeps nothing from it.
     */
    private FriendActivitySubcomponentImpl(AppComponentImpl.FriendActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FriendActivity arg0) {
      injectFriendActivity(arg0);
    }

    /**
     * FriendActivity receives only a fragment dispatcher, able to inject any fragment keyed in the
     * 19-entry map.
     */
    private FriendActivity injectFriendActivity(FriendActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class FriendListFragmentSubcomponentBuilder extends FriendListFragmentModule.FriendListFragmentSubcomponent.Builder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private FriendListFragment seedInstance;

    /**
     * Defaults the user ViewModelModule, then requires the seed.
     */
    @Override
    public FriendListFragmentModule.FriendListFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FriendListFragment.class.getCanonicalName() + " must be set");
      }
      return new FriendListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendListFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FriendListFragmentSubcomponentImpl implements FriendListFragmentModule.FriendListFragmentSubcomponent {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private FriendListFragmentSubcomponentImpl(AppComponentImpl.FriendListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new UserViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.FriendListFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(FriendListFragment arg0) {
      injectFriendListFragment(arg0);
    }

    /**
     * The fragment's dispatcher goes in through BaseFragmentMembersInjector, followed by a user
     * view model factory.
     */
    private FriendListFragment injectFriendListFragment(FriendListFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      FriendListFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class WakeUpFriendListFragmentSubcomponentBuilder extends WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.WakeUpFriendListFragmentSubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private WakeUpFriendListFragment seedInstance;

    @Override
    public WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(WakeUpFriendListFragment.class.getCanonicalName() + " must be set");
      }
      return new WakeUpFriendListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WakeUpFriendListFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class WakeUpFriendListFragmentSubcomponentImpl implements WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private WakeUpFriendListFragmentSubcomponentImpl(AppComponentImpl.WakeUpFriendListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new UserViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.WakeUpFriendListFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(WakeUpFriendListFragment arg0) {
      injectWakeUpFriendListFragment(arg0);
    }

    /**
     * Same two members as FriendListFragment, set through this fragment's own members injector.
     */
    private WakeUpFriendListFragment injectWakeUpFriendListFragment(WakeUpFriendListFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      WakeUpFriendListFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class BaseInfoActivitySubcomponentBuilder extends BaseInfoActivityModule.BaseInfoActivitySubcomponent.BaseInfoActivitySubcomponentBuilder {
    private BaseInfoActivity seedInstance;

    @Override
    public BaseInfoActivityModule.BaseInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseInfoActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BaseInfoActivitySubcomponentImpl implements BaseInfoActivityModule.BaseInfoActivitySubcomponent {
    private BaseInfoActivitySubcomponentImpl(AppComponentImpl.BaseInfoActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(BaseInfoActivity arg0) {
      injectBaseInfoActivity(arg0);
    }

    /**
     * The shared ApiConnect and a new UserApiConnect, with no view model factory.
     */
    private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      BaseInfoActivity_MembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      BaseInfoActivity_MembersInjector.injectUserApiConnect(instance, getUserApiConnect());
      return instance;
    }
  }

  private final class NickNameSettingActivitySubcomponentBuilder extends NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder {
    private NickNameSettingActivity seedInstance;

    @Override
    public NickNameSettingActivityModule.NickNameSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NickNameSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new NickNameSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NickNameSettingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class NickNameSettingActivitySubcomponentImpl implements NickNameSettingActivityModule.NickNameSettingActivitySubcomponent {
    private NickNameSettingActivitySubcomponentImpl(AppComponentImpl.NickNameSettingActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(NickNameSettingActivity arg0) {
      injectNickNameSettingActivity(arg0);
    }

    /**
     * Same pair as BaseInfoActivity: the shared network client, then a new UserApiConnect.
     */
    private NickNameSettingActivity injectNickNameSettingActivity(NickNameSettingActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      NickNameSettingActivityMembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      NickNameSettingActivityMembersInjector.injectApiConnect(instance, getUserApiConnect());
      return instance;
    }
  }

  private final class UserPhotoSettingActivitySubcomponentBuilder extends UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.UserPhotoSettingActivitySubcomponentBuilder {
    private UserPhotoSettingActivity seedInstance;

    @Override
    public UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserPhotoSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new UserPhotoSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserPhotoSettingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class UserPhotoSettingActivitySubcomponentImpl implements UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent {
    private UserPhotoSettingActivitySubcomponentImpl(AppComponentImpl.UserPhotoSettingActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(UserPhotoSettingActivity arg0) {
      injectUserPhotoSettingActivity(arg0);
    }

    /**
     * The shared ApiConnect and a new UserApiConnect, set through this activity's own injector.
     */
    private UserPhotoSettingActivity injectUserPhotoSettingActivity(UserPhotoSettingActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      UserPhotoSettingActivityMembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      UserPhotoSettingActivityMembersInjector.injectApiConnect(instance, getUserApiConnect());
      return instance;
    }
  }

  private final class UserFragmentSubcomponentBuilder extends UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private UserFragment seedInstance;

    @Override
    public UserFragmentModule.UserFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
      }
      return new UserFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class UserFragmentSubcomponentImpl implements UserFragmentModule.UserFragmentSubcomponent {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private UserFragmentSubcomponentImpl(AppComponentImpl.UserFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.user.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new UserViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.UserFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(UserFragment arg0) {
      injectUserFragment(arg0);
    }

    /**
     * The new UserApiConnect is set before the shared network client, the reverse of
     * LoginActivity; both are in place before the view model factory.
     */
    private UserFragment injectUserFragment(UserFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      UserFragmentMembersInjector.injectApiConnect(instance, getUserApiConnect());
      UserFragmentMembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      UserFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class RankingRightFragmentSubcomponentBuilder extends RankingRightFragmentModule.RankingRightFragmentSubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private RankingRightFragment seedInstance;

    @Override
    public RankingRightFragmentModule.RankingRightFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RankingRightFragment.class.getCanonicalName() + " must be set");
      }
      return new RankingRightFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RankingRightFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class RankingRightFragmentSubcomponentImpl implements RankingRightFragmentModule.RankingRightFragmentSubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private RankingRightFragmentSubcomponentImpl(AppComponentImpl.RankingRightFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.RankingRightFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(RankingRightFragment arg0) {
      injectRankingRightFragment(arg0);
    }

    /**
     * Gets a new RankingApiConnect of its own, the shared ApiConnect and a bookstore view model
     * factory. Any RankingModel the factory builds carries a different RankingApiConnect.
     */
    private RankingRightFragment injectRankingRightFragment(RankingRightFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      RankingRightFragmentMembersInjector.injectApiConnect(instance, getRankingApiConnect());
      RankingRightFragmentMembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      RankingRightFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class RankingFragmentSubcomponentBuilder extends RankingFragmentModule.RankingFragmentSubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private RankingFragment seedInstance;

    @Override
    public RankingFragmentModule.RankingFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RankingFragment.class.getCanonicalName() + " must be set");
      }
      return new RankingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RankingFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class RankingFragmentSubcomponentImpl implements RankingFragmentModule.RankingFragmentSubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private RankingFragmentSubcomponentImpl(AppComponentImpl.RankingFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.RankingFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(RankingFragment arg0) {
      injectRankingFragment(arg0);
    }

    /**
     * Only the fragment dispatcher and a bookstore view model factory.
     */
    private RankingFragment injectRankingFragment(RankingFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      RankingFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class OverRecommendFragmentSubcomponentBuilder extends OverRecommendFragmentModule.OverRecommendFragmentSubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private OverRecommendFragment seedInstance;

    @Override
    public OverRecommendFragmentModule.OverRecommendFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(OverRecommendFragment.class.getCanonicalName() + " must be set");
      }
      return new OverRecommendFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OverRecommendFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class OverRecommendFragmentSubcomponentImpl implements OverRecommendFragmentModule.OverRecommendFragmentSubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private OverRecommendFragmentSubcomponentImpl(AppComponentImpl.OverRecommendFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.OverRecommendFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(OverRecommendFragment arg0) {
      injectOverRecommendFragment(arg0);
    }

    /**
     * Only the fragment dispatcher and a bookstore view model factory.
     */
    private OverRecommendFragment injectOverRecommendFragment(OverRecommendFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      OverRecommendFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class LatestUpdateFragmentSubcomponentBuilder extends LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private LatestUpdateFragment seedInstance;

    @Override
    public LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LatestUpdateFragment.class.getCanonicalName() + " must be set");
      }
      return new LatestUpdateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LatestUpdateFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LatestUpdateFragmentSubcomponentImpl implements LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private LatestUpdateFragmentSubcomponentImpl(AppComponentImpl.LatestUpdateFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.LatestUpdateFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(LatestUpdateFragment arg0) {
      injectLatestUpdateFragment(arg0);
    }

    /**
     * A new LatestUpdateApiConnect, the shared ApiConnect, then the factory, mirroring
     * RankingRightFragment's order.
     */
    private LatestUpdateFragment injectLatestUpdateFragment(LatestUpdateFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      LatestUpdateFragmentMembersInjector.injectApiConnect(instance, getLatestUpdateApiConnect());
      LatestUpdateFragmentMembersInjector.injectNetworkClient(instance, provideApiClientProvider.get());
      LatestUpdateFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class BookOverActivitySubcomponentBuilder extends BookOverActivityModule.BookOverActivitySubcomponent.Builder {
    private BookOverActivity seedInstance;

    @Override
    public BookOverActivityModule.BookOverActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BookOverActivity.class.getCanonicalName() + " must be set");
      }
      return new BookOverActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookOverActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BookOverActivitySubcomponentImpl implements BookOverActivityModule.BookOverActivitySubcomponent {
    private BookOverActivitySubcomponentImpl(AppComponentImpl.BookOverActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(BookOverActivity arg0) {
      injectBookOverActivity(arg0);
    }

    /**
     * BookOverActivity receives only the fragment dispatcher.
     */
    private BookOverActivity injectBookOverActivity(BookOverActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class FBReaderSubcomponentBuilder extends FBReaderModule2.FBReaderSubcomponent.Builder {
    private FBReader seedInstance;

    @Override
    public FBReaderModule2.FBReaderSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FBReader.class.getCanonicalName() + " must be set");
      }
      return new FBReaderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FBReader arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FBReaderSubcomponentImpl implements FBReaderModule2.FBReaderSubcomponent {
    private FBReaderSubcomponentImpl(AppComponentImpl.FBReaderSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FBReader arg0) {
      injectFBReader(arg0);
    }

    /**
     * Sets the general cache, BookProxyManager, ad manager and NetworkDetector, all shared
     * singletons. Among the screens here, only this one receives the ad manager.
     */
    private FBReader injectFBReader(FBReader instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      FBReader_MembersInjector.injectMCacheManager(instance, provideGeneralCacheManagerProvider.get());
      FBReader_MembersInjector.injectMBookProxyManager(instance, provideBookProxyManagerProvider.get());
      FBReader_MembersInjector.injectMZKAdManager(instance, provideZhikeAdManagerProvider.get());
      FBReader_MembersInjector.injectMNetworkDetector(instance, provideNetworkInfoProvider.get());
      return instance;
    }
  }

  private final class ReadingRecordActivitySubcomponentBuilder extends ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder {
    private ReadingRecordModule readingRecordModule;

    private ReadingRecordActivity seedInstance;

    @Override
    public ReadingRecordActivityModule.ReadingRecordActivitySubcomponent build() {
      if (readingRecordModule == null) {
        this.readingRecordModule = new ReadingRecordModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ReadingRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadingRecordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadingRecordActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReadingRecordActivitySubcomponentImpl implements ReadingRecordActivityModule.ReadingRecordActivitySubcomponent {
    private ReadingRecordModule readingRecordModule;

    private ReadingRecordActivitySubcomponentImpl(AppComponentImpl.ReadingRecordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // Unlike the component-builder factories, this builds one ReadingRecordViewModel right away.
      // Its ReadingRecordModel carries the base members, a new UserApiConnect and the
      // BookProxyManager, and that single view model goes to the module.
      return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, new ReadingRecordViewModel(getReadingRecordModel()));
    }

    private void initialize(final AppComponentImpl.ReadingRecordActivitySubcomponentBuilder builder) {
      this.readingRecordModule = builder.readingRecordModule;
    }

    @Override
    public void inject(ReadingRecordActivity arg0) {
      injectReadingRecordActivity(arg0);
    }

    /**
     * Fragment dispatcher, then the reading record factory.
     */
    private ReadingRecordActivity injectReadingRecordActivity(ReadingRecordActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      ReadingRecordActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class BookstoreFragmentSubcomponentBuilder extends BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder {
    private BookstoreFragment seedInstance;

    @Override
    public BookstoreFragmentModule.BookstoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BookstoreFragment.class.getCanonicalName() + " must be set");
      }
      return new BookstoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookstoreFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BookstoreFragmentSubcomponentImpl implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
    private BookstoreFragmentSubcomponentImpl(AppComponentImpl.BookstoreFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BookstoreFragment arg0) {
      injectBookstoreFragment(arg0);
    }

    /**
     * Only the fragment dispatcher is set on this fragment.
     */
    private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class ReadCatalogActivitySubcomponentBuilder extends ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.Builder {
    private ReadCatalogActivity seedInstance;

    @Override
    public ReadCatalogActivityModule.ReadCatalogActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReadCatalogActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadCatalogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadCatalogActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReadCatalogActivitySubcomponentImpl implements ReadCatalogActivityModule.ReadCatalogActivitySubcomponent {
    private ReadCatalogActivitySubcomponentImpl(AppComponentImpl.ReadCatalogActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ReadCatalogActivity arg0) {
      injectReadCatalogActivity(arg0);
    }

    /**
     * ReadCatalogActivity receives only the fragment dispatcher.
     */
    private ReadCatalogActivity injectReadCatalogActivity(ReadCatalogActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class SearchActivitySubcomponentBuilder extends SearchActivityModule.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public SearchActivityModule.SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SearchActivitySubcomponentImpl implements SearchActivityModule.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(AppComponentImpl.SearchActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    /**
     * SearchActivity receives only the fragment dispatcher; its three search fragments have their
     * own entries and modules.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class BaseReadingRecordFragmentSubcomponentBuilder extends BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.BaseReadingRecordFragmentSubcomponentBuilder {
    private ReadingRecordModule readingRecordModule;

    private BaseReadingRecordFragment seedInstance;

    @Override
    public BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent build() {
      if (readingRecordModule == null) {
        this.readingRecordModule = new ReadingRecordModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BaseReadingRecordFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseReadingRecordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseReadingRecordFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BaseReadingRecordFragmentSubcomponentImpl implements BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent {
    private ReadingRecordModule readingRecordModule;

    private BaseReadingRecordFragmentSubcomponentImpl(AppComponentImpl.BaseReadingRecordFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // Same eager construction as the activity's factory: one new view model over a new model per
      // call.
      return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, new ReadingRecordViewModel(getReadingRecordModel()));
    }

    private void initialize(final AppComponentImpl.BaseReadingRecordFragmentSubcomponentBuilder builder) {
      this.readingRecordModule = builder.readingRecordModule;
    }

    @Override
    public void inject(BaseReadingRecordFragment arg0) {
      injectBaseReadingRecordFragment(arg0);
    }

    /**
     * The base fragment's own members injector sets the factory.
     */
    private BaseReadingRecordFragment injectBaseReadingRecordFragment(BaseReadingRecordFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class SimpleReadingRecordFragmentSubcomponentBuilder extends ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.Builder {
    private ReadingRecordModule readingRecordModule;

    private SimpleReadingRecordFragment seedInstance;

    @Override
    public ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent build() {
      if (readingRecordModule == null) {
        this.readingRecordModule = new ReadingRecordModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SimpleReadingRecordFragment.class.getCanonicalName() + " must be set");
      }
      return new SimpleReadingRecordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SimpleReadingRecordFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SimpleReadingRecordFragmentSubcomponentImpl implements ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent {
    private ReadingRecordModule readingRecordModule;

    private SimpleReadingRecordFragmentSubcomponentImpl(AppComponentImpl.SimpleReadingRecordFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, new ReadingRecordViewModel(getReadingRecordModel()));
    }

    private void initialize(final AppComponentImpl.SimpleReadingRecordFragmentSubcomponentBuilder builder) {
      this.readingRecordModule = builder.readingRecordModule;
    }

    @Override
    public void inject(SimpleReadingRecordFragment arg0) {
      injectSimpleReadingRecordFragment(arg0);
    }

    private SimpleReadingRecordFragment injectSimpleReadingRecordFragment(SimpleReadingRecordFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      // Uses BaseReadingRecordFragment_MembersInjector, like the base and paged reading record
      // fragments.
      BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class PagedReadingRecordFragmentSubcomponentBuilder extends ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder {
    private ReadingRecordModule readingRecordModule;

    private PagedReadingRecordFragment seedInstance;

    @Override
    public ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent build() {
      if (readingRecordModule == null) {
        this.readingRecordModule = new ReadingRecordModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PagedReadingRecordFragment.class.getCanonicalName() + " must be set");
      }
      return new PagedReadingRecordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PagedReadingRecordFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class PagedReadingRecordFragmentSubcomponentImpl implements ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent {
    private ReadingRecordModule readingRecordModule;

    private PagedReadingRecordFragmentSubcomponentImpl(AppComponentImpl.PagedReadingRecordFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return ReadingRecordModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(readingRecordModule, new ReadingRecordViewModel(getReadingRecordModel()));
    }

    private void initialize(final AppComponentImpl.PagedReadingRecordFragmentSubcomponentBuilder builder) {
      this.readingRecordModule = builder.readingRecordModule;
    }

    @Override
    public void inject(PagedReadingRecordFragment arg0) {
      injectPagedReadingRecordFragment(arg0);
    }

    private PagedReadingRecordFragment injectPagedReadingRecordFragment(PagedReadingRecordFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      // Same members injector and factory construction as the simple reading record fragment.
      BaseReadingRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ReadingRecordActivity2SubcomponentBuilder extends ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent.Builder {
    private ReadingRecordActivity2 seedInstance;

    @Override
    public ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReadingRecordActivity2.class.getCanonicalName() + " must be set");
      }
      return new ReadingRecordActivity2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadingRecordActivity2 arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReadingRecordActivity2SubcomponentImpl implements ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent {
    private ReadingRecordActivity2SubcomponentImpl(AppComponentImpl.ReadingRecordActivity2SubcomponentBuilder builder) {
    }

    @Override
    public void inject(ReadingRecordActivity2 arg0) {
      injectReadingRecordActivity2(arg0);
    }

    /**
     * ReadingRecordActivity2 receives only the fragment dispatcher, with no view model factory.
     */
    private ReadingRecordActivity2 injectReadingRecordActivity2(ReadingRecordActivity2 instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentBuilder extends HomeActivityModule2.HomeActivitySubcomponent.Builder {
    private HomeActivityModule homeActivityModule;

    private HomeActivity seedInstance;

    @Override
    public HomeActivityModule2.HomeActivitySubcomponent build() {
      if (homeActivityModule == null) {
        this.homeActivityModule = new HomeActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class HomeActivitySubcomponentImpl implements HomeActivityModule2.HomeActivitySubcomponent {
    private HomeActivityModule homeActivityModule;

    private HomeActivitySubcomponentImpl(AppComponentImpl.HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // Builds a HomeViewModel over a new HomeModel on each call. getHomeModel creates a new
      // UserApiConnect and a new HomeApiConnect for it.
      return HomeActivityModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(homeActivityModule, new HomeViewModel(getHomeModel()));
    }

    private void initialize(final AppComponentImpl.HomeActivitySubcomponentBuilder builder) {
      this.homeActivityModule = builder.homeActivityModule;
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * The view model factory is set before the general cache.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      HomeActivity_MembersInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
      return instance;
    }
  }

  private final class LoadingActivitySubcomponentBuilder extends LoadingActivityModule.LoadingActivitySubcomponent.LoadingActivitySubcomponentBuilder {
    private com.dalsavel.reader.loading.model.inject.ViewModelModule viewModelModule;

    private LoadingActivity seedInstance;

    @Override
    public LoadingActivityModule.LoadingActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.loading.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LoadingActivity.class.getCanonicalName() + " must be set");
      }
      return new LoadingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoadingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LoadingActivitySubcomponentImpl implements LoadingActivityModule.LoadingActivitySubcomponent {
    private com.dalsavel.reader.loading.model.inject.ViewModelModule viewModelModule;

    private LoadingActivitySubcomponentImpl(AppComponentImpl.LoadingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // The loading component offers loading and ad view models, each new per call.
      return com.dalsavel.reader.loading.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new LoadingViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.LoadingActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(LoadingActivity arg0) {
      injectLoadingActivity(arg0);
    }

    /**
     * Here the cache is set before the factory, the reverse of HomeActivity.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      LoadingActivityMembersInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
      LoadingActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class BookshelfFragmentSubcomponentBuilder extends BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder {
    private BookshelfModule bookshelfModule;

    private BookshelfFragment seedInstance;

    @Override
    public BookshelfFragmentModule.BookshelfFragmentSubcomponent build() {
      if (bookshelfModule == null) {
        this.bookshelfModule = new BookshelfModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BookshelfFragment.class.getCanonicalName() + " must be set");
      }
      return new BookshelfFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookshelfFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BookshelfFragmentSubcomponentImpl implements BookshelfFragmentModule.BookshelfFragmentSubcomponent {
    private BookshelfModule bookshelfModule;

    private BookshelfFragmentSubcomponentImpl(AppComponentImpl.BookshelfFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // One BookshelfViewModel over a new BookshelfModel per call, passed through BookshelfModule.
      return BookshelfModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(bookshelfModule, new BookshelfViewModel(getBookshelfModel()));
    }

    private void initialize(final AppComponentImpl.BookshelfFragmentSubcomponentBuilder builder) {
      this.bookshelfModule = builder.bookshelfModule;
    }

    @Override
    public void inject(BookshelfFragment arg0) {
      injectBookshelfFragment(arg0);
    }

    /**
     * The general cache is set before the factory.
     */
    private BookshelfFragment injectBookshelfFragment(BookshelfFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      BookshelfFragmentInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
      BookshelfFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class BookcaseContentFragmentSubcomponentBuilder extends BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.Builder {
    private BookstoreModule bookstoreModule;

    private BookcaseContentFragment seedInstance;

    @Override
    public BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent build() {
      if (bookstoreModule == null) {
        this.bookstoreModule = new BookstoreModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BookcaseContentFragment.class.getCanonicalName() + " must be set");
      }
      return new BookcaseContentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookcaseContentFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BookcaseContentFragmentSubcomponentImpl implements BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent {
    private BookstoreModule bookstoreModule;

    private BookcaseContentFragmentSubcomponentImpl(AppComponentImpl.BookcaseContentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // One BookstoreViewModel over a new BookstoreModel per call.
      return BookstoreModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(bookstoreModule, new BookstoreViewModel(getBookstoreModel()));
    }

    private void initialize(final AppComponentImpl.BookcaseContentFragmentSubcomponentBuilder builder) {
      this.bookstoreModule = builder.bookstoreModule;
    }

    @Override
    public void inject(BookcaseContentFragment arg0) {
      injectBookcaseContentFragment(arg0);
    }

    /**
     * The factory is set before the shared Gson.
     */
    private BookcaseContentFragment injectBookcaseContentFragment(BookcaseContentFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      BookcaseContentFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
      BookcaseContentFragmentInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  private final class BookDetailActivitySubcomponentBuilder extends BookDetailActivityModule.BookDetailActivitySubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private BookDetailActivity seedInstance;

    @Override
    public BookDetailActivityModule.BookDetailActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BookDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BookDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BookDetailActivitySubcomponentImpl implements BookDetailActivityModule.BookDetailActivitySubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private BookDetailActivitySubcomponentImpl(AppComponentImpl.BookDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // Through the bookstore component, a bookDetailViewModel call yields a view model whose
      // proxy and unzip managers are set after construction.
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.BookDetailActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(BookDetailActivity arg0) {
      injectBookDetailActivity(arg0);
    }

    /**
     * Fragment dispatcher, then the bookstore factory, set through this activity's own members
     * injector.
     */
    private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      BookDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class TagBookListActivitySubcomponentBuilder extends TagBookListActivityModule.TagBookListActivitySubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private TagBookListActivity seedInstance;

    @Override
    public TagBookListActivityModule.TagBookListActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(TagBookListActivity.class.getCanonicalName() + " must be set");
      }
      return new TagBookListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TagBookListActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class TagBookListActivitySubcomponentImpl implements TagBookListActivityModule.TagBookListActivitySubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private TagBookListActivitySubcomponentImpl(AppComponentImpl.TagBookListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.TagBookListActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(TagBookListActivity arg0) {
      injectTagBookListActivity(arg0);
    }

    /**
     * Shares ViewModelInjector with BaseClassifyBookListActivity and ClassifyBookListActivity.
     */
    private TagBookListActivity injectTagBookListActivity(TagBookListActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      ViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ClassifyBookListActivitySubcomponentBuilder extends ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private ClassifyBookListActivity seedInstance;

    @Override
    public ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ClassifyBookListActivity.class.getCanonicalName() + " must be set");
      }
      return new ClassifyBookListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClassifyBookListActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ClassifyBookListActivitySubcomponentImpl implements ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private ClassifyBookListActivitySubcomponentImpl(AppComponentImpl.ClassifyBookListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.ClassifyBookListActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(ClassifyBookListActivity arg0) {
      injectClassifyBookListActivity(arg0);
    }

    /**
     * Same two steps as TagBookListActivity.
     */
    private ClassifyBookListActivity injectClassifyBookListActivity(ClassifyBookListActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      ViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class FeedbackActivitySubcomponentBuilder extends FeedbackActivityModule.FeedbackActivitySubcomponent.Builder {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private FeedbackActivity seedInstance;

    @Override
    public FeedbackActivityModule.FeedbackActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FeedbackActivitySubcomponentImpl implements FeedbackActivityModule.FeedbackActivitySubcomponent {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private FeedbackActivitySubcomponentImpl(AppComponentImpl.FeedbackActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // Each of the four feedback screens passes a new FeedbackViewModelComponentBuilder, so each
      // receives its own feedback view model chain.
      return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new FeedbackViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.FeedbackActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(FeedbackActivity arg0) {
      injectFeedbackActivity(arg0);
    }

    /**
     * Fragment dispatcher, then the feedback factory.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      FeedbackActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class FeedbackListActivitySubcomponentBuilder extends FeedbackListActivityModule.FeedbackListActivitySubcomponent.Builder {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private FeedbackListActivity seedInstance;

    @Override
    public FeedbackListActivityModule.FeedbackListActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackListActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackListActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FeedbackListActivitySubcomponentImpl implements FeedbackListActivityModule.FeedbackListActivitySubcomponent {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private FeedbackListActivitySubcomponentImpl(AppComponentImpl.FeedbackListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new FeedbackViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.FeedbackListActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(FeedbackListActivity arg0) {
      injectFeedbackListActivity(arg0);
    }

    /**
     * Same two members as FeedbackActivity, through this activity's own injector.
     */
    private FeedbackListActivity injectFeedbackListActivity(FeedbackListActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      FeedbackListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class FeedbackInfoActivitySubcomponentBuilder extends FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent.Builder {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private FeedbackInfoActivity seedInstance;

    @Override
    public FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackInfoActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FeedbackInfoActivitySubcomponentImpl implements FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private FeedbackInfoActivitySubcomponentImpl(AppComponentImpl.FeedbackInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new FeedbackViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.FeedbackInfoActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(FeedbackInfoActivity arg0) {
      injectFeedbackInfoActivity(arg0);
    }

    /**
     * Same two members as FeedbackActivity.
     */
    private FeedbackInfoActivity injectFeedbackInfoActivity(FeedbackInfoActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      FeedbackInfoActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class IssueListActivitySubcomponentBuilder extends IssueListActivityModule.IssueListActivitySubcomponent.Builder {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private IssueListActivity seedInstance;

    @Override
    public IssueListActivityModule.IssueListActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.feedback.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(IssueListActivity.class.getCanonicalName() + " must be set");
      }
      return new IssueListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IssueListActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class IssueListActivitySubcomponentImpl implements IssueListActivityModule.IssueListActivitySubcomponent {
    private com.dalsavel.reader.feedback.model.inject.ViewModelModule viewModelModule;

    private IssueListActivitySubcomponentImpl(AppComponentImpl.IssueListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.feedback.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new FeedbackViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.IssueListActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(IssueListActivity arg0) {
      injectIssueListActivity(arg0);
    }

    /**
     * Same two members as FeedbackActivity.
     */
    private IssueListActivity injectIssueListActivity(IssueListActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      IssueListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class SettingActivitySubcomponentBuilder extends SettingActivityModule.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public SettingActivityModule.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SettingActivitySubcomponentImpl implements SettingActivityModule.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(AppComponentImpl.SettingActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectSettingActivity(arg0);
    }

    /**
     * SettingActivity receives only the fragment dispatcher.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class ReadCatalogFragmentSubcomponentBuilder extends ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent.Builder {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadCatalogFragment seedInstance;

    @Override
    public ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ReadCatalogFragment.class.getCanonicalName() + " must be set");
      }
      return new ReadCatalogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadCatalogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReadCatalogFragmentSubcomponentImpl implements ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadCatalogFragmentSubcomponentImpl(AppComponentImpl.ReadCatalogFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // The reader component offers setting, font, catalog and bookmark view models, each over a
      // new model.
      return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new ReaderViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.ReadCatalogFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(ReadCatalogFragment arg0) {
      injectReadCatalogFragment(arg0);
    }

    /**
     * Fragment dispatcher, then the reader factory.
     */
    private ReadCatalogFragment injectReadCatalogFragment(ReadCatalogFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      ReadCatalogFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ReadSettingActivitySubcomponentBuilder extends ReadSettingActivityModule.ReadSettingActivitySubcomponent.Builder {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadSettingActivity seedInstance;

    @Override
    public ReadSettingActivityModule.ReadSettingActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ReadSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadSettingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReadSettingActivitySubcomponentImpl implements ReadSettingActivityModule.ReadSettingActivitySubcomponent {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadSettingActivitySubcomponentImpl(AppComponentImpl.ReadSettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new ReaderViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.ReadSettingActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(ReadSettingActivity arg0) {
      injectReadSettingActivity(arg0);
    }

    /**
     * Fragment dispatcher, then the reader factory.
     */
    private ReadSettingActivity injectReadSettingActivity(ReadSettingActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      ReadSettingActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ReadFontSettingActivitySubcomponentBuilder extends ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent.Builder {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadFontSettingActivity seedInstance;

    @Override
    public ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ReadFontSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadFontSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadFontSettingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReadFontSettingActivitySubcomponentImpl implements ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadFontSettingActivitySubcomponentImpl(AppComponentImpl.ReadFontSettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new ReaderViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.ReadFontSettingActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(ReadFontSettingActivity arg0) {
      injectReadFontSettingActivity(arg0);
    }

    /**
     * Fragment dispatcher, then the reader factory.
     */
    private ReadFontSettingActivity injectReadFontSettingActivity(ReadFontSettingActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      ReadFontSettingActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ReadBookmarkFragmentSubcomponentBuilder extends ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent.Builder {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadBookmarkFragment seedInstance;

    @Override
    public ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.reader.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ReadBookmarkFragment.class.getCanonicalName() + " must be set");
      }
      return new ReadBookmarkFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadBookmarkFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReadBookmarkFragmentSubcomponentImpl implements ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent {
    private com.dalsavel.reader.reader.model.inject.ViewModelModule viewModelModule;

    private ReadBookmarkFragmentSubcomponentImpl(AppComponentImpl.ReadBookmarkFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.reader.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new ReaderViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.ReadBookmarkFragmentSubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(ReadBookmarkFragment arg0) {
      injectReadBookmarkFragment(arg0);
    }

    /**
     * Fragment dispatcher, then the reader factory.
     */
    private ReadBookmarkFragment injectReadBookmarkFragment(ReadBookmarkFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      ReadBookmarkFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class SearchHomeFragmentSubcomponentBuilder extends SearchHomeFragmentModule.SearchHomeFragmentSubcomponent.Builder {
    private SearchModule searchModule;

    private SearchHomeFragment seedInstance;

    @Override
    public SearchHomeFragmentModule.SearchHomeFragmentSubcomponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SearchHomeFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchHomeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SearchHomeFragmentSubcomponentImpl implements SearchHomeFragmentModule.SearchHomeFragmentSubcomponent {
    private SearchModule searchModule;

    private SearchHomeFragmentSubcomponentImpl(AppComponentImpl.SearchHomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // One SearchViewModel over a new SearchModel per call, through SearchModule; the three
      // search fragments each build their own.
      return SearchModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(searchModule, new SearchViewModel(getSearchModel()));
    }

    private void initialize(final AppComponentImpl.SearchHomeFragmentSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    @Override
    public void inject(SearchHomeFragment arg0) {
      injectSearchHomeFragment(arg0);
    }

    private SearchHomeFragment injectSearchHomeFragment(SearchHomeFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      SearchHomeFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // This fragment gets the other cache, while SearchResultFragment gets the general one.
      SearchHomeFragmentMembersInjector.injectCacheManager(instance, provideOtherCacheManagerProvider.get());
      return instance;
    }
  }

  private final class SearchResultFragmentSubcomponentBuilder extends SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder {
    private SearchModule searchModule;

    private SearchResultFragment seedInstance;

    @Override
    public SearchResultFragmentModule.SearchResultFragmentSubcomponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SearchResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchResultFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SearchResultFragmentSubcomponentImpl implements SearchResultFragmentModule.SearchResultFragmentSubcomponent {
    private SearchModule searchModule;

    private SearchResultFragmentSubcomponentImpl(AppComponentImpl.SearchResultFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return SearchModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(searchModule, new SearchViewModel(getSearchModel()));
    }

    private void initialize(final AppComponentImpl.SearchResultFragmentSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    @Override
    public void inject(SearchResultFragment arg0) {
      injectSearchResultFragment(arg0);
    }

    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      // The general cache is set before the factory.
      SearchResultFragmentMembersInjector.injectCacheManager(instance, provideGeneralCacheManagerProvider.get());
      SearchResultFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class SearchThinkFragmentSubcomponentBuilder extends SearchThinkFragmentModule.SearchThinkFragmentSubcomponent.Builder {
    private SearchModule searchModule;

    private SearchThinkFragment seedInstance;

    @Override
    public SearchThinkFragmentModule.SearchThinkFragmentSubcomponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SearchThinkFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchThinkFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchThinkFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SearchThinkFragmentSubcomponentImpl implements SearchThinkFragmentModule.SearchThinkFragmentSubcomponent {
    private SearchModule searchModule;

    private SearchThinkFragmentSubcomponentImpl(AppComponentImpl.SearchThinkFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return SearchModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(searchModule, new SearchViewModel(getSearchModel()));
    }

    private void initialize(final AppComponentImpl.SearchThinkFragmentSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    @Override
    public void inject(SearchThinkFragment arg0) {
      injectSearchThinkFragment(arg0);
    }

    private SearchThinkFragment injectSearchThinkFragment(SearchThinkFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      // Only the factory beyond the dispatcher; no cache is set.
      SearchThinkFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class AppManagerActivitySubcomponentBuilder extends AppManagerActivityModule.AppManagerActivitySubcomponent.AppManagerActivitySubcomponentBuilder {
    private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule viewModelModule;

    private AppManagerActivity seedInstance;

    @Override
    public AppManagerActivityModule.AppManagerActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.taskcenter.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AppManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AppManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppManagerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AppManagerActivitySubcomponentImpl implements AppManagerActivityModule.AppManagerActivitySubcomponent {
    private com.dalsavel.reader.taskcenter.model.inject.ViewModelModule viewModelModule;

    private AppManagerActivitySubcomponentImpl(AppComponentImpl.AppManagerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // The task center component yields a view model that receives the other cache after
      // creation.
      return com.dalsavel.reader.taskcenter.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new TaskCenterViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.AppManagerActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(AppManagerActivity arg0) {
      injectAppManagerActivity(arg0);
    }

    /**
     * Fragment dispatcher, then the task center factory.
     */
    private AppManagerActivity injectAppManagerActivity(AppManagerActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      AppManagerActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class LocalImportActivitySubcomponentBuilder extends LocalImportActivityModule.LocalImportActivitySubcomponent.Builder {
    private LocalImportActivity seedInstance;

    @Override
    public LocalImportActivityModule.LocalImportActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LocalImportActivity.class.getCanonicalName() + " must be set");
      }
      return new LocalImportActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalImportActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LocalImportActivitySubcomponentImpl implements LocalImportActivityModule.LocalImportActivitySubcomponent {
    private LocalImportActivitySubcomponentImpl(AppComponentImpl.LocalImportActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LocalImportActivity arg0) {
      injectLocalImportActivity(arg0);
    }

    /**
     * LocalImportActivity receives only the fragment dispatcher.
     */
    private LocalImportActivity injectLocalImportActivity(LocalImportActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class LocalImportFragmentSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
    private LocalImportModule localImportModule;

    private LocalImportFragment seedInstance;

    @Override
    public LocalImportFragmentModule.LocalImportFragmentSubcomponent build() {
      if (localImportModule == null) {
        this.localImportModule = new LocalImportModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
      }
      return new LocalImportFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalImportFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LocalImportFragmentSubcomponentImpl implements LocalImportFragmentModule.LocalImportFragmentSubcomponent {
    private LocalImportModule localImportModule;

    private LocalImportFragmentSubcomponentImpl(AppComponentImpl.LocalImportFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // One LocalImportViewModel over a new LocalBookFileModel, which carries the base members and
      // the BookProxyManager.
      return LocalImportModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(localImportModule, new LocalImportViewModel(getLocalBookFileModel()));
    }

    private void initialize(final AppComponentImpl.LocalImportFragmentSubcomponentBuilder builder) {
      this.localImportModule = builder.localImportModule;
    }

    @Override
    public void inject(LocalImportFragment arg0) {
      injectLocalImportFragment(arg0);
    }

    /**
     * Fragment dispatcher, then the local import factory.
     */
    private LocalImportFragment injectLocalImportFragment(LocalImportFragment instance) {
      BaseFragmentMembersInjector.inject(instance, getFragmentInjector());
      LocalImportFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ClassifyActivitySubcomponentBuilder extends ClassifyActivityModule.ClassifyActivitySubcomponent.Builder {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private ClassifyActivity seedInstance;

    @Override
    public ClassifyActivityModule.ClassifyActivitySubcomponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.bookstore.model.inject.ViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ClassifyActivity.class.getCanonicalName() + " must be set");
      }
      return new ClassifyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClassifyActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ClassifyActivitySubcomponentImpl implements ClassifyActivityModule.ClassifyActivitySubcomponent {
    private com.dalsavel.reader.bookstore.model.inject.ViewModelModule viewModelModule;

    private ClassifyActivitySubcomponentImpl(AppComponentImpl.ClassifyActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return com.dalsavel.reader.bookstore.model.inject.ViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(viewModelModule, new BookstoreViewModelComponentBuilder());
    }

    private void initialize(final AppComponentImpl.ClassifyActivitySubcomponentBuilder builder) {
      this.viewModelModule = builder.viewModelModule;
    }

    @Override
    public void inject(ClassifyActivity arg0) {
      injectClassifyActivity(arg0);
    }

    /**
     * Fragment dispatcher, then the bookstore factory, set through ClassifyActivity's own members
     * injector.
     */
    private ClassifyActivity injectClassifyActivity(ClassifyActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      ClassifyActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class RankingActivitySubcomponentBuilder extends RankingActivityModule.RankingActivitySubcomponent.Builder {
    private RankingActivity seedInstance;

    @Override
    public RankingActivityModule.RankingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RankingActivity.class.getCanonicalName() + " must be set");
      }
      return new RankingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RankingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class RankingActivitySubcomponentImpl implements RankingActivityModule.RankingActivitySubcomponent {
    private RankingActivitySubcomponentImpl(AppComponentImpl.RankingActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RankingActivity arg0) {
      injectRankingActivity(arg0);
    }

    /**
     * RankingActivity receives only the fragment dispatcher; RankingFragment and
     * RankingRightFragment carry the view model factories.
     */
    private RankingActivity injectRankingActivity(RankingActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class LatestUpdateActivitySubcomponentBuilder extends LatestUpdateActivityModule.LatestUpdateActivitySubcomponent.Builder {
    private LatestUpdateActivity seedInstance;

    @Override
    public LatestUpdateActivityModule.LatestUpdateActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LatestUpdateActivity.class.getCanonicalName() + " must be set");
      }
      return new LatestUpdateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LatestUpdateActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LatestUpdateActivitySubcomponentImpl implements LatestUpdateActivityModule.LatestUpdateActivitySubcomponent {
    private LatestUpdateActivitySubcomponentImpl(AppComponentImpl.LatestUpdateActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LatestUpdateActivity arg0) {
      injectLatestUpdateActivity(arg0);
    }

    /**
     * LatestUpdateActivity receives only the fragment dispatcher.
     */
    private LatestUpdateActivity injectLatestUpdateActivity(LatestUpdateActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class OverRecommendActivitySubcomponentBuilder extends OverRecommendActivityModule.OverRecommendActivitySubcomponent.Builder {
    private OverRecommendActivity seedInstance;

    @Override
    public OverRecommendActivityModule.OverRecommendActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OverRecommendActivity.class.getCanonicalName() + " must be set");
      }
      return new OverRecommendActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OverRecommendActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class OverRecommendActivitySubcomponentImpl implements OverRecommendActivityModule.OverRecommendActivitySubcomponent {
    private OverRecommendActivitySubcomponentImpl(AppComponentImpl.OverRecommendActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(OverRecommendActivity arg0) {
      injectOverRecommendActivity(arg0);
    }

    /**
     * OverRecommendActivity receives only the fragment dispatcher.
     */
    private OverRecommendActivity injectOverRecommendActivity(OverRecommendActivity instance) {
      FragmentInjectorFactory.inject(instance, getFragmentInjector());
      return instance;
    }
  }

  // Collects the modules and the application for the constructor. application is the only setter
  // here; both modules are filled in by build.
  private static final class AppComponentBuilderImpl implements AppComponent.AppComponentBuilder {
    private AppModule appModule;

    private FBReaderModule fbReaderModule;

    private Application application;

    /**
     * Module defaults come first and the application check second, so a missing application fails
     * after the modules are made but before any component exists.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (fbReaderModule == null) {
        this.fbReaderModule = new FBReaderModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the constructor, whose initialize reads appModule, fbReaderModule and
      // application.
      return new AppComponentImpl(this);
    }

    /**
     * Null is rejected right away, so a build() that follows can fail only when this setter was
     * never called.
     */
    @Override
    public AppComponentBuilderImpl application(Application application) {
      // Returns this so that application(...).build() can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
