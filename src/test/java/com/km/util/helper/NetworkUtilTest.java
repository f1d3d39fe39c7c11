/*
 * Checks how NetworkUtil classifies the active connection by swapping the NetworkInfo that
 * Robolectric's ConnectivityManager shadow reports. Each setActive call replaces the previous
 * network before the next assertions read it. One test walks through Wi-Fi, two mobile subtypes, a
 * disconnected network and no network at all.
 */
package com.km.util.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    /**
     * Installs info as the active network of the application context that NetworkUtil queries;
     * null means there is no active network.
     */
    private void setActive(NetworkInfo info) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void typeFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // A Wi-Fi network carries no mobile subtype, so 0 is passed for it.
        setActive(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtil.TYPE_WIFI, NetworkUtil.getNetworkType(context));
        assertTrue(NetworkUtil.isWifiConnected(context));

        setActive(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        // A mobile connection is graded by its telephony subtype: EDGE maps to TYPE_2G and, below,
        // LTE maps to TYPE_4G. It still counts as available even though it is not Wi-Fi.
        assertEquals(NetworkUtil.TYPE_2G, NetworkUtil.getNetworkType(context));
        assertFalse(NetworkUtil.isWifiConnected(context));
        assertTrue(NetworkUtil.isNetworkAvailable(context));

        setActive(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtil.TYPE_4G, NetworkUtil.getNetworkType(context));

        setActive(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        // An active network whose state is DISCONNECTED counts as none, even though its type is
        // Wi-Fi.
        assertEquals(NetworkUtil.TYPE_NONE, NetworkUtil.getNetworkType(context));
        assertFalse(NetworkUtil.isNetworkAvailable(context));

        setActive(null);
        assertFalse(NetworkUtil.isNetworkConnected(context));
    }
}
