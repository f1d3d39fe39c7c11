/*
 * Hosts a WebViewProxy inside a pull-to-refresh layout and bridges page JavaScript to native
 * features: payments, reward videos, installed-app checks, image saving and user refresh. Setup
 * runs in stages through WebHandler: onViewCreated posts an init message, initWebView builds the
 * view and reads the Intent, and that posts a load message that calls loadPage. Page events from
 * WebViewListener2 drive the title, the refresh spinner, a 15-second load timeout and the load
 * status. Actions that need the user to leave and come back are stored in the pendingCallback
 * fields and replayed as javascript: URLs in the next onResume. Subclasses choose the web view
 * kind and the URI dispatcher.
 */
package com.dalsavel.reader.webview.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import io.reactivex.functions.Consumer;

import com.km.pay.KMPayManager;
import com.km.pay.PayCreator;
import com.km.pay.ali.AliPayCreator;
import com.km.pay.weixin.WeixinCreator;
import com.km.skin.util.CharSequenceUtil;
import com.km.ui.button.KMMainButton;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.util.notification.NotificationUtil;
import com.km.util.helper.NetworkUtil;
import com.km.util.system.IntentUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.RewardVideoHelper;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.web.ui.DownloadHelper;
import com.dalsavel.reader.webview.action.WebViewCallbacks;
import com.dalsavel.reader.webview.client.WebViewListener2;
import com.dalsavel.reader.webview.client.WebViewProxy;
import com.dalsavel.reader.webview.dispatch.UriHandler2;
import com.dalsavel.reader.widget.BaseSwipeRefreshLayout;

import okhttp3.Headers;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseWebFragment extends BaseFragment implements WebViewListener2 {

    public static final String FILENAME_PARAM_PREFIX = "filename=";

    /**
     * Request codes carried by JS callbacks and pending callbacks; 1000 is acted on by
     * handleClientAction, and 2000, 2001, 2003, 2004 and 2005 are replayed by onResume.
     */
    public static final int ACTION_UPDATE_USER = 1000;
    public static final int ACTION_CHECK_NETWORK = 2000;
    public static final int ACTION_CALL_JS_WITH_DATA = 2001;
    public static final int ACTION_REWARD_TIME = 2002;
    public static final int ACTION_REWARD_CHECK = 2003;
    public static final int ACTION_CALL_JS_RESULT = 2004;
    public static final int ACTION_CALL_JS_REWARD = 2005;

    /**
     * Created in createTitleBar, so it stays null until the base fragment builds its title bar;
     * every use checks for null.
     */
    public WebViewTitleBar titleBar2;

    protected WebViewProxy webView;
    protected BaseSwipeRefreshLayout refreshLayout;
    @Nullable
    protected View contentView;
    /**
     * Read from the WEB_ACTIVITY_RELOAD extra and consumed once by onResume, which then reloads
     * the stored url.
     */
    protected boolean reloadOnResume;
    /**
     * Set when a back navigation starts and cleared by the next onUpdateVisitedHistory, which uses
     * it to tell a back step from other history changes.
     */
    protected boolean goingBack;
    protected String url;
    protected String title;
    protected Handler handler;
    /**
     * Starts true and flips with onResume/onPause; it gates the timeout error so an error status
     * is only shown while the fragment is in the foreground.
     */
    protected boolean resumed;
    /**
     * Only one pending callback is held: the flag arms it, the type selects the replay branch,
     * pendingCallback is the JS function name and pendingCallbackArg is its raw argument text.
     */
    protected boolean pendingCallbackFlag;
    protected int pendingCallbackType;
    protected String pendingCallback;
    protected String pendingCallbackArg;
    /**
     * Set only by startPay for type "2" and blanked whenever a pending callback is replayed.
     */
    public String wxPayCallbackId;//微信支付的CallBackId

    protected abstract boolean shouldUseCustomWebView();

    protected abstract UriHandler2 createWebPresenter();

    public BaseWebFragment(){
        reloadOnResume = false;
        title = "";
        goingBack = false;
        // The handler exists from construction, so onViewCreated and loadIntentUrl can post to it
        // before any view work has run.
        handler = new WebHandler(this);
        resumed = true;
        pendingCallbackFlag = false;
        pendingCallbackType = 0;
    }

    @Override
    protected void initParams() {

    }

    /**
     * Resolves the page URL from the Intent. A data URI wins and supplies the "url" query
     * parameter; only without one are the "url" and reload extras read. A null Intent leaves url
     * untouched and posts nothing.
     */
    protected void loadIntentUrl(@Nullable Intent intent) {
        if (intent == null)
            return;
        Uri uri = intent.getData();
        if (uri != null) {
            url = uri.getQueryParameter("url");
        } else {
            url = intent.getStringExtra("url");
            reloadOnResume = intent.getBooleanExtra("WEB_ACTIVITY_RELOAD", false);
        }
        // With no URL from the Intent, createRootLayout supplies the blank page, so a load is
        // still posted.
        if (TextUtils.isEmpty(url)) {
            url = createRootLayout();
        }
        if (!TextUtils.isEmpty(url)) {
            // Posted with a 10 ms delay, so loadPage runs as a separate message after initWebView
            // has returned.
            handler.sendEmptyMessageDelayed(WebHandler.MSG_LOAD, 10);
        }
        // URL query flags are matched as plain substrings, for example "disable_swipe_refresh=1"
        // turns off pull-to-refresh for this page.
        if (!CharSequenceUtil.isEmpty(url)) {
            if (url.contains("disable_swipe_refresh=" + 1)) {
                setRefreshEnabled(false);
            }
            if (url.contains("close_sliding_pane=" + 1) && activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).setCloseSlidingPane(true);
            }
            if ((url.contains("enable_close=" + 1) || isCloseButtonEnabled()) && titleBar2 != null) {
                titleBar2.showCloseButton();
            }
        }
    }

    protected String createRootLayout() {
        return "about:blank";
    }

    @Override
    protected void loadData() {
        loadPage(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the proxy is made here; the real web view is created later in initWebView, which
        // needs the activity and the inflated layout.
        webView = new WebViewProxy();
        if (null != getActivity() && null != getActivity().getWindow()) {
            getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
            // Any failure while setting the hardware-acceleration flag is ignored, so creation
            // goes on without it.
            try {
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    getActivity().getWindow()
                            .setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        titleBar2 = new WebViewTitleBar(getActivity());
        return titleBar2;
    }

    public boolean isCloseButtonEnabled() {
        return false;
    }

    @Override
    protected void setTitleBarListener() {
        if(titleBar2!=null){
            titleBar2.setOnTitlebarClickListener(new WebViewTitleBar.OnTitleBarClickListener() {
                @Override
                public void onBackClick() {
                    // Back first steps back in web history; only when there is none does it finish
                    // the activity, starting HomeActivity first if it is not in the app's activity
                    // stack.
                    if(!BaseWebFragment.this.goBackWebView()){
                        if (getActivity() != null) {
                            if (!AppManager.getInstance().containsActivity(HomeActivity.class)) {
                                Router.startHomeActivity(BaseWebFragment.this.getActivity());
                            }
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onCloseClick() {
                    if (getActivity() != null) {
                        if (!AppManager.getInstance().containsActivity(HomeActivity.class)) {
                            Router.startHomeActivity(BaseWebFragment.this.getActivity());
                        }
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Delayed by 10 ms so initWebView runs after onViewCreated has returned and the view
        // hierarchy, including refreshLayout, is in place.
        handler.sendEmptyMessageDelayed(WebHandler.MSG_INIT, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Replays the stored callback once, and only when a positive type and a non-empty function
        // name were stored; a type matching no branch is dropped silently.
        if (pendingCallbackFlag && pendingCallbackType > 0 && !TextUtils.isEmpty(pendingCallback)) {
            pendingCallbackFlag = false;
            if (pendingCallbackType == ACTION_CHECK_NETWORK) {
                int enabled = NotificationUtil.isNotificationEnabled(getActivity()) ? 1 : 0;
                // Example: callback "cb" with notifications enabled gives "javascript:cb(1)".
                String script = "javascript:" + pendingCallback + "(" + enabled + ")";
                webView.loadUrl(script);
            } else if (pendingCallbackType ==  ACTION_CALL_JS_WITH_DATA || pendingCallbackType == ACTION_CALL_JS_REWARD || pendingCallbackType == ACTION_CALL_JS_RESULT) {
                // The argument is inserted unquoted, so it must already be valid JS; a null
                // argument becomes the literal text null.
                String script = "javascript:" + pendingCallback + "(" + pendingCallbackArg + ")" ;
                webView.loadUrl(script);
            } else if(pendingCallbackType == ACTION_REWARD_CHECK){
                fetchServerTimeAndReward(pendingCallback,pendingCallbackArg);
            }
            // Clearing type and argument makes the replay one-shot; the function name stays, but
            // the cleared flag and type stop it from running again.
            wxPayCallbackId = "";
            pendingCallbackType = 0;
            pendingCallbackArg = null;
        }
        // A reload requested by the Intent runs on the first resume with a URL and is then
        // cleared.
        if (reloadOnResume && !TextUtils.isEmpty(url)) {
            reloadOnResume = false;
            loadPage(false);
        }
        resumed = true;
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onWebPause();
        }
        resumed = false;
        super.onPause();
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        return initLoadStatus(container);
    }

    protected View initLoadStatus(@Nullable ViewGroup container) {
        // Only refreshLayout is found here; the web view is added to it later by setupRefresh,
        // once initWebView has created it.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.web_base_fragment, container, false);
        refreshLayout = (BaseSwipeRefreshLayout) contentView.findViewById(R.id.swipe_container);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Detaching also clears the SoftKeyboardResizer singleton, so the next screen gets a
        // resizer bound to its own activity.
        SoftKeyboardResizer.getInstance(getActivity()).detach();

        if (contentView != null) {
            // The web view is taken out of its parent before it is destroyed.
            ViewParent viewParent = contentView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(contentView);
            }
        }

        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected String getTitleBarName() {
        return title;
    }

    /**
     * Stores the title for getTitleBarName and pushes it to the title bar; pages whose host is not
     * the app's own host first turn off the custom typeface.
     */
    protected void setTitle(String t) {
        title = t;
        if (getTitleBar() != null) {
            if (!isAppHost(getCurrentUrl())) {
                getTitleBar().setSupportTextTypeFace(false);
            }
            getTitleBar().setTitleBarName(title);
        }
    }

    /**
     * Order matters: the view must exist before setupRefresh adds it to refreshLayout, and
     * loadIntentUrl runs last so its flags can act on refreshLayout and titleBar2.
     */
    private void initWebView() {
        contentView = webView.createWebView(activity, shouldUseCustomWebView(), this);
        setupRefresh();
        SoftKeyboardResizer.getInstance(activity).attach();
        loadIntentUrl(activity.getIntent());
    }

    /**
     * Returns true only when the URL parses and its host equals the app's host; empty input or any
     * parse failure gives false.
     */
    private boolean isAppHost(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                String target = url;
                Uri uri = Uri.parse(target);
                String host = uri.getHost();
                return "books.reader.example".equals(host);
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Puts the web view inside the swipe layout, and a pull reloads the current page with
     * force=true and then calls the onPullRefresh hook.
     */
    protected void setupRefresh() {
        if (refreshLayout != null) {
            refreshLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                public void onRefresh() {
                    BaseWebFragment.this.loadPage(true);
                    BaseWebFragment.this.onPullRefresh();
                }
            });
            refreshLayout.setEnabled(true);
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                    // Reports that the child can scroll up whenever the page is scrolled below its
                    // top, so a pull only starts a refresh when the page is at scroll position 0.
                    return webView != null && webView.getWebScrollY() > 0;
                }
            });
        }
    }

    /**
     * Loads with the shared request headers. With force and a web view URL present, the page now
     * shown is reloaded; otherwise the stored url is loaded. The AUTHORIZATION header is added
     * only when the chosen URL is an app domain.
     */
    protected void loadPage(boolean force) {
        LogUtil.debug("WebView", "WebView Load Url == " + url);
        notifyLoadStatus(2);
        ConcurrentHashMap<String, String> headers = CommonMethod.buildRequestHeaders();
        String target = force && !TextUtils.isEmpty(webView.getUrl()) ? webView.getUrl() : url;
        if(CommonMethod.isAppDomain(target)){
            headers.put("AUTHORIZATION", UserModel.getUserAuthorization());
        }
        if (force && !TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(webView.getUrl(), headers);
        } else {
            webView.loadUrl(url, headers);
        }
    }

    protected boolean canGoBackInWebView() {
        return webView != null ? webView.isForceAutoFinish() : false;
    }

    public String getCurrentUrl() {
        return webView != null ? webView.getUrl() : url;
    }

    public void loadUrlDirect(String url) {
        webView.loadUrl(url);
    }

    /**
     * Returns true when a history step was started and marks it for onUpdateVisitedHistory;
     * returns false when there is no web view or no history.
     */
    public boolean goBackWebView() {
        boolean b = true;
        if (webView != null && webView.canGoBack()) {
            goingBack = true;
            webView.goBack();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void onPageFinished() {
        // A finished page cancels the pending timeout, so showErrorIfResumed never fires for it.
        if (handler.hasMessages(WebHandler.MSG_TIMEOUT)) {
            handler.removeMessages(WebHandler.MSG_TIMEOUT);
        }
        setRefreshing(false);
        if (NetworkUtil.isNetworkAvailable(activity)) {
            notifyLoadStatus(2);
        }else{
            notifyLoadStatus(4);
        }
    }

    @Override
    public void onPageStarted() {
        // Every page start arms a 15000 ms timeout; onPageFinished removes all armed ones, so only
        // a page that never finishes reaches showErrorIfResumed.
        handler.sendEmptyMessageDelayed(WebHandler.MSG_TIMEOUT, 15000);
    }

    @Override
    public void onReceivedTitle(String title) {
        if (!TextUtils.isEmpty(title) && activity != null) {
            // When the page title equals the load-fail page text, the error title string is shown
            // instead of it.
            if ((MainApplication.getContext()).getString(R.string.online_error_fail_page).equals(title)) {
                setTitle(MainApplication.getContext().getResources().getString(R.string.online_error_fail));
            } else {
                setTitle(title);
            }
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        setTitle(MainApplication.getContext().getString(R.string.online_error_fail));
        notifyLoadStatus(5);
    }

    @Override
    public void onUpdateVisitedHistory(String url, boolean isReload) {
        // After a back step onto a cache-mode URL, the page is reloaded from the network with
        // force=true; the flag is cleared on every history update, so only the first update after
        // goBack can trigger this.
        if (goingBack && CommonMethod.isCacheModeUrl(url)) {
            loadPage(true);
        }
        goingBack = false;
    }

    /**
     * Behaves exactly like goBackWebView.
     */
    public boolean goBackWebViewSafely() {
        boolean b = true;
        if (webView != null && webView.canGoBack()) {
            goingBack = true;
            webView.goBack();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadHelper.download(activity, contentDisposition, url, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // A new presenter is made for each intercepted URL and decides whether it is handled; with
        // no web view or no presenter the result is false.
        return webView != null && this.createWebPresenter() != null ? this.createWebPresenter().handle(url) : false;
    }

    protected void setRefreshEnabled(boolean refreshEnabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refreshEnabled);
        }
    }

    protected void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Called by the load timeout; it shows an error status only while the fragment is resumed.
     */
    public void showErrorIfResumed() {
        if (resumed) {
            notifyLoadStatus(4);
        }
    }

    protected void onPullRefresh() {
    }

    /**
     * Maps JS bridge events to fragment actions; the event names do not match what is done, for
     * example onPopupUrl refreshes user info and onSaveContent calls onUrlChanged.
     */
    public WebViewCallbacks.JsCallback createWebClientCallback() {
        return new WebViewCallbacks.JsCallback() {
            @Override
            public void onOrientationChange(boolean enabled) {
                // Enabling orientation change turns sliding-pane closing off, and disabling it
                // turns closing on.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).setCloseSlidingPane(!enabled);
                }
            }

            @Override
            public void onFullScreenChange(boolean enabled) {
                setRefreshEnabled(enabled);
            }

            @Override
            public void onRefresh() {
                loadPage(true);
            }

            @Override
            public void onGoBack() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onCallbackWithCode(int type, String js, String paramJson) {
                handleClientAction(type, js, paramJson);
            }

            @Override
            public void onSendCallback(int requestCode, String callbackRef, String paramJson) {
                setPendingCallback(requestCode, callbackRef, paramJson);
            }

            @Override
            public void onShowDialog(String type, String js, int requestCode, String paramJson) {
                startPay(type, js, requestCode, paramJson);
            }

            @Override
            public void onOpenUrl(String js) {
                callJs(js, "1");
            }

            @Override
            public void onPopupUrl(String js) {
                refreshUserInfo(js);
            }

            @Override
            public void onEventData(String s, String t) {
                callbackIfAppInstalled(s, t);
            }

            @Override
            public void onCallbackRef(String js) {
                checkAlipayActivate(js);
            }

            @Override
            public void onSetLabel(String s) {
                saveAlipayActivate(s);
            }

            @Override
            public void onSaveContent(String imageUrl) {
                onUrlChanged(imageUrl);
            }
        };
    }

    public void onUrlChanged(String url) {
    }

    /**
     * Only type 1000 does anything: it passes the two strings to CommonMethod.saveImage.
     */
    public void handleClientAction(int type, String filename, String url) {
        if (type == ACTION_UPDATE_USER) {
            CommonMethod.saveImage(activity, filename, url);
        }
    }

    /**
     * Overwrites any earlier pending callback, so if two arrive before a resume only the last one
     * is replayed.
     */
    public void setPendingCallback(int requestCode, String callbackRef, String paramJson) {
        pendingCallbackFlag = true;
        pendingCallbackType = requestCode;
        pendingCallback = callbackRef;
        pendingCallbackArg = paramJson;
    }

    public WebViewCallbacks.AdCallback createAdCallback() {
        return new WebViewCallbacks.AdCallback() {
            @Override
            public void onAdEvent(String callback, String arg) {
                callJs(callback, arg);
            }

            @Override
            public void onAdLoaded(final ReaderAdResponse response) {
                try {
                    // The ad result is handled on the UI thread because onAdResponse starts video
                    // playback; any exception thrown while posting is ignored.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onAdResponse(response);
                        }
                    });
                }catch(Exception e){

                }
            }
        };
    }

    /**
     * Runs a JS function through a javascript: URL. Example: callJs("cb", "1") loads
     * "javascript:cb(1)", and an empty arg gives "javascript:cb()". Nothing runs without a web
     * view or a function name.
     */
    public void callJs(String callback, String arg) {
        if (webView != null && !TextUtils.isEmpty(callback)) {
            String script = "javascript:" + callback + "(" + (
                    TextUtils.isEmpty(arg) ? "" : arg) + ")";
            webView.loadUrl(script);
        }
    }

    @Override
    protected void setEmptyButtonListener(KMMainButton emptyButton) {
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty state loads the stored url again, not the page shown in
                // the web view.
                notifyLoadStatus(1);
                loadPage(false);
            }
        });
    }

    protected void openExternal(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        PackageManager pm = activity.getPackageManager();
        // Starts the external viewer only when some activity can handle the URI; otherwise nothing
        // happens.
        if (pm != null && intent.resolveActivity(pm) != null) {
            activity.startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 102:
                // For request code 102, a cancelled result finishes the activity when
                // canGoBackInWebView returns false.
                if (resultCode == Activity.RESULT_CANCELED && !canGoBackInWebView()) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment through a WeakReference, so the delayed messages do not keep it alive;
     * messages that arrive after it has been collected are dropped.
     */
    private static class WebHandler extends Handler {

        private static final int MSG_INIT = 0;
        private static final int MSG_LOAD = 1;
        private static final int MSG_TIMEOUT = 2;
        private WeakReference<BaseWebFragment> activityRef;

        public WebHandler(BaseWebFragment kmWebFragment) {
            activityRef = new WeakReference<>(kmWebFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_INIT:
                    // A failure during web view setup shows a toast instead of crashing, which
                    // leaves the screen without a web view.
                    try{
                        activityRef.get().initWebView();
                    }catch(Exception e){
                        ToastUtil.showLongText(MainApplication.getContext().getResources().getString(R.string.webview_error));
                    }
                    break;
                case MSG_LOAD:
                    activityRef.get().loadPage(false);
                    break;

                case MSG_TIMEOUT:
                    activityRef.get().showErrorIfResumed();
                    break;

            }
        }
    }


    /**
     * Type "2" uses WeixinCreator and keeps paramJson as wxPayCallbackId, and type "3" uses
     * AliPayCreator; any other type starts no payment and reports nothing back.
     */
    public void startPay(String type, String order, int requestCode, String paramJson) {
        PayCreator creator = null ;
        switch (type) {
            case "2":
                wxPayCallbackId = paramJson ;
                creator = new WeixinCreator(activity) ;
                break ;
            case "3":
                creator = new AliPayCreator(activity) ;
                break ;
        }
        if(creator != null) {
            // The outcome is not sent to JS at once; it is stored as a pending callback named by
            // paramJson, with argument "1" for success and "0" for cancel, and onResume replays
            // it.
            new KMPayManager().payCreator(creator).order(order).callback(new KMPayManager.PayCallback() {
                @Override
                public void payStart() {

                }

                @Override
                public void paySuccess() {
                    setPendingCallback(requestCode, paramJson, "1");
                }

                @Override
                public void payError(String exception) {
                    ToastUtil.showText(exception);
                    // Only an error whose text equals the pay_cancel string is reported back;
                    // other errors just show a toast and leave no callback.
                    if (MainApplication.getContext().getString(R.string.pay_cancel).equals(exception)) {
                        setPendingCallback(requestCode, paramJson, "0");
                    }
                }
            }).pay();
        }
    }
    /**
     * Fetches user info only when the argument is "1"; it saves the info when data is present, and
     * request errors are ignored.
     */
    public void refreshUserInfo(String js) {
        if("1".equals(js)){
            ((ApiService) MainApplication.mApplicationComponent.getHttpManager().getApiService()).getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<UserInfoResponse>() {
                @Override
                public void accept(UserInfoResponse userInfoResponse) throws Exception {
                    if(userInfoResponse.data != null){
                        UserModel.saveUserInfo(userInfoResponse,false);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    public void callbackIfAppInstalled(String callback, String arg) {
        // The arg is passed as the app identifier to isAppAvailable, and the callback receives 1
        // if that app is available and 0 if not.
        if (IntentUtils.isAppAvailable(MainApplication.getContext(), arg)) {
            callJs(callback, "1");
        } else {
            callJs(callback, "0");
        }

    }

    /**
     * Reads a stored "date_label" value. Example: "<any date>_0" calls back 0; "<today>_1" calls
     * back 1; a missing or malformed value, a "1" saved on an earlier day, or any other label
     * calls back 2.
     */
    public void checkAlipayActivate(String callback) {
        String lastDate = MainApplication.mApplicationComponent.getPreferences().getString("KEY_ALIPAY_ACTIVATE", "");
        LogUtil.debugObject("AlipayActivate>>>last>>>" + lastDate);
        if (!"".equals(lastDate)) {
            String[] dates = lastDate.split("_");
            if (dates != null && dates.length == 2) {
                String oldDate = dates[0];
                if ("0".equals(dates[1])) {
                    callJs(callback, dates[1]);
                    return;
                } else if ("1".equals(dates[1]) && oldDate.equals(CommonMethod.getTodayDate())) {
                    callJs(callback, dates[1]);
                    return;
                }
            }
        }
        callJs(callback, "2");
    }

    /**
     * Saves today's date, an underscore and the label, which is the format checkAlipayActivate
     * splits on "_".
     */
    public void saveAlipayActivate(String label) {
        StringBuilder sb = new StringBuilder();
        sb.append(CommonMethod.getTodayDate());
        sb.append("_");
        sb.append(label);
        String restore = sb.toString();
        LogUtil.debugObject("AlipayActivate>>>restore>>>" + restore);
        MainApplication.mApplicationComponent.getPreferences().saveString("KEY_ALIPAY_ACTIVATE", restore);
    }


    public void onAdResponse(ReaderAdResponse data) {
        // Plays nothing unless the response carries a non-empty ad list.
        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
            System.out.println("showPlayRewardVideo data is null");
        } else {
            playRewardVideo(data);
        }
    }

    public void playRewardVideo(ReaderAdResponse data) {
        Handler save = new Handler();
        int rewardCount = 0;
        String callback = 0 + "";
        // The content is split by CommonMethod.decryptFields; a second field is parsed as the
        // reward count, and a non-numeric one throws NumberFormatException.
        if (!CharSequenceUtil.isEmpty(data.getData().getContent())) {
            String[] arr = CommonMethod.decryptFields(data.getData().getContent());
            if (arr != null) {
                callback = arr[0];
                if (arr.length > 1) {
                    rewardCount = Integer.valueOf(arr[1]);
                }
            }
        }
        String callbackName = data.getData().getCall_back();
        int finalCallbackSecond = Integer.valueOf(rewardCount);

        RewardVideoHelper helper = new RewardVideoHelper();
        helper.loadRewardVideo(activity, data.getData().getList(), new RewardVideoHelper.RewardCallback() {
            @Override
            public void onSuccess() {
               // Rewards only when the stored play status is "1", which defaults to "0". A
               // positive count arms 2003 with that count so onResume runs the server-time check;
               // otherwise it arms 2005 with "1" for a plain JS call.
               if(("1").equals(MainApplication.mApplicationComponent.getPreferences().getString("KEY_REWARD_VIDEO_PLAY_STATUS","0"))){
                   if(finalCallbackSecond > 0){
                       setPendingCallback(2003,callbackName,String.valueOf(finalCallbackSecond));
                   }else{
                       setPendingCallback(2005,callbackName,"1");
                   }
               }
            }
            @Override
            public void onFail() {
            }
        });
    }
    /**
     * Reached from onResume for type 2003. It takes the response's Date header as epoch
     * milliseconds and the arg as reward seconds, and only when both are usable and the seconds
     * are positive does it call the callback with "1", start free reading time and count the ad
     * view; every other outcome shows a retry toast.
     */
    private void fetchServerTimeAndReward(final String callback, String arg) {
        ApiService apiService = (ApiService) MainApplication.mApplicationComponent.getHttpManager().getApiService();
        apiService.getServerTime().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<retrofit2.Response>() {
            @Override
            public void accept(retrofit2.Response response) throws Exception {
                Headers header = response.headers();
                long callbackSecond = 0;
                boolean success = false;
                if (header != null) {
                    Date date = header.getDate("Date");
                    if (date != null) {
                        callbackSecond = date.getTime();
                        int rewardSecond = Integer.parseInt(arg);
                        if (rewardSecond > 0) {
                            success = true;
                            if (webView != null) {
                                // The callback gets the quoted string "1", for example
                                // "javascript:cb(\"1\")".
                                String script = "javascript:" + callback + "(\""+1+"\")";
                                webView.loadUrl(script);
                            }
                            CommonMethod.startReaderFreeTime(callbackSecond, rewardSecond);
                            CommonMethod.incrementWatchVideoAdCount();
                        }
                    }
                }
                if (!success) {
                    if(getContext() != null) {
                        ToastUtil.showText(getContext().getString(R.string.net_connect_error_retry));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(getContext() != null) {
                    ToastUtil.showText(getContext().getString(R.string.net_connect_error_retry));
                }
            }
        });
    }

}
