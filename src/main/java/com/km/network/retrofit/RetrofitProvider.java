/*
 * Creates and caches one Retrofit per base host. The constructor builds the default instance with
 * a new OkHttpClient, the Gson converter and the RxJava2 call adapter. The client takes its
 * interceptors and disk cache from NetworkConfig. Every other host is derived from that default
 * through newBuilder, so all hosts share its client, converter and adapter. Built instances are
 * kept in a lazily created map keyed by the exact host string.
 */
package com.km.network.retrofit;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.km.network.NetworkConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class RetrofitProvider implements RetrofitSource {

    private String baseHost;
    private Retrofit defaultRetrofit;
    private Map<String, Retrofit> retrofitCache;

    private NetworkConfig config;
    private Gson gson;

    /**
     * baseHost must be non-empty. getRetrofit hands an empty host to getDefaultRetrofit, which
     * calls getRetrofit again with the same string.
     */
    @Inject
    public RetrofitProvider(@Named("BASE_HOST") String baseHost, NetworkConfig config, Gson gson) {
        this.config = config;
        this.baseHost = baseHost;
        // Assigned first, so the default instance converts with the injected Gson.
        this.gson = gson;
        // defaultRetrofit is still null here, so getRetrofit takes the full-builder branch and
        // also caches the result under baseHost.
        defaultRetrofit = getRetrofit(baseHost);
    }

    @Override
    public Retrofit getDefaultRetrofit() {
        if (defaultRetrofit == null) {
            defaultRetrofit = getRetrofit(baseHost);
        }
        return defaultRetrofit;
    }

    @Override
    public Retrofit getRetrofit(@NonNull String host) {
        // An empty host (register("")) means the default host.
        if (host.isEmpty()) {
            return getDefaultRetrofit();
        }
        // Only reached when a null Gson was injected. The fallback writes nulls and serializes
        // complex map keys.
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().enableComplexMapKeySerialization().create();
        }
        Retrofit retrofit;
        // A cached entry wins, so repeated calls for one host return the same Retrofit. A null
        // value counts as absent.
        if (retrofitCache != null && retrofitCache.containsKey(host) && retrofitCache.get(host) != null) {
            retrofit = retrofitCache.get(host);
        } else {
            if (defaultRetrofit == null) {
                retrofit = new Retrofit.Builder().baseUrl(host)
                        .client(buildClient())
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();

                cacheRetrofit(host, retrofit);

            } else {
                // Copies the default's client, converter and call adapter and replaces only the
                // base URL.
                retrofit = defaultRetrofit.newBuilder()
                        .baseUrl(host)
                        .build();

                cacheRetrofit(host, retrofit);
            }
        }
        return retrofit;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(300L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
        // Entries from getInterceptors are registered as network interceptors, and those from
        // getNetworkInterceptors below as application interceptors. Either list may be null or
        // empty.
        if (config.getInterceptors() != null && config.getInterceptors().size() > 0) {
            for (Interceptor i : config.getInterceptors()) {
                builder.addNetworkInterceptor(i);
            }
        }
        if (config.getNetworkInterceptors() != null && config.getNetworkInterceptors().size() > 0) {
            for (Interceptor i : config.getNetworkInterceptors()) {
                builder.addInterceptor(i);
            }
        }
        final File cacheDir = config.getCacheDir();
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // getCacheMaxAge() is unboxed to long here, so it must not return null. okhttp3.Cache
        // takes the value as its maximum size in bytes.
        builder.cache(new okhttp3.Cache(cacheDir, config.getCacheMaxAge()));
        return builder.build();
    }

    private void cacheRetrofit(String host, Retrofit retrofit) {
        if (retrofitCache == null) {
            retrofitCache = new ConcurrentHashMap<>(1);
        }
        retrofitCache.put(host, retrofit);
    }

}
