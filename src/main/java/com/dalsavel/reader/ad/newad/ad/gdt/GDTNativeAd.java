/*
 * Loads GDT native ad data for the entity's app and placement ids and keeps the latest list for
 * getAds. init builds the listener and the NativeAD that onLoad requires. The inner listener
 * stores results and reports them to the BaseAd callback, while both error paths clear the list
 * and report empty.
 */
package com.dalsavel.reader.ad.newad.ad.gdt;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.LogUtil;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTNativeAd extends GDTAd {

    private NativeAD nativeAd;

    private List<NativeADDataRef> adDataRefs;


    private GDTNativeAdListener adListener;

    public GDTNativeAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }

    @Override
    protected void init() {
        super.init();
        adListener = new GDTNativeAdListener();
        // Created once per init; every loadAD call reuses it and its listener.
        nativeAd = new NativeAD(getActivity(), entity.getAppId(), entity.getPlacementId(), adListener);
    }

    @Override
    protected void onLoad() {
        try {

            // Requests one ad; any exception is caught and dropped, leaving adDataRefs and the
            // callback untouched.
            nativeAd.loadAD(1);
        } catch (Exception e) {

        }
    }

    @Override
    public List<?> getAds() {
        return adDataRefs;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }


    private class GDTNativeAdListener implements NativeAD.NativeAdListener {

        @Override
        public void onADLoaded(List<NativeADDataRef> list) {
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            adDataRefs = list;
            // An empty list is stored but sends neither onLoaded nor onEmpty.
            if (callback != null && !list.isEmpty()) {
                callback.onLoaded(list);
            }
        }

        @Override
        public void onADError(NativeADDataRef nativeADDataRef, AdError errorInfo) {
            LogUtil.debugObject("onError >>>" + errorInfo.toString());
            // A per-ad error clears the whole list, the same as having no ad.
            adDataRefs = null;
            if (callback != null) {
                callback.onEmpty();
            }
        }

        @Override
        public void onNoAD(AdError errorInfo) {
            LogUtil.debugObject("onError >>>" + errorInfo.toString());
            adDataRefs = null;
            if (callback != null) {
                callback.onEmpty();
            }
        }

        @Override
        public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

        }
    }
}
