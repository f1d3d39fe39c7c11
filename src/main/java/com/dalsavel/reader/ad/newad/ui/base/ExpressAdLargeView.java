/*
 * Renders the large-picture ad, whose layout also holds a layer view, a reminder line, a VIP
 * prompt text and image, and a spacer. updateView fills the image and title, wires the close and
 * VIP actions, and picks visibility by ad type. It then applies day or night colours through
 * updateViewStyle. The base update calls the same updateViewStyle when the night-mode observable
 * notifies this view while it is attached.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.app.MainApplication;

import java.util.Observable;

/**
 * ad_express_large_pic 布局对应的 adView
 */
public class ExpressAdLargeView extends ExpressAdView{

    @BindView(R.id.tv_ad_title)
    protected TextView adTitleTextView;

    @BindView(R.id.iv_ad_close)
    ImageView adCloseImageView;

    @BindView(R.id.iv_ad_image)
    protected KMImageView adImageView;

    @BindView(R.id.iv_ad_logo)
    protected ImageView adLogoImageView;

    @BindView(R.id.space_ad_view)
    View adSpaceView;

    @BindView(R.id.iv_ad_layer)
    protected View layerView;

    @BindView(R.id.tv_ad_parent)
    protected View adParent;

    @BindView(R.id.tv_ad_remind)
    public TextView adRemindTextView;

    @BindView(R.id.tv_vip_remind)
    TextView vipRemindTextView;

    @BindView(R.id.image_ad_large_express_vip)
    ImageView vipRemindImage;

    @BindView(R.id.tv_ad_type)
    protected TextView adTypeTextView;

    @BindView(R.id.iv_ad_video_play)
    protected ImageView adVideoPlayImageView;

    @BindView(R.id.ll_ad_bottom_remind)
    protected LinearLayout adBottomLayout;

    public ExpressAdLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ExpressAdLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    /**
     * Protected and called from the constructor, so a subclass can inflate another layout here.
     * That layout must still contain every id bound below, or binding throws.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_express_large_pic, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void updateView() {
        super.updateView();
        adImageView.setImageURI(adViewEntity.getImageUrl1());
        adTitleTextView.setText(adViewEntity.getTitle());
        setOnClickListener(adCloseImageView, vipRemindTextView);
        // Four types, "up", "end_page", "middle_page" and "end", hide close and show the spacer
        // and reminder. Any other type, including a null type, keeps close visible and gets the
        // day VIP style in the else branch.
        if("up".equals(adDataEntity.getType()) || "end_page".equals(adDataEntity.getType())
                || "middle_page".equals(adDataEntity.getType()) || "end".equals(adDataEntity.getType())){
            adCloseImageView.setVisibility(View.GONE);
            adSpaceView.setVisibility(View.VISIBLE);
            adRemindTextView.setVisibility(View.VISIBLE);
            // Read from preferences with a default of false when the key is absent. It affects
            // only the VIP prompt style; the colours set later follow
            // AdDataConverter.isNightMode() instead.
            boolean isNightMode = MainApplication.mApplicationComponent.getPreferences().getBoolean("mEnableNight", false);
            if("end".equals(adDataEntity.getType())
                    || "end_page".equals(adDataEntity.getType())
                    || "middle_page".equals(adDataEntity.getType())) {
                // INVISIBLE keeps the reminder's space in the layout, while the VIP text and image
                // are removed with GONE. Example: "middle_page" ends with close gone, spacer
                // visible, reminder invisible and both VIP views gone.
                adRemindTextView.setVisibility(INVISIBLE);
                vipRemindTextView.setVisibility(View.GONE);
                vipRemindImage.setVisibility(View.GONE);
            } else {
                // Only "up" reaches this branch, so only that type styles the VIP prompt from the
                // stored night preference.
                AdManager.getInstance().applyVipRemindStyle(vipRemindTextView, isNightMode);
            }
        } else {
            AdManager.getInstance().applyVipRemindStyle(vipRemindTextView, false);
        }

        if("end_page".equals(adDataEntity.getType()) ||
                "end".equals(adDataEntity.getType())
                || "middle_page".equals(adDataEntity.getType())) {
            adParent.setBackgroundResource(R.drawable.ad_shape_large_bg);
        }
        // Runs last, so its background choice for adParent replaces any background set earlier in
        // this method.
        updateViewStyle(AdDataConverter.isNightMode());
    }

    @Override
    protected void updateViewStyle(boolean isNightMode) {
        // Night shows the layer view and uses the night background. Day hides the layer with
        // INVISIBLE, which keeps its space, and restores the day background. The reminder colour
        // is set even when that view is invisible.
        if(isNightMode) {
            adTitleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_b3ffffff));
            adRemindTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_40ffffff));
            layerView.setVisibility(VISIBLE);
            adParent.setBackgroundResource(R.drawable.ad_shape_large_night_bg);
        } else {
            adTitleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            adRemindTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_40000000));
            layerView.setVisibility(INVISIBLE);
            adParent.setBackgroundResource(R.drawable.ad_shape_large_bg);
        }
    }
}
