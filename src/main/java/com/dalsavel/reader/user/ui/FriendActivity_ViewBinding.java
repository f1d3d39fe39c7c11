/*
 * Connects FriendActivity's pager and tab strip fields to views under a root view. It also
 * attaches a debounced listener that calls inviteMoreFriend; unbind nulls those fields and
 * detaches that listener.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.R;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View inviteMoreFriendView;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.vp_my_friend = Utils.findRequiredViewAsType(source, R.id.vp_my_friend, "field 'vp_my_friend'", ViewPager.class);
    target.friend_navigation = Utils.findRequiredViewAsType(source, R.id.friend_navigation, "field 'friend_navigation'", KMViewPagerSlidingTabStrip.class);
    // The invite view has no field on the activity, so it is kept only here for unbind to clear.
    view = Utils.findRequiredView(source, R.id.tv_invite_more_friend, "method 'inviteMoreFriend'");
    inviteMoreFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteMoreFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_my_friend = null;
    target.friend_navigation = null;

    inviteMoreFriendView.setOnClickListener(null);
    inviteMoreFriendView = null;
  }
}
