package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidu.a.a.d_2;
import com.baidu.a.a.e_2;
import com.baidu.a.a.f_2;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

/**
 * Same load flow as BDExpressAd, but without image preloading.
 */
public class BDNativeAd extends BDAd {

    private com.baidu.a.a.a_2 feedAd;

    private BDNativeAdListener loadListener;

    private f_2 feedRequest;

    private List<e_2> feedAds;

    public BDNativeAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }

    @Override
    protected void init() {
        super.init();
        loadListener =  new BDNativeAdListener();
        feedRequest =  new f_2.a_2().c(1).a();
    }

    @Override
    protected void onLoad() {
        super.onLoad();

        // Any earlier request object gets a() before a new one replaces it.
        if (feedAd != null) {
            feedAd.a();
        }
        feedAd = new com.baidu.a.a.a_2(getActivity(), entity.getPlacementId(), loadListener);

        feedAd.a(feedRequest);
    }

    @Override
    public List<?> getAds() {
        return feedAds;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    private class BDNativeAdListener implements com.baidu.a.a.a_2.b_2 {

        @Override
        public void a(List<e_2> list) {
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            feedAds = list;
            // Empty results are kept but fire no callback at all.
            if (callback != null && !list.isEmpty()) {
                callback.onAdLoaded(list);
            }
        }

        @Override
        public void a(d_2 errorInfo) {
            LogUtil.debugObject("onError >>>" + errorInfo.toString());
            // A failure wipes the previous results, so getAds returns null.
            feedAds = null;
            if (callback != null) {
                callback.onAdLoadFailed();
            }
        }
    }
}
