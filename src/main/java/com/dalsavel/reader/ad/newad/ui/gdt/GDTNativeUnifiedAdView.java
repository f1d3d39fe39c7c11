/*
 * Shows a native banner ad from the ad SDK's NativeUnifiedADData. fillAdData copies the ad's
 * title, description, one image URL and a button label into the inherited adViewEntity. updateView
 * then writes those values into the ButterKnife-bound child views and passes the SDK object, with
 * nativeAdContainer and adLayout, to AdReporter.bindGdtAd. initView registers the view with the
 * host FragmentActivity's lifecycle, so ON_RESUME resumes the current ad and ON_DESTROY destroys
 * it and unregisters. The nativeUnifiedADData field is the state these steps share, and updateView
 * skips the bind step while it is still null.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.NativeAdView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Observable;

public class GDTNativeUnifiedAdView extends NativeAdView implements LifecycleObserver {

    @BindView(R.id.ll_ad_native_banner)
    protected LinearLayout adLayout;

    @BindView(R.id.tv_native_ad_title)
    TextView adTitleTextView;
    @BindView(R.id.tv_native_ad_desc)
    TextView adDescriptionTextView;
    @BindView(R.id.btn_native_creative)
    protected TextView adCreativeTextView;
    @BindView(R.id.img_native_dislike)
    ImageView adCloseImageView;
    @BindView(R.id.iv_native_image)
    KMImageView adImageView;
    @BindView(R.id.iv_ad_logo)
    protected ImageView adLogoImageView;
    @BindView(R.id.ad_native_unified_container)
    NativeAdContainer nativeAdContainer;

    /**
     * The SDK ad currently shown. Each fillAdData replaces it, destroying the old one first, and
     * ON_DESTROY destroys it.
     */
    NativeUnifiedADData nativeUnifiedADData;
    public GDTNativeUnifiedAdView(@NonNull Context context) {
        this(context, null);
    }

    public GDTNativeUnifiedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GDTNativeUnifiedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // With attachToRoot true the layout's views become children of this view, so the bind
        // below can find them from the returned root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ad_gdt_native_unified_banner, this, true);
        // Binding must follow inflation because the bound ids only exist once the layout is
        // attached. The lifecycle registration that follows needs mContext to be a
        // FragmentActivity, or the cast throws ClassCastException.
        ButterKnife.bind(view);
        ((FragmentActivity)mContext).getLifecycle().addObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable observable, Object o) {
        super.update(observable, o);
    }

    @Override
    public void fillAdData(Object object) {
        // Releases the previous SDK object before the field is overwritten, so refilling a reused
        // view does not leave the old ad alive.
        if(nativeUnifiedADData != null){
            nativeUnifiedADData.destroy();
        }
        // The cast throws ClassCastException if the caller passes any other ad object.
        nativeUnifiedADData = (NativeUnifiedADData)object;
        adViewEntity.setTitle( nativeUnifiedADData.getTitle());
        adViewEntity.setDescription(nativeUnifiedADData.getDesc());
        // A non-empty getImgUrl wins, and otherwise the first entry of getImgList is used. For
        // example, an empty imgUrl with list [a, b] gives a. If both are empty, imageUrl1 keeps
        // its previous value.
        if(!TextUtils.isEmpty(nativeUnifiedADData.getImgUrl())){
            adViewEntity.setImageUrl1(nativeUnifiedADData.getImgUrl());
        }else if(nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0){
            adViewEntity.setImageUrl1(nativeUnifiedADData.getImgList().get(0));
        }
        // App ads get the download label and all others the details label.
        if(nativeUnifiedADData.isAppAd()){
            adViewEntity.setClickButtonText(mContext.getString(R.string.ad_click_download));
        }else{
            adViewEntity.setClickButtonText(mContext.getString(R.string.ad_check_detail));
        }
    }

    @Override
    public void updateView(Activity activity) {
        adTitleTextView.setText(adViewEntity.getTitle());
        adDescriptionTextView.setText(adViewEntity.getDescription());
        adImageView.setImageURI(adViewEntity.getImageUrl1());
        adLogoImageView.setImageResource(R.drawable.ad_label_tencent);
        adCreativeTextView.setText(adViewEntity.getClickButtonText());

        // Hands the close image to the inherited click-listener setup.
        setOnClickListener(adCloseImageView);
        // Only the "down" and "up" ad types are restyled for night mode here, and other types keep
        // the base style.
        if ("down".equals(adDataEntity.getType()) || "up".equals(adDataEntity.getType())) {
            updateViewStyle(AdDataConverter.isNightMode());
        }
        // Binding runs after all texts and images are set, and only once fillAdData has supplied
        // ad data.
        if (nativeUnifiedADData != null) {
            AdReporter.bindGdtAd(mContext, nativeUnifiedADData, nativeAdContainer, adLayout, adDataEntity);

        }
    }

    @Override
    public void updateViewStyle(boolean isNightModel) {
        super.updateViewStyle(isNightModel);
    }

    /**
     * Called on the host activity's ON_RESUME once initView has registered this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if(nativeUnifiedADData != null){
            nativeUnifiedADData.resume();
        }
    }

    /**
     * Also overrides the base onDestroy, so both a direct call and the ON_DESTROY event release
     * the ad and unregister the observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        ((FragmentActivity)mContext).getLifecycle().removeObserver(this);
    }
}
