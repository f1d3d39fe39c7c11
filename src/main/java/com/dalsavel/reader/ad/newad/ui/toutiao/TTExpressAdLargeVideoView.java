/*
 * Renders a TTFeedAd as a large video-style card on ExpressAdLargeView. fillAdData stores the ad
 * in ttFeedAd and copies its description and first image URL into adViewEntity. updateView reads
 * that stored ad to choose the action label, register separate click and creative view lists with
 * AdReporter, show the play icon and, for page slots, size the image to the ad's aspect ratio.
 */
package com.dalsavel.reader.ad.newad.ui.toutiao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdLargeView;

import java.util.ArrayList;
import java.util.List;

public class TTExpressAdLargeVideoView extends ExpressAdLargeView {

    /**
     * Set only by fillAdData; updateView reads it.
     */
    private TTFeedAd ttFeedAd;

    public TTExpressAdLargeVideoView(@NonNull Context context) {
        this(context, null);
    }

    public TTExpressAdLargeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTExpressAdLargeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将广告数据设置给 AdViewEntity
     */
    @Override
    public void fillAdData(Object obj) {
        // fillAdData must run before updateView, which uses ttFeedAd without a null check. A video
        // ad may have no image; then no image is set.
        ttFeedAd = (TTFeedAd) obj;
        adViewEntity.setTitle(ttFeedAd.getDescription());
        if (ttFeedAd.getImageList() != null && ttFeedAd.getImageList().size() > 0) {
            adViewEntity.setImageUrl1(ttFeedAd.getImageList().get(0).getImageUrl());
        }
    }

    @Override
    public void updateView() {
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_label_toutiao_right);
        AdReporter.reportShow(adDataEntity);
        // The action label is shown only for the slot types end, end_page and middle_page. For any
        // other type, its visibility is left as the base class set it.
        if ("end".equals(adDataEntity.getType()) || "end_page".equals(adDataEntity.getType())||"middle_page".equals(adDataEntity.getType())) {
            adTypeTextView.setVisibility(VISIBLE);
            // 4: 下载类广告
            if (ttFeedAd.getInteractionType() == 4) {
                adTypeTextView.setText(R.string.ad_click_instant_download);
            } else {
                adTypeTextView.setText(R.string.ad_check_detail);
            }
        }
        // Only the image is a click view. The title and bottom bar are passed as creative views in
        // a separate list to AdReporter.registerFeedViews.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adImageView);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adTitleTextView) ;
        creativeViews.add(adBottomLayout) ;
        AdReporter.registerFeedViews(ttFeedAd, getAdContainer(), clickViews, creativeViews, adDataEntity);
        // The play icon is made visible here; the non-video large view sets it to GONE instead.
        adVideoPlayImageView.setVisibility(VISIBLE);

        List<TTImage>  list = ttFeedAd.getImageList();
        if (null != list && list.size() > 0) {
            TTImage image = list.get(0);
            if ("end_page".equals(adDataEntity.getType())||"middle_page".equals(adDataEntity.getType())) {
                // The height keeps the image's aspect ratio over the usable width, which is the
                // screen width minus twice each padding. For example, a 1280x720 image on a 1080
                // px screen with 30 px and 20 px paddings gives 720/1280*(1080-60-40) = 0.5625*980
                // = 551.25, truncated to 551 px.
                int targetHeight = (int) (image.getHeight() / (float) image.getWidth() * (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.reader_ad_content_padding) * 2 - mContext.getResources().getDimensionPixelSize(R.dimen.reader_ad_express_padding) * 2));
                ViewGroup.LayoutParams lp = adImageView.getLayoutParams();
                // If the image view has no layout params, its size is left unchanged, but the
                // image URL below is still loaded.
                if (null != lp) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = targetHeight;
                    adImageView.setLayoutParams(lp);
                    // The overlay layerView gets the same params object, so it takes the same size
                    // as the resized image.
                    layerView.setLayoutParams(lp);
                }
            }
            adImageView.setImageURI(list.get(0).getImageUrl());
        }
    }
}
