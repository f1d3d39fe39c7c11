/*
 * Renders a TTFeedAd as a large single-image card on ExpressAdLargeView. fillAdData stores the ad
 * and copies its description and first image URL into adViewEntity. updateView uses the stored ad
 * to pick the action label, registers the whole view with AdReporter, hides the play icon and, for
 * page slots, sizes the image to its aspect ratio. fillAdData must run first, because updateView
 * dereferences ttFeedAd.
 */
package com.dalsavel.reader.ad.newad.ui.toutiao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdLargeView;

import java.util.List;

public class TTExpressAdLargeView extends ExpressAdLargeView {

    /**
     * Set by fillAdData and read by updateView.
     */
    private TTFeedAd ttFeedAd;

    public TTExpressAdLargeView(@NonNull Context context) {
        this(context, null);
    }

    public TTExpressAdLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTExpressAdLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将广告数据设置给 AdViewEntity
     */
    @Override
    public void fillAdData(Object obj) {
        ttFeedAd = (TTFeedAd) obj;
        // The description becomes the title, as in the bookshelf and group views.
        adViewEntity.setTitle(ttFeedAd.getDescription());
        adViewEntity.setImageUrl1(ttFeedAd.getImageList().get(0).getImageUrl());
    }

    @Override
    public void updateView() {
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_label_toutiao_right);
        AdReporter.reportShow(adDataEntity);
        // This is the same slot check as the video view: the label appears only for end, end_page
        // and middle_page.
        if ("end".equals(adDataEntity.getType()) || "end_page".equals(adDataEntity.getType())||"middle_page".equals(adDataEntity.getType())) {
            adTypeTextView.setVisibility(VISIBLE);
            // 4: 下载类广告
            if (ttFeedAd.getInteractionType() == 4) {
                adTypeTextView.setText(R.string.ad_click_instant_download);
            } else {
                adTypeTextView.setText(R.string.ad_check_detail);
            }
        }
        // The whole view is registered as one target, instead of separate click and creative
        // lists.
        AdReporter.registerFeedView((TTFeedAd) ttFeedAd, getAdContainer(), this, adDataEntity);
        // The play icon is hidden because this card shows a still image.
        adVideoPlayImageView.setVisibility(GONE);
        List<TTImage>  list = ttFeedAd.getImageList();
        if (null != list && list.size() > 0) {
            TTImage image = list.get(0);

            if ("end_page".equals(adDataEntity.getType())||"middle_page".equals(adDataEntity.getType())) {
                // This uses the same formula as the video view. A 600x300 image on a 720 px screen
                // with 24 px and 16 px paddings gives 300/600*(720-48-32) = 0.5*640 = 320 px.
                int targetHeight = (int) (image.getHeight() / (float) image.getWidth() * (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.reader_ad_content_padding) * 2 - mContext.getResources().getDimensionPixelSize(R.dimen.reader_ad_express_padding) * 2));
                ViewGroup.LayoutParams lp = adImageView.getLayoutParams();
                if (null != lp) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = targetHeight;
                    adImageView.setLayoutParams(lp);
                    layerView.setLayoutParams(lp);
                }
            }
            // The image loads whether or not a resize happened, so non-page slots keep the height
            // set by the base layout.
            adImageView.setImageURI(list.get(0).getImageUrl());
        }
    }
}
