/*
 * A holder for bookstore section rows that adds three empty hooks: binding a section with a click
 * listener, sharing the outer list's view pool and refreshing after data changes. Holders that
 * override none of them bind nothing.
 */
package com.km.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.bookstore.widget.BookClickListener;

/**
 * {@link com.km.ui.adapter.BookViewHolder} for a bookstore section: the section holders override
 * these hooks.
 */
public class BookViewHolder extends com.km.ui.adapter.BookViewHolder {

    public BookViewHolder(View itemView) {
        super(itemView);
    }

    /** 绑定一个书城版块 */
    public void bindSection(BookcaseSection section, BookClickListener clickListener) {
    }

    /** 版块内列表共用外层列表的 ViewPool */
    public void bindRecycledPool(RecyclerView.RecycledViewPool viewPool) {
    }

    /** 版块数据变了，刷新 */
    public void notifyDataChanged() {
    }
}
