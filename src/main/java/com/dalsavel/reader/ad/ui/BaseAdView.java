/*
 * Base for ad views. The constructor stores the activity, container, data and listener, then calls
 * the init() hook. Subclasses supply start, stop, resume, pause, destroy and getView, while the
 * shown, failed and ready flags report state to callers. reportClick sends a click event keyed by
 * the ad's placement type.
 */
package com.dalsavel.reader.ad.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.util.CommonMethod;

public abstract class BaseAdView {

    public Activity activity;
    public ViewGroup container;
    public AdData adData;
    public AdEventListener listener;
    public String adTag;
    private boolean shown;
    public boolean failed = false;
    public boolean ready;

    public BaseAdView(Activity activity, ViewGroup container, AdData adData, AdEventListener listener) {
        this.activity = activity;
        this.container = container;
        this.adData = adData;
        this.listener = listener;
        // init() runs inside this constructor, before subclass field initializers and constructor
        // bodies, so an override cannot rely on subclass fields yet.
        init();
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void init() {
    }

    public boolean isReady() {
        return ready;
    }

    public abstract void start();

    public void onShow() {

    }

    public void attachTo(ViewGroup container) {
    }

    public void detachFrom(ViewGroup container) {
    }

    public abstract void stop();

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();

    public abstract View getView();

    public boolean isShown() {
        return shown;
    }

    public boolean isFailed() {
        return failed;
    }

    public void onVisibilityChanged(boolean currentVisible) {
    }

    /**
     * Skipped when the type has no key. For example, type "end" reports
     * "reader_chapterend_totaladclicks".
     */
    public void reportClick() {
        if (!TextUtils.isEmpty(getAdTypeKey())) {
            CommonMethod.reportClickEvent(activity, getAdTypeKey() + "_totaladclicks");
        }
    }

    /**
     * Maps the placement type to a report key. Any unlisted type, including null, gives "", and
     * adData must be non-null.
     */
    public String getAdTypeKey() {
        return "down".equals(adData.getType()) ? "reader" :
                "up".equals(adData.getType()) ? "reader_functionbar" :
                        "book_detail".equals(adData.getType()) ? "bookdetails" :
                                "user".equals(adData.getType()) ? "my" :
                                        "end".equals(adData.getType()) ? "reader_chapterend" :
                                                "splash".equals(adData.getType()) ? "launchimage" :
                                                        "end_page".equals(
                                                                adData.getType()) ?
                                                                "reader_chapterinsert" :
                                                                "middle_page".equals(
                                                                        adData.getType()) ?
                                                                        "reader_inchapter" :
                                                                        "bookshelf_top".equals(
                                                                                adData.getType())
                                                                                ? "shelf" :
                                                                                "";
    }
}
