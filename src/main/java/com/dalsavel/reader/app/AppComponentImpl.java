package com.dalsavel.reader.app;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.km.network.NetworkConfig;
import com.km.network.NetworkDetector;
import com.km.network.RequestParams;
import com.km.network.retrofit.RetrofitProvider;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragment;
import com.dalsavel.reader.bookshelf.ui.LocalImportActivity;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.ui.BaseClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.bookstore.ui.BookcaseContentFragment;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity;
import com.dalsavel.reader.bookstore.ui.ClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.LatestUpdateActivity;
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragment;
import com.dalsavel.reader.bookstore.ui.OverRecommendActivity;
import com.dalsavel.reader.bookstore.ui.OverRecommendFragment;
import com.dalsavel.reader.bookstore.ui.RankingActivity;
import com.dalsavel.reader.bookstore.ui.RankingFragment;
import com.dalsavel.reader.bookstore.ui.RankingRightFragment;
import com.dalsavel.reader.bookstore.ui.TagBookListActivity;
import com.dalsavel.reader.data.model.IStorageManager;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseProxy;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.feedback.ui.FeedbackActivity;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity;
import com.dalsavel.reader.feedback.ui.IssueListActivity;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.ui.BookOverActivity;
import com.dalsavel.reader.reader.ui.ReadBookmarkFragment;
import com.dalsavel.reader.reader.ui.ReadCatalogActivity;
import com.dalsavel.reader.reader.ui.ReadCatalogFragment;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivity;
import com.dalsavel.reader.reader.ui.ReadSettingActivity;
import com.dalsavel.reader.search.ui.SearchActivity;
import com.dalsavel.reader.search.ui.SearchHomeFragment;
import com.dalsavel.reader.search.ui.SearchResultFragment;
import com.dalsavel.reader.search.ui.SearchThinkFragment;
import com.dalsavel.reader.setting.ui.SettingActivity;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect_Factory;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.FriendListFragment;
import com.dalsavel.reader.user.ui.LoginActivity;
import com.dalsavel.reader.user.ui.NickNameSettingActivity;
import com.dalsavel.reader.user.ui.PagedReadingRecordFragment;
import com.dalsavel.reader.user.ui.ReadingRecordActivity;
import com.dalsavel.reader.user.ui.ReadingRecordActivity2;
import com.dalsavel.reader.user.ui.SimpleReadingRecordFragment;
import com.dalsavel.reader.user.ui.SubLoginActivity;
import com.dalsavel.reader.user.ui.UserFragment;
import com.dalsavel.reader.user.ui.UserPhotoSettingActivity;
import com.dalsavel.reader.user.ui.WakeUpFriendListFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.FBReader_MembersInjector;

/**
 * This class wires every activity and fragment to its subcomponent builder. The activity and
 * fragment maps are the lookup tables used when injecting a screen.
 */
public final class AppComponentImpl implements AppComponent {

  private final class BookstoreFragmentSubcomponentImpl implements BookstoreFragmentModule.BookstoreFragmentSubcomponent {
    /**
     * The builder is accepted but nothing is read from it. The seeded instance matters only for
     * the presence check in build().
     */
    private BookstoreFragmentSubcomponentImpl(BookstoreFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BookstoreFragment arg0) {
      // The returned instance is discarded because inject works by side effect on the argument.
      injectBookstoreFragment(arg0);
    }

    /**
     * The same instance is returned after its members are set, so callers may chain on it.
     */
    private BookstoreFragment injectBookstoreFragment(BookstoreFragment instance) {
      // The fragment receives the fragment injector so that fragments it hosts can be injected
      // through the same map.
      BaseFragmentMembersInjector.injectMembers(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class BookstoreFragmentSubcomponentBuilder extends BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder {
    private BookstoreFragment bookstoreFragment;

    @Override
    public BookstoreFragmentModule.BookstoreFragmentSubcomponent build() {
      // The subcomponent cannot be built for an unknown target. Building without a seeded fragment
      // fails with the fragment's canonical class name in the message.
      if (bookstoreFragment == null) {
        throw new IllegalStateException(BookstoreFragment.class.getCanonicalName() + " must be set");
      }
      return new BookstoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookstoreFragment instance) {
      // Null is rejected here, so the null check in build() fires only when seedInstance was never
      // called.
      this.bookstoreFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class LocalImportSubcomponentBuilder extends LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder {
    private LocalImportModule localImportModule;

    private LocalImportFragment localImportFragment;

    @Override
    public LocalImportFragmentModule.LocalImportFragmentSubcomponent build() {
      // A missing module is not an error; a default LocalImportModule is created. Only a missing
      // fragment makes build() throw.
      if (localImportModule == null) {
        this.localImportModule = new LocalImportModule();
      }
      if (localImportFragment == null) {
        throw new IllegalStateException(LocalImportFragment.class.getCanonicalName() + " must be set");
      }
      return new LocalImportFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalImportFragment instance) {
      // A null instance is rejected at seeding time, so build() sees null only if this was never
      // called.
      this.localImportFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class FBReaderSubcomponentImpl implements FBReaderModule.FBReaderSubcomponent {
    /**
     * Nothing is taken from the builder; injection uses only the enclosing component's providers.
     */
    private FBReaderSubcomponentImpl(FBReaderSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FBReader arg0) {
      // The returned instance is discarded because inject works by side effect on the argument.
      injectFBReader(arg0);
    }

    /**
     * The same instance is returned after its members are set, so callers may chain on it.
     */
    private FBReader injectFBReader(FBReader instance) {
      // The fragment injector is set first, and then each member is filled from its provider.
      // Every call to get() happens at injection time, so it yields whatever instance that
      // provider hands out at that moment.
      FragmentInjectorFactory.injectMembers(instance, getFragmentInjector());
      FBReader_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
      FBReader_MembersInjector.injectMBookProxyManager(instance, bookProxyManagerProvider.get());
      FBReader_MembersInjector.injectMZKAdManager(instance, zhiKeAdManagerProvider.get());
      FBReader_MembersInjector.injectMNetworkDetector(instance, networkDetectorProvider.get());
      return instance;
    }
  }

  private final class FBReaderSubcomponentBuilder extends FBReaderModule.FBReaderSubcomponent.Builder {
    private FBReader fbReader;

    @Override
    public FBReaderModule.FBReaderSubcomponent build() {
      // Building without a seeded FBReader fails with its canonical class name in the message.
      if (fbReader == null) {
        throw new IllegalStateException(FBReader.class.getCanonicalName() + " must be set");
      }
      return new FBReaderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FBReader instance) {
      // A null instance is rejected at seeding time rather than at build time.
      this.fbReader = Preconditions.checkNotNull(instance);
    }
  }

  private final class BookOverActivitySubcomponentImpl implements BookOverActivityModule.BookOverSubcomponent {
    private BookOverActivitySubcomponentImpl(BookOverActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(BookOverActivity arg0) {
      injectBookOverActivity(arg0);
    }

    /**
     * Only the fragment injector is set; this activity receives no other members here.
     */
    private BookOverActivity injectBookOverActivity(BookOverActivity instance) {
      FragmentInjectorFactory.injectMembers(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class FriendActivitySubcomponentImpl implements FriendActivityModule.FriendActivitySubcomponent {
    private FriendActivitySubcomponentImpl(FriendActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FriendActivity arg0) {
      injectFriendActivity(arg0);
    }

    /**
     * Only the fragment injector is set; this activity receives no other members here.
     */
    private FriendActivity injectFriendActivity(FriendActivity instance) {
      FragmentInjectorFactory.injectMembers(instance, getFragmentInjector());
      return instance;
    }
  }

  private final class FriendActivitySubcomponentBuilder extends FriendActivityModule.FriendActivitySubcomponent.Builder {
    private FriendActivity friendActivity;

    @Override
    public FriendActivityModule.FriendActivitySubcomponent build() {
      // Building without a seeded FriendActivity fails with its canonical class name in the
      // message.
      if (friendActivity == null) {
        throw new IllegalStateException(FriendActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendActivity instance) {
      // A null instance is rejected at seeding time rather than at build time.
      this.friendActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountManagerSubcomponentBuilder extends AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder {
    private com.dalsavel.reader.user.model.inject.ViewModelModule viewModelModule;

    private AccountManagerActivity accountManagerActivity;

    @Override
    public AccountManagerActivityModule.AccountManagerActivitySubcomponent build() {
      // A missing ViewModelModule is replaced by a default instance. Only the activity itself is
      // required.
      if (viewModelModule == null) {
        this.viewModelModule = new com.dalsavel.reader.user.model.inject.ViewModelModule();
      }
      if (accountManagerActivity == null) {
        throw new IllegalStateException(AccountManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountManagerActivity instance) {
      // A null instance is rejected at seeding time, so build() sees null only if this was never
      // called.
      this.accountManagerActivity = Preconditions.checkNotNull(instance);
    }
  }

  private Provider<NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder> nickNameSettingActivitySubcomponentBuilderProvider;

  private Provider<UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.Builder> userPhotoSettingActivitySubcomponentBuilderProvider;

  private Provider<BookOverActivityModule.BookOverSubcomponent.Builder> bookOverActivitySubcomponentBuilderProvider;

  private Provider<FBReaderModule.FBReaderSubcomponent.Builder> fbReaderSubcomponentBuilderProvider;

  private Provider<ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder> readingRecordActivitySubcomponentBuilderProvider;

  private Provider<ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.Builder> readCatalogActivitySubcomponentBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;

  private Provider<ReadingRecordActivity2Module.ReadingRecordActivity2Subcomponent.Builder> readingRecordActivity2SubcomponentBuilderProvider;

  private Provider<BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder> bookshelfFragmentSubcomponentBuilderProvider;

  private Provider<BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.Builder> bookcaseContentFragmentSubcomponentBuilderProvider;

  private Provider<ReadCatalogFragmentModule.ReadCatalogFragmentSubcomponent.Builder> readCatalogFragmentSubcomponentBuilderProvider;

  private Provider<ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent.Builder> readBookmarkFragmentSubcomponentBuilderProvider;

  private Provider<SearchHomeFragmentModule.SearchHomeFragmentSubcomponent.Builder> searchHomeFragmentSubcomponentBuilderProvider;

  private Provider<SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder> searchResultFragmentSubcomponentBuilderProvider;

  private Provider<SearchThinkFragmentModule.SearchThinkFragmentSubcomponent.Builder> searchThinkFragmentSubcomponentBuilderProvider;

  private Provider<LocalImportFragmentModule.LocalImportFragmentSubcomponent.LocalImportFragmentSubcomponentBuilder> localImportFragmentSubcomponentBuilderProvider;

  private Provider<FriendListFragmentModule.FriendListFragmentSubcomponent.Builder> friendListFragmentSubcomponentBuilderProvider;

  private Provider<WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.Builder> wakeUpFriendListFragmentSubcomponentBuilderProvider;

  private Provider<UserFragmentModule.UserFragmentSubcomponent.Builder> userFragmentSubcomponentBuilderProvider;

  private Provider<RankingRightFragmentModule.RankingRightFragmentSubcomponent.Builder> rankingRightFragmentSubcomponentBuilderProvider;

  private Provider<RankingFragmentModule.RankingFragmentSubcomponent.Builder> rankingFragmentSubcomponentBuilderProvider;

  private Provider<OverRecommendFragmentModule.OverRecommendFragmentSubcomponent.Builder> overRecommendFragmentSubcomponentBuilderProvider;

  private Provider<LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder> latestUpdateFragmentSubcomponentBuilderProvider;

  private Provider<BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder> bookstoreFragmentSubcomponentBuilderProvider;

  private Provider<BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.Builder> baseReadingRecordFragmentSubcomponentBuilderProvider;

  private Provider<PagedReadingRecordFragmentModule.PagedReadingRecordFragmentSubcomponent.Builder> pagedReadingRecordFragmentSubcomponentBuilderProvider;

  private Application application;

  private Provider<SimpleReadingRecordFragmentModule.SimpleReadingRecordFragmentSubcomponent.Builder> simpleReadingRecordFragmentSubcomponentBuilderProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ICacheManager> cacheManagerProvider;

  private Provider<ICacheManager> cacheManagerProvider2;

  private Provider<String> stringProvider;

  private Provider<IStorageManager> storageManagerProvider;

  private Provider<RequestParams> requestParamsProvider;

  private Provider<NetworkDetector> networkDetectorProvider;

  private Provider<NetworkConfig> networkConfigProvider;

  private Provider<RetrofitProvider> retrofitProviderProvider;

  private Provider<ApiConnect> apiConnectProvider;

  private Provider<DatabaseRoom> databaseRoomProvider;

  private Provider<ApiHolder> apiHolderProvider;

  private Provider<DatabaseProxy> databaseProxyProvider;

  private Provider<BookProxyManager> bookProxyManagerProvider;

  private Provider<ZhiKeAdManager> zhiKeAdManagerProvider;

  private Provider<ChapterProxyManager> chapterProxyManagerProvider;

  private Provider<FBReaderApiConnect> fbReaderApiConnectProvider;

  private Provider<BookUnZipManager> bookUnZipManagerProvider;

  private Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<LoadingActivityModule.LoadingActivitySubcomponent.Builder> loadingActivitySubcomponentBuilderProvider;

  private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder> bookDetailActivitySubcomponentBuilderProvider;

  private Provider<TagBookListActivityModule.TagBookListActivitySubcomponent.Builder> tagBookListActivitySubcomponentBuilderProvider;

  private Provider<ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.Builder> classifyBookListActivitySubcomponentBuilderProvider;

  private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;

  private Provider<FeedbackListActivityModule.FeedbackListActivitySubcomponent.Builder> feedbackListActivitySubcomponentBuilderProvider;

  private Provider<FeedbackInfoActivityModule.FeedbackInfoActivitySubcomponent.Builder> feedbackInfoActivitySubcomponentBuilderProvider;

  private Provider<IssueListActivityModule.IssueListActivitySubcomponent.Builder> issueListActivitySubcomponentBuilderProvider;

  private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

  private Provider<ReadSettingActivityModule.ReadSettingActivitySubcomponent.Builder> readSettingActivitySubcomponentBuilderProvider;

  private Provider<ReadFontSettingActivityModule.ReadFontSettingActivitySubcomponent.Builder> readFontSettingActivitySubcomponentBuilderProvider;

  private Provider<AppManagerActivityModule.AppManagerActivitySubcomponent.Builder> appManagerActivitySubcomponentBuilderProvider;

  private Provider<LocalImportActivityModule.LocalImportActivitySubcomponent.Builder> localImportActivitySubcomponentBuilderProvider;

  private Provider<ClassifyActivityModule.ClassifyActivitySubcomponent.Builder> classifyActivitySubcomponentBuilderProvider;

  private Provider<RankingActivityModule.RankingActivitySubcomponent.Builder> rankingActivitySubcomponentBuilderProvider;

  private Provider<LatestUpdateActivityModule.LatestUpdateActivitySubcomponent.Builder> latestUpdateActivitySubcomponentBuilderProvider;

  private Provider<OverRecommendActivityModule.OverRecommendActivitySubcomponent.Builder> overRecommendActivitySubcomponentBuilderProvider;

  private Provider<BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.Builder> baseClassifyBookListActivitySubcomponentBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<SubLoginActivityModule.SubLoginActivitySubcomponent.Builder> subLoginActivitySubcomponentBuilderProvider;

  private Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.AccountManagerActivitySubcomponentBuilder> accountManagerActivitySubcomponentBuilderProvider;

  private Provider<FriendActivityModule.FriendActivitySubcomponent.Builder> friendActivitySubcomponentBuilderProvider;

  private Provider<BaseInfoActivityModule.BaseInfoActivitySubcomponent.Builder> baseInfoActivitySubcomponentBuilderProvider;

  private AppComponentImpl(AppComponentBuilderImpl builder) {
    // All provider fields are assigned during initialize. Every getter and injector above depends
    // on this running inside the constructor, before the component is handed out.
    initialize(builder);
  }

  /**
   * This is the only way to obtain the component, since the constructor is private.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  // Injector factories for every activity injected through the activity injector.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getActivityInjectorFactories() {
    // The presize of 33 equals the number of put calls below. Adding or removing an activity means
    // changing this count too, or the map is sized wrongly for its contents.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(33)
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
        .build();
  }

  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    // Like the fragment injector, this rebuilds all 33 map entries on every call rather than
    // caching them.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getActivityInjectorFactories());
  }

  // Injector factories for every fragment injected through the fragment injector.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
    // The presize of 19 equals the number of fragment entries below and must be kept in step with
    // them.
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(19)
        .put(BookshelfFragment.class, (Provider) bookshelfFragmentSubcomponentBuilderProvider)
        .put(BookcaseContentFragment.class, (Provider) bookcaseContentFragmentSubcomponentBuilderProvider)
        .put(ReadCatalogFragment.class, (Provider) readCatalogFragmentSubcomponentBuilderProvider)
        .put(ReadBookmarkFragment.class, (Provider) readBookmarkFragmentSubcomponentBuilderProvider)
        .put(SearchHomeFragment.class, (Provider) searchHomeFragmentSubcomponentBuilderProvider)
        .put(SearchResultFragment.class, (Provider) searchResultFragmentSubcomponentBuilderProvider)
        .put(SearchThinkFragment.class, (Provider) searchThinkFragmentSubcomponentBuilderProvider)
        .put(LocalImportFragment.class, (Provider) localImportFragmentSubcomponentBuilderProvider)
        .put(FriendListFragment.class, (Provider) friendListFragmentSubcomponentBuilderProvider)
        .put(WakeUpFriendListFragment.class, (Provider) wakeUpFriendListFragmentSubcomponentBuilderProvider)
        .put(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider)
        .put(RankingRightFragment.class, (Provider) rankingRightFragmentSubcomponentBuilderProvider)
        .put(RankingFragment.class, (Provider) rankingFragmentSubcomponentBuilderProvider)
        .put(OverRecommendFragment.class, (Provider) overRecommendFragmentSubcomponentBuilderProvider)
        .put(LatestUpdateFragment.class, (Provider) latestUpdateFragmentSubcomponentBuilderProvider)
        .put(BookstoreFragment.class, (Provider) bookstoreFragmentSubcomponentBuilderProvider)
        .put(BaseReadingRecordFragment.class, (Provider) baseReadingRecordFragmentSubcomponentBuilderProvider)
        .put(PagedReadingRecordFragment.class, (Provider) pagedReadingRecordFragmentSubcomponentBuilderProvider)
        .put(SimpleReadingRecordFragment.class, (Provider) simpleReadingRecordFragmentSubcomponentBuilderProvider)
        .build();
  }

  private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
    // A new map and a new dispatching injector are built on every call. Each injection that asks
    // for the fragment injector pays this cost, and no injector instance is shared between calls.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
  }

  private UserApiConnect provideUserApiConnect() {
    // Each call creates a new UserApiConnect and then sets its members, so no instance is shared
    // between calls.
    return injectUserApiConnect(UserApiConnect_Factory.newUserApiConnect());
  }
}
