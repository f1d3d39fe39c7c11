/*
 * Builds the app-wide Dagger object graph. initialize turns the builder's application and modules
 * into providers, and the accessor and inject methods then hand out those objects or push them
 * into existing instances. Subcomponent builder providers are plain anonymous Providers that make
 * a new builder on every get. Service providers are wrapped in DoubleCheck, so each builds its
 * object at most once and then keeps returning that same instance. Services are chained through
 * their providers: the application and Gson feed the cache managers, those feed the network cache
 * and config, which feed Retrofit and then the API client, while the Room database and the
 * database proxy feed the book and chapter proxy managers. Every method below reads provider
 * fields, so initialize must have run before any accessor or inject call, or those calls meet null
 * fields.
 */
package com.dalsavel.reader.app;
import android.app.Application;

import com.google.gson.Gson;
import com.km.network.NetworkConfig;
import com.km.network.NetworkDetector;
import com.km.network.RequestParams;
import com.km.network.retrofit.RetrofitProvider;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.AdManager_MembersInjector;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.data.model.IStorageManager;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseProxy;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.reader.book.AbstractKMBook;
import com.dalsavel.reader.reader.book.AbstractKMBook_MembersInjector;
import com.dalsavel.reader.reader.book.BookRepository;
import com.dalsavel.reader.reader.book.BookRepository_MembersInjector;
import com.dalsavel.reader.reader.model.XSChapterCheckManager;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.inject.FBReaderModule_ProvideFBReaderApiConnectFactory;
import com.dalsavel.reader.reader.model.reward.GoldCoinFloatViewController;
import com.dalsavel.reader.reader.model.reward.GoldCoinFloatViewController_MembersInjector;
import com.dalsavel.reader.user.ReadingTimeTracker;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.webview.action.UrlIntentHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import org.geometerplus.android.fbreader.MenuPopup;
import org.geometerplus.android.fbreader.MenuPopup_MembersInjector;
import org.geometerplus.android.fbreader.ShowCancelMenuAction;
import org.geometerplus.android.fbreader.ShowCancelMenuAction_MembersInjector;
import org.geometerplus.android.fbreader.TypeFacePopup;

// This file is one part of the AppComponentImpl class. It holds the provider fields,
// the module wiring done in initialize, and the accessor and inject methods of the component.
// The Builder, the subcomponent builder classes and some inject methods used here are declared in other parts.
@SuppressWarnings("rawtypes")
public final class AppComponentImpl implements AppComponent {

  /**
   * Each SubcomponentBuilderProvider field holds an anonymous Provider that initialize assigns.
   * Its get caches nothing and returns a new builder on every call, so two requests for the same
   * screen get two distinct builders.
   */
  private Provider<BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.Builder> baseReadingRecordFragmentSubcomponentBuilderProvider;
  private Provider<ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.Builder> readingRecordPageFragmentSubcomponentBuilderProvider;
  private Provider<ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder> readingRecordFragmentSubcomponentBuilderProvider;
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
  private Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.Builder> accountManagerActivitySubcomponentBuilderProvider;
  private Provider<FriendActivityModule.FriendActivitySubcomponent.Builder> friendActivitySubcomponentBuilderProvider;
  /**
   * The builder's application kept as a plain field. application(), injectAbstractKMBook and
   * injectGoldCoinFloatViewController read it directly instead of calling
   * applicationProvider.get(), and both paths hold the same object.
   */
  private Application application;
  private Provider<BaseInfoActivityModule.BaseInfoActivitySubcomponent.Builder> baseInfoActivitySubcomponentBuilderProvider;
  /**
   * Wraps the same builder.application. The module factories below take this provider as their
   * application input.
   */
  private Provider<Application> applicationProvider;
  /**
   * Cached Gson shared by both cache managers, the Retrofit provider, the API client, gson() and
   * injectAdManager, so all of them use one instance once it has been built.
   */
  private Provider<Gson> provideGsonProvider;
  /**
   * General cache read by the network cache provider, by generalCacheManager() and by the inject
   * methods for AbstractKMBook, AdManager, BookRepository and MenuPopup.
   */
  private Provider<ICacheManager> provideGeneralCacheManagerProvider;
  /**
   * Built from the same application and Gson inputs as the general cache, but through its own
   * factory and its own DoubleCheck, so it is cached separately. In this code only
   * otherCacheManager() reads it.
   */
  private Provider<ICacheManager> provideOtherCacheManagerProvider;
  /**
   * Host string cached on first read. Once baseHost() or the Retrofit factory has pulled it, the
   * same String comes back for the rest of the component's life, and the module's factory method
   * is not asked again.
   */
  private Provider<String> provideBaseHostProvider;
  /**
   * Storage manager built from the application alone; of the providers here, only the network
   * config provider takes it.
   */
  private Provider<IStorageManager> provideStorageManagerProvider;
  /**
   * Holds a RequestParams built from the general cache and the application; networkCache() exposes
   * it under that name.
   */
  private Provider<RequestParams> provideNetworkCacheProvider;
  /**
   * NetworkDetector built from the application; the network config, networkInfo() and
   * injectMenuPopup all read it.
   */
  private Provider<NetworkDetector> provideNetworkInfoProvider;
  /**
   * Combines the storage manager, the network cache and the network detector; the Retrofit
   * provider receives it as its config.
   */
  private Provider<NetworkConfig> provideNetworkConfigProvider;
  /**
   * Retrofit provider built from the base host, the network config and Gson, and read only by the
   * API client provider.
   */
  private Provider<RetrofitProvider> provideRetrofitProviderProvider;
  /**
   * ApiConnect built from the Retrofit provider and Gson. It feeds the network router, the
   * FBReader API connector and the inject methods for AbstractKMBook, BookRepository and
   * GoldCoinFloatViewController.
   */
  private Provider<ApiConnect> provideApiClientProvider;
  /**
   * Room database built from the application; both proxy managers take it.
   */
  private Provider<DatabaseRoom> provideDatabaseRoomProvider;
  /**
   * ApiHolder built from the API client alone.
   */
  private Provider<ApiHolder> provideNetworkRouterProvider;
  /**
   * Database proxy made from the module with no other provider as input.
   */
  private Provider<DatabaseProxy> provideDatabaseProxyProvider;
  /**
   * Book proxy manager built from the Room database and the database proxy, which are the same two
   * inputs the chapter proxy manager takes.
   */
  private Provider<BookProxyManager> provideBookProxyManagerProvider;
  /**
   * The ad manager factory takes only the module, so this provider depends on no other provider.
   */
  private Provider<ZhiKeAdManager> provideZhikeAdManagerProvider;
  private Provider<ChapterProxyManager> provideChapterProxyManagerProvider;
  /**
   * Built by FBReaderModule rather than AppModule, from builder.fbReaderModule and the shared API
   * client.
   */
  private Provider<FBReaderApiConnect> provideFBReaderApiConnectProvider;
  /**
   * Unzip manager made from the module alone; bookUnZipManager() and injectAbstractKMBook read it.
   */
  private Provider<BookUnZipManager> provideBookUnZipManagerProvider;
  /**
   * The builder providers from here on follow the same uncached, one-new-builder-per-get pattern
   * as those declared above.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder> nickNameSettingActivitySubcomponentBuilderProvider;
  private Provider<UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.Builder> userPhotoSettingActivitySubcomponentBuilderProvider;
  private Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilderProvider;
  private Provider<BookOverActivityModule.BookOverActivitySubcomponent.Builder> bookOverActivitySubcomponentBuilderProvider;
  private Provider<FBReaderActivityModule.FBReaderActivitySubcomponent.Builder> fbReaderActivitySubcomponentBuilderProvider;
  private Provider<ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder> readingRecordActivitySubcomponentBuilderProvider;
  private Provider<ReadCatalogActivityModule.ReadCatalogActivitySubcomponent.Builder> readCatalogActivitySubcomponentBuilderProvider;
  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;
  private Provider<BookshelfFragmentModule.BookshelfFragmentSubcomponent.Builder> bookshelfFragmentSubcomponentBuilderProvider;
  private Provider<BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.Builder> bookcaseContentFragmentSubcomponentBuilderProvider;
  private Provider<ReaderFragmentModule.ReaderFragmentSubcomponent.Builder> readerFragmentSubcomponentBuilderProvider;
  private Provider<ReadBookmarkFragmentModule.ReadBookmarkFragmentSubcomponent.Builder> readBookmarkFragmentSubcomponentBuilderProvider;
  private Provider<SearchHomeFragmentModule.SearchHomeFragmentSubcomponent.Builder> searchHomeFragmentSubcomponentBuilderProvider;
  private Provider<SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder> searchResultFragmentSubcomponentBuilderProvider;
  private Provider<SearchThinkFragmentModule.SearchThinkFragmentSubcomponent.Builder> searchThinkFragmentSubcomponentBuilderProvider;
  private Provider<LocalImportFragmentModule.LocalImportFragmentSubcomponent.Builder> localImportFragmentSubcomponentBuilderProvider;
  private Provider<FriendListFragmentModule.FriendListFragmentSubcomponent.Builder> friendListFragmentSubcomponentBuilderProvider;
  private Provider<WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.Builder> wakeUpFriendListFragmentSubcomponentBuilderProvider;
  private Provider<UserFragmentModule.UserFragmentSubcomponent.Builder> userFragmentSubcomponentBuilderProvider;
  private Provider<RankingRightFragmentModule.RankingRightFragmentSubcomponent.Builder> rankingRightFragmentSubcomponentBuilderProvider;
  private Provider<RankingFragmentModule.RankingFragmentSubcomponent.Builder> rankingFragmentSubcomponentBuilderProvider;
  private Provider<BookstoreListFragmentModule.BookstoreListFragmentSubcomponent.Builder> bookstoreListFragmentSubcomponentBuilderProvider;
  private Provider<LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder> latestUpdateFragmentSubcomponentBuilderProvider;
  private Provider<BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder> bookstoreFragmentSubcomponentBuilderProvider;

  /**
   * Fills every provider field and must run before any other method of the component. The
   * anonymous builder providers come first and depend on nothing, so their order does not matter.
   * The DoubleCheck providers after them must keep their order, because each factory receives the
   * current value of every provider field it names, and a field not yet assigned at that point
   * would be passed as null.
   */
  private void initialize(Builder builder) {
    // The anonymous get is not synchronized and keeps no state, so concurrent or repeated calls
    // each yield their own MainActivitySubcomponentBuilder.
    mainActivitySubcomponentBuilderProvider = new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivityModule.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    nickNameSettingActivitySubcomponentBuilderProvider = new Provider<NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder>() {
      @Override
      public NickNameSettingActivityModule.NickNameSettingActivitySubcomponent.Builder get() {
        return new NickNameSettingActivitySubcomponentBuilder();
      }
    };
    userPhotoSettingActivitySubcomponentBuilderProvider = new Provider<UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.Builder>() {
      @Override
      public UserPhotoSettingActivityModule.UserPhotoSettingActivitySubcomponent.Builder get() {
        return new UserPhotoSettingActivitySubcomponentBuilder();
      }
    };
    bindPhoneActivitySubcomponentBuilderProvider = new Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder>() {
      @Override
      public BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder get() {
        return new BindPhoneActivitySubcomponentBuilder();
      }
    };
    bookOverActivitySubcomponentBuilderProvider = new Provider<BookOverActivityModule.BookOverActivitySubcomponent.Builder>() {
      @Override
      public BookOverActivityModule.BookOverActivitySubcomponent.Builder get() {
        return new BookOverActivitySubcomponentBuilder();
      }
    };
    fbReaderActivitySubcomponentBuilderProvider = new Provider<FBReaderActivityModule.FBReaderActivitySubcomponent.Builder>() {
      @Override
      public FBReaderActivityModule.FBReaderActivitySubcomponent.Builder get() {
        return new FBReaderActivitySubcomponentBuilder();
      }
    };
    readingRecordActivitySubcomponentBuilderProvider = new Provider<ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder>() {
      @Override
      public ReadingRecordActivityModule.ReadingRecordActivitySubcomponent.Builder get() {
        return new ReadingRecordActivitySubcomponentBuilder();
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
    readerFragmentSubcomponentBuilderProvider = new Provider<ReaderFragmentModule.ReaderFragmentSubcomponent.Builder>() {
      @Override
      public ReaderFragmentModule.ReaderFragmentSubcomponent.Builder get() {
        return new ReaderFragmentSubcomponentBuilder();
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
    localImportFragmentSubcomponentBuilderProvider = new Provider<LocalImportFragmentModule.LocalImportFragmentSubcomponent.Builder>() {
      @Override
      public LocalImportFragmentModule.LocalImportFragmentSubcomponent.Builder get() {
        return new LocalImportFragmentSubcomponentBuilder();
      }
    };
    friendListFragmentSubcomponentBuilderProvider = new Provider<FriendListFragmentModule.FriendListFragmentSubcomponent.Builder>() {
      @Override
      public FriendListFragmentModule.FriendListFragmentSubcomponent.Builder get() {
        return new FriendListFragmentSubcomponentBuilder();
      }
    };
    wakeUpFriendListFragmentSubcomponentBuilderProvider = new Provider<WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.Builder>() {
      @Override
      public WakeUpFriendListFragmentModule.WakeUpFriendListFragmentSubcomponent.Builder get() {
        return new WakeUpFriendListFragmentSubcomponentBuilder();
      }
    };
    userFragmentSubcomponentBuilderProvider = new Provider<UserFragmentModule.UserFragmentSubcomponent.Builder>() {
      @Override
      public UserFragmentModule.UserFragmentSubcomponent.Builder get() {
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
    bookstoreListFragmentSubcomponentBuilderProvider = new Provider<BookstoreListFragmentModule.BookstoreListFragmentSubcomponent.Builder>() {
      @Override
      public BookstoreListFragmentModule.BookstoreListFragmentSubcomponent.Builder get() {
        return new BookstoreListFragmentSubcomponentBuilder();
      }
    };
    latestUpdateFragmentSubcomponentBuilderProvider = new Provider<LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder>() {
      @Override
      public LatestUpdateFragmentModule.LatestUpdateFragmentSubcomponent.Builder get() {
        return new LatestUpdateFragmentSubcomponentBuilder();
      }
    };
    bookstoreFragmentSubcomponentBuilderProvider = new Provider<BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder>() {
      @Override
      public BookstoreFragmentModule.BookstoreFragmentSubcomponent.Builder get() {
        return new BookstoreFragmentSubcomponentBuilder();
      }
    };
    baseReadingRecordFragmentSubcomponentBuilderProvider = new Provider<BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.Builder>() {
      @Override
      public BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.Builder get() {
        return new BaseReadingRecordFragmentSubcomponentBuilder();
      }
    };
    readingRecordPageFragmentSubcomponentBuilderProvider = new Provider<ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.Builder>() {
      @Override
      public ReadingRecordPageFragmentModule.ReadingRecordPageFragmentSubcomponent.Builder get() {
        return new ReadingRecordPageFragmentSubcomponentBuilder();
      }
    };
    readingRecordFragmentSubcomponentBuilderProvider = new Provider<ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder>() {
      @Override
      public ReadingRecordFragmentModule.ReadingRecordFragmentSubcomponent.Builder get() {
        return new ReadingRecordFragmentSubcomponentBuilder();
      }
    };
    homeActivitySubcomponentBuilderProvider = new Provider<HomeActivityModule.HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivityModule.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    loadingActivitySubcomponentBuilderProvider = new Provider<LoadingActivityModule.LoadingActivitySubcomponent.Builder>() {
      @Override
      public LoadingActivityModule.LoadingActivitySubcomponent.Builder get() {
        return new LoadingActivitySubcomponentBuilder();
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
    appManagerActivitySubcomponentBuilderProvider = new Provider<AppManagerActivityModule.AppManagerActivitySubcomponent.Builder>() {
      @Override
      public AppManagerActivityModule.AppManagerActivitySubcomponent.Builder get() {
        return new AppManagerActivitySubcomponentBuilder();
      }
    };
    localImportActivitySubcomponentBuilderProvider = new Provider<LocalImportActivityModule.LocalImportActivitySubcomponent.Builder>() {
      @Override
      public LocalImportActivityModule.LocalImportActivitySubcomponent.Builder get() {
        return new LocalImportActivitySubcomponentBuilder();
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
    baseClassifyBookListActivitySubcomponentBuilderProvider = new Provider<BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.Builder>() {
      @Override
      public BaseClassifyBookListActivityModule.BaseClassifyBookListActivitySubcomponent.Builder get() {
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
    accountManagerActivitySubcomponentBuilderProvider = new Provider<AccountManagerActivityModule.AccountManagerActivitySubcomponent.Builder>() {
      @Override
      public AccountManagerActivityModule.AccountManagerActivitySubcomponent.Builder get() {
        return new AccountManagerActivitySubcomponentBuilder();
      }
    };
    friendActivitySubcomponentBuilderProvider = new Provider<FriendActivityModule.FriendActivitySubcomponent.Builder>() {
      @Override
      public FriendActivityModule.FriendActivitySubcomponent.Builder get() {
        return new FriendActivitySubcomponentBuilder();
      }
    };
    // Last of the builder providers. From here on, initialize sets only the application and the
    // cached services.
    baseInfoActivitySubcomponentBuilderProvider = new Provider<BaseInfoActivityModule.BaseInfoActivitySubcomponent.Builder>() {
      @Override
      public BaseInfoActivityModule.BaseInfoActivitySubcomponent.Builder get() {
        return new BaseInfoActivitySubcomponentBuilder();
      }
    };
    // builder.application is read twice, here and on the next line, so this field and
    // applicationProvider refer to one object.
    application = builder.application;
    // InstanceFactory wraps an existing object rather than making one, so it needs no DoubleCheck:
    // every get already returns that same instance.
    applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck.provider wraps the factory so that its first get builds the Gson and later gets,
    // from any thread, return the cached object. Gson is set up before the cache managers because
    // both of them take provideGsonProvider.
    provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // The raw (Provider) cast passes the Provider<Application> into the factory without a generic
    // type check, and the class-level rawtypes suppression keeps that cast quiet.
    provideGeneralCacheManagerProvider = DoubleCheck.provider(AppModule_ProvideGeneralCacheManagerFactory.create(builder.appModule, (Provider) applicationProvider, provideGsonProvider));
    // Same inputs as the line above, but a separate factory and DoubleCheck, so its cached
    // instance is kept apart from the general cache's.
    provideOtherCacheManagerProvider = DoubleCheck.provider(AppModule_ProvideOtherCacheManagerFactory.create(builder.appModule, (Provider) applicationProvider, provideGsonProvider));
    provideBaseHostProvider = DoubleCheck.provider(AppModule_ProvideBaseHostFactory.create(builder.appModule));
    // Needs only the application, but it must be assigned before the network config provider,
    // which takes it as an input.
    provideStorageManagerProvider = DoubleCheck.provider(AppModule_ProvideStorageManagerFactory.create(builder.appModule, (Provider) applicationProvider));
    // Reads provideGeneralCacheManagerProvider, so it has to come after the general cache line.
    provideNetworkCacheProvider = DoubleCheck.provider(AppModule_ProvideNetworkCacheFactory.create(builder.appModule, provideGeneralCacheManagerProvider, (Provider) applicationProvider));
    provideNetworkInfoProvider = DoubleCheck.provider(AppModule_ProvideNetworkInfoFactory.create(builder.appModule, (Provider) applicationProvider));
    // Storage manager, network cache and network info are all assigned on the lines above, so this
    // factory receives three non-null providers. Moving this line above any of them would hand it
    // a null provider.
    provideNetworkConfigProvider = DoubleCheck.provider(AppModule_ProvideNetworkConfigFactory.create(builder.appModule, provideStorageManagerProvider, provideNetworkCacheProvider, provideNetworkInfoProvider));
    // Needs the base host, the network config and Gson, all three already assigned above.
    provideRetrofitProviderProvider = DoubleCheck.provider(AppModule_ProvideRetrofitProviderFactory.create(builder.appModule, provideBaseHostProvider, provideNetworkConfigProvider, provideGsonProvider));
    // The API client comes right after Retrofit because it takes provideRetrofitProviderProvider,
    // together with Gson.
    provideApiClientProvider = DoubleCheck.provider(AppModule_ProvideApiClientFactory.create(builder.appModule, provideRetrofitProviderProvider, provideGsonProvider));
    // Depends only on the application, but it must precede the book and chapter proxy managers,
    // which take it.
    provideDatabaseRoomProvider = DoubleCheck.provider(AppModule_ProvideDatabaseRoomFactory.create(builder.appModule, (Provider) applicationProvider));
    // The router factory takes the API client provider, so this line must stay below the API
    // client line.
    provideNetworkRouterProvider = DoubleCheck.provider(AppModule_ProvideNetworkRouterFactory.create(builder.appModule, provideApiClientProvider));
    // Built from the module alone, without the application.
    provideDatabaseProxyProvider = DoubleCheck.provider(AppModule_ProvideDatabaseProxyFactory.create(builder.appModule));
    // The book proxy manager is handed the same two DoubleCheck providers as the chapter proxy
    // manager, so once those are built both managers read one Room instance and one proxy.
    provideBookProxyManagerProvider = DoubleCheck.provider(AppModule_ProvideBookProxyManagerFactory.create(builder.appModule, provideDatabaseRoomProvider, provideDatabaseProxyProvider));
    // No inputs besides the module, so this line could sit anywhere after the start of initialize.
    provideZhikeAdManagerProvider = DoubleCheck.provider(AppModule_ProvideZhikeAdManagerFactory.create(builder.appModule));
    // Must follow both the Room database and the database proxy lines, like the book proxy
    // manager.
    provideChapterProxyManagerProvider = DoubleCheck.provider(AppModule_ProvideChapterProxyManagerFactory.create(builder.appModule, provideDatabaseRoomProvider, provideDatabaseProxyProvider));
    // Uses builder.fbReaderModule instead of appModule, and takes the same API client provider
    // that the router and the accessors share.
    provideFBReaderApiConnectProvider = DoubleCheck.provider(FBReaderModule_ProvideFBReaderApiConnectFactory.create(builder.fbReaderModule, provideApiClientProvider));
    // Built from the module alone; nothing else in initialize depends on it.
    provideBookUnZipManagerProvider = DoubleCheck.provider(AppModule_ProvideBookUnZipManagerFactory.create(builder.appModule));
  }

  /**
   * Delegates to injectMainApplicationMembers and drops the returned instance, since the caller
   * already holds it.
   */
  @Override
  public void injectMainApplication(MainApplication application) {
    injectMainApplicationMembers(application);
  }

  /**
   * Returns the stored field, not applicationProvider.get(); both hold builder.application.
   */
  @Override
  public Application application() {
    return application;
  }

  /**
   * The first call runs the factory through DoubleCheck, which may also build Gson if nothing has
   * pulled it yet. Later calls return the same cache object.
   */
  @Override
  public ICacheManager generalCacheManager() {
    return provideGeneralCacheManagerProvider.get();
  }

  /**
   * Cached independently of generalCacheManager(), so the two accessors hand out separate cached
   * instances.
   */
  @Override
  public ICacheManager otherCacheManager() {
    return provideOtherCacheManagerProvider.get();
  }

  /**
   * Same Gson instance that the cache managers, Retrofit and the API client were given through
   * provideGsonProvider.
   */
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Each call returns the String cached on first use; the module's factory method runs at most
   * once.
   */
  @Override
  public String baseHost() {
    return provideBaseHostProvider.get();
  }

  /**
   * A first call can set off construction of the whole network chain, including Gson, the general
   * cache, the storage manager, the network cache, the detector, the config, the base host and the
   * Retrofit provider, because each sits behind a DoubleCheck that may not have run yet. Later
   * calls return the cached ApiConnect.
   */
  @Override
  public ApiConnect apiClient() {
    return provideApiClientProvider.get();
  }

  /**
   * One Room instance for the component, the same one both proxy managers were built from.
   */
  @Override
  public DatabaseRoom databaseRoom() {
    return provideDatabaseRoomProvider.get();
  }

  /**
   * The router sits above the API client, so its first call may also build the API client and
   * everything the client needs.
   */
  @Override
  public ApiHolder networkRouter() {
    return provideNetworkRouterProvider.get();
  }

  /**
   * Returns the cached manager that injectAbstractKMBook, injectBookRepository and
   * injectShowCancelMenuAction also receive.
   */
  @Override
  public BookProxyManager bookProxyManager() {
    return provideBookProxyManagerProvider.get();
  }

  /**
   * Cached once; nothing else in this code reads the ad manager provider.
   */
  @Override
  public ZhiKeAdManager zhikeAdManager() {
    return provideZhikeAdManagerProvider.get();
  }

  /**
   * Shares the Room database and the proxy with bookProxyManager() once both managers exist.
   */
  @Override
  public ChapterProxyManager chapterProxyManager() {
    return provideChapterProxyManagerProvider.get();
  }

  /**
   * MenuPopup receives this same detector instance, and the network config was built from it as
   * well.
   */
  @Override
  public NetworkDetector networkInfo() {
    return provideNetworkInfoProvider.get();
  }

  /**
   * The same connector that is injected into AbstractKMBook, BookRepository and
   * GoldCoinFloatViewController.
   */
  @Override
  public FBReaderApiConnect fbReaderApiConnect() {
    return provideFBReaderApiConnectProvider.get();
  }

  /**
   * Returns the cached RequestParams, which is the same instance the network config factory gets
   * through its provider.
   */
  @Override
  public RequestParams networkCache() {
    return provideNetworkCacheProvider.get();
  }

  /**
   * Cached unzip manager, also pushed into each AbstractKMBook.
   */
  @Override
  public BookUnZipManager bookUnZipManager() {
    return provideBookUnZipManagerProvider.get();
  }

  /**
   * Each public inject overload delegates to a private injectX method and ignores its return
   * value; the object passed in is filled in place.
   */
  @Override
  public void inject(AbstractKMBook book) {
    injectAbstractKMBook(book);
  }

  @Override
  public void inject(AdManager adManager) {
    // AdManager receives the component's Gson and general cache, the same objects that gson() and
    // generalCacheManager() return.
    injectAdManager(adManager);
  }

  @Override
  public void inject(BookRepository repository) {
    injectBookRepository(repository);
  }

  @Override
  public void inject(GoldCoinFloatViewController controller) {
    injectGoldCoinFloatViewController(controller);
  }

  @Override
  public void inject(MenuPopup popup) {
    // Fills the popup's network detector and general cache through injectMenuPopup.
    injectMenuPopup(popup);
  }

  @Override
  public void inject(ShowCancelMenuAction action) {
    injectShowCancelMenuAction(action);
  }

  /**
   * Like the overloads above, passes the popup to injectTypeFacePopup and discards the return
   * value.
   */
  @Override
  public void inject(TypeFacePopup popup) {
    injectTypeFacePopup(popup);
  }

  @Override
  public void inject(ReadingTimeTracker tracker) {
    injectReadingTimeTracker(tracker);
  }

  @Override
  public void inject(WechatLoginHelper helper) {
    injectWechatLoginHelper(helper);
  }

  /**
   * The private method name drops the XS prefix of the type: this overload delegates to
   * injectChapterCheckManager.
   */
  @Override
  public void inject(XSChapterCheckManager manager) {
    injectChapterCheckManager(manager);
  }

  @Override
  public void inject(UrlIntentHandler handler) {
    injectUrlIntentHandler(handler);
  }

  /**
   * Sets the activity and fragment injectors on the application first, then calls injectSetup,
   * which takes no dependency argument. So setup runs only after both injectors have been
   * assigned.
   */
  private MainApplication injectMainApplicationMembers(MainApplication application) {
    MainApplication_MembersInjector.injectActivityInjector(application, getActivityInjector());
    MainApplication_MembersInjector.injectFragmentInjector(application, getFragmentInjector());
    MainApplication_MembersInjector.injectSetup(application);
    return application;
  }

  /**
   * Pushes seven dependencies into the book: the stored application as its context, both proxy
   * managers, both API connectors, the unzip manager and the general cache. Each get on a
   * DoubleCheck provider returns the component-wide instance, so every book shares these objects
   * with BookRepository and the accessors. The first book injected may set off construction of any
   * of them not yet built.
   */
  private AbstractKMBook injectAbstractKMBook(AbstractKMBook book) {
    AbstractKMBook_MembersInjector.injectMContext(book, application);
    AbstractKMBook_MembersInjector.injectMBookProxyManager(book, provideBookProxyManagerProvider.get());
    AbstractKMBook_MembersInjector.injectMChapterProxyManager(book, provideChapterProxyManagerProvider.get());
    AbstractKMBook_MembersInjector.injectMApiConnect(book, provideApiClientProvider.get());
    AbstractKMBook_MembersInjector.injectMFBReaderApiConnect(book, provideFBReaderApiConnectProvider.get());
    AbstractKMBook_MembersInjector.injectMBookUnZipManager(book, provideBookUnZipManagerProvider.get());
    AbstractKMBook_MembersInjector.injectMGeneralCache(book, provideGeneralCacheManagerProvider.get());
    return book;
  }

  /**
   * Two dependencies only, and the cache is the general one, not the other cache.
   */
  private AdManager injectAdManager(AdManager adManager) {
    AdManager_MembersInjector.injectGson(adManager, provideGsonProvider.get());
    AdManager_MembersInjector.injectCacheManager(adManager, provideGeneralCacheManagerProvider.get());
    return adManager;
  }

  /**
   * The same set as AbstractKMBook minus the context and the unzip manager, which leaves five
   * dependencies, all shared cached instances.
   */
  private BookRepository injectBookRepository(BookRepository repository) {
    BookRepository_MembersInjector.injectMBookProxyManager(repository, provideBookProxyManagerProvider.get());
    BookRepository_MembersInjector.injectMChapterProxyManager(repository, provideChapterProxyManagerProvider.get());
    BookRepository_MembersInjector.injectMApiConnect(repository, provideApiClientProvider.get());
    BookRepository_MembersInjector.injectMFBReaderApiConnect(repository, provideFBReaderApiConnectProvider.get());
    BookRepository_MembersInjector.injectMGeneralCache(repository, provideGeneralCacheManagerProvider.get());
    return repository;
  }

  /**
   * Gets both API connectors plus the stored application as its context. The FBReader connector
   * was itself built from the same cached ApiConnect that is passed first.
   */
  private GoldCoinFloatViewController injectGoldCoinFloatViewController(GoldCoinFloatViewController controller) {
    GoldCoinFloatViewController_MembersInjector.injectMApiConnect(controller, provideApiClientProvider.get());
    GoldCoinFloatViewController_MembersInjector.injectMFBReaderApiConnect(controller, provideFBReaderApiConnectProvider.get());
    GoldCoinFloatViewController_MembersInjector.injectMContext(controller, application);
    return controller;
  }

  /**
   * Receives the network detector and the general cache; otherCacheManager's instance is not used
   * here.
   */
  private MenuPopup injectMenuPopup(MenuPopup popup) {
    MenuPopup_MembersInjector.injectMNetworkDetector(popup, provideNetworkInfoProvider.get());
    MenuPopup_MembersInjector.injectMCacheManager(popup, provideGeneralCacheManagerProvider.get());
    return popup;
  }

  /**
   * Just one dependency: the book proxy manager, set through injectMBookManager. It is the same
   * BookProxyManager that bookProxyManager() returns.
   */
  private ShowCancelMenuAction injectShowCancelMenuAction(ShowCancelMenuAction action) {
    ShowCancelMenuAction_MembersInjector.injectMBookManager(action, provideBookProxyManagerProvider.get());
    return action;
  }
}
