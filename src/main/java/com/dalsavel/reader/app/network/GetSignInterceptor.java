/*
 * OkHttp interceptor that signs GET requests. It collects the query parameters into a TreeMap so
 * they are sorted by name, and joins them as name=value pairs with no separator. The injected
 * signer signs that text, and the result is appended as a sign query parameter. Other methods, and
 * GETs without query parameters, go on with the URL unchanged.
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

/**
 * 为GET请求按排序后的查询参数计算sign并追加到url
 */
public class GetSignInterceptor implements Interceptor {
    private RequestParams signer;

    public GetSignInterceptor(RequestParams signer) {
        this.signer = signer;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        switch (request.method()) {
            case "GET": {
                HttpUrl url = request.url();
                HttpUrl.Builder urlBuilder = url.newBuilder();
                Iterator<String> iterator = url.queryParameterNames().iterator();
                if (iterator != null) {
                    // TreeMap orders keys by name. With a repeated name only one value is kept,
                    // the one queryParameter returns, which is the first.
                    Map<String, String> queryMap = new TreeMap<String, String>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        queryMap.put(key, url.queryParameter(key));
                    }
                    if (!queryMap.isEmpty()) {
                        StringBuffer buffer = new StringBuffer();

                        Iterator<String> signIterator = queryMap.keySet().iterator();
                        while (signIterator.hasNext()) {
                            String key = signIterator.next();
                            // Example: ?b=2&a=1 is signed as the text a=1b=2.
                            buffer.append(key).append("=").append(queryMap.get(key));
                        }
                        urlBuilder.addQueryParameter("sign", signer.sign(buffer.toString()));
                    }
                }
                builder.url(urlBuilder.build());
                break;
            }
        }
        return chain.proceed(builder.build());
    }
}
