/*
 * Wires SMCaptchaDialog's annotated fields and click methods to views inside the inflated layout,
 * and undoes that wiring on unbind. The constructor looks up each required view, assigns it to the
 * dialog's package-private fields and attaches debounced click listeners that call the dialog's
 * handler methods. The view references kept here let unbind detach those listeners later.
 */
package com.dalsavel.reader.shumei.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

/**
 * @Description 数美滑动验证
 */
public class SMCaptchaDialog_ViewBinding implements Unbinder {
    private SMCaptchaDialog target;

    private View bgView;
    private View closeView;
    private View changeView;

    @UiThread
    public SMCaptchaDialog_ViewBinding(final SMCaptchaDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and puts this description
        // in the message.
        View bgClickView = Utils.findRequiredView(source, R.id.view_shu_mei_captcha_bg, "field 'mDialogViewBg' and method 'onClickBg'");
        target.mDialogViewBg = bgClickView;
        bgView = bgClickView;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap fires the handler once.
        bgClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBg();
            }
        });

        target.mTVCaptchaState = Utils.findRequiredViewAsType(source, R.id.tv_captcha_state, "field 'mTVCaptchaState'", TextView.class);
        target.mSMCaptchaView = Utils.findRequiredViewAsType(source, R.id.shumei_sm_captcha_view, "field 'mSMCaptchaView'", SMCaptchaView.class);

        closeView = Utils.findRequiredView(source, R.id.img_close_dialog, "method 'closeDialog'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDialog();
            }
        });

        changeView = Utils.findRequiredView(source, R.id.tv_change_captcha, "method 'reloadCaptchaView'");
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadCaptchaView();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SMCaptchaDialog view = target;
        // A second unbind throws, because the first call clears target.
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view.mDialogViewBg = null;
        view.mTVCaptchaState = null;
        view.mSMCaptchaView = null;

        // Detaching the listeners drops their references to the dialog.
        bgView.setOnClickListener(null);
        bgView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        changeView.setOnClickListener(null);
        changeView = null;


    }
}
