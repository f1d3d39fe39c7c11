/*
 * Binds a TTFeedAd to the small-image feed layout of ExpressAdSmallView. fillAdData copies the
 * title, description and first image URL into adViewEntity and registers the container with
 * AdReporter. updateView renders through the base class, sets the right-side label icon and
 * reports a show.
 */
package com.dalsavel.reader.ad.newad.ui.toutiao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdSmallView;

/**
 * 头条信息流小图广告
 */
public class TTExpressAdSmallView extends ExpressAdSmallView {


    public TTExpressAdSmallView(@NonNull Context context) {
        this(context, null);
    }

    public TTExpressAdSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTExpressAdSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将广告数据设置给 AdViewEntity
     */
    @Override
    public void fillAdData(Object obj) {
        TTFeedAd ad = (TTFeedAd) obj;
        // Unlike the bookshelf and group views, the SDK title and description go into separate
        // fields here.
        adViewEntity.setTitle(ad.getTitle());
        adViewEntity.setDescription(ad.getDescription());
        adViewEntity.setImageUrl1(ad.getImageList().get(0).getImageUrl());
        // The container is registered once per fillAdData call, not on each updateView.
        AdReporter.registerFeedView((TTFeedAd) ad, getAdContainer(), this, adDataEntity);
    }


    @Override
    public void updateView() {
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_label_toutiao_right);
        // A show is reported on every updateView call.
        AdReporter.reportShow(adDataEntity);
    }
}
