/*
 * Shows a large single-image native ad from the ad SDK on the layout of ExpressAdLargeView.
 * fillAdData swaps in a new NativeUnifiedADData, destroying the previous one, and copies its
 * description and one image URL into adViewEntity. updateView draws the base view, adds a
 * call-to-action label for page-type slots, and binds the SDK object to nativeAdContainer and
 * adParent through AdReporter.bindGdtAd. For page slots it resizes the image to 16:9. Lifecycle
 * observation of the host FragmentActivity resumes the ad on ON_RESUME and destroys it and
 * unregisters on ON_DESTROY.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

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
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdLargeView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class GDTNativeUnifiedLargeAdView extends ExpressAdLargeView implements LifecycleObserver {

    @BindView(R.id.ad_native_unified_container)
    NativeAdContainer nativeAdContainer;

    /**
     * The ad currently shown; every method below reads it.
     */
    NativeUnifiedADData nativeUnifiedADData;

    public GDTNativeUnifiedLargeAdView(@NonNull Context context) {
        this(context, null);
    }

    public GDTNativeUnifiedLargeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GDTNativeUnifiedLargeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_gdt_native_unified_large_pic, this, true);
        // Binding needs the inflated layout, and the following registration needs mContext to be a
        // FragmentActivity.
        ButterKnife.bind(view);
        ((FragmentActivity)mContext).getLifecycle().addObserver(this);
    }


    @Override
    public void fillAdData(Object object) {
        // Destroys the previous ad before it is replaced, so a reused view does not keep it alive.
        if(nativeUnifiedADData != null){
            nativeUnifiedADData.destroy();
        }
        nativeUnifiedADData = (NativeUnifiedADData)object;
        // The description fills the title slot.
        adViewEntity.setTitle(nativeUnifiedADData.getDesc());
        // A non-empty getImgUrl is preferred, otherwise the first list entry. If both are empty,
        // imageUrl1 is left unchanged.
        if(!TextUtils.isEmpty(nativeUnifiedADData.getImgUrl())){
            adViewEntity.setImageUrl1(nativeUnifiedADData.getImgUrl());
        }else if(nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0){
            adViewEntity.setImageUrl1(nativeUnifiedADData.getImgList().get(0));
        }
    }

    @Override
    public void updateView() {
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_label_tencent_right);


        // Only these three slot types show the type label. Its text depends on isAppAd, which is
        // read from the field directly, so fillAdData must have run first.
        if("end".equals(adDataEntity.getType()) || "end_page".equals(adDataEntity.getType()) || "middle_page".equals(adDataEntity.getType())){
            adTypeTextView.setVisibility(View.VISIBLE);
            if(nativeUnifiedADData.isAppAd()){
                adTypeTextView.setText(R.string.ad_click_instant_download);
            }else{
                adTypeTextView.setText(R.string.ad_check_detail);
            }

        }
        // adParent comes from ExpressAdLargeView and is the layout passed to the bind.
        AdReporter.bindGdtAd(mContext,nativeUnifiedADData,nativeAdContainer,adParent,adDataEntity);

        // Worked example: 1080 px width with 16 px content and 12 px express padding gives 1080 -
        // 32 - 24 = 1024, times 0.5625 = 576 px high.
        if("end_page".equals(adDataEntity.getType()) || "middle_page".equals(adDataEntity.getType())) {
            // 16:9 image height from the screen width minus content and express paddings
            int height = (int)(0.5625F*
                    (mContext.getResources().getDisplayMetrics().widthPixels-
                            mContext.getResources().getDimensionPixelSize(R.dimen.reader_ad_content_padding) * 2 -
                            mContext.getResources().getDimensionPixelSize(R.dimen.reader_ad_express_padding) * 2));
            ViewGroup.LayoutParams adLayoutParams = adImageView.getLayoutParams();
            // Layout params can still be null before the image is laid out, and then the resize is
            // skipped.
            if(adLayoutParams != null) {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
                adLayoutParams.width = -1;
                adLayoutParams.height = height;
                adImageView.setLayoutParams(adLayoutParams);
                // The same params object sizes layerView, so the overlay matches the image's
                // height.
                layerView.setLayoutParams(adLayoutParams);
            }
        }

    }


    /**
     * Called on the host activity's ON_RESUME while this view is registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if(nativeUnifiedADData != null){
            nativeUnifiedADData.resume();
        }
    }

    /**
     * Releases the ad and unregisters, so no further lifecycle events reach this view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        ((FragmentActivity)mContext).getLifecycle().removeObserver(this);
    }
}
