/*
 * Base of a chain of URI handlers. Subclasses handle the codes their matcher recognises and pass
 * other URIs to nextHandler. When there is no next handler, handle here delegates to
 * UnsupportedSchemeHandler, which returns false.
 */
package com.dalsavel.reader.webview.action;

import android.content.Context;
import android.net.Uri;

public abstract class BaseUriHandler implements UriHandler {
    protected Context context;
    protected UriHandler nextHandler;
    protected UnsupportedSchemeHandler fallbackHandler;

    public BaseUriHandler(Context context) {
        this.context = context;
        fallbackHandler = new UnsupportedSchemeHandler();
    }


    @Override
    public boolean handle(Uri uri) {
        return fallbackHandler.handle(uri);
    }

    public UriHandler getNextHandler() {
        return nextHandler;
    }

    public void setNextHandler(UriHandler nextUriHandler) {
        this.nextHandler = nextUriHandler;
    }
}
