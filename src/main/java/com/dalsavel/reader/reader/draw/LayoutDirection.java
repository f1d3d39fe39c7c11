/*
 * Integer gravity codes for draw elements; ChapterPurchaseLayout uses ALIGN_NONE.
 */
package com.dalsavel.reader.reader.draw;

public class LayoutDirection {
    public static final int ALIGN_NONE = -1;
    public static final int ALIGN_START = 0;
    public static final int ALIGN_END = 1;
}
