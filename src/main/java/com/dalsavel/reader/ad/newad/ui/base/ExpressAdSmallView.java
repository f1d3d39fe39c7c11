/*
 * Shows an ad with an image, a title and a description from the view entity, in the small-picture
 * layout. Construction inflates and binds. updateView fills the views and then decides from the ad
 * type whether the close button is hidden or wired. This layout has no VIP reminder, so only the
 * close action is ever attached.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

import java.util.Observable;

/**
 * ad_express_small_pic 布局对应的 adView
 */
public class ExpressAdSmallView extends ExpressAdView {

    @BindView(R.id.iv_ad_image)
    KMImageView adImageView;

    @BindView(R.id.iv_ad_logo)
    protected ImageView adLogoImageView;

    @BindView(R.id.tv_ad_title)
    TextView adTitleTextView;

    @BindView(R.id.tv_ad_description)
    TextView adDescriptionTV;

    @BindView(R.id.iv_ad_close)
    ImageView adCloseImageView;

    public ExpressAdSmallView(@NonNull Context context) {
        this(context, null);
    }

    public ExpressAdSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_express_small_pic, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void fillAdData(Object adView) {
        // Only forwards to the base version, which does nothing, so the argument is ignored.
        super.fillAdData(adView);
    }

    @Override
    public void updateView() {
        super.updateView();
        adImageView.setImageURI(adViewEntity.getImageUrl1());
        adTitleTextView.setText(adViewEntity.getTitle());
        // The description is read from adViewEntity like the title; neither is checked for null
        // before being set.
        adDescriptionTV.setText(adViewEntity.getDescription());
        // "up", "down" and "end" hide close and attach no listener. Other types keep close visible
        // and wire it, passing null for the VIP view so that step is skipped. adDataEntity must be
        // set before this runs.
        if("up".equals(adDataEntity.getType()) || "down".equals(adDataEntity.getType())
                || "end".equals(adDataEntity.getType())){
            adCloseImageView.setVisibility(View.GONE);
        } else {
            setOnClickListener(adCloseImageView, null);
        }
    }
}
