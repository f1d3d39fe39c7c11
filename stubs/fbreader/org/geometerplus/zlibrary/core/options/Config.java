/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.options;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

/** The engine's settings store: the app's SharedPreferences file "fbreader_config". */
public final class Config {
    private static final Config ourInstance = new Config();
    private static Method ourCurrentApplication;

    public static Config Instance() {
        return ourInstance;
    }

    /** The running application's context, or null when there is none. */
    public static Context context() {
        try {
            if (ourCurrentApplication == null) {
                ourCurrentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Context) ourCurrentApplication.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The store is local, so it is connected at once. */
    public void runOnConnect(Runnable runnable) {
        runnable.run();
    }

    SharedPreferences preferences() {
        final Context context = context();
        return context == null ? null : context.getSharedPreferences("fbreader_config", Context.MODE_PRIVATE);
    }

    String getValue(String group, String name, String defaultValue) {
        final SharedPreferences prefs = preferences();
        return prefs == null ? defaultValue : prefs.getString(group + ":" + name, defaultValue);
    }

    void setValue(String group, String name, String value) {
        final SharedPreferences prefs = preferences();
        if (prefs != null) {
            prefs.edit().putString(group + ":" + name, value).apply();
        }
    }
}
