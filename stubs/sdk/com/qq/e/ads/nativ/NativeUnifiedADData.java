// Stand-in for the GDT (Tencent ad) SDK's NativeUnifiedADData: one unified native ad (the stand-in
// SDK never delivers one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getImgUrl();

    List<String> getImgList();

    boolean isAppAd();

    int getAdPatternType();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                      List<View> clickableViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void resume();

    void destroy();
}
