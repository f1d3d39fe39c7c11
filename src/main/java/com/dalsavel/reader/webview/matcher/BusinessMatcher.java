/*
 * Maps five business actions, identified by URI authority, to codes 1002–1006 and parses their
 * query payload. It repeats BaseMatcher's flow with one extra branch. For the reward-video code,
 * the payload after the six-character prefix becomes a ReaderAdResponse stored in
 * `readerAdResponse`, while the other codes get a UriMatcherJson. Unlike `BaseMatcher.match`, this
 * version writes no load log line and does no null check on the UriMatcher.
 */
package com.dalsavel.reader.webview.matcher;

import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;

public class BusinessMatcher extends BaseMatcher {

    /**
     * 兑换
     */
    public static final int MATCH_EXCHANGE_ONE = 1002;
    /**
     * 绑定微信
     */
    public static final int MATCH_SETTINGS_BIND_WECHAT = 1003;

    /**
     * 广告下载
     */
    public static final int MATCH_AD_DOWNLOAD = 1004;

    /**
     * 打开微信
     */
    public static final int MATCH_OPEN_WEIXIN = 1005;

    /**
     * 看视频reward广告领取奖励
     */
    public static final int MATCH_WATCH_REWARD_VIDEO = 1006;

    /**
     * The root node answers NO_MATCH. Each addURI below registers a constant as the authority with
     * a null path, so only the URI's host is compared and its scheme is ignored.
     */
    private final UriMatcher toBusinessMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public BusinessMatcher() {

        toBusinessMatcher.addURI(SchemeConstant.SCHEME_EXCHANGE_ONE, null, MATCH_EXCHANGE_ONE);
        toBusinessMatcher.addURI(SchemeConstant.SCHEME_SETTINGS_BINDWECHAT, null,MATCH_SETTINGS_BIND_WECHAT);

        toBusinessMatcher.addURI(SchemeConstant.SCHEME_DOWNLOAD_ADDOWN, null, MATCH_AD_DOWNLOAD);
        toBusinessMatcher.addURI(SchemeConstant.SCHEME_OPEN_WEIXIN, null, MATCH_OPEN_WEIXIN);
        toBusinessMatcher.addURI(SchemeConstant.SCHEME_WATCH_REWARD_VIDEO, null, MATCH_WATCH_REWARD_VIDEO);
    }

    /**
     * 解析对应的scheme
     */
    @Override
    public UriMatchResult match(Uri startUri) {
        // Calls the matcher directly. `provideUriMatcher` cannot return null here because the
        // field is final and set at construction.
        int code = provideUriMatcher().match(startUri);
        if (code == UriMatcher.NO_MATCH) {

        } else {
            String json = startUri.getQuery();
            // 去掉查询串前 6 个字符后即为 json
            if (!TextUtils.isEmpty(json) && json.length() > 6) {
                json = json.substring(6);
                /*
                看视频领取奖励是一个不一样的解析json的方式
                 */
                if(code == MATCH_WATCH_REWARD_VIDEO){
                    // A reward-video payload that fails to parse is logged and falls through to
                    // the code-only result, so the caller sees code 1006 with `readerAdResponse`
                    // null.
                    try {
                        ReaderAdResponse readerAdResponse = MainApplication.mApplicationComponent
                                .gson().fromJson(json,ReaderAdResponse.class);
                        return new UriMatchResult.Builder().code(code).readerAdResponse(readerAdResponse).build();
                    }catch (Exception e){
                        LogUtil.debugObject(e);
                    }
                }else{
                    try {
                        UriMatcherJson uriMatcherJson = MainApplication.mApplicationComponent.gson().fromJson(json,
                                UriMatcherJson.class);
                        return new UriMatchResult.Builder().code(code).matcherJson(uriMatcherJson).build();
                    } catch (Exception e) {
                        LogUtil.debugObject(e);
                    }
                }
            }
        }
        // 可能无法解析json
        return new UriMatchResult.Builder().code(code).build();
    }

    @Override
    protected UriMatcher provideUriMatcher() {
        return toBusinessMatcher;
    }
}
