/*
 * Shows a list of bookstore books in one of two item layouts, picked by the weekType stored in
 * setData. The vertical layout shows a short comment or title with a heat number, and the
 * horizontal one shows a cover, rank badge, title and heat number. setData must run before the
 * list lays out, because creating and binding items both read the stored books and weekType. A
 * click on an item passes the section statistical code plus the book's own code and id to the
 * listener.
 */
package com.dalsavel.reader.bookstore.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMShadowImageView;
import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;

import java.util.List;

public class BookWeekAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BookstoreBookEntity> books;
    private BookClickListener clickListener;
    /**
     * Chooses both the layout inflated in onCreateViewHolder and the binding branch in
     * onBindViewHolder.
     */
    private int weekType;
    /**
     * The list size at the last setData, used as the modulus when binding horizontal items.
     */
    private int bookCount;
    private String statisticalCode;
    private boolean needsRefresh;

    public BookWeekAdapter(Context context) {
        this.context = context;
    }

    public void setData(@NonNull List<BookstoreBookEntity> books, int weekType, BookClickListener clickListener, String statisticalCode) {
        this.books = books;
        this.weekType = weekType;
        this.clickListener = clickListener;
        bookCount = books.size();
        this.statisticalCode = statisticalCode;
        // The range change is signalled only when setNeedsRefresh asked for it; otherwise the new
        // data is stored silently. Clearing the flag means each request causes one notification.
        if (needsRefresh) {
            notifyItemRangeChanged(0, getItemCount());
            needsRefresh = false;
        }
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (weekType == BookWeekLayout.WEEK_TYPE_VERTICAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_week_item_vertical, parent, false);
            vh = new VerticalViewHolder(view);
        } else if (weekType == BookWeekLayout.WEEK_TYPE_HORIZONTAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_week_item_horizontal, parent, false);
            // the last item gets an extra right margin
            if((viewType - 400) == books.size() - 1){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                layoutParams.rightMargin = DensityUtil.dp2px(context, 14.0F);
            }
            vh = new HorizontalViewHolder(view);
        }
        return vh;
    }

    /**
     * Every position gets its own view type, so the position can be recovered in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // Because types never repeat, RecyclerView reuses a holder only at its own position, so
        // the margin chosen at creation stays correct.
        return position + 400;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (weekType == BookWeekLayout.WEEK_TYPE_VERTICAL) {
            BookstoreBookEntity book = books.get(position);
            VerticalViewHolder h = (VerticalViewHolder) holder;
            h.mBookWeekContent.setText((book.getHeat_number()));
            if (!TextUtils.isEmpty(book.getShort_comment())) {
                h.mBookWeekName.setText((book.getShort_comment()));
            } else {
                h.mBookWeekName.setText((book.getTitle()));
            }
            // Copied into locals so the click handler keeps this book's values rather than reading
            // the list when clicked.
            String bookId = book.getId();
            String bookStatisticalCode = book.getStatistical_code();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onBookClick(statisticalCode, bookStatisticalCode, bookId);
                }
            });

        } else if (weekType == BookWeekLayout.WEEK_TYPE_HORIZONTAL) {
            // The modulo maps the position back into the list. With 5 books, position 7 binds book
            // 2.
            BookstoreBookEntity book = books.get(position % bookCount);
            HorizontalViewHolder h = (HorizontalViewHolder) holder;
            h.mBookWeekContent.setText((book.getHeat_number()));
            h.mBookWeekBookName.setText((book.getTitle()));
            // The badge is formatted through bookstore_rank_no only when an order exists.
            // Otherwise it is hidden explicitly, so a visibility set by an earlier bind does not
            // carry over.
            if (!TextUtils.isEmpty(book.getOrder())) {
                h.mBookWeekNoIcon.setVisibility(View.VISIBLE);
                h.mBookWeekNoIcon.setText(context.getString(R.string.bookstore_rank_no, book.getOrder()));
            } else {
                h.mBookWeekNoIcon.setVisibility(View.GONE);
            }
            h.mBookWeekImage.setImageURI(book.getImage_link());
            String bookId = book.getId();
            String bookStatisticalCode = book.getStatistical_code();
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
        // Before the first setData the list is null and the adapter reports no items.
        return books == null ? 0 : books.size();
    }

    static class VerticalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_week_name)
        TextView mBookWeekName;
        @BindView(R.id.book_week_content)
        TextView mBookWeekContent;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HorizontalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_week_image)
        KMShadowImageView mBookWeekImage;
        @BindView(R.id.book_week_no_icon)
        TextView mBookWeekNoIcon;
        @BindView(R.id.book_week_book_name)
        TextView mBookWeekBookName;
        @BindView(R.id.book_week_content)
        TextView mBookWeekContent;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
