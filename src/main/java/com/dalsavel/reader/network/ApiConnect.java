/*
 * Builds and caches Retrofit service proxies, and wraps their RxJava calls so work runs on the IO
 * scheduler and results arrive on the Android main thread as Flowables. getService looks up an
 * interface by its canonical name and creates it from the RetrofitProvider on a miss. request and
 * requestJson share one scheduler transformer, and requestJson also parses each JsonObject into a
 * target class with the shared Gson.
 */
package com.dalsavel.reader.network;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.km.network.retrofit.RetrofitProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiConnect {
    private RetrofitProvider retrofitFactory;
    /**
     * Keyed only by the interface's canonical class name; a ConcurrentHashMap with initial
     * capacity 12.
     */
    private Map<String, Object> serviceCache;

    public Gson gson;

    public ApiConnect(RetrofitProvider retrofitFactory, Gson gson) {
        this.retrofitFactory = retrofitFactory;
        this.gson = gson;
        serviceCache = new ConcurrentHashMap<>(12);
    }

    /**
     * 用baseUrl对应的retrofit创建接口服务，并将创建结果放入缓存
     */
    public <T> T getService(Class<T> clazz, String baseUrl) {
        // Because the key ignores baseUrl, the URL matters only on the first call for an
        // interface. For example, getService(ApiService.class, a) followed by
        // getService(ApiService.class, b) returns the proxy that was built for a.
        String key = clazz.getCanonicalName();
        Object retrofitService;
        if (serviceCache != null && serviceCache.containsKey(key) && serviceCache.get(key) != null) {
            retrofitService = serviceCache.get(key);
        } else {
            if (serviceCache == null) {
                serviceCache = new ConcurrentHashMap<>(12);
            }
            retrofitService = retrofitFactory.getRetrofit(baseUrl).create(clazz);
            serviceCache.put(key, retrofitService);
        }
        return (T) retrofitService;
    }

    public <T> void release(Class<T> clazz) {
        //不做处理，缓存保留
    }

    public <T> Flowable<T> requestJson(Observable<JsonObject> call, Class<T> clazz) {
        return convertJson(call, clazz);
    }

    public <T> Flowable<T> request(Observable<T> call) {
        return applySchedulers(call);
    }

    private <T> ObservableTransformer<T, T> schedulerTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Each JsonObject is turned back into a string and parsed by Gson into clazz. The map sits
     * after observeOn, so this parse runs on the main thread. BUFFER keeps every emission when the
     * subscriber falls behind.
     */
    private <T> Flowable<T> convertJson(Observable<JsonObject> call, final Class<T> clazz) {
        return call
                .compose(this.<JsonObject>schedulerTransformer())
                .map(new io.reactivex.functions.Function<JsonObject, T>() {
                    @Override
                    public T apply(JsonObject jsonObject) throws Exception {
                        String json = jsonObject.toString();
                        return gson.fromJson(json, clazz);
                    }
                })
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
    }

    private <T> Flowable<T> applySchedulers(Observable<T> call) {
        return call
                .compose(this.<T>schedulerTransformer())
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
    }

}
