/*
 * Shows short or long toasts with a custom layout, from either a string or a string resource. Each
 * public method fills in the duration, the gravity and the unused source, with -1 meaning no
 * resource and null meaning no text, then hands off to showToast. showToast builds the view and
 * posts the display to the main thread. One Toast instance is kept and reused, so each new message
 * replaces the settings of the previous one, and cancelToast hides it.
 */
package com.dalsavel.reader.util;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;

public class ToastUtil {

    private static Toast currentToast = null;

    public static void showResWithGravity(@StringRes final int resId, final int gravity) {
        showToast(null, Toast.LENGTH_SHORT, resId, gravity);
    }

    public static void showRes(@StringRes final int resId) {
        showToast(null, Toast.LENGTH_SHORT, resId, Gravity.CENTER);
    }

    public static void showText(final String text) {
        showToast(text, Toast.LENGTH_SHORT, -1, Gravity.CENTER);
    }

    public static void showTextWithGravity(final String text, final int gravity) {
        showToast(text, Toast.LENGTH_SHORT, -1, gravity);
    }

    public static void showLongResWithGravity(@StringRes final int resId, final int gravity) {
        showToast(null, Toast.LENGTH_LONG, resId, gravity);
    }

    public static void showLongRes(@StringRes final int resId) {
        showToast(null, Toast.LENGTH_LONG, resId, Gravity.CENTER);
    }

    public static void showLongText(final String text) {
        showToast(text, Toast.LENGTH_LONG, -1, Gravity.CENTER);
    }

    public static void showLongTextWithGravity(final String text, final int gravity) {
        showToast(text, Toast.LENGTH_LONG, -1, gravity);
    }

    private static void showToast(final String text, final int duration, final int resId, final int gravity) {
        // Nothing is shown when there is neither text nor a resource id.
        if (TextUtils.isEmpty(text) && resId == -1) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(MainApplication.getContext());
        final View view = inflater.inflate(R.layout.custom_center_toast, null);
        final TextView msgView = (TextView) view.findViewById(R.id.toast_msg);
        MainApplication.getContext().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                // A null text means the caller passed a resource id; an empty non-null text is
                // shown as it is.
                if (text == null) {
                    msgView.setText(MainApplication.getContext().getString(resId));
                } else {
                    msgView.setText(text);
                }
                if (currentToast == null) {
                    currentToast = new Toast(MainApplication.getContext());
                }
                // Only Gravity.BOTTOM gets a vertical offset, 100 px from the edge.
                currentToast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? 100 : 0);
                currentToast.setDuration(duration);
                currentToast.setView(view);
                currentToast.show();
            }
        });
    }

    public static void cancelToast() {
        if (currentToast == null) {
            return;
        }
        // Hides the toast but keeps the instance for the next show.
        currentToast.cancel();
    }
}
