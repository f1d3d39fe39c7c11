/*
 * Opens web pages for navigation URIs matched by WebViewMatcher, choosing between the regular web
 * view, an X5 web view and a game web activity through Router. Before dispatching on the code,
 * handle recomputes titleBar from the matched JSON: false only for web_type "native", true
 * otherwise, so a value from setTitleBar lasts until the next URI with JSON. fullScreen and
 * x5Enabled come from the owning dispatcher and go into each Router call; openWebView reuses the
 * same settings for raw URLs.
 */
package com.dalsavel.reader.webview.action;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.matcher.IUriMatcher;
import com.dalsavel.reader.webview.matcher.UriMatchResult;
import com.dalsavel.reader.webview.matcher.UriMatcherJson;
import com.dalsavel.reader.webview.matcher.WebViewMatcher;

/**
 * @Description: Web页面跳转协议
 */
public class WebViewNavHandler extends BaseUriHandler {

    private final IUriMatcher matcher = new WebViewMatcher();

    private boolean fullScreen = false;

    private final boolean x5Enabled;

    private boolean titleBar = false;

    private static final String gameType = "game";

    private static final String nativeType = "native";

    public WebViewNavHandler(Context context, boolean x5Enabled, boolean titleBar, boolean fullScreenForce) {
        super(context);
        this.fullScreen = fullScreenForce;
        this.x5Enabled = x5Enabled;
        this.titleBar = true;
    }

    public void setTitleBar(boolean titleBar) {
        this.titleBar = titleBar;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public boolean handle(Uri uri) {
        boolean hadHandle = false;
        UriMatchResult result = matcher.match(uri);
        int code = result.code;
        UriMatcherJson matcherJson = result.matcherJson;
        if (matcherJson != null) {
            String type = matcherJson.web_type;
            titleBar = true;
            if (!TextUtils.isEmpty(type)) {
                if (nativeType.equals(type)) {
                    titleBar = false;
                }
            }
        } else {
            // Returns false at once, before the default branch, so without matched JSON no next
            // handler or base handling is tried.
            return false;
        }
        switch (code) {
            case 5001:
            case 5002:
            case 5003:
            case 5004:
            case 5005:
            case 5006:
            case 5007:
            case 5008:
            case 5009:{
                String url = matcherJson.url;
                String type = matcherJson.content;
                if (!TextUtils.isEmpty(url)) {
                    hadHandle = true;
                    // content "game" opens the game activity with flag true; any other content
                    // opens the normal web view. An empty url is still consumed and shows an error
                    // toast.
                    if (!TextUtils.isEmpty(type) && gameType.equals(type)) {
                        Router.startGameWebActivity(context, url, true);
                    } else {
                        // Code 5006 turns X5 off: with x5Enabled true, 5006 gives false and 5001
                        // gives true.
                        Router.startWebView(context, url, fullScreen, x5Enabled && code != 5006, titleBar);
                    }
                } else {
                    hadHandle = true;
                    ToastUtil.showRes(R.string.net_work_param_error);
                }
                break;
            }

            case 5010: {
                hadHandle = true;
                // url is passed without an emptiness check, unlike the 5001 to 5009 cases.
                Router.startX5WebView(context, matcherJson.url, x5Enabled);
                break;
            }
            case 5011:
            case 5012: {
                hadHandle = true;
                // 5012 passes true and 5011 passes false.
                Router.startGameWebActivity(context, matcherJson.url, code == 5012);
                break;
            }
            default:
                if (getNextHandler() != null) {
                    hadHandle = getNextHandler().handle(uri);
                } else {
                    hadHandle = super.handle(uri);
                }
                break;
        }
        return hadHandle;
    }

    public void openWebView(String url, int code) {
        // Callers pass code 0 for plain URLs, so X5 use then follows x5Enabled alone.
        Router.startWebView(context, url, fullScreen, x5Enabled && code != 5006, this.titleBar);
    }
}
