/*
 * Renders a TTNativeAd in the self-drawn NativeAdView and links its state to the SDK. fillAdData
 * stores the ad and copies its title, description and first image URL into adViewEntity.
 * updateView(Activity) renders through the base class, picks the call-to-action text from the ad's
 * interaction type, registers this whole view for interaction, and forwards the SDK's click and
 * show callbacks to AdReporter. For download ads, DownloadStatusListener rewrites the same
 * call-to-action TextView as the download state changes.
 */
package com.dalsavel.reader.ad.newad.ui.toutiao;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.ui.base.NativeAdView;
import com.dalsavel.reader.app.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 头条自渲染广告
 */
public class TTNativeAdView extends NativeAdView {

    /**
     * Null until fillAdData runs. Until then, updateView skips all SDK wiring and only reports a
     * show.
     */
    private TTNativeAd ttNativeAd;
    public TTNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public TTNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This extra constructor passes adDataEntity straight to the base class instead of going
     * through the three-argument chain.
     */
    public TTNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,AdDataEntity adDataEntity) {
        super(context, attrs, defStyleAttr, adDataEntity);
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    /**
     * 将广告数据设置给 AdViewEntity
     */
    @Override
    public void fillAdData(Object obj) {
        ttNativeAd = (TTNativeAd) obj;
        adViewEntity.setTitle(ttNativeAd.getTitle());
        adViewEntity.setDescription(ttNativeAd.getDescription());
        adViewEntity.setImageUrl1(ttNativeAd.getImageList().get(0).getImageUrl());
    }

    @Override
    public void updateView(Activity activity) {
        super.updateView(activity);
        adLogoImageView.setImageResource(R.drawable.ad_label_toutiao);
        if(ttNativeAd!=null) {
            switch (ttNativeAd.getInteractionType()) { // 根据广告的交互类型修改交互事件的文案
                // Interaction types 2 and 3 share the same 查看详情 label.
                case 2:
                case 3:
                    adCreativeTextView.setVisibility(View.VISIBLE);
                    adCreativeTextView.setText("查看详情");
                    break;
                case 4:
                    // For download ads, the SDK is given the hosting activity and a listener that
                    // rewrites adCreativeTextView on each download state change.
                    ttNativeAd.setActivityForDownloadApp(activity);
                    adCreativeTextView.setVisibility(View.VISIBLE);
                    ttNativeAd.setDownloadListener(new DownloadStatusListener(adCreativeTextView));
                    adCreativeTextView.setText("立即下载");
                    break;
                case 5:
                    adCreativeTextView.setVisibility(View.VISIBLE);
                    adCreativeTextView.setText("立即拨打");
                    break;
                default:
                    // 隐藏交互事件区域，不支持展示其他交互事件
                    adCreativeTextView.setVisibility(View.GONE);
            }
            // The same list, holding only this view, is passed as both the click views and the
            // creative views, so the whole card is the only registered area for both kinds of
            // click.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(this);
            ttNativeAd.registerViewForInteraction(this, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // Plain clicks and creative clicks are reported the same way.
                    AdReporter.reportClick(adDataEntity);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReporter.reportClick(adDataEntity);
                }

                @Override
                public void onAdShow(TTNativeAd timeNativeAd) {
                    // Exposure is reported from the SDK's onAdShow callback, separately from the
                    // reportShow call below.
                    AdReporter.reportExposure(adDataEntity);
                }
            });
        }
        // This runs even when ttNativeAd is null, so a show is reported whether or not the ad was
        // registered.
        AdReporter.reportShow(adDataEntity);
    }

    /**
     * Maps each download state callback to a status string on the TextView given at construction.
     * Being static, it keeps no reference to the enclosing view other than that TextView.
     */
    static class DownloadStatusListener implements TTAppDownloadListener {

        private TextView textView;

        public DownloadStatusListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onIdle() {
            // Every callback skips a null TextView, so the listener can be constructed with null.
            if (textView != null) {
                textView.setText(MainApplication.getContext().getString(R.string.ad_click_download));
            }
        }

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            // The progress and name arguments are ignored; only the state decides the text.
            if (textView != null) {
                textView.setText(MainApplication.getContext().getString(R.string.ad_downloading));
            }
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {
            if (textView != null) {
                textView.setText(MainApplication.getContext().getString(R.string.ad_download_pause));
            }
        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {
            if (textView != null) {
                textView.setText(MainApplication.getContext().getString(R.string.ad_click_retry));
            }
        }

        @Override
        public void onInstalled(String s, String s1) {
            if (textView != null) {
                textView.setText(MainApplication.getContext().getString(R.string.ad_click_launch));
            }
        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            if (textView != null) {
                textView.setText(MainApplication.getContext().getString(R.string.ad_click_install));
            }
        }
    }

}
