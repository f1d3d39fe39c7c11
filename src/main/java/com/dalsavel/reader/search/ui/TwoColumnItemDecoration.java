/*
 * Spaces a two-column RecyclerView: items at even adapter positions get a right offset and odd
 * ones a left offset, each 8dp converted to pixels once in the constructor.
 */
package com.dalsavel.reader.search.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.km.ui.util.DensityUtil;

/**
 * 两列网格的间距：偶数位置加右间距，奇数位置加左间距
 */
public class TwoColumnItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public TwoColumnItemDecoration(Context context) {
        spacing = DensityUtil.dpToPx(context, 8.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // A view with no adapter position gives -1, and -1 % 2 is -1 in Java, so neither branch
        // sets an offset.
        if ((index % 2) == 0) {
            outRect.right = spacing;
        } else if (index % 2 == 1) {
            outRect.left = spacing;
        }
    }
}
