/*
 * Shows the user's bookshelf: a RecyclerView of books from the local database mixed with ads, a
 * recommended-book block above it, title bar actions, and a manage mode for deleting entries.
 * loadData subscribes to the view model for a LiveData of books. Each change it delivers goes
 * through showBooks, which maps the books to BookshelfEntity rows, hands them to the adapter, and
 * may sync the books and call loadAds. loadAds places plain banner ads at once and creates a
 * BookshelfAdLoader for each "ads_lianmeng" banner, whose views arrive later. Loads that set the
 * read tag also fetch the recommended book, cache first and then network. The flags loadingBooks,
 * loadingFromRefresh and loadingAds coordinate these steps, and enterManageMode and
 * restoreNormalMode switch the screen between its two modes.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.LifecycleObserver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.flowlayout.NetToViewMapper;
import com.km.ui.imageview.KMShadowImageView;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.util.DensityUtil;
import com.km.util.helper.NetworkUtil;
import com.km.util.string.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.model.entity.BannerEntity;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.adloader.BookshelfAdLoader;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.AdViewEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.bookshelf.menu.BookshelfMenuPopup;
import com.dalsavel.reader.bookshelf.model.entity.BookshelfEntity;
import com.dalsavel.reader.bookshelf.model.response.BookshelfADResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfRecommendBookResponse;
import com.dalsavel.reader.bookshelf.viewmodel.BookshelfViewModel;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.home.ui.HomePopViewManager;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;
import com.dalsavel.reader.widget.BaseSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架 Fragment
 */
public class BookshelfFragment extends BaseFragment implements LifecycleObserver {

    /**
     * Banner type that loadAds sends to a BookshelfAdLoader instead of mapping straight to a shelf
     * row.
     */
    public static final String TYPE_ADS_LIANMENG = "ads_lianmeng";
    /**
     * 显示书籍列表的 view
     */
    @BindView(R.id.bookshelf_recycler_view)
    RecyclerView mBookshelfRecyclerView;

    /**
     * Pull-to-refresh container; enterManageMode disables it and restoreNormalMode enables it
     * again.
     */
    @BindView(R.id.bookshelf_swipe_view)
    BaseSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Bound from the layout by ButterKnife; createTitleBar builds a new one only if binding left
     * it null.
     */
    @BindView(R.id.title_bar)
    BookshelfTitleBar mTitleBarView;
    /**
     * View Model
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in onCreate from the injected factory and also registered there as an observer of
     * this fragment's lifecycle.
     */
    private BookshelfViewModel viewModel;

    /**
     * Read by the sign-in click handler for the stored "KEY_SIGN_IN_URL" value.
     */
    @Inject
    @Named("general")
    ICacheManager cacheManager;

    /**
     * 书架菜单
     */
    public BookshelfMenuPopup moreMenu;

    /**
     * Set in onAttach only when the host activity implements BookshelfViewCallback, so every use
     * is guarded by a null check.
     */
    private BookshelfViewCallback bookshelfCallback;

    /**
     * Set in onAttach only when the host is a HomeActivity; the sign-in, add-books and manage-mode
     * code dereference it without a check, so those paths need that host.
     */
    private HomeActivity homeActivity;

    /**
     * 添加书籍到书架的按钮
     */
    @BindView(R.id.bookshelf_add_books)
    LinearLayout addBooksView;

    /**
     * 书架 adapter
     */
    public BookshelfAdapter adapter;

    /**
     * Recorded by enterManageMode so restoreNormalMode shows the home pop view menu again only if
     * it was visible before manage mode hid it.
     */
    private boolean wasHomeStateOn;

    @BindView(R.id.rl_title_bar_white_bg)
    RelativeLayout titleBarWhiteBg;

    @BindView(R.id.ll_recommend_book)
    LinearLayout recommendBookLayout;

    @BindView(R.id.ll_recommend_book_error)
    LinearLayout recommendBookErrorLayout;

    @BindView(R.id.bookshelf_nested_view)
    NestedScrollView mNestedScrollView;

    private List<ReaderAdResponse.ReaderAdEntity> readerAdEntities;
    /**
     * Last list passed to showBooks; onHiddenChanged resends it to addBooksToShelf when the
     * fragment becomes visible again.
     */
    private List<KMBook> books;
    /**
     * BookshelfAdLoader per banner order string, filled in loadAds once a loader delivers a view
     * with an image, and looked up by bindAd with the row's id, which is that same order string.
     */
    private Map<String, BookshelfAdLoader> adLoaders;
    /**
     * Set once loadData's subscription delivers; refreshBooks re-renders its current value and
     * does nothing while it is still null.
     */
    private LiveData<List<KMBook>> bookListLiveData;
    private final String TAG = "BookshelfFragment";
    /**
     * True after showRecommendBook was last called with cached data; onResume and onHiddenChanged
     * then retry the network fetch when online.
     */
    boolean needRecommendRefresh = false;
    /**
     * Set by pull-to-refresh and the VIP event so the next showBooks reloads ads and syncs books;
     * showBooks clears it again.
     */
    private boolean loadingFromRefresh;
    /**
     * Prevents overlapping ad requests: set when the ad subscription starts, cleared on success,
     * error response, thrown error and in onDestroy.
     */
    private boolean loadingAds;
    /**
     * True from loadData until the first rendered book list; while set, onHiddenChanged skips both
     * the book sync and the ad reload.
     */
    private boolean loadingBooks;

    /**
     * Keeps typed references to the host activity for callbacks and home-screen actions; either
     * stays null when the host is not of that type.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BookshelfViewCallback) {
            this.bookshelfCallback = (BookshelfViewCallback) activity;
        }
        if (activity instanceof HomeActivity) {
            this.homeActivity = (HomeActivity) activity;
        }
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    /**
     * The view model comes from the injected factory, so injection must be complete by now. The
     * EventBus registration made here is undone in onDestroy, and the page-view report is sent
     * once per creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BookshelfViewModel.class);
        moreMenu = new BookshelfMenuPopup(getActivity());
        EventBus.getDefault().register(this);
        //添加 observer，监听生命周期
        getLifecycle().addObserver(viewModel);
        CommonMethod.reportShelfPv(getActivity());
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * The title bar is created and its listener attached before its name is set, because
     * setTitleBarListener returns early on a null bar.
     */
    @Override
    protected void initTitleBar() {
        //init title view
        createTitleBar();
        setTitleBarListener();
        mTitleBarView.setTitleBarName(getTitleBarName());
    }

    /**
     * The sign-in button is shown only when CommonMethod reports profit cache enabled, and the
     * right text starts as the "done" label used in manage mode.
     */
    @Override
    protected KMBaseTitleBar createTitleBar() {
        if (mTitleBarView == null) {
            mTitleBarView = new BookshelfTitleBar(getActivity());
        }
        if (CommonMethod.isProfitCacheEnabled()) {
            mTitleBarView.showSignInButton();
        }
        mTitleBarView.initRightText(R.string.bookshelf_menu_done);
        return mTitleBarView;
    }

    /**
     * Left and item clicks are deliberately ignored; every other handler drops rapid repeat clicks
     * through CommonMethod.isRapidClick.
     */
    @Override
    protected void setTitleBarListener() {
        if (mTitleBarView == null) {
            return;
        }
        mTitleBarView.setOnClickListener(new BookshelfTitleBar.TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onItemClick(View v, int position) {
            }

            // In manage mode the right button acts as "done" and leaves manage mode.
            @Override
            public void onRightClick(View v) {
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(getActivity(), "shelf_manage_complete");
                    exitManageMode();
                }
            }

            // With no stored sign-in URL, the handler marks a pop as pending on the home activity
            // and switches to the task tab. Otherwise it opens the URL in a web view when the user
            // is logged in, or the login screen when not. The click is reported in both cases.
            @Override
            public void onSignInClick(View v) {
                if (!CommonMethod.isRapidClick() && CommonMethod.isProfitCacheEnabled()) {
                    String signInH5Url = cacheManager.getString("KEY_SIGN_IN_URL", "");
                    if (TextUtils.isEmpty(signInH5Url)) {
                        homeActivity.isPopPending = true;
                        homeActivity.selectTab(HomeActivity.taskTabPosition);
                    } else {
                        if (CommonMethod.isLoggedIn()) {
                            //跳转 h5
                            WebViewUriDispatcher.create(getActivity(), false, false).handle(signInH5Url);
                        } else {
                            Router.startLoginActivity(getActivity());
                        }
                    }
                    CommonMethod.reportClickEvent(getActivity(), "shelf_signin");
                }
            }

            @Override
            public void onSearchClick(View v) {
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(getActivity(), "search_shelf");
                    Router.startSearchActivity(getActivity());
                }
            }

            @Override
            public void onReadHistoryClick(View v) {
                if (!CommonMethod.isRapidClick()) {
                    Router.startReadingRecordActivity(getActivity());
                    CommonMethod.reportClickEvent(getActivity(), "shelf_readlog");
                }
            }

            // Toggles the more menu: a second tap dismisses it, and the first tap shows it
            // anchored at the title bar's right button.
            @Override
            public void onMoreClick(View v) {
                if (!CommonMethod.isRapidClick()) {
                    if (BookshelfFragment.this.moreMenu.isShowing()) {
                        BookshelfFragment.this.moreMenu.dismiss();
                    } else {
                        CommonMethod.reportClickEvent(getActivity(), "shelf_more");
                        BookshelfFragment.this.moreMenu.showMenuAt(BookshelfFragment.this.mTitleBarView.getRightButton());
                    }
                }
            }
        });
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.bookshelf_title_name);
    }

    /**
     * ButterKnife must bind the views before setupListeners and createRootLayout run, because both
     * use bound fields.
     */
    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bookshelf_fragment, container, false);
        ButterKnife.bind(this, view);

        setupListeners();
        createRootLayout();

        return view;
    }

    /**
     * Wires the menu, refresh, add-books and adapter callbacks and configures the list. Nested
     * scrolling is turned off on the swipe layout and the recycler, leaving scrolling to the
     * NestedScrollView whose listener fades the title bar.
     */
    private void setupListeners() {
        mSwipeRefreshLayout.setNestedScrollingEnabled(false);

        this.moreMenu.setListener(new BookshelfMenuPopup.OnMenuActionListener() {
            public void onManage() {
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(getActivity(), "shelf_more_manage");
                    // Manage mode starts only when the adapter has entities; onPopViewTab(0)
                    // resets the selection count on the pop view, and an empty shelf gets a toast
                    // instead.
                    if (BookshelfFragment.this.adapter != null && BookshelfFragment.this.adapter.hasEntities()) {
                        enterManageMode();
                        if (bookshelfCallback != null) {
                            bookshelfCallback.onPopViewTab(0);
                        }
                        BookshelfFragment.this.moreMenu.dismiss();
                    } else {
                        ToastUtil.showText(BookshelfFragment.this.getResources().getString(R.string.bookshelf_no_books));
                    }
                }
            }

            public void onImport() {
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(getActivity(), "shelf_more_importbook");
                    Router.startLocalImportActivity(getActivity());
                    moreMenu.dismiss();
                }
            }
        });

        // The flag has to be set before refreshBooks, because showBooks reads it to decide on
        // reloading ads and syncing books.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingFromRefresh = true;
                CommonMethod.reportClickEvent(getActivity(), "shelf_pullrefresh");
                CommonMethod.reportShelfPv(getActivity());
                refreshBooks();
            }
        });

        addBooksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(getActivity(), "shelf_add");
                    // Switches the home activity to tab 1 so the user can find books to add.
                    homeActivity.selectTab(1);
                }
            }
        });

        adapter = new BookshelfAdapter(getActivity(), new BookshelfAdapter.ShelfActionListener() {
            @Override
            public void onBookClick(String bookId) {
                // Looks up the full book by id and opens the reader only for a non-null result;
                // errors are ignored, and the disposable is tracked so it is released with the
                // fragment.
                io.reactivex.disposables.Disposable disposable = viewModel.getBookById(bookId).subscribe(new Consumer<KMBook>() {
                    @Override
                    public void accept(KMBook kmBook) throws Exception {
                        if (kmBook != null) {
                            CommonMethod.reportClickEvent(getActivity(), "shelf_totalbookclick");
                            Router.startReaderActivity(getActivity(), kmBook, "action.fromShelf", false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
                addDisposable(disposable);
            }

            @Override
            public void onLinkClick(String link, String statCode) {
                //普通书籍广告
                if (TextUtils.isEmpty(link) || !NetworkUtil.isNetworkAvailable(activity)) {
                    return;
                }
                CommonMethod.reportClickEvent(getActivity(), "shelf_totaladclick");
                CommonMethod.reportClickEvent(getActivity(), statCode);
                WebViewUriDispatcher.create(getActivity(), false, false).handle(link);
            }

            // Asks for confirmation, then deletes the ids through the view model, passing the
            // user's choice on deleting local files. Selected rows leave the adapter only when the
            // view model reports success, and manage mode ends only if refreshAfter is true.
            @Override
            public void onBooksSelected(final List<String> ids, final boolean refreshAfter) {
                CommonMethod.reportClickEvent(getActivity(), "shelf_manage_delete_book");
                BookshelfDeleteDialog.openDialog(true, getChildFragmentManager(), new BookshelfDeleteDialog.DeleteDialogListener() {
                    @Override
                    public void onDeleteConfirm(boolean deleteLocal) {
                        if (!CommonMethod.isRapidClick()) {
                            CommonMethod.reportClickEvent(getActivity(), "shelf_manage_delete_confirm");
                            LogUtil.debug(TAG, " 删除数据库 --> " + deleteLocal + " --> " + ids.toString());
                            io.reactivex.disposables.Disposable disposable = viewModel.deleteBooks(ids, deleteLocal).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean success) throws Exception {
                                    if (success) {
                                        adapter.deleteSelected();
                                        if (refreshAfter)
                                            BookshelfFragment.this.exitManageMode();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onCancel() {
                        CommonMethod.reportClickEvent(getActivity(), "shelf_manage_delete_cancel");
                    }
                });
            }

            // Confirming removes the selected ad rows from the adapter only; nothing is persisted
            // here. The VIP option leaves manage mode without deleting.
            @Override
            public void onAdsSelected(final boolean refreshAfter) {
                BookshelfADDeleteDialog.showDialog(getChildFragmentManager(), new BookshelfADDeleteDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        if (!CommonMethod.isRapidClick()) {
                            CommonMethod.reportClickEvent(getActivity(), "shelf_manage_delete_ad_confirm");
                            adapter.deleteSelected();
                            if (refreshAfter) {
                                exitManageMode();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        CommonMethod.reportClickEvent(getActivity(), "shelf_manage_delete_ad_cancel");
                    }

                    @Override
                    public void onVipClick() {
                        CommonMethod.reportClickEvent(getActivity(), "shelf_manage_delete_ad_vip");
                        exitManageMode();
                    }
                });
            }

            // Passes the adapter's selection count to the host so the pop view can show it.
            @Override
            public void onSelectionCountChanged(int i) {
                if (bookshelfCallback != null) {
                    bookshelfCallback.onPopViewTab(i);
                }
            }

            // A long press on either a book or an ad enters manage mode at once; unlike the menu's
            // manage action, it does not first check that the shelf has entities.
            @Override
            public void onLongPress(boolean isLianmengAd) {
                if (isLianmengAd) {
                    CommonMethod.reportClickEvent(getActivity(), "shelf_longpressad");
                } else {
                    CommonMethod.reportClickEvent(getActivity(), "shelf_longpressbook");
                }
                enterManageMode();
            }

            /**
             * 注册联盟或第三方广告，让广告模块管理暴露和点击
             */
            @Override
            public void bindAd(ViewGroup adLayout, ViewGroup adView, String orderId) {
                // Binding happens only for orders registered in adLoaders, so a row whose loader
                // never produced an image view stays unbound.
                if (adLoaders != null && adLoaders.containsKey(orderId)) {
                    adLoaders.get(orderId).bindAdViews(adLayout, adView);
                }
            }

        });

        // The list is fixed-size and unfocusable so it does not take focus or scroll inside the
        // outer NestedScrollView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mBookshelfRecyclerView.setFocusable(false);
        mBookshelfRecyclerView.setLayoutManager(linearLayoutManager);
        mBookshelfRecyclerView.setHasFixedSize(true);
        mBookshelfRecyclerView.setNestedScrollingEnabled(false);
        mBookshelfRecyclerView.setAdapter(adapter);
    }

    /**
     * isAutoLoad returns false, so data loading starts here once the view exists and the adapter
     * is set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * The white title background fades in as the page scrolls: alpha is scrollY divided by the
     * pixel value DensityUtil returns for 84. If that value is 252, a scroll of 126 gives 0.5, and
     * a scroll of 252 gives full opacity.
     */
    private void createRootLayout() {
        final int changeHeight = DensityUtil.dp2px(activity, 84f);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha = (float) scrollY / changeHeight;
                titleBarWhiteBg.setAlpha(alpha);
            }
        });
    }

    /**
     * Leaves manage mode and also tells the host to hide the pop view; the pop view's own
     * onDismiss calls restoreNormalMode alone, because the view is already closing.
     */
    private void exitManageMode() {
        restoreNormalMode();

        if (bookshelfCallback != null) {
            bookshelfCallback.showPopView(false, null);
        }
    }

    /**
     * Undoes every change enterManageMode made: the menu comes back only if it was visible before
     * and is still hidden, the sign-in button returns only when profit cache is enabled, and
     * switchRight(2) restores the normal right button.
     */
    private void restoreNormalMode() {
        if (wasHomeStateOn && homeActivity.getPopViewManager().isMenuHidden())
            homeActivity.getPopViewManager().setMenuVisible(true);

        addBooksView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setEnabled(true);
        recommendBookLayout.setEnabled(true);
        if (CommonMethod.isProfitCacheEnabled()) {
            mTitleBarView.showSignInButton();
        }
        setBottomBarVisible(true);
        if (adapter != null) {
            adapter.setEditMode(false);
        }

        mTitleBarView.switchRight(2);
    }

    /**
     * Hides the add button and disables refresh and the recommendation so they can't be used while
     * selecting. Adapter edit mode and the pop view are set up only when the host callback exists,
     * and switchRight(1) shows the "done" button.
     */
    private void enterManageMode() {
        addBooksView.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setEnabled(false);
        recommendBookLayout.setEnabled(false);

        // Saved so restoreNormalMode can tell whether this method was the one that hid the menu.
        wasHomeStateOn = homeActivity.getPopViewManager().isMenuVisible();
        if (wasHomeStateOn)
            homeActivity.getPopViewManager().setMenuVisible(false);

        setBottomBarVisible(false);

        if (bookshelfCallback != null) {
            if (adapter != null) {
                adapter.setEditMode(true);
            }
            bookshelfCallback.showPopView(true, new HomePopViewManager.PopMenuListener() {
                // With nothing selected a toast is shown; otherwise it only calls the adapter's
                // notifySelectionState and deletes nothing itself.
                public void onDelete() {
                    if (!CommonMethod.isRapidClick() && BookshelfFragment.this.adapter != null) {
                        if (!BookshelfFragment.this.adapter.hasSelection()) {
                            ToastUtil.showText(BookshelfFragment.this.getResources().getString(R.string.bookshelf_no_books_delete));
                        } else {
                            CommonMethod.reportClickEvent(getActivity(), "shelf_manage_delete");
                            BookshelfFragment.this.adapter.notifySelectionState();
                        }
                    }
                }

                public void onDeselectAll() {
                    if (!CommonMethod.isRapidClick() && BookshelfFragment.this.adapter != null) {
                        BookshelfFragment.this.adapter.clearSelection();
                    }
                }

                public void onSelectAll() {
                    if (!CommonMethod.isRapidClick() && BookshelfFragment.this.adapter != null) {
                        CommonMethod.reportClickEvent(getActivity(), "shelf_manage_selectall");
                        BookshelfFragment.this.adapter.selectAll();
                    }
                }

                // Called when the pop view closes by itself, so only the screen state is reset
                // here.
                public void onDismiss() {
                    restoreNormalMode();
                }
            });
        }

        mTitleBarView.switchRight(1);
    }

    @Override
    protected boolean isLoadingFirst() {
        return false;
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * Subscribes once to the view model for the book LiveData and observes it with this fragment
     * as lifecycle owner, then seeds the first-time shelf if needed. The stored
     * "KEY_IS_FIRST_SHELF" flag defaults to true.
     */
    @Override
    protected synchronized void loadData() {
        LogUtil.debug(TAG, "onLoadData -->");
        loadingBooks = true;
        addDisposable(viewModel.getBooksLiveData().subscribe(new Consumer<LiveData<List<KMBook>>>() {
            @Override
            public void accept(LiveData<List<KMBook>> list) throws Exception {
                bookListLiveData = list;
                bookListLiveData.observe(BookshelfFragment.this, new Observer<List<KMBook>>() {
                    @Override
                    public void onChanged(@Nullable List<KMBook> books) {
                        // While the first-shelf flag is still true, only the first change after
                        // loadData is drawn (loadingBooks is still set). Later changes are dropped
                        // until loadFirstShelfBooks stores false, which hides the intermediate
                        // states while the starter books are inserted.
                        if (MainApplication.mApplicationComponent.getCacheManager().getBoolean("KEY_IS_FIRST_SHELF", true) && !loadingBooks) {
                            return;
                        }
                        showBooks(books);
                        loadingBooks = false;
                    }
                });
                // Starter books are inserted only while the flag is still true, so this runs only
                // until loadFirstShelfBooks has stored false.
                if (!MainApplication.mApplicationComponent.getCacheManager().getBoolean("KEY_IS_FIRST_SHELF", true)) {
                    return;
                }
                loadFirstShelfBooks();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    /**
     * Inserts the starter books and then stores false for the first-shelf flag whatever boolean
     * comes back. An error leaves the flag true, so seeding runs again on the next load;
     * refreshBooks also calls this on every refresh.
     */
    private void loadFirstShelfBooks() {
        addDisposable(viewModel.insertFirstBooks().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Exception {
                LogUtil.debug(TAG, "first books --> " + success);
                MainApplication.mApplicationComponent.getCacheManager().saveBoolean("KEY_IS_FIRST_SHELF", false);
            }
        }, new ErrorConsumer() {
            @Override
            protected void onError(Throwable throwable) {
                //do nothing
            }
        }));
    }

    /**
     * Maps the database books to shelf rows, marks whether the first row offers "continue
     * reading", and passes the rows to the adapter. It then syncs the books and loads ads as the
     * flags require, and always stops the refresh spinner.
     */
    private void showBooks(final List<KMBook> dbBooks) {
        this.books = dbBooks;
        LogUtil.debug(TAG, "loadBooks size --> " + (dbBooks == null ? "null" : dbBooks.size()));
        List<BookshelfEntity> bookshelfEntities = new NetToViewMapper<KMBook, BookshelfEntity>() {
            @Override
            public BookshelfEntity mappingNetToView(KMBook kmBook) {
                return new BookshelfEntity(
                        kmBook.getBookId(),
                        kmBook.getBookImageLink(),
                        kmBook.getBookName(),
                        kmBook.getBookChapterName(),
                        kmBook.getBookAuthor(),
                        kmBook.getBookCorner()
                );
            }
        }.mappingListNetToView(dbBooks);

        // The mapper's result is null-checked, and the first row is paired with dbBooks.get(0) to
        // read its chapter and exit data.
        if (bookshelfEntities != null && !bookshelfEntities.isEmpty()) {
            BookshelfEntity bookshelfEntity = bookshelfEntities.get(0);
            KMBook firstBookEntity = dbBooks.get(0);
            String lastChapterId = firstBookEntity.getBookLastChapterId();
            String currentChapterId = firstBookEntity.getBookChapterId();
            // The first row gets "continue reading" unless all three hold: corner is not 1, exit
            // type is 1, and the current chapter id equals the last chapter id. For example,
            // corner 0, exit type 1 and chapters "c9"/"c9" leave the mark off; the same book with
            // exit type 2 gets it.
            boolean isBookMarkLastChapter = !TextUtils.isEmpty(lastChapterId) && !TextUtils.isEmpty(currentChapterId) && lastChapterId.equals(currentChapterId);
            if (firstBookEntity.getBookCorner() == 1 || ((firstBookEntity.getBookExitType() != 1) || (!isBookMarkLastChapter)))
                bookshelfEntity.setReadContinue(true);
        }

        // Ads are reloaded on every refresh and whenever the adapter holds no ad rows yet.
        // Otherwise the second argument tells setEntities to keep the ads it has, and a true
        // result asks for a new layout.
        boolean needLoadAd = loadingFromRefresh || !adapter.hasAdEntities();

        if (adapter.setEntities(bookshelfEntities, !needLoadAd, loadingFromRefresh)) {
            requestRecyclerLayout();
        }

        // The book sync runs only for a refresh or the first load of a non-empty list, not for
        // every database change.
        if ((loadingFromRefresh || loadingBooks) && dbBooks != null && dbBooks.size() > 0) {
            addBooksToShelf(dbBooks);
        }
        // needLoadAd is true whenever loadingFromRefresh is, so the refresh flag is always cleared
        // once a refresh has been drawn; setReadTag is true for refreshes and the first load.
        if (needLoadAd) {
            loadAds(loadingFromRefresh || loadingBooks);
            loadingFromRefresh = false;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Re-renders the LiveData's current value instead of querying again, then runs the first-shelf
     * insert; it does nothing before loadData has set bookListLiveData.
     */
    private void refreshBooks() {
        if (bookListLiveData != null) {
            showBooks(bookListLiveData.getValue());
            loadFirstShelfBooks();
        }
    }

    /**
     * Fetches shelf ads and merges them into the adapter. The in-flight guard returns before
     * anything else, so a skipped call also skips the float-ad event and the recommended book.
     */
    private void loadAds(final boolean setReadTag) {
        LogUtil.debug(TAG, "get ADs -->");
        if (loadingAds) return;
        addDisposable(viewModel.getAds()
                .doOnSubscribe(new Consumer<org.reactivestreams.Subscription>() {
                    @Override
                    public void accept(org.reactivestreams.Subscription subscription) throws Exception {
                        loadingAds = true;
                    }
                })
                .subscribe(new ResponseConsumer<BookshelfADResponse>() {
                    // On an error response, an empty payload or a thrown error, mergeData is
                    // called with false so the books still show without new ads.
                    public void onErrors(BookshelfADResponse bookshelfADResponse) {
                        loadingAds = false;
                        adapter.mergeData(setReadTag, false);
                        requestRecyclerLayout();
                    }

                    public void onSuccess(BookshelfADResponse bookshelfADResponse) {
                        loadingAds = false;

                        if (bookshelfADResponse.getData() == null) {
                            adapter.mergeData(setReadTag, false);
                            requestRecyclerLayout();
                            return;
                        }

                        final List<BannerEntity> lianmengBanners = new ArrayList<>();
                        final List<Integer> removeIndexList = new ArrayList<>();

                        // Every banner with a numeric order adds order minus one to
                        // removeIndexList, "ads_lianmeng" banners included, so order "3" marks
                        // index 2. Those banners are collected and return null, and plain banners
                        // without an id or with a non-numeric order also return null.
                        List<BookshelfEntity> bookshelfEntities = new com.km.ui.flowlayout.NetToViewMapper<BannerEntity, BookshelfEntity>() {
                            @Override
                            public BookshelfEntity mappingNetToView(BannerEntity bannerEntity) {
                                if (StringUtils.isNumeric(bannerEntity.getOrder())) {
                                    removeIndexList.add(Integer.valueOf(bannerEntity.getOrder()) - 1);
                                }
                                if (TYPE_ADS_LIANMENG.equals(bannerEntity.getType())) {
                                    lianmengBanners.add(bannerEntity);
                                    return null;
                                }
                                if (TextUtils.isEmpty(bannerEntity.getId()) || TextUtils.isEmpty(bannerEntity.getOrder()) ||
                                        !StringUtils.isNumeric(bannerEntity.getOrder()))
                                    return null;
                                return new BookshelfEntity(
                                        bannerEntity.getId(),
                                        bannerEntity.getImage(),
                                        bannerEntity.getTitle(),
                                        bannerEntity.getCopy_writing1(),
                                        bannerEntity.getLink(),
                                        bannerEntity.getAdv_tag(),
                                        Integer.valueOf(bannerEntity.getOrder()), false, bannerEntity.getStatistical_code());
                            }
                        }.mappingListNetToView(bookshelfADResponse.getData().getBook_shelf_adv());

                        int thirdPartyAdsCount = bookshelfEntities == null ? 0 : bookshelfEntities.size();
                        int lianmengAdsCount = lianmengBanners.size();

                        // Stale ad rows at the collected indices are removed first; a layout is
                        // requested if that changed anything or new plain ads were placed.
                        boolean shouldUpdateAd = adapter.removeStaleAds(removeIndexList);
                        //加载普通书架广告
                        if (thirdPartyAdsCount > 0) {
                            adapter.placeAds(bookshelfEntities, setReadTag);
                        }
                        if (shouldUpdateAd || thirdPartyAdsCount > 0) {
                            requestRecyclerLayout();
                        }
                        //加载联盟广告
                        if (lianmengAdsCount > 0) {
                            // Loaders from an earlier response are dropped here, so only this
                            // response's banners can be bound by bindAd.
                            if (adLoaders == null) {
                                adLoaders = new HashMap<>(10);
                            } else {
                                adLoaders.clear();
                            }
                            for (int i = 0; i < lianmengAdsCount; i++) {
                                final BannerEntity bannerEntity = lianmengBanners.get(i);
                                final List<AdData> data = bannerEntity.getList();
                                final String order = bannerEntity.getOrder();
                                final int orderInt = Integer.valueOf(order);
                                final String advTag = bannerEntity.getAdv_tag();
                                final String statCode = bannerEntity.getStatistical_code();

                                // A banner with no ad data gets no loader and is skipped.
                                if (data == null || data.size() <= 0) {
                                    continue;
                                }

                                List<AdDataEntity> adDataEntitys = AdDataConverter.adDataListToEntities(data);

                                // One loader per banner. Its ready view is mapped to a row that
                                // uses the order string as id, with no link.
                                final BookshelfAdLoader adLoader = new BookshelfAdLoader(getActivity(), null,
                                        adDataEntitys);

                                adLoader.setAdViewListener(new BookshelfAdLoader.AdViewListener() {
                                    @Override
                                    public void onAdViewReady(AdViewEntity adView) {
                                        final BookshelfEntity bookshelfEntity = new NetToViewMapper<AdViewEntity, BookshelfEntity>() {
                                            @Override
                                            public BookshelfEntity mappingNetToView(AdViewEntity adViewEntity) {
                                                return new BookshelfEntity(
                                                        order,
                                                        adViewEntity.getImageUrl1(),
                                                        adViewEntity.getTitle(),
                                                        adViewEntity.getDescription(),
                                                        null,
                                                        advTag,
                                                        orderInt,
                                                        false, statCode);
                                            }
                                        }.mappingNetToView(adView);

                                        // Only a view with an image is registered and shown; it is
                                        // keyed by order so bindAd can find its loader. The
                                        // adapter change is posted to the recycler view's queue.
                                        if (!TextUtils.isEmpty(bookshelfEntity.getImageUrl())) {
                                            bookshelfEntity.setLMAD(true);
                                            bookshelfEntity.setLmADType(adView.getAdvertiser());
                                            adLoaders.put(order, adLoader);
                                            mBookshelfRecyclerView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.placeAd(bookshelfEntity, setReadTag);
                                                    requestRecyclerLayout();
                                                }
                                            });
                                        }
                                    }
                                });
                                adLoader.loadAds();

                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingAds = false;
                        adapter.mergeData(setReadTag, false);
                        requestRecyclerLayout();
                    }
                }));
        // The home screen is asked to show the shelf float ad only while this fragment is visible,
        // whatever the ad result.
        if (!isHidden()) {
            EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_SHOW_FLOAT_AD, "book_shelf");
        }
        // Only loads that set the read tag (refresh or first load) also refresh the recommended
        // book.
        if (setReadTag) {
            loadRecommendBook();
        }
    }

    /**
     * Sends the books to the view model for update unless CommonMethod.isWithinInterval reports
     * that 180000 ms (three minutes) have not passed; the result and errors are ignored.
     */
    private void addBooksToShelf(List<KMBook> books) {
        if (!CommonMethod.isWithinInterval(180000L)) {
            addDisposable(viewModel.updateBooks(books).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    //do nothing
                }
            }));
        }
    }

    /**
     * The cached recommendation is shown first, which sets needRecommendRefresh. Then the server
     * is asked for a recommendation based on all local book ids. Success replaces it and clears
     * the flag, a thrown error shows the cache again, and an error response changes nothing.
     */
    private void loadRecommendBook() {
        //先取缓存，再取网络
        showRecommendBook(viewModel.getRecommendBookCache(), true);
        addDisposable(viewModel.queryAllBookIds()
                .subscribe(new Consumer<List<String>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(List<String> bookIds) throws Exception {
                        //根据本地ID获取
                        viewModel.getRecommendBooks(bookIds)
                                .doOnSubscribe(new Consumer<org.reactivestreams.Subscription>() {
                                    @Override
                                    public void accept(org.reactivestreams.Subscription subscription) throws Exception {
                                    }
                                })
                                .subscribe(new ResponseConsumer<BookshelfRecommendBookResponse>() {
                                    public void onErrors(BookshelfRecommendBookResponse data) {
                                    }

                                    public void onSuccess(BookshelfRecommendBookResponse data) {
                                        showRecommendBook(data, false);
                                    }
                                }, new ErrorConsumer() {
                                    @Override
                                    protected void onError(Throwable throwable) {
                                        throwable.printStackTrace();
                                        showRecommendBook(viewModel.getRecommendBookCache(), true);
                                    }
                                });
                    }
                })
        );
    }

    private void showRecommendBook(final BookshelfRecommendBookResponse data, boolean refreshNeeded) {
        // Valid data fills the block, makes it open the book's detail page on click, and saves the
        // data to the cache as JSON under "KEY_BOOKSHELF_RECOMMEND_BOOK_CACHE". This also happens
        // when the data came from that cache.
        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getImage_link())) {
            setRecommendBookVisible(true);
            if (recommendBookLayout != null) {
                KMShadowImageView bookImage = (KMShadowImageView) recommendBookLayout.findViewById(R.id.bookshelf_recommend_book_image);
                TextView titleTv = (TextView) recommendBookLayout.findViewById(R.id.tv_bookshelf_recommend_book_title);
                TextView desTv = (TextView) recommendBookLayout.findViewById(R.id.tv_bookshelf_recommend_book_des);

                bookImage.setImageURI(data.getData().getImage_link());
                titleTv.setText(StringUtils.toSafeText(data.getData().getBook_title()));
                desTv.setText(data.getData().getDescription());
                titleTv.setVisibility(View.VISIBLE);
                recommendBookLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonMethod.isRapidClick()) {
                            Router.startDetailActivity(activity, data.getData().getBook_id());
                            CommonMethod.reportClickEvent(activity, "shelf_topbook");
                        }
                    }
                });
                try {
                    String recommendCacheJson = MainApplication.mApplicationComponent.getDataCacheManager().getGson().toJson(data.getData());
                    MainApplication.mApplicationComponent.getDataCacheManager().saveString("KEY_BOOKSHELF_RECOMMEND_BOOK_CACHE", recommendCacheJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            setRecommendBookVisible(false);
        }
        // Set on every call, so the latest caller decides whether a later network retry is wanted.
        needRecommendRefresh = refreshNeeded;
    }

    /**
     * Does nothing if either layout is not bound; otherwise exactly one of the block and its error
     * layout is visible.
     */
    private void setRecommendBookVisible(boolean visible) {
        if (recommendBookLayout == null || recommendBookErrorLayout == null) return;
        if (visible) {
            recommendBookLayout.setVisibility(View.VISIBLE);
            recommendBookErrorLayout.setVisibility(View.GONE);
        } else {
            recommendBookLayout.setVisibility(View.GONE);
            recommendBookErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the layout request to the recycler view's queue instead of calling it directly, so it
     * runs after the code that changed the adapter.
     */
    private void requestRecyclerLayout() {
        mBookshelfRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mBookshelfRecyclerView.requestLayout();
            }
        });
    }

    /**
     * Unregisters from EventBus to match onCreate, and clears the ad guard so a later fragment
     * instance is not blocked.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        loadingAds = false;
    }

    /**
     * When shown again: reports a page view, syncs the last book list unless books are still
     * loading, and retries the recommendation if it came from the cache. When hidden: reloads ads
     * without the read tag, so the recommended book is not fetched.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            CommonMethod.reportShelfPv(getActivity());
            if (books != null && !loadingBooks && books.size() > 0) {
                addBooksToShelf(books);
            }
            if (needRecommendRefresh && NetworkUtil.isNetworkAvailable(activity)) {
                loadRecommendBook();
            }
        } else {
            if (!loadingBooks) {
                loadAds(false);
            }
        }
        setBottomBarVisible(!hidden);
    }

    private void setBottomBarVisible(boolean visible) {
    }

    /**
     * Retries the network recommendation on each resume while only cached data has been shown and
     * the network is up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRecommendRefresh && NetworkUtil.isNetworkAvailable(activity)) {
            loadRecommendBook();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. The VIP event sets the refresh flag and re-renders, so showBooks
     * reloads ads and syncs books just as a pull-to-refresh does; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusManager event) {
        switch (event.getEventType()) {
            case EventBusManager.USER_EVENTBUS_CODE_USER_TO_VIP:
                loadingFromRefresh = true;
                refreshBooks();
                break;
            default:
                break;
        }
    }

}
