/*
 * OkHttp interceptor that reads each response body in full as text and hands it to the injected
 * resolver. It then returns a copy of the response whose new body is built from the same text and
 * media type.
 */
package com.dalsavel.reader.app.network;

import com.km.network.KeyResolver;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import java.io.IOException;

/**
 * 读取响应体交给解析器处理，再用相同内容重建响应
 */

public class CookieSaveInterceptor implements Interceptor {

    private KeyResolver cookieManager;

    public CookieSaveInterceptor(KeyResolver cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        request.newBuilder();
        StringBuffer buffer = new StringBuffer();

        Response response = chain.proceed(chain.request());
        MediaType mediaType = response.body().contentType();
        // string() consumes the body, so the rebuilt body at the return is what lets later readers
        // read it again.
        String body = response.body().string();
        cookieManager.resolve(body);
        return response.newBuilder().body(ResponseBody.create(mediaType, body)).build();
    }
}
