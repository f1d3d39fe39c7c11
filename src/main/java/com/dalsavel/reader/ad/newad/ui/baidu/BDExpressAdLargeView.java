/*
 * Adapts a Baidu NativeResponse to the large express ad view. fillAdData keeps the response in a
 * field, fills the title and one image URL, and binds it through AdReporter.bindBaiduAd.
 * updateView then reads that stored response, so fillAdData must run before updateView. For some
 * page types it shows an action text. For end_page and middle_page it also resizes the image to
 * the picture's aspect ratio across the available width.
 */
package com.dalsavel.reader.ad.newad.ui.baidu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeResponse;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdLargeView;

import java.util.Observable;

public class BDExpressAdLargeView extends ExpressAdLargeView {
    /**
     * Set by fillAdData and read by updateView for isDownloadApp() and the picture size.
     */
    NativeResponse nativeResponse;

    public BDExpressAdLargeView(@NonNull Context context) {
        this(context, null);
    }

    public BDExpressAdLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDExpressAdLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    @Override
    public void fillAdData(Object object) {
        // Casts to NativeResponse and keeps the response, unlike the bookshelf view, which only
        // uses a local.
        nativeResponse = (NativeResponse) object;
        adViewEntity.setTitle(nativeResponse.getDesc());
        if (!TextUtils.isEmpty(nativeResponse.getImageUrl())) {
            adViewEntity.setImageUrl1(nativeResponse.getImageUrl());
        } else if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
            adViewEntity.setImageUrl1((String) nativeResponse.getMultiPicUrls().get(0));
        }
        AdReporter.bindBaiduAd(nativeResponse, this, adDataEntity);
    }

    /**
     * 更新广告显示页面
     */
    @Override
    public void updateView() {
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_label_baidu_right);
        // "end" only turns on the action text. The resize below applies only to "end_page" and
        // "middle_page".
        if ("end".equals(adDataEntity.getType()) || "end_page".equals(adDataEntity.getType()) || "middle_page".equals(adDataEntity.getType())) {
            adTypeTextView.setVisibility(View.VISIBLE);
            // isDownloadApp() chooses between the instant-download text and the view-details text.
            if (nativeResponse.isDownloadApp()) {
                adTypeTextView.setText(R.string.ad_click_instant_download);
            } else {
                adTypeTextView.setText(R.string.ad_check_detail);
            }
        }

        // An unknown picture size (width 0) keeps the layout's own image height.
        if (("end_page".equals(adDataEntity.getType()) || "middle_page".equals(adDataEntity.getType())) && nativeResponse.getMainPicWidth() > 0) {
            // The screen width less two content paddings and two express paddings. For example,
            // 1080 - 2*30 - 2*20 = 980.
            int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.reader_ad_content_padding) * 2;
            width = width - getResources().getDimensionPixelSize(R.dimen.reader_ad_express_padding) * 2;
            // The height keeps the image's getMainPicHeight()/getMainPicWidth() ratio at that width. For example, height 500,
            // width 1000 and view width 980 give 490.
            int height = (int) ((float) nativeResponse.getMainPicHeight() / nativeResponse.getMainPicWidth() * width);
            ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
            // Without layout params the image keeps its current size.
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = height;
                adImageView.setLayoutParams(layoutParams);
                // layerView gets the same params object, so it takes the same full width and
                // computed height as the image.
                layerView.setLayoutParams(layoutParams);
            }
        }
    }
}
