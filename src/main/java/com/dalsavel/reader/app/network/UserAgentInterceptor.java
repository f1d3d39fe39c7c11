package com.dalsavel.reader.app.network;

import e.ac;
import e.ae;
import e.w;

import java.io.IOException;

public class UserAgentInterceptor implements w {
  private static final String USER_AGENT_HEADER = "User-Agent";

  private String userAgent;

  public UserAgentInterceptor(String userAgent) {
    this.userAgent = userAgent;
  }

  @Override
  public ae a(w.a_2 chain) throws IOException {
    ac request = chain.a();
    ac.a_2 builder = request.f();
    // Any existing User-Agent header is removed first, so exactly one value, the configured one,
    // is sent.
    return chain.a(builder.b(USER_AGENT_HEADER).b(USER_AGENT_HEADER, userAgent).d());
  }

}
