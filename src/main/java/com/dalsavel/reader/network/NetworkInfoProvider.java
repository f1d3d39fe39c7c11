/*
 * Answers the network library's NetworkDetector queries from Android connectivity state, through
 * NetworkUtil.
 */
package com.dalsavel.reader.network;

import android.content.Context;
import android.net.NetworkInfo;

import com.km.network.NetworkDetector;
import com.km.util.helper.NetworkUtil;

/**
 * 通过系统 ConnectivityManager 判断当前是否联网
 */
public class NetworkInfoProvider implements NetworkDetector {
    private final Context context;

    public NetworkInfoProvider(Context context) {
        // Keeps the application context when there is one, so the provider does not hold on to an
        // Activity that was passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isNetworkAvailable() {
        NetworkInfo info = NetworkUtil.activeInfo(context);
        // False when there is no active network; otherwise the active network's isAvailable()
        // flag.
        return info != null && info.isAvailable();
    }

    @Override
    public boolean isConnected() {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
