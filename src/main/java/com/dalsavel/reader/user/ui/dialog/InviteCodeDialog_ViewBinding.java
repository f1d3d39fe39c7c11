/*
 * Finds the invite-code dialog's views under a root view, stores them into the dialog's fields and
 * attaches two debounced click handlers, one calling openEnvelope and one calling viewDismiss. The
 * one-argument constructor uses the dialog window's decor view as that root, so the dialog's
 * content must already be in place when it runs. unbind undoes this only once: it nulls the
 * dialog's fields and detaches both listeners, and a second call throws.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.loading.KMFloatingLoadingView;
import com.dalsavel.reader.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here is how unbind detects that the
     * bindings were already cleared.
     */
    private InviteCodeDialog target;

    /**
     * Kept apart from the dialog's field so that unbind can still reach this view after that field
     * is nulled.
     */
    private View openEnvelopeView;

    private View closeDialogView;

    @UiThread
    public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
        // Every required id must already be in the decor view's tree, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
        this.target = target;

        View view;
        target.et_invite_code_input = Utils.findRequiredViewAsType(source, R.id.et_invite_code_input, "field 'et_invite_code_input'", EditText.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", KMFloatingLoadingView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // for the failure message.
        view = Utils.findRequiredView(source, R.id.tv_open_envelope, "field 'tv_open_envelope' and method 'openEnvelope'");
        target.tv_open_envelope = Utils.castView(view, R.id.tv_open_envelope, "field 'tv_open_envelope'", TextView.class);
        openEnvelopeView = view;
        // The debouncing listener ignores further taps until the pending one is handled, so a
        // quick double tap calls openEnvelope once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openEnvelope();
            }
        });
        target.input_linearlayout = Utils.findRequiredViewAsType(source, R.id.input_linearlayout, "field 'input_linearlayout'", LinearLayout.class);
        target.view_dialog_km_red_gift = Utils.findRequiredView(source, R.id.view_dialog_km_red_gift, "field 'view_dialog_km_red_gift'");
        // The close image is bound only for its click and is not stored in a field on the dialog.
        view = Utils.findRequiredView(source, R.id.img_close_dialog, "method 'viewDismiss'");
        closeDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewDismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_invite_code_input = null;
        target.loading_view = null;
        target.tv_open_envelope = null;
        target.input_linearlayout = null;
        target.view_dialog_km_red_gift = null;

        // Listeners are removed through the saved views, because the dialog's field was nulled
        // above and the close image never had a field.
        openEnvelopeView.setOnClickListener(null);
        openEnvelopeView = null;
        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
    }
}
