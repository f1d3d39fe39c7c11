/*
 * Concrete web fragment that uses the standard web view, skips injection, and routes intercepted
 * URLs through a CallbackUriDispatcher built with flag false plus this fragment's JavaScript and
 * ad callbacks.
 */
package com.dalsavel.reader.webview.ui;

import com.dalsavel.reader.webview.dispatch.CallbackUriDispatcher;
import com.dalsavel.reader.webview.dispatch.UriHandler2;

public class DefaultWebFragment extends BaseWebFragment {

    public DefaultWebFragment() {
    }

    @Override
    protected boolean needsInjection() {
        return false;
    }

    @Override
    protected UriHandler2 createWebPresenter() {
        return new CallbackUriDispatcher(this.getActivity(), false, this.createWebClientCallback(), this.createAdCallback());
    }

    @Override
    protected boolean shouldUseCustomWebView() {
        return false;
    }
}
