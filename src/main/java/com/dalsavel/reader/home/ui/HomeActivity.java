/*
 * Runs the home screen's bottom tabs: it creates one fragment per tab, swaps them with hide/show
 * transactions, and routes every tab change from navigation taps, launch intents, saved state and
 * EventBus events through selectTab. The tab set is fixed at startup by setupNavIcons: with
 * isProfitCacheEnabled true there are four tabs (bookshelf, bookstore, task, user), otherwise
 * three, and the static taskTabPosition and myTabPosition shift to match. Requested tabs wait in
 * the static pendingTabIndex until onPostResume applies them, while the static currentTabIndex
 * records the tab on screen. Popups, dialogs, the floating ad and the bonus button are coordinated
 * with HomePopViewManager, HomeScreenPopupManager and DialogManager.
 */
package com.dalsavel.reader.home.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talletra.ChannelHelper;
import com.km.ui.dialog.DialogManager;
import com.km.ui.imageview.KMImageView;
import com.km.ui.navigation.KMNavigationBar;
import com.km.util.helper.NetworkUtil;
import com.km.util.helper.ThreadPoolUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.activities.ui.NewUserBonusDialog;
import com.dalsavel.reader.activities.ui.NewUserBonusFailDialog;
import com.dalsavel.reader.activities.ui.ScreenPopupDialog;
import com.dalsavel.reader.ad.ui.luomi.ScreenOnOffReceiver;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.app.ScreenTimeoutState;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragment;
import com.dalsavel.reader.bookshelf.ui.BookshelfViewCallback;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.viewmodel.HomeViewModel;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.setting.model.VersionControl;
import com.dalsavel.reader.shumei.ShumeiManager;
import com.dalsavel.reader.taskcenter.TaskCenterFragment;
import com.dalsavel.reader.user.ActiveRecordChecker;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.response.RedPointResponse;
import com.dalsavel.reader.user.ui.UserFragment;
import com.dalsavel.reader.user.ui.dialog.OfflineNotificationDialog;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LoadingDialogUtil;
import com.dalsavel.reader.util.UserEventHandler;
import com.dalsavel.reader.webview.client.X5WebView;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.geometerplus.android.util.UIUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements BookshelfViewCallback {

    /**
     * selectTab maps this value to the bookshelf; it equals DEFAULT_POSITION, as both are -1.
     */
    public static final int NO_TAB = -1;

    /**
     * Tab indices are also positions in the fragments list, positions in the navigation bar and
     * the fragments' tags; in three-tab mode index 2 holds the user tab, so TAB_TASK and TAB_MY
     * only both mean what their names say when isProfitCacheEnabled is true.
     */
    public static final int TAB_BOOKSHELF = 0;

    public static final int TAB_BOOKSTORE = 1;

    public static final int TAB_TASK = 2;

    public static final int TAB_MY = 3;



    /**
     * Bundle key for currentTabIndex, written in onSaveInstanceState and read back in
     * setupNavigation with the bookshelf as default.
     */
    public static final String PAGE_STATE_KEY = "HOME_PAGE_INSTANCE_STATE_PAGE";

    /**
     * Static and rewritten by setupNavIcons: in three-tab mode taskTabPosition becomes -2, a value
     * no tab index takes, so comparisons against it never match, and myTabPosition drops to 2.
     */
    public static int taskTabPosition = TAB_TASK;
    public static int myTabPosition = TAB_MY;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    @Named("general")
    ICacheManager cacheManager;

    /**
     * Counts bookstore taps made while another tab is shown; it is reset when a different tab is
     * tapped or when the bookstore is tapped while already selected.
     */
    private int bookstoreTapCount;
    private static int DEFAULT_POSITION = -1;
    /**
     * Static tab request from an intent, saved state or event, applied in onPostResume; selectTab
     * resets it to DEFAULT_POSITION on every call, so a request is consumed once.
     */
    private static int pendingTabIndex = DEFAULT_POSITION;
    /**
     * Static index of the tab on screen, kept across activity instances in the same process; it
     * starts at the bookstore value until the first selectTab.
     */
    private static int currentTabIndex = 1;
    public boolean isPopPending;
    private BookstoreFragment bookstoreFragment; // 书城
    /**
     * Null until the first showFragment or a restore, which lets selectTab pass its same-tab early
     * return on the first call.
     */
    private Fragment currentFragment;
    /**
     * Ordered like the tab indices; filled by createFragments and, after recreation, patched with
     * the FragmentManager's restored instances.
     */
    private List<Fragment> fragments;

    @BindView(R.id.home_activity_navigation_bar)
    KMNavigationBar mNavigitionBar;

    @BindView(R.id.bookshelf_red_package)
    KMImageView mRedBonusBtn;
    @BindView(R.id.home_float_ad_layout)
    RelativeLayout mHomeFloatAdLayout;

    public DialogManager dialogManager;

    private HomePopViewManager popViewManager;

    private HomeExitHelper backPressHandler;

    private int[] navIconsDefault;
    private int[] navIconsSelected;

    private HomeViewModel homeViewModel;
    private HomeScreenPopupManager tabController;
    /**
     * Filled from the intent's "AN" extra or a task-center event, and read and dropped through
     * getPendingAn and clearPendingAn.
     */
    public String pendingAn;
    /**
     * Created on the first onResume to load a page ahead of time; it is never added to a layout
     * here, and onDestroy tears it down.
     */
    private X5WebView preloadWebView;

    private boolean isFirstResume = true;
    /**
     * Stays false until the first onResume; isShowAdLoading reports it.
     */
    private boolean hasResumed = false;
    ScreenOnOffReceiver screenReceiver = null;

    @Override
    protected void inject() {
        // 获得 ViewModel 对象
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        getLifecycle().addObserver(homeViewModel);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupNavigation: it sets taskTabPosition, myTabPosition and the icon
        // arrays that createFragments and the navigation bar depend on.
        setupNavIcons();

        popViewManager = new HomePopViewManager(getLifecycle());
        backPressHandler = new HomeExitHelper(this);
        // tabController has to exist before setupNavigation, because the first selectTab there
        // calls tabController.showPopup.
        tabController = new HomeScreenPopupManager(this);

        // Registered before any tab is selected and unregistered in onDestroy; both
        // onEventMainThread handlers are delivered on the main thread.
        EventBus.getDefault().register(this);
        getLifecycle().addObserver(popViewManager);

        setupNavigation(savedInstanceState);
        initStartupTasks();

        ShumeiManager.init(this, MainApplication.UMENG_CHANNEL);
        UserModel.saveShumeiDeviceId(ChannelHelper.getDeviceId());

        CommonMethod.setCrashUserId();
        // popViewManager is already set at this point; setupRedBonusButton returns early without
        // it.
        setupRedBonusButton(mRedBonusBtn);
        ScreenTimeoutState.getInstance().endTransition();
        // The notification dialog's result is negated into both flags passed to attachViewModel,
        // so showing that dialog changes how the controller starts.
        boolean isNotificationAlertShow = showNotificationDialogIfNeeded();
        tabController.attachViewModel(homeViewModel, !isNotificationAlertShow, !isNotificationAlertShow, getDialogHelper());
        homeViewModel.cacheShareImage();

        addSubscription(homeViewModel.initConfigDelay());
        // Paired with unregisterReceiver in onDestroy.
        registerScreenReceiver();
    }

    private void registerScreenReceiver() {
        // An existing receiver instance is reused rather than replaced.
        if (screenReceiver == null) {
            screenReceiver = new ScreenOnOffReceiver();
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        registerReceiver(screenReceiver, filter);
    }

    private void setupNavIcons() {
        // Copies the stored status into a second key with commit, which writes synchronously, so
        // the copy is saved before isProfitCacheEnabled is checked just below.
        int status = cacheManager.getInt("KEY_NET_PROFIT_OPEN_STATUS", 0);
        SharedPreferences.Editor editor = cacheManager.getEditor();
        editor.putInt("KEY_NET_PROFIT_OPEN_CACHE_STATUS", status);
        editor.commit();
        // Three-tab mode: the task tab is dropped and the user tab moves to index 2; each icon
        // array needs one entry per tab in the same order as the title array chosen in
        // setupNavigation.
        if (!CommonMethod.isProfitCacheEnabled()) {
            taskTabPosition = -2;
            myTabPosition = TAB_MY - 1;
            navIconsDefault = new int[]{R.drawable.nav_bar_icon_bookshelf_default, R.drawable.nav_bar_icon_bookstore_default, R.drawable.nav_bar_icon_user_default};
            navIconsSelected = new int[]{R.drawable.nav_bar_icon_bookshelf_selected, R.drawable.nav_bar_icon_bookstore_selected, R.drawable.nav_bar_icon_user_selected};
        } else {
            taskTabPosition = TAB_TASK;
            myTabPosition = TAB_MY;
            navIconsDefault = new int[]{R.drawable.nav_bar_icon_bookshelf_default, R.drawable.nav_bar_icon_bookstore_default, R.drawable.nav_bar_icon_mission_default, R.drawable.nav_bar_icon_user_default};
            navIconsSelected = new int[]{R.drawable.nav_bar_icon_bookshelf_selected, R.drawable.nav_bar_icon_bookstore_selected, R.drawable.nav_bar_icon_mission_selected, R.drawable.nav_bar_icon_user_selected};
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentTabIndex is static, but it is still saved so that a new process can restore the
        // shown tab.
        outState.putInt(PAGE_STATE_KEY, currentTabIndex);
    }

    private void restoreFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // Running pending transactions first makes fragments restored by the framework findable by
        // tag before the loop looks them up.
        fm.executePendingTransactions();
        // Each newly created fragment is replaced by the restored instance with the same index
        // tag, and the one at pendingTabIndex becomes currentFragment, so showFragment later hides
        // it instead of stacking a second copy.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fm.findFragmentByTag("" + i);
            if (fragment != null && fragments != null) {
                fragments.set(i, fragment);
                if (pendingTabIndex == i) {
                    currentFragment = fragment;
                }

            }
        }

        // bookstoreFragment must point at the restored instance, or refreshPages would reach a
        // fragment that is not in the container.
        Fragment f = getFragment(TAB_BOOKSTORE);

        if (f instanceof BookstoreFragment) {
            bookstoreFragment = (BookstoreFragment) f;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in initData return this intent rather than the one that
        // launched the activity.
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();

        // Extras only fill the pending fields; the tab switch itself happens later in
        // onPostResume.
        if (intent.hasExtra("EXTRA_HOME_ACTIVITY")) {
            pendingTabIndex = intent.getIntExtra("EXTRA_HOME_ACTIVITY", NO_TAB);
        }
        if (intent.hasExtra("AN")) {
            pendingAn = intent.getStringExtra("AN");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonMethod.updateRemindState(false);
        // Runs once per instance: the URL comes from the cache with a built-in default, and any
        // exception is printed so a web view failure does not interrupt resuming.
        if (isFirstResume) {
            try {
                String title = MainApplication.mApplicationComponent.cacheManager().getString("KEY_INIT_CSS_JS_URL", "https://books.example/app-h5/freebook/welfare-center");
                preloadWebView = new X5WebView(this);
                CommonMethod.loadUrlWithAuth(preloadWebView, title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isFirstResume = false;
        }
        hasResumed = true;
    }

    @Override
    protected boolean isShowAdLoading() {
        return hasResumed;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Applies a tab requested by initData or an event once the activity is fully resumed, then
        // clears the request so a later resume does not switch again.
        if (pendingTabIndex != DEFAULT_POSITION && pendingTabIndex != NO_TAB) {
            selectTab(pendingTabIndex);
        }

        pendingTabIndex = DEFAULT_POSITION;
        UserModel.updateDailyOpenDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver and EventBus registrations made in onCreate.
        unregisterReceiver(screenReceiver);
        EventBus.getDefault().unregister(this);
        if (preloadWebView != null) {
            // The web view is detached, stopped, has JavaScript turned off, its history cleared
            // and a blank page loaded before its children are removed and it is destroyed.
            ViewParent parent = preloadWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(preloadWebView);
            }
            preloadWebView.stopLoading();
            preloadWebView.getSettings().setJavaScriptEnabled(false);
            preloadWebView.clearHistory();
            preloadWebView.loadUrl("about:blank");
            preloadWebView.clearView();
            preloadWebView.removeAllViews();
            preloadWebView.destroy();
        }
    }

    @Override
    protected View createSuccessView() {
        View successView = LayoutInflater.from(this).inflate(R.layout.home_activity, null);
        // Binding fills mNavigitionBar, mRedBonusBtn and mHomeFloatAdLayout, which
        // setupNavigation, setupRedBonusButton and the float-ad methods use.
        ButterKnife.bind(this, successView);
        // The network check and checkVersionUpdate run on a cached pool thread; a non-null
        // Disposable is added to the activity's subscriptions.
        ThreadPoolUtils.executeCached(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
                    Disposable cVersionUpdate = VersionControl.checkVersionUpdate(HomeActivity.this);
                    if (cVersionUpdate != null) {
                        addSubscription(cVersionUpdate);
                    }
                }
            }
        });
        return successView;
    }

    @Override
    protected void initDialog(DialogManager dialogManager) {
        super.initDialog(dialogManager);
        // Registers the dialog classes this screen can show and keeps the manager, which
        // selectTab, the event handlers and exit handling use.
        dialogManager.addDialog(NewUserBonusDialog.class);
        dialogManager.addDialog(ScreenPopupDialog.class);
        dialogManager.addDialog(HomeExitDialog.class);
        this.dialogManager = dialogManager;
    }

    @Override
    protected String getTitleBarName() {
        return null;
    }

    @Override
    protected void onLoadData() {
        ActiveRecordChecker.reportActiveRecord();
    }

    @Override
    protected boolean isSlidingPaneBackEnable() {
        return false;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected boolean isActivityTitleBarEnable() {
        return false;
    }

    private void createFragments() {
        // Insertion order gives bookshelf 0 and bookstore 1, then task 2 and user 3 when
        // isProfitCacheEnabled is true, or user 2 otherwise; TaskCenterFragment gets true when the
        // cached KEY_WEB_TYPE is 0.
        if (fragments == null) {
            fragments = new ArrayList<>(4);
        }

        fragments.add(TAB_BOOKSHELF, new BookshelfFragment());

        bookstoreFragment = new BookstoreFragment();
        fragments.add(TAB_BOOKSTORE, bookstoreFragment);
        if (CommonMethod.isProfitCacheEnabled()) {
            fragments.add(taskTabPosition, TaskCenterFragment.newInstance(cacheManager.getInt("KEY_WEB_TYPE", 0) == 0));
        }
        fragments.add(myTabPosition, new UserFragment());
    }

    private Fragment getFragment(int position) {
        // The list is built lazily on first use; an index past the end yields a plain empty
        // Fragment instead of throwing, while callers keep the index non-negative.
        if (fragments == null || fragments.size() <= 0) {
            createFragments();
        }

        if (fragments != null && fragments.size() > position) {
            Fragment fragment = fragments.get(position);
            if (fragment != null) {
                return fragment;
            }

            // 重构一次 fragment list
            createFragments();

            fragment = fragments.get(position);
            return fragment != null ? fragment : new Fragment();
        }

        return new Fragment();
    }

    private void setupNavigation(Bundle savedInstanceState) {
        // 初始化所有 Fragment
        createFragments();

        // After recreation the saved tab becomes pendingTabIndex, and restored fragments replace
        // the new ones before any tab is selected.
        if (savedInstanceState != null) {
            pendingTabIndex = savedInstanceState.getInt(PAGE_STATE_KEY, TAB_BOOKSHELF);
            restoreFragments();
        }
        int hometitle;
        // Three titles without the task tab, four with it, matching the icon arrays from
        // setupNavIcons.
        if (!CommonMethod.isProfitCacheEnabled()) {
            hometitle = R.array.home_bottom_navigation_three_titles;
        } else {
            hometitle = R.array.home_bottom_navigation_titles;
        }
        mNavigitionBar.setData(0, getResources().getStringArray(hometitle), navIconsDefault, navIconsSelected, null, false, new KMNavigationBar.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // When isRapidClick returns true the tap is ignored entirely, including the
                // activity report.
                if (!CommonMethod.isRapidClick()) {
                    // 书城已选中时每次点击都通知；从其他 tab 切来时每三次通知一次
                    if (position == 1 && bookstoreFragment != null) {
                        // A tap from another tab only counts unless the counter is already at 2,
                        // in which case it resets to 0 and the pages refresh; tapping a different
                        // tab sets the counter back to 0 in the else branch below.
                        if (currentTabIndex != TAB_BOOKSTORE) {
                            if (bookstoreTapCount == 2) {
                                bookstoreTapCount = 0;
                                bookstoreFragment.refreshPages();
                            } else {
                                bookstoreTapCount++;
                            }
                        } else {
                            bookstoreTapCount = 0;
                            bookstoreFragment.refreshPages();
                        }
                    } else {
                        bookstoreTapCount = 0;
                    }
                    // selectTab ignores a tap on the tab already shown once a fragment is
                    // displayed.
                    selectTab(position);
                    ActiveRecordChecker.reportActiveRecord();
                }
            }
        });

        // The initial tab depends on login state; initData then only records an intent request,
        // which onPostResume applies over this choice.
        initTabByPreference(TAB_BOOKSHELF);
        initData();

        if (CommonMethod.hasNewMessage()) {
            // The hint dot goes on the user tab, whose position depends on the tab mode.
            mNavigitionBar.setHintPoint(myTabPosition, true);
        }

    }

    /**
     * 核对并切换主/副 Tab
     * 主-书架 副-书城
     */
    private void initTabByPreference(int type) {
        // When isLoggedIn is false the bookstore opens if isFirstOpenToday is true and the
        // bookshelf otherwise; logged-in users get the requested type.
        if (!CommonMethod.isLoggedIn()) {
            int position;

            if (CommonMethod.isFirstOpenToday()) {
                pendingTabIndex = position = TAB_BOOKSTORE;
            } else {
                pendingTabIndex = position = TAB_BOOKSHELF;
            }

            selectTab(position);
        } else {
            selectTab(type);
        }
    }

    public void selectTab(@TabPosition int position) {
        // Clearing the request first means any call, from a click or an event, consumes a pending
        // tab.
        pendingTabIndex = DEFAULT_POSITION;
        if (NO_TAB == position) {
            position = TAB_BOOKSHELF;
        }

        // With currentFragment still null the first call proceeds even when currentTabIndex
        // already matches, as it does for the static start value 1.
        if (currentFragment != null && currentTabIndex == position) {
            return;
        }
        currentTabIndex = position;
        showFragment(getFragment(position), position);
        mNavigitionBar.selectPosition(position);

        // Each case reports the tab click and asks tabController for that tab's popup; in
        // three-tab mode index 2 is the user tab, so TAB_TASK falls back to the my-center key and
        // event.
        switch (position) {
            case TAB_BOOKSHELF:
                CommonMethod.reportClickEvent(this, "tab_shelf");
                tabController.showPopup(tabController.bookShelfKey, dialogManager);
                break;
            case TAB_BOOKSTORE:
                CommonMethod.reportClickEvent(this, "tab_bookstore");
                tabController.showPopup(tabController.bookStoreKey, dialogManager);
                break;
            case TAB_TASK:
                if (!CommonMethod.isProfitCacheEnabled()) {
                    CommonMethod.reportClickEvent(this, "tab_my");
                    tabController.showPopup(tabController.myCenterKey, dialogManager);
                } else {
                    CommonMethod.reportClickEvent(this, "tab_task");
                    tabController.showPopup(tabController.welfareCenterKey, dialogManager);
                }
                break;
            // Only reached in four-tab mode; it re-enables tabController after the popup request,
            // undoing setEnabled(false) from the bonus-success event.
            case TAB_MY:
                CommonMethod.reportClickEvent(this, "tab_my");
                tabController.showPopup(tabController.myCenterKey, dialogManager);
                if (tabController != null) {
                    tabController.setEnabled(true);
                }
                break;

        }
        // Red points are refreshed only for indices other than 0 and 1, that is the task and user
        // tabs.
        if (position != 0 && TAB_BOOKSTORE != position) {
            loadRedPoint();
        }
    }

    /**
     * Nothing happens when the target is already shown. A fragment not yet added is added with its
     * index as tag, the tag restoreFragments looks up, and an added one is just shown; the
     * previous fragment is hidden, not removed, so its state survives tab switches.
     */
    private void showFragment(Fragment targetFragment, int targetIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (currentFragment != targetFragment) {
            // commitAllowingStateLoss lets a switch made after onSaveInstanceState, for example
            // from an event, go through instead of throwing, at the cost of that change not being
            // saved.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!targetFragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment)
                            .add(R.id.home_activity_fragment_container, targetFragment, "" + targetIndex)
                            .commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.home_activity_fragment_container, targetFragment, "" + targetIndex)
                            .commitAllowingStateLoss();
                }

            } else {
                if (currentFragment == null) {
                    transaction.show(targetFragment)
                            .commitAllowingStateLoss();
                } else {
                    transaction.hide(currentFragment)
                            .show(targetFragment)
                            .commitAllowingStateLoss();
                }
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    public void setExitSwichLayout() {
        // One step per call in priority order: loading view, popup menu, top dialog, task-center
        // web history, then tab fallback, so only the first matching layer is closed.
        if (LoadingDialogUtil.hasLoadingView()) {
            UIUtil.removeLoadingView();
        } else if (popViewManager != null && popViewManager.isPopupShowing()) {
            CommonMethod.reportClickEvent(this, "shelf_manage_returnphysically");
            popViewManager.dismissPopup();
        } else if (dialogManager.hasShowingDialogs()) {
            // Closing the offline notification dialog while on the task or user tab first moves
            // the activity to the bookshelf.
            if (dialogManager.isDialogShowing(OfflineNotificationDialog.class.getName())) {
                if (currentTabIndex == taskTabPosition || currentTabIndex == myTabPosition) {
                    selectTab(TAB_BOOKSHELF);

                }

            }
            dialogManager.popTopDialog();
        } else if (currentTabIndex < 0 || !(getFragment(currentTabIndex) instanceof TaskCenterFragment) || !((TaskCenterFragment) getFragment(currentTabIndex)).goBackWebView()) {
            if (currentTabIndex != 0) {
                selectTab(TAB_BOOKSHELF);
            } else {
                backPressHandler.showExitDialog();
            }
        }
    }

    @Override
    public void showPopView(boolean isShow, HomePopViewManager.PopMenuListener menuListener) {
        if (popViewManager != null) {
            // The popup is anchored at the navigation bar.
            popViewManager.togglePopup(this, mNavigitionBar, isShow, menuListener);
        }
    }

    @Override
    public void onPopViewTab(int selectedTab) {
        if (popViewManager != null) {
            popViewManager.updateSelectedCount(this, selectedTab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusManager eventBusManager) {
        // Handlers run on the main thread, so they can touch views and call selectTab directly.
        switch (eventBusManager.getEventType()) {
            case EventBusManager.USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS:
                if (popViewManager != null) {
                    popViewManager.setMenuVisible(false);
                }
                break;
            case EventBusManager.USER_EVENTBUS_CODE_GET_BONUS_FAIL:
                // Bonus failure moves to the user tab and, when isProfitCacheEnabled is true,
                // shows the failure dialog.
                pendingTabIndex = myTabPosition;
                selectTab(pendingTabIndex);
                if (CommonMethod.isProfitCacheEnabled()) {
                    dialogManager.addAndShowDialog(NewUserBonusFailDialog.class.getName());
                }
                CommonMethod.reportClickEvent(this, "newuserredpacket_fail");
                break;
            case EventBusManager.USER_EVENTBUS_CODE_EXIT_APP:
                // Only the pending tab is set here, so it takes effect at the next onPostResume,
                // unlike the home-exit case below, which switches at once.
                pendingTabIndex = TAB_BOOKSHELF;
                dismissFloatAndPop();
                break;
            case EventBusManager.USER_EVENTBUS_CODE_HOME_EXIT_APP:
                pendingTabIndex = TAB_BOOKSHELF;
                selectTab(pendingTabIndex);
                dismissFloatAndPop();
                break;
            case EventBusManager.USER_LOADING_EVENTBUS_CODE_VIEW_REMOVE:
                UIUtil.removeLoadingView();
                break;
            case EventBusManager.USER_EVENTBUS_CODE_USER_TO_VIP:
                hideHomeFloatAd();
                break;
        }
    }


    /**
     * Shows the popup menu view again and hides the floating ad if it is visible.
     */
    private void dismissFloatAndPop() {
        if (popViewManager != null) {
            popViewManager.setMenuVisible(true);
        }
        if (mHomeFloatAdLayout != null && mHomeFloatAdLayout.getVisibility() == View.VISIBLE) {
            mHomeFloatAdLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusManager.HomeEvent event) {
        switch (event.getEventType()) {
            case EventBusManager.HomeEvent.APP_CODE_ENTER_FOREGROUND_EVENT:
                // Returning to the foreground makes the controller fetch screen popups again.
                tabController.fetchScreenPopups(false, null);
                break;
            case EventBusManager.HomeEvent.HOME_CODE_GET_BONUS_SUCCEED_EVENT:
                // setEnabled(false) comes before selectTab, so in four-tab mode the popup request
                // made in the TAB_MY branch runs with the controller disabled, and that same
                // branch re-enables it right after.
                pendingTabIndex = myTabPosition;
                UserEventHandler.showNewUserBonus(this);
                if (tabController != null) {
                    tabController.setEnabled(false);
                }
                selectTab(pendingTabIndex);
                break;
            case EventBusManager.HomeEvent.HOME_CODE_SHOW_RED_BONUS_EVENT:
                if (popViewManager != null) {
                    popViewManager.setMenuVisible(true);
                }
                break;
            case EventBusManager.HomeEvent.HOME_CODE_ENTER_TASKCENTER_EVENT:
                pendingTabIndex = taskTabPosition;
                // The event's object, when present, replaces pendingAn and must be a String.
                if (event.getObject() != null) {
                    pendingAn = (String) event.getObject();
                }
                selectTab(pendingTabIndex);
                break;

            case EventBusManager.HomeEvent.HOME_CODE_ENTER_BOOKSTORE_EVENT:
                pendingTabIndex = TAB_BOOKSTORE;
                selectTab(pendingTabIndex);
                break;
            case EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_HAS_REMIND:
                mNavigitionBar.setHintPoint(myTabPosition, true);
                break;
            case EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_NO_REMIND:
                mNavigitionBar.setHintPoint(myTabPosition, false);
                break;
            case EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_PUSH_HAS_REMIND:
                loadRedPoint();
                break;
            case EventBusManager.HomeEvent.USER_EVENTBUS_CODE_INIT_OTHER:
                // Mirrors the key choice in selectTab: index 2 maps to the my-center key without
                // the task tab and to the welfare-center key with it.
                if (tabController != null) {
                    if (currentTabIndex == TAB_BOOKSHELF) {
                        tabController.notifyHomeActivity(tabController.bookShelfKey, false);
                    } else if (currentTabIndex == TAB_BOOKSTORE) {
                        tabController.notifyHomeActivity(tabController.bookStoreKey, false);
                    } else if (currentTabIndex == TAB_TASK) {
                        if (!CommonMethod.isProfitCacheEnabled()) {
                            tabController.notifyHomeActivity(tabController.myCenterKey, false);
                        } else {
                            tabController.notifyHomeActivity(tabController.welfareCenterKey, false);
                        }
                    } else if (currentTabIndex == TAB_MY) {
                        tabController.notifyHomeActivity(tabController.myCenterKey, false);
                    }
                }
                break;
            case EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_SHOW_FLOAT_AD:

                // The event object's string form is used as the ad id, and the bad-network flag is
                // always passed as true.
                showHomeFloatAd(event.getObject().toString(), true);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are forwarded to the share API; all others stop at the base
        // class.
        if (requestCode == 10103 || requestCode == 10104) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setupRedBonusButton(KMImageView imageView) {
        // Without popViewManager or with isProfitCacheEnabled false, no click listener is attached
        // and the button keeps its layout state.
        if (popViewManager == null) {
            return;
        }
        if (!CommonMethod.isProfitCacheEnabled()) {
            return;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Events are reported only when the bonus dialog actually showed: first one for
                // the current tab, then a statistical code read from the cache with a default.
                if (!CommonMethod.isRapidClick() && HomeActivity.this.showNewUserBonusDialog(true)) {
                    String statisticalCode = cacheManager.getString("KEY_HOME_BONUS_BUTTON_STATISTICAL_CODE", "redpacketfloat_totalclicks");
                    if (currentTabIndex == TAB_BOOKSHELF) {
                        CommonMethod.reportClickEvent(HomeActivity.this, "shelf_redpacketfloat");
                    } else if (currentTabIndex == TAB_BOOKSTORE) {
                        CommonMethod.reportClickEvent(HomeActivity.this, "bookstore_redpacketfloat");
                    } else if (currentTabIndex == taskTabPosition) {
                        CommonMethod.reportClickEvent(HomeActivity.this, "task_redpacketfloat");
                    } else if (currentTabIndex == myTabPosition) {
                        CommonMethod.reportClickEvent(HomeActivity.this, "my_redpacketfloat");
                    }
                    CommonMethod.reportClickEvent(HomeActivity.this, statisticalCode);
                }
            }
        });
        String imgUrl = cacheManager.getString("KEY_HOME_BONUS_BUTTON", "");
        // The button is handed to popViewManager before the visibility check, so it is registered
        // even when hidden.
        popViewManager.setMenuView(imageView);
        // An empty cached image URL hides the button; otherwise the image is loaded, raised above
        // its siblings and shown only when isLoggedIn is false.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageURI(imgUrl);
            imageView.bringToFront();
            imageView.setVisibility(CommonMethod.isLoggedIn() ? View.GONE : View.VISIBLE);
        }
    }

    public boolean showNewUserBonusDialog(boolean isFromClickButton) {
        // The dialog is offered only when not logged in and with the task tab enabled; the button
        // hides only when a click opened the dialog, so other callers leave it visible.
        if (!CommonMethod.isLoggedIn() && CommonMethod.isProfitCacheEnabled()) {
            boolean isShowNewUserDialog = showDialog(NewUserBonusDialog.class);
            if (isShowNewUserDialog && isFromClickButton) {
                mRedBonusBtn.setVisibility(View.GONE);
            }
            return isShowNewUserDialog;
        }
        return false;
    }

    private void initStartupTasks() {
        // Logged-in users fetch user info through the ViewModel; others only refresh the push
        // alias and tags.
        if (CommonMethod.isLoggedIn()) {
            addSubscription(homeViewModel.getUserInfo());
        } else {
            CommonMethod.updatePushAlias();
            CommonMethod.updatePushTags();
        }
    }

    private void loadRedPoint() {
        // Runs only when logged in and with the task tab enabled. A null response or data is
        // ignored; a non-empty list is cached under KEY_RED_POINT and turns the remind state on,
        // while an empty or missing list removes that entry and turns it off. Errors are dropped
        // by both callbacks.
        if (CommonMethod.isLoggedIn() && CommonMethod.isProfitCacheEnabled()) {


            addSubscription(homeViewModel.getRedPoint().subscribe(new ResponseConsumer<RedPointResponse>() {
                @Override
                public void onErrors(RedPointResponse baseResponse) {
                }

                @Override
                public void onSuccess(RedPointResponse pointResponse) {
                    if (pointResponse == null || pointResponse.getData() == null) {
                        return;
                    }
                    List<RedPointResponse.RedList> lists = pointResponse.getData().getList();
                    if (lists != null && lists.size() > 0) {
                        cacheManager.saveData("KEY_RED_POINT", pointResponse);
                        CommonMethod.updateRemindState(true);
                    } else {
                        cacheManager.remove("KEY_RED_POINT");
                        CommonMethod.updateRemindState(false);
                    }

                }
            }, new ErrorConsumer() {
                @Override
                protected void onError(Throwable thr) {

                }
            }));
        }
    }

    public int getCurrentTab() {
        return currentTabIndex;
    }

    // 缓存格式：日期&是否已弹过
    private boolean showNotificationDialogIfNeeded() {
        // The first run only stores today with "false" and returns false. Later, on a day other
        // than the stored one with the flag still "false", it rewrites the flag to "true" while
        // keeping the stored date, then shows the permission dialog; for example "D1&false" read
        // on D2 becomes "D1&true", after which this path never shows it again. A value without "&"
        // is left as it is.
        String notificationDialogInfo = cacheManager.getString("KEY_NOTIFICATION_DIALOG", "");
        boolean isShowNotificationDialog = false;
        if (TextUtils.isEmpty(notificationDialogInfo)) {
            String saveString = CommonMethod.getTodayDate() + "&false";
            cacheManager.saveString("KEY_NOTIFICATION_DIALOG", saveString);
        } else {
            String[] infos = notificationDialogInfo.split("&");

            if (infos.length > 1) {
                boolean isSameDay = CommonMethod.getTodayDate().equals(infos[0]);
                boolean isCanShow = "false".equals(infos[1]);
                if (!isSameDay && isCanShow) {
                    String saveString = infos[0] + "&true";
                    cacheManager.saveString("KEY_NOTIFICATION_DIALOG", saveString);
                    isShowNotificationDialog = CommonMethod.showPushPermissionDialog(this, getString(R.string.first_permission_notification), 0, "shelf");
                }
            }
        }
        return isShowNotificationDialog;
    }

    public HomePopViewManager getPopViewManager() {
        return this.popViewManager;
    }

    public void showHomeFloatAd(String uuid, boolean isBadNetwork) {
        // Both float-ad methods delegate to tabController with the layout bound in
        // createSuccessView.
        tabController.showFloatAd(uuid, mHomeFloatAdLayout, isBadNetwork);
    }

    public void hideHomeFloatAd() {
        tabController.hideLayout(mHomeFloatAdLayout);
    }

    public HomeScreenPopupManager getTabController() {
        return tabController;
    }

    public String getPendingAn() {
        return pendingAn;
    }

    public void clearPendingAn() {
        if (pendingAn != null) {
            pendingAn = null;
        }
    }

    /**
     * Source-only marker with no value list; it documents selectTab's parameter without
     * restricting it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabPosition {
    }

}
