/*
 * Draws a solid horizontal strip under each RecyclerView child and reserves room for it.
 * getItemOffsets adds dividerHeight below every item, and onDraw calls drawDividers, which paints
 * a rect of that height across the list's padded width just under each visible child's bottom
 * margin. The last visible child gets its strip only after setShowLastDivider(true). A positive
 * value from setTopMargin is also written into each child's top margin while drawing.
 */
package com.dalsavel.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsavel.reader.R;

/**
 * RecyclerView 分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    protected static final float weight = 0.5f;
    protected static final String defaultColor = "#FFEBEBEB";
    protected int dividerHeight;
    protected Paint paint;
    private boolean showLastDivider;
    private int topMargin;
    /**
     * The height comes from the library dimension resource, rounded down to whole pixels, and the
     * colour is parsed from defaultColor.
     */
    public ListDividerDecoration(Context context) {
        this.dividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.km_ui_line_divider_height);
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor(defaultColor));
    }

    public ListDividerDecoration(Context context, @DimenRes int height, @ColorRes int color) {
        // The int cast drops the fraction of the pixel size: 1.5px becomes 1, and 0.5px becomes 0,
        // which draws nothing.
        this.dividerHeight = (int) context.getResources().getDimension(height);
        this.paint = new Paint();
        this.paint.setColor(context.getResources().getColor(color));
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state)
    {
        drawDividers(canvas, recyclerView);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state)
    {
        // Only the bottom offset is set, and it is set for every item including the last, so the
        // space stays reserved even when the last divider is not drawn.
        outRect.bottom = this.dividerHeight;
    }

    /**
     * Both setters return this so they can be chained after the constructor.
     */
    public ListDividerDecoration setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
        return this;
    }

    public ListDividerDecoration setTopMargin(int topMargin){
        this.topMargin = topMargin;
        return this;
    }

    protected  void drawDividers(Canvas canvas, RecyclerView recyclerView) {
        int left = recyclerView.getPaddingLeft();
        // Dividers span the list's padded content width, not the child's own width.
        int right = recyclerView.getMeasuredWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A positive topMargin is pushed into every visible child's layout params on each
            // draw; 0 leaves margins as they are, so it cannot reset a margin.
            if(topMargin > 0){
                layoutParams.topMargin = topMargin;
                child.setLayoutParams(layoutParams);
            }
            // The strip starts below the child's bottom margin, inside the gap that getItemOffsets
            // reserved.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + this.dividerHeight;
            // The index counts only attached children, so "last" means the last visible child, not
            // the last adapter item.
            if(i < childCount -1) {
                canvas.drawRect(left, top, right, bottom, this.paint);
            } else if(showLastDivider) {
                canvas.drawRect(left, top, right, bottom, this.paint);
            }
        }
    }
}
