/*
 * Drives a group of ads on one screen: AdFactory builds ad objects from the entity list, and one
 * ad chain (presenter) is chosen to load them. loadAds optionally registers the loader as a
 * lifecycle observer of the activity, then calls showAds. That call also registers with EventBus
 * and starts a timer that reloads the chain on the main thread. The resumed flag, the timer and
 * the presenter are shared state between the timer ticks, the lifecycle callbacks and removeAd.
 * onDestroy tears all three down, either from the lifecycle or from a matching remove event.
 */
package com.dalsavel.reader.ad.newad.adloader;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.AdFactory;
import com.dalsavel.reader.ad.newad.chain.AdChain;
import com.dalsavel.reader.ad.newad.chain.DefaultAdChain;
import com.dalsavel.reader.ad.newad.chain.ListAdChain;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.eventbus.EventBusManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告初始化
 */

public class BaseAdLoader implements LifecycleObserver {
    protected Activity activity;
    /**
     * 广告模型，请参考 {@link com.dalsavel.reader.ad.newad.entity.AdDataEntity}
     */
    protected List<AdDataEntity> adDataList;
    /**
     * 广告生产工厂
     */
    protected AdFactory adBuilder;
    /**
     * 广告包装类
     */
    protected AdChain presenter;
    protected ViewGroup container;
    /**
     * 广告生命周期 DEFAULT: true
     */
    private boolean lifecycleEnabled = true;
    /**
     * Created by the first showAds that yields ads; later calls reuse it, and onDestroy cancels it
     * and sets it back to null.
     */
    private Timer refreshTimer;
    /**
     * Starts true so that the first tick, which fires at once, loads even before any ON_RESUME
     * arrives.
     */
    private boolean resumed = true;

    public BaseAdLoader(Activity activity, ViewGroup container, List<AdDataEntity> entities) {
        this.adBuilder = new AdFactory();
        this.activity = activity;
        this.container = container;
        this.adDataList = entities;
    }

    public BaseAdLoader(Activity activity, ViewGroup container) {
        this(activity, container, null);
    }

    public void setLifecycleEnabled(boolean lifecycleEnabled) {
        this.lifecycleEnabled = lifecycleEnabled;
    }

    public void setAdDataList(List<AdDataEntity> adDataList) {
        this.adDataList = adDataList;
    }

    /**
     * When lifecycleEnabled is false, no observer is added, so onResume, onPause and onDestroy run
     * only if called directly or by removeAd.
     */
    public void loadAds() {
        if (this.lifecycleEnabled)
            ((FragmentActivity) activity).getLifecycle().addObserver(this);
        showAds(activity, adDataList, container);
    }

    protected void showAds(Activity activity, List<AdDataEntity> entities, ViewGroup container) {
        List<BaseAd> baseAds = AdFactory.createAds(activity, entities, container);
        // With no ads built, the method returns before EventBus registration, chain creation or
        // timer start, so removeAd events are not received.
        if (baseAds == null || baseAds.isEmpty()) {
            return;
        }

        // EventBus throws if the same subscriber registers twice, and showAds can run more than
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Each call replaces the presenter; a pending tick then loads the new chain.
        if (baseAds.size() == 1) {
            presenter = new DefaultAdChain(baseAds);
        } else {
            presenter = new ListAdChain(baseAds);
        }
        if (refreshTimer == null) {
            // The period comes from the first ad's refresh seconds when positive, otherwise 30;
            // for example, 45 gives a 45000 ms period, with the first run at delay 0.
            int refreshInterval = 30;
            if (baseAds.get(0) != null && baseAds.get(0).getEntity() != null && baseAds.get(0).getEntity().getRefreshSeconds() > 0) {
                refreshInterval = baseAds.get(0).getEntity().getRefreshSeconds();
            }
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Each tick loads on the main thread, where onDestroy clears the presenter;
                    // loads are skipped while paused, but ticks keep firing until onDestroy
                    // cancels the timer.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (resumed && presenter != null) {
                                presenter.load();
                            }
                        }
                    });
                }
            }, 0, refreshInterval * 1000);
        } else {
            // The timer is already running with its original period, so the new chain is loaded
            // once now and then on the existing ticks.
            if (presenter != null) {
                presenter.load();
            }
        }
    }


    /**
     * 显示约定的广告View
     */
    private void attachLayout(ViewGroup top, FrameLayout layout) {
        // A null target is ignored; otherwise its existing children are replaced by the single
        // layout, and the target is made visible first.
        if (top != null) {
            top.removeAllViews();
            if (top.getVisibility() != View.VISIBLE) {
                top.setVisibility(View.VISIBLE);
            }
            top.addView(layout);
        }
    }

    /**
     * 广告生命周期 onResume时调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        resumed = true;
    }

    /**
     * 广告生命周期 onPause时调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        resumed = false;
    }

    /**
     * 广告生命周期 onDestroy 时调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancelling the timer and clearing the presenter stops further loads, since ticks already
        // queued on the main thread find a null presenter.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        presenter = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 移除指定广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeAd(EventBusManager event) {
        switch (event.getEventType()) {
            case EventBusManager.AD_EVENTBUS_CODE_REMOVE:
                // Only the first entity's type is compared, so the event's object must be a String
                // id matching that type for this loader to tear itself down.
                if (event.getObject() != null && adDataList.size() > 0) {
                    String id = (String) event.getObject();
                    if (adDataList.get(0).getType().equals(id)) {
                        onDestroy();
                    }
                }
                break;
        }
    }

}
