/*
 * Receives ad lifecycle events, namely load, failure, click, show and close, most of them tagged
 * with a path string.
 */
package com.dalsavel.reader.ad.newad;

import com.dalsavel.reader.ad.AdErrorInfo;

public interface AdListener {
    void onAdLoaded(String path, AdErrorInfo errorInfo);

    void onFailed(String errorInfo);

    void onClick(String path);

    void onShow(String path);

    void onClose(String path);
}
