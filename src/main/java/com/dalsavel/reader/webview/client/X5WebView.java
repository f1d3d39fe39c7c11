/*
 * The X5 SDK's WebView, given the same clients, progress bar, touch tracking and listener
 * forwarding as NativeWebView so that WebViewProxy can use either one. It differs in a few places:
 * certificate errors go to the SDK client's default handling, request-based URL overrides are
 * turned into the string form, pausing always happens, and getWebView returns the engine's inner
 * view rather than this object. The touch flag is set by a touch and cleared by each load, post or
 * reload unless the URL is a javascript: URL.
 */
package com.dalsavel.reader.webview.client;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView implements LifecycleObserver, WebViewController {
    /**
     * This is a child view added in init. It is hidden at 100 percent and moved on every scroll.
     */
    private ProgressBar mWebViewProgressBar;
    private WebViewListener2 mWebViewListener;
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            // Below API 21 the progress is also pushed to the window, scaled by 100. This cast
            // throws if the context is not an Activity.
            if (Build.VERSION.SDK_INT < 21) {
                ((Activity) X5WebView.this.mContext).getWindow().setFeatureInt(2, newProgress * 100);
            }

            if (X5WebView.this.mWebViewProgressBar != null) {
                // Example: 30 shows a hidden bar and sets it to 30, and 100 or more hides it.
                if (newProgress >= 100) {
                    X5WebView.this.mWebViewProgressBar.setVisibility(GONE);
                } else {
                    if (X5WebView.this.mWebViewProgressBar.getVisibility() == GONE) {
                        X5WebView.this.mWebViewProgressBar.setVisibility(VISIBLE);
                    }
                    X5WebView.this.mWebViewProgressBar.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (X5WebView.this.mWebViewListener != null) {
                X5WebView.this.mWebViewListener.onReceivedTitle(title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissionsCallback callback) {
            // Geolocation is always refused, and the refusal is not retained.
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (X5WebView.this.mWebViewListener != null) {
                X5WebView.this.mWebViewListener.onPageStarted();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView webview, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webview, url, isReload);
            if (X5WebView.this.mWebViewListener != null) {
                X5WebView.this.mWebViewListener.onUpdateVisitedHistory(url, isReload);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (X5WebView.this.mWebViewListener != null) {
                X5WebView.this.mWebViewListener.onReceivedError(errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Unlike NativeWebView, this defers to the SDK client's default instead of cancelling,
            // and the listener is not told.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When a listener is set, its answer alone decides whether the page skips the URL.
            // Otherwise the SDK default is used.
            return X5WebView.this.mWebViewListener != null ? X5WebView.this.mWebViewListener.shouldOverrideUrlLoading(url) : super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Reduces the request to its URL string so both override paths reach the same listener
            // decision.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (X5WebView.this.mWebViewListener != null) {
                X5WebView.this.mWebViewListener.onPageFinished();
            }
        }
    };
    /**
     * Used only by the Activity cast in onProgressChanged.
     */
    private Context mContext;
    /**
     * Set on ACTION_DOWN and cleared by resetAllState. Read through isTouchByUser.
     */
    private boolean mTouchByUser;


    public X5WebView(Context context) {
        super(context);

        init(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Passes privateBrowsing straight to the SDK constructor, then runs the same init as the other
     * constructors.
     */
    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);

        init(context);
    }

    /**
     * Returns this so the call can be chained onto the constructor, as WebViewProxy does.
     */
    public X5WebView setWebViewListener(WebViewListener2 webViewListener) {
        mWebViewListener = webViewListener;
        return this;
    }

    private void init(final Context context) {
        mContext = context;
        requestFocus();

        setWebChromeClient(mWebChromeClient);
        setWebViewClient(mWebViewClient);

        WebViewHelper.configure(this);

        // onScrollChanged casts this bar's layout params to AbsoluteLayout.LayoutParams, so the
        // params must stay that type.
        mWebViewProgressBar = WebViewHelper.createProgressBar(context);
        addView(mWebViewProgressBar);


        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (X5WebView.this.mWebViewListener != null) {
                    X5WebView.this.mWebViewListener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // A new URL clears the touch flag, but a javascript: URL leaves it alone.
        resetAllStateInternal(url);
    }

    public boolean isTouchByUser() {
        return mTouchByUser;
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        super.loadData(data, mimeType, encoding);
        // No URL is passed in, so getUrl() is read after the load begins. A null result counts as
        // non-javascript and resets the flag.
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
        // Resets unless the URL is non-empty and starts with javascript:. For example, null or
        // https URLs reset the flag, but javascript:void(0) does not.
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
        // Uses the scroll offsets as the bar's position so it stays at the top-left of the visible
        // area. Scrolling to (0, 450) places it at y 450.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mWebViewProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        mWebViewProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void destroy() {
        // Stops loading, blanks the page through super.loadUrl so the touch reset is skipped,
        // clears only the in-memory cache, and then destroys the view.
        this.stopLoading();
        super.loadUrl("about:blank");
        super.clearCache(false);
        super.destroy();
    }

    @Override
    public void onWebPause() {
        // Always pauses, unlike the brand check in NativeWebView. getWebScrollY comes from the SDK
        // WebView itself.
        super.onPause();
    }

    @Override
    public View getWebView() {
        // Returns the SDK's inner view rather than this object, so callers that need this class
        // must not cast the result.
        return getView();
    }
}
