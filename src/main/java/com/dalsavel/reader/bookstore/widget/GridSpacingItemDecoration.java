/*
 * Adds 2dp of spacing on the outer sides of a four-column grid: on the left of each first-column
 * item and on the right of each last-column item.
 */
package com.dalsavel.reader.bookstore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.widget.ListDividerDecoration;

public class GridSpacingItemDecoration extends ListDividerDecoration {
    private int spacing;

    public GridSpacingItemDecoration(Context context) {
        super(context);
        spacing = DensityUtil.dip2px(context, 2f);
    }

    /**
     * The parent's drawing is not called, so this decoration draws nothing.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //4列网格：首列加左边距，末列加右边距
        int position = parent.getChildAdapterPosition(view);
        // Example: position 8 gives 0 and gets left spacing, position 7 gives 3 and gets right
        // spacing, and position 5 gets neither; RecyclerView.NO_POSITION (-1) gives -1 and gets no
        // offset.
        if (position % 4 == 0) {
            outRect.left = spacing;
        } else if (position % 4 == 3) {
            outRect.right = spacing;
        }
    }
}
