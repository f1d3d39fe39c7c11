package com.dalsavel.reader.app.network;

import com.km.network.NetworkDetector;

import e.ac;
import e.ae;
import e.w;

import java.io.IOException;

/**
 * 缓存控制类，根据网络状态进行缓存文件的存储
 */

public class CacheControlInterceptor implements w {

  /**
   * Only responses with a status code below this limit have their cache headers rewritten; 4xx and
   * 5xx responses pass through untouched.
   */
  private static final int CACHEABLE_CODE_LIMIT = 400;

  private NetworkDetector networkConfig;

  public CacheControlInterceptor(NetworkDetector networkConfig) {
    this.networkConfig = networkConfig;
  }

  @Override
  public ae a(w.a_2 chain) throws IOException {
    ac request = chain.a();
    ae response = chain.a(request);
    if (response.c() < CACHEABLE_CODE_LIMIT) {
      return response.i().b("Pragma").b("Cache-Control")
          .a("Cache-Control", networkConfig.isNetworkAvailable() ? request.g().toString()
              : "public, only-if-cached, max-stale=" + 60 * 60 * 24).a();
    }
    return response;
  }
}
