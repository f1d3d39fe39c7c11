/*
 * Routes a raw URL string by its scheme: http and https go to handleFallback, the app's own
 * freereader scheme goes to the subclass's handleUri, and any other non-empty scheme goes to a
 * UrlIntentHandler that may open another app. A URL with no scheme is not handled and yields
 * false. Subclasses build their handler chains in handleUri and may override handleFallback, which
 * returns false here.
 */
package com.dalsavel.reader.webview.dispatch;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsavel.reader.webview.action.UrlIntentHandler;

public abstract class BaseUriDispatcher implements com.dalsavel.reader.webview.dispatch.UriHandler2 {

    public static  final String APP_SCHEME_PREFIX = "freereader://";
    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";
    private static final String APP_SCHEME = "freereader";

    /**
     * Built once in the constructor, so its dependency injection runs when the dispatcher is
     * created.
     */
    private UrlIntentHandler urlIntentHandler;

    public BaseUriDispatcher(Context context) {
        urlIntentHandler = new UrlIntentHandler(context);
    }

    @Override
    public boolean handle(String rawUrl) {
        boolean result = false;
        Uri uri = parseUri(rawUrl);
        if (uri != null) {
            String scheme = uri.getScheme();
            // Schemes are compared ignoring case, so "HTTPS" and "FreeReader" match; an empty
            // scheme enters this branch but skips the fallback.
            if (TextUtils.isEmpty(scheme) || HTTP_SCHEME.equalsIgnoreCase(scheme)
                    || HTTPS_SCHEME.equalsIgnoreCase(scheme)) {
                if (!TextUtils.isEmpty(scheme)) {
                    result = handleFallback(rawUrl);
                }
            } else if (APP_SCHEME.equalsIgnoreCase(scheme)) {
                result = handleUri(uri);
            } else {
                result = urlIntentHandler.handle(uri);
            }
        }
        return result;
    }

    private Uri parseUri(String rawUrl) {
        Uri uri = null;
        try {
            // An exception here leaves uri null, which handle treats as not handled.
            uri = Uri.parse(rawUrl);
        } catch (Exception e) {
        }
        return uri;
    }

    public abstract boolean handleUri(Uri uri);

    public boolean handleFallback(String rawUrl) {
        return false;
    }
}
