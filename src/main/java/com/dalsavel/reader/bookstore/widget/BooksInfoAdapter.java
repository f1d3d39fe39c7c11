/*
 * Fills info cards with a cover, title, optional score and optional search count from a list of
 * bookstore books. Each position gets its own view type, from which inflateViewHolder sets the
 * card's gravity by column in rows of four. bindViewHolder resets a holder before filling it.
 * Clicks are wired only when a listener was given, and pass the section statistical code plus the
 * book's code and id. Creation and binding are also exposed as public methods outside the
 * RecyclerView callbacks.
 */
package com.dalsavel.reader.bookstore.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMShadowImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;

import java.util.List;

public class BooksInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BookstoreBookEntity> books;
    private BookClickListener clickListener;
    private String statisticalCode;
    private int layoutStyle;
    /**
     * When true, the score container stays hidden even for books that carry a score.
     */
    private boolean hideScore;
    private boolean needsRefresh;

    public BooksInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BookstoreBookEntity> books, BookClickListener clickListener,int layoutStyle, String statisticalCode) {
        this.books = books;
        this.clickListener = clickListener;
        this.statisticalCode = statisticalCode;
        // The change is signalled only if setNeedsRefresh requested it earlier, and the flag is
        // then cleared.
        if (needsRefresh) {
            notifyItemRangeChanged(0, getItemCount());
            needsRefresh = false;
        }
     }


    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public void setHideScore(boolean hideScore) {
        this.hideScore = hideScore;
    }

    @Override
    public int getItemViewType(int position) {
        // The 200 offset keeps every position's type unique, so inflateViewHolder can recover the
        // position and a holder is reused only at that position.
        return position + 200;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.bookinfo_item_view, parent, false);
        // the column within a row of four decides the gravity
        if ((viewType - 200) % 4 == 0) {
            view.setGravity(Gravity.LEFT);
        } else if ((viewType - 200) % 4 == 1) {
            view.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if ((viewType - 200) % 4 == 2) {
            view.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if ((viewType - 200) % 4 == 3) {
            view.setGravity(Gravity.RIGHT);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);

    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // The reset is needed because the content text is only ever made visible below, never
        // hidden. Without it, a stale name, score or count could survive into the new bind.
        holder.reset();
        BookstoreBookEntity book = books.get(position);
        if (!TextUtils.isEmpty(book.getScore()) && !hideScore) {
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.mBookInfoScore.setText(book.getScore());
        } else {
            holder.scoreView.setVisibility(View.GONE);
        }
        holder.mBookInfoImage.setImageURI(book.getImage_link());
        holder.mBookInfoName.setText(book.getTitle());
        if (!TextUtils.isEmpty(book.getHeat_number())) {
            holder.mBookInfoContent.setVisibility(View.VISIBLE);
            holder.mBookInfoContent.setText(context.getString(R.string.bookstore_search_count, book.getHeat_number()));
        }
        String bookId = book.getId();
        String bookStatisticalCode = book.getStatistical_code();
        // With a null listener, no click handler is attached during this bind.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onBookClick(statisticalCode, bookStatisticalCode, bookId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_info_image)
        KMShadowImageView mBookInfoImage;
        @BindView(R.id.book_info_name)
        TextView mBookInfoName;
        @BindView(R.id.book_info_score)
        TextView mBookInfoScore;
        @BindView(R.id.book_info_content)
        TextView mBookInfoContent;
        @BindView(R.id.book_info_score_view)
        LinearLayout scoreView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void reset() {
            mBookInfoImage.setImageResource(0);
            mBookInfoName.setText("");
            scoreView.setVisibility(View.GONE);
            mBookInfoContent.setVisibility(View.GONE);

        }
    }
}
