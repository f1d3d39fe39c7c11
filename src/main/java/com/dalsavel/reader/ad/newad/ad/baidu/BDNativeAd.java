/*
 * Requests Baidu native feed ads for the entity's placement id and keeps the latest list for
 * getAds. init builds a listener and request parameters that every load reuses. onLoad destroys
 * any previous BaiduNative before creating a new one and requesting. The inner listener stores
 * results and reports them to the BaseAd callback, or clears them and reports empty on failure.
 */
package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

public class BDNativeAd extends BDAd {

    private com.baidu.mobad.feeds.BaiduNative feedAd;

    private BDNativeAdListener loadListener;

    private RequestParameters feedRequest;

    private List<NativeResponse> feedAds;

    public BDNativeAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }

    @Override
    protected void init() {
        super.init();
        loadListener =  new BDNativeAdListener();
        feedRequest =  new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
    }

    @Override
    protected void onLoad() {
        super.onLoad();

        // Any earlier request object gets destroy() before a new one replaces it.
        if (feedAd != null) {
            feedAd.destroy();
        }
        // A fresh BaiduNative per load; because the listener is shared, the results of any load
        // overwrite feedAds.
        feedAd = new com.baidu.mobad.feeds.BaiduNative(getActivity(), entity.getPlacementId(), loadListener);

        feedAd.makeRequest(feedRequest);
    }

    @Override
    public List<?> getAds() {
        return feedAds;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    private class BDNativeAdListener implements com.baidu.mobad.feeds.BaiduNative.BaiduNativeNetworkListener {

        @Override
        public void onNativeLoad(List<NativeResponse> list) {
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            feedAds = list;
            // Only a non-empty list reaches onLoaded; an empty one is kept in feedAds and fires no
            // callback at all.
            if (callback != null && !list.isEmpty()) {
                callback.onLoaded(list);
            }
        }

        @Override
        public void onNativeFail(NativeErrorCode errorInfo) {
            LogUtil.debugObject("onError >>>" + errorInfo.toString());
            // After a failure getAds returns null and the callback gets onEmpty, whatever an
            // earlier load returned.
            feedAds = null;
            if (callback != null) {
                callback.onEmpty();
            }
        }
    }
}
