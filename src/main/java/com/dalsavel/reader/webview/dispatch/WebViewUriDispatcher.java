/*
 * Dispatches for plain web view pages: freereader URIs go through callback, external, resource and
 * navigation handlers, with no function bridge and a null ad callback. http and https URLs fall
 * back to opening a new web view through the navigation handler. The title bar and full-screen
 * settings given at construction can be changed later through the setters, which pass them to the
 * handlers that use them.
 */
package com.dalsavel.reader.webview.dispatch;

import android.content.Context;
import android.net.Uri;

import com.dalsavel.reader.webview.action.CallbackHandler;
import com.dalsavel.reader.webview.action.ExternalHandler;
import com.dalsavel.reader.webview.action.ResourceHandler;
import com.dalsavel.reader.webview.action.WebViewNavHandler;

public class WebViewUriDispatcher extends BaseUriDispatcher {

    private CallbackHandler callbackHandler;
    private ExternalHandler externalHandler;
    private ResourceHandler resourceHandler;
    private WebViewNavHandler navHandler;

    public static WebViewUriDispatcher create(Context context, boolean isTitleBar, boolean fullScreen) {
        return new WebViewUriDispatcher(context, isTitleBar, fullScreen);
    }

    public WebViewUriDispatcher(Context context, boolean isTitleBar, boolean fullScreenForce) {
        super(context);
        callbackHandler = new CallbackHandler(context, null);
        externalHandler = new ExternalHandler(context, fullScreenForce, false);
        resourceHandler = new ResourceHandler(context);
        navHandler = new WebViewNavHandler(context, false, isTitleBar, fullScreenForce);
    }

    /**
     * The navigation handler recomputes the title bar for each URI that carries JSON, so a value
     * set here lasts only until the next such URI.
     */
    public void setTitleBar(boolean titleBar) {
        if (navHandler != null) {
            navHandler.setTitleBar(titleBar);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (externalHandler != null) {
            // One flag sets both ExternalHandler.setFromTab and the navigation handler's full
            // screen.
            externalHandler.setFromTab(fullScreen);
        }
        if (navHandler != null) {
            navHandler.setFullScreen(fullScreen);
        }
    }

    @Override
    public boolean handleUri(Uri uri) {
        callbackHandler.setNextHandler(externalHandler);
        externalHandler.setNextHandler(resourceHandler);
        // Without a function bridge, resourceHandler links straight to the navigation handler.
        resourceHandler.setNextHandler(navHandler);
        return callbackHandler.handle(uri);
    }

    @Override
    public boolean handleFallback(String rawUrl) {
        boolean result = false;
        if (navHandler != null) {
            // Code 0 is not 5006, so X5 use depends only on x5Enabled, which is false for this
            // dispatcher.
            navHandler.openWebView(rawUrl, 0);
            result = true;
        }
        return result;
    }
}
