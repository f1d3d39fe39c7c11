package com.km.network.retrofit;

import android.support.annotation.NonNull;

import g.n;

/**
 * Source of Retrofit instances, default host or a given host.
 */
public interface RetrofitSource {

    n getDefaultRetrofit();

    n getRetrofit(@NonNull String host);
}
