/*
 * Holds the Context given to its constructor and returns it unchanged.
 */
package com.dalsavel.reader.webview;

import android.content.Context;

public class WebViewContextHolder {
    private Context context;

    public WebViewContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
