/*
 * Keeps the application context when there is one, so an Activity passed in is not retained.
 */
package com.km.network;

import android.content.Context;

import javax.inject.Inject;

/**
 * 网络库的服务对象，持有应用的 Context
 */
public class ApiService {

    private final Context context;

    @Inject
    public ApiService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
