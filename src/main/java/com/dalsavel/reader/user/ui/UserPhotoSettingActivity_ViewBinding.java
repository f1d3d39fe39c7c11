/*
 * Wires UserPhotoSettingActivity's layout to its fields and click handlers. Four views become
 * fields, and five views get DebouncingOnClickListeners that forward to the activity's methods.
 * The shade view is both a field and a click target. The one-argument constructor binds against
 * the window's decor view. unbind nulls the target's fields and removes every listener, and it may
 * run only once, since a second call finds target null and throws.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class UserPhotoSettingActivity_ViewBinding implements Unbinder {
  private UserPhotoSettingActivity target;

  /**
   * Each view that has a listener is kept here so that unbind can detach that listener later.
   */
  private View shadeView;

  private View changePhotoButton;

  private View takePictureView;

  private View albumView;

  private View cancelView;

  @UiThread
  public UserPhotoSettingActivity_ViewBinding(UserPhotoSettingActivity target) {
    // Binding against the decor view lets the lookups find any id in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoSettingActivity_ViewBinding(final UserPhotoSettingActivity target,
      View source) {
    this.target = target;

    target.mChangePhotoLayout = Utils.findRequiredViewAsType(source, R.id.rl_change_photo_layout, "field 'mChangePhotoLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.change_photo_shade, "field 'mChangePhotoShade' and method 'clickChangePhotoShade'");
    target.mChangePhotoShade = view;
    shadeView = view;
    // The debouncing listener ignores clicks that follow another click too closely, which adds to
    // the activity's own isRapidClick checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangePhotoShade();
      }
    });
    target.mChangePhotoItem = Utils.findRequiredViewAsType(source, R.id.ll_change_photo_choice_item, "field 'mChangePhotoItem'", LinearLayout.class);
    target.mIVUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_change_photo_user_photo, "field 'mIVUserAvatar'", KMImageView.class);
    // This button is bound only for its click, so it gets no field on the target.
    view = Utils.findRequiredView(source, R.id.bt_change_photo, "method 'onClick'");
    changePhotoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick is the only handler that receives the clicked view; the other handlers take no
        // arguments.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_photo_take_a_picture, "method 'takePicture'");
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_photo_from_photo_album, "method 'selectFromAlbum'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFromAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_photo_cancel, "method 'cancelChangePhoto'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelChangePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhotoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeat call fails the null check above.
    this.target = null;

    target.mChangePhotoLayout = null;
    target.mChangePhotoShade = null;
    target.mChangePhotoItem = null;
    target.mIVUserAvatar = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that captured it.
    shadeView.setOnClickListener(null);
    shadeView = null;
    changePhotoButton.setOnClickListener(null);
    changePhotoButton = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
