/*
 * Binds the four views of a friend row holder by resource ID when it is constructed and clears
 * them again on unbind. The constructor looks up each view inside the given row view and stores it
 * in the matching holder field. unbind then sets those fields to null, so the holder stops
 * referring to the row's views.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class FriendAdapter$FVH_ViewBinding implements Unbinder {
    private FriendAdapter.FVH target;

    @UiThread
    public FriendAdapter$FVH_ViewBinding(FriendAdapter.FVH friendViewHolder, View view) {
        this.target = friendViewHolder;
        // Each lookup throws, naming the field in its message, when the layout lacks the ID or
        // holds a view of a different type. A layout mismatch therefore fails when the holder is
        // created rather than later, when the row is filled.
        friendViewHolder.friendNum = Utils.findRequiredViewAsType(view, R.id.my_friend_item_number, "field 'friendNum'", TextView.class);
        friendViewHolder.friendAvatar = Utils.findRequiredViewAsType(view, R.id.my_friend_item_avatar, "field 'friendAvatar'", KMImageView.class);
        friendViewHolder.friendNickname = Utils.findRequiredViewAsType(view, R.id.my_friend_item_nickname, "field 'friendNickname'", TextView.class);
        friendViewHolder.friendWake = Utils.findRequiredViewAsType(view, R.id.my_friend_item_wake, "field 'friendWake'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendAdapter.FVH friendViewHolder = this.target;
        // A second call finds target already null and throws, so each binding can be cleared at
        // most once.
        if (friendViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        friendViewHolder.friendNum = null;
        friendViewHolder.friendAvatar = null;
        friendViewHolder.friendNickname = null;
        friendViewHolder.friendWake = null;
    }
}
