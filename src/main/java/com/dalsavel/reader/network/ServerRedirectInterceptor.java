/*
 * OkHttp interceptor that sends matching requests to a fixed server given at construction.
 */
package com.dalsavel.reader.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置了系统属性 {@link #PROPERTY}（host:port）时，把发往 *.example 各主机的请求改发到该地址，
 * 路径和参数不变，原主机放在请求头 {@link #HEADER_HOST} 里；未设置时不加此拦截器。
 */
public class ServerRedirectInterceptor implements Interceptor {

    public static final String PROPERTY = "reader.api.server";
    public static final String HEADER_HOST = "X-Original-Host";

    private final String server;

    public ServerRedirectInterceptor(String server) {
        this.server = server;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Only the host suffix is checked; requests to any other host pass through unchanged.
        if (!url.host().endsWith(".example")) {
            return chain.proceed(request);
        }
        // The scheme becomes http and the host and port come from server, with the encoded path
        // and query copied as they are. A request to host a.example with path /v1/list and query
        // p=2 therefore goes to server with /v1/list?p=2.
        HttpUrl target = HttpUrl.parse("http://" + server + url.encodedPath()).newBuilder()
                .encodedQuery(url.encodedQuery())
                .build();
        // header() replaces any existing X-Original-Host value rather than adding a second one.
        return chain.proceed(request.newBuilder().url(target).header(HEADER_HOST, url.host()).build());
    }
}
