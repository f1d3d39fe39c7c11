/*
 * Connects FriendListFragment's mFriendList field to the RecyclerView with id classify_rv inside
 * the given view, and clears that field again on unbind.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class FriendListFragment_ViewBinding implements Unbinder {
    private FriendListFragment target;

    @UiThread
    public FriendListFragment_ViewBinding(FriendListFragment target, View source) {
        this.target = target;

        // Fails when the view is missing or of another type, naming the field in the message.
        target.mFriendList = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'mFriendList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendListFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFriendList = null;
    }
}
