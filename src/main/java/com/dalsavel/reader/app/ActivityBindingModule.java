/*
 * Declares the dagger.android injectors for the app's activities and support fragments. Each
 * abstract method annotated with ContributesAndroidInjector makes Dagger create a subcomponent for
 * its return type, install the listed modules in it and register it in the dispatching injector's
 * map keyed by that class. When a screen asks to be injected, the injector for its exact runtime
 * class is looked up, a fresh subcomponent is built, and fields are filled from the listed modules
 * plus the parent component. The module also binds Context to the Application.
 */
package com.dalsavel.reader.app;

import android.app.Application;
import android.content.Context;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookshelf.model.inject.BookshelfModule;
import com.dalsavel.reader.bookshelf.model.inject.LocalImportModule;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragment;
import com.dalsavel.reader.bookshelf.ui.LocalImportActivity;
import com.dalsavel.reader.bookshelf.ui.LocalImportFragment;
import com.dalsavel.reader.bookstore.model.inject.BookstoreModule;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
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
import com.dalsavel.reader.feedback.ui.FeedbackActivity;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity;
import com.dalsavel.reader.feedback.ui.IssueListActivity;
import com.dalsavel.reader.home.model.inject.HomeActivityModule;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.reader.ui.BookOverActivity;
import com.dalsavel.reader.reader.ui.ReadBookmarkFragment;
import com.dalsavel.reader.reader.ui.ReadCatalogActivity;
import com.dalsavel.reader.reader.ui.ReadCatalogFragment;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivity;
import com.dalsavel.reader.reader.ui.ReadSettingActivity;
import com.dalsavel.reader.search.model.inject.SearchModule;
import com.dalsavel.reader.search.ui.SearchActivity;
import com.dalsavel.reader.search.ui.SearchHomeFragment;
import com.dalsavel.reader.search.ui.SearchResultFragment;
import com.dalsavel.reader.search.ui.SearchThinkFragment;
import com.dalsavel.reader.setting.ui.SettingActivity;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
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

import org.geometerplus.android.fbreader.FBReader;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * @module Activity绑定注入
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * An unqualified ViewModelModule in this file is the bookstore one, through the import. The
     * other features' ViewModelModule classes are written with their full package, so when an
     * entry is copied between features the qualifier has to be checked.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract BaseClassifyBookListActivity bindBaseClassifyBookListActivity();

    /**
     * The account screens share the user ViewModelModule, but each gets its own subcomponent, so
     * ActivityScope bindings are not shared between, say, LoginActivity and SubLoginActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract LoginActivity bindLoginActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract SubLoginActivity bindSubLoginActivity();
    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract BindPhoneActivity bindBindPhoneActivity();
    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract AccountManagerActivity bindAccountManagerActivity();
    /**
     * No modules are listed, so FriendActivity gets only the bindings visible from the parent
     * component.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract FriendActivity bindFriendActivity();
    /**
     * Fragment injectors are declared in this same module, so their subcomponents are children of
     * whichever component installs it, beside the activity subcomponents rather than nested under
     * them.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract FriendListFragment bindFriendListFragment();
    @FragmentScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract WakeUpFriendListFragment bindWakeUpFriendListFragment();


    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract BaseInfoActivity bindBaseInfoActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract NickNameSettingActivity bindNickNameSettingActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract UserPhotoSettingActivity bindUserPhotoSettingActivity();

    @FragmentScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.user.model.inject.ViewModelModule.class)
    abstract UserFragment bindUserFragment();

    /**
     * RankingFragment and RankingRightFragment each get their own FragmentScope subcomponent over
     * the bookstore ViewModelModule.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract RankingRightFragment bindRankingRightFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract RankingFragment bindRankingFragment();

    /**
     * The injector key is the return type, OverRecommendFragment; the method name plays no part in
     * the lookup, so bindBookstoreListFragment needs no matching class.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract OverRecommendFragment bindBookstoreListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract LatestUpdateFragment bindLatestUpdateFragment();

    /**
     * BookOverActivity, and ReadCatalogActivity below it, list no modules and rely on parent
     * bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract BookOverActivity bindBookOverActivity();

    /**
     * FBReader comes from the imported org.geometerplus library. As with every entry here, having
     * an injector does nothing until AndroidInjection.inject is called for the instance, and with
     * no modules it sees only parent bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract FBReader bindFBReaderActivity();

    /**
     * ReadingRecordActivity installs ReadingRecordModule, while ReadingRecordActivity2 further
     * down lists no modules.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = ReadingRecordModule.class)
    abstract ReadingRecordActivity bindReadingRecordActivity();

    /**
     * BookstoreFragment lists no modules, unlike the other bookstore fragments, which install
     * ViewModelModule.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract BookstoreFragment bindBookstoreFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ReadCatalogActivity bindReadCatalogActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SearchActivity bindSearchActivity();

    /**
     * These three reading-record fragments are annotated ActivityScope instead of FragmentScope.
     * The scope only decides which bindings may be cached once per built subcomponent, so each
     * injected fragment still gets its own cache.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = ReadingRecordModule.class)
    abstract BaseReadingRecordFragment bindBaseReadingRecordFragment();

    /**
     * The method names here differ from the classes; the keys are SimpleReadingRecordFragment and
     * PagedReadingRecordFragment.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = ReadingRecordModule.class)
    abstract SimpleReadingRecordFragment bindReadingRecordFragment();

    @ActivityScope
    @ContributesAndroidInjector(modules = ReadingRecordModule.class)
    abstract PagedReadingRecordFragment bindReadingRecordListFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ReadingRecordActivity2 bindReadingRecordActivity2();

    /**
     * Any Context injected from this component or its subcomponents is the Application instance,
     * not the activity being injected. A binding that needs the activity itself has to come from
     * elsewhere.
     */
    @Binds
    abstract Context provideContext(Application application);

    /**
     * HomeActivity has its own HomeActivityModule rather than a shared ViewModelModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = HomeActivityModule.class)
    abstract HomeActivity bindHomeActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.loading.model.inject.ViewModelModule.class)
    abstract LoadingActivity bindLoadingActivity();

    /**
     * BookshelfFragment and BookcaseContentFragment install feature modules (BookshelfModule,
     * BookstoreModule) instead of a ViewModelModule.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = BookshelfModule.class)
    abstract BookshelfFragment bindBookshelfFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = BookstoreModule.class)
    abstract BookcaseContentFragment bindBookcaseContentFragment();

    /**
     * The book detail, tag list and classify list activities each install the bookstore
     * ViewModelModule in separate subcomponents.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract BookDetailActivity bindBookDetailActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract TagBookListActivity bindTagBookListActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract ClassifyBookListActivity bindClassifyBookListActivity();

    /**
     * The four feedback screens each get a separate subcomponent over the same feedback
     * ViewModelModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.feedback.model.inject.ViewModelModule.class)
    abstract FeedbackActivity bindFeedbackActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.feedback.model.inject.ViewModelModule.class)
    abstract FeedbackListActivity bindFeedbackListActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.feedback.model.inject.ViewModelModule.class)
    abstract FeedbackInfoActivity bindFeedbackInfoActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.feedback.model.inject.ViewModelModule.class)
    abstract IssueListActivity bindIssueListActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.setting.model.inject.ViewModelModule.class)
    abstract SettingActivity bindSettingActivity();

    /**
     * This entry is keyed on ReadCatalogFragment despite the method name. The reader screens here
     * all use the reader ViewModelModule, with FragmentScope for fragments and ActivityScope for
     * activities.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.reader.model.inject.ViewModelModule.class)
    abstract ReadCatalogFragment bindReadPageFragment();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.reader.model.inject.ViewModelModule.class)
    abstract ReadSettingActivity bindReadSettingActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.reader.model.inject.ViewModelModule.class)
    abstract ReadFontSettingActivity bindReadFontSettingActivity();

    @FragmentScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.reader.model.inject.ViewModelModule.class)
    abstract ReadBookmarkFragment bindReadBookmarkFragment();

    /**
     * The three search fragments share SearchModule, whereas SearchActivity itself lists no
     * modules.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract SearchHomeFragment bindSearchHomeFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract SearchResultFragment bindSearchResultFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract SearchThinkFragment bindSearchThinkFragment();

    /**
     * AppManagerActivity draws on the taskcenter ViewModelModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = com.dalsavel.reader.taskcenter.model.inject.ViewModelModule.class)
    abstract AppManagerActivity bindAppManagerActivity();

    /**
     * LocalImportActivity gets no modules; only LocalImportFragment installs LocalImportModule.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract LocalImportActivity bindLocalImportActivity();

    @FragmentScope
    @ContributesAndroidInjector(modules = LocalImportModule.class)
    abstract LocalImportFragment bindLocalImportFragment();

    /**
     * The bookstore hub activities at the end reuse the imported bookstore ViewModelModule, like
     * the bookstore fragments above.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract ClassifyActivity bindClassifyActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract RankingActivity bindRankingActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract LatestUpdateActivity bindLatestUpdateActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract OverRecommendActivity bindOverRecommendActivity();
}
