/*
 * One link in a chain of URI handlers; handle returns true when the URI is consumed.
 */
package com.dalsavel.reader.webview.action;

import android.net.Uri;

public interface UriHandler {
    boolean handle(Uri uri);
}
