package com.km.network.retrofit;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.km.network.NetworkConfig;

import e.w;
import e.z;

import g.a.a.h;
import g.n;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Builds and caches one Retrofit instance per host; later hosts reuse the default's configuration.
 */
public class RetrofitProvider implements RetrofitSource {

    private String baseHost;
    private n defaultRetrofit;
    private Map<String, n> retrofitCache;

    private NetworkConfig config;
    private Gson gson;

    @Inject
    public RetrofitProvider(@Named("BASE_HOST") String baseHost, NetworkConfig config, Gson gson) {
        this.config = config;
        this.baseHost = baseHost;
        // Called before gson is assigned, so the default instance uses the GsonBuilder fallback,
        // not the injected Gson.
        defaultRetrofit = getRetrofit(baseHost);
        this.gson = gson;
    }

    @Override
    public n getDefaultRetrofit() {
        if (defaultRetrofit == null) {
            defaultRetrofit = getRetrofit(baseHost);
        }
        return defaultRetrofit;
    }

    @Override
    public n getRetrofit(@NonNull String host) {
        // Fallback Gson serializes nulls and complex map keys.
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().enableComplexMapKeySerialization().create();
        }
        n retrofit;
        // Cache hit only for a non-null stored instance; the map is created lazily on first store.
        if (retrofitCache != null && retrofitCache.containsKey(host) && retrofitCache.get(host) != null) {
            retrofit = retrofitCache.get(host);
        } else {
            // Without a default, a full client is built; otherwise the default is copied and only
            // the base URL changes, sharing its client and converters.
            if (defaultRetrofit == null) {
                retrofit = new n.a_2().a(host)
                        .a(buildClient())
                        .a(g.b.a.a_2.a(gson))
                        .a(h.a())
                        .a();

                cacheRetrofit(host, retrofit);

            } else {
                retrofit = defaultRetrofit.f()
                        .a(host)
                        .a();

                cacheRetrofit(host, retrofit);
            }
        }
        return retrofit;
    }

    private z buildClient() {
        z.a_2 builder = new z.a_2();
        // Timeouts of 300, 10 and 30 seconds as passed to the builder.
        builder.b(300L, TimeUnit.SECONDS)
                .a(10L, TimeUnit.SECONDS)
                .c(30L, TimeUnit.SECONDS);
        // Application interceptors run before network interceptors; list order is kept.
        if (config.getInterceptors() != null && config.getInterceptors().size() > 0) {
            for (w i : config.getInterceptors()) {
                builder.b(i);
            }
        }
        if (config.getNetworkInterceptors() != null && config.getNetworkInterceptors().size() > 0) {
            for (w i : config.getNetworkInterceptors()) {
                builder.a(i);
            }
        }
        final File cacheDir = config.getCacheDir();
        // Creates the cache directory when missing so the disk cache can write to it.
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        builder.a(new e.c_2(cacheDir, config.getCacheMaxAge()));
        return builder.c();
    }

    private void cacheRetrofit(String host, n retrofit) {
        if (retrofitCache == null) {
            // Concurrent map so lookups from several threads see stored instances.
            retrofitCache = new ConcurrentHashMap<>(1);
        }
        retrofitCache.put(host, retrofit);
    }

}
