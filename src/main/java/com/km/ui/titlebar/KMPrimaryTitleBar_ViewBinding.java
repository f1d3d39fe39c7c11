/*
 * ButterKnife binding for KMPrimaryTitleBar. It looks up each required view under source by id and
 * casts it to the field's type. It wires four click handlers through DebouncingOnClickListener to
 * the target's onLeftButtonClicked, onRightTextClick, onRightButtonClicked and onLeftTextClicked
 * methods. The four View fields keep the clicked views so unbind can detach their listeners after
 * nulling the target's fields. Both constructors are marked for the UI thread, and unbind may be
 * called only once.
 */
package com.km.ui.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.R;

public class KMPrimaryTitleBar_ViewBinding implements Unbinder {
  private KMPrimaryTitleBar target;

  /**
   * These hold the views that carry click listeners, kept only so unbind can remove them.
   */
  private View leftButtonView;

  private View rightTextView;

  private View rightButtonView;

  private View leftTextView;

  @UiThread
  public KMPrimaryTitleBar_ViewBinding(KMPrimaryTitleBar target) {
    this(target, target);
  }

  @UiThread
  public KMPrimaryTitleBar_ViewBinding(final KMPrimaryTitleBar target, View source) {
    this.target = target;

    View view;
    // If an id is absent from source, findRequiredViewAsType throws IllegalStateException naming
    // the field, so a layout missing any of these views fails at bind time.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.tb_root_layout, "field 'mRoot'", LinearLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mStatusBar'");
    target.tb_title_view = Utils.findRequiredViewAsType(source, R.id.tb_title_view, "field 'tb_title_view'", RelativeLayout.class);
    // This view serves both a field and a method. It is looked up once, cast for the field, saved
    // for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tb_left_button, "field 'mLeftButton' and method 'onLeftButtonClicked'");
    target.mLeftButton = Utils.castView(view, R.id.tb_left_button, "field 'mLeftButton'", ImageButton.class);
    leftButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been posted
    // back, so a rapid double tap reaches only one handler across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClicked(v);
      }
    });
    target.mCenterName = Utils.findRequiredViewAsType(source, R.id.tb_center_name, "field 'mCenterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_right_text, "field 'mRightTextView' and method 'onRightTextClick'");
    target.mRightTextView = Utils.castView(view, R.id.tb_right_text, "field 'mRightTextView'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightTextClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_right_button, "field 'mRightButton' and method 'onRightButtonClicked'");
    target.mRightButton = Utils.castView(view, R.id.tb_right_button, "field 'mRightButton'", ImageButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_left_text, "field 'mTbLeftText' and method 'onLeftTextClicked'");
    target.mTbLeftText = Utils.castView(view, R.id.tb_left_text, "field 'mTbLeftText'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftTextClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KMPrimaryTitleBar target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mStatusBar = null;
    target.tb_title_view = null;
    target.mLeftButton = null;
    target.mCenterName = null;
    target.mRightTextView = null;
    target.mRightButton = null;
    target.mTbLeftText = null;

    // The saved view references are separate from the target's fields, so the listeners can still
    // be removed after those fields are nulled.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
  }
}
