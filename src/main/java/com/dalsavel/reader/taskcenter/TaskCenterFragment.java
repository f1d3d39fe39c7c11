/*
 * Hosts the task-center web page inside a pull-to-refresh layout and builds its address from a
 * configured task URL plus a flag telling the page whether notifications are enabled. Every reload
 * request goes through loadData2. It does a full page load until the page has reported finishing
 * or while a reload is flagged, and otherwise calls a JavaScript function inside the
 * already-loaded page. The page reports progress through onUrlChanged messages, which stop the
 * spinner and run any pending JavaScript anchor held by HomeActivity. EventBus events, subscribed
 * from onCreate until onDestroy, trigger reloads and pass bind results on to JavaScript.
 */
package com.dalsavel.reader.taskcenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.km.util.notification.NotificationUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.user.model.ConfigModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.webview.dispatch.CallbackUriDispatcher;
import com.dalsavel.reader.webview.dispatch.UriHandler2;
import com.dalsavel.reader.webview.ui.BaseWebFragment;
import com.dalsavel.reader.widget.BaseSwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterFragment extends BaseWebFragment implements View.OnTouchListener {
    /**
     * Messages compared against in onUrlChanged; any other message is only logged.
     */
    private static final String LOAD_FINISHED_ACTION = "load_finished";
    private static final String REFRESH_FINISHED_ACTION = "refresh_finished";

    public TaskCenterFragment() {
    }

    private BaseSwipeRefreshLayout mSwipeRefreshLayout;
    private HomeActivity mHomeActivity;
    /**
     * Set by pull-to-refresh and by the sync or reload events, it makes the next loadData2 do a
     * full page load; loadData2 clears it right after that load.
     */
    private boolean mNeedReload = false;
    /**
     * Set only by the load_finished message and never cleared here, so once it is true loadData2
     * takes the JavaScript path unless mNeedReload is set.
     */
    private boolean mLoadFinished;
    /**
     * Defaults to true, replaced from the ARG_AUTO_LOAD argument in onCreate, and returned by
     * shouldUseCustomWebView.
     */
    private boolean mAutoLoad = true;
    public static final String ARG_KEY_AN = "AN";
    public static final String ARG_AUTO_LOAD ="WT";

    /**
     * The flag is read back in onCreate, which falls back to true when the key is absent.
     */
    public static TaskCenterFragment newInstance(boolean autoLoad) {
        TaskCenterFragment fragment = new TaskCenterFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_AUTO_LOAD, autoLoad);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mHomeActivity stays null when the host is another activity, and onHiddenChanged checks
        // for that before using it.
        if (activity instanceof HomeActivity){
            mHomeActivity = (HomeActivity) activity;
        }
    }

    @Override
    protected View initLoadStatus(@Nullable ViewGroup container) {
        // Inflated with attachToRoot false, so the returned view is the root; setupRefresh relies
        // on mSwipeRefreshLayout being captured here first.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.web_task_center_fragment, container, false);
        mSwipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.task_swipe_container);
        return view;
    }

    @Override
    protected void setupRefresh() {
        contentView.setBackgroundColor(getResources().getColor(R.color.white));
        // The web content is added as the refresh layout's only child, filling it in both
        // directions.
        mSwipeRefreshLayout.addView(contentView, new SwipeRefreshLayout.LayoutParams(SwipeRefreshLayout.LayoutParams.MATCH_PARENT, SwipeRefreshLayout.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the flag before loadData2 makes a pull always reload the whole page
                // rather than only re-running the page's data script.
                mNeedReload = true;
                loadData2();
                onPullRefresh();
            }
        });
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected void setRefreshEnabled(boolean enable) {
        // Null-checked so calls made before initLoadStatus has captured the layout do nothing.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    protected boolean needsInjection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null){
            // A missing key keeps the default of true.
            mAutoLoad = getArguments().getBoolean(ARG_AUTO_LOAD, true);
        }
    }

    @Override
    public void onUrlChanged(String msg) {
        LogUtil.debug("XK", msg == null ? " MSG = NULL" : msg);
        // Null or empty messages are ignored; any other value is only logged.
        if (!TextUtils.isEmpty(msg)) {
            if (REFRESH_FINISHED_ACTION.equals(msg)) {
                // refresh_finished stops the spinner but leaves mLoadFinished unchanged, while
                // load_finished also marks the page loaded so that later loadData2 calls use the
                // JavaScript path.
                mSwipeRefreshLayout.setRefreshing(false);
                initWebView();
            } else if (LOAD_FINISHED_ACTION.equals(msg)) {
                mLoadFinished = true;
                mSwipeRefreshLayout.setRefreshing(false);
                initWebView();
            }
        }
    }

    /**
     * Runs the JavaScript anchor that HomeActivity holds, at most once: an anchor "foo()" is
     * loaded as "javascript:foo()" on a later pass of the message loop, and then the pending value
     * is cleared.
     */
    private void initWebView(){
        final String jsAnchor = mHomeActivity.getPendingAn();
        if (webView != null && !TextUtils.isEmpty(jsAnchor)) {
            LogUtil.debug("XK", " jsAnchor --> " + jsAnchor);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:" + jsAnchor;
                    webView.loadUrl(url);
                    mHomeActivity.clearPendingAn();
                }
            });
        }
    }

    @Override
    protected String createRootLayout() {
        // The query separator depends on whether the task URL already has a query: one with no "?"
        // gets "?open_push=1" appended when notifications are on, and one that already has "?a=b"
        // gets "&open_push=1"; "0" replaces "1" when they are off.
        String state = "0";
        if(NotificationUtil.isNotificationEnabled(getActivity())){
            state = "1";
        }
        String endfix = "open_push=";
        String taskUrl = ConfigModel.getTaskUrl();
        if (taskUrl.contains("?")){
            taskUrl = taskUrl + "&" + endfix + state;
        }else {
            taskUrl = taskUrl + "?" + endfix + state;
        }
        return taskUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps a second onDestroy from unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        CommonMethod.reportClickEvent(getActivity(), "task_pv");
        return super.createContentView(container);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 每次显示都刷新一次
            if (mHomeActivity != null && mHomeActivity.isPopPending) {
                if (webView != null && webView.getWebView() != null) {
                    webView.getWebView().post(new Runnable() {
                        @Override
                        public void run() {
                            webView.getWebView().scrollTo(0, 0);
                            loadData2();
                        }
                    });
                }
                mHomeActivity.isPopPending = false;
            } else {
                loadData2();
            }
        }
    }

    private void loadData2() {
        // Full load for a page that has not finished yet or when a reload was requested; otherwise
        // the loaded page's data function is called, with the call posted so it runs on a later
        // pass of the message loop.
        if (!mLoadFinished || mNeedReload) {
            loadPage(true);
            mNeedReload = false;
        } else {
            if (webView != null) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:initWelfareCenterData()");
                    }
                });
            }
        }
        // Reported on every call, whichever branch ran.
        CommonMethod.reportClickEvent(getActivity(), "task_pv");
    }

    @Override
    protected void onPullRefresh() {
        super.onPullRefresh();
        // Sent after the base pull-refresh handling, tagged with the welfare_center source.
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_SHOW_FLOAT_AD, "welfare_center");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch to the other handlers.
        return false;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.title_bar_taskcenter);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The task center has no back button in its title bar.
        titleBar2.hideLeftButton();
    }

    @Override
    protected UriHandler2 createWebPresenter() {
        return new CallbackUriDispatcher(getActivity(), false, createWebClientCallback(), createAdCallback());
    }

    @Override
    protected boolean shouldUseCustomWebView() {
        return mAutoLoad;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHandler(EventBusManager event) {
        switch (event.getEventType()) {
            // Uses loadData2 as is, so a page that has already loaded only gets its data script
            // re-run.
            case EventBusManager.WEB_EVENTBUS_CODE_RELOAD: {
                loadData2();
                break;
            }
            case EventBusManager.USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS:
            case EventBusManager.HOME_CODE_RELOAD_TASKCENTER_EVENT: {
                // While the fragment is hidden, the flag stays set and the next
                // onHiddenChanged(false) does the full load.
                mNeedReload = true;
                if (!isHidden()) {
                    loadData2();
                }
                break;
            }
            case EventBusManager.CLICK_EVENTBUS_CODE_BIND_PHONE_CALLBACK:
            case EventBusManager.CLICK_EVENTBUS_CODE_BIND_WEIXIN_CALLBACK: {
                Bundle eventData = event.getBundle();
                // Events with no bundle are dropped; otherwise the callback name and status
                // strings go straight to callJs.
                if (eventData != null) {
                    callJs(eventData.getString("EXTRA_BIND_CALLBACK"), eventData.getString("EXTRA_BIND_STATUS"));
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusManager.HomeEvent event) {
        switch (event.getEventType()) {
            case EventBusManager.HomeEvent.HOME_CODE_REFRESH_TASKCENTER_EVENT: {
                loadData2();
                break;
            }
            default:
                break;
        }
    }
}
