/*
 * Contract for getting the default Retrofit or one bound to a given host.
 */
package com.km.network.retrofit;

import android.support.annotation.NonNull;

import retrofit2.Retrofit;

public interface RetrofitSource {

    Retrofit getDefaultRetrofit();

    Retrofit getRetrofit(@NonNull String host);
}
