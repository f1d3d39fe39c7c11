/*
 * Adds a single item-click listener to RecyclerView.Adapter; subclasses decide when a click
 * happens and call onItemClicked with the data index.
 */
package com.km.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 带条目点击监听的 RecyclerView 适配器
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /**
     * Stays null until set, and while it is null onItemClicked does nothing.
     */
    private OnItemClickListener recyclerItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.recyclerItemClickListener = listener;
    }

    /** 第 position 项（数据下标）被点击 */
    protected void onItemClicked(View view, int position) {
        if (recyclerItemClickListener != null) {
            recyclerItemClickListener.onItemClick(this, view, position);
        }
    }
}
