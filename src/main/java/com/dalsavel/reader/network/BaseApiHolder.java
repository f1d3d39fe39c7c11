/*
 * Holds one Retrofit service proxy of type T, obtained through an ApiConnect supplied by the
 * constructor or by field injection; apiService stays null until register runs. register and
 * unRegister recover T at runtime from the class's generic superclass. They therefore need a
 * subclass such as ApiHolder that names a concrete type argument; on a plain BaseApiHolder the
 * ParameterizedType cast fails.
 */
package com.dalsavel.reader.network;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

public class BaseApiHolder<T> {
    T apiService;

    public T getApiService() {
        return apiService;
    }

    @Inject
    ApiConnect apiConnect;

    public BaseApiHolder() {
    }

    public BaseApiHolder(ApiConnect connect) {
        this.apiConnect = connect;
    }

    @MainThread
    public void register(@NonNull String basicUrl) {
        Type[] actualTypeArguments = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        Class<T> t = (Class<T>) actualTypeArguments[0];
        this.apiService = apiConnect.getService(t, basicUrl);
    }

    @MainThread
    public void unRegister() {
        Type[] actualTypeArguments = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        Class<T> t = (Class<T>) actualTypeArguments[0];
        this.apiConnect.release(t);
    }

}
