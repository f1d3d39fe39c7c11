/*
 * Sets up the SmAntiFraud SDK in the app's main process only, passing it the organization key, a
 * channel and a first-launch flag. Launch state and channel are then stored in the default
 * SharedPreferences. A later call with no channel reuses the stored one, and the stored
 * first-launch flag is false after the first completed run. The static initialized flag ties
 * getDeviceId to initialize: until initialize completes, getDeviceId returns emptyChannel.
 * getFirstInstallTime is separate and reads the package's install time.
 */
package com.talletra;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.List;

public class ChannelHelper {

    private static final String appKey = "YOUR_ORGANIZATION_KEY";
    private static final String firstLaunchKey = "IS_FIRST_LAUNCH";
    private static final String channelKey = "CHANNEL_KEY";
    private static final String emptyChannel = "";
    /**
     * This flag is set at the end of initialize even when SDK creation threw, and it is never
     * reset.
     */
    private static boolean initialized = false;

    public static void initialize(Context context, String channel) {
        if (null == context) {
            return;
        }
        // An empty or null channel falls back to the stored channel, or "unknown" if none was ever
        // saved.
        if (TextUtils.isEmpty(channel)) {
            channel = getChannel(context);
        }
        // This is read before saveLaunchState writes false, so the first full run passes true and
        // later runs pass false.
        boolean isFirstLaunch = isFirstLaunch(context);
        String processName = getProcessName(context);
        // Only the process whose name equals the package name continues; other processes, and a
        // failed name lookup, return without touching the SDK or preferences.
        boolean initializable = !TextUtils.isEmpty(processName) && processName.equals(context.getPackageName());
        if (!initializable) {
            return;
        }
        // SM initialize
        try {
            com.ishumei.smantifraud.SmAntiFraud.SmOption options = new com.ishumei.smantifraud.SmAntiFraud.SmOption();
            options.setOrganization(appKey);
            options.setChannel(channel);
            options.setFirstLaunch(isFirstLaunch);
            com.ishumei.smantifraud.SmAntiFraud.create(context, options);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Turn off the launch state
        saveLaunchState(context, false, channel);
        initialized = true;
    }

    private static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // getRunningAppProcesses may return null; the resulting NullPointerException is caught
            // below and leads to the emptyChannel return.
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emptyChannel;
    }

    private static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default is true, so a fresh install with no stored key counts as a first launch.
        return preferences.getBoolean(firstLaunchKey, true);
    }

    private static String getChannel(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(channelKey, "unknown");
    }

    private static void saveLaunchState(Context context, boolean isFirstLaunch, String channel) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(firstLaunchKey, isFirstLaunch);
        editor.putString(channelKey, channel);
        // apply writes to disk asynchronously, so the call returns before the values are
        // persisted.
        editor.apply();
    }

    public static String getDeviceId() {
        if (initialized) {
            // This is queried only after initialize has finished; an empty id from the SDK also
            // yields emptyChannel.
            String deviceID = com.ishumei.smantifraud.SmAntiFraud.getDeviceId();
            if (!TextUtils.isEmpty(deviceID)) {
                return deviceID;
            }
        }
        return emptyChannel;
    }

    public static long getFirstInstallTime(Context context) {
        // The result is 0 when the context is null or the package lookup throws; otherwise it is
        // the install time in milliseconds since the epoch.
        long firstInstallTime = 0;
        try {
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                firstInstallTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }
}
