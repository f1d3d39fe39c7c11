/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.ui.android.view.animation;

import org.geometerplus.zlibrary.core.view.ZLViewEnums;

/** A turn that follows one axis: the page goes to where the finger moved it, then on at a steady speed. */
public abstract class SimpleAnimationProvider extends AnimationProvider {
    protected SimpleAnimationProvider(BitmapManager bitmapManager) {
        super(bitmapManager);
    }

    @Override
    public ZLViewEnums.PageIndex getPageToScrollTo(int x, int y) {
        // For the up direction the y axis counts, otherwise x. A negative shift gives next and a
        // positive one previous; e.g. start x 500 and x 300 give -200, the next page.
        final int shift = myDirection == ZLViewEnums.Direction.up ? y - myStartY : x - myStartX;
        if (shift == 0) {
            return ZLViewEnums.PageIndex.current;
        }
        return shift < 0 ? ZLViewEnums.PageIndex.next : ZLViewEnums.PageIndex.previous;
    }

    @Override
    public void doStep() {
        // The end point moves here only when the mode's Auto flag is set; otherwise a step does
        // nothing.
        if (!myMode.Auto) {
            return;
        }
        if (myDirection == ZLViewEnums.Direction.up) {
            // mySpeed is cast to int on each step, so any fraction is dropped; its sign sets the
            // direction.
            myEndY += (int) mySpeed;
        } else {
            myEndX += (int) mySpeed;
        }
        final int shift = Math.abs(myDirection == ZLViewEnums.Direction.up ? myEndY - myStartY : myEndX - myStartX);
        // Ends once the page has moved a full width or height from the start in either direction;
        // e.g. width 1080 ends at a shift of -1090.
        if (shift >= (myDirection == ZLViewEnums.Direction.up ? myHeight : myWidth)) {
            terminate();
        }
    }
}
