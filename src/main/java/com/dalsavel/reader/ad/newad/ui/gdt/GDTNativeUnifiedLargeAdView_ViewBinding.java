/*
 * Assigns nativeAdContainer of GDTNativeUnifiedLargeAdView from the view with that id, after
 * ExpressAdLargeView_ViewBinding has bound the base fields. unbind clears it again. A missing or
 * mistyped id makes findRequiredViewAsType throw, naming the field, and calling unbind twice
 * throws IllegalStateException.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdLargeView_ViewBinding;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class GDTNativeUnifiedLargeAdView_ViewBinding extends ExpressAdLargeView_ViewBinding {
    private GDTNativeUnifiedLargeAdView target;

    @UiThread
    public GDTNativeUnifiedLargeAdView_ViewBinding(GDTNativeUnifiedLargeAdView target) {
        // Searches the target view itself as the root.
        this(target, target);
    }

    @UiThread
    public GDTNativeUnifiedLargeAdView_ViewBinding(GDTNativeUnifiedLargeAdView target, View view) {
        // Base fields are bound before nativeAdContainer.
        super(target, view);
        this.target = target;
        target.nativeAdContainer = Utils.findRequiredViewAsType(view,
                R.id.ad_native_unified_container, "field 'nativeAdContainer'", NativeAdContainer.class);
    }

    @Override
    public void unbind() {
        GDTNativeUnifiedLargeAdView target = this.target;
        if (target != null) {
            // Cleared first so a repeated unbind reaches the exception below.
            this.target = null;
            target.nativeAdContainer = null;
            // Superclass fields are released after this class's field.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
