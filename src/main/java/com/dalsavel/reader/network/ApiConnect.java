package com.dalsavel.reader.network;

import b.a.ac;
import b.a.ad;
import b.a.k_2;
import b.a.y;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.km.network.retrofit.RetrofitProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates Retrofit service interfaces and wraps calls with the shared thread switching and
 * backpressure handling.
 */
public class ApiConnect {
    private RetrofitProvider retrofitFactory;
    private Map<String, Object> serviceCache;

    public Gson gson;

    public ApiConnect(RetrofitProvider retrofitFactory, Gson gson) {
        this.retrofitFactory = retrofitFactory;
        this.gson = gson;
        // The concurrent map allows getService to be called from several threads.
        serviceCache = new ConcurrentHashMap<>(12);
    }

    /**
     * 用baseUrl对应的retrofit创建接口服务，并将创建结果放入缓存
     */
    public <T> T getService(Class<T> clazz, String baseUrl) {
        // Lookups use the interface's canonical name. getCanonicalName returns null for anonymous
        // and local classes.
        String key = clazz.getCanonicalName();
        Object retrofitService;
        // A cached service is reused whatever baseUrl is passed, so the first URL for an interface
        // wins.
        if (serviceCache != null && serviceCache.containsKey(key) && serviceCache.get(key) != null) {
            retrofitService = serviceCache.get(key);
        } else {
            if (serviceCache == null) {
                serviceCache = new ConcurrentHashMap<>(12);
            }
            retrofitService = retrofitFactory.getRetrofit(baseUrl).a(clazz);
            // Stored under the generated proxy's class name, not under the key looked up above.
            serviceCache.put(retrofitService.getClass().getCanonicalName(), retrofitService);
        }
        return (T) retrofitService;
    }

    public <T> void release(Class<T> clazz) {
        //不做处理，缓存保留
    }

    public <T> k_2<T> requestJson(y<JsonObject> call, Class<T> clazz) {
        return convertJson(call, clazz);
    }

    public <T> k_2<T> request(y<T> call) {
        return applySchedulers(call);
    }

    private <T> ad<T, T> schedulerTransformer() {
        return new ad<T, T>() {
            @Override
            public ac<T> apply(y<T> observable) {
                return observable
                        .c(b.a.m.a_2.b())
                        .a(b.a.a.b.a_2.a());
            }
        };
    }

    private <T> k_2<T> convertJson(y<JsonObject> call, final Class<T> clazz) {
        return call
                .a(this.<JsonObject>schedulerTransformer())
                .o(new b.a.f.h<JsonObject, T>() {
                    @Override
                    public T apply(JsonObject jsonObject) throws Exception {
                        String json = jsonObject.toString();
                        return gson.fromJson(json, clazz);
                    }
                })
                .a(b.a.b_2.BUFFER);
    }

    private <T> k_2<T> applySchedulers(y<T> call) {
        return call
                .a(this.<T>schedulerTransformer())
                .a(b.a.b_2.BUFFER);
    }

}
