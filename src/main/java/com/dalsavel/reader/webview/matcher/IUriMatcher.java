/*
 * Single-method contract: turn a URI into a UriMatchResult carrying its code.
 */
package com.dalsavel.reader.webview.matcher;

import android.net.Uri;

public interface IUriMatcher {

    UriMatchResult match(Uri startUri);
}
