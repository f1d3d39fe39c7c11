/*
 * Keeps a three-slot cache of rendered page bitmaps, where each slot pairs a bitmap reference from
 * Fresco's platform bitmap factory with the page index it currently shows. getBitmap maps a view
 * holder's position to a page index and returns the cached bitmap on a hit. On a miss it picks a
 * slot, allocates a bitmap at the current size if the slot has none, and paints the page into it
 * through the current text view, notifying the PaintListener before and after. setSize, recycle,
 * releaseFor and recycleBitmap close references to free memory, while resetIndexes and
 * shiftIndexes only relabel slots so bitmaps already drawn can be reused after a page turn. Static
 * helpers draw bitmaps with null checks and load the wallpaper image.
 */
package com.dalsavel.reader.readerad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;

import org.geometerplus.fbreader.Paths;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.SystemInfo;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidPaintContext;

public class BitmapManager {
    private static final String TAG = "BitmapManager";
    private final int cacheSize = 3;
    /**
     * bitmaps and pageIndexes are parallel arrays, with slot i holding the bitmap for
     * pageIndexes[i]. A slot can keep its label with no bitmap after releaseFor or recycleBitmap,
     * or keep its bitmap with no label after resetIndexes.
     */
    private final CloseableReference<Bitmap>[] bitmaps = new CloseableReference[3];
    private final ZLViewEnums.PageIndex[] pageIndexes = new ZLViewEnums.PageIndex[3];
    private int width;
    private int height;

    private PaintListener listener;

    public BitmapManager(PaintListener listener) {
        this.listener = listener;
    }

    /**
     * Only a real size change drops the cache, because cached bitmaps were allocated at the old
     * width and height; calling again with the same size keeps everything. Labels are cleared too,
     * so the next getBitmap allocates and repaints.
     */
    public void setSize(int width, int height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;

            for (int i = 0; i < 3; ++i) {
                if (this.bitmaps[i] != null) {
                    this.bitmaps[i].close();
                    this.bitmaps[i] = null;
                }

                this.pageIndexes[i] = null;
            }

        }
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Returns null while either dimension is zero or negative, or when findFreeSlot finds no slot
     * to give up. A hit needs both a matching label and a live bitmap. On a miss the chosen slot
     * is relabelled first and its existing bitmap, if any, is reused, so an evicted page is
     * overwritten in place.
     */
    public Bitmap getBitmap(BaseViewHolder viewHolder) {
        if (this.width > 0 && this.height > 0) {

            ZLViewEnums.PageIndex pageIndex = ReaderAdViewManager.toPageIndex(viewHolder.position);
            int index = -1;
            for (int i = 0; i < 3; ++i) {
                if (pageIndex == this.pageIndexes[i] && this.bitmaps[i] != null) {
                    return this.bitmaps[i].get();
                }
            }

            index = this.findFreeSlot(pageIndex);
            if (index < 0) {
                return null;
            } else {
                this.pageIndexes[index] = pageIndex;
                if (this.bitmaps[index] == null) {
                    try {
                        if (this.width > 0 && this.height > 0) {
                            this.bitmaps[index] = createBitmap2(this.width, this.height, Bitmap.Config.RGB_565);
                        }
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        System.gc();
                        this.bitmaps[index] = createBitmap2(this.width, this.height, Bitmap.Config.RGB_565);
                    }
                }

                // Every miss repaints, even when the bitmap is reused, because the slot still
                // holds another page's pixels.
                this.paintPage(this.bitmaps[index].get(), pageIndex, viewHolder);
                return this.bitmaps[index].get();
            }
        } else {
            return null;
        }
    }

    /**
     * An unlabelled slot is preferred; otherwise the first slot not labelled current is evicted.
     * For labels {previous, current, next} this returns 0. It returns -1 only when all three slots
     * are labelled current.
     */
    private int findFreeSlot(ZLViewEnums.PageIndex pageIndex) {
        int i;
        for (i = 0; i < 3; ++i) {
            if (this.pageIndexes[i] == null) {
                return i;
            }
        }

        for (i = 0; i < 3; ++i) {
            if (this.pageIndexes[i] != ZLViewEnums.PageIndex.current) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Clears labels but keeps the bitmaps, so later getBitmap calls repaint into existing memory
     * instead of allocating.
     */
    public void resetIndexes() {
        for (int i = 0; i < 3; ++i) {
            this.pageIndexes[i] = null;
        }

    }

    /**
     * The last unlabelled slot is chosen first, then overridden by the last slot labelled
     * pageIndex if there is one; the bitmap is closed but the label is kept. For labels {null,
     * next, null} and pageIndex next, the first loop picks 2 and the second picks 1, so slot 1 is
     * closed.
     */
    void releaseFor(ZLViewEnums.PageIndex pageIndex) {
        int index = -1;

        int i;
        for (i = 0; i < 3; ++i) {
            if (this.pageIndexes[i] == null) {
                index = i;
            }
        }

        for (i = 0; i < 3; ++i) {
            if (this.pageIndexes[i] == pageIndex) {
                index = i;
            }
        }

        if (index != -1 && this.bitmaps[index] != null) {
            this.bitmaps[index].close();
            this.bitmaps[index] = null;
        }

    }

    /**
     * Unlike setSize, this keeps width and height, so the next getBitmap allocates fresh bitmaps
     * at the same size.
     */
    public void recycle() {
        this.resetIndexes();
        if (this.bitmaps != null && this.bitmaps.length > 0) {
            for (int i = 0; i < this.bitmaps.length; ++i) {
                if (this.bitmaps[i] != null) {
                    this.bitmaps[i].close();
                    this.bitmaps[i] = null;
                }
            }
        }

    }

    /**
     * Closes the bitmap of every slot labelled pageIndex and leaves the labels in place.
     */
    public void recycleBitmap(ZLViewEnums.PageIndex pageIndex) {
        for (int i = 0; i < 3; ++i) {
            if (pageIndex == this.pageIndexes[i] && this.bitmaps[i] != null) {
                this.bitmaps[i].close();
                this.bitmaps[i] = null;
            }
        }

    }

    /**
     * Relabels without repainting: when forward is true, each label steps through getPrevious, so
     * a bitmap drawn as the next page can serve as the new current page.
     */
    public void shiftIndexes(boolean forward) {
        for (int i = 0; i < 3; ++i) {
            if (this.pageIndexes[i] != null) {
                this.pageIndexes[i] = forward ? this.pageIndexes[i].getPrevious() : this.pageIndexes[i].getNext();
            }
        }

    }

    /**
     * This helper and the two below do nothing when the bitmap or canvas is null; drawBitmapRect
     * also accepts a null src, which draws the whole bitmap.
     */
    public static void drawBitmap(Canvas mCanvas, Bitmap mbitmap, float left, float top, Paint paint) {
        if (mbitmap != null && mCanvas != null) {
            mCanvas.drawBitmap(mbitmap, left, top, paint);
        }

    }

    public static void drawBitmapMatrix(Canvas mCanvas, Bitmap mbitmap, Matrix matrix, Paint paint) {
        if (mbitmap != null && mCanvas != null && matrix != null) {
            mCanvas.drawBitmap(mbitmap, matrix, paint);
        }

    }

    public static void drawBitmapRect(Canvas mCanvas, Bitmap mbitmap, Rect src, Rect dst, Paint paint) {
        if (mbitmap != null && mCanvas != null && dst != null) {
            mCanvas.drawBitmap(mbitmap, src, dst, paint);
        }

    }

    public static CloseableReference<Bitmap> createBitmap2(int width, int height, Bitmap.Config bitmapConfig) {
        return Fresco.getImagePipelineFactory().getPlatformBitmapFactory().createBitmap(width, height, bitmapConfig);
    }

    /**
     * The isValid check keeps an already closed reference from being closed again; the reference
     * itself must not be null.
     */
    public static void closeReference(CloseableReference<Bitmap> bitmap) {
        if (bitmap.isValid()) {
            bitmap.close();
        }
    }

    /**
     * Paints into a new Canvas over the bitmap using a full-size geometry with zero offsets. The
     * current view is cast to ZLTextView, so it must be one. When there is no current view or no
     * bitmap, nothing is painted and neither listener callback fires.
     */
    public void paintPage(Bitmap bitmap, ZLViewEnums.PageIndex pageIndex, BaseViewHolder mPage) {
        ZLView view = ZLApplication.Instance().getCurrentView();
        if (view != null && bitmap != null) {
            ((ZLTextView)view).isWallPaperShouldClear(false);
            if (this.listener != null) {
                this.listener.onPaintStart(mPage);
            }

            SystemInfo info = Paths.systemInfo(MainApplication.getContext());
            Object options = ZLAndroidPaintContext.AntiAliasOption;
            Canvas canvas = new Canvas(bitmap);

            ZLAndroidPaintContext.Geometry geometry = new ZLAndroidPaintContext.Geometry(this.width, this.height, this.width, this.height, 0, 0);
            if (view.isScrollbarShown()) ;

            view.paint(new ZLAndroidPaintContext(info, canvas, geometry, 0), pageIndex);
            if (this.listener != null) {
                this.listener.onPaintEnd(mPage);
            }

        }
    }


    /**
     * Decodes the current text view's wallpaper file through a paint context that has no canvas.
     * Any Throwable raised while opening or decoding it is printed, and null is returned.
     */
    public static Bitmap loadWallpaper() {
        ZLFile wallpaper = ((ZLTextView) ZLApplication.Instance().getCurrentView()).getWallpaperFile();
        ZLAndroidPaintContext context = new ZLAndroidPaintContext(null, null, null, 0);

        Bitmap bitmap = null;
        try {
            bitmap = context.getBitmap(wallpaper.getInputStream());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;

    }


    /**
     * Notified around each page paint with the holder being drawn.
     */
    public interface PaintListener {
        void onPaintStart(BaseViewHolder mPage);
        void onPaintEnd(BaseViewHolder mPage);
    }
}
