/*
 * Binds WakeUpFriendListFragment's two view fields to the views with ids wake_up_rv and
 * my_friend_prompt_tv in the source view, and clears them on unbind. The constructor fails if a
 * required view is missing or of the wrong type. unbind may run only once, since a second call
 * finds target null and throws IllegalStateException.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class WakeUpFriendListFragment_ViewBinding implements Unbinder {
    private WakeUpFriendListFragment target;

    @UiThread
    public WakeUpFriendListFragment_ViewBinding(WakeUpFriendListFragment target, View source) {
        this.target = target;

        target.mFriendList = Utils.findRequiredViewAsType(source, R.id.wake_up_rv, "field 'mFriendList'", RecyclerView.class);
        target.myPromptTv = Utils.findRequiredViewAsType(source, R.id.my_friend_prompt_tv, "field 'myPromptTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WakeUpFriendListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any repeat call hits the check above.
        this.target = null;

        target.mFriendList = null;
        target.myPromptTv = null;
    }
}
