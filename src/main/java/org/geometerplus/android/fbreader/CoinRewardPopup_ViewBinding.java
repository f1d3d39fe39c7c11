/*
 * Binds CoinRewardPopup's three text fields and attaches debounced click listeners to its action
 * button and close view. unbind clears the fields and both listeners, and throws if the bindings
 * were already cleared.
 */
package org.geometerplus.android.fbreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class CoinRewardPopup_ViewBinding implements Unbinder {
  private CoinRewardPopup target; 
  private View view2131624668; 
  private View view2131624669; 

  @UiThread
  public CoinRewardPopup_ViewBinding(final CoinRewardPopup target, View source) {
    this.target = target;
  
    View view; 
    // findRequiredViewAsType looks up and casts in a single step, because these two views have no
    // handler.
    target.mCoinRewardRuleTitle = Utils.findRequiredViewAsType(source, R.id.fb_coin_reward_rule_panel_title, "field 'mCoinRewardRuleTitle'", TextView.class);
    target.mCoinRewardRuleIntroduction = Utils.findRequiredViewAsType(source, R.id.fb_coin_reward_rule_panel_introduction, "field 'mCoinRewardRuleIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_coin_reward_rule_panel_button, "field 'mCoinRewardRuleClick' and method 'click'");
    target.mCoinRewardRuleClick = Utils.castView(view, R.id.fb_coin_reward_rule_panel_button, "field 'mCoinRewardRuleClick'", TextView.class);
    view2131624668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0); 
      }
    });
    // The close view is bound only to a method and has no field, so view2131624669 is its only
    // reference for clearing the listener later.
    view = Utils.findRequiredView(source, R.id.fb_coin_reward_rule_panel_close, "method 'close'");
    view2131624669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0); 
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinRewardPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoinRewardRuleTitle = null;
    target.mCoinRewardRuleIntroduction = null;
    target.mCoinRewardRuleClick = null;

    // Clearing the listeners drops the views' references to the popup.
    view2131624668.setOnClickListener(null);
    view2131624668 = null;
    view2131624669.setOnClickListener(null);
    view2131624669 = null;
  }
}
