/*
 * Shows one bookstore channel, chosen by the type in the fragment arguments, as a header of
 * banners and navigations, a list of sections, and a book list that grows page by page as the user
 * scrolls. loadData and pull-to-refresh both go through fetchBookcase. That method asks the view
 * model over the network when a network is available; otherwise it rebuilds the screen from
 * BookstoreCache, which the network path fills under keys derived from the type. currentPage and
 * totalPages hold the paging state shared by the load-more listener and loadNextPage.
 * reloadFromFirstPage resets that state, and a gender-change event triggers the reset for the pick
 * channel only.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.button.KMMainButton;
import com.km.util.helper.NetworkUtil;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.IBookcaseEntity;
import com.dalsavel.reader.ad.model.entity.BannerEntity;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.bookstore.model.BookstoreCache;
import com.dalsavel.reader.bookstore.model.entity.BookcaseData;
import com.dalsavel.reader.bookstore.model.entity.BookcaseNavigation;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.bookstore.ui.adapter.BookcaseContentAdapter;
import com.dalsavel.reader.bookstore.viewmodel.BookstoreViewModel;
import com.dalsavel.reader.bookstore.widget.BookClickListener;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookcaseContentFragment extends LazyLoadFragment {

    public static final String TAG = "BookstoreContentFragment";
    /**
     * 女生tag值
     */
    public static final String TYPE_GIRL = "girl";
    /**
     * 男生tag标签
     */
    public static final String TYPE_BOY = "boy";
    /**
     * 出版tag标签
     */
    public static final String TYPE_PUBLISH = "publish";
    /**
     * Argument key holding the channel type; newInstance writes it and onCreate reads it.
     */
    public static final String BOOK_STORE_TYPE_KEY = "BOOK_STORE_TYPE_KEY";
    /**
     * type的精选
     */
    public static final String TYPE_PICK = "pick";
    /**
     * 缓存key后缀，广告位
     */
    private static final String BANNER_CACHE_SUFFIX = "BN";
    /**
     * 缓存key后缀，导航位
     */
    private static final String NAVIGATION_CACHE_SUFFIX = "NA";

    @BindView(R.id.book_store_more_recycler)
    RecyclerView mBookStoreMoreRecycler;
    @BindView(R.id.book_store_swipe_view)
    SwipeRefreshLayout mBookStoreSwipeView;
    /**
     * viewModelFactory and gson must be injected before onCreate runs, because onCreate uses both.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    Gson gson;

    private BookstoreViewModel viewModel;

    /**
     * Channel type; it is also the cache key for sections and the prefix of the banner and
     * navigation keys.
     */
    private String bookstoreType;
    private BookcaseContentAdapter contentAdapter;
    private BookcaseHeadView headView;
    private LinearLayoutManager layoutManager;
    private View bottomView;
    private BookstoreStatisticsHelper statisticsHelper;
    /**
     * Next page to request for the load-more list; it starts at 1 and passes totalPages once the
     * last page has loaded.
     */
    private int currentPage = 1;
    /**
     * Page count from the last paged response; loading ends when currentPage exceeds it.
     */
    private int totalPages = 1;
    private BookstoreCache cache;

    /**
     * SOURCE retention keeps this annotation out of the compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    @Override
    protected void initParams() {
    }

    /**
     * The type is stored in the arguments Bundle, which onCreate reads back.
     */
    public static BookcaseContentFragment newInstance(String bookStoreType) {
        BookcaseContentFragment bookStoreContentFragment = new BookcaseContentFragment();
        Bundle args = new Bundle();
        args.putString(BOOK_STORE_TYPE_KEY, bookStoreType);
        bookStoreContentFragment.setArguments(args);
        return bookStoreContentFragment;
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Mirrors the register call in onCreate, so the bus keeps no reference once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeGender(EventBusManager.BookStoreEvent event) {
        // Only the pick channel reacts, and only to the gender-change event; other channels and
        // event types are ignored.
        if (TYPE_PICK.equals(bookstoreType) && event.getEventType() == EventBusManager.BookStoreEvent.BOOKSTORE_CODE_CHANGE_GENDER_EVENT) {
            reloadFromFirstPage();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = new BookstoreCache(getActivity(), gson);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BookstoreViewModel.class);
        if (getArguments() != null) {
            // Falls back to TYPE_PICK when the key is absent; without any arguments, bookstoreType
            // stays null.
            bookstoreType = getArguments().getString(BOOK_STORE_TYPE_KEY, TYPE_PICK);
        }
        EventBus.getDefault().register(this);
        statisticsHelper = new BookstoreStatisticsHelper(getActivity(), bookstoreType);
        // Registered as an observer, so the helper receives this fragment's lifecycle callbacks.
        getLifecycle().addObserver(statisticsHelper);
        statisticsHelper.trackPageView();
        // The adapter exists from onCreate onward, so createRootLayout and loadIfVisible can ask
        // it for data whether or not a view exists.
        contentAdapter = new BookcaseContentAdapter(null, getActivity());
    }

    public void reloadFromFirstPage() {
        // The page is reset before the fetch, so later load-more requests start again from page 1.
        currentPage = 1;
        fetchBookcase(true);
    }


    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.bookstore_content_fragment, container, false);
        headView = new BookcaseHeadView(getActivity());
        ButterKnife.bind(this, rootView);
        mBookStoreSwipeView.setNestedScrollingEnabled(false);
        // A pull records page-enter and page-view statistics, then reloads the first page.
        mBookStoreSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                statisticsHelper.trackPageEnter();
                statisticsHelper.trackPageView();
                reloadFromFirstPage();
            }
        });

        contentAdapter.setClickListener(new BookClickListener() {

            @Override
            public void onLinkClick(String id, String uri) {
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(getActivity(), id);
                    WebViewUriDispatcher.create(getActivity(), false, false).handle(uri);
                }
            }

            @Override
            public void onBookClick(String id, String position, String bookId) {
                if (!CommonMethod.isRapidClick()) {
                    // Book clicks on the pick channel report an extra channel-wide event before
                    // the position and item events.
                    if (TYPE_PICK.equals(bookstoreType)) {
                        CommonMethod.reportClickEvent(getActivity(), "bookstore_selection_bookclick");
                    }
                    CommonMethod.reportClickEvent(getActivity(), position);
                    CommonMethod.reportClickEvent(getActivity(), id);
                    Router.startDetailActivity(getActivity(), bookId);
                }

            }

        });

        // Overrides only smooth scrolling, replacing the default scroller with one whose duration
        // is capped.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Caps the distance used for timing at 3000 pixels, so a 12000-pixel jump
                        // scrolls in the time of a 3000-pixel one.
                        if (dx > 3000) {
                            dx = 3000;
                        }
                        return super.calculateTimeForScrolling(dx);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Reads the outer layoutManager field, which is already assigned by the
                        // time any smooth scroll can start.
                        return layoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);

            }
        };

        bottomView = View.inflate(activity, R.layout.bookstore_bottom_view, null);
        // This button sits in the end-of-list footer and opens the classify screen for this
        // channel.
        KMMainButton goClassifyTv = (KMMainButton) bottomView.findViewById(R.id.book_store_item_bt_go);
        goClassifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsHelper.trackCategoryClick();
                Router.startClassifyActivity(getActivity(), bookstoreType);
            }
        });
        //预加载item
        layoutManager.setInitialPrefetchItemCount(6);
        // Keeps six item views cached off-screen, matching the six prefetched items.
        mBookStoreMoreRecycler.setItemViewCacheSize(6);
        mBookStoreMoreRecycler.setLayoutManager(layoutManager);
        contentAdapter.onAttachedToRecyclerView(mBookStoreMoreRecycler);
        mBookStoreMoreRecycler.setAdapter(contentAdapter);
        // The header view is placed above all section and book items.
        contentAdapter.addHeaderView(headView);
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Past the last page the list ends and the footer is added at most once. With
                // totalPages 3, currentPage becomes 4 after page 3 loads, and the next request
                // lands here.
                if (currentPage > totalPages) {
                    contentAdapter.loadMoreEnd(true);
                    if (contentAdapter.getFooterLayoutCount() < 1) {
                        contentAdapter.addFooterView(bottomView);
                    }
                } else {
                    loadNextPage();
                }
            }
        }, mBookStoreMoreRecycler);

        return rootView;
    }

    @Override
    protected boolean createRootLayout() {
        // True only when the adapter already holds data.
        return contentAdapter != null && contentAdapter.hasData();
    }

    @Override
    protected void loadData() {
        LogUtil.debug(TAG, bookstoreType + "  ----> onLoadData");
        fetchBookcase(false);
    }

    private void fetchBookcase(boolean isReloadFromFirstPage) {
        // Network availability picks the source: a live request, or else the cache written by
        // earlier successful loads.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            requestNetworkData(isReloadFromFirstPage);
        } else {
            loadFromCache(isReloadFromFirstPage);
        }
    }

    //网络请求刷新界面
    private void requestNetworkData(boolean isReloadFromFirstPage) {
        addDisposable(viewModel.loadBookstore(bookstoreType, isReloadFromFirstPage)
                        .subscribe(new ResponseConsumer<BookcaseResponse>() {
                            @Override
                            public void onErrors(BookcaseResponse response) {
                                // Response-level errors show the empty-data view with the error
                                // message and a retry button.
                                notifyLoadStatus(5);
                                getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                                getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
                            }

                            @Override
                            public void onSuccess(BookcaseResponse response) {
                                mBookStoreSwipeView.setRefreshing(false);
                                // Missing data, or sections that StringUtils.isNotEmpty rejects,
                                // count as an error and get the same view.
                                if (response.getData() == null || !StringUtils.isNotEmpty(response.getData().getSections())) {
                                    notifyLoadStatus(5);
                                    getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                                    getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
                                } else {
                                    notifyLoadStatus(2);
                                    // The header and its cache entries are written first; then the
                                    // sections replace the adapter content.
                                    saveAndShowHead(response.getData());
                                    List<BookcaseSection> sections = response.getData().getSections();
                                    // resetContent runs before setNewData, so the copied list of
                                    // sections replaces all earlier content.
                                    contentAdapter.resetContent();
                                    contentAdapter.setNewData(new java.util.ArrayList<IBookcaseEntity>(sections));
                                    // Sections are cached under the bare type key, which
                                    // loadFromCache reads when offline.
                                    saveSections(sections);
                                }

                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mBookStoreSwipeView.setRefreshing(false);
                                // HTTP responses with code 400 or above get the error view with
                                // retry; any other throwable sets load status 4.
                                if (throwable instanceof retrofit2.HttpException && ((retrofit2.HttpException) throwable).code() >= 400) {
                                    notifyLoadStatus(5);
                                    getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                                    getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
                                } else {
                                    notifyLoadStatus(4);
                                }
                            }
                        }
                ));

        // Sent right after subscribing, before any response arrives, whatever the outcome.
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_SHOW_FLOAT_AD, "book_store");
    }

    private void loadNextPage() {
        LogUtil.debug(TAG, "next page --> " + currentPage);
        // Keeps totalPages at 1 or more before the request.
        if (totalPages < 1) {
            totalPages = 1;
        }
        addDisposable(viewModel.loadNextBookList(bookstoreType, currentPage, contentAdapter.getCachedIds())
                        .subscribe(new ResponseConsumer<ClassifyBookListResponse>() {
                            @Override
                            public void onErrors(ClassifyBookListResponse response) {
                                contentAdapter.loadMoreFail();
                            }

                            @Override
                            public void onSuccess(ClassifyBookListResponse classifyBookListResponse) {
                                if (classifyBookListResponse.data != null && classifyBookListResponse.data.meta != null) {
                                    // totalPages is updated before the page check, even for a
                                    // response that is then dropped.
                                    totalPages = classifyBookListResponse.data.meta.total_pages;
                                    int currentPageSucess = classifyBookListResponse.data.meta.page;
                                    // A response for any page other than the expected one is
                                    // dropped. While expecting page 2, a late page 1 is ignored,
                                    // and page 2 sets currentPage to 3.
                                    if (currentPageSucess != currentPage) {
                                        return;
                                    }
                                    currentPage = currentPageSucess + 1;
                                } else {
                                    // Without page metadata, the counter still advances by one.
                                    currentPage = currentPage + 1;
                                }
                                // Books are appended only when present; otherwise load-more is
                                // marked failed.
                                if (classifyBookListResponse.data != null && classifyBookListResponse.data.books != null) {
                                    //成功则追加数据
                                    contentAdapter.addData((Collection) classifyBookListResponse.data.books);
                                    contentAdapter.loadMoreComplete();
                                } else {
                                    contentAdapter.loadMoreFail();
                                }
                                // Same end check as the load-more listener, so the footer appears
                                // as soon as the last page arrives.
                                if (currentPage > totalPages) {
                                    contentAdapter.loadMoreEnd(true);
                                    if (contentAdapter.getFooterLayoutCount() < 1) {
                                        contentAdapter.addFooterView(bottomView);
                                    }
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                contentAdapter.loadMoreFail();
                            }
                        }
                ));
    }

    private void saveAndShowHead(BookcaseData data) {
        // Captured once, so the navigation listener reports the click id from this response.
        final String navigationsClick = data.getMeta().getNavigations_click();
        // Banners and navigations are cached under the type plus a suffix, for example girlBN and
        // girlNA for the girl channel.
        cache.saveString(bookstoreType + BANNER_CACHE_SUFFIX, gson.toJson(data.getBanners()));
        cache.saveString(bookstoreType + NAVIGATION_CACHE_SUFFIX, gson.toJson(data.getNavigations()));
        headView.setData("0", data.getMeta().getBanners_click(), statisticsHelper.getBannerName(), data.getBanners(), data.getNavigations(), new BookcaseHeadView.NavigationClickListener() {
            @Override
            public void onNavigationClick(String id, String uri) {
                // Appends a param query carrying the view model's gender as JSON, so uri X becomes
                // X?param={"content":"<gender>"}.
                String newUri = uri + "?param={\"content\":\"" + viewModel.getGender() + "\"}";
                WebViewUriDispatcher.create(getActivity(), false, false).handle(newUri);
                CommonMethod.reportClickEvent(getActivity(), navigationsClick);
                CommonMethod.reportClickEvent(getActivity(), id);
            }
        });
    }

    /**
     * Smoothly scrolls the list back to the top when it holds data and its first visible item is
     * past position 0; it loads nothing.
     */
    public void loadIfVisible() {
        if (mBookStoreMoreRecycler != null && contentAdapter != null && contentAdapter.hasData()) {
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                mBookStoreMoreRecycler.smoothScrollToPosition(0);
            }
        }
    }


    /**
     * Marks load-more complete and resets the counter to 1 without fetching, and only once the
     * adapter has data.
     */
    public void resetToFirstPage() {
        if (mBookStoreMoreRecycler != null && contentAdapter != null && contentAdapter.hasData()) {
            contentAdapter.loadMoreComplete();
            currentPage = 1;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again counts as a new page view.
        if (!hidden) {
            statisticsHelper.trackPageView();
        }
    }

    private boolean hasCachedData() {
        // Checks only the sections key; banner and navigation entries may be missing, and then
        // parseJsonArray yields empty lists.
        return cache != null && cache.getSharedPreferences() != null && cache.getSharedPreferences().contains(bookstoreType);
    }

    private void loadFromCache(boolean isReloadFromFirstPage) {
        if (isReloadFromFirstPage) {
            // When a pull caused this load, the refresh indicator is cleared in a runnable posted
            // to the view, not at once.
            mBookStoreSwipeView.post(new Runnable() {
                @Override
                public void run() {
                    mBookStoreSwipeView.setRefreshing(false);
                }
            });
        }
        if (hasCachedData()) {
            String bannerJson = cache.getString(bookstoreType + BANNER_CACHE_SUFFIX, "");
            String navJson = cache.getString(bookstoreType + NAVIGATION_CACHE_SUFFIX, "");
            List<BannerEntity> banners = parseJsonArray(bannerJson, BannerEntity[].class);
            List<BookcaseNavigation> navigations = parseJsonArray(navJson, BookcaseNavigation[].class);

            String sessionsJson = cache.getString(bookstoreType, "");
            if (!TextUtils.isEmpty(sessionsJson)) {
                List<BookcaseSection> sessions = parseJsonArray(sessionsJson, BookcaseSection[].class);
                if (sessions != null && sessions.size() > 0) {
                    notifyLoadStatus(2);
                    // The cached header gets an empty banner-click id, and its navigation listener
                    // opens the link without reporting any click.
                    headView.setData("0", "", statisticsHelper.getBannerName(), banners, navigations, new BookcaseHeadView.NavigationClickListener() {
                        @Override
                        public void onNavigationClick(String id, String uri) {
                            String newUri = uri + "?param={\"content\":\"" + viewModel.getGender() + "\"}";
                            WebViewUriDispatcher.create(getActivity(), false, false).handle(newUri);
                        }
                    });
                    contentAdapter.resetContent();
                    contentAdapter.setNewData(new java.util.ArrayList<IBookcaseEntity>(sessions));
                } else {
                    // Cached sections that parse to nothing are removed, so the next offline load
                    // finds no cache and sets status 4.
                    cache.remove(bookstoreType);
                    notifyLoadStatus(5);
                }
            } else {
                notifyLoadStatus(4);
            }

        } else {
            notifyLoadStatus(4);
        }
    }

    private void saveSections(List<BookcaseSection> sessions) {
        // A non-empty list overwrites the cached sections; null or empty input removes the key
        // instead.
        if (cache != null && sessions != null && sessions.size() > 0) {
            cache.saveString(bookstoreType, gson.toJson(sessions));
        } else {
            cache.remove(bookstoreType);
        }
    }

    /**
     * Turns a JSON array into a mutable list. Any exception from parsing or copying leaves the
     * immutable empty list; this includes a null result from Gson, which makes Arrays.asList
     * throw.
     */
    private <T> List<T> parseJsonArray(String rawJson, Class<T[]> type) {
        List<T> result = Collections.emptyList();
        try {
            T[] array = gson.fromJson(rawJson, type);
            result = new ArrayList<>(Arrays.asList(array));
        } catch (Exception e) {
            // ignore
        }
        return result;
    }


}
