/*
 * Groups the listener interfaces through which URI handlers report back to their host. JsCallback
 * receives page actions such as orientation, full-screen, dialog, refresh and close requests, and
 * AdCallback receives ad events and loaded ad responses. Callback and LoginCallback add no
 * methods, so they differ from AdCallback only by name.
 */
package com.dalsavel.reader.webview.action;

import com.dalsavel.reader.ad.model.response.ReaderAdResponse;

public interface WebViewCallbacks {
    interface JsCallback {
        void onEventData(String name, String data);

        void onSetLabel(String label);

        void onCallbackRef(String callbackId);

        void onCallbackWithCode(int code, String callbackId, String data);

        void onSendCallback(int code, String callbackId, String data);

        void onSaveContent(String content);

        void onPopupUrl(String url);

        void onOpenUrl(String url);

        void onShowDialog(String type, String content, int requestCode, String callbackId);

        void onRefresh();

        void onClose();

        void onGoBack();

        void onOrientationChange(boolean isLandscape);

        void onFullScreenChange(boolean isFullScreen);
    }

    interface AdCallback {
        void onAdEvent(String name, String data);

        void onAdLoaded(ReaderAdResponse mAdResponse);
    }

    /**
     * WechatLoginHelper.getInstance 的回调，调用方按用途所取的名字
     */
    interface Callback extends AdCallback {
    }

    interface LoginCallback extends AdCallback {
    }
}
