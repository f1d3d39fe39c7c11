/*
 * Describes what a page should draw: either a bitmap or a flat colour, chosen by type. isValid
 * tells drawing code whether that content can be used right now.
 */
package com.dalsavel.reader.readerad.viewholder;

import android.graphics.Bitmap;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewData {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_BITMAP, TYPE_COLOR})
    public @interface ViewDataType {

    }

    public static final int TYPE_BITMAP = 0;

    public static final int TYPE_COLOR = 1;

    public int type = TYPE_BITMAP;

    public Bitmap bitmap;

    public int color;

    public ViewData(int color) {
        this.color = color;
        this.type = TYPE_COLOR;
    }

    public ViewData(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.type = TYPE_BITMAP;
    }

    /**
     * type is not cross-checked against the other arguments, so a TYPE_BITMAP instance built with
     * a null bitmap is simply reported invalid.
     */
    public ViewData(Bitmap bitmap, int color, @ViewDataType int type) {
        this.bitmap = bitmap;
        this.color = color;
        this.type = type;
    }

    /**
     * A bitmap entry is valid only while its bitmap exists and has not been recycled. Colour
     * entries are always valid, and any other type value returns false.
     */
    public boolean isValid() {
        switch (type) {
            case TYPE_BITMAP:
                return bitmap != null && !bitmap.isRecycled();
            case TYPE_COLOR:
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "type:" + type + ", bitmap:" + bitmap + ", color:" + color;
    }
}
