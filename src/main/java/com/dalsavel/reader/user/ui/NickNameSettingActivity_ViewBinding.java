/*
 * Binds NickNameSettingActivity's nickname field and clear icon to views in its layout. It routes
 * the clear icon's clicks to clearNickname and the confirm button's clicks to modifyNickname. Both
 * listeners are debounced and kept in fields so unbind can detach them, and unbind throws if it is
 * called a second time.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class NickNameSettingActivity_ViewBinding implements Unbinder {
  private NickNameSettingActivity target;

  private View clearNicknameView;

  private View confirmModifyView;

  @UiThread
  public NickNameSettingActivity_ViewBinding(NickNameSettingActivity target) {
    // Uses the window's decor view, so the activity's content must already be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameSettingActivity_ViewBinding(final NickNameSettingActivity target, View source) {
    this.target = target;

    target.mNickname = Utils.findRequiredViewAsType(source, R.id.et_user_nickname, "field 'mNickname'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_nickname_clear, "field 'mClearNickname' and method 'clearNickname'");
    target.mClearNickname = Utils.castView(view, R.id.img_nickname_clear, "field 'mClearNickname'", ImageView.class);

    this.clearNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearNickname();
      }
    });
    // The confirm button has no field on the activity, so it is looked up only for its listener.
    // Debouncing drops a repeat tap that arrives before the main thread re-enables the listener,
    // which keeps one quick double tap from sending two modify requests.
    view = Utils.findRequiredView(source, R.id.confirm_modify_btn, "method 'modifyNickname'");
    this.confirmModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyNickname();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameSettingActivity target = this.target;
    // A second unbind fails here with a clear message instead of on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickname = null;
    target.mClearNickname = null;

    // Removing the listeners releases the reference to the activity that each of them captured.
    clearNicknameView.setOnClickListener(null);
    clearNicknameView = null;
    confirmModifyView.setOnClickListener(null);
    confirmModifyView = null;
  }
}
