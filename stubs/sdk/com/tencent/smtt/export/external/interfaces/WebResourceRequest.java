// Stand-in for Tencent's X5 browser kernel SDK (TBS) WebResourceRequest.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
