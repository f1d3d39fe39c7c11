/*
 * Binds a TTFeedAd from the Bytedance SDK to the bookshelf feed-ad layout inherited from
 * ExpressAdBookshelfView. fillAdData copies the ad's description and first image URL into
 * adViewEntity and registers the ad container with AdReporter. updateView then renders through the
 * base class, sets the bookshelf label icon and reports a show.
 */
package com.dalsavel.reader.ad.newad.ui.toutiao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdBookshelfView;

/**
 * 书架信息流广告
 */
public class TTExpressAdBookshelfView extends ExpressAdBookshelfView {


    public TTExpressAdBookshelfView(@NonNull Context context) {
        this(context, null);
    }

    public TTExpressAdBookshelfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTExpressAdBookshelfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将广告数据设置给 AdViewEntity
     */
    @Override
    public void fillAdData(Object obj) {
        // The cast throws ClassCastException if the caller passes anything other than a TTFeedAd.
        TTFeedAd ad = (TTFeedAd) obj;
        // The ad's description, not its title, is used as the displayed title.
        adViewEntity.setTitle(ad.getDescription());
        adViewEntity.setImageUrl1(ad.getImageList().get(0).getImageUrl());
        AdReporter.registerFeedView((TTFeedAd) ad, getAdContainer(), this, adDataEntity);
    }


    @Override
    public void updateView() {
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_bookshelf_label_toutiao);
        // A show is reported on each updateView call, after the base class has rendered.
        AdReporter.reportShow(adDataEntity);
    }
}
