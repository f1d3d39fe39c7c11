package com.dalsavel.reader.app.network;

import com.km.network.KeyResolver;

import e.ac;
import e.ae;
import e.af;
import e.w;
import e.x;

import java.io.IOException;

/**
 * 读取响应体交给解析器处理，再用相同内容重建响应
 */

public class CookieSaveInterceptor implements w {

    private KeyResolver cookieManager;

    public CookieSaveInterceptor(KeyResolver cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public ae a(w.a_2 chain) throws IOException {
        // The upstream response body can only be read once, so it is read here as a string and
        // then rebuilt from the same text before being returned.
        final ac request = chain.a();
        request.f();
        StringBuffer buffer = new StringBuffer();

        ae response = chain.a(chain.a());
        x mediaType = response.h().a();
        String body = response.h().g();
        // The resolver gets the whole body text for every response this interceptor sees, not only
        // responses that carry cookies.
        cookieManager.resolve(body);
        // The body is rebuilt with the original media type, so later readers get the same content
        // and type.
        return response.i().a(af.a(mediaType, body)).a();
    }
}
