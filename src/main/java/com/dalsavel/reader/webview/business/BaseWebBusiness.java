/*
 * Base lifecycle observer for web-page helpers. It holds the WebViewContextHolder only through a
 * weak reference and gives each lifecycle event an empty hook for subclasses to override. The
 * destroy hook clears that reference.
 */
package com.dalsavel.reader.webview.business;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.dalsavel.reader.webview.WebViewContextHolder;

import java.lang.ref.WeakReference;

public class BaseWebBusiness implements LifecycleObserver {
    /**
     * Cleared in onWebDestroy, so subclasses must expect get() to return null after that, or once
     * the holder has been collected.
     */
    protected WeakReference<WebViewContextHolder> webViewRef;

    public BaseWebBusiness(WebViewContextHolder context) {
        webViewRef = new WeakReference<>(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onWebCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onWebStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onWebResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onWebPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onWebStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onWebDestroy() {
        if (webViewRef != null) {
            webViewRef.clear();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onWebAny() {

    }
}
