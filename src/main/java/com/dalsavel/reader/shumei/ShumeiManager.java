/*
 * Runs one-time setup of the device-ID SDK behind ChannelHelper, and hands out its device ID only
 * after that setup has run.
 */
package com.dalsavel.reader.shumei;

import android.content.Context;

import com.talletra.ChannelHelper;

public class ShumeiManager {
    public final static String EMPTY_TOKEN = "";

    private static boolean initialized;

    /**
     * 初始化数美 SDK
     */
    public static void init(Context ctx, String channel) {
        // Later calls do nothing, even when they pass a different channel.
        if (isEnabled() && !initialized) {
            ChannelHelper.initialize(ctx, channel);
            initialized = true;
        }
    }

    private static boolean isEnabled() {
        return true;
    }

    /**
     * 获取数美 SDK token
     */
    public static String getToken() {
        // Before init has run, callers get EMPTY_TOKEN instead of a device ID.
        if (isEnabled() && initialized) {
            return ChannelHelper.getDeviceId();
        }
        return EMPTY_TOKEN;
    }
}
