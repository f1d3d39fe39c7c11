/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.view.style;

import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;

/** The text's font size (sp) and line spacing (tenths of a line height). */
public final class ZLTextBaseStyle {
    /** Small, middle and large line spacing. */
    public static final int[] LineSpaceArray = { 12, 15, 18 };

    public final ZLIntegerRangeOption FontSizeOption =
            new ZLIntegerRangeOption("Style", "Base:fontSize", 12, 36, 20);
    public final ZLIntegerRangeOption LineSpaceOption =
            new ZLIntegerRangeOption("Style", "Base:lineSpacing", 10, 20, LineSpaceArray[1]);
}
