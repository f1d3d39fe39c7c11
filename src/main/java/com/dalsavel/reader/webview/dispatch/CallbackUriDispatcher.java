/*
 * Dispatches for pages that report back to the host: freereader URIs pass through callback,
 * external, resource, function-bridge and navigation handlers in that order. The JsCallback feeds
 * WebViewFuncHandler and the AdCallback feeds CallbackHandler. The navigation handler is built
 * with X5 enabled and no forced full screen, and http URLs are not handled because handleFallback
 * is not overridden.
 */
package com.dalsavel.reader.webview.dispatch;

import android.content.Context;
import android.net.Uri;

import com.dalsavel.reader.webview.action.CallbackHandler;
import com.dalsavel.reader.webview.action.ExternalHandler;
import com.dalsavel.reader.webview.action.ResourceHandler;
import com.dalsavel.reader.webview.action.WebViewCallbacks;
import com.dalsavel.reader.webview.action.WebViewFuncHandler;
import com.dalsavel.reader.webview.action.WebViewNavHandler;

public class CallbackUriDispatcher extends BaseUriDispatcher {
    private CallbackHandler callbackHandler;
    private ExternalHandler externalHandler;
    private ResourceHandler resourceHandler;
    private WebViewFuncHandler bridgeHandler;
    private WebViewNavHandler navHandler;

    public CallbackUriDispatcher(Context context, boolean isTitleBar, WebViewCallbacks.JsCallback jsCallback, WebViewCallbacks.AdCallback adCallback) {
        super(context);
        callbackHandler = new CallbackHandler(context, adCallback);
        // Uses fixed flags false and true, unlike WebViewUriDispatcher, which passes its
        // full-screen value.
        externalHandler = new ExternalHandler(context, false , true);
        resourceHandler = new ResourceHandler(context);
        bridgeHandler = new WebViewFuncHandler(context, jsCallback);
        navHandler = new WebViewNavHandler(context, true, isTitleBar, false);
    }

    @Override
    public boolean handleUri(Uri uri) {
        // The links are set again on every call, and the order set here decides which handler sees
        // a URI first.
        callbackHandler.setNextHandler(externalHandler);
        externalHandler.setNextHandler(resourceHandler);
        resourceHandler.setNextHandler(bridgeHandler);
        bridgeHandler.setNextHandler(navHandler);
        return callbackHandler.handle(uri);
    }
}
