/*
 * Wraps one row's view for binding. getView looks up a child by id once and caches it, and the
 * chained setters use it to set text, colors, visibility, backgrounds and a Fresco image URL.
 * addOnClickListener sends child clicks through the owning adapter's dispatchItemClick, so they
 * reach the same listeners as whole-row clicks.
 */
package com.km.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.km.ui.imageview.KMImageView;

/**
 * 列表项的 ViewHolder：按 id 缓存子 View，提供常用的设置方法
 */
public class BookViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to child view, filled on the first lookup of each id.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Set by BaseQuickAdapter only for data-row holders; it is null on header, footer, empty and
     * load-more holders.
     */
    BaseQuickAdapter<?, ?> adapter;

    public BookViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id stores null, so the next call looks it up again.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: the caller's target type must match the real view, or the assignment at the
        // call site throws ClassCastException.
        return (V) view;
    }

    public BookViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BookViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** true 显示，false 为 GONE */
    public BookViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BookViewHolder setImageUrl(int viewId, String url) {
        // The view with this id must be a KMImageView; the single-string setImageURI of the Fresco
        // view loads the URL.
        KMImageView view = getView(viewId);
        view.setImageURI(url);
        return this;
    }

    public BookViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BookViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * 子 View 的点击也交给适配器的条目点击监听，回调里的 view 即该子 View
     */
    public BookViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an adapter, the click is ignored.
                if (adapter != null) {
                    adapter.dispatchItemClick(BookViewHolder.this, v);
                }
            }
        });
        return this;
    }
}
