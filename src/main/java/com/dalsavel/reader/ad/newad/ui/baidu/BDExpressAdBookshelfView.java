/*
 * Adapts a Baidu NativeResponse to the bookshelf express ad view. fillAdData copies the
 * description as the title and one image URL into adViewEntity, then passes the response, this
 * view and adDataEntity to AdReporter.bindBaiduAd. updateView lets the base class render first and
 * then sets the Baidu label image.
 */
package com.dalsavel.reader.ad.newad.ui.baidu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.baidu.mobad.feeds.NativeResponse;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdBookshelfView;

public class BDExpressAdBookshelfView extends ExpressAdBookshelfView {
    /**
     * The shorter constructors chain to the three-argument one with null attributes and default
     * style 0.
     */
    public BDExpressAdBookshelfView(@NonNull Context context) {
        this(context, null);
    }

    public BDExpressAdBookshelfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDExpressAdBookshelfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fillAdData(Object object) {
        // A caller that passes anything other than a NativeResponse gets a ClassCastException
        // here.
        NativeResponse mNativeResponse = (NativeResponse) object;
        adViewEntity.setTitle(mNativeResponse.getDesc());
        // A non-empty getImageUrl() is preferred as the image; the first entry of getMultiPicUrls() is only a fallback
        // when getImageUrl() is empty.
        if (!TextUtils.isEmpty(mNativeResponse.getImageUrl())) {
            adViewEntity.setImageUrl1(mNativeResponse.getImageUrl());
        } else if (mNativeResponse.getMultiPicUrls() != null && mNativeResponse.getMultiPicUrls().size() > 0) {
            adViewEntity.setImageUrl1((String) mNativeResponse.getMultiPicUrls().get(0));
        }
        // Binding happens after the fields are copied, and is reached whether or not an image URL
        // was found.
        AdReporter.bindBaiduAd(mNativeResponse, this, adDataEntity);
    }

    @Override
    public void updateView() {
        super.updateView();
        // Set after super.updateView(), so in this call it is the last image set on the logo view.
        adLogoImageView.setImageResource(R.drawable.ad_label_baidu);
    }
}
