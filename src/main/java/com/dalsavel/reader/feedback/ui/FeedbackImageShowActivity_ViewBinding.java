/*
 * ButterKnife view binding for FeedbackImageShowActivity: the two-argument constructor, which
 * ButterKnife.bind(this, rootView) reaches, looks up four views by id under a source view and
 * stores them in the activity's fields. The one-argument form uses the window's decor view as the
 * source. unbind nulls those fields and the target.
 */
package com.dalsavel.reader.feedback.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class FeedbackImageShowActivity_ViewBinding implements Unbinder {
  private FeedbackImageShowActivity target;

  @UiThread
  public FeedbackImageShowActivity_ViewBinding(FeedbackImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackImageShowActivity_ViewBinding(FeedbackImageShowActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type; the quoted field name goes
    // into that error message.
    target.imageVp = Utils.findRequiredViewAsType(source, R.id.image_vp, "field 'imageVp'", ViewPager.class);
    target.imagePositionTv = Utils.findRequiredViewAsType(source, R.id.image_position_tv, "field 'imagePositionTv'", TextView.class);
    target.back_v = Utils.findRequiredView(source, R.id.back_v, "field 'back_v'");
    target.image_km = Utils.findRequiredViewAsType(source, R.id.image_km, "field 'image_km'", KMImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackImageShowActivity target = this.target;
    // The target is cleared just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVp = null;
    target.imagePositionTv = null;
    target.back_v = null;
    target.image_km = null;
  }
}
