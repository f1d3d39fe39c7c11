/*
 * Shows an ad with a title and three images, taking image URLs one to three from the shared view
 * entity. Construction inflates the group layout and binds its fields. updateView fills the
 * fields, wires the close and VIP reminder actions, and then hides controls according to the type
 * string in adDataEntity.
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

public class ExpressAdGroupImageView extends ExpressAdView{

    @BindView(R.id.iv_ad_img1)
    KMImageView adImage1;

    @BindView(R.id.iv_ad_img2)
    KMImageView adImage2;

    @BindView(R.id.iv_ad_img3)
    KMImageView adImage3;

    @BindView(R.id.tv_ad_title)
    TextView adTitleTextView;

    @BindView(R.id.iv_ad_logo)
    protected ImageView adLogoImageView;

    @BindView(R.id.iv_ad_close)
    ImageView adCloseImageView;

    @BindView(R.id.tv_vip_remind)
    TextView adVipRemindTV;

    public ExpressAdGroupImageView(@NonNull Context context) {
        this(context, null);
    }

    public ExpressAdGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    /**
     * Called from the constructor, so a subclass override runs before that subclass's own field
     * initializers have run.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_express_group_pic, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void updateView() {
        super.updateView();
        adTitleTextView.setText(adViewEntity.getTitle());
        adImage1.setImageURI(adViewEntity.getImageUrl1());
        adImage2.setImageURI(adViewEntity.getImageUrl2());
        adImage3.setImageURI(adViewEntity.getImageUrl3());
        setOnClickListener(adCloseImageView, adVipRemindTV);
        // Listeners are attached first and the views hidden afterwards, and a GONE view receives
        // no clicks. Example: "up" hides both close and VIP reminder, "down" or "end" hides only
        // close, and any other type keeps both. adDataEntity must be set before updateView,
        // because every check here calls its getType().
        if("up".equals(adDataEntity.getType()) || "down".equals(adDataEntity.getType())
                || "end".equals(adDataEntity.getType())){
            adCloseImageView.setVisibility(View.GONE);
            if("up".equals(adDataEntity.getType())) {
                adVipRemindTV.setVisibility(View.GONE);
            }
        }
    }
}
