/*
 * OkHttp interceptor that replaces the User-Agent headers on each outgoing request with the single
 * value given at construction.
 */
package com.dalsavel.reader.app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class UserAgentInterceptor implements Interceptor {
  private static final String USER_AGENT_HEADER = "User-Agent";

  private String userAgent;

  public UserAgentInterceptor(String userAgent) {
    this.userAgent = userAgent;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder();
    // Removing first matters because addHeader appends, which would otherwise leave two User-Agent
    // values.
    return chain.proceed(builder.removeHeader(USER_AGENT_HEADER).addHeader(USER_AGENT_HEADER, userAgent).build());
  }

}
