/*
 * Fills a grid of ranked books, one cell per entry of the list handed in by updateBooks. Creation
 * uses each position's own view type to pad even positions. Binding shows a rank badge for the top
 * three, the heat text when present and a click handler. The list, listener and page code are
 * replaced together, and a change flag decides whether updateBooks also tells the RecyclerView to
 * rebind.
 */
package com.dalsavel.reader.bookstore.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class BookHotBoardAdapter extends RecyclerView.Adapter<BookHotBoardAdapter.ViewHolder> {
    private Context context;
    private List<BookstoreBookEntity> books;
    private BookClickListener listener;
    /**
     * Set by setDataChanged and cleared by the next updateBooks once it has asked for a rebind.
     */
    private boolean dataChanged;
    /**
     * Page code passed as the first argument of every click; it is one adapter-wide value from
     * updateBooks, not a per-book one.
     */
    private String statisticalCode;

    public BookHotBoardAdapter(Context context) {
        this.context = context;
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position + 100;
    }

    @NonNull
    @Override
    public BookHotBoardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookinfo_hot_item_view,
                parent, false);
        // The type is position plus 100, so even types mean even positions: position 0 gives 100
        // and gets a 6dp right padding, position 1 gives 101 and keeps the layout's padding. In
        // BookHotBoardLayout's two-column grid the padded cells form the left column.
        if (viewType % 2 == 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), DensityUtil.dp2px(context, 6.0f),
                    view.getPaddingBottom());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookHotBoardAdapter.ViewHolder holder, int position) {
        // Clears the image, name, badge and heat text first so nothing from an earlier bind shows
        // through.
        holder.reset();
        BookstoreBookEntity info = books.get(position);
        // Positions 0, 1 and 2 show badges "1", "2" and "3"; later positions hide the badge.
        if (position < 3) {
            holder.mBookInfoScore.setVisibility(View.VISIBLE);
            holder.mBookInfoScore.setText(String.valueOf(position + 1));
        } else {
            holder.mBookInfoScore.setVisibility(View.GONE);
        }
        holder.mBookInfoImage.setImageURI(info.getImage_link());
        holder.mBookInfoNo.setText(info.getOrder());
        holder.mBookInfoName.setText(info.getTitle());
        if (!TextUtils.isEmpty(info.getHeat_number())) {
            holder.mBookInfoContent.setVisibility(View.VISIBLE);
            holder.mBookInfoContent.setText(Html.fromHtml(context.getString(R.string.bookstore_rank_num,
                    info.getHeat_number())));
            String hitNumText = context.getString(R.string.bookstore_rank_num_hot,
                    info.getHeat_number());
            SpannableString ss = new SpannableString(hitNumText);
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF4242));
            // Colors from character 3 to the end of the formatted string, so the resource must
            // yield at least three characters or setSpan throws.
            ss.setSpan(span, 3, hitNumText.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mBookInfoContent.setText(ss);
        } else {
            holder.mBookInfoContent.setVisibility(View.GONE);
        }
        final String bookId =  info.getId();
        final String moduleId = info.getStatistical_code();
        // With a null listener no click handler is set in this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookClick(statisticalCode, moduleId, bookId);
                }
            });
        }
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    public void updateBooks(List<BookstoreBookEntity> books, BookClickListener listener, String pageName) {
        this.books = books;
        this.listener = listener;
        this.statisticalCode = pageName;
        if (dataChanged) {
            // Uses the new list's size: after switching to six books, positions 0 to 5 are
            // rebound. Without the flag the list is stored but the RecyclerView is not notified.
            notifyItemRangeChanged(0, getItemCount());
            dataChanged = false;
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
        @BindView(R.id.book_info_content)
        TextView mBookInfoContent;
        @BindView(R.id.book_info_score)
        TextView mBookInfoScore;
        @BindView(R.id.book_info_no)
        TextView mBookInfoNo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void reset() {
            mBookInfoImage.setImageResource(0);
            mBookInfoName.setText("");
            mBookInfoScore.setVisibility(View.GONE);
            mBookInfoContent.setVisibility(View.GONE);
        }
    }
}
