/*
 * Binds WithdrawDialog's twelve view fields from a root view and attaches debounced click handlers
 * to three of them: the backdrop, the title close button and the main button. Each handler calls
 * the dialog method of the same purpose. A missing id or a view of the wrong type makes the lookup
 * throw at construction. unbind nulls all twelve fields and detaches the three listeners, and it
 * can run only once.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class WithdrawDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; the null check in unbind relies on this.
     */
    private WithdrawDialog target;

    /**
     * These three saved views are the listener holders that unbind must detach, kept so they stay
     * reachable after the dialog's fields are nulled.
     */
    private View redGiftView;

    private View titleCloseView;

    private View openEnvelopeView;

    @UiThread
    public WithdrawDialog_ViewBinding(WithdrawDialog target) {
        // The decor view works as a root only once the content is set. ButterKnife.bind(this,
        // mDialogView) in WithdrawDialog.onCreate reaches the two-argument constructor directly.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawDialog_ViewBinding(final WithdrawDialog target, View source) {
        this.target = target;

        View view;
        // The backdrop is both a field and a click target, so one untyped lookup serves both.
        view = Utils.findRequiredView(source, R.id.view_dialog_km_red_gift, "field 'view_dialog_km_red_gift' and method 'view_dialog_km_red_gift'");
        target.view_dialog_km_red_gift = view;
        redGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view_dialog_km_red_gift();
            }
        });
        target.user_tips_title = Utils.findRequiredViewAsType(source, R.id.user_tips_title, "field 'user_tips_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_tips_title_close, "field 'user_tips_title_close' and method 'user_tips_title_close'");
        // castView checks the found view against ImageButton and uses the description in its
        // failure message.
        target.user_tips_title_close = Utils.castView(view, R.id.user_tips_title_close, "field 'user_tips_title_close'", ImageButton.class);
        titleCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.user_tips_title_close();
            }
        });
        target.user_tips_linear = Utils.findRequiredViewAsType(source, R.id.user_tips_linear, "field 'user_tips_linear'", LinearLayout.class);
        target.user_tips = Utils.findRequiredViewAsType(source, R.id.user_tips, "field 'user_tips'", TextView.class);
        target.user_tips_image = Utils.findRequiredViewAsType(source, R.id.user_tips_image, "field 'user_tips_image'", ImageView.class);
        target.user_tips_linear1 = Utils.findRequiredViewAsType(source, R.id.user_tips_linear1, "field 'user_tips_linear1'", LinearLayout.class);
        target.user_tips_error_linear1 = Utils.findRequiredViewAsType(source, R.id.user_tips_error_linear1, "field 'user_tips_error_linear1'", LinearLayout.class);
        target.user_tips1 = Utils.findRequiredViewAsType(source, R.id.user_tips1, "field 'user_tips1'", TextView.class);
        target.user_tips_wx = Utils.findRequiredViewAsType(source, R.id.user_tips_wx, "field 'user_tips_wx'", TextView.class);
        target.user_tipserror_wx = Utils.findRequiredViewAsType(source, R.id.user_tipserror_wx, "field 'user_tipserror_wx'", TextView.class);
        // The main button is bound the same way, both as a typed field and as the openEnvelope
        // click target.
        view = Utils.findRequiredView(source, R.id.tv_open_envelope, "field 'tv_open_envelope' and method 'openEnvelope'");
        target.tv_open_envelope = Utils.castView(view, R.id.tv_open_envelope, "field 'tv_open_envelope'", TextView.class);
        openEnvelopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openEnvelope();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_dialog_km_red_gift = null;
        target.user_tips_title = null;
        target.user_tips_title_close = null;
        target.user_tips_linear = null;
        target.user_tips = null;
        target.user_tips_image = null;
        target.user_tips_linear1 = null;
        target.user_tips_error_linear1 = null;
        target.user_tips1 = null;
        target.user_tips_wx = null;
        target.user_tipserror_wx = null;
        target.tv_open_envelope = null;

        // Listeners are removed through the saved views, because the matching target fields were
        // just nulled.
        redGiftView.setOnClickListener(null);
        redGiftView = null;
        titleCloseView.setOnClickListener(null);
        titleCloseView = null;
        openEnvelopeView.setOnClickListener(null);
        openEnvelopeView = null;
    }
}
