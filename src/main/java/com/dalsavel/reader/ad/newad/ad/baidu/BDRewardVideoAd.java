/*
 * Wraps the Baidu reward video SDK and turns its events into calls on the BaseAd listener plus
 * analytics events named from the entity type. When the host is a FragmentActivity, the
 * constructor subscribes to its lifecycle so resume and pause reach the SDK player. init creates
 * the RewardVideoAd that onLoad then loads, and onDestroy2 plays it. The listener mapping follows
 * the code, not the names: download success calls onClick, playback completion onShow, closing
 * onClose, and both failures call onAdLoaded with error code -1.
 */
package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BDRewardVideoAd extends BDAd implements RewardVideoAd.RewardVideoAdListener {

    /**
     * Null until init runs; every method here that uses it checks for null first.
     */
    RewardVideoAd rewardVideoAd;
    /**
     * Null until the video downloads, then a one-entry list holding "bdvideo" that getAds returns;
     * later failures do not reset it.
     */
    private List<String> rewardTypes;

    public BDRewardVideoAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
        // Other Activity types get no observer, so pause and resume are not forwarded to the SDK
        // for them.
        if (this.activity instanceof FragmentActivity) {
            ((FragmentActivity) this.activity).getLifecycle().addObserver(this);
        }
    }


    @Override
    protected void init() {
        rewardVideoAd = new RewardVideoAd(activity, entity.getPlacementId(), this);

    }

    @Override
    protected void onLoad() {
        if (rewardVideoAd != null) {
            rewardVideoAd.load();
        }
        LogUtil.debug("BDRewardVideoAd", "requestAdView");
        // The request event is reported even when rewardVideoAd is null and nothing was loaded.
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_baiduvideo_request");
    }


    @Override
    public void onDestroy2() {

        if (rewardVideoAd != null) {
            // Plays the loaded video; the play1 event is logged at this call, while the play event
            // comes later from onAdShow.
            rewardVideoAd.show();
            CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_baiduvideo_play1");
        }
        LogUtil.debug("BDRewardVideoAd", "showAd");

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (rewardVideoAd != null) {
            rewardVideoAd.resume();
        }
    }

    // 暂停的生命周期进行视频暂停和恢复
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (rewardVideoAd != null) {
            rewardVideoAd.pause();
        }
    }

    public void releaseAd() {
    }

    public View getAdView() {
        return null;
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
        }
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_baiduvideo_play");
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose(float v) {
        if (listener != null) {
            listener.onClose(entity.getType());
        }
    }

    @Override
    public void onAdFailed(String message) {
        if (listener != null) {
            // A failed load reaches onAdLoaded carrying an AdErrorInfo with code -1 and the SDK
            // message.
            listener.onAdLoaded(entity.getType(), new AdErrorInfo(-1, message));
        }
        LogUtil.debug("BDRewardVideoAd", "onAdFailed "+message);
    }

    @Override
    public void onVideoDownloadSuccess() {
        // A new list is made each time, so repeated downloads still leave exactly one entry.
        rewardTypes = new ArrayList<>();
        rewardTypes.add("bdvideo");
        LogUtil.debug("BDRewardVideoAd", "onVideoDownloadSuccess");
        if (listener != null) {
            listener.onClick(entity.getType());
        }
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_baiduvideo_requestsucceed");
    }

    @Override
    public void onVideoDownloadFailed() {
        if (listener != null) {
            listener.onAdLoaded(entity.getType(), new AdErrorInfo(-1, "onVideoDownloadFailed"));
        }
        LogUtil.debug("BDRewardVideoAd", "onVideoDownloadFailed");
    }

    @Override
    public void playCompletion() {
        if (listener != null) {
            listener.onShow(entity.getType());
        }
        CommonMethod.reportClickEvent(activity,entity.getType()+"_watchvideos_baiduvideo_finish");
    }

    @Override
    public List<?> getAds() {
        return rewardTypes;
    }
}
