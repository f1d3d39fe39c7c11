/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.ui.android.view;

public final class AndroidFontUtil {
    /** Typefaces are not cached here: the text view lays out again whenever its typeface changes. */
    public static void clearFontCache() {
    }
}
