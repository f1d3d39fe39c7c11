/*
 * Connects ExpressAdGroupImageView's seven annotated fields to their views by id, and disconnects
 * them on unbind. The single-argument constructor searches the view's own inflated hierarchy, so
 * the group layout must already be inflated into it. After unbind, the view's fields are null and
 * any later updateView would fail on them.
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

public class ExpressAdGroupImageView_ViewBinding implements Unbinder {
    private ExpressAdGroupImageView target;

    @UiThread
    public ExpressAdGroupImageView_ViewBinding(ExpressAdGroupImageView target) {
        // Uses the target as its own source, so lookups start at the view itself.
        this(target, target);
    }

    @UiThread
    public ExpressAdGroupImageView_ViewBinding(ExpressAdGroupImageView target, View source) {
        this.target = target;

        // All three image slots are required. A layout lacking any of these ids, or holding a
        // different view class at one of them, makes this constructor throw.
        target.adImage1 = Utils.findRequiredViewAsType(source, R.id.iv_ad_img1, "field 'adImage1'", KMImageView.class);
        target.adImage2 = Utils.findRequiredViewAsType(source, R.id.iv_ad_img2, "field 'adImage2'", KMImageView.class);
        target.adImage3 = Utils.findRequiredViewAsType(source, R.id.iv_ad_img3, "field 'adImage3'", KMImageView.class);
        target.adTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'adTitleTextView'", TextView.class);
        target.adLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'adLogoImageView'", ImageView.class);
        target.adCloseImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseImageView'", ImageView.class);
        target.adVipRemindTV = Utils.findRequiredViewAsType(source, R.id.tv_vip_remind, "field 'adVipRemindTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressAdGroupImageView target = this.target;
        // The null check stops a repeated unbind, because target is cleared right after it on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the local copy, since this.target is already null at this
        // point.
        target.adImage1 = null;
        target.adImage2 = null;
        target.adImage3 = null;
        target.adTitleTextView = null;
        target.adLogoImageView = null;
        target.adCloseImageView = null;
        target.adVipRemindTV = null;
    }
}
