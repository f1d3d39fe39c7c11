/*
 * Computes edge-aligned snapping for a LinearLayoutManager and scrolls to adapter positions with
 * the same alignment. findSnapView picks the child nearest the gravity edge and records its
 * adapter position. calculateDistance turns a child into the x and y scroll that puts its
 * decorated edge on that edge, with special padding handling for the item at the list's edge. When
 * a listener is given, a scroll listener waits for the RecyclerView to go idle and then reports
 * the recorded position, so snapPosition and snapPending are shared between findSnapView and that
 * listener. attachToRecyclerView must run with a non-null view before snapping or scrolling.
 */
package com.dalsavel.reader.bookstore.widget.gravity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import java.util.Locale;

public class GravityScrollHelper {

    /**
     * One of Gravity.START, END, TOP or BOTTOM, checked in the constructor.
     */
    private int gravity;

    /**
     * When false, findEdgeView returns no snap view once the list has reached the edge that
     * isAtEdge tests.
     */
    private boolean allowPartial;
    /**
     * True when the default locale lays out right to left; set in attachToRecyclerView for START
     * and END gravity only, and left false for TOP and BOTTOM.
     */
    private boolean rtl;

    private RecyclerView recyclerView;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private GravityPagerSnapHelper.OnSnapPositionChangedListener listener;
    /**
     * Adapter position of the last view findSnapView returned; it may be RecyclerView.NO_POSITION
     * and is read by scrollListener.
     */
    private int snapPosition;
    /**
     * Set when findSnapView finds a view and cleared after the listener is told, so a snap is
     * reported on the next idle state only.
     */
    private boolean snapPending;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only the change to idle reports a snap, so a position chosen during a fling is
            // announced once the list stops; a NO_POSITION result is dropped but still clears the
            // pending flag.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapPending) {
                if (listener != null) {
                    if (snapPosition != RecyclerView.NO_POSITION) {
                        listener.onSnapPositionChanged(snapPosition);
                    }

                    snapPending = false;
                }
            }
        }
    };

    public GravityScrollHelper(
            int gravity,
            boolean allowPartial,
            @Nullable GravityPagerSnapHelper.OnSnapPositionChangedListener listener) {

        // Combined values such as START | TOP are rejected; only the four single constants pass.
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM
                && gravity != Gravity.TOP) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | "
                    + "BOTTOM | TOP constants");
        }

        this.allowPartial = allowPartial;
        this.gravity = gravity;
        this.listener = listener;

    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // disable default flinging
            recyclerView.setOnFlingListener(null);

            // get the layout direction
            if (gravity == Gravity.START || gravity == Gravity.END) {
                // Reads the default locale, not the RecyclerView's own layout direction.
                rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                        == ViewCompat.LAYOUT_DIRECTION_RTL;
            }

            // we need this for notifying the snap position changed
            if (listener != null) {
                // The scroll listener is registered only when there is a listener to notify.
                recyclerView.addOnScrollListener(scrollListener);
            }

            this.recyclerView = recyclerView;
        }
    }

    public void smoothScrollToPosition(int position) {
        scrollToAdapterPosition(position, true);
    }

    public void scrollToPosition(int position) {
        scrollToAdapterPosition(position, false);
    }

    /**
     * When the target is already laid out, it scrolls by the exact edge-aligned distance from
     * calculateDistance; otherwise it falls back to the RecyclerView's own scroll to that
     * position. It needs a prior attachToRecyclerView with a non-null view, because recyclerView
     * is read first.
     */
    private void scrollToAdapterPosition(int position, boolean smooth) {
        if (recyclerView.getLayoutManager() == null) {
            return;
        }

        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
        if (vh != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            View view = vh.itemView;
            int[] distance = calculateDistance(layoutManager, view);
            if (smooth) {
                recyclerView.smoothScrollBy(distance[0], distance[1]);
            } else {
                recyclerView.scrollBy(distance[0], distance[1]);
            }
        } else {
            if (smooth) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    @NonNull
    public int[] calculateDistance(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {

        // A layout manager that is not linear gets {0, 0}, so no snap scroll happens.
        int[] out = new int[2];

        if (!(layoutManager instanceof LinearLayoutManager)) {
            return out;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        if (linearLayoutManager.canScrollHorizontally()) {
            // For horizontal lists, START in left-to-right and END in right-to-left both mean the
            // layout's start side, so they share distanceToStart; the other two combinations use
            // distanceToEnd.
            boolean endGravity = rtl && gravity == Gravity.END;
            boolean startGravity = !rtl && gravity == Gravity.START;

            if (endGravity || startGravity) {
                out[0] = distanceToStart(targetView, linearLayoutManager,
                        getHorizontalHelper(linearLayoutManager));
            } else {
                out[0] = distanceToEnd(targetView, linearLayoutManager,
                        getHorizontalHelper(linearLayoutManager));
            }
        } else {
            out[0] = 0;
        }

        if (linearLayoutManager.canScrollVertically()) {
            // Vertically, only TOP aligns to the start; every other gravity, including START and
            // END, aligns to the bottom edge.
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, linearLayoutManager,
                        getVerticalHelper(linearLayoutManager));
            } else {
                out[1] = distanceToEnd(targetView, linearLayoutManager,
                        getVerticalHelper(linearLayoutManager));
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        View target = null;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // START and TOP pass true as the last argument of findEdgeView, while END and BOTTOM pass
        // false; the gravity picks the horizontal or vertical helper, not the layout's
        // orientation.
        switch (gravity) {
            case Gravity.END:
                target = findEdgeView(
                        linearLayoutManager,
                        getHorizontalHelper(linearLayoutManager),
                        false);
                break;

            case Gravity.START:
                target = findEdgeView(
                        linearLayoutManager,
                        getHorizontalHelper(linearLayoutManager),
                        true);
                break;

            case Gravity.TOP:
                target = findEdgeView(
                        linearLayoutManager,
                        getVerticalHelper(linearLayoutManager),
                        true);
                break;

            case Gravity.BOTTOM:
                target = findEdgeView(
                        linearLayoutManager,
                        getVerticalHelper(linearLayoutManager),
                        false);
                break;
        }

        // Recording the snap here lets scrollListener report it once scrolling settles, and a null
        // target cancels any pending report; a found target needs the attached recyclerView.
        snapPending = target != null;
        if (target != null) {
            snapPosition = recyclerView.getChildAdapterPosition(target);
        }

        return target;
    }

    public void setAllowPartial(boolean allowPartial) {
        this.allowPartial = allowPartial;
    }

    /**
     * Returns how far to scroll so the view's decorated start reaches the start edge, which is
     * normally its decorated start measured from 0. For the item at the layout's start side, when
     * children are not clipped to padding, it picks whichever of 0 and the start padding line is
     * nearer. Example: with padding 20, a decorated start of 15 is at least 10 and gives 15 - 20 =
     * -5, aligning to the padding; a decorated start of 5 gives 5, aligning to 0.
     */
    private int distanceToStart(
            View targetView,
            LinearLayoutManager layoutManager,
            @NonNull OrientationHelper helper) {

        int childPosition = recyclerView.getChildLayoutPosition(targetView);
        // The item counts as the start-edge item when it is position 0 in left-to-right or
        // reversed layouts, or the last position in right-to-left or reversed layouts.
        boolean firstView = (childPosition == 0) && (!rtl || layoutManager.getReverseLayout());
        boolean lastView = (childPosition == layoutManager.getItemCount() - 1)
                && (rtl || layoutManager.getReverseLayout());

        boolean viewStartEdge = firstView || lastView;
        // Holds the negation of getClipToPadding().
        boolean clipToPadding = !recyclerView.getClipToPadding();

        if (viewStartEdge && clipToPadding) {
            if (helper.getDecoratedStart(targetView) >= helper.getStartAfterPadding() / 2) {
                return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
            } else {
                return helper.getDecoratedStart(targetView);
            }
        }
        return helper.getDecoratedStart(targetView);
    }

    /**
     * Mirror of distanceToStart for the end side, normally the gap between the view's decorated
     * end and helper.getEnd(). For the end-edge item with unclipped padding, it aligns to
     * whichever of the end and the end padding line is nearer. Example: end 1000 with 20 end
     * padding puts the threshold at 990; a decorated end of 995 gives -5 to reach 1000, and 985
     * gives 5 to reach 980.
     */
    private int distanceToEnd(
            View targetView,
            LinearLayoutManager layoutManager,
            @NonNull OrientationHelper helper) {

        int childPosition = recyclerView.getChildLayoutPosition(targetView);
        boolean firstView = (childPosition == 0) && (rtl || layoutManager.getReverseLayout());
        boolean lastView = (childPosition == layoutManager.getItemCount() - 1)
                && (!rtl || layoutManager.getReverseLayout());

        boolean viewEndEdge = firstView || lastView;
        boolean clipToPadding = !recyclerView.getClipToPadding();

        if (viewEndEdge && clipToPadding) {
            if (helper.getDecoratedEnd(targetView) >=
                    helper.getEnd() - (helper.getEnd() - helper.getEndAfterPadding()) / 2) {
                return helper.getDecoratedEnd(targetView) - helper.getEnd();
            } else {
                return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
            }
        }
        return helper.getDecoratedEnd(targetView) - helper.getEnd();
    }

    /**
     * Scans only the attached children and keeps the one whose edge is closest by absolute pixel
     * distance; on a tie the earlier child wins because the comparison is strict. With the flag
     * true in left-to-right, or false in right-to-left, it measures the decorated start against 0;
     * otherwise it measures the decorated end against helper.getEnd().
     */
    @Nullable
    private View findEdgeView(
            LinearLayoutManager layoutManager,
            OrientationHelper helper,
            boolean endGravity) {

        if (layoutManager.getChildCount() == 0) {
            return null;
        } else {
            // Once the list is at the edge that isAtEdge tests, returning null leaves the list
            // where it is unless allowPartial is set.
            if (isAtEdge(layoutManager) && !allowPartial) {
                return null;
            }
        }

        View closestChild = null;
        int distanceEdge = Integer.MAX_VALUE;

        for (int i = 0; i < layoutManager.getChildCount(); ++i) {
            View child = layoutManager.getChildAt(i);

            boolean start = endGravity && !rtl;
            boolean end = !endGravity && rtl;

            int distance = (start || end)
                    ? Math.abs(helper.getDecoratedStart(child))
                    : Math.abs(helper.getDecoratedEnd(child) - helper.getEnd());

            if (distance < distanceEdge) {
                distanceEdge = distance;
                closestChild = child;
            }
        }

        return closestChild;
    }

    /**
     * For START gravity in normal order, or END gravity in reversed order, the edge is reached
     * when the last item is fully visible; every other case checks whether item 0 is fully
     * visible. Example: 10 items, START, normal order, last fully visible position 9 gives true.
     */
    private boolean isAtEdge(LinearLayoutManager layoutManager) {
        boolean startGravity = !layoutManager.getReverseLayout() && gravity == Gravity.START;
        boolean endGravity = layoutManager.getReverseLayout() && gravity == Gravity.END;

        if (startGravity || endGravity) {
            return layoutManager.findLastCompletelyVisibleItemPosition() ==
                    layoutManager.getItemCount() - 1;
        } else {
            return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        }
    }

    /**
     * Created from the first layout manager passed in and reused afterwards, even if a different
     * layout manager is passed later.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
