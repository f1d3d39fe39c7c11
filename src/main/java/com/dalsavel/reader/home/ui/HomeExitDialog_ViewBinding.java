/*
 * Connects HomeExitDialog's annotated fields and click handlers to views found under a source
 * view. The constructor looks up each required id and casts it to the field's type. For four of
 * those ids it also installs a debouncing click listener that calls the matching dialog method.
 * unbind reverses this by nulling the dialog's fields and detaching those listeners, and it may
 * run only once.
 */
package com.dalsavel.reader.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class HomeExitDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private HomeExitDialog target;

  /**
   * The four views that carry listeners are kept here so unbind can clear their listeners after
   * the dialog's fields are nulled.
   */
  private View viewDialogBonus;

  private View viewExitContent;

  private View viewJoinOk;

  private View viewJoinCancel;

  @UiThread
  public HomeExitDialog_ViewBinding(final HomeExitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.view_dialog_bonus, "field 'mLLBackground' and method 'onBgClicked'");
    target.mLLBackground = view;
    viewDialogBonus = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps calls onBgClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBgClicked();
      }
    });
    target.exit_title_relativelayout = Utils.findRequiredViewAsType(source, R.id.exit_title_relativelayout, "field 'exit_title_relativelayout'", RelativeLayout.class);
    target.exit_title = Utils.findRequiredViewAsType(source, R.id.exit_title, "field 'exit_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_activity_exit_content, "field 'home_activity_exit_content' and method 'jump'");
    // The view is looked up once as a plain View for the listener and cast separately for the
    // typed field, so a wrong widget type in the layout fails with this field named.
    target.home_activity_exit_content = Utils.castView(view, R.id.home_activity_exit_content, "field 'home_activity_exit_content'", RelativeLayout.class);
    viewExitContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump();
      }
    });
    target.user_fragment_icon = Utils.findRequiredViewAsType(source, R.id.user_fragment_icon, "field 'user_fragment_icon'", KMImageView.class);
    target.user_fragment_title = Utils.findRequiredViewAsType(source, R.id.user_fragment_title, "field 'user_fragment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_ok, "field 'join_ok' and method 'exits'");
    target.join_ok = Utils.castView(view, R.id.join_ok, "field 'join_ok'", TextView.class);
    viewJoinOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exits();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_cancel, "field 'join_cancel' and method 'canceled'");
    target.join_cancel = Utils.castView(view, R.id.join_cancel, "field 'join_cancel'", TextView.class);
    viewJoinCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.canceled();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeExitDialog target = this.target;
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLBackground = null;
    target.exit_title_relativelayout = null;
    target.exit_title = null;
    target.home_activity_exit_content = null;
    target.user_fragment_icon = null;
    target.user_fragment_title = null;
    target.join_ok = null;
    target.join_cancel = null;

    // Removing the listeners stops the views from keeping references to the dialog after
    // unbinding.
    viewDialogBonus.setOnClickListener(null);
    viewDialogBonus = null;
    viewExitContent.setOnClickListener(null);
    viewExitContent = null;
    viewJoinOk.setOnClickListener(null);
    viewJoinOk = null;
    viewJoinCancel.setOnClickListener(null);
    viewJoinCancel = null;
  }
}
