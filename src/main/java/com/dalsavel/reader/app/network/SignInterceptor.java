/*
 * OkHttp interceptor that adds headers and a signature to requests whose host exactly equals one
 * of the five listed names. It copies each provider header onto the request and adds AUTHORIZATION
 * with the app key. It then joins all of these as name=value pairs sorted by name and sends the
 * signed text as a sign header. Requests to other hosts are forwarded unchanged.
 */
package com.dalsavel.reader.app.network;

import com.km.network.RequestParams;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于给符合域名的请求增加header，请求必须先增加这些header并放入signhelper来获取sign
 */

public class SignInterceptor implements Interceptor {

  /**
   * The app's API hosts (those its models register). A host must equal one of these names exactly
   * to be signed; subdomains do not match.
   */
  private static final String DOMAIN_XIAOSHUO = "books.example";

  private static final String DOMAIN_IMG = "api.reader.example";

  private static final String DOMAIN_MBOOK = "reader.example";

  private static final String DOMAIN_I = "api.example";

  private static final String DOMAIN_AD = "config.example";

  /**
   * Also used as a key in the signed text, so its upper-case spelling decides where it sorts among
   * the provider headers.
   */
  private static final String HEADER_AUTHORIZATION = "AUTHORIZATION";

  private RequestParams paramProvider;

  public SignInterceptor(RequestParams paramProvider) {
    this.paramProvider = paramProvider;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder();
    if (isSignedDomain(request)) {
      ConcurrentHashMap<String, String> headerMaps = paramProvider.getHeaders();
      // Sorted by name so the signed text does not depend on the iteration order of the
      // ConcurrentHashMap.
      Map<String, String> signMaps = new TreeMap<String, String>();
      if (headerMaps != null) {
        Iterator<String> iterator = headerMaps.keySet().iterator();
        while (iterator.hasNext()) {
          String key = iterator.next();
          String value = headerMaps.get(key);
          builder.addHeader(key, value);
          signMaps.put(key, value);
        }
      }
      String appKey = paramProvider.getAppKey();
      // addHeader appends rather than replaces, so an AUTHORIZATION already on the request stays
      // alongside this one.
      builder.addHeader(HEADER_AUTHORIZATION, appKey);
      signMaps.put(HEADER_AUTHORIZATION, appKey);
      if (!signMaps.isEmpty()) {
        StringBuffer buffer = new StringBuffer();
        Iterator<String> signIterator = signMaps.keySet().iterator();
        while (signIterator.hasNext()) {
          String key = signIterator.next();
          buffer.append(key).append("=").append(signMaps.get(key));
        }
        builder.addHeader("sign", paramProvider.sign(buffer.toString()));
      }
    }
    return chain.proceed(builder.build());
  }

  /**
   * True only when the URL's host is exactly equal to one of the five constants.
   */
  private boolean isSignedDomain(Request request) {
    HttpUrl url = request.url();
    boolean result = false;
    if (url != null && url.host() != null) {
      String host = url.host();
      if (DOMAIN_XIAOSHUO.equals(host)) {
        result = true;
      } else if (DOMAIN_MBOOK.equals(host)) {
        result = true;
      } else if (DOMAIN_I.equals(host)) {
        result = true;
      } else if (DOMAIN_AD.equals(host)) {
        result = true;
      } else if (DOMAIN_IMG.equals(host)) {
        result = true;
      }
    }
    return result;
  }

}
