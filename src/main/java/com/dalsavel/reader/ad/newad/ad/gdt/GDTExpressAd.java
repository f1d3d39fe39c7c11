/*
 * Loads one GDT native express ad view sized from the entity, hands it to the BaseAd callback and
 * then renders it. init chooses the ad size and builds the NativeExpressAD with muted video
 * settings, which onLoad needs; the SDK then calls this object back directly. Loaded views are
 * kept for getAds, and exposures and clicks are reported through AdReporter. Closing an ad clears
 * the container and posts a remove event for the entity type.
 */
package com.dalsavel.reader.ad.newad.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTExpressAd extends GDTAd implements NativeExpressAD.NativeExpressADListener {

    private NativeExpressAD expressAd;
    private List<NativeExpressADView> expressViews;


    public GDTExpressAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }

    @Override
    protected void init() {
        super.init();
        ADSize adSize = null;
        // Only these four placement types get a computed height; every other type uses full width
        // with automatic height.
        if ("end".equals(entity.getType()) || "end_page".equals(entity.getType()) || "middle_page".equals(entity.getType()) || "inner".equals(entity.getType())) {
            adSize = createAdSize();
        } else {
            adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        }

        expressAd = new NativeExpressAD(getActivity(), adSize, entity.getAppId(), entity.getPlacementId(), this);
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)// 设置什么网络环境下可以自动播放视频
                .setAutoPlayMuted(true)// 设置自动播放视频时，是否静音
                .build();
        expressAd.setVideoOption(videoOption);
    }

    @Override
    protected void onLoad() {
        try {
            // Asks for one ad; an exception from the SDK is swallowed, so no callback fires for
            // that attempt.
            expressAd.loadAD(1);
        } catch (Exception e) {

        }
    }

    @Override
    public List<?> getAds() {
        return expressViews;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    public ADSize createAdSize() {
        // Usable width in pixels is the screen width minus 5 dp; for example, a 1080 px screen
        // where 5 dp is 15 px gives 1065.
        int width = DensityUtil.getScreenWidth((Context) activity) - DensityUtil.dpToPx(activity, 5.0f);
        ADSize adSize = null;

        if ("8".equals(entity.getAdvType())) {
            // Height is a fixed share of that width passed through pxToDp: with width 1065,
            // advType "8" gives (int)(1065*0.24)=255 px, and "9", "10" and "11" use 0.82, 0.51 and
            // 0.58.
            adSize = new ADSize(ADSize.FULL_WIDTH, DensityUtil.pxToDp(activity, (int) (width * 0.24)));
        } else if ("9".equals(entity.getAdvType())) {
            adSize = new ADSize(ADSize.FULL_WIDTH, DensityUtil.pxToDp(activity, (int) (width * 0.82)));
        } else if ("10".equals(entity.getAdvType())) {
            adSize = new ADSize(ADSize.FULL_WIDTH, DensityUtil.pxToDp(activity, (int)(width * 0.51)));
        } else if ("11".equals(entity.getAdvType())) {
            adSize = new ADSize(ADSize.FULL_WIDTH, DensityUtil.pxToDp(activity, (int)(width * 0.58)));
        }else {
            // Any other advType, including null, keeps automatic height even for the four sized
            // placement types.
            adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        }
        return adSize;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
        expressViews = list;
        // Views are rendered only when a callback exists and the list is non-empty; without a
        // callback they are stored but not rendered.
        if (callback != null && !list.isEmpty()) {
            callback.onLoaded(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    try{
                    // A render failure for one view is swallowed so the loop still renders the
                    // rest.
                    list.get(i).render();
                }catch (Exception e){

                }

                }

            }

        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AdReporter.reportExpressShow(getEntity());
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        AdReporter.reportExpressClick(getEntity());
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The container is emptied and hidden only if it holds children; the remove event is sent
        // either way.
        if (getContainer() != null&&getContainer().getChildCount()>0) {
            getContainer().removeAllViews();
            getContainer().setVisibility(View.GONE);
        }
        EventBusManager.sendRemoveAdEvent(entity.getType());
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.debugObject("onError >>>" + adError.toString());
        // A failure drops any earlier views, so getAds returns null afterwards.
        expressViews = null;
        if (callback != null) {
            callback.onEmpty();
        }
    }
}
