/*
 * Loads GDT unified native ad data and keeps the latest list for getAds. init creates the listener
 * and the NativeUnifiedAD that onLoad calls. On success the list is stored and, if non-empty,
 * passed to the BaseAd callback; when there is no ad, the list is cleared and the callback is told
 * it is empty.
 */
package com.dalsavel.reader.ad.newad.ad.gdt;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.LogUtil;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTNativeUnifiedAd extends GDTAd {

    NativeUnifiedAD unifiedAd;

    GDTUnifiedAdListener unifiedListener;

    private List<NativeUnifiedADData> unifiedAdDataList;

    public GDTNativeUnifiedAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);

    }

    @Override
    protected void init() {
        super.init();
        unifiedListener = new GDTUnifiedAdListener();
        unifiedAd = new NativeUnifiedAD(activity, entity.getAppId(), entity.getPlacementId(), unifiedListener);
    }

    @Override
    protected void onLoad() {
        try {
            // Requests one ad; an exception is swallowed, so neither callback path runs for that
            // attempt.
            unifiedAd.loadData(1);
        } catch (Exception e) {

        }

    }

    @Override
    public List<?> getAds() {
        return unifiedAdDataList;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private class GDTUnifiedAdListener implements NativeADUnifiedListener {

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            unifiedAdDataList = list;
            // An empty result is stored without calling onLoaded or onEmpty.
            if (callback != null && !list.isEmpty()) {
                callback.onLoaded(list);
            }
        }

        @Override
        public void onNoAD(AdError errorInfo) {
            LogUtil.debugObject("onError >>>" + errorInfo.toString());
            // Clearing the field makes getAds return null after a failure, even after an earlier
            // success.
            unifiedAdDataList = null;
            if (callback != null) {
                callback.onEmpty();
            }
        }

    }
}
