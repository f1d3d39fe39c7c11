// Stand-in for Tencent's X5 browser kernel SDK (TBS, com.tencent.smtt), which no registry serves.
// The X5 kernel is never downloaded or installed here, so it can't load: the app then builds its
// own NativeWebView on the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {

    private QbSdk() {
    }

    public static boolean canLoadX5(Context context) {
        // Fixed false, while the real call is true once X5 can load.
        return false;
    }
}
