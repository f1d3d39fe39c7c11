/*
 * Supplies the network library's settings: cache directory and size, user agent, and two
 * interceptor lists. The constructor also registers the injected RequestParams as the library's
 * signer through ApiUtils, so creating this object has a process-wide side effect. The application
 * interceptor list holds only the cache-control interceptor. The network list adds signing, the
 * user agent when it is non-empty, and a server redirect only when the system property named by
 * ServerRedirectInterceptor.PROPERTY is set.
 */
package com.dalsavel.reader.network;

import android.text.TextUtils;

import com.km.network.NetworkDetector;
import com.km.network.RequestParams;
import com.km.network.util.ApiUtils;
import com.dalsavel.reader.app.network.CacheControlInterceptor;
import com.dalsavel.reader.app.network.GetSignInterceptor;
import com.dalsavel.reader.app.network.SignInterceptor;
import com.dalsavel.reader.app.network.UserAgentInterceptor;
import com.dalsavel.reader.data.model.IStorageManager;
import com.dalsavel.reader.util.StoragePaths;

import okhttp3.Interceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NetworkConfig implements com.km.network.NetworkConfig {

    private IStorageManager storageManager;
    private RequestParams headerProvider;
    private NetworkDetector errorHandler;

    @Inject
    public NetworkConfig(IStorageManager storageManager, RequestParams headerProvider, NetworkDetector errorHandler) {
        this.storageManager = storageManager;
        this.headerProvider = headerProvider;
        this.errorHandler = errorHandler;
        //将请求参数提供者注册到网络库
        ApiUtils.setSigner(headerProvider);
    }

    @Override
    public File getCacheDir() {
        return storageManager.networkCachePath();
    }

    @Override
    public Long getCacheMaxAge() {
        // 20L * 1024L * 1024L gives 20,971,520, returned boxed as a Long.
        return 20L * 1024L * 1024L;
    }

    @Override
    public String getUserAgent() {
        return StoragePaths.Http.USER_AGENT;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CacheControlInterceptor(errorHandler));
        return interceptors;
    }

    @Override
    public List<Interceptor> getNetworkInterceptors() {
        // A new list is built on each call, in the order the interceptors are added:
        // SignInterceptor, GetSignInterceptor, then the optional ones.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new SignInterceptor(headerProvider));
        interceptors.add(new GetSignInterceptor(headerProvider));
        if (!TextUtils.isEmpty(getUserAgent())) {
            interceptors.add(new UserAgentInterceptor(getUserAgent()));
        }
        String server = System.getProperty(ServerRedirectInterceptor.PROPERTY);
        if (server != null) {
            interceptors.add(new ServerRedirectInterceptor(server));
        }
        return interceptors;
    }

}
