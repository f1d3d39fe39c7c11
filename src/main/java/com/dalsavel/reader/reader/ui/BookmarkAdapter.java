/*
 * Feeds a list view with bookmark rows. setBookmarks swaps the backing list and triggers a
 * refresh. For each row, getView reuses or inflates a reader_bookmark_item view, fills its title,
 * progress and creation time, then recolours the text to suit the stored colour profile. A null
 * list counts as empty throughout, and out-of-range positions give null items and rows left
 * unfilled.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsavel.reader.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.options.ViewOptions;

public class BookmarkAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until setBookmarks is called; every reader checks for null, so an adapter without
     * data shows zero rows.
     */
    private List<Bookmark> bookmarks = null;

    public BookmarkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return bookmarks != null ? bookmarks.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Bounds-checked instead of throwing, so position -1 or a position equal to the size
        // returns null.
        return (bookmarks != null && position >= 0 && position < bookmarks.size()) ? bookmarks.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookmarkViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply layout params from the
            // row layout's root element.
            convertView = LayoutInflater.from(context).inflate(R.layout.reader_bookmark_item, null);
            viewHolder = new BookmarkViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.bookmark_title);
            viewHolder.progressView = (TextView) convertView.findViewById(R.id.progress);
            viewHolder.addTimeView = (TextView) convertView.findViewById(R.id.add_time);
            // The holder rides on the view's tag, so a recycled view skips the findViewById
            // lookups on later calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BookmarkViewHolder) convertView.getTag();
        }
        bindBookmark(viewHolder, position);
        // Colours are set again on every bind, because a recycled row keeps whatever colours it
        // last had.
        applyTextColors(viewHolder);

        return convertView;
    }

    public void setBookmarks(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
        notifyDataSetChanged();
    }

    public List<Bookmark> getBookmarks() {
        return bookmarks;
    }

    private void bindBookmark(BookmarkViewHolder viewHolder, int position) {
        if (bookmarks != null && position >= 0 && position < bookmarks.size()) {
            String title = bookmarks.get(position).getText();
            String progress = String.valueOf(bookmarks.get(position).getProgress());
            // Formats as year-month-day and hour:minute:second on a 24-hour clock, with a new
            // SimpleDateFormat per row in the default locale and time zone; progress is plain
            // String.valueOf output with no formatting.
            String addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bookmarks.get(position).getCreationDate());

            if (viewHolder != null) {
                viewHolder.titleView.setText(title);
                viewHolder.progressView.setText(progress);
                viewHolder.addTimeView.setText(addTime);
            }
        }
    }

    private void applyTextColors(BookmarkViewHolder viewHolder) {
        // By default the title uses the darker grey and the other two fields the lighter one; the
        // three profile names checked below swap the pair.
        int mainTextColorRes = R.color.color_666666;
        int otherTextColorRes = R.color.color_999999;
        // A new ViewOptions is built on every call only to read the colour profile name stored at
        // that moment.
        final ViewOptions backgroundOptions = new ViewOptions();
        final String colorPath = backgroundOptions.ColorProfileName.getValue();
        if ("defaultDark".equals(colorPath) || "defaultBrown".equals(colorPath) || "defaultNewDark".equals(colorPath)) {
            mainTextColorRes = R.color.color_999999;
            otherTextColorRes = R.color.color_666666;
        }
        viewHolder.titleView.setTextColor(context.getResources().getColor(mainTextColorRes));
        viewHolder.progressView.setTextColor(context.getResources().getColor(otherTextColorRes));
        viewHolder.addTimeView.setTextColor(context.getResources().getColor(otherTextColorRes));
    }

    static class BookmarkViewHolder {
        TextView titleView;
        TextView progressView;
        TextView addTimeView;
    }
}
