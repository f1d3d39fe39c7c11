/*
 * Shared matching for the matchers in this package. `match` asks the subclass's UriMatcher for a
 * code. On a hit it cuts the first six characters off the query and parses the rest with Gson into
 * UriMatcherJson. A miss or a parse failure yields a result that carries only the code.
 */
package com.dalsavel.reader.webview.matcher;

import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;

public abstract class BaseMatcher implements IUriMatcher {

    @Override
    public UriMatchResult match(Uri startUri) {
        LogUtil.infoFormat("LOAD URI --> " + startUri);
        if (provideUriMatcher() == null) {
            return new UriMatchResult.Builder().code(UriMatcher.NO_MATCH).build();
        }
        int code = provideUriMatcher().match(startUri);
        // NO_MATCH (-1) falls through to the code-only result at the end.
        if (code == UriMatcher.NO_MATCH) {

        } else {
            String json = startUri.getQuery();
            // 去掉查询串前 6 个字符后即为 json
            if (!TextUtils.isEmpty(json) && json.length() > 6) {
                // A query of six characters or fewer is skipped, so the part left for parsing is
                // never empty.
                json = json.substring(6);
                try {

                    UriMatcherJson uriMatcherJson = MainApplication.mApplicationComponent.gson().fromJson(json,
                            UriMatcherJson.class);
                    return new UriMatchResult.Builder().code(code).matcherJson(uriMatcherJson).build();
                } catch (Exception e) {
                    LogUtil.debugObject(e);

                }
            }
        }
        // 可能无法解析json
        return new UriMatchResult.Builder().code(code).build();

    }


    /**
     * @return 需要在子类中实现
     */
    protected abstract UriMatcher provideUriMatcher();
}
