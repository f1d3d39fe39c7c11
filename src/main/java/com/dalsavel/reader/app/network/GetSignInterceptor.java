package com.dalsavel.reader.app.network;

import com.km.network.RequestParams;

import e.ac;
import e.ae;
import e.v;
import e.w;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 为GET请求按排序后的查询参数计算sign并追加到url
 */
public class GetSignInterceptor implements w {
    private RequestParams signer;

    public GetSignInterceptor(RequestParams signer) {
        this.signer = signer;
    }

    @Override
    public ae a(w.a_2 chain) throws IOException {
        ac request = chain.a();
        ac.a_2 builder = request.f();
        // Only GET requests get a sign; other methods are forwarded unchanged.
        switch (request.b()) {
            case "GET": {
                v url = request.a();
                v.a_2 urlBuilder = url.v();
                Iterator<String> iterator = url.r().iterator();
                if (iterator != null) {
                    // Query names are sorted, so the signed text is the same whatever their order
                    // in the URL.
                    Map<String, String> queryMap = new TreeMap<String, String>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        queryMap.put(key, url.c(key));
                    }
                    if (!queryMap.isEmpty()) {
                        StringBuffer buffer = new StringBuffer();

                        Iterator<String> signIterator = queryMap.keySet().iterator();
                        while (signIterator.hasNext()) {
                            String key = signIterator.next();
                            // Pairs are joined with no separator. For example, ?b=2&a=1 signs
                            // "a=1b=2".
                            buffer.append(key).append("=").append(queryMap.get(key));
                        }
                        // The sign is appended as a query parameter after it is computed, so it is
                        // not covered by itself.
                        urlBuilder.a("sign", signer.sign(buffer.toString()));
                    }
                }
                builder.a(urlBuilder.c());
                break;
            }
        }
        return chain.a(builder.d());
    }
}
