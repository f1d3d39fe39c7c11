/*
 * Base for platform ad wrappers: it holds the activity, container, configuration entity, listener
 * and callback that subclasses use. Subclasses supply init, which the constructor runs, onLoad to
 * start fetching and onShow to display. load stores the callback, starts onLoad and then reports
 * the request through AdReporter.
 */
package com.dalsavel.reader.ad.newad;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

import java.util.List;

public abstract class BaseAd implements LifecycleObserver {

    @NonNull
    protected Activity activity;
    @NonNull
    protected AdDataEntity entity;
    @Nullable
    protected AdListener listener;
    @Nullable
    protected AdCallback callback;
    @Nullable
    protected ViewGroup container;

    public BaseAd(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull AdDataEntity entity){
        this.activity = activity;
        this.container = container;
        this.entity = entity;
        // init runs inside this constructor, before any subclass field initializers, so subclass
        // fields are still at their defaults during init.
        init();
    }

    protected abstract void init();

    protected abstract void onLoad();

    @CallSuper
    public <T> void load(AdCallback<T> callback) {
        this.callback = callback;
        // onLoad starts before the request is reported, so the request event follows the load
        // start.
        onLoad();
        AdReporter.reportRequest(entity);
    }

    protected abstract void onShow();

    @CallSuper
    public void setListener(AdListener listener) {
        this.listener = listener;
        // Setting a listener also starts a load, but unlike load it sends no request report.
        onLoad();
    }


    public <T> void setCallback(@Nullable AdCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Does nothing by default; subclasses may override it to release resources.
     */
    public void onDestroy2() {
    }

    public AdDataEntity getEntity() {
        return entity;
    }
    public List<?> getAds(){
        // Returns null unless a subclass overrides it.
        return null;
    }

    @NonNull
    public Activity getActivity() {
        return activity;
    }

    @Nullable
    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(@Nullable ViewGroup container) {
        this.container = container;
    }

}
