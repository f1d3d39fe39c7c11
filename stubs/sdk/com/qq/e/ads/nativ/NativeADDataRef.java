// Stand-in for the GDT (Tencent ad) SDK's NativeADDataRef: one native ad's data (the stand-in SDK
// never delivers one).
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    boolean isAPP();

    int getAPPStatus();

    int getProgress();

    void onExposured(View view);

    void onClicked(View view);
}
