/*
 * Connects NewUserBonusDialog to its layout: the constructor looks up the bonus-title text and
 * bonus image views, stores them in the dialog's fields, and attaches debouncing listeners that
 * forward taps on the image, close button and backdrop to login, closeDialog and clickDialogBg.
 * The views that carry listeners are kept so unbind can detach them.
 */
package com.dalsavel.reader.activities.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class NewUserBonusDialog_ViewBinding implements Unbinder {
    private NewUserBonusDialog target;

    private View viewBonusImage;
    private View viewCloseDialog;
    private View viewDialogBonus;

    @UiThread
    public NewUserBonusDialog_ViewBinding(final NewUserBonusDialog target, View source) {
        this.target = target;

        View view;
        target.mTVBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_new_user_bonus_title3, "field 'mTVBonusAmount'", TextView.class);
        // The image view is both a field and a click target, so it is found once and then cast;
        // the description names both uses for the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_bonus_image, "field 'mImageView' and method 'login'");
        target.mImageView = Utils.castView(view, R.id.rl_bonus_image, "field 'mImageView'", KMImageView.class);
        viewBonusImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close_dialog, "method 'closeDialog'");
        viewCloseDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_dialog_bonus, "method 'clickDialogBg'");
        viewDialogBonus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDialogBg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserBonusDialog target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVBonusAmount = null;
        target.mImageView = null;

        // Listeners are detached before the references are dropped, so later taps no longer reach
        // the dialog.
        viewBonusImage.setOnClickListener(null);
        viewBonusImage = null;
        viewCloseDialog.setOnClickListener(null);
        viewCloseDialog = null;
        viewDialogBonus.setOnClickListener(null);
        viewDialogBonus = null;
    }
}
