/*
 * Base for ad strategies. Chained setters collect the activity, container, ad data and listener.
 * register() can subscribe the strategy to the activity lifecycle so that subclasses receive
 * resume, pause and destroy. createAdView picks a view factory from the item's advertiser code.
 * Set all values before calling register(), because lifecycleEnabled is read only at that moment.
 */
package com.dalsavel.reader.ad.ploy;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.AdViewFactory;
import com.dalsavel.reader.ad.ui.baidu.BaiduSplashAdFactory;
import com.dalsavel.reader.ad.ui.gdt.GdtAdFactory;
import com.dalsavel.reader.ad.ui.launch.LaunchImageAdFactory;
import com.dalsavel.reader.ad.ui.tt.TtAdFactory;

import java.util.List;

public abstract class BaseAdPloy implements LifecycleObserver {

    /**
     * When false, register() adds no observer, and the lifecycle methods run only if called
     * directly.
     */
    public boolean lifecycleEnabled = true;
    public FragmentActivity activity;
    public ViewGroup container;
    public AdData adData;
    public List<AdData> adDataList;
    public AdEventListener listener;

    public BaseAdPloy(Activity activity) {
        // The activity must be a FragmentActivity; any other type fails this cast with a
        // ClassCastException.
        this.activity = (FragmentActivity) activity;
    }

    public BaseAdPloy setAdData(@Nullable AdData adData) {
        this.adData = adData;
        return this;
    }

    public BaseAdPloy setAdDataList(@Nullable List<AdData> adDataList) {
        this.adDataList = adDataList;
        return this;
    }

    public BaseAdPloy setLifecycleEnabled(boolean lifecycleEnabled) {
        this.lifecycleEnabled = lifecycleEnabled;
        return this;
    }

    public BaseAdPloy setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public BaseAdPloy setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public void register() {
        if (lifecycleEnabled) {
            activity.getLifecycle().addObserver(this);
        }
    }

    /**
     * No-op by default.
     */
    public void release() {
    }

    /**
     * The annotation lets the lifecycle library call this on ON_RESUME once the strategy is
     * registered as an observer; the same holds for the pause and destroy methods.
     */
    public abstract @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) void onResume();

    public abstract @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) void onPause();

    public abstract @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) void onDestroy();

    /**
     * item must be non-null. Codes "2", "3", "1" and "4" map to the Gdt, Tt, LaunchImage and
     * BaiduSplash factories; any other code or a null code returns null, so callers must check the
     * result.
     */
    @Nullable
    public AdViewFactory createAdView(AdData item) {
        AdViewFactory adViewFactory = null;
        if ("2".equals(item.getAdvertiser())) {
            adViewFactory = new GdtAdFactory();
        } else if ("3".equals(item.getAdvertiser())) {
            adViewFactory = new TtAdFactory();
        } else if ("1".equals(item.getAdvertiser())) {
            adViewFactory = new LaunchImageAdFactory();
        } else if("4".equals(item.getAdvertiser())){
            adViewFactory = new BaiduSplashAdFactory();
        }
        return adViewFactory;
    }
}
