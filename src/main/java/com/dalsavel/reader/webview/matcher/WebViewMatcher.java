/*
 * Maps web-page deep-link schemes to the integer codes 5001 to 5012 through an Android UriMatcher,
 * which the base matcher obtains from provideUriMatcher. Each scheme constant is registered as an
 * authority with a null path, so it matches a URI with that authority and no further path
 * segments. Anything unregistered yields UriMatcher.NO_MATCH.
 */
package com.dalsavel.reader.webview.matcher;

import android.content.UriMatcher;

/**
 * 打开网页页面的协议（5001–5012），由 WebViewNavHandler 处理
 */
public class WebViewMatcher extends BaseMatcher {

    /**
     * Codes must stay distinct, because UriMatcher returns whichever code is stored at the matched
     * node.
     */
    public static final int MATCH_WEBVIEW = 5001;
    public static final int MATCH_EXCHANGE = 5002;
    public static final int MATCH_MESSAGE = 5003;
    public static final int MATCH_MYWALLET = 5004;
    public static final int MATCH_MYWALLET_CASH = 5005;
    public static final int MATCH_MYWALLET_COIN = 5006;
    public static final int MATCH_WEBVIEW_NEWWEB = 5007;
    public static final int MATCH_COIN_MALL = 5008;
    public static final int MATCH_INVITATION_INVITEFRIEND = 5009;
    public static final int MATCH_X5_WEBVIEW = 5010;
    public static final int MATCH_PLAY_GAME = 5011;
    public static final int MATCH_PLAY_GAME_X5 = 5012;

    /**
     * NO_MATCH as the root code means a URI that reaches no registered node returns -1.
     */
    private final UriMatcher toWebViewMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public WebViewMatcher() {
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_WEBVIEW, null, MATCH_WEBVIEW);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_EXCHANGE, null, MATCH_EXCHANGE);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_MESSAGE, null, MATCH_MESSAGE);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_MYWALLET, null, MATCH_MYWALLET);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_MYWALLET_CASH, null, MATCH_MYWALLET_CASH);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_MYWALLET_COIN, null, MATCH_MYWALLET_COIN);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_WEBVIEW_NEWWEB, null, MATCH_WEBVIEW_NEWWEB);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_COIN_MALL, null, MATCH_COIN_MALL);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_INVITATION_INVITEFRIEND, null, MATCH_INVITATION_INVITEFRIEND);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_X5_WEBVIEW, null, MATCH_X5_WEBVIEW);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_PLAY_GAME, null, MATCH_PLAY_GAME);
        toWebViewMatcher.addURI(SchemeConstant.SCHEME_PLAY_GAME_X5, null, MATCH_PLAY_GAME_X5);
    }

    /**
     * Returns the same instance on every call; it is built once per WebViewMatcher.
     */
    @Override
    protected UriMatcher provideUriMatcher() {
        return toWebViewMatcher;
    }
}
