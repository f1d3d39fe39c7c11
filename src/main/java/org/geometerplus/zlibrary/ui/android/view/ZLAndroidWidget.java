/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.ui.android.view.animation.AnimationProvider;

/** A page widget that draws the current view's pages through bitmaps and an animation provider. */
public abstract class ZLAndroidWidget extends View implements org.geometerplus.zlibrary.core.view.ZLViewWidget {
    public ZLAndroidWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Supplied by subclasses and may return null, which isUpDownAnimationProvider treats as
     * sideways.
     */
    protected abstract AnimationProvider getAnimationProvider();

    /** Whether pages scroll up and down (rather than turn sideways). */
    public boolean isUpDownAnimationProvider() {
        final AnimationProvider provider = getAnimationProvider();
        // Only Direction.up counts as vertical; any other direction, or none, means sideways.
        return provider != null && provider.getDirection() == ZLViewEnums.Direction.up;
    }

    /** Paints the view's page at index into the bitmap. */
    public void drawOnBitmap(Bitmap bitmap, ZLViewEnums.PageIndex index) {
        // Paints the application's current view, not a view held by this widget. With no view, the
        // bitmap is left unchanged.
        final ZLView view = ZLApplication.Instance().getCurrentView();
        if (view == null) {
            return;
        }
        // Passes the widget size and the bitmap size separately, both with zero offsets.
        final ZLAndroidPaintContext.Geometry geometry = new ZLAndroidPaintContext.Geometry(
                getWidth(), getHeight(), bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        view.paint(new ZLAndroidPaintContext(null, new Canvas(bitmap), geometry, 0), index);
    }

    /** The pages carry no header or footer of their own. */
    public void onDrawHeaderFooterInfo(Canvas canvas) {
    }

    public void forceStopAutoScroll(AnimationProvider provider) {
        // terminate only resets the provider's mode to NoScrolling. postInvalidate then schedules
        // a redraw and may be called from any thread. The provider must not be null.
        provider.terminate();
        postInvalidate();
    }
}
