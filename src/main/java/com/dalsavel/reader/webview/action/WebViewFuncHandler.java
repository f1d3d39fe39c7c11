/*
 * Handles in-page function URIs by mapping each code from WebViewFuncMatcher to a local action,
 * such as copying text, reporting click events or requesting permissions, or to a call on the
 * host's JsCallback. Every recognised code marks the URI as consumed, even when the matched JSON
 * or the callback is null and nothing else happens. Unrecognised codes go to the next handler set
 * through setNextHandler, or to the base class when no next handler is set, so this handler can
 * sit anywhere in a chain.
 */
package com.dalsavel.reader.webview.action;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.km.skin.util.CharSequenceUtil;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.matcher.IUriMatcher;
import com.dalsavel.reader.webview.matcher.UriMatchResult;
import com.dalsavel.reader.webview.matcher.UriMatcherJson;
import com.dalsavel.reader.webview.matcher.WebViewFuncMatcher;

/**
 * @Description: 页面回调动作
 */
public class WebViewFuncHandler extends BaseUriHandler {

    /**
     * handle reads result.code without a check, so match must return a non-null result for every
     * URI.
     */
    private final IUriMatcher matcher = new WebViewFuncMatcher();

    /**
     * May be null; each case that uses it checks it first and still reports the URI as consumed.
     */
    private WebViewCallbacks.JsCallback callback = null;

    public WebViewFuncHandler(Context context, WebViewCallbacks.JsCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public boolean handle(Uri uri) {
        boolean hadHandle = false;
        UriMatchResult result = matcher.match(uri);
        int code = result.code;
        UriMatcherJson matcherJson = result.matcherJson;
        switch (code) {
            case 4001: //复制文本内容
                hadHandle = true;
                if (matcherJson != null) {
                    final String copyText = matcherJson.content;
                    // The text is copied and the toast shown only when content is non-empty.
                    if (!CharSequenceUtil.isEmpty(copyText)) {
                        StringUtils.copyToClipboard(context, copyText);
                        ToastUtil.showRes(R.string.clipboard);
                    }
                }
                break;
            // The orientation and full-screen cases pass fixed flags: 4002 false, 4003 true, 4004
            // false and 4005 true.
            case 4002: //切换为竖屏
                hadHandle = true;
                if (callback != null) {
                    callback.onOrientationChange(false);
                }
                break;
            case 4003: //切换为横屏
                hadHandle = true;
                if (callback != null) {
                    callback.onOrientationChange(true);
                }
                break;
            case 4004: //退出全屏
                hadHandle = true;
                if (callback != null) {
                    callback.onFullScreenChange(false);
                }
                break;
            case 4005: //进入全屏
                hadHandle = true;
                if (callback != null) {
                    callback.onFullScreenChange(true);
                }
                break;
            case 4006: //埋点
                hadHandle = true;
                if (matcherJson != null) {
                    // content and type are handled independently, so a payload may carry either
                    // one or both.
                    if (!TextUtils.isEmpty(matcherJson.content) && callback != null) {
                        callback.onSaveContent(matcherJson.content);
                    }
                    if (!TextUtils.isEmpty(matcherJson.type)) {
                        // type holds slash-separated event ids: "a/b" reports "a" and then "b",
                        // while "/a" also reports a leading empty id, because split keeps leading
                        // empty strings.
                        String[] di = matcherJson.type.split("/");
                        for (int i = 0; i < di.length; i++) {
                            CommonMethod.reportClickEvent(context, di[i]);
                        }
                    }
                }
                break;
            case 4007: //仅消费该协议
                // Consuming without any action keeps the URI from reaching later handlers or the
                // base class.
                hadHandle = true;
                break;
            case 4008: //关闭
                hadHandle = true;
                if (callback != null) {
                    callback.onClose();
                }
                break;
            case 4009: //签到
                hadHandle = true;
                // Runs with no look at the payload, even when matcherJson is null.
                CommonMethod.saveSignInState(1);
                break;
            case 4010: //刷新网页
                hadHandle = true;
                if (callback != null) {
                    callback.onRefresh();
                }
                break;
            case 4011: //弹出权限窗口
                // The permission request is made before the null check, so it runs even without a
                // payload; the 2000 callback is sent only when there is one.
                CommonMethod.requestPermission(context);
                hadHandle = true;
                if (matcherJson != null) {
                    if (callback != null ) {
                        callback.onSendCallback(2000, matcherJson.call_back, null);
                    }
                }
                break;
            case 4012: //书籍加入书架成功
                hadHandle = true;
                EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_CODE_REFRESH_TASKCENTER_EVENT, null);
                break;
            case 4014: //弹出窗口
                hadHandle = true;
                if (matcherJson != null) {
                    if (callback != null ) {
                        // Request code 2001 is fixed for dialogs; type and content are passed as
                        // given and may be null.
                        callback.onShowDialog(matcherJson.type, matcherJson.content, 2001, matcherJson.call_back);
                    }
                }
                break;
            case 4015: //弹出url
                hadHandle = true;
                if (matcherJson != null) {
                    if (callback != null) {
                        // The address to pop up is read from the type field, not from url.
                        callback.onPopupUrl(matcherJson.type);
                    }
                }
                break;
            case 4016:
                hadHandle = true;
                if (matcherJson != null) {
                    // call_back is opened as a URL only when isWatchVideoAdLimitReached returns
                    // true; otherwise the URI is consumed with no effect.
                    if (callback != null && CommonMethod.isWatchVideoAdLimitReached()) {
                        callback.onOpenUrl(matcherJson.call_back);
                    }
                }
                break;
            case 4017:
                hadHandle = true;
                if (matcherJson != null) {
                    String filename = matcherJson.file_name;
                    String url = matcherJson.url;
                    if (!TextUtils.isEmpty(filename) && !TextUtils.isEmpty(url)) {
                        if (callback != null) {
                            // Code 1000 carries the file name in the callbackId slot and the URL
                            // in the data slot; both must be non-empty.
                            callback.onCallbackWithCode(1000, filename, url);
                        }
                    }
                }
                break;
            case 4018:
                hadHandle = true;
                if (matcherJson != null) {
                    if (callback != null) {
                        // call_back is passed as the event name and pkg_name as its data.
                        callback.onEventData(matcherJson.call_back, matcherJson.pkg_name);
                    }
                }
                break;
            case 4019:
                hadHandle = true;
                if (matcherJson != null) {
                    if (callback != null) {
                        callback.onCallbackRef(matcherJson.call_back);
                    }
                }
                break;
            case 4020:
                hadHandle = true;
                if (matcherJson != null) {
                    if (callback != null) {
                        callback.onSetLabel(matcherJson.type);
                    }
                }
                break;
            case 4021:
                hadHandle = true;
                if (callback != null) {
                    callback.onGoBack();
                }
                break;
            default:
                // The next handler's result decides the return value, so a chain reports false
                // only when every later handler declines.
                if (getNextHandler() != null) {
                    hadHandle = getNextHandler().handle(uri);
                } else {
                    hadHandle = super.handle(uri);
                }
                break;
        }
        return hadHandle;
    }
}
