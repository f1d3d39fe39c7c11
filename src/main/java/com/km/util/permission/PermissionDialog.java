/*
 * Wraps an AlertDialog that explains a permission, built from a PermissionDialogConfig. It has a
 * confirm button and an optional cancel button, each forwarding to a DialogListener. The
 * package-private constructor means instances come from DialogBuilder or classes in this package.
 */
package com.km.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 权限说明弹窗
 */
public class PermissionDialog {

    public interface DialogListener {
        void onClick();
    }

    private final AlertDialog dialog;

    PermissionDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class DialogBuilder {
        private final Activity activity;
        private NotificationUtil.PermissionDialogConfig config;
        private DialogListener positiveListener;
        private DialogListener negativeListener;

        public DialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public DialogBuilder setConfig(NotificationUtil.PermissionDialogConfig config) {
            this.config = config;
            return this;
        }

        public DialogBuilder setPositiveListener(DialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public DialogBuilder setNegativeListener(DialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * A null config still builds a dialog: light theme, empty message, 确定 as the confirm text,
         * and a cancel button.
         */
        public PermissionDialog build() {
            // nightMode selects the dark device-default alert theme. setCancelable(false) blocks
            // back presses and outside touches, so only the buttons close the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                    config != null && config.nightMode ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                            : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setTitle("权限申请")
                    .setMessage(config == null ? "" : config.content)
                    .setCancelable(false)
                    .setPositiveButton(config == null || config.positiveText == null ? "确定" : config.positiveText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface d, int which) {
                                    // Listeners are read when a button is clicked, not at build
                                    // time. With no listener, the button just closes the dialog.
                                    if (positiveListener != null) {
                                        positiveListener.onClick();
                                    }
                                }
                            });
            // The cancel button is added only when showNegative is true or no config was given.
            if (config == null || config.showNegative) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (negativeListener != null) {
                            negativeListener.onClick();
                        }
                    }
                });
            }
            return new PermissionDialog(builder.create());
        }
    }
}
