/*
 * End of the handler chain: logs the URI at debug level and returns false, so the URI counts as
 * unhandled.
 */
package com.dalsavel.reader.webview.action;

import android.net.Uri;

import com.dalsavel.reader.util.LogUtil;

public class UnsupportedSchemeHandler implements UriHandler {
    @Override
    public boolean handle(Uri uri) {
        LogUtil.debugFormat("暂不支持的Scheme --> ", uri);
        return false;
    }
}
