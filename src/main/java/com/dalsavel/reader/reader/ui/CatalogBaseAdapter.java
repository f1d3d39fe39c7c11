/*
 * Base for catalog list adapters. It holds the items, the book id, the index of the current entry
 * and a colour mode. It inflates or reuses reader_catalog_list_item rows with a title view and a
 * consume view, and leaves filling each row to the subclass's bindItem. Subclasses can call
 * applyTextColor to pick grey shades from colorMode and from whether an entry is cached. setItems
 * replaces the list and refreshes the view.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsavel.reader.R;

import java.util.List;

public abstract class CatalogBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected String bookId;
    protected List<T> items;
    /**
     * Subclasses compare this against the row position to highlight the current entry.
     */
    protected int currentIndex = 0;
    /**
     * Chooses the branch in applyTextColor; -1, and any value outside 0 to 6, matches no case and
     * leaves the text colours untouched.
     */
    protected int colorMode = -1;

    public CatalogBaseAdapter(Context context, String bookId, int currentIndex, int colorMode) {
        this.context = context;
        this.bookId = bookId;
        this.currentIndex = currentIndex;
        this.colorMode = colorMode;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this does no bounds check, so a position outside the list throws from
        // List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CatalogViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.reader_catalog_list_item, null);
            viewHolder = new CatalogViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_chapter_title);
            viewHolder.consumeView = (TextView) convertView.findViewById(R.id.tv_chapter_consume);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CatalogViewHolder) convertView.getTag();
        }
        // Assumes items is set; a list view only asks for rows while getCount is above zero, and
        // that requires a non-null list.
        T item = items.get(position);

        bindItem(viewHolder, item, position);
        return convertView;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected abstract void bindItem(CatalogViewHolder viewHolder, T item, int position);

    protected void applyTextColor(CatalogViewHolder viewHolder, boolean isCached) {
        // Modes 0, 1, 2 and 4 show cached entries in the darker grey and the rest in the lighter
        // one; modes 3, 5 and 6 swap the two shades.
        switch (colorMode) {
            case 0:
            case 1:
            case 2:
            case 4:
                if (isCached) {
                    viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_666666));
                    viewHolder.consumeView.setTextColor(context.getResources().getColor(R.color.color_666666));
                } else {
                    viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_999999));
                    viewHolder.consumeView.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 3:
            case 5:
            case 6:
                if (isCached) {
                    viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_999999));
                    viewHolder.consumeView.setTextColor(context.getResources().getColor(R.color.color_999999));
                } else {
                    viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_666666));
                    viewHolder.consumeView.setTextColor(context.getResources().getColor(R.color.color_666666));
                }
                break;
        }
    }

    static class CatalogViewHolder {
        TextView titleView;
        TextView consumeView;
    }
}
