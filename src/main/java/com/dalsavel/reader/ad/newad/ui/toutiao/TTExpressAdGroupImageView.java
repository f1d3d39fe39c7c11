/*
 * Binds a TTFeedAd to the three-image group layout of ExpressAdGroupImageView. fillAdData copies
 * the description as the title, copies the first three image URLs into adViewEntity when the ad
 * has at least three, and registers the container with AdReporter. updateView renders through the
 * base class, sets the right-side label icon and reports a show.
 */
package com.dalsavel.reader.ad.newad.ui.toutiao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdGroupImageView;

public class TTExpressAdGroupImageView extends ExpressAdGroupImageView {


    public TTExpressAdGroupImageView(@NonNull Context context) {
        this(context, null);
    }

    public TTExpressAdGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTExpressAdGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将广告数据设置给 AdViewEntity
     */
    @Override
    public void fillAdData(Object obj) {
        TTFeedAd ad = (TTFeedAd) obj;
        adViewEntity.setTitle(ad.getDescription());
        // Images are copied only when at least three exist. With a null list or fewer than three
        // images, none of the three URL setters runs, so adViewEntity keeps whatever URLs it
        // already held.
        if (null != ad.getImageList() && ad.getImageList().size() >= 3) {
            adViewEntity.setImageUrl1(ad.getImageList().get(0).getImageUrl());
            adViewEntity.setImageUrl2(ad.getImageList().get(1).getImageUrl());
            adViewEntity.setImageUrl3(ad.getImageList().get(2).getImageUrl());
        }
        // Registration runs here whether or not any images were copied.
        AdReporter.registerFeedView((TTFeedAd) ad, getAdContainer(), this, adDataEntity);
    }

    @Override
    public void updateView() {
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_label_toutiao_right);
        AdReporter.reportShow(adDataEntity);
    }
}
