/*
 * Connects the header row of UserRecyclerAdapter to the view fields of its VHHeader holder, and
 * later clears them. ButterKnife.bind, called in VHHeader's constructor, finds this class by the
 * holder's binary name plus "_ViewBinding". It then runs the constructor with the holder and its
 * inflated row view, which fills every field in one pass. unbind is the way back: it drops the
 * stored holder and nulls the same fields, and it can succeed only once per binding.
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
import com.km.ui.widget.KMRecyclerViewBanner;
import com.dalsavel.reader.R;

/**
 * The class name must stay the holder's binary name plus "_ViewBinding". Otherwise
 * ButterKnife.bind cannot find it, and the header fields stay null.
 */
public class UserRecyclerAdapter$VHHeader_ViewBinding implements Unbinder {
    /**
     * This is the holder whose fields this binding filled. It becomes null after unbind, which is
     * how a repeat unbind is detected.
     */
    private UserRecyclerAdapter.VHHeader target;

    /**
     * Must run on the main thread. source must be the row inflated from the header layout, because
     * every lookup below is required and searches only inside source.
     */
    @UiThread
    public UserRecyclerAdapter$VHHeader_ViewBinding(UserRecyclerAdapter.VHHeader target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the field description when the id is missing
        // from source or the view is not of the given class. The layout ids and these view types
        // must therefore change together.
        target.mUserFragmentHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_fragment_head, "field 'mUserFragmentHeadLayout'", LinearLayout.class);
        target.mUserFragmentHeadLoginLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_fragment_head_login, "field 'mUserFragmentHeadLoginLayout'", RelativeLayout.class);
        target.mUserLoginGuideText = Utils.findRequiredViewAsType(source, R.id.tv_user_fragment_login_guide, "field 'mUserLoginGuideText'", TextView.class);
        target.mWechatLoginLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_wechat_login, "field 'mWechatLoginLayout'", RelativeLayout.class);
        target.mUserLoginText = Utils.findRequiredViewAsType(source, R.id.tv_user_login, "field 'mUserLoginText'", TextView.class);
        target.mPhoneLoginTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'mPhoneLoginTextView'", TextView.class);
        // Field names need not match their ids: usericon comes from the photo view id, and
        // tv_login from the click-login id.
        target.usericon = Utils.findRequiredViewAsType(source, R.id.user_general_info_head_user_photo, "field 'usericon'", KMImageView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_click_login, "field 'tv_login'", TextView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.vip_state_image = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'vip_state_image'", ImageView.class);
        target.user_invitecode = Utils.findRequiredViewAsType(source, R.id.user_invitecode, "field 'user_invitecode'", TextView.class);
        target.ll_user_general_info_head_follow_layout = Utils.findRequiredViewAsType(source, R.id.ll_user_general_info_head_follow_layout, "field 'll_user_general_info_head_follow_layout'", LinearLayout.class);
        target.user_fragment_coin = Utils.findRequiredViewAsType(source, R.id.user_fragment_coin, "field 'user_fragment_coin'", TextView.class);
        target.ll_user_general_info_head_cash_layout = Utils.findRequiredViewAsType(source, R.id.ll_user_general_info_head_cash_layout, "field 'll_user_general_info_head_cash_layout'", RelativeLayout.class);
        target.ll_user_general_info_head_read_time_layout = Utils.findRequiredViewAsType(source, R.id.ll_user_general_info_head_read_time_layout, "field 'll_user_general_info_head_read_time_layout'", LinearLayout.class);
        target.user_fragment_cash = Utils.findRequiredViewAsType(source, R.id.user_fragment_cash, "field 'user_fragment_cash'", TextView.class);
        target.today_read_duration = Utils.findRequiredViewAsType(source, R.id.today_read_duration, "field 'today_read_duration'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.user_fragment_banner, "field 'banner'", KMRecyclerViewBanner.class);
        target.user_fragment_profit_info = Utils.findRequiredViewAsType(source, R.id.user_fragment_profit_info, "field 'user_fragment_profit_info'", LinearLayout.class);
        target.tvWithdrawRemind = Utils.findRequiredViewAsType(source, R.id.tv_cash_can_withdraw, "field 'tvWithdrawRemind'", TextView.class);
        target.tvCashToMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_to_money, "field 'tvCashToMoney'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    }

    /**
     * Drops every view reference this binding gave the header holder, so the holder no longer
     * points at its row's views through these fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserRecyclerAdapter.VHHeader target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so the holder reference is gone even
        // though the local copy is still used below.
        this.target = null;

        // Nulls exactly the fields the constructor set. A field added to one list must be added to
        // the other.
        target.mUserFragmentHeadLayout = null;
        target.mUserFragmentHeadLoginLayout = null;
        target.mUserLoginGuideText = null;
        target.mWechatLoginLayout = null;
        target.mUserLoginText = null;
        target.mPhoneLoginTextView = null;
        target.usericon = null;
        target.tv_login = null;
        target.user_name = null;
        target.vip_state_image = null;
        target.user_invitecode = null;
        target.ll_user_general_info_head_follow_layout = null;
        target.user_fragment_coin = null;
        target.ll_user_general_info_head_cash_layout = null;
        target.ll_user_general_info_head_read_time_layout = null;
        target.user_fragment_cash = null;
        target.today_read_duration = null;
        target.banner = null;
        target.user_fragment_profit_info = null;
        target.tvWithdrawRemind = null;
        target.tvCashToMoney = null;
        target.tvCoin = null;
    }
}
