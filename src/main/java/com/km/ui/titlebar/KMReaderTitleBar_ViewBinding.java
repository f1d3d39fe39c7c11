/*
 * Binds a KMReaderTitleBar's child views into its fields and sends clicks on the back, right-text
 * and right-button views to its handler methods. The constructor finds each view by id under
 * source and casts it where the field has a specific type. It also keeps the three clickable views
 * in private fields so that unbind can detach their listeners after clearing the target's fields.
 * Binding runs on the UI thread, and a second unbind throws IllegalStateException.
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

public class KMReaderTitleBar_ViewBinding implements Unbinder {
  private KMReaderTitleBar target;

  private View backButtonView;

  private View rightTextView;

  private View rightButtonView;


  /**
   * Passes the title bar itself as the search root, so every id below must be inside its own view
   * hierarchy.
   */
  @UiThread
  public KMReaderTitleBar_ViewBinding(KMReaderTitleBar target) {
    this(target, target);
  }

  @UiThread
  public KMReaderTitleBar_ViewBinding(final KMReaderTitleBar target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error message.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootLayout'", LinearLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mStatusBar'");
    view = Utils.findRequiredView(source, R.id.tb_navi_back, "field 'mBack' and method 'onLeftButtonClick'");
    target.mBack = Utils.castView(view, R.id.tb_navi_back, "field 'mBack'", ImageButton.class);
    // Kept only so unbind can reach this view and drop its listener after target.mBack has been
    // nulled.
    backButtonView = view;
    // The debouncing listener passes one click to the handler and ignores quick repeat taps, so a
    // double tap does not run the back handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClick(v);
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
    view = Utils.findRequiredView(source, R.id.tb_right_button, "field 'mRightButton' and method 'onRightButtonClick'");
    target.mRightButton = Utils.castView(view, R.id.tb_right_button, "field 'mRightButton'", ImageButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KMReaderTitleBar target = this.target;
    // Nulling target first makes a repeated call fail here rather than on the already-cleared
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mStatusBar = null;
    target.mBack = null;
    target.mCenterName = null;
    target.mRightTextView = null;
    target.mRightButton = null;

    // Removing the listeners matters because each anonymous listener holds the target, which would
    // otherwise stay reachable through these views.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
