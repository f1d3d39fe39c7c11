/*
 * Binds the thirteen annotated fields of ExpressAdLargeView to children of its inflated layout,
 * and clears them on unbind. The single-argument constructor treats the view as both target and
 * search root. Typed fields use a checked lookup that also verifies the view class. Fields
 * declared as plain View use an unchecked lookup, because any view kind fits them. After unbind,
 * every field is null and the binding cannot be reused.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class ExpressAdLargeView_ViewBinding implements Unbinder {
    private ExpressAdLargeView target;

    @UiThread
    public ExpressAdLargeView_ViewBinding(ExpressAdLargeView target) {
        // The view passes itself as the source, so initView must have inflated the layout before
        // this runs.
        this(target, target);
    }

    @UiThread
    public ExpressAdLargeView_ViewBinding(ExpressAdLargeView target, View source) {
        this.target = target;

        // Every lookup is required. One missing id, or a wrong view class at a typed id, makes the
        // whole bind throw, leaving any fields not yet reached unset.
        target.adTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'adTitleTextView'", TextView.class);
        target.adCloseImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseImageView'", ImageView.class);
        target.adImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'adImageView'", KMImageView.class);
        target.adLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'adLogoImageView'", ImageView.class);
        // These three fields are declared as View, so only presence is checked, not the class.
        // Swapping the widget type in the layout at these ids does not break binding.
        target.adSpaceView = Utils.findRequiredView(source, R.id.space_ad_view, "field 'adSpaceView'");
        target.layerView = Utils.findRequiredView(source, R.id.iv_ad_layer, "field 'layerView'");
        target.adParent = Utils.findRequiredView(source, R.id.tv_ad_parent, "field 'adParent'");
        // adRemindTextView is public on the view, but it is bound here in the same way as the
        // protected and package fields.
        target.adRemindTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_remind, "field 'adRemindTextView'", TextView.class);
        target.vipRemindTextView = Utils.findRequiredViewAsType(source, R.id.tv_vip_remind, "field 'vipRemindTextView'", TextView.class);
        target.vipRemindImage = Utils.findRequiredViewAsType(source, R.id.image_ad_large_express_vip, "field 'vipRemindImage'", ImageView.class);
        target.adTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_type, "field 'adTypeTextView'", TextView.class);
        target.adVideoPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_video_play, "field 'adVideoPlayImageView'", ImageView.class);
        // adBottomLayout must be a LinearLayout, so replacing that container in the layout with
        // another ViewGroup fails at bind time.
        target.adBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_ad_bottom_remind, "field 'adBottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressAdLargeView target = this.target;
        // Guards against a second unbind, which would otherwise clear an already-released view
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is cleared so the binding keeps no view references. Code still holding
        // the view will then see null in these fields.
        target.adTitleTextView = null;
        target.adCloseImageView = null;
        target.adImageView = null;
        target.adLogoImageView = null;
        target.adSpaceView = null;
        target.layerView = null;
        target.adParent = null;
        target.adRemindTextView = null;
        target.vipRemindTextView = null;
        target.vipRemindImage = null;
        target.adTypeTextView = null;
        target.adVideoPlayImageView = null;
        target.adBottomLayout = null;
    }
}
