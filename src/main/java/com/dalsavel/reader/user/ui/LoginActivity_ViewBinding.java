/*
 * Wires the views of a LoginActivity layout to the activity's fields and click methods, and undoes
 * that wiring on unbind. The constructor looks up each required view by id in the source view and
 * casts it into a target field. For each clickable view it also keeps the view in a private field
 * and attaches a debouncing listener that calls the matching target method. A lookup throws,
 * naming the field or method in its message, when the id is absent or the view has the wrong type.
 * unbind clears the target's fields and detaches every listener, and may run only once per
 * binding.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.button.KMMainButton;
import com.dalsavel.reader.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null then marks the
   * binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept in fields like this one only so unbind can remove the listeners
   * installed in the constructor; each is set right after its lookup succeeds.
   */
  private View loginMsgButton;

  private View sendVercodeView;

  private View privacyPolicyView;

  private View userPolicyView;

  private View phoneClearView;

  private View captchaClearView;

  private View weixinLoginView;

  private View phoneLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the activity's whole window decor view, so the content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mTVSlogan = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'mTVSlogan'", TextView.class);
    // One local is reused for every clickable view, so each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The view is found once and used both for the field, through castView, and for the listener,
    // so the field and the click handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.login_msg_btn, "field 'mButtonPhoneLogin' and method 'clickPhoneLogin'");
    target.mButtonPhoneLogin = Utils.castView(view, R.id.login_msg_btn, "field 'mButtonPhoneLogin'", KMMainButton.class);

    this.loginMsgButton = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // it, so a quick double tap calls clickPhoneLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoneLogin();
      }
    });
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.login_msg_phone_et, "field 'mEditTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_msg_phone_vercode, "field 'mTVSendVercode' and method 'sendVerifyCode'");
    target.mTVSendVercode = Utils.castView(view, R.id.tv_login_msg_phone_vercode, "field 'mTVSendVercode'", TextView.class);

    this.sendVercodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVerifyCode();
      }
    });
    target.mEditTextVercode = Utils.findRequiredViewAsType(source, R.id.login_msg_vercode_et, "field 'mEditTextVercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_app_privacy_policy, "field 'mTVPrivacyPolicy' and method 'showPrivacyPolicy'");
    target.mTVPrivacyPolicy = Utils.castView(view, R.id.tv_app_privacy_policy, "field 'mTVPrivacyPolicy'", TextView.class);

    this.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_user_policy, "field 'mTVUserPolicy' and method 'showUserPolicy'");
    target.mTVUserPolicy = Utils.castView(view, R.id.tv_app_user_policy, "field 'mTVUserPolicy'", TextView.class);

    this.userPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_msg_phone_clear, "field 'mPhoneClear' and method 'clearPhone'");
    target.mPhoneClear = Utils.castView(view, R.id.login_msg_phone_clear, "field 'mPhoneClear'", ImageView.class);

    this.phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_msg_captcha_clear, "field 'mCaptchaClear' and method 'clearCaptcha'");
    target.mCaptchaClear = Utils.castView(view, R.id.login_msg_captcha_clear, "field 'mCaptchaClear'", ImageView.class);

    this.captchaClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCaptcha();
      }
    });
    // These five views are bound for field access only and get no listener, so unbind just nulls
    // them and has no listener to detach for them.
    target.mWechatLoginLayout = Utils.findRequiredViewAsType(source, R.id.rl_sub_wechat_login, "field 'mWechatLoginLayout'", RelativeLayout.class);
    target.mPhoneLoginLayout = Utils.findRequiredViewAsType(source, R.id.rl_sub_phone_login, "field 'mPhoneLoginLayout'", RelativeLayout.class);
    target.mWechatLoginTextView = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'mWechatLoginTextView'", TextView.class);
    target.mLoginEarning = Utils.findRequiredViewAsType(source, R.id.tv_login_earning, "field 'mLoginEarning'", TextView.class);
    target.mLoginSlogan = Utils.findRequiredViewAsType(source, R.id.tv_login_slogan, "field 'mLoginSlogan'", TextView.class);
    // The WeChat button is bound only for its click, so no field is set; it sits in the WeChat
    // form mWechatLoginLayout.
    view = Utils.findRequiredView(source, R.id.rl_parent_wechat_login, "method 'clickWeixinLogin'");
    this.weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWeixinLogin();
      }
    });
    // Like the previous view, bt_phone_login is looked up only to attach its click handler and
    // sets no field on the activity.
    view = Utils.findRequiredView(source, R.id.bt_phone_login, "method 'jumpPhoneLogin'");
    this.phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpPhoneLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards a second unbind; without it the view fields below, already null, would cause a
    // NullPointerException instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer holds the activity once unbind returns.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTVSlogan = null;
    target.mButtonPhoneLogin = null;
    target.mEditTextPhone = null;
    target.mTVSendVercode = null;
    target.mEditTextVercode = null;
    target.mTVPrivacyPolicy = null;
    target.mTVUserPolicy = null;
    target.mPhoneClear = null;
    target.mCaptchaClear = null;
    target.mWechatLoginLayout = null;
    target.mPhoneLoginLayout = null;
    target.mWechatLoginTextView = null;
    target.mLoginEarning = null;
    target.mLoginSlogan = null;

    // Each listener captures target, so detaching it stops the view from keeping the activity
    // reachable; the view field is cleared afterwards.
    loginMsgButton.setOnClickListener(null);
    loginMsgButton = null;
    sendVercodeView.setOnClickListener(null);
    sendVercodeView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userPolicyView.setOnClickListener(null);
    userPolicyView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    captchaClearView.setOnClickListener(null);
    captchaClearView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
  }
}
