/*
 * Connects BindPhoneActivity's annotated fields to views found under a root view. It also attaches
 * debounced click listeners that call clearPhoneNumber, clearCaptcha, sendVercode and bindPhone.
 * The four clickable views are kept so that unbind can detach their listeners and null out every
 * field it set.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.button.KMMainButton;
import com.km.ui.loading.KMFloatingLoadingView;
import com.dalsavel.reader.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private BindPhoneActivity target;

  private View phoneClearView;

  private View captchaClearView;

  private View sendVercodeView;

  private View bindButtonView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root; BindPhoneActivity itself binds against its
    // inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the root or the view has a different type, naming the
    // field in the message.
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'mEditTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_number_clear, "field 'mPhoneClear' and method 'clearPhoneNumber'");
    target.mPhoneClear = Utils.castView(view, R.id.img_phone_number_clear, "field 'mPhoneClear'", ImageView.class);
    phoneClearView = view;
    // The debouncing listener ignores further clicks until the next frame, so one tap cannot start
    // two sends or binds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearPhoneNumber();
      }
    });
    // The captcha clear icon is both a field and a click target, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_msg_captcha_clear, "field 'mCaptchaClear' and method 'clearCaptcha'");
    target.mCaptchaClear = Utils.castView(view, R.id.login_msg_captcha_clear, "field 'mCaptchaClear'", ImageView.class);
    captchaClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCaptcha();
      }
    });
    target.mEditTextVercode = Utils.findRequiredViewAsType(source, R.id.et_bind_msg_vercode, "field 'mEditTextVercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_msg_phone_vercode, "field 'mTVSendVercode' and method 'sendVercode'");
    target.mTVSendVercode = Utils.castView(view, R.id.tv_bind_msg_phone_vercode, "field 'mTVSendVercode'", TextView.class);
    sendVercodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVercode();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_bind_btn, "field 'mButtonBind' and method 'bindPhone'");
    target.mButtonBind = Utils.castView(view, R.id.confirm_bind_btn, "field 'mButtonBind'", KMMainButton.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindPhone();
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", KMFloatingLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextPhone = null;
    target.mPhoneClear = null;
    target.mCaptchaClear = null;
    target.mEditTextVercode = null;
    target.mTVSendVercode = null;
    target.mButtonBind = null;
    target.mLoadingView = null;

    // Detaches the listeners so the views can no longer call back into the released activity.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    captchaClearView.setOnClickListener(null);
    captchaClearView = null;
    sendVercodeView.setOnClickListener(null);
    sendVercodeView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
  }
}
