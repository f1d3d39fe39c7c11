/*
 * Baidu version of the native ad view. fillAdData lets the base class handle the object first,
 * then keeps the NativeResponse and copies its title, description and image URL into adViewEntity.
 * updateView(Activity) uses that stored response to set the logo and the creative text, record the
 * impression, attach click handling and report exposure through AdReporter. fillAdData must run
 * before updateView, which reads the stored response.
 */
package com.dalsavel.reader.ad.newad.ui.baidu;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.ui.base.NativeAdView;

import java.util.Observable;

public class BDNativeAdView extends NativeAdView {
    //百度广告对象
    private NativeResponse nativeResponse;

    /**
     * Unlike the express views, each constructor here calls the matching super constructor
     * directly.
     */
    public BDNativeAdView(@NonNull Context context) {
        super(context);
    }

    public BDNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BDNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands the slot settings to the base class, which later calls to AdReporter read as
     * adDataEntity.
     */
    public BDNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, AdDataEntity adDataEntity) {
        super(context, attrs, defStyleAttr, adDataEntity);
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    @Override
    public void fillAdData(Object object) {
        // The base class sees the object before it is cast here.
        super.fillAdData(object);
        nativeResponse = (NativeResponse) object;
        adViewEntity.setTitle(nativeResponse.getTitle());
        adViewEntity.setDescription(nativeResponse.getDesc());
        // Set with no check, so an empty image URL is passed on as it is, with no fallback to
        // other pictures.
        adViewEntity.setImageUrl1(nativeResponse.getImageUrl());
    }

    /**
     * 更新广告显示页面
     */
    @Override
    public void updateView(Activity activity) {
        super.updateView(activity);
        adLogoImageView.setImageResource(R.drawable.ad_label_baidu);
        // The creative text is chosen from the Activity's strings, depending on whether the ad
        // downloads an app.
        if (nativeResponse.isDownloadApp()) {
            adCreativeTextView.setText(activity.getString(R.string.ad_click_download));
        } else {
            adCreativeTextView.setText(activity.getString(R.string.ad_check_detail));
        }
        // Passes this view to recordImpression(), before the listeners are set and before exposure is reported.
        nativeResponse.recordImpression(this);
        // Kept in a local variable because inside the listeners this refers to the listener, not
        // the view.
        final BDNativeAdView adView = this;
        // The whole view and the creative button both pass the view to handleClick() and report a click, so
        // one tap reports once per listener that gets it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeResponse.handleClick((View) adView);
                AdReporter.reportClick(adDataEntity);
            }
        });
        adCreativeTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeResponse.handleClick((View) adView);
                AdReporter.reportClick(adDataEntity);
            }
        });
        // Sent on every updateView call, after the impression has been recorded.
        AdReporter.reportExposure(adDataEntity);
    }
}
