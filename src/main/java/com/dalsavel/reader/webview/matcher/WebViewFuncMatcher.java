/*
 * Maps twenty WebView-function authorities to codes 4001–4021 and relies on `BaseMatcher.match`
 * for everything else. Each URI is logged and looked up, and on a hit its query minus the first
 * six characters is parsed into UriMatcherJson. No code here gets a special payload type, so any
 * payload for these codes, including cache_mode and image_link, arrives as `matcherJson`. Code
 * 4013 is not assigned; the twenty codes run 4001–4012 and 4014–4021.
 */
package com.dalsavel.reader.webview.matcher;

import android.content.UriMatcher;

public class WebViewFuncMatcher  extends BaseMatcher {

    /**
     * 剪切板
     */
    public static final int MATCH_CLIPBOARD = 4001;

    /**
     * 禁用当前webview的x轴拖拽
     */
    public static final int MATCH_DISABLE_WEB_SLIDE_X = 4002;

    /**
     * 启用当前webview的x轴拖拽
     */
    public static final int MATCH_ENABLE_WEB_SLIDE_X = 4003;

    /**
     * 禁用webview当前页面的下拉刷新
     */
    public static final int MATCH_DISABLE_WEB_SWIPE_REFRESH = 4004;

    /**
     * 启用webview当前页面的下拉刷新
     */
    public static final int MATCH_ENABLE_WEB_SWIPE_REFRESH = 4005;

    /**
     * 统计
     */
    public static final int MATCH_EVENT_STATISTIC = 4006;

    /**
     * 针对网页的缓存模式
     */
    public static final int MATCH_CACHE_MODE = 4007;

    /**
     * 刷新wabview
     */
    public static final int MATCH_REFRESH_WEBVIEW = 4008;

    /**
     * app 签到
     */
    public static final int MATCH_APP_SIGN_IN = 4009;

    /**
     * 返回键是否生效
     */
    public static final int MATCH_WEBVIEW_KEYCODE_BACK_DOWN = 4010;

    /**
     * 请求通知权限
     */
    public static final int MATCH_TASK_REQUEST_NOTIFICATION_PERMISSION = 4011;

    /**
     * FrontEnd刷新taskcenter
     */
    public static final int MATCH_REFRESH_TASKCENTER = 4012;

    /**
     * 充值金币
     */
    public static final int MATCH_VIP_PAY = 4014;


    /**
     * SDK返回的Callback回传webview
     */
    public static final int MATCH_VIP_PAY_RESULT = 4015;
    /**
     * 检测视频状态
     */
    public static final int MATCH_CHECK_VIP_CHANCE_REWARD_VIDEO_STATE = 4016;


    /**
     *  下载海报图到本地和更新到相册
     */
    public static final int MATCH_DOWNLOAD_PIC = 4017;

    /**
     * 检测是否安装应用
     */
    public static final int MATCH_IS_APK_INSTALLED = 4018;

    /**
     * 检测当前支付宝授权信息
     */
    public static final int MATCH_CHECK_ALIPAY_ACTIVATE = 4019;

    /**
     * 存储支付宝授权信息
     */
    public static final int MATCH_STORE_ALIPAY_ACTIVATE = 4020;
    /**
     * 关闭webview
     */
    public static final int MATCH_CLOSE_WEBVIEW = 4021;

    /**
     * The root code is NO_MATCH. The matcher is filled only by the constructor and read through
     * `provideUriMatcher`.
     */
    private final UriMatcher toWebViewFuncMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Every key is a distinct literal with a null path, so the grouping and order below do not
     * affect matching. Each constant from 4001 to 4021 except 4013 is registered exactly once.
     */
    public WebViewFuncMatcher() {
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_CLIPBOARD, null, MATCH_CLIPBOARD);
        // The names differ from the key here: SCHEME_DISABLE_SLIDE_X, key disable_slide_x, maps to
        // MATCH_DISABLE_WEB_SLIDE_X (4002). Trace by code rather than by name.
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_DISABLE_SLIDE_X, null, MATCH_DISABLE_WEB_SLIDE_X);
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_ENABLE_SLIDE_X, null, MATCH_ENABLE_WEB_SLIDE_X);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_DISABLE_WEB_SWIPE_REFRESH, null, MATCH_DISABLE_WEB_SWIPE_REFRESH);
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_ENABLE_WEB_SWIPE_REFRESH, null, MATCH_ENABLE_WEB_SWIPE_REFRESH);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_EVENT_STATISTIC, null, MATCH_EVENT_STATISTIC);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_CACHE_MODE, null, MATCH_CACHE_MODE);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_REFRESH_WEBVIEW, null, MATCH_REFRESH_WEBVIEW);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_APP_SIGN_IN, null, MATCH_APP_SIGN_IN);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_WEBVIEW_KEYCODE_BACK_DOWN, null, MATCH_WEBVIEW_KEYCODE_BACK_DOWN);
        // task_request_notification_permission (4011) is separate from NativeWidgetMatcher's
        // request_notification (3004). Which code a page gets depends only on the exact authority
        // it uses.
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_TASK_REQUEST_NOTIFICATION_PERMISSION, null, MATCH_TASK_REQUEST_NOTIFICATION_PERMISSION);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_REFRESH_TASKCENTER, null, MATCH_REFRESH_TASKCENTER);

        // vip_pay (4014) and vip_pay_result (4015) are distinct whole-string keys, so vip_pay
        // never matches a URI with authority vip_pay_result.
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_VIP_PAY, null, MATCH_VIP_PAY);
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_VIP_PAY_RESULT, null, MATCH_VIP_PAY_RESULT);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_DOWNLOAD_PIC, null, MATCH_DOWNLOAD_PIC);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_CHECK_VIP_CHANCE_REWARD_VIDEO_STATE, null,
                MATCH_CHECK_VIP_CHANCE_REWARD_VIDEO_STATE);
        // The key check_is_apk_installed maps to MATCH_IS_APK_INSTALLED (4018), whose name drops
        // the CHECK part.
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_CHECK_IS_APK_INSTALLED, null,
                MATCH_IS_APK_INSTALLED);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_CHECK_ALIPAY_ACTIVATE, null,
                MATCH_CHECK_ALIPAY_ACTIVATE);

        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_STORE_ALIPAY_ACTIVATE, null,
                MATCH_STORE_ALIPAY_ACTIVATE);

        // close_webview takes the last code, 4021. A new function should use a new 4xxx code to
        // stay apart from the other matchers' ranges.
        toWebViewFuncMatcher.addURI(SchemeConstant.SCHEME_CLOSE_WEBVIEW, null,
                MATCH_CLOSE_WEBVIEW);
    }

    /**
     * Returns the constructor-built instance, which is never null. `BaseMatcher.match` calls this
     * twice per URI.
     */
    @Override
    protected UriMatcher provideUriMatcher() {
        return toWebViewFuncMatcher;
    }
}
