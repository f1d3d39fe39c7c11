/*
 * Full-screen, non-cancelable dialog whose text and actions depend on dialogType, which the caller
 * sets before showing it. onCreate inflates the layout and binds its views. show fills in the
 * heading, text and button, makes one of three panels visible and reports a view event. The close
 * button and the main button each report a per-type click event, act and then dismiss the dialog.
 * Type 1 confirms an exchange and calls the caller's listener. Types 2 and 3 open phone or account
 * binding settings through a URI dispatcher. Types 4 and 5 display a title and message supplied by
 * the caller.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavel.reader.R;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

public class WithdrawDialog extends Dialog {
    @BindView(R.id.view_dialog_km_red_gift)
    View view_dialog_km_red_gift;
    @BindView(R.id.user_tips_title)
    TextView user_tips_title;
    @BindView(R.id.user_tips_title_close)
    ImageButton user_tips_title_close;
    @BindView(R.id.user_tips_linear)
    LinearLayout user_tips_linear;
    @BindView(R.id.user_tips)
    TextView user_tips;
    @BindView(R.id.user_tips_image)
    ImageView user_tips_image;


    @BindView(R.id.user_tips_linear1)
    LinearLayout user_tips_linear1;
    @BindView(R.id.user_tips_error_linear1)
    LinearLayout user_tips_error_linear1;
    @BindView(R.id.user_tips1)
    TextView user_tips1;
    @BindView(R.id.user_tips_wx)
    TextView user_tips_wx;


    @BindView(R.id.user_tipserror_wx)
    TextView user_tipserror_wx;

    @BindView(R.id.tv_open_envelope)
    TextView tv_open_envelope;
    /**
     * Chooses the content in show and the actions in both click handlers. Only 1 to 5 are
     * recognised. Any other value leaves the panels as the layout defines them, and both buttons
     * then only dismiss.
     */
    private int dialogType;
    private View mDialogView;
    private Activity mContext;
    /**
     * For type 1, title is formatted into the info string and message follows the nickname label.
     * For types 4 and 5 they become the heading and the error text. Types 2 and 3 use neither.
     */
    private String title, message;

    /**
     * Read only by type 1's main button; if it is null, that button just dismisses.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    OnclickListener listener;

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }


    /**
     * This overloads Dialog's setTitle with a String parameter and only stores the value for show.
     * A call with a String picks this overload, so the window title is not set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WithdrawDialog(Activity context) {
        // Full-screen theme; onCreate then sizes the window to match its parent and makes the
        // window background transparent.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mContext = context;
    }

    public WithdrawDialog(Activity context, String title, String message) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mContext = context;
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogView = inflater.inflate(R.layout.user_bind_tips_dialog_layout, null);
        // Binds fields straight from the inflated view, so they are set before setContentView is
        // called.
        ButterKnife.bind(this, mDialogView);
        setContentView(mDialogView);
        // Back presses and outside taps do not close it; only the close and main buttons call
        // dismiss here.
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        // On a finishing or destroyed activity, nothing is shown and no event is reported.
        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
            // This must come first: onCreate, and with it the view binding, runs during the first
            // show, so the bound fields are null before it.
            super.show();
            // Fades the backdrop view in over 300 ms while the dialog view plays the show
            // animation.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(300);
            view_dialog_km_red_gift.startAnimation(alphaAnimation);
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.km_util_permission_dialog_show_anim);
            mDialogView.startAnimation(anim);
            if (mDialogView != null) {
                mDialogView.setVisibility(View.VISIBLE);
                switch (dialogType) {
                    case 1:
                        CommonMethod.reportClickEvent(mContext, "my_withdraw1_confirmationpage");
                        user_tips_title.setText(R.string.user_weichat_exchange);
                        // Html.fromHtml renders the markup in the resource string after title is
                        // formatted into it.
                        user_tips1.setText(Html.fromHtml(mContext.getResources().getString(R.string.user_activities_time_money_wheel_info, title)));
                        user_tips_wx.setText(mContext.getResources().getString(R.string.user_weichat_nickname) + message);
                        tv_open_envelope.setText(R.string.ok);
                        // Each case leaves exactly one panel visible: linear1 for type 1, linear
                        // for types 2 and 3, and error_linear1 for types 4 and 5.
                        user_tips_linear.setVisibility(View.GONE);
                        user_tips_error_linear1.setVisibility(View.GONE);
                        user_tips_linear1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        CommonMethod.reportClickEvent(mContext, "my_withdraw1_phone");
                        user_tips_title.setText(R.string.user_withdraw_bind_phone);
                        user_tips.setText(R.string.user_withdraw_bind_tips);
                        tv_open_envelope.setText(R.string.setting_bind);
                        user_tips_image.setBackground(ContextCompat.getDrawable(mContext, R.drawable.user_phone_icon_default));

                        user_tips_linear1.setVisibility(View.GONE);
                        user_tips_error_linear1.setVisibility(View.GONE);
                        user_tips_linear.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        CommonMethod.reportClickEvent(mContext, "my_withdraw1_wechat");
                        user_tips_title.setText(R.string.user_withdraw_bind_weichat);
                        user_tips.setText(R.string.user_withdraw_exchange_tips);
                        tv_open_envelope.setText(R.string.setting_bind);
                        user_tips_image.setBackground(ContextCompat.getDrawable(mContext, R.drawable.user_wechat_icon_default));

                        user_tips_linear1.setVisibility(View.GONE);
                        user_tips_error_linear1.setVisibility(View.GONE);
                        user_tips_linear.setVisibility(View.VISIBLE);
                        break;
                    // Types 4 and 5 show the same content. Type 4 reports events on close and
                    // confirm, while type 5 reports none.
                    case 4:
                    case 5:
                        user_tips_title.setText(title);
                        user_tipserror_wx.setText(message);
                        tv_open_envelope.setText(R.string.ok);
                        user_tips_linear1.setVisibility(View.GONE);
                        user_tips_error_linear1.setVisibility(View.VISIBLE);
                        user_tips_linear.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @OnClick(R.id.view_dialog_km_red_gift)
    public void view_dialog_km_red_gift() {

    }

    @OnClick(R.id.user_tips_title_close)
    public void user_tips_title_close() {
        // Reports a close event for types 1 to 4 only, then always dismisses.
        switch (dialogType) {
            case 1:
                CommonMethod.reportClickEvent(mContext, "my_withdraw1_confirmationpage_close");
                break;
            case 2:
                CommonMethod.reportClickEvent(mContext, "my_withdraw1_phone_close");
                break;
            case 3:
                CommonMethod.reportClickEvent(mContext, "my_withdraw1_wechat_close");
                break;
            case 4:
                CommonMethod.reportClickEvent(mContext, "my_withdraw1_successpage_close");
                break;
        }
        dismiss();
    }

    @OnClick(R.id.tv_open_envelope)
    public void openEnvelope() {
        // Type 1 hands off to the listener. Types 2 and 3 report an event and dispatch a
        // binding-settings URI. Type 4 only reports an event. Every type, including an unmatched
        // one, is dismissed afterwards, even after dispatching.
        switch (dialogType) {
            case 1:
                if (listener != null) {
                    listener.onClick();
                }
                break;
            case 2:
                CommonMethod.reportClickEvent(mContext, "my_withdraw1_phone_bind");
                WebViewUriDispatcher.create(mContext, false, false).handle("freereader://settings_bindphone");
                break;
            case 3:
                CommonMethod.reportClickEvent(mContext, "my_withdraw1_wechat_bind");
                WebViewUriDispatcher.create(mContext, false, false).handle("freereader://settings_bindwechat");
                break;
            case 4:
                CommonMethod.reportClickEvent(mContext, "my_withdraw1_successpage_confirm");
                break;

        }

        dismiss();
    }

    /**
     * Callback for type 1's main button, invoked just before the dialog is dismissed.
     */
    public interface OnclickListener {
        void onClick();
    }
}
