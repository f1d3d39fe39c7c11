/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.hyphenation;

/** Lines break between characters (and at spaces in words), so no pattern table is needed. */
public final class ZLTextHyphenator {
    private static final ZLTextHyphenator ourInstance = new ZLTextHyphenator();
    private String myLanguage;

    public static ZLTextHyphenator Instance() {
        return ourInstance;
    }

    public void load(String language) {
        // This stub only stores the language; FBReader's hyphenator loads that language's
        // hyphenation patterns.
        myLanguage = language;
    }
}
