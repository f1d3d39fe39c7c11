/*
 * Feeds a RecyclerView with the shelf books that match the search keyword, collapsed at first to
 * one book plus a "more" row. updateSearchResult keeps the full match list in shelfBooks and
 * builds displayBooks from its first book and, when there are more, a placeholder KMBook whose id
 * is the MORE_VIEW_TYPE sentinel. getItemViewType spots that id so the placeholder inflates its
 * own row. Tapping that row calls showAllBooks, which copies every shelf book into displayBooks.
 * Book rows show the cover and a keyword-highlighted title and pass taps to the
 * OnBookClickListener.
 */
package com.dalsavel.reader.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 书架上的书相关的联想词页面
 */
public class SearchThinkShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Serves both as the id of the placeholder book and as its view type, so it must differ from
     * 0, the type the base adapter returns for book rows.
     */
    private static final int MORE_VIEW_TYPE = -100;
    private Context context;

    /**
     * The rows actually shown and counted: either the first match plus the placeholder, or, after
     * showAllBooks, every match.
     */
    private List<KMBook> displayBooks;

    /**
     * The complete match list from the last updateSearchResult; the more-row label shows its size.
     */
    private List<KMBook> shelfBooks;

    private boolean showingAll;
    private String keyword;
    private int highlightColor;

    private KMBook moreItem;

    public interface OnBookClickListener {
        void onBookClick(int position, KMBook book);
    }

    private OnBookClickListener clickListener;

    public void setClickListener(OnBookClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SearchThinkShelfAdapter(Context context) {
        this.context = context;
        highlightColor = this.context.getResources().getColor(R.color.color_ff9744);
        shelfBooks = new ArrayList<>();
        displayBooks = new ArrayList<>();
    }

    public boolean hasShelfBooks() {
        return shelfBooks != null && shelfBooks.size() > 0;
    }

    public void clearBooks() {
        shelfBooks.clear();
        displayBooks.clear();
    }

    /**
     * A null list leaves the previous results and keyword in place. Otherwise the list must hold
     * at least one book, because its first element is read without a size check. Example: three
     * matches give displayBooks of [book 0, placeholder], so two rows, with the label counting 3.
     */
    public void updateSearchResult(String key, List<KMBook> books) {
        if (books == null) {
            return;
        }

        keyword = key;

        if (shelfBooks.size() > 0) {
            shelfBooks.clear();
        }

        if (displayBooks.size() > 0) {
            displayBooks.clear();
        }
        shelfBooks.addAll(books);

        //最多展示一本
        displayBooks.add(books.get(0));

        // A fresh placeholder is made on each update; with exactly one match no more row is added.
        if (books.size() > 1) {
            moreItem = new KMBook();
            moreItem.setId(MORE_VIEW_TYPE);
            displayBooks.add(moreItem);
        }
        notifyDataSetChanged();
    }

    public void showAllBooks() {
        // Runs only while something is shown. Afterwards displayBooks no longer holds the
        // placeholder, so the more row disappears.
        if (displayBooks.size() > 0 && shelfBooks.size() >= displayBooks.size()) {
            displayBooks.clear();
            displayBooks.addAll(shelfBooks);
            showingAll = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Book rows fall back to the base view type; only an id equal to the sentinel selects the
        // more layout.
        return displayBooks.get(position).getId() == MORE_VIEW_TYPE ? MORE_VIEW_TYPE : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return viewType == MORE_VIEW_TYPE ? new SearchThinkShelfMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_think_shelf_more, viewGroup, false)) : new SearchThinkShelfViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_think_shelf, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The more row's label is formatted with the full match count, not with the number of
        // visible rows.
        if (holder.getItemViewType() == MORE_VIEW_TYPE) {
            ((SearchThinkShelfMoreViewHolder) holder).mTextView.setText(context.getString(R.string.search_think_shelf_more, shelfBooks.size()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeat taps are ignored; an accepted tap reports a click event before
                    // expanding the list.
                    if (!CommonMethod.isRapidClick()) {
                        CommonMethod.reportClickEvent(holder.itemView.getContext(), "search_associate_shelfbook_more");
                        showAllBooks();
                    }
                }
            });
        } else {
            // The click handler below captures this bind-time position together with the book.
            final KMBook item = displayBooks.get(position);
            ((SearchThinkShelfViewHolder) holder).mSearchThinkShelfImage.setImageURI(item.getBookImageLink());
            ((SearchThinkShelfViewHolder) holder).mSearchThinkShelfName.setText(StringUtils.highlightKeyword(item.getBookName(), keyword, highlightColor));

            // A book row bound while no listener is set gets no new click handler.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onBookClick(position, item);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayBooks == null ? 0 : displayBooks.size();
    }

    public class SearchThinkShelfViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_think_shelf_image)
        KMImageView mSearchThinkShelfImage;
        @BindView(R.id.search_think_shelf_name)
        TextView mSearchThinkShelfName;

        public SearchThinkShelfViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SearchThinkShelfMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_think_shelf_more)
        public TextView mTextView;

        public SearchThinkShelfMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
