/*
 * Shows a three-image native ad from the ad SDK in the group-image layout of
 * ExpressAdGroupImageView. fillAdData stores the NativeUnifiedADData and copies its description
 * and first three image URLs into adViewEntity. updateView lets the base class draw, then binds
 * the SDK object to nativeAdContainer and adLayout through AdReporter.bindGdtAd. The view observes
 * the host FragmentActivity's lifecycle, so ON_RESUME resumes the ad and ON_DESTROY destroys it
 * and unregisters.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdGroupImageView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class GDTNativeUnifiedGroupImageView extends ExpressAdGroupImageView implements LifecycleObserver {

    @BindView(R.id.rl_ad_container)
    RelativeLayout adLayout;

    @BindView(R.id.ad_native_unified_container)
    NativeAdContainer nativeAdContainer;

    /**
     * The SDK ad shared by fillAdData, updateView and the lifecycle callbacks.
     */
    NativeUnifiedADData nativeUnifiedADData;

    public GDTNativeUnifiedGroupImageView(@NonNull Context context) {
        super(context);
    }

    public GDTNativeUnifiedGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GDTNativeUnifiedGroupImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_gdt_native_unified_group_pic, this, true);
        // Binding needs the inflated layout. Lifecycle registration then needs mContext to be a
        // FragmentActivity, or the cast throws ClassCastException.
        ButterKnife.bind(view);
        ((FragmentActivity)mContext).getLifecycle().addObserver(this);
    }

    @Override
    public void fillAdData(Object object) {
        // Throws ClassCastException for any object that is not NativeUnifiedADData.
        nativeUnifiedADData = (NativeUnifiedADData)object;
        // The ad's description, not its title, fills the title slot.
        adViewEntity.setTitle(nativeUnifiedADData.getDesc());
        // Images are set only with at least three entries. Four entries give the first three, and
        // two or fewer leave all three URLs unchanged.
        if (nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() >= 3) {
            adViewEntity.setImageUrl1(nativeUnifiedADData.getImgList().get(0));
            adViewEntity.setImageUrl2(nativeUnifiedADData.getImgList().get(1));
            adViewEntity.setImageUrl3(nativeUnifiedADData.getImgList().get(2));
        }
    }

    @Override
    public void updateView() {
        // The base draws first, then the logo is swapped for the right-hand label. The bind passes
        // the field as is, which is null if fillAdData has not run.
        super.updateView();
        adLogoImageView.setImageResource(R.drawable.ad_label_tencent_right);
        AdReporter.bindGdtAd(mContext, nativeUnifiedADData, nativeAdContainer, adLayout, adDataEntity);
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
     * Releases the ad and removes the observer, so later lifecycle events no longer reach this
     * view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        ((FragmentActivity)mContext).getLifecycle().removeObserver(this);
    }
}
