/*
 * Load-more footer view whose only customization is supplying the classify_load_more_view layout
 * to BaseLoadMoreView.
 */
package com.dalsavel.reader.bookstore.ui;

import com.km.ui.loadmore.BaseLoadMoreView;
import com.dalsavel.reader.R;

public class ClassifyLoadMoreView extends BaseLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.classify_load_more_view;
    }
}
