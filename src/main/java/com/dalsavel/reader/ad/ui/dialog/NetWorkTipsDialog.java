/*
 * Asks before a download over a non-WiFi connection: callers set optional submit and cancel
 * callbacks, then call show, which builds and shows a fresh AlertDialog each time. The listener
 * fields are read when a button is pressed, not when show runs, so a listener set after show still
 * fires for that dialog.
 */
package com.dalsavel.reader.ad.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 非 WiFi 网络下载前的提示框：确定继续下载，取消放弃。
 */
public class NetWorkTipsDialog {

    public interface ClickListener {
        void onClick();
    }

    private final Activity activity;
    private ClickListener submitListener;
    private ClickListener cancelListener;

    public NetWorkTipsDialog(Activity activity) {
        this.activity = activity;
    }

    public void setSubmitListener(ClickListener listener) {
        this.submitListener = listener;
    }

    public void setCancelListener(ClickListener listener) {
        this.cancelListener = listener;
    }

    public void show() {
        // Showing a dialog on a finishing Activity can fail with a bad window token, so show
        // returns quietly; a null activity is skipped too.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dismissing with the back key calls neither listener.
        new AlertDialog.Builder(activity)
                .setMessage("当前为非WiFi网络，继续下载将消耗流量，是否继续？")
                .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (submitListener != null) {
                            submitListener.onClick();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            cancelListener.onClick();
                        }
                    }
                })
                .show();
    }
}
