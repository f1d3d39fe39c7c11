/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.view.style;

public final class ZLTextStyleCollection {
    private final ZLTextBaseStyle myBaseStyle = new ZLTextBaseStyle();

    public ZLTextBaseStyle getBaseStyle() {
        return myBaseStyle;
    }
}
