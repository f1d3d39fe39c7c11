/*
 * A PagerSnapHelper that aligns the snapped item to a chosen edge (start, end, top or bottom) of a
 * linear RecyclerView. It owns one GravityScrollHelper and hands it both snap calculations and
 * programmatic scrolls. The helper also reports the settled snap position to an optional listener.
 * The helper needs the RecyclerView before it snaps or scrolls, so attachToRecyclerView must be
 * called first.
 */
package com.dalsavel.reader.bookstore.widget.gravity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GravityPagerSnapHelper extends PagerSnapHelper {

    @NonNull
    private final GravityScrollHelper scrollHelper;

    /**
     * Uses no partial snapping and no listener; the scroll helper checks the gravity and throws
     * IllegalArgumentException for anything other than START, END, TOP or BOTTOM.
     */
    public GravityPagerSnapHelper(int gravity) {
        this(gravity, false, null);
    }

    public GravityPagerSnapHelper(int gravity, boolean allowPartial) {
        this(gravity, allowPartial, null);
    }

    public GravityPagerSnapHelper(
            int gravity,
            boolean allowPartial,
            @Nullable OnSnapPositionChangedListener listener) {

        scrollHelper = new GravityScrollHelper(
                gravity,
                allowPartial,
                listener);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Throws unless the layout manager is a LinearLayoutManager that is not a
        // GridLayoutManager, which also covers a RecyclerView with no layout manager yet; a null
        // RecyclerView skips the check.
        boolean linearLayout = recyclerView != null;

        linearLayout = linearLayout && (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || recyclerView.getLayoutManager() instanceof GridLayoutManager);

        // check if it has a linear layout manager
        if (linearLayout) {
            throw new IllegalStateException("GravityPagerSnapHelper needs a RecyclerView "
                    + "with a LinearLayoutManager");
        }

        // The scroll helper goes first because it clears the existing fling listener, and
        // SnapHelper refuses to attach to a RecyclerView that already has one.
        scrollHelper.attachToRecyclerView(recyclerView);

        super.attachToRecyclerView(recyclerView);
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {

        // Returns an {x, y} pair of pixels to scroll, with 0 on any axis the layout manager cannot
        // scroll.
        return scrollHelper.calculateDistance(layoutManager, targetView);
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return scrollHelper.findSnapView(layoutManager);
    }

    public void setAllowPartial(boolean allowPartial) {
        scrollHelper.setAllowPartial(allowPartial);
    }

    public void smoothScrollToPosition(int position) {
        scrollHelper.smoothScrollToPosition(position);
    }

    public void scrollToPosition(int position) {
        scrollHelper.scrollToPosition(position);
    }

    public interface OnSnapPositionChangedListener {
        void onSnapPositionChanged(int position);
    }
}
