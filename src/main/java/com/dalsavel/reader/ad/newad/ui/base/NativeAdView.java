/*
 * Base view for a native banner ad. It inflates a fixed layout into itself and takes an
 * AdDataEntity whose type string decides placement-specific behaviour. It paints text and image
 * from adViewEntity, which a subclass fills in fillAdData before updateView runs. While attached
 * to a window it is registered with the shared night-mode observable, so each mode change arrives
 * in update and becomes a day or night colour scheme. Where the close button is enabled, it clears
 * the parent's children and posts a removal event.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.AdViewEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.util.LogUtil;

import java.util.Observable;

public class NativeAdView extends FrameLayout implements AdNightModeListener {

    @BindView(R.id.iv_ad_logo)
    protected ImageView adLogoImageView;//广告LOGO
    @BindView(R.id.iv_native_image)
    KMImageView adImageView;
    @BindView(R.id.tv_native_ad_title)
    protected TextView adTitleTextView;//广告标题
    @BindView(R.id.tv_native_ad_desc)
    protected TextView adDescriptionTextView;//广告描述

    @BindView(R.id.btn_native_creative)
    protected TextView adCreativeTextView;//广告创意按钮
    @BindView(R.id.img_native_dislike)
    ImageView adCloseImageView;//广告关闭按钮
    @BindView(R.id.ll_ad_native_banner)
    protected LinearLayout adLayout;
    /**
     * Supplies the type string that every styling and close-button branch compares against. It
     * must be set before updateView, updateViewStyle or a night-mode notification, since those
     * call getType on it directly.
     */
    protected AdDataEntity adDataEntity;
    /**
     * Created empty in the constructor and filled only by a subclass's fillAdData.
     */
    protected AdViewEntity adViewEntity;
    protected Context mContext;
    /**
     * Only stored here; subclasses use it for placement or exposure reporting.
     */
    protected ViewGroup adContainer;

    public NativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All shorter constructors end here; adViewEntity is created before initView, so it exists as
     * soon as the view does.
     */
    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        adViewEntity = new AdViewEntity();
        initView();
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, AdDataEntity adDataEntity) {
        this(context);
        setAdDataEntity(adDataEntity);
    }

    /**
     * Registration is tied to window attachment, so only views on screen receive night-mode
     * changes; onDetachedFromWindow undoes it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.debugObject("onAttachedToWindow");
        //添加observer
        AppNightModeObservable.getInstance().addObserver(this);
    }

    /**
     * Removing the observer here keeps the singleton from holding this view after it leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.debugObject("onDetachedFromWindow");
        //移除observer
        AppNightModeObservable.getInstance().deleteObserver(this);
    }

    /**
     * arg must be a boxed Integer, since it is cast to int. For example, arg 5 gives night styling
     * and arg 4 gives day styling. The observable is cast only for the log line.
     */
    @Override
    public void update(Observable o, Object arg) {
        int bgModel = (int) arg;
        LogUtil.debugObject("update >>> " + bgModel + " o >>> " + ((AppNightModeObservable) o).getBgMode());
        //背景模式 5、6、3 使用夜间样式
        updateViewStyle(bgModel == 5 || bgModel == 6 || bgModel == 3);
    }

    /**
     * With attachToRoot true, the layout's root becomes a child of this FrameLayout and inflate
     * returns this view, so the bind call fills the annotated fields from that layout.
     */
    protected void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ad_native_banner, this, true);
        ButterKnife.bind(view);
    }

    public void onDestroy() {

    }

    /**
     * Empty hook; a subclass casts adResult to its SDK type and copies the values into
     * adViewEntity.
     */
    public void fillAdData(Object adResult) {

    }

    /**
     * Expects fillAdData to have run, since it reads adViewEntity; the activity argument is not
     * used here. Only the up and down placements get their colours applied at once; other
     * placements keep the layout's default look until a night-mode notification arrives.
     */
    public void updateView(Activity activity) {
        adTitleTextView.setText(adViewEntity.getTitle());
        adDescriptionTextView.setText(adViewEntity.getDescription());
        adImageView.setImageURI(adViewEntity.getImageUrl1());
        // Calls the ImageView overload below, which either hides the close button or wires its
        // click.
        setOnClickListener(adCloseImageView);
        if ("up".equals(adDataEntity.getType()) || "down".equals(adDataEntity.getType())) {
            updateViewStyle(AdDataConverter.isNightMode());
        }
    }

    /**
     * Picks one of four colour sets from night or day and from whether the type is down. The down
     * sets make the banner transparent and also recolour the title. Every other type gets a solid
     * background and leaves the title colour untouched.
     */
    public void updateViewStyle(boolean isNight) {
        TextView contentView = adDescriptionTextView;
        TextView tv_creative = adCreativeTextView;
        TextView titleView = adTitleTextView;
        if (isNight) {
            if ("down".equals(adDataEntity.getType())) {
                adLayout.setBackgroundColor(MainApplication.getContext().getResources().getColor(R.color.transparent));
                titleView.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_bottom_ad_title_night));
                contentView.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_bottom_ad_des_night));
                tv_creative.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_bottom_ad_creative_txt_night));
                tv_creative.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.bottom_ad_shape_native_button_click_bg_night));
            } else {
                adLayout.setBackgroundColor(MainApplication.getContext().getResources().getColor(R.color.color_cccccc));
                contentView.setTextColor(MainApplication.getContext().getResources().getColor(R.color.color_666666));
                tv_creative.setTextColor(MainApplication.getContext().getResources().getColor(R.color.color_666666));
                tv_creative.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_native_button_click_bg_night));
            }
        } else {
            if ("down".equals(adDataEntity.getType())) {
                adLayout.setBackgroundColor(MainApplication.getContext().getResources().getColor(R.color.transparent));
                titleView.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_bottom_ad_title_day));
                contentView.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_bottom_ad_des_day));
                tv_creative.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_bottom_ad_creative_txt_day));
                tv_creative.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.bottom_ad_shape_native_button_click_bg_day));
            } else {
                adLayout.setBackgroundColor(MainApplication.getContext().getResources().getColor(R.color.color_f5f5f5));
                contentView.setTextColor(MainApplication.getContext().getResources().getColor(R.color.color_999999));
                tv_creative.setTextColor(MainApplication.getContext().getResources().getColor(R.color.app_main_color));
                tv_creative.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_native_button_click_bg_day));
            }
        }

    }

    /**
     * An overload of View.setOnClickListener that takes an ImageView, not a listener. For up and
     * down types the close button is hidden and nothing is attached. Otherwise a click clears
     * every child of this view's parent, siblings included, then posts a remove-ad event carrying
     * the type.
     */
    public void setOnClickListener(ImageView adCloseImageView) {
        if ("up".equals(getAdDataEntity().getType()) || "down".equals(getAdDataEntity().getType())) {
            adCloseImageView.setVisibility(View.GONE);
            return;
        }
        if (adCloseImageView != null) {
            adCloseImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the view has no parent the clear is skipped, but the event is still sent.
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null)
                        parent.removeAllViews();
                    EventBusManager.sendRemoveAdEvent(adDataEntity.getType());
                }
            });
        }
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public AdDataEntity getAdDataEntity() {
        return adDataEntity;
    }

    public void setAdDataEntity(AdDataEntity adDataEntity) {
        this.adDataEntity = adDataEntity;
    }
}
