/*
 * Runs the user-center screen: a list of entrances filled from a server response, a bottom ad slot
 * and pull-to-refresh. loadData first shows the entity cached under SAVE_DATA_KEY, if there is
 * one, and then requests fresh data. A successful response is bound and written back to the user
 * cache, and every failure path falls back to that cache. The fragment listens to the event bus
 * from onCreate to onDestroy and to two cache managers from createContentView to onDestroyView. It
 * reloads on later resumes, when shown again after hiding, and on sync, offline and refresh
 * events.
 */
package com.dalsavel.reader.user.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.titlebar.KMPrimaryTitleBar;
import com.km.ui.util.StatusBarUtils;
import com.km.ui.widget.DividerItemDecoration;
import com.km.ui.widget.KMRecyclerView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.adloader.BaseAdLoader;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.entity.UserFragmentEntity;
import com.dalsavel.reader.user.model.response.RedPointResponse;
import com.dalsavel.reader.user.model.response.UserFragmentResponse;
import com.dalsavel.reader.user.ui.adapters.UserRecyclerAdapter;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;
import com.dalsavel.reader.widget.BaseSwipeRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment implements ICacheManager.CacheListener, UserRecyclerAdapter.EntranceClickListener {
    /**
     * Cache key for the last user-center entity; loadCachedEntity reads it and onCacheChanged
     * watches it.
     */
    public static final String SAVE_DATA_KEY = "discovery_save_data";
    public static final String UPDATE_SUCCESS_TIME_KEY = "discovery_update_success_time";
    UserRecyclerAdapter recyclerAdapter;
    @BindView(R.id.framelayout_bottom_ad)
    FrameLayout mAdLayout;
    @BindView(R.id.user_fragment_nested_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.swipe_container)
    BaseSwipeRefreshLayout mSwipeLayout;
    /**
     * False until the first onResume. That first resume sends no request; only later resumes
     * reload, and only for a logged-in user.
     */
    private boolean hasResumed;
    private AdViewModel adViewModel;
    @Inject
    UserApiConnect apiConnect;
    private ReaderAdResponse.ReaderAdEntity adEntity;
    /**
     * Created on the first ad result and reused afterwards; hideAd and hiding the fragment call
     * onDestroy on it but keep the reference.
     */
    private BaseAdLoader adLoader;
    @Inject
    ApiConnect requestManager;
    @BindView(R.id.user_fragment_recyclerview)
    KMRecyclerView recyclerView;
    @BindView(R.id.status_bar)
    View status_bar;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Last entity read from the cache; the success path compares new data with it to decide
     * whether an automatic reload rebinds.
     */
    UserFragmentEntity userEntity;
    /**
     * True while a pull-to-refresh request is pending, so further swipe callbacks are ignored;
     * every result path resets it.
     */
    private boolean pullRefreshing = false;
    /**
     * True from onResume to onStop and set by onHiddenChanged; the sync-success and remind-refresh
     * events act only while it is true.
     */
    private boolean visible = false;
    /**
     * Entrance type whose red point is not cleared by a tap but by the feedback remove-point
     * event.
     */
    private String feedbackType = "feedback";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus handlers stay active for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.visible = true;
        LogUtil.doNothing();
        if (!this.hasResumed) {
            this.hasResumed = true;
        } else if (CommonMethod.isLoggedIn()) {
            requestUserCenter(false, false);
        }
    }

    @Override
    public void onStop() {
        this.visible = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initParams() {
        // The user API must be registered with its base address before any request goes through
        // apiConnect.
        this.apiConnect.register("https://api.example/");
        this.adViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(AdViewModel.class);
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup parent) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.user_fragment, parent, false);
        ButterKnife.bind(this, rootView);
        // Both caches call back into onCacheChanged; onDestroyView removes these registrations, so
        // they last only as long as the view.
        MainApplication.mApplicationComponent.getCommonCacheManager().registerCacheChangeListener(this);
        MainApplication.mApplicationComponent.getUserCacheManager().registerCacheChangeListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off for both the list and the swipe layout.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerAdapter = new UserRecyclerAdapter(getActivity());
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.activity, 1, 1));
        this.recyclerView.setAdapter(this.recyclerAdapter);
        // 2 is View.OVER_SCROLL_NEVER, which removes the overscroll effect on the list.
        this.recyclerView.setOverScrollMode(2);
        StatusBarUtils.setStatusBarColor(this.activity, this.status_bar, android.R.color.white);
        this.recyclerAdapter.setListener(this);
        this.mSwipeLayout.setNestedScrollingEnabled(false);
        this.mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe while an earlier pull refresh is still pending does nothing. Otherwise
                // it reports two events, reloads the center data, reloads the ad and posts the
                // home float-ad event again.
                if (!UserFragment.this.pullRefreshing) {
                    CommonMethod.reportClickEvent(UserFragment.this.activity, "my_pullrefresh");
                    CommonMethod.reportClickEvent(UserFragment.this.activity, "my_pv");
                    UserFragment.this.pullRefreshing = true;
                    UserFragment.this.requestUserCenter(false, false);
                    UserFragment.this.createRootLayout();
                    UserFragment.this.sendMyCenterEvent();
                }
            }
        });
        CommonMethod.reportClickEvent(this.activity, "my_pv");
        return rootView;
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        return new KMPrimaryTitleBar(getActivity());
    }

    @Override
    protected String getTitleBarName() {
        return "";
    }

    @Override
    protected void loadData() {
        LogUtil.doNothing();
        // On a cache hit the cached entity shows at once and the refresh runs without a spinner;
        // with no cache the spinner shows until the request ends.
        if (loadCachedEntity()) {
            this.recyclerAdapter.bindData(this.userEntity);
            requestUserCenter(false, false);
        } else {
            requestUserCenter(true, false);
        }
        createRootLayout();
        sendMyCenterEvent();
    }

    private boolean loadCachedEntity() {
        // Overwrites userEntity, possibly with null, and reports whether anything was cached.
        this.userEntity = MainApplication.mApplicationComponent.getUserCacheManager().getData(SAVE_DATA_KEY, UserFragmentEntity.class);
        LogUtil.debugObject(this.userEntity);
        return this.userEntity != null;
    }

    @SuppressLint("CheckResult")
    private void requestUserCenter(boolean showLoading, final boolean autoLoad) {
        if (showLoading) {
            this.mSwipeLayout.setRefreshing(true);
        }
        // onErrors and onSuccess handle responses the server returns, while the ErrorConsumer
        // handles a thrown Throwable; all of them fall back to the cache the same way.
        addDisposable(this.requestManager.request(this.apiConnect.getApiService().loadMyCenter()).subscribe(new ResponseConsumer<UserFragmentResponse>() {
            @Override
            public void onErrors(UserFragmentResponse data) {
                handleFailure(data);
            }

            @Override
            public void onSuccess(UserFragmentResponse data) {
                handleSuccess(data);
            }

            public void handleSuccess(UserFragmentResponse data) {
                LogUtil.debugObject(data);
                UserFragment.this.pullRefreshing = false;
                UserFragment.this.mSwipeLayout.setRefreshing(false);
                // A response with no data is handled like a failure: the cached entity is rebound
                // with status 2 if present, otherwise status 4 is reported.
                if (data == null || data.getData() == null) {
                    if (UserFragment.this.loadCachedEntity()) {
                        UserFragment.this.recyclerAdapter.bindData(UserFragment.this.userEntity);
                        UserFragment.this.notifyLoadStatus(2);
                    } else {
                        UserFragment.this.notifyLoadStatus(4);
                    }
                } else {
                    // Skip rebinding only when data is unchanged and the request was an automatic reload
                    if (!data.getData().equals(UserFragment.this.userEntity) || !autoLoad) {
                        LogUtil.doNothing();
                        // Example: a reload after the tab is shown again (autoLoad true) with data
                        // equal to userEntity skips this block, while a pull refresh (autoLoad
                        // false) always rebinds and saves.
                        UserFragment.this.recyclerAdapter.bindData(data.getData());
                        // Saved under SAVE_DATA_KEY, so the next loadData can show it before the
                        // network answers.
                        MainApplication.mApplicationComponent.getUserCacheManager().saveData(UserFragment.SAVE_DATA_KEY, data.getData());
                    }
                    // Status 2 is reported whether or not the list was rebound.
                    UserFragment.this.notifyLoadStatus(2);
                }
            }

            public void handleFailure(UserFragmentResponse errors) {
                UserFragment.this.pullRefreshing = false;
                UserFragment.this.mSwipeLayout.setRefreshing(false);
                if (UserFragment.this.loadCachedEntity()) {
                    UserFragment.this.recyclerAdapter.bindData(UserFragment.this.userEntity);
                    UserFragment.this.notifyLoadStatus(2);
                    return;
                }
                UserFragment.this.notifyLoadStatus(4);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.debugObject(throwable);
                UserFragment.this.pullRefreshing = false;
                UserFragment.this.mSwipeLayout.setRefreshing(false);
                if (UserFragment.this.loadCachedEntity()) {
                    UserFragment.this.recyclerAdapter.bindData(UserFragment.this.userEntity);
                    UserFragment.this.notifyLoadStatus(2);
                    return;
                }
                UserFragment.this.notifyLoadStatus(4);
            }
        }));
    }

    private void createRootLayout() {
        // Each call asks the ad view model for the bottom ads. A result shows the slot and loads
        // the ads into it; an error sets the slot to GONE (8).
        addDisposable(this.adViewModel.loadMyAd().subscribe(new Consumer<List<AdDataEntity>>() {
            @Override
            public void accept(List<AdDataEntity> adDataEntities) throws Exception {
                // The loader is built once around the ad FrameLayout and gets a fresh data list on
                // each later call.
                if (UserFragment.this.adLoader == null) {
                    UserFragment.this.adLoader = new BaseAdLoader(UserFragment.this.activity, UserFragment.this.mAdLayout);
                    UserFragment.this.adLoader.setLifecycleEnabled(true);
                }
                UserFragment.this.adLoader.setAdDataList(adDataEntities);
                UserFragment.this.adLoader.loadAds();
                UserFragment.this.mAdLayout.setVisibility(0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                UserFragment.this.mAdLayout.setVisibility(8);
            }
        }));
    }

    private void sendMyCenterEvent() {
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_SHOW_FLOAT_AD, "my_center");
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.debugObject(Boolean.valueOf(hidden));
        this.visible = !hidden;
        // Hiding only destroys the ad loader. Showing again reports a page view, reloads with
        // autoLoad true and reloads the ads through the same loader instance.
        if (hidden) {
            if (this.adLoader != null) {
                this.adLoader.onDestroy();
            }
        } else {
            CommonMethod.reportClickEvent(this.activity, "my_pv");
            requestUserCenter(false, true);
            createRootLayout();
        }
    }

    @Override
    public void onEntranceClick(View v, UserFragmentEntity.UserEntrances bean, int position) {
        LogUtil.debugObject(bean);
        LogUtil.debugObject(v);
        LogUtil.errorObjects(Integer.valueOf(position));
        // A null entry is only logged and nothing opens.
        if (bean != null) {
            CommonMethod.reportClickEvent(this.activity, bean.getStatistical_code());
            // Tapping any entrance except feedback clears its red points at once and redraws just
            // that row.
            if (!this.feedbackType.equals(bean.getType())) {
                clearRedPoint(bean.getType(), position);
            }
            WebViewUriDispatcher.create(this.activity, false, false).handle(bean.getLink_url());
        }
    }

    @Override
    public void onEntranceButtonClick(View v, UserFragmentEntity.UserEntrances bean, int position) {
        LogUtil.doNothing();
        CommonMethod.reportClickEvent(this.activity, bean.getButton_statistical_code());
        // The entrance link opens only when the button link is empty or contains the freereader
        // scheme and the entry allows button clicks; any other button link is shown as a toast.
        if (TextUtils.isEmpty(bean.getButton_lnk_url()) || bean.getButton_lnk_url().contains("freereader://")) {
            if (bean.getIs_button_click()) {
                WebViewUriDispatcher.create(this.activity, false, false).handle(bean.getLink_url());
            }
        } else {
            ToastUtil.showText(bean.getButton_lnk_url());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangePage(EventBusManager eventBusManager) {
        switch (eventBusManager.getEventType()) {
            // A sync success refreshes only while the screen is visible, whereas an offline
            // notification stops any spinner and refreshes in every case.
            case EventBusManager.USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS:
                if (this.visible) {
                    requestUserCenter(false, false);
                    return;
                }
                return;
            case EventBusManager.USER_EVENTBUS_CODE_OFFLINE_NOTIFICATION:
                if (this.mSwipeLayout != null) {
                    this.mSwipeLayout.setRefreshing(false);
                }
                requestUserCenter(false, false);
                return;
            case EventBusManager.EVENTBUS_CODE_FEEDBACK_REMOVE_POINT:
                // Position -1 makes clearRedPoint redraw the whole list, since no single row is
                // known here.
                clearRedPoint(this.feedbackType, -1);
                return;
            case EventBusManager.USER_EVENTBUS_CODE_USER_TO_VIP:
                // Becoming VIP removes the bottom ad.
                hideAd();
                return;
            default:
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangePage(EventBusManager.UserEvent eventBusManager) {
        switch (eventBusManager.getEventType()) {
            case EventBusManager.UserEvent.USER_CODE_ENTER_REFRESH_MINE_EVENT:
                requestUserCenter(false, false);
                return;
            case EventBusManager.UserEvent.USER_CODE_ENTER_REFRESH_REMIND_EVENT:
                // A remind refresh only redraws the existing rows, without a request, and only
                // while the screen is visible.
                if (this.recyclerAdapter != null && this.visible) {
                    this.recyclerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Removes the cached red points of the given entrance type and refreshes the list
    private void clearRedPoint(String type, int position) {
        // The red points live in the common cache under KEY_RED_POINT; nothing happens if the
        // response, its data or its list is missing.
        RedPointResponse redPointResponse = MainApplication.mApplicationComponent.getCommonCacheManager().getData("KEY_RED_POINT", RedPointResponse.class);
        if (redPointResponse != null && redPointResponse.getData() != null && redPointResponse.getData().getList() != null) {
            RedPointResponse.Data data = redPointResponse.getData();
            List<RedPointResponse.RedList> lists = data.getList();
            synchronized (lists) {
                Iterator<RedPointResponse.RedList> iterator = lists.iterator();
                while (iterator.hasNext()) {
                    RedPointResponse.RedList red = iterator.next();
                    if (red.getMy_center_type().equals(type)) {
                        iterator.remove();
                        lists.remove(red);
                    }
                }
            }
            // The trimmed list is saved back to the cache, and the global remind state is set to
            // false.
            data.setList(lists);
            redPointResponse.setData(data);
            MainApplication.mApplicationComponent.getCommonCacheManager().saveData("KEY_RED_POINT", redPointResponse);
            CommonMethod.updateRemindState(false);
            // Redraws only the tapped row when its position is known; -1, from the feedback event,
            // redraws every row.
            if (-1 != position) {
                this.recyclerAdapter.notifyItemChanged(position);
            } else {
                this.recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The null checks let this run before any ad has loaded or while no view is bound.
     */
    private void hideAd() {
        if (this.adLoader != null) {
            this.adLoader.onDestroy();
        }
        if (this.mAdLayout != null) {
            this.mAdLayout.setVisibility(8);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the two registrations made in createContentView.
        MainApplication.mApplicationComponent.getCommonCacheManager().unRegisterCacheChangeListener(this);
        MainApplication.mApplicationComponent.getUserCacheManager().unRegisterCacheChangeListener(this);
    }

    @Override
    public void onCacheChanged(ICacheManager cacheManager, String key) {
        // Red-point changes are pushed into the adapter. Avatar or nickname changes redraw only
        // row 0, and only if the list has rows. A change under SAVE_DATA_KEY re-reads userEntity
        // without rebinding. Other keys are ignored.
        if ("KEY_RED_POINT".equals(key)) {
            RedPointResponse response = MainApplication.mApplicationComponent.getCommonCacheManager().getData("KEY_RED_POINT", RedPointResponse.class);
            if (this.recyclerAdapter != null && response != null) {
                this.recyclerAdapter.setRedPointResponse(response);
            }
        } else if (!"KEY_USER_AVATAR".equals(key) && !"KEY_USER_NICKNAME".equals(key)) {
            if (SAVE_DATA_KEY.equals(key)) {
                loadCachedEntity();
            }
        } else if (this.recyclerAdapter != null && this.recyclerAdapter.getItemCount() > 0) {
            this.recyclerAdapter.notifyItemChanged(0);
        }
    }
}
