/*
 * OkHttp interceptor that rewrites the caching headers on each response with a status below 400,
 * choosing the new value by whether the injected detector reports a network. Responses with status
 * 400 or above pass through unchanged.
 */
package com.dalsavel.reader.app.network;

import com.km.network.NetworkDetector;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * 缓存控制类，根据网络状态进行缓存文件的存储
 */

public class CacheControlInterceptor implements Interceptor {

  private static final int CACHEABLE_CODE_LIMIT = 400;

  private NetworkDetector networkConfig;

  public CacheControlInterceptor(NetworkDetector networkConfig) {
    this.networkConfig = networkConfig;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);
    if (response.code() < CACHEABLE_CODE_LIMIT) {
      return response.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control")
          .header("Cache-Control", networkConfig.isNetworkAvailable() ? request.cacheControl().toString()
              : "public, only-if-cached, max-stale=" + 60 * 60 * 24).build();
    }
    return response;
  }
}
