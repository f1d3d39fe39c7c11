/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

import org.geometerplus.zlibrary.core.options.ZLBooleanOption;
import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;

/** The reader's screen settings. */
public final class ZLAndroidLibrary {
    private static ZLAndroidLibrary ourInstance;

    public final ZLBooleanOption ShowStatusBarOption = new ZLBooleanOption("LookNFeel", "ShowStatusBar", false);
    public final ZLIntegerRangeOption ScreenDayBrightnessLevelOption =
            new ZLIntegerRangeOption("LookNFeel", "ScreenDayBrightnessLevel", 5, 255, 130);
    public final ZLIntegerRangeOption ScreenNightBrightnessLevelOption =
            new ZLIntegerRangeOption("LookNFeel", "ScreenNightBrightnessLevel", 5, 255, 60);

    /** The application makes the library when it starts. */
    public ZLAndroidLibrary(Application application) {
        // application is dropped here, while FBReader's library stores it in a field.
        ourInstance = this;
    }

    private ZLAndroidLibrary() {
    }

    public static synchronized ZLAndroidLibrary Instance() {
        if (ourInstance == null) {
            ourInstance = new ZLAndroidLibrary();
        }
        return ourInstance;
    }
}
