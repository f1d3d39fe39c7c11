/*
 * Turns actions on one bookstore tab into analytics event names and reports them through
 * CommonMethod.reportClickEvent. The tab key given at construction, pick, boy, girl or publish,
 * selects which event name each reporting method uses. Any other key matches no case, so nothing
 * is reported and getBannerName returns an empty string. getBannerName and each track method first
 * return if the context is null or the key is empty. As a lifecycle observer, the helper clears
 * both fields on ON_DESTROY, after which every such call becomes a no-op and the helper no longer
 * holds the context.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.text.TextUtils;

import com.dalsavel.reader.util.CommonMethod;

/**
 * 书城4个tab共同统计事件的帮助类
 */

public class BookstoreStatisticsHelper implements LifecycleObserver {
    /**
     * Held until helperDestroy; it is only passed along to the reporting calls.
     */
    private Context mContext;
    /**
     * Tab key matched against the four literals below; null and empty are treated alike through
     * TextUtils.isEmpty.
     */
    private String mType;

    /**
     * Context and key are stored as given, with no checks; a null context or an empty key is
     * accepted and simply makes every later call return early.
     */
    public BookstoreStatisticsHelper(Context context, String type) {
        mContext = context;
        mType = type;
    }

    /**
     * Returns the banner event name for the tab, for example bookstore_male_banner for boy, or an
     * empty string when the helper is cleared or the key is unknown.
     */
    public String getBannerName() {
        String bannerName = "";
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return bannerName;
        }
        switch (mType) {
            case "pick":
                bannerName = "bookstore_selection_banner";
                break;
            case "boy":
                bannerName = "bookstore_male_banner";
                break;
            case "girl":
                bannerName = "bookstore_female_banner";
                break;
            case "publish":
                bannerName = "bookstore_publication_banner";
                break;
        }
        return bannerName;
    }

    /**
     * Reports one page-view event per call, such as bookstore_female_pv for girl.
     */
    public void trackPageView() {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                CommonMethod.reportClickEvent(mContext, "bookstore_selection_pv");
                break;
            case "boy":
                CommonMethod.reportClickEvent(mContext, "bookstore_male_pv");
                break;
            case "girl":
                CommonMethod.reportClickEvent(mContext, "bookstore_female_pv");
                break;
            case "publish":
                CommonMethod.reportClickEvent(mContext, "bookstore_publication_pv");
                break;
        }
    }

    public void trackPageEnter() {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                break;
            case "boy":
                break;
            case "girl":
                break;
            case "publish":
                break;
        }
    }

    public void trackPageExit() {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                break;
            case "boy":
                break;
            case "girl":
                break;
            case "publish":
                break;
        }
    }

    /**
     * Reports one category event per call, such as bookstore_publication_catagory for publish.
     */
    public void trackCategoryClick() {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                CommonMethod.reportClickEvent(mContext, "bookstore_selection_catagory");
                break;
            case "boy":
                CommonMethod.reportClickEvent(mContext, "bookstore_male_catagory");
                break;
            case "girl":
                CommonMethod.reportClickEvent(mContext, "bookstore_female_catagory");
                break;
            case "publish":
                CommonMethod.reportClickEvent(mContext, "bookstore_publication_catagory");
                break;
        }
    }

    /**
     * AD
     */
    @Deprecated
    public void trackLongPressAdCancel() {
        // Reports the tab's long-press-ad cancel event; the delete and plain long-press variants
        // below use the same four-key mapping, each with its own suffix.
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                CommonMethod.reportClickEvent(mContext, "bookstore_selection_longpressad_canclel");
                break;
            case "boy":
                CommonMethod.reportClickEvent(mContext, "bookstore_male_longpressad_canclel");
                break;
            case "girl":
                CommonMethod.reportClickEvent(mContext, "bookstore_female_longpressad_canclel");
                break;
            case "publish":
                CommonMethod.reportClickEvent(mContext, "bookstore_publication_longpressad_canclel");
                break;
        }
    }

    /**
     * AD
     */
    @Deprecated
    public void trackLongPressAdDelete() {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                CommonMethod.reportClickEvent(mContext, "bookstore_selection_longpressad_delete");
                break;
            case "boy":
                CommonMethod.reportClickEvent(mContext, "bookstore_male_longpressad_delete");
                break;
            case "girl":
                CommonMethod.reportClickEvent(mContext, "bookstore_female_longpressad_delete");
                break;
            case "publish":
                CommonMethod.reportClickEvent(mContext, "bookstore_publication_longpressad_delete");
                break;
        }
    }

    /**
     * AD
     */
    @Deprecated
    public void trackLongPressAd() {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                CommonMethod.reportClickEvent(mContext, "bookstore_selection_longpressad");
                break;
            case "boy":
                CommonMethod.reportClickEvent(mContext, "bookstore_male_longpressad");
                break;
            case "girl":
                CommonMethod.reportClickEvent(mContext, "bookstore_female_longpressad");
                break;
            case "publish":
                CommonMethod.reportClickEvent(mContext, "bookstore_publication_longpressad");
                break;
        }
    }

    /**
     * Reports the clicked link itself as an event name, then a position event. Any index below 5
     * reports both the tab's firstfour aggregate and a per-index event, while 5 and above report
     * the others aggregate. For boy, index 2 yields the link, bookstore_male_hot_firstfour and
     * bookstore_male_hot_2; index 7 yields the link and bookstore_male_hot_others.
     */
    public void trackHotItemClick(int index, String link) {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "pick":
                CommonMethod.reportClickEvent(mContext, link);
                if (index < 5) {
                    CommonMethod.reportClickEvent(mContext, "bookstore_selection_hot_firstfour");
                    // The index is appended as decimal text, so index 0 reports
                    // bookstore_selection_hot_0.
                    CommonMethod.reportClickEvent(mContext, "bookstore_selection_hot_" + index);
                } else {
                    CommonMethod.reportClickEvent(mContext, "bookstore_selection_hot_others");
                }
                break;
            case "boy":
                CommonMethod.reportClickEvent(mContext, link);
                if (index < 5) {
                    CommonMethod.reportClickEvent(mContext, "bookstore_male_hot_firstfour");
                    CommonMethod.reportClickEvent(mContext, "bookstore_male_hot_" + index);
                } else {
                    CommonMethod.reportClickEvent(mContext, "bookstore_male_hot_others");
                }
                break;
            case "girl":
                CommonMethod.reportClickEvent(mContext, link);
                if (index < 5) {
                    CommonMethod.reportClickEvent(mContext, "bookstore_female_hot_firstfour");
                    CommonMethod.reportClickEvent(mContext, "bookstore_female_hot_" + index);
                } else {
                    CommonMethod.reportClickEvent(mContext, "bookstore_female_hot_others");
                }
                break;
            case "publish":
                CommonMethod.reportClickEvent(mContext, link);
                if (index < 5) {
                    CommonMethod.reportClickEvent(mContext, "bookstore_publication_hot_firstfour");
                    CommonMethod.reportClickEvent(mContext, "bookstore_publication_hot_" + index);
                } else {
                    CommonMethod.reportClickEvent(mContext, "bookstore_publication_hot_others");
                }
                break;
        }
    }

    /**
     * Reports the ad's link as its own event only when the link is non-empty, then always reports
     * the tab's total-ad-clicks event. For pick with link L, that is L followed by
     * bookstore_selection_totaladclicks.
     */
    public void trackAdClick(String link) {
        if (mContext == null || TextUtils.isEmpty(mType)) {
            return;
        }
        if (!TextUtils.isEmpty(link)) {
            CommonMethod.reportClickEvent(mContext, link);
        }
        switch (mType) {
            case "pick":
                CommonMethod.reportClickEvent(mContext, "bookstore_selection_totaladclicks");
                break;
            case "boy":
                CommonMethod.reportClickEvent(mContext, "bookstore_male_totaladclicks");
                break;
            case "girl":
                CommonMethod.reportClickEvent(mContext, "bookstore_female_totaladclicks");
                break;
            case "publish":
                CommonMethod.reportClickEvent(mContext, "bookstore_publication_totaladclicks");
                break;
        }
    }

    /**
     * Runs on ON_DESTROY through the lifecycle adapter; clearing both fields makes later tracking
     * calls return at their guards instead of reporting.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void helperDestroy() {
        mContext = null;
        mType = null;
    }
}
