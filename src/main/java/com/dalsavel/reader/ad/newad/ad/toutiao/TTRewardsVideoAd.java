/*
 * Runs a bytedance reward video. onLoad requests it, the SDK hands back the ad, this class
 * registers itself for its playback events, and onDestroy2 plays it once. SDK events are relayed
 * to listener under the entity's type and logged as click events named from that type. getAds
 * stays null until the video is cached, then holds one marker entry.
 */
package com.dalsavel.reader.ad.newad.ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲激励视频
 */

public class TTRewardsVideoAd extends TTAd implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Kept apart from the inherited adSlot, which this class never fills.
     */
    private AdSlot adSlot2;
    private TTAdNative adNative;

    private TTRewardVideoAd rewardVideoAd;
    private List<String> rewardSources;

    public TTRewardsVideoAd(@NonNull Activity activity, @NonNull ViewGroup placeHolder, @NonNull AdDataEntity entity) {
        super(activity, placeHolder, entity);
    }

    @Override
    protected void init() {
        super.init();
        // Built from the activity rather than the application context that the feed classes use.
        adNative = getAdManager().createAdNative(activity);
        adSlot2 = new AdSlot.Builder()
                .setCodeId(entity.getPlacementId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("阅读币") //奖励的名称
                .setUserID(CommonMethod.getUserId())//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //视频播放方向
                .build();
    }

    @Override
    protected void onLoad() {
        if (adNative != null) {
            adNative.loadRewardVideoAd(adSlot2, this);
        }

        // Reported on every call, even when adNative is null and nothing is requested; for a type
        // "x" the event is "x_watchvideos_csjvideo_request".
        CommonMethod.reportClickEvent(activity, entity.getType() + "_watchvideos_csjvideo_request");
    }

    /**
     * 展示激励视频
     */
    @Override
    public void onDestroy2() {
        if (rewardVideoAd != null) {
            //该方法直接展示广告
            rewardVideoAd.showRewardVideoAd(activity);
            // Dropping the reference lets each loaded video play only once; a second call without
            // reloading shows the toast instead.
            rewardVideoAd = null;

            CommonMethod.reportClickEvent(activity, entity.getType() + "_watchvideos_csjvideo_play1");
        } else {
            ToastUtil.showText("请先加载广告");
        }
    }

    @Override
    protected void onShow() {
        // Clearing listener silences every later relay, including close, completion and playback
        // errors.
        listener = null;
    }

    @Override
    public void onError(int i, String s) {
        if (listener != null) {
            // A load failure reaches listener through onAdLoaded, carrying the SDK's code and
            // message.
            listener.onAdLoaded(entity.getType(), new AdErrorInfo(i, s));
        }
    }

    // ---实现 TTAdNative.RewardVideoAdListener--------

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        rewardVideoAd = ttRewardVideoAd;
        // This registration is what routes the show, close, completion and error callbacks below
        // to this object.
        rewardVideoAd.setRewardAdInteractionListener(this);
    }

    /**
     * 视频下载完成回调
     */
    @Override
    public void onRewardVideoCached() {
        // Marks the video as ready: getAds now returns a one-element list, and listener hears of
        // it through onClick.
        rewardSources = new ArrayList<>();
        rewardSources.add("ttvideo");

        if (listener != null) {
            listener.onClick(entity.getType());
        }

        CommonMethod.reportClickEvent(activity, entity.getType() + "_watchvideos_csjvideo_requestsucceed");
    }

    // ---实现 TTRewardVideoAd.RewardAdInteractionListener--------

    /**
     * 视频广告展示回调
     */
    @Override
    public void onAdShow() {
        if (listener != null) {
        }

        CommonMethod.reportClickEvent(activity, entity.getType() + "_watchvideos_csjvideo_play");
    }

    @Override
    public void onAdVideoBarClick() {
        if (listener != null) {
        }
    }

    /**
     * 视频广告关闭回调
     */
    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onClose(entity.getType());
        }
    }

    /**
     * 视频播放完成回调
     */
    @Override
    public void onVideoComplete() {
        if (listener != null) {
            // Completion is relayed as onShow, not the start of playback.
            listener.onShow(entity.getType());
        }

        CommonMethod.reportClickEvent(activity, entity.getType() + "_watchvideos_csjvideo_finish");
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {
        if (listener != null) {
        }
    }

    /**
     * 视频广告播放出错回调
     */
    @Override
    public void onVideoError() {
        if (listener != null) {
            // Playback errors go through the same onAdLoaded call as load failures, with code -1
            // and the text onVideoError.
            listener.onAdLoaded(entity.getType(), new AdErrorInfo(-1, "onVideoError"));
        }
    }

    @Override
    public List<?> getAds() {
        return rewardSources;
    }
}
