/*
 * Concrete web fragment that uses the custom web view, skips injection, and routes intercepted
 * URLs through a CallbackUriDispatcher built with flag true plus this fragment's JavaScript and ad
 * callbacks.
 */
package com.dalsavel.reader.webview.ui;

import com.dalsavel.reader.webview.dispatch.CallbackUriDispatcher;
import com.dalsavel.reader.webview.dispatch.UriHandler2;

public class AltWebFragment extends BaseWebFragment {

    public AltWebFragment() {
    }

    @Override
    protected boolean needsInjection() {
        return false;
    }

    @Override
    protected UriHandler2 createWebPresenter() {
        return new CallbackUriDispatcher(this.getActivity(), true, this.createWebClientCallback(), this.createAdCallback());
    }

    @Override
    protected boolean shouldUseCustomWebView() {
        return true;
    }
}
