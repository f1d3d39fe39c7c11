/*
 * Contract for handling a URL given as a raw string; returns true when it was consumed.
 */
package com.dalsavel.reader.webview.dispatch;

public interface UriHandler2 {
    boolean handle(String rawUrl);
}
