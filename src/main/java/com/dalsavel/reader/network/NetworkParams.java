/*
 * Provides the network library with request headers, the app key and request signatures, and keeps
 * a few headers in step with the cache. Headers are built lazily on the first getHeaders call and
 * then reused. As a registered cache listener, it updates device-id, reg and is-white in that same
 * map whenever their cache keys change.
 */
package com.dalsavel.reader.network;

import android.content.Context;

import com.km.encryption.api.Security;
import com.km.network.RequestParams;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.shumei.ShumeiManager;
import com.dalsavel.reader.util.CommonMethod;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkParams implements RequestParams, ICacheManager.CacheListener {
    private Context context;
    private ICacheManager cacheManager;
    private ConcurrentHashMap<String, String> headers;

    public NetworkParams(Context context, ICacheManager cacheManager) {
        this.context = context;
        this.cacheManager = cacheManager;
        this.cacheManager.registerCacheChangeListener(this);
    }

    @Override
    public ConcurrentHashMap<String, String> getHeaders() {
        if (headers == null) {
            loadHeaders();
        }
        //空，且有token，重新获取的情况
        if ("".equals(headers.get("device-id")) && !"".equals(ShumeiManager.getToken())) {
            headers.put("device-id", ShumeiManager.getToken());
        }
        return headers;
    }

    @Override
    public String getAppKey() {
        return cacheManager.getString("AUTHORIZATION", "");
    }

    @Override
    public String sign(String plainText) {
        String sSign = "";
        try {
            // Signs the UTF-8 bytes of plainText. Every Java platform must support UTF-8, so the
            // empty-string fallback is not normally reached.
            sSign = Security.sign(plainText.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            //编码不支持时返回空串
        }
        return sSign;
    }

    private void loadHeaders() {
        headers = CommonMethod.buildRequestHeaders();
    }

    @Override
    public void onCacheChanged(ICacheManager cacheManager, String key) {
        // Cache changes that arrive before the first getHeaders call are not recorded here.
        if (headers != null) {
            if ("USER_SHUMEI_DEVICE_ID".equals(key)) {
                headers.put("device-id", this.cacheManager.getString("USER_SHUMEI_DEVICE_ID", ""));
            } else if ("KEY_LOGIN_REG_IP".equals(key)) {
                headers.put("reg", this.cacheManager.getString("KEY_LOGIN_REG_IP", ""));
            } else if ("KEY_IS_WHITE".equals(key)) {
                headers.put("is-white", this.cacheManager.getString("KEY_IS_WHITE", ""));
            }
        }
    }
}
