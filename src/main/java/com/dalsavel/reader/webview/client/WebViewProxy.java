/*
 * Picks a web view engine at creation time and then forwards every WebViewController call to it.
 * createWebView must run first, because until then mProxy is null and each call does nothing or
 * returns null, false or 0. The X5 engine is tried only when useX5 is true and QbSdk reports it
 * can load. A refusal or an exception falls back to NativeWebView. Either way the same listener is
 * attached, and the returned View is the one to add to the layout.
 */
package com.dalsavel.reader.webview.client;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalsavel.reader.util.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Map;

public class WebViewProxy implements WebViewController {
    /**
     * Marker searched for anywhere in the current URL by isForceAutoFinish.
     */
    private static final String forceAutoFinishParam = "force_auto_finish=true";
    private WebViewController mProxy;

    public WebViewProxy() {

    }


    public View createWebView(Context context, boolean useX5, WebViewListener2 webViewListener) {
        WebViewController webView = null;
        View view = null;
        if (useX5) {
            // Exceptions from the SDK check or from X5 construction are swallowed, so creation
            // falls through to the native engine below.
            try {
                if (QbSdk.canLoadX5(context.getApplicationContext())) {
                    X5WebView webView1 = new X5WebView(context).setWebViewListener(webViewListener);
                    webView = webView1;
                    view = webView1;
                    mProxy = webView;
                    LogUtil.debug("XK", "Load WebView By X5");
                    return view;
                } else {
                    LogUtil.debug("XK", "Load X5 WebView failed");
                }
            } catch (Exception e) {

            }
        }
        {
            // Also reached when useX5 is false. mProxy is replaced, so calling createWebView twice
            // leaves the proxy driving only the newest view.
            NativeWebView webView2 = new NativeWebView(context).setWebViewListener(webViewListener);
            webView = webView2;
            view = webView2;
            mProxy = webView;
            LogUtil.debug("XK", "Load WebView By Native");
            return view;
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> header) {
        if (mProxy != null) {
            mProxy.loadUrl(url, header);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (mProxy != null) {
            mProxy.loadUrl(url);
        }
    }

    @Override
    public String getUrl() {
        return mProxy != null ? mProxy.getUrl() : null;
    }

    @Override
    public void stopLoading() {
        if (mProxy != null) {
            mProxy.stopLoading();
        }
    }

    @Override
    public boolean canGoBack() {
        return mProxy != null ? mProxy.canGoBack() : false;
    }

    @Override
    public void goBack() {
        if (mProxy != null) {
            mProxy.goBack();
        }
    }

    @Override
    public void onResume() {
        if (mProxy != null) {
            mProxy.onResume();
        }
    }

    @Override
    public void onWebPause() {
        if (mProxy != null) {
            mProxy.onWebPause();
        }
    }

    /**
     * Example: a URL ending in ?id=3&force_auto_finish=true gives true, while a null or empty URL,
     * or no engine yet, gives false. getUrl is read twice, once for the empty check and once for
     * the search.
     */
    public boolean isForceAutoFinish() {
        return mProxy != null && !TextUtils.isEmpty(mProxy.getUrl()) && mProxy.getUrl().contains(forceAutoFinishParam);
    }

    @Override
    public void destroy() {
        if (mProxy != null) {
            mProxy.destroy();
        }
    }

    @Override
    public int getWebScrollY() {
        return mProxy != null ? mProxy.getWebScrollY() : 0;
    }

    @Override
    public View getWebView() {
        return mProxy != null ? mProxy.getWebView() : null;
    }

}
