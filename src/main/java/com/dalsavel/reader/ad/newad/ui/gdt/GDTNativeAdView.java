/*
 * Native banner backed by the ad SDK's NativeADDataRef. fillAdData copies the title, description,
 * image URL and a derived button label into adViewEntity. updateView then lets the base class
 * paint them before reporting an exposure to the SDK and a show to AdReporter. Taps on the whole
 * view and on the creative button both go to the SDK and to AdReporter.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.ui.base.NativeAdView;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.Observable;

public class GDTNativeAdView extends NativeAdView {


    private NativeADDataRef nativeADDataRef;

    public GDTNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public GDTNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GDTNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GDTNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, AdDataEntity adDataEntity) {
        super(context, attrs, defStyleAttr, adDataEntity);
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    /**
     * adResult must be a NativeADDataRef. This has to run before updateView, which reads both the
     * stored reference and adViewEntity.
     */
    @Override
    public void fillAdData(Object adResult) {
        nativeADDataRef = (NativeADDataRef) adResult;
        adViewEntity.setTitle(nativeADDataRef.getTitle());
        adViewEntity.setDescription(nativeADDataRef.getDesc());
        adViewEntity.setImageUrl1(nativeADDataRef.getImgUrl());
        adViewEntity.setClickButtonText(getADButtonText(nativeADDataRef));
    }

    @Override
    public void updateView(final Activity activity) {
        // The base updateView runs first so that texts, image and style are in place before
        // exposure is reported.
        super.updateView(activity);
        nativeADDataRef.onExposured(getAdContainer());
        adLogoImageView.setImageResource(R.drawable.ad_label_tencent);
        adCreativeTextView.setText(adViewEntity.getClickButtonText());
        // Kept in a local so the anonymous listeners can pass the ad view, because this inside
        // them refers to the listener.
        final GDTNativeAdView adView = this;
        // This is View.setOnClickListener, not the base ImageView overload, so a tap anywhere on
        // the ad counts as a click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeADDataRef.onClicked(adView);
                AdReporter.reportClick(adDataEntity);
            }
        });
        adCreativeTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeADDataRef.onClicked(adView);
                AdReporter.reportClick(adDataEntity);
            }
        });
        AdReporter.reportShow(adDataEntity);
    }

    /**
     * Null data gives an ellipsis and a non-app ad gives the detail text. For app ads the status
     * picks the label. Status 4 appends the progress when it is above zero, so progress 37 gives
     * the downloading text followed by 37%. Unlisted statuses fall back to the detail text.
     */
    private String getADButtonText(NativeADDataRef data) {
        if (data == null) {
            return "……";
        }
        if (!data.isAPP()) {
            return mContext.getString(R.string.ad_check_detail);
        }
        switch (data.getAPPStatus()) {
            case 0:
                return mContext.getString(R.string.ad_click_download);
            case 1:
                return mContext.getString(R.string.ad_click_launch);
            case 2:
                return mContext.getString(R.string.ad_click_update);
            case 4:
                return data.getProgress() > 0 ?
                        mContext.getString(R.string.ad_downloading) + data.getProgress() + "%" : mContext.getString(R.string.ad_downloading);
            case 8:
                return mContext.getString(R.string.ad_download_finish);
            case 16:
                return mContext.getString(R.string.ad_click_retry);
            default:
                return mContext.getString(R.string.ad_check_detail);
        }
    }
}
