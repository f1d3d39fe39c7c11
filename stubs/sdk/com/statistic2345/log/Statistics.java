// Stand-in for the statistic2345 usage-statistics SDK. Statistics services are not rebuilt: the
// calls are accepted and nothing is sent.
package com.statistic2345.log;

import android.content.Context;

public final class Statistics {

    private Statistics() {
    }

    public static void onResume(Context context) {
    }

    public static void sendEventImmediate(Context context, boolean immediate) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String value) {
    }
}
