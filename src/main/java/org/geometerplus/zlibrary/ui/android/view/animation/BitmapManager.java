/*
 * Keeps a cache of three page bitmaps, each slot pairing a Fresco-created bitmap reference with
 * the page index it currently holds. getBitmap returns a cached bitmap for a page, or it picks a
 * slot, allocates a bitmap of the size given to setSize if the slot has none, and asks the widget
 * to draw that page into it. shift relabels the occupied slots one step so pages already drawn are
 * reused. setSize, clear and resetBitmapTo close references to release memory, and static helpers
 * wrap canvas drawing and allocation.
 */
package org.geometerplus.zlibrary.ui.android.view.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalsavel.reader.util.LogUtil;

import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class BitmapManager {
    private static final String TAG = "BitmapManager";

    private final ZLAndroidWidget myWidget;

    private final int SIZE = 3;
    /**
     * myBitmaps[i] and myIndexes[i] describe the same slot. A slot can keep its label with a null
     * bitmap after clear or resetBitmapTo, or keep a bitmap whose label was nulled by reset.
     */
    private final CloseableReference<Bitmap>[] myBitmaps = new CloseableReference[SIZE];
    private final ZLViewEnums.PageIndex[] myIndexes = new ZLViewEnums.PageIndex[SIZE];

    private int myWidth;
    private int myHeight;

    public BitmapManager(ZLAndroidWidget widget) {
        myWidget = widget;
    }

    /**
     * A change in either dimension closes all three bitmaps and drops their labels, since they
     * were sized for the old view. Passing the current size does nothing.
     */
    public void setSize(int w, int h) {
        if ((myWidth != w) || (myHeight != h)) {
            myWidth = w;
            myHeight = h;
            for (int i = 0; i < SIZE; ++i) {
                if (null != myBitmaps[i]) {
                    myBitmaps[i].close();
                    myBitmaps[i] = null;
                }
                myIndexes[i] = null;
            }
        }
    }

    public int getMyWidth() {
        return myWidth;
    }

    public int getMyHeight() {
        return myHeight;
    }

    public Bitmap getBitmap(ZLViewEnums.PageIndex index) {
        for (int i = 0; i < SIZE; ++i) {
            if ((index == myIndexes[i]) && (null != myBitmaps[i])) {
                return myBitmaps[i].get();
            }
        }

        // On a cache miss the slot comes from getInternalIndex. It returns -1 only when all three
        // slots are labeled current, and then no bitmap is returned.
        int currentIndex = getInternalIndex(index);
        if (currentIndex < 0) {
            return null;
        }

        myIndexes[currentIndex] = index;
        if (null == myBitmaps[currentIndex]) {
            // Up-down animation uses ARGB_8888 at 4 bytes per pixel, otherwise RGB_565 at 2. A
            // 1080x1920 page costs 8,294,400 bytes versus 4,147,200.
            final boolean isUpDownAnimation = myWidget.isUpDownAnimationProvider();
            try {
                if ((myWidth > 0) && (myHeight > 0)) {
                    if (isUpDownAnimation) {
                        myBitmaps[currentIndex] =
                                createBitmap(myWidth, myHeight, Bitmap.Config.ARGB_8888);
                    } else {
                        myBitmaps[currentIndex] =
                                createBitmap(myWidth, myHeight, Bitmap.Config.RGB_565);
                    }
                }
            } catch (final OutOfMemoryError e) {
                // After an OutOfMemoryError, garbage collection is requested and the allocation is
                // tried once more. A second failure propagates to the caller.
                System.gc();
                System.gc();
                if (isUpDownAnimation) {
                    myBitmaps[currentIndex] = createBitmap(myWidth, myHeight, Bitmap.Config.ARGB_8888);
                } else {
                    myBitmaps[currentIndex] = createBitmap(myWidth, myHeight, Bitmap.Config.RGB_565);
                }
            }
        }
        // The page is drawn even when the slot's bitmap is reused from another page, so the old
        // content is overwritten.
        myWidget.drawOnBitmap(myBitmaps[currentIndex].get(), index);
        LogUtil.debug(TAG, "BitmapManager's drawOnBitmap==== 填充bitmap ");
        return myBitmaps[currentIndex].get();
    }

    /**
     * Picks the first unlabeled slot. Failing that, it picks the first slot not labeled current,
     * so the page on screen keeps its bitmap.
     */
    private int getInternalIndex(ZLViewEnums.PageIndex index) {
        for (int i = 0; i < SIZE; ++i) {
            if (myIndexes[i] == null) {
                return i;
            }
        }
        for (int i = 0; i < SIZE; ++i) {
            if (myIndexes[i] != ZLViewEnums.PageIndex.current) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Draws a page ahead of use only once a positive size is known.
     */
    public void preFill(ZLViewEnums.PageIndex index) {
        if ((myWidth > 0) && (myHeight > 0)) {
            getBitmap(index);
        }
    }

    /**
     * Drops only the labels and keeps the bitmaps, so later getBitmap calls redraw into memory
     * already allocated.
     */
    public void reset() {
        for (int i = 0; i < SIZE; ++i) {
            myIndexes[i] = null;
        }
    }

    /**
     * 从当前Bitmap集合中释放掉一个Bitmap
     *
     * @param resetPageIndex 将要设置为页面的index
     */
    void resetBitmapTo(ZLViewEnums.PageIndex resetPageIndex) {
        // The second loop runs last, so a slot labeled resetPageIndex wins over the last unlabeled
        // slot. Only the bitmap is closed; the label stays.
        int i = -1;
        for (int j = 0; j < SIZE; ++j) {
            if (myIndexes[j] == null) {
                i = j;
            }
        }
        for (int j = 0; j < SIZE; ++j) {
            if (myIndexes[j] == resetPageIndex) {
                i = j;
            }
        }
        if (i != -1 && myBitmaps[i] != null) {
            myBitmaps[i].close();
            myBitmaps[i] = null;
        }
    }

    public void clear() {
        if (null != myBitmaps && myBitmaps.length > 0) {
            for (int i = 0; i < myBitmaps.length; i++) {
                if (myBitmaps[i] != null) {
                    myBitmaps[i].close();
                    myBitmaps[i] = null;
                }
            }
        }
    }

    /**
     * Closes every slot labeled index but keeps its label. getBitmap then misses on it, because
     * its first loop needs a non-null bitmap.
     */
    public void clear(ZLViewEnums.PageIndex index) {
        for (int i = 0; i < SIZE; ++i) {
            if ((index == myIndexes[i]) && null != myBitmaps[i]) {
                myBitmaps[i].close();
                myBitmaps[i] = null;
            }
        }
    }

    /**
     * With forward, each label moves to getPrevious(): the slot that held next becomes current,
     * and current becomes previous.
     */
    public void shift(boolean forward) {
        for (int i = 0; i < SIZE; ++i) {
            if (myIndexes[i] != null) {
                myIndexes[i] = forward ? myIndexes[i].getPrevious() : myIndexes[i].getNext();
            }
        }
    }

    protected ZLAndroidWidget getZLAndroidWidget() {
        return myWidget;
    }

    public static void drawBitmap(final Canvas canvas, final Bitmap bitmap,
                                  final float x, final float y, final Paint paint) {
        if (null != bitmap && null != canvas) {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }

    public static void drawBitmap(final Canvas canvas, final Bitmap bitmap,
                                  final Matrix matrix, final Paint paint) {
        if (null != bitmap && null != canvas && null != matrix) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    public static void drawBitmap(final Canvas canvas, final Bitmap bitmap, final Rect src,
                                  final Rect dst, final Paint paint) {
        if (null != bitmap && null != canvas && null != dst) {
            canvas.drawBitmap(bitmap, src, dst, paint);
        }
    }

    /**
     * Needs an initialized Fresco pipeline. The caller owns the returned reference and must close
     * it.
     */
    public static CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config) {
        return Fresco.getImagePipelineFactory().getPlatformBitmapFactory().createBitmap(width, height, config);
    }

    /**
     * Closes the reference only while it is still valid, so a second call does nothing.
     */
    public static void freeBitmap(CloseableReference<Bitmap> bitmap) {
        if (bitmap.isValid()) {
            bitmap.close();
        }
    }
}
