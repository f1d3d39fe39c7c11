/*
 * Adapts a Baidu NativeResponse to the group image view that shows three pictures. fillAdData
 * fills the title, the description and up to three image URLs in adViewEntity, then binds the
 * response through AdReporter.bindBaiduAd. updateView runs the base rendering and then sets the
 * right-side Baidu label.
 */
package com.dalsavel.reader.ad.newad.ui.baidu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.baidu.mobad.feeds.NativeResponse;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdGroupImageView;

import java.util.Observable;

public class BDExpressAdGroupImageView extends ExpressAdGroupImageView {
    public BDExpressAdGroupImageView(@NonNull Context context) {
        this(context, null);
    }

    public BDExpressAdGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, with null attributes and style 0 when they are not
     * given.
     */
    public BDExpressAdGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Adds nothing to the base observer handling.
        super.update(o, arg);
    }

    /**
     * The title comes from getTitle() and the description from getDesc(), unlike the bookshelf view, which uses
     * getDesc() as the title.
     */
    @Override
    public void fillAdData(Object object) {
        NativeResponse mNativeResponse = (NativeResponse) object;
        adViewEntity.setTitle(mNativeResponse.getTitle());
        adViewEntity.setDescription(mNativeResponse.getDesc());
        // The three image slots are filled only when at least three URLs exist, so a response with
        // two pictures sets none of them in this call. URLs past the third are ignored.
        if (mNativeResponse.getMultiPicUrls() != null && mNativeResponse.getMultiPicUrls().size() >= 3) {
            adViewEntity.setImageUrl1((String) mNativeResponse.getMultiPicUrls().get(0));
            adViewEntity.setImageUrl2((String) mNativeResponse.getMultiPicUrls().get(1));
            adViewEntity.setImageUrl3((String) mNativeResponse.getMultiPicUrls().get(2));
        }
        // Binding runs even when no images were set.
        AdReporter.bindBaiduAd(mNativeResponse, this, adDataEntity);
    }

    @Override
    public void updateView() {
        super.updateView();
        // Uses the right-side label, where the bookshelf view uses ad_label_baidu.
        adLogoImageView.setImageResource(R.drawable.ad_label_baidu_right);
    }
}
