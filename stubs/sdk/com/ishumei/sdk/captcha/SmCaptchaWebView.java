// Stand-in for the Shumei slider-captcha SDK's web view. The captcha service is not rebuilt: the
// view reports itself ready and is passed (or failed) only by a test's own call to answer.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class SmCaptchaWebView extends WebView {

    private ResultListener listener;

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    /** Returns 0: the captcha was set up. */
    public int initWithOption(SmOption option, final ResultListener listener) {
        this.listener = listener;
        // The option is ignored and no captcha page is loaded into the view, while the real view
        // loads the captcha before it reports onReady.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReady();
            }
        });
        return 0;
    }

    /** For tests only: the user's answer to the captcha, with the request id it is passed under. */
    public void answer(CharSequence rid, boolean pass) {
        if (listener != null) {
            listener.onSuccess(rid, pass);
        }
    }

    public interface ResultListener {
        void onReady();

        void onSuccess(CharSequence rid, boolean pass);

        void onError(int code);
    }

    public static class SmOption {

        public void setOrganization(String organization) {
        }

        public void setMode(String mode) {
        }

        public void setAppId(String appId) {
        }

        public void setChannel(String channel) {
        }
    }
}
