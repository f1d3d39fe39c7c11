/*
 * Binds ExpressAdSmallView's five annotated fields to views in its own hierarchy, and clears them
 * on unbind. The small layout must already be inflated into the view, and unbind may be called
 * only once.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class ExpressAdSmallView_ViewBinding implements Unbinder {
    private ExpressAdSmallView target;

    @UiThread
    public ExpressAdSmallView_ViewBinding(ExpressAdSmallView target) {
        // The one-argument form searches from the target itself, which matches the view calling
        // bind on itself.
        this(target, target);
    }

    @UiThread
    public ExpressAdSmallView_ViewBinding(ExpressAdSmallView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or holds another view class, so the whole bind
        // fails at once.
        target.adImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'adImageView'", KMImageView.class);
        target.adTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'adTitleTextView'", TextView.class);
        target.adDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'adDescriptionTV'", TextView.class);
        target.adLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'adLogoImageView'", ImageView.class);
        target.adCloseImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressAdSmallView target = this.target;
        // target acts as the "still bound" flag; it is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the local copy, because this.target was already nulled above.
        target.adImageView = null;
        target.adTitleTextView = null;
        target.adDescriptionTV = null;
        target.adLogoImageView = null;
        target.adCloseImageView = null;
    }
}
