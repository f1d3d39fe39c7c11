/*
 * Draws solid separator bars between the items of a linearly laid out RecyclerView. getItemOffsets
 * reserves a gap of size pixels after every item except the last, and optionally before the first
 * and after the last. onDraw calls getItemOffsets again for each attached child, reusing one Rect,
 * and paints a bar only into the sides that received a gap. orientation decides whether the gaps
 * are top and bottom or left and right.
 */
package com.km.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int DEFAULT_COLOR = 0xFFEEEEEE;

    private final int orientation;
    private final boolean drawBeforeFirst;
    private final boolean drawAfterLast;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** onDraw 里逐项取间距用 */
    private final Rect offsets = new Rect();

    /**
     * @param orientation {@link #VERTICAL} 列表纵向（线横着画），{@link #HORIZONTAL} 列表横向
     * @param sizeDp      线宽，dp
     */
    public DividerItemDecoration(Context context, int orientation, int sizeDp) {
        this(context, orientation, false, false, sizeDp);
    }

    /**
     * @param drawBeforeFirst 第一项之前也画一条
     * @param drawAfterLast   最后一项之后也画一条
     */
    public DividerItemDecoration(Context context, int orientation, boolean drawBeforeFirst, boolean drawAfterLast, int sizeDp) {
        this.orientation = orientation;
        this.drawBeforeFirst = drawBeforeFirst;
        this.drawAfterLast = drawAfterLast;
        // Converts dp to pixels, rounding half up, and never goes below 1. For example, 1dp at
        // density 2.75 gives 3.25, so 3, while 0.2dp at density 1 gives 0.7, so 0, which is raised
        // to 1.
        this.size = Math.max(1, (int) (sizeDp * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setColor(DEFAULT_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int before = position == 0 && drawBeforeFirst ? size : 0;
        // Every item but the last gets a trailing gap. With count 3 and both flags false,
        // positions 0 and 1 get size and position 2 gets none. A position of -1, for a child no
        // longer in the adapter, also counts as not-last.
        int after = position < count - 1 || drawAfterLast ? size : 0;
        // Any value other than VERTICAL is treated as horizontal.
        if (orientation == VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Recomputes the gaps so the drawn bars cover exactly the space that was reserved; the
            // shared offsets Rect is overwritten for each child.
            getItemOffsets(offsets, child, parent, state);
            if (orientation == VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The bar starts beyond the child's margin, at the outer edge of the reserved gap,
                // and spans the parent's width minus its padding.
                int bottom = child.getBottom() + lp.bottomMargin;
                if (offsets.top > 0) {
                    int top = child.getTop() - lp.topMargin;
                    c.drawRect(left, top - offsets.top, right, top, paint);
                }
                if (offsets.bottom > 0) {
                    c.drawRect(left, bottom, right, bottom + offsets.bottom, paint);
                }
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int right = child.getRight() + lp.rightMargin;
                if (offsets.left > 0) {
                    int left = child.getLeft() - lp.leftMargin;
                    c.drawRect(left - offsets.left, top, left, bottom, paint);
                }
                if (offsets.right > 0) {
                    c.drawRect(right, top, right + offsets.right, bottom, paint);
                }
            }
        }
    }
}
