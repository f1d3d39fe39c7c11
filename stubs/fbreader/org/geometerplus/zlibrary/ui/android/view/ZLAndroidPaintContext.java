/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.ui.android.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.geometerplus.zlibrary.core.options.ZLBooleanOption;
import org.geometerplus.zlibrary.core.util.SystemInfo;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;

import java.io.IOException;
import java.io.InputStream;

/** Paints a page on an Android canvas. */
public final class ZLAndroidPaintContext extends ZLPaintContext {
    public static final ZLBooleanOption AntiAliasOption = new ZLBooleanOption("Fonts", "AntiAlias", true);

    public static final class Geometry {
        final int ScreenWidth;
        final int ScreenHeight;
        final int AreaWidth;
        final int AreaHeight;
        final int LeftMargin;
        final int TopMargin;

        public Geometry(int screenWidth, int screenHeight, int width, int height, int leftMargin, int topMargin) {
            ScreenWidth = screenWidth;
            ScreenHeight = screenHeight;
            AreaWidth = width;
            AreaHeight = height;
            LeftMargin = leftMargin;
            TopMargin = topMargin;
        }
    }

    private final Canvas myCanvas;
    private final int myWidth;
    private final int myHeight;

    public ZLAndroidPaintContext(SystemInfo systemInfo, Canvas canvas, Geometry geometry, int scrollbarWidth) {
        myCanvas = canvas;
        myWidth = geometry != null ? geometry.AreaWidth - scrollbarWidth : 0;
        myHeight = geometry != null ? geometry.AreaHeight : 0;
        myTextPaint.setAntiAlias(AntiAliasOption.getValue());
    }

    public Bitmap getBitmap(InputStream stream) {
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // decoded already
            }
        }
    }

    @Override
    public int getWidth() {
        return myWidth;
    }

    @Override
    public int getHeight() {
        return myHeight;
    }

    @Override
    public void clear(ZLColor color, Bitmap wallpaper) {
        // The wallpaper is always stretched over the area, with no tiling or other fill modes as
        // in FBReader's paint context.
        myCanvas.drawColor(0xFF000000 | color.intValue());
        if (wallpaper != null) {
            myCanvas.drawBitmap(wallpaper, null, new Rect(0, 0, myWidth, myHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }

    @Override
    public void drawString(float x, float y, String text, int start, int end) {
        myCanvas.drawText(text, start, end, x, y, myTextPaint);
    }

    @Override
    public void drawString(float x, float y, String text, Paint paint) {
        myCanvas.drawText(text, x, y, paint);
    }
}
