/*
 * Sets up a WebView for in-app pages and listens to its loading. create() builds the helper;
 * attach or attachWithProgress installs this class's WebViewClient and WebChromeClient and applies
 * configureSettings. The client sends links whose scheme is neither http nor https to app routing
 * or to other apps, and it runs a 15-second load timeout. Page events go to the WebViewListener.
 * The progress field is written by the chrome client and read by the timeout task, and timerLock
 * guards the timer that is replaced on each page start.
 */
package com.dalsavel.reader.web.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.BookLinkBusiness;
import com.dalsavel.reader.web.model.WebViewListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 已废弃
 */
@Deprecated
public class WebViewHelper implements DownloadListener {

    private static final String APP_SCHEME = "bookreader";

    private static final String TAG = "WebViewHelper";

    /**
     * Appended after a space to the WebView's default user agent string in configureSettings.
     */
    private static final String USER_AGENT_SUFFIX = "webviewversion/30000";

    private Context context;

    private WebViewListener listener;

    private ProgressBar progressBar;

    /**
     * Last value reported by onProgressChanged, from 0 to 100; the timeout task reads it to decide
     * whether loading is still unfinished.
     */
    private int progress;

    /**
     * At most one pending timeout; it is replaced on every page start and cleared on page finish
     * or when the timeout fires.
     */
    private Timer timeoutTimer;

    private Object timerLock = new Object();

    private WebViewHelper(Context context, WebViewListener listener, Handler handler) {
        this.context = context;
        this.listener = listener;
    }

    public static WebViewHelper create(
        Context context, WebViewListener listener, Handler handler) {
        return new WebViewHelper(context, listener, handler);
    }

    /**
     * @see #attachWithProgress(WebView, ProgressBar)
     */
    public <T extends WebView> T attach(T t) {
        return attachWithProgress(t, null);
    }

    /**
     * 绑定一个WebView 页面
     */
    public <T extends WebView> T attachWithProgress(T t,
        ProgressBar progress) {
        // With no context nothing is set up and null is returned, so callers must check the result
        // before using the view.
        if (context == null) {
            return null;
        }
        this.progressBar = progress;
        // configureSettings, called just below, installs its own download listener, which replaces
        // this one; downloads then go to DownloadHelper.
        t.setDownloadListener(this);
        t.setWebChromeClient(webChromeClient);
        t.setWebViewClient(webViewClient);
        configureSettings(t);
        t.setVerticalScrollBarEnabled(false);
        t.setHorizontalScrollBarEnabled(false);
        return t;
    }

    /**
     * webView设置及监听
     */
    public <T extends WebView> void configureSettings(T webView) {
        WebSettings settings = webView.getSettings();
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                String mimetype, long contentLength) {
                DownloadHelper.download(context, contentDisposition, url, true);
            }
        });
        if (null != settings) {
            settings.setJavaScriptEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page may load HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置自定义的UserAgent
        settings.setUserAgentString(settings.getUserAgentString() + " " + USER_AGENT_SUFFIX);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(false);
        settings.setGeolocationEnabled(true);
        // Geolocation data is stored in the app-private "database" directory; mode 0 is
        // Context.MODE_PRIVATE.
        settings.setGeolocationDatabasePath(
            this.context.getApplicationContext().getDir("database", 0).getPath());
        //开启 Application Caches 功能
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        // The application cache uses the app-private "cache" directory and is capped at 8 MiB by
        // the line above.
        settings.setAppCachePath(
            this.context.getApplicationContext().getDir("cache", 0).getPath());
        //禁止访问文件
        settings.setAllowFileAccess(false);
        // setAllowUniversalAccessFromFileURLs is called only on API 17 and above.
        if (Build.VERSION.SDK_INT >= 17) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setAppCacheEnabled(true);


    }

    private final WebViewClient webViewClient = new WebViewClient() {

        // Returns null instead of throwing when the URL cannot be parsed, so the caller falls back
        // to default loading.
        private Uri parseUri(String url) {
            // parse the url to uri
            Uri uri;
            try {
                uri = Uri.parse(url);
            }
            catch (Exception e) {
                uri = null;
            }
            return uri;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 如果是 Uri 解析异常，则直接返回不拦截
            Uri uri = parseUri(url);
            if (uri == null)
                return super.shouldOverrideUrlLoading(view, url);
            // 非 http 和 https 协议，由应用处理
            String scheme = uri.getScheme();
            // A non-empty scheme other than http or https is always consumed by returning true,
            // even if nothing below can open it. An empty scheme, http or https lets the WebView
            // load normally.
            if (!TextUtils.isEmpty(scheme) &&
                !"http".equalsIgnoreCase(scheme) &&
                !"https".equalsIgnoreCase(scheme)) {

                // A "freereader" link goes to BookLinkBusiness and then still continues through
                // the generic intent attempt below.
                if ("freereader".equalsIgnoreCase(scheme)) {
                    openBookLink(view, url);
                }

                try {
                    // A WeChat pay URL is sent to an external activity. If starting it throws, for
                    // example because no app handles the URL, a toast asks the user to check
                    // WeChat.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    ToastUtil.showText("请检查微信是否安装或版本是否支持");
                }




                try {
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The activity is started only when some activity resolves the intent. Any
                    // exception is swallowed, so a scheme no app handles is consumed without any
                    // visible effect.
                    if (!URLUtil.isNetworkUrl(url) && isIntentHandledByApp(context, intent)) {
                        context.startActivity(intent);
                    }
                }
                catch (Exception e) {
                }

            }
            else {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }


        /**
         * 指定Intent能够被某个Activity所处理的话则返回true
         *
         * @param context 应用上下文
         * @param intent  要判断的Intent
         * @return 能够处理返回true
         */
        private boolean isIntentHandledByApp(Context context, Intent intent) {
            // A null package manager or a null result list shows up as a NullPointerException and
            // is reported as not handled.
            try {
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> appList =
                    packageManager.queryIntentActivities(intent, 0);
                return !appList.isEmpty();
            }
            catch (NullPointerException e) {
                return false;
            }
        }


        private void openBookLink(WebView view, String url) {
            BookLinkBusiness.startLink(context, url, view);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            if (listener != null) {
                listener.doUpdateVisitedHistory(view, url, isReload);
            }
        }

        @Override
        public void onReceivedError(
            WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            if (listener != null) {
                listener.onError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Every SSL error cancels the load, and the listener is not notified.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageStart();
            }

            // Cancels the timeout from the previous load so a redirect or a new navigation does
            // not trigger an old one.
            synchronized (timerLock) {
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer.purge();
                    timeoutTimer = null;
                }
            }

            // Timer tasks run on the timer's own thread; the check is posted to the view so it
            // runs on the UI thread.
            timeoutTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // After 15000 ms the timeout fires only if both the last reported
                            // progress and the view's own progress are below 100. It then clears
                            // the timer so it cannot fire again.
                            if (progress < 100 && view.getProgress() < 100) {
                                EventBusManager.sendWebTimeoutEvent();
                                synchronized (timerLock) {
                                    if (timeoutTimer != null) {
                                        timeoutTimer.cancel();
                                        timeoutTimer.purge();
                                        timeoutTimer = null;
                                    }
                                }
                            }
                        }
                    });
                }
            };

            if (null != timeoutTimer) {
                timeoutTimer.schedule(task, 15000L);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.onFinish();
            }
            // A finished page cancels any pending timeout, so a load done within 15 seconds never
            // sends the timeout event.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer.purge();
                timeoutTimer = null;
            }
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            consoleMessage.message();
            return super.onConsoleMessage(consoleMessage);
        }


        // The context must be an Activity, or the cast throws. Window progress runs from 0 to
        // 10000, so 45% becomes 4500.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //get activity by context
            ((Activity) context).getWindow().
                setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
            if (progressBar != null) {
                // At 100 the bar is hidden. Below 100 it is shown again if hidden, so a new load
                // brings it back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
                else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
            // Recorded for the timeout check in onPageStarted.
            progress = newProgress;
            super.onProgressChanged(view, newProgress);

        }


        //设置网页加载的标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null) {
                listener.onSetTitle(view, title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(
            String origin, GeolocationPermissions.Callback callback) {
            // Geolocation is always denied, and the denial is not retained (the last argument is
            // false).
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    /**
     * Opens the download URL with ACTION_VIEW only when some activity resolves it; otherwise the
     * download is dropped silently.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
        String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = context.getPackageManager();
        if (pm != null && intent.resolveActivity(pm) != null) {
            context.startActivity(intent);
        }
    }
}
