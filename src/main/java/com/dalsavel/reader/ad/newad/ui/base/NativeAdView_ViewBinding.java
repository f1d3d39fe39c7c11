/*
 * Looks up each annotated NativeAdView child by id in a source view and assigns it to the matching
 * field, then clears those fields again on unbind. A lookup fails with an exception naming the
 * field when the id is missing or the view has another type.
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

public class NativeAdView_ViewBinding implements Unbinder {
  private NativeAdView target;

  /**
   * Uses the target as its own source, so the ids are searched inside the view's own hierarchy.
   */
  @UiThread
  public NativeAdView_ViewBinding(NativeAdView target) {
    this(target, target);
  }

  @UiThread
  public NativeAdView_ViewBinding(NativeAdView target, View source) {
    this.target = target;

    target.adLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'adLogoImageView'", ImageView.class);
    target.adImageView = Utils.findRequiredViewAsType(source, R.id.iv_native_image, "field 'adImageView'", KMImageView.class);
    target.adTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_native_ad_title, "field 'adTitleTextView'", TextView.class);
    target.adDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_native_ad_desc, "field 'adDescriptionTextView'", TextView.class);
    target.adCreativeTextView = Utils.findRequiredViewAsType(source, R.id.btn_native_creative, "field 'adCreativeTextView'", TextView.class);
    target.adCloseImageView = Utils.findRequiredViewAsType(source, R.id.img_native_dislike, "field 'adCloseImageView'", ImageView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ll_ad_native_banner, "field 'adLayout'", LinearLayout.class);
  }

  /**
   * Works once: the first call nulls the stored target and all seven fields, and a second call
   * throws IllegalStateException. Fields added by subclasses are not touched here.
   */
  @Override
  @CallSuper
  public void unbind() {
    NativeAdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adLogoImageView = null;
    target.adImageView = null;
    target.adTitleTextView = null;
    target.adDescriptionTextView = null;
    target.adCreativeTextView = null;
    target.adCloseImageView = null;
    target.adLayout = null;
  }
}
