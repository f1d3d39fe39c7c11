/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.android.util;

import android.content.res.Resources;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

public final class FBReaderScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void setFBReaderScreenDayBrightness(int level) {
        ZLAndroidLibrary.Instance().ScreenDayBrightnessLevelOption.setValue(level);
    }

    public static void setFBReaderScreenNightBrightness(int level) {
        ZLAndroidLibrary.Instance().ScreenNightBrightnessLevelOption.setValue(level);
    }
}
