/*
 * Binds ScreenPopupDialog to its layout: the constructor stores the guide image view in
 * screenImageView and forwards debounced taps on the backdrop and close button to onBgClicked and
 * close. The image view gets no listener here; setContentView attaches one. unbind detaches both
 * listeners, nulls the field and kept references, and throws IllegalStateException if called
 * again.
 */
package com.dalsavel.reader.activities.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class ScreenPopupDialog_ViewBinding implements Unbinder {
  private ScreenPopupDialog target;

  private View viewDialogBg;

  private View viewCloseDialog;

  @UiThread
  public ScreenPopupDialog_ViewBinding(final ScreenPopupDialog target, View source) {
    this.target = target;

    View view;
    target.screenImageView = Utils.findRequiredViewAsType(source, R.id.km_screen_guide_image_view, "field 'screenImageView'", KMImageView.class);
    view = Utils.findRequiredView(source, R.id.view_dialog_bg, "method 'onBgClicked'");
    viewDialogBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_dialog, "method 'close'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenPopupDialog target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenImageView = null;

    viewDialogBg.setOnClickListener(null);
    viewDialogBg = null;
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
