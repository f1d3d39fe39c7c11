/*
 * Connects GoldCoinRewardView's fields to views looked up by id in a source view, and clears them
 * again on unbind. The constructor finds each required view and casts it to its field's type. A
 * missing id or wrong type throws with the field's name in the message. unbind nulls every field
 * and may be called only once.
 */
package com.dalsavel.reader.reader.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class GoldCoinRewardView_ViewBinding implements Unbinder {
  private GoldCoinRewardView target;

  @UiThread
  public GoldCoinRewardView_ViewBinding(GoldCoinRewardView target) {
    // The one-argument form uses the target as its own view to search.
    this(target, target);
  }

  @UiThread
  public GoldCoinRewardView_ViewBinding(GoldCoinRewardView target, View source) {
    this.target = target;

    target.goldCoinFloatView = Utils.findRequiredViewAsType(source, R.id.float_view, "field 'goldCoinFloatView'", GoldCoinFloatView.class);
    target.taskRewardLayout = Utils.findRequiredViewAsType(source, R.id.task_reward_layout, "field 'taskRewardLayout'", LinearLayout.class);
    target.taskVipUserIntroduction = Utils.findRequiredViewAsType(source, R.id.vip_user_introduction, "field 'taskVipUserIntroduction'", TextView.class);
    target.taskReadingDuration = Utils.findRequiredViewAsType(source, R.id.read_duration, "field 'taskReadingDuration'", TextView.class);
    target.taskRewardCoinIntroduction = Utils.findRequiredViewAsType(source, R.id.reward_coin_introduction, "field 'taskRewardCoinIntroduction'", TextView.class);
    // The spacer is bound as a plain View, so no cast is applied.
    target.marginView = Utils.findRequiredView(source, R.id.view_margin_screen_bang, "field 'marginView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinRewardView target = this.target;
    // The target is nulled on the first call, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldCoinFloatView = null;
    target.taskRewardLayout = null;
    target.taskVipUserIntroduction = null;
    target.taskReadingDuration = null;
    target.taskRewardCoinIntroduction = null;
    target.marginView = null;
  }
}
