/*
 * Binds a KMSubPrimaryTitleBar's root, status bar, title text and right and left controls, and
 * wires the clickable ones to its handlers. It works like the reader title bar binding, with two
 * differences: the root uses a different id, and the back-navigation view fills mLeftButton. The
 * subclass binding builds on this class, so its constructor and unbind set the order for both.
 */
package com.km.ui.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.R;

public class KMSubPrimaryTitleBar_ViewBinding implements Unbinder {
  private KMSubPrimaryTitleBar target;

  private View rightTextView;

  private View rightButtonView;

  private View leftButtonView;

  /**
   * Uses the title bar as its own search root; layouts lacking any of these ids fail at
   * construction.
   */
  @UiThread
  public KMSubPrimaryTitleBar_ViewBinding(KMSubPrimaryTitleBar target) {
    this(target, target);
  }

  @UiThread
  public KMSubPrimaryTitleBar_ViewBinding(final KMSubPrimaryTitleBar target, View source) {
    this.target = target;

    View view;
    // This root id differs from the one the reader title bar binds, so the two bars need different
    // layouts.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.tb_root_layout, "field 'mRoot'", LinearLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mStatusBar'");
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
    view = Utils.findRequiredView(source, R.id.tb_right_button, "field 'mRightButton' and method 'onRightButtonClick'");
    target.mRightButton = Utils.castView(view, R.id.tb_right_button, "field 'mRightButton'", ImageButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClick(v);
      }
    });
    // The same navigation-back id the reader bar calls mBack is bound here as mLeftButton, and its
    // clicks go to onLeftButtonClick.
    view = Utils.findRequiredView(source, R.id.tb_navi_back, "field 'mLeftButton' and method 'onLeftButtonClick'");
    target.mLeftButton = Utils.castView(view, R.id.tb_navi_back, "field 'mLeftButton'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or these fields and the three listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    KMSubPrimaryTitleBar target = this.target;
    // A second call throws here, including one made through the subclass after its own check has
    // passed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mStatusBar = null;
    target.mCenterName = null;
    target.mRightTextView = null;
    target.mRightButton = null;
    target.mLeftButton = null;

    // Listeners are detached so the views stop referencing the target through the anonymous click
    // classes.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
