/*
 * Maps five widget actions (share, share list, forced update, notification request, invite code)
 * to codes 3001–3005 and decodes their payloads by code. Share and share-list payloads go through
 * `XorCipher.decodeUrlSafe` before Gson parses them into KMShareEntity or KMInviteShareEntity. The
 * other codes are parsed straight into UriMatcherJson. Each result carries the code plus at most
 * one payload field, and any parse failure is logged and leaves only the code.
 */
package com.dalsavel.reader.webview.matcher;

import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.km.util.crypto.XorCipher;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;

public class NativeWidgetMatcher  extends BaseMatcher {
    /**
     * 分享单体
     */
    public static final int MATCH_SHARE = 3001;

    /**
     * 分享列表
     */
    public static final int MATCH_SHARE_LIST = 3002;

    /**
     * 强制更新页面
     */
    public static final int MATCH_EVENT_FOCUS_UPDATE = 3003;

    /**
     * 请求通知权限
     */
    public static final int MATCH_REQUEST_NOTIFICATION = 3004;

    /**
     * 邀请码
     */
    public static final int MATCH_INVITECODE = 3005;

    /**
     * The root node answers NO_MATCH for any authority not registered in the constructor.
     */
    private final UriMatcher toNativeWidgetMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public NativeWidgetMatcher() {
        toNativeWidgetMatcher.addURI(SchemeConstant.SCHEME_SHARE, null, MATCH_SHARE);
        toNativeWidgetMatcher.addURI(SchemeConstant.SCHEME_SHARE_LIST, null, MATCH_SHARE_LIST);
        toNativeWidgetMatcher.addURI(SchemeConstant.SCHEME_WEB_FORCE_UPDATE, null, MATCH_EVENT_FOCUS_UPDATE);
        toNativeWidgetMatcher.addURI(SchemeConstant.SCHEME_REQUEST_NOTIFICATION, null, MATCH_REQUEST_NOTIFICATION);
        toNativeWidgetMatcher.addURI(SchemeConstant.SCHEME_INVITECODE, null, MATCH_INVITECODE);
    }

    @Override
    protected UriMatcher provideUriMatcher() {
        return toNativeWidgetMatcher;
    }

    @Override
    public UriMatchResult match(Uri startUri) {
        // This override replaces `BaseMatcher.match`, so no LOAD URI line is logged for widget
        // URIs.
        int code = provideUriMatcher().match(startUri);
        if (code == UriMatcher.NO_MATCH) {

        } else {
            String json = startUri.getQuery();
            // 去掉查询串前 6 个字符后即为 json
            if (!TextUtils.isEmpty(json) && json.length() > 6) {
                // Everything after the first six query characters is the payload. A query of six
                // characters or fewer never reaches the branches below.
                json = json.substring(6);
                if (code == MATCH_SHARE_LIST) {
                    try {
                        // The share-list payload must be in a form `XorCipher.decodeUrlSafe`
                        // accepts. If decoding or parsing throws, the exception is logged and the
                        // result holds code 3002 with `inviteDataEntity` null.
                        KMInviteShareEntity entity = MainApplication.mApplicationComponent.gson().fromJson(XorCipher.decodeUrlSafe(json), KMInviteShareEntity.class);
                        return new UriMatchResult.Builder().code(code).inviteDataEntity(entity).build();
                    } catch (Exception e) {
                        LogUtil.debugObject(e);
                    }

                } else if (code == MATCH_SHARE) {
                    try {
                        // Same decoding as the share list, but into KMShareEntity stored in
                        // `shareEntity`. The parsed entity is also logged before the result is
                        // returned.
                        KMShareEntity uriMatcherJson = MainApplication.mApplicationComponent.gson().fromJson(XorCipher.decodeUrlSafe(json),
                                KMShareEntity.class);
                        LogUtil.debugObject(uriMatcherJson);
                        return new UriMatchResult.Builder().code(code).shareEntity(uriMatcherJson).build();
                    } catch (Exception e) {
                        LogUtil.debugObject(e);

                    }
                } else {
                    try {
                        // Forced update, notification request and invite code (3003–3005) take
                        // plain JSON, parsed as in BaseMatcher.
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
}
