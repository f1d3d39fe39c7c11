/*
 * Android's built-in WebView, set up with its own chrome, page and download clients, a progress
 * bar that follows the scroll position, and forwarding of page events to one WebViewListener2.
 * Every client reads the listener field at callback time, so setWebViewListener may be called
 * after construction. It also records whether the user has touched the page since the last
 * navigation: a touch sets the flag, and each load, post or reload clears it unless the URL is a
 * javascript: URL.
 */
package com.dalsavel.reader.webview.client;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class NativeWebView extends WebView implements LifecycleObserver, WebViewController {
    /**
     * This is a child view added in init. It is hidden at 100 percent and moved on every scroll.
     */
    private ProgressBar mWebViewProgressBar;
    private WebViewListener2 mWebViewListener;
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            // Below API 21 the progress is also pushed to the window, scaled by 100 (40 becomes
            // 4000). This cast throws if the view was built with a context that is not an
            // Activity.
            if (Build.VERSION.SDK_INT < 21) {
                ((Activity) NativeWebView.this.mContext).getWindow().setFeatureInt(2, newProgress * 100);
            }

            if (NativeWebView.this.mWebViewProgressBar != null) {
                // Example: 40 makes a hidden bar visible and sets it to 40, and 100 hides it until
                // a later value below 100 shows it again.
                if (newProgress >= 100) {
                    NativeWebView.this.mWebViewProgressBar.setVisibility(GONE);
                } else {
                    if (NativeWebView.this.mWebViewProgressBar.getVisibility() == GONE) {
                        NativeWebView.this.mWebViewProgressBar.setVisibility(VISIBLE);
                    }
                    NativeWebView.this.mWebViewProgressBar.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (NativeWebView.this.mWebViewListener != null) {
                NativeWebView.this.mWebViewListener.onReceivedTitle(title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Every geolocation request is answered with allow false and retain false, so pages
            // never get location and the decision is not remembered.
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (NativeWebView.this.mWebViewListener != null) {
                NativeWebView.this.mWebViewListener.onPageStarted();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView webview, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webview, url, isReload);
            if (NativeWebView.this.mWebViewListener != null) {
                NativeWebView.this.mWebViewListener.onUpdateVisitedHistory(url, isReload);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (NativeWebView.this.mWebViewListener != null) {
                NativeWebView.this.mWebViewListener.onReceivedError(errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, and the listener is not told.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When a listener is set, its answer alone decides whether the WebView skips the URL.
            // Otherwise the base client's default is used.
            return NativeWebView.this.mWebViewListener != null ? NativeWebView.this.mWebViewListener.shouldOverrideUrlLoading(url) : super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (NativeWebView.this.mWebViewListener != null) {
                NativeWebView.this.mWebViewListener.onPageFinished();
            }
        }
    };
    private Context mContext;
    /**
     * Set on ACTION_DOWN and cleared by resetAllState. Read through isTouchByUser.
     */
    private boolean mTouchByUser;


    public NativeWebView(Context context) {
        super(context);

        init(context);
    }

    public NativeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public NativeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Returns this so the call can be chained onto the constructor, as WebViewProxy does.
     */
    public NativeWebView setWebViewListener(WebViewListener2 webViewListener) {
        mWebViewListener = webViewListener;
        return this;
    }

    private void init(final Context context) {
        mContext = context;
        requestFocus();

        setWebChromeClient(mWebChromeClient);
        setWebViewClient(mWebViewClient);

        // onScrollChanged casts the bar's layout params to AbsoluteLayout.LayoutParams, so the
        // params must stay that type.
        WebViewHelper.configure(this);

        mWebViewProgressBar = WebViewHelper.createProgressBar(context);
        addView(mWebViewProgressBar);


        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (NativeWebView.this.mWebViewListener != null) {
                    NativeWebView.this.mWebViewListener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // Navigating to a new URL clears the touch flag. Running a javascript: URL leaves it as it
        // was.
        resetAllStateInternal(url);
    }

    public boolean isTouchByUser() {
        return mTouchByUser;
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        super.loadData(data, mimeType, encoding);
        // No URL is passed in here, so the check uses getUrl() as read right after the load
        // begins. A null URL counts as non-javascript and resets the flag.
        resetAllStateInternal(getUrl());

    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        resetAllStateInternal(getUrl());
    }

    @Override
    public void reload() {
        super.reload();
        resetAllStateInternal(getUrl());
    }

    /**
     * Protected so a subclass can clear more per-page state. resetAllStateInternal decides when it
     * runs.
     */
    protected void resetAllState() {
        mTouchByUser = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchByUser = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * resetAllState
     */
    private void resetAllStateInternal(String url) {
        // Resets unless the URL is non-empty and starts with javascript:. For example, null, empty
        // or https URLs reset the flag, but javascript:scroll() does not.
        if (!(!TextUtils.isEmpty(url) && url.startsWith("javascript:"))) {
            resetAllState();
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
        resetAllStateInternal(url);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Pins the progress bar to the top-left of the visible area by using the scroll offsets as
        // its x and y. At scroll (0, 600) it sits at y 600 in content coordinates.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mWebViewProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        mWebViewProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void destroy() {
        // Stops loading and blanks the page through super.loadUrl, which skips the touch reset. It
        // then clears only the in-memory cache (false leaves disk files) and destroys the view,
        // which must not be used afterwards.
        this.stopLoading();
        super.loadUrl("about:blank");
        super.clearCache(false);
        super.destroy();
    }

    @Override
    public void onWebPause() {
        // Skips WebView.onPause on devices whose Build.BRAND matches one hard-coded brand,
        // ignoring case. On those devices the page keeps running while the host is paused.
        if (!"xiaomi".equalsIgnoreCase(Build.BRAND)) {
            super.onPause();
        }
    }

    @Override
    public int getWebScrollY() {
        return getScrollY();
    }

    @Override
    public View getWebView() {
        return this;
    }

}
