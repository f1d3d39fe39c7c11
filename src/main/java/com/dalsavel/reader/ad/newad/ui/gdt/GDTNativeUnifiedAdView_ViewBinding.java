/*
 * Assigns the eight child-view fields of GDTNativeUnifiedAdView from views found by id under a
 * root, on top of what NativeAdView_ViewBinding binds. unbind clears them again.
 * Utils.findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
 * view type, so the inflated layout must contain all eight ids. A second unbind throws
 * IllegalStateException.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.ui.base.NativeAdView_ViewBinding;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class GDTNativeUnifiedAdView_ViewBinding extends NativeAdView_ViewBinding {
    /**
     * Kept only so unbind can clear the fields, and null once unbind has run.
     */
    private GDTNativeUnifiedAdView target;

    @UiThread
    public GDTNativeUnifiedAdView_ViewBinding(GDTNativeUnifiedAdView target) {
        // The one-argument form searches the target view itself as the root.
        this(target, target);
    }

    @UiThread
    public GDTNativeUnifiedAdView_ViewBinding(GDTNativeUnifiedAdView target, View view) {
        // The superclass binds its own fields first, before this class's fields.
        super(target, view);
        this.target = target;
        target.nativeAdContainer = Utils.findRequiredViewAsType(view, R.id.ad_native_unified_container,
                "field 'nativeAdContainer'", NativeAdContainer.class);
        target.adLogoImageView = Utils.findRequiredViewAsType(view, R.id.iv_ad_logo, "field 'adLogoImageView'", ImageView.class);
        target.adImageView = Utils.findRequiredViewAsType(view, R.id.iv_native_image, "field 'adImageView'", KMImageView.class);
        target.adTitleTextView = Utils.findRequiredViewAsType(view, R.id.tv_native_ad_title, "field 'adTitleTextView'", TextView.class);
        target.adDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.tv_native_ad_desc, "field 'adDescriptionTextView'", TextView.class);
        target.adCreativeTextView = Utils.findRequiredViewAsType(view, R.id.btn_native_creative, "field 'adCreativeTextView'", TextView.class);
        target.adCloseImageView = Utils.findRequiredViewAsType(view, R.id.img_native_dislike, "field 'adCloseImageView'", ImageView.class);
        target.adLayout = Utils.findRequiredViewAsType(view, R.id.ll_ad_native_banner, "field 'adLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GDTNativeUnifiedAdView target = this.target;
        if (target != null) {
            // Cleared first so a repeated unbind falls through to the IllegalStateException below.
            this.target = null;
            target.nativeAdContainer = null;
            target.adLogoImageView = null;
            target.adImageView = null;
            target.adTitleTextView = null;
            target.adDescriptionTextView = null;
            target.adCreativeTextView = null;
            target.adCloseImageView = null;
            target.adLayout = null;
            // Superclass fields are released last, the reverse of the constructor's order.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
