/*
 * Broadcast receiver that turns connectivity changes into connect or disconnect callbacks on a
 * ConnectionListener. On each broadcast it asks ConnectivityManager for the mobile and Wi-Fi
 * network info. It calls disconnect only when neither network is connected, and connect otherwise.
 */
package com.dalsavel.reader.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalsavel.reader.util.LogUtil;

public class NetworkBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = "NetworkBroadcastReceiver";
    private ConnectionListener listener;

    public NetworkBroadcastReceiver(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or context, or a missing ConnectivityManager, ends the call without any
        // callback.
        if (intent == null || context == null)
            return;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // A network type with no info, as on devices without mobile data, counts as not
            // connected.
            if (mobileNetworkInfo != null || wifiNetworkInfo != null) {
                // Example: mobile disconnected and Wi-Fi connected takes the else branch and calls
                // connect. When both infos are null the whole block is skipped, so neither
                // callback fires.
                if ((mobileNetworkInfo == null || !mobileNetworkInfo.isConnected())
                        && (wifiNetworkInfo == null || !wifiNetworkInfo.isConnected())) {
                    LogUtil.debug(TAG, "网络不可用");
                    // The listener may be null, in which case the state is only logged.
                    if (listener != null) {
                        listener.disconnect();
                    }
                } else {
                    LogUtil.debug(TAG, "网络已链接");
                    if (listener != null) {
                        listener.connect();
                    }
                }
            }
        }
    }

    public interface ConnectionListener {

        void connect();

        void disconnect();
    }
}
