/*
 * Connects AccountManagerActivity's view fields and click handlers to the views under a root view,
 * and detaches them again in unbind. The constructor finds each required view by id, writes it
 * into the activity's field and adds a debouncing click listener to each of the two row layouts.
 * It keeps those layouts so unbind can remove their listeners. unbind nulls the fields and
 * listeners, and it throws if called a second time.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  private View phoneNumberLayout;

  private View weixinNicknameLayout;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity activity) {
    // Uses the window's decor view as the root, so the content view must already be attached to
    // the window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the text
    // names the field for that error.
    target.mTVAccountID = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'mTVAccountID'", TextView.class);
    target.mTVPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTVPhoneNumber'", TextView.class);
    target.mTVWechatNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_wechat_nickname, "field 'mTVWechatNickname'", TextView.class);
    target.mTVBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTVBindPhone'", TextView.class);
    target.mTVBindWeixin = Utils.findRequiredViewAsType(source, R.id.tv_bind_weixin, "field 'mTVBindWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_phone_number, "method 'clickPhoneNumber'");
    phoneNumberLayout = view;
    // The library's debouncing listener forwards the click to clickPhoneNumber, on top of the
    // activity's own rapid-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_weixin_nickname, "method 'clickWeixinNickname'");
    weixinNicknameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeixinNickname();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws IllegalStateException instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVAccountID = null;
    target.mTVPhoneNumber = null;
    target.mTVWechatNickname = null;
    target.mTVBindPhone = null;
    target.mTVBindWeixin = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    phoneNumberLayout.setOnClickListener(null);
    phoneNumberLayout = null;
    weixinNicknameLayout.setOnClickListener(null);
    weixinNicknameLayout = null;
  }
}
