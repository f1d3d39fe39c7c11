/*
 * Assigns nativeAdContainer and adLayout of GDTNativeUnifiedGroupImageView from views found by id,
 * after the superclass binding has filled the base fields. unbind clears them again. Missing or
 * mistyped ids make findRequiredViewAsType throw, naming the field, and a second unbind throws
 * IllegalStateException.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdGroupImageView_ViewBinding;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class GDTNativeUnifiedGroupImageView_ViewBinding extends ExpressAdGroupImageView_ViewBinding {
    private GDTNativeUnifiedGroupImageView target;

    @UiThread
    public GDTNativeUnifiedGroupImageView_ViewBinding(GDTNativeUnifiedGroupImageView target) {
        // Uses the target view itself as the root to search.
        this(target, target);
    }

    @UiThread
    public GDTNativeUnifiedGroupImageView_ViewBinding(GDTNativeUnifiedGroupImageView target,
                                                      View view) {
        // Base fields are bound before this class's two fields.
        super(target, view);
        this.target = target;
        target.nativeAdContainer = Utils.findRequiredViewAsType(view, R.id.ad_native_unified_container,
                "field 'nativeAdContainer'", NativeAdContainer.class);
        target.adLayout = Utils.findRequiredViewAsType(view, R.id.rl_ad_container, "field 'adLayout'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GDTNativeUnifiedGroupImageView target = this.target;
        if (target != null) {
            // Cleared first so a repeated unbind reaches the exception below.
            this.target = null;
            target.nativeAdContainer = null;
            target.adLayout = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
