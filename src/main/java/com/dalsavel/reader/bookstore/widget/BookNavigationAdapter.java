/*
 * Adapter for the navigation entries. setData stores the list and the listener and redraws every
 * row. onCreateViewHolder inflates a LinearLayout row. onBindViewHolder shows the entry's image
 * and title and sets a click handler that passes the entry's statistical code and jump URL to the
 * listener, dropping rapid repeated clicks.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.bookstore.model.entity.BookcaseNavigation;
import com.dalsavel.reader.bookstore.ui.BookcaseHeadView;

import java.util.List;

public class BookNavigationAdapter extends RecyclerView.Adapter<BookNavigationAdapter.ViewHolder> {

    private List<BookcaseNavigation> navigations;
    private BookcaseHeadView.NavigationClickListener clickListener;

    public void setData(List<BookcaseNavigation> navigations, BookcaseHeadView.NavigationClickListener clickListener) {
        this.navigations = navigations;
        this.clickListener = clickListener;
        // Redraws every row, since the new list can differ in both size and content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its XML layout params.
        // The layout's root must be a LinearLayout, or the cast throws.
        LinearLayout cardView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.book_navigation_item, parent, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Values are captured on each bind, so the click handler acts on the entry this row
        // currently shows.
        final BookcaseNavigation bookcaseNavigation = navigations.get(position);
        holder.mBookNavigationIcon.setImageURI(bookcaseNavigation.getImage_link());
        holder.mBookNavigationName.setText(bookcaseNavigation.getTitle());

        final String jumpUrl = bookcaseNavigation.getJump_url();
        final String statisticalCode = bookcaseNavigation.getStatistical_code();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //过滤快速点击
                if (!CommonMethod.isRapidClick()) {
                    // The clickListener field is read when the click happens, so it is whichever
                    // listener the latest setData supplied.
                    clickListener.onNavigationClick(statisticalCode, jumpUrl);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list before setData counts as empty.
        return navigations == null ? 0 : navigations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_navigation_icon)
        KMImageView mBookNavigationIcon;
        @BindView(R.id.book_navigation_name)
        TextView mBookNavigationName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
