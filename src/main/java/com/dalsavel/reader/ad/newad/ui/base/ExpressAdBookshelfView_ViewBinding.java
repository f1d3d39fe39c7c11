/*
 * Finds each annotated child of ExpressAdBookshelfView by id and stores it in the matching field,
 * then clears those fields on unbind. Binding must finish before the view's updateView reads any
 * field, and unbind may run only once per binding.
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

public class ExpressAdBookshelfView_ViewBinding implements Unbinder {
    private ExpressAdBookshelfView target;

    @UiThread
    public ExpressAdBookshelfView_ViewBinding(ExpressAdBookshelfView target) {
        // The view is both the target and the search root, so every id must come from the layout
        // already inflated into the view itself.
        this(target, target);
    }

    @UiThread
    public ExpressAdBookshelfView_ViewBinding(ExpressAdBookshelfView target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view found has another
        // type. A layout missing any of these five ids therefore fails at bind time instead of
        // later in updateView.
        target.adTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'adTitleTextView'", TextView.class);
        target.adImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'adImageView'", KMImageView.class);
        target.adLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'adLogoImageView'", ImageView.class);
        target.adCloseImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseImageView'", ImageView.class);
        target.adVipRemindTV = Utils.findRequiredViewAsType(source, R.id.tv_vip_remind, "field 'adVipRemindTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressAdBookshelfView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw, instead of
        // nulling the fields again.
        this.target = null;

        target.adTitleTextView = null;
        target.adImageView = null;
        target.adLogoImageView = null;
        target.adCloseImageView = null;
        target.adVipRemindTV = null;
    }
}
