// Stand-in for the Shumei anti-fraud (device fingerprint) SDK. Its service is not rebuilt: create
// gives this install a random device id, kept in the app's preferences, which getDeviceId returns.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SmAntiFraud {

    private static volatile String deviceId = "";

    private SmAntiFraud() {
    }

    /**
     * Ignores option and collects no device data, while the real SDK gets its device id from its
     * service.
     */
    public static void create(Context context, SmOption option) {
        SharedPreferences preferences = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", id).apply();
        }
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static class SmOption {

        public void setOrganization(String organization) {
        }

        public void setChannel(String channel) {
        }

        public void setFirstLaunch(boolean firstLaunch) {
        }
    }
}
