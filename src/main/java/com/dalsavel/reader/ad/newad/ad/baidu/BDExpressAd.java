/*
 * Requests Baidu native feed ads and keeps the latest result for getAds. init builds one
 * request-parameters object and one listener that every load reuses, so onLoad depends on init
 * having run. onLoad destroys any previous BaiduNative, creates a new one for the entity's
 * placement id and fires the request. The inner listener writes feedAds and notifies the BaseAd
 * callback. On success it also downloads the first ad's image through Fresco ahead of display; on
 * failure it clears feedAds and reports empty.
 */
package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.facebook.fresco.util.FrescoUtils;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

public class BDExpressAd extends BDAd {

    /**
     * Current request object; null until the first onLoad and replaced on every later one.
     */
    private com.baidu.mobad.feeds.BaiduNative feedAd;

    private BDExpressAdListener loadListener;

    private RequestParameters feedRequest;

    private List<NativeResponse> feedAds;

    public BDExpressAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }

    @Override
    protected void init() {
        super.init();

        feedRequest =  new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
        loadListener =  new BDExpressAdListener();
    }

    @Override
    protected void onLoad() {
        super.onLoad();

        // Any earlier request object gets destroy() before being replaced, so each load uses a new
        // instance.
        if (feedAd != null) {
            feedAd.destroy();
        }
        // The listener is the single instance made in init, so results from any request land in
        // this object's feedAds.
        feedAd = new com.baidu.mobad.feeds.BaiduNative(getActivity(), entity.getPlacementId(), loadListener);

        feedAd.makeRequest(feedRequest);
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    public List<?> getAds() {
        // Null before the first result and after a failure; otherwise the list from the latest
        // successful load, which may be empty.
        return feedAds;
    }

    private class BDExpressAdListener implements com.baidu.mobad.feeds.BaiduNative.BaiduNativeNetworkListener {

        @Override
        public void onNativeLoad(List<NativeResponse> list) {
            // Reads list.size() before any check, so this handler expects a non-null list from the
            // SDK.
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            feedAds = list;
            // An empty list is stored but triggers neither onLoaded nor onEmpty, so the callback
            // gets no answer for that load.
            if (callback != null && !list.isEmpty()) {
                callback.onLoaded(list);
            }

            // preload first image
            if (list.size() > 0) {
                NativeResponse nativeResponse = list.get(0);
                // Prefers getImageUrl() of the first ad and falls back to the first entry of getMultiPicUrls(), cast to
                // String. Preloading runs even when no callback is set.
                if (!TextUtils.isEmpty(nativeResponse.getImageUrl())) {
                    FrescoUtils.saveImageFromUrl(nativeResponse.getImageUrl(), activity);
                } else {
                    if (nativeResponse.getMultiPicUrls() !=null && nativeResponse.getMultiPicUrls().size() > 0) {
                        FrescoUtils.saveImageFromUrl((String)nativeResponse.getMultiPicUrls().get(0), activity);
                    }
                }


            }

        }

        @Override
        public void onNativeFail(NativeErrorCode errorInfo) {
            LogUtil.debugObject("onError >>>" + errorInfo.toString());
            // Dropping the old list means getAds returns null after a failed load, even if an
            // earlier load succeeded.
            feedAds = null;
            if (callback != null) {
                callback.onEmpty();
            }
        }
    }
}
