/*
 * Settings for the HTTP layer. RetrofitProvider reads the cache directory, the Long cache value
 * and both interceptor lists from it.
 */
package com.km.network;

import okhttp3.Interceptor;

import java.io.File;
import java.util.List;

/**
 * 网络请求配置
 */
public interface NetworkConfig {

    String getUserAgent();

    File getCacheDir();

    Long getCacheMaxAge();

    List<Interceptor> getInterceptors();

    List<Interceptor> getNetworkInterceptors();
}
