/*
 * Wraps the GDT reward video SDK: init creates the RewardVideoAD and clears its flags, and onLoad
 * requests it. onDestroy2 plays it only if it has loaded, has not been shown and is more than a
 * second from expiry. SDK events become analytics events named from the entity type and calls on
 * the BaseAd listener keyed by the entity's advertiser: a cached video calls onClick, completion
 * onShow, close onClose, and errors onAdLoaded with the SDK code and message. onShow nulls the
 * listener, so later events reach only analytics.
 */
package com.dalsavel.reader.ad.newad.ad.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GDTRewardVideoAd extends GDTAd implements RewardVideoADListener {

    private RewardVideoAD rewardVideoAD;

    /**
     * Set by onADLoad and checked before showing; only init resets it.
     */
    private boolean videoReady;
    private boolean videoCached;

    /**
     * Null until the video is cached, then the one-entry list holding "gdtvideo" that getAds
     * returns.
     */
    private List<String> rewardNames;

    public GDTRewardVideoAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }


    @Override
    protected void init() {
        rewardVideoAD = new RewardVideoAD(getActivity(), entity.getAppId(), entity.getPlacementId(), this);
        videoReady = false;
        videoCached = false;
    }

    @Override
    protected void onLoad() {
        // An exception from loadAD propagates to the caller, and the request event is then not
        // reported.
        rewardVideoAD.loadAD();
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_gdtvideo_request");
    }

    @Override
    public void onDestroy2() {
        if (videoReady && rewardVideoAD != null && !rewardVideoAD.hasShown()) {
            // Margin in milliseconds: with an expiry timestamp of 500000, showAD runs only while
            // elapsedRealtime is below 499000.
            long delta = 1000;
            // 广告展示就近原则（如果广告缓存成功的消息回调太晚，导致广告加载成功时广告已经无效，则不展示广告）
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                rewardVideoAD.showAD();
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // From here on every listener check fails, so completion, close and error no longer reach
        // the listener.
        listener = null;
    }

    @Override
    public void onADLoad() {
        videoReady = true;
        if (listener != null) {
        }
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_gdtvideo_requestsucceed");
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        rewardNames = new ArrayList<>();
        rewardNames.add("gdtvideo");
        LogUtil.debugObject("onVideoCached");
        if (listener != null) {
            listener.onClick(entity.getAdvertiser());
        }
    }

    @Override
    public void onADShow() {
        LogUtil.debugObject("onADShow");

        if (listener != null) {
        }
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_gdtvideo_play");

    }

    @Override
    public void onADExpose() {
        LogUtil.debugObject("onADExpose");
        if (listener != null) {
        }
    }

    @Override
    public void onReward() {
        LogUtil.debugObject("onReward");
        if (listener != null) {
        }
    }

    @Override
    public void onADClick() {
        LogUtil.debugObject("onADClick");
        if (listener != null) {
        }
    }

    @Override
    public void onVideoComplete() {
        LogUtil.debugObject("onVideoComplete");
        if (listener != null) {
            listener.onShow(entity.getAdvertiser());
        }
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_gdtvideo_finish");
    }

    @Override
    public void onADClose() {
        LogUtil.debugObject("onADClose");
        if (listener != null) {
            listener.onClose(entity.getAdvertiser());
        }
    }

    @Override
    public void onError(AdError adError) {
        LogUtil.debugObject("onError");
        if (listener != null) {
            // Forwards the SDK error code and message unchanged inside AdErrorInfo.
            listener.onAdLoaded(entity.getAdvertiser(),new AdErrorInfo(adError.getErrorCode(),adError.getErrorMsg()));
        }
    }

    @Override
    public List<?> getAds() {
        return rewardNames;
    }
}
