package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.a.a.d_2;
import com.baidu.a.a.e_2;
import com.baidu.a.a.f_2;
import com.facebook.fresco.util.FrescoUtils;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

public class BDExpressAd extends BDAd {

    private com.baidu.a.a.a_2 feedAd;

    private BDExpressAdListener loadListener;

    private f_2 feedRequest;

    private List<e_2> feedAds;

    public BDExpressAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }

    @Override
    protected void init() {
        super.init();

        // Built once in init and reused by every onLoad call.
        feedRequest =  new f_2.a_2().c(1).a();
        loadListener =  new BDExpressAdListener();
    }

    @Override
    protected void onLoad() {
        super.onLoad();

        // Any earlier request object gets a() before being replaced, so each load uses a new
        // instance.
        if (feedAd != null) {
            feedAd.a();
        }
        feedAd = new com.baidu.a.a.a_2(getActivity(), entity.getPlacementId(), loadListener);

        feedAd.a(feedRequest);
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    public List<?> getAds() {
        return feedAds;
    }

    private class BDExpressAdListener implements com.baidu.a.a.a_2.b_2 {

        @Override
        public void a(List<e_2> list) {
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            feedAds = list;
            // An empty list is stored but reported neither as loaded nor as failed.
            if (callback != null && !list.isEmpty()) {
                callback.onAdLoaded(list);
            }

            // preload first image
            if (list.size() > 0) {
                e_2 nativeResponse = list.get(0);
                // Prefers d() of the first ad and falls back to the first entry of n(), cast to
                // String. Preloading runs even when no callback is set.
                if (!TextUtils.isEmpty(nativeResponse.d())) {
                    FrescoUtils.saveImageFromUrl(nativeResponse.d(), activity);
                } else {
                    if (nativeResponse.n() !=null && nativeResponse.n().size() > 0) {
                        FrescoUtils.saveImageFromUrl((String)nativeResponse.n().get(0), activity);
                    }
                }


            }

        }

        @Override
        public void a(d_2 errorInfo) {
            LogUtil.debugObject("onError >>>" + errorInfo.toString());
            // Clearing makes getAds return null after a failed load.
            feedAds = null;
            if (callback != null) {
                callback.onAdLoadFailed();
            }
        }
    }
}
