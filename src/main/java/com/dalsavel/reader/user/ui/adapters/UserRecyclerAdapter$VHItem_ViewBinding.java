/*
 * Binds the six views of the one-line entrance row into VHItem and clears them on unbind.
 * ButterKnife.bind in VHItem's constructor finds this class by the holder's binary name plus
 * "_ViewBinding". The two badge fields, userremind and userremind1, come from two separate status
 * ids.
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

public class UserRecyclerAdapter$VHItem_ViewBinding implements Unbinder {
    private UserRecyclerAdapter.VHItem target;

    @UiThread
    public UserRecyclerAdapter$VHItem_ViewBinding(UserRecyclerAdapter.VHItem target, View source) {
        this.target = target;

        // These are required lookups: a layout that lacks one of these ids, or holds another view
        // class under it, throws while the holder is being created.
        target.user_fragment_icon = Utils.findRequiredViewAsType(source, R.id.user_fragment_icon, "field 'user_fragment_icon'", KMImageView.class);
        target.user_fragment_title = Utils.findRequiredViewAsType(source, R.id.user_fragment_title, "field 'user_fragment_title'", TextView.class);
        target.user_fragment_list_desc = Utils.findRequiredViewAsType(source, R.id.user_fragment_list_desc, "field 'user_fragment_list_desc'", TextView.class);
        target.user_fragment_list_btn = Utils.findRequiredViewAsType(source, R.id.user_fragment_list_btn, "field 'user_fragment_list_btn'", TextView.class);
        target.userremind = Utils.findRequiredViewAsType(source, R.id.user_fragment_remind_status, "field 'userremind'", TextView.class);
        target.userremind1 = Utils.findRequiredViewAsType(source, R.id.user_fragment_remind_status1, "field 'userremind1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because target is nulled on the first call.
        UserRecyclerAdapter.VHItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_fragment_icon = null;
        target.user_fragment_title = null;
        target.user_fragment_list_desc = null;
        target.user_fragment_list_btn = null;
        target.userremind = null;
        target.userremind1 = null;
    }
}
