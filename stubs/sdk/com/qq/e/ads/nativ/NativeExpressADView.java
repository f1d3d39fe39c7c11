// Stand-in for the GDT (Tencent ad) SDK's NativeExpressADView: a plain FrameLayout (the stand-in
// SDK never fills one with an ad).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Draws nothing and sends no render callback, unlike the SDK, which renders the ad.
     */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
