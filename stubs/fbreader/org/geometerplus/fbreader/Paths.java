/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader;

import android.content.Context;

import org.geometerplus.zlibrary.core.util.SystemInfo;

public final class Paths {
    public static SystemInfo systemInfo(Context context) {
        final String directory = context.getApplicationContext().getCacheDir().getPath() + "/fbreader";
        return new SystemInfo() {
            public String tempDirectory() {
                return directory;
            }
        };
    }
}
