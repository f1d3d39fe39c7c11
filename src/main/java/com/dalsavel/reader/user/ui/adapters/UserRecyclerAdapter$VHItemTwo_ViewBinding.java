/*
 * Fills the two-line entrance holder VHItemTwo with the views of its row, and clears them again.
 * ButterKnife.bind in VHItemTwo's constructor locates this class by the holder's binary name plus
 * "_ViewBinding". It runs the constructor once for each created holder. unbind nulls the same
 * eight fields and refuses a second call.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class UserRecyclerAdapter$VHItemTwo_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, whose null check relies on it.
     */
    private UserRecyclerAdapter.VHItemTwo target;

    /**
     * Runs on the main thread, with source being the row inflated from the two-line item layout.
     */
    @UiThread
    public UserRecyclerAdapter$VHItemTwo_ViewBinding(UserRecyclerAdapter.VHItemTwo target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, throws here, so the
        // holder is never created half-bound.
        target.user_fragment_two_icon_relative = Utils.findRequiredViewAsType(source, R.id.user_fragment_two_icon_relative, "field 'user_fragment_two_icon_relative'", RelativeLayout.class);
        target.user_fragment_two_icon = Utils.findRequiredViewAsType(source, R.id.user_fragment_two_icon, "field 'user_fragment_two_icon'", KMImageView.class);
        target.user_fragment_tow_title = Utils.findRequiredViewAsType(source, R.id.user_fragment_tow_title, "field 'user_fragment_tow_title'", TextView.class);
        target.user_fragment_two_list_desc = Utils.findRequiredViewAsType(source, R.id.user_fragment_two_list_desc, "field 'user_fragment_two_list_desc'", TextView.class);
        target.user_fragment_two_list_btn_line = Utils.findRequiredViewAsType(source, R.id.user_fragment_two_list_btn_line, "field 'user_fragment_two_list_btn_line'", LinearLayout.class);
        target.user_fragment_two_list_btn = Utils.findRequiredViewAsType(source, R.id.user_fragment_two_list_btn, "field 'user_fragment_two_list_btn'", TextView.class);
        target.user_fragment_two_remind_status = Utils.findRequiredViewAsType(source, R.id.user_fragment_two_remind_status, "field 'user_fragment_two_remind_status'", TextView.class);
        target.user_fragment_arrow = Utils.findRequiredViewAsType(source, R.id.user_fragment_arrow, "field 'user_fragment_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies first, then clears the stored reference, so a repeat call throws at the null
        // check below.
        UserRecyclerAdapter.VHItemTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same eight fields that the constructor assigned.
        target.user_fragment_two_icon_relative = null;
        target.user_fragment_two_icon = null;
        target.user_fragment_tow_title = null;
        target.user_fragment_two_list_desc = null;
        target.user_fragment_two_list_btn_line = null;
        target.user_fragment_two_list_btn = null;
        target.user_fragment_two_remind_status = null;
        target.user_fragment_arrow = null;
    }
}
