/*
 * Handles URIs that BusinessMatcher maps to codes 1002 to 1006: WeChat account binding, APK
 * download, opening WeChat, and ad payloads passed to the AdCallback. Any other code goes to the
 * next handler in the chain, or to the base fallback, which returns false. Every recognised code
 * returns true, even when its payload is missing and nothing is done.
 */
package com.dalsavel.reader.webview.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.ui.dialog.NetWorkTipsDialog;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.webview.dispatch.UrlDownloadHelper;
import com.dalsavel.reader.webview.matcher.BusinessMatcher;
import com.dalsavel.reader.webview.matcher.IUriMatcher;
import com.dalsavel.reader.webview.matcher.UriMatchResult;
import com.dalsavel.reader.webview.matcher.UriMatcherJson;

public class CallbackHandler extends BaseUriHandler {
    private final IUriMatcher matcher;

    private final WebViewCallbacks.AdCallback adListener;


    public CallbackHandler(Context context, WebViewCallbacks.AdCallback listener) {
        super(context);
        this.adListener = listener;
        this.matcher = new BusinessMatcher();
    }


    @Override
    public boolean handle(Uri uri) {
        boolean result;
        UriMatchResult matchResult = matcher.match(uri);
        int matchCode = matchResult.code;
        UriMatcherJson matcherJson = matchResult.matcherJson;
        switch (matchCode) {
            // Code 1002 is consumed with no action.
            case 1002:
                result = true;
                break;
            case 1003: // 微信登陆
                // Without a payload, binding still runs, with a null callback.
                if (matcherJson != null) {
                    String callBack = matcherJson.call_back;
                    WechatLoginHelper.getInstance(adListener).bindWechatAccount(callBack, context);
                } else {
                    WechatLoginHelper.getInstance(adListener).bindWechatAccount(null, context);
                }
                result = true;
                break;
            case 1004: // 下载安装包
                if (matcherJson != null) {
                    // Off Wi-Fi with an Activity context, a tips dialog is shown and the download
                    // starts only from its submit listener. With a non-Activity context the
                    // download starts at once, even off Wi-Fi.
                    if (!NetworkUtil.isWifiConnected(context) && context instanceof Activity) {
                        NetWorkTipsDialog dialog = new NetWorkTipsDialog(((Activity) context));
                        dialog.setSubmitListener(new NetWorkTipsDialog.ClickListener() {
                            @Override
                            public void onClick() {
                                downloadFile(matcherJson);
                            }
                        });
                        dialog.show();
                    } else {
                        downloadFile(matcherJson);
                    }
                }
                result = true;
                break;
            case 1005: // 打开微信APP
                WechatLoginHelper.getInstance(adListener).openWechatApp();
                result = true;
                break;
            case 1006:
                ReaderAdResponse adResponse = matchResult.readerAdResponse;
                // A missing ad response or missing listener drops the payload, but the URI still
                // counts as handled.
                if (adResponse != null && adListener != null)
                    adListener.onAdLoaded(adResponse);
                result = true;
                break;
            // Unrecognised codes are passed down the chain.
            default:
                if (getNextHandler() != null) {
                    result = getNextHandler().handle(uri);
                } else {
                    result = super.handle(uri);
                }
        }
        return result;
    }

    /**
     * Uses the payload's file_name and url, which the caller has already checked for a null
     * payload.
     */
    private void downloadFile(UriMatcherJson matcherJson) {
        UrlDownloadHelper.downloadApk(context, matcherJson.file_name, matcherJson.url, true);
    }

}
