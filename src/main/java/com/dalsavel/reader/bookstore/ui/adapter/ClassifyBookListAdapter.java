/*
 * Lists the books of the bookstore classify page, one bookstore_item_view row per
 * BookstoreBookEntity. The base adapter creates ClassifyBookItemViewHolder rows and
 * onBindViewHolder hands each item to the holder's bind, which fills the views and sets a click
 * handler. A click passes the whole entity to the listener set with setItemClickListener, and
 * repeated quick taps are ignored.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.imageview.KMImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ScreenAdapter;
import com.dalsavel.reader.widget.TextViewVisibilityHelper;

/**
 * Description 书城分类页面书籍列表的adapter
 */
public class ClassifyBookListAdapter extends BaseQuickAdapter<BookstoreBookEntity, ClassifyBookListAdapter.ClassifyBookItemViewHolder> {


    /**
     * May stay null; clicks are then ignored.
     */
    private OnBookItemClickListener itemClickListener;

    public void setItemClickListener(OnBookItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ClassifyBookListAdapter() {
        // Every row uses the same layout, so this adapter has a single view type.
        super(R.layout.bookstore_item_view);
    }

    @Override
    protected void onBindViewHolder(ClassifyBookItemViewHolder helper, BookstoreBookEntity item, int position) {
        helper.bind(item);

    }

    /**
     * Non-static inner class so its click handler can read the adapter's current itemClickListener
     * when a click happens.
     */
    public class ClassifyBookItemViewHolder extends BookViewHolder {
        @BindView(R.id.book_store_item_cover)
        KMImageView bookStoreItemCover;
        @BindView(R.id.book_store_item_title)
        TextView bookStoreItemTitle;
        @BindView(R.id.book_store_item_comment)
        TextView bookStoreItemComment;
        @BindView(R.id.book_store_item_author)
        TextView bookStoreItemAuthor;
        @BindView(R.id.book_store_item_word)
        TextView bookStoreItemWord;
        @BindView(R.id.book_store_item_tag_two)
        TextView bookStoreItemTagTwo;
        @BindView(R.id.book_store_item_tag_one)
        TextView bookStoreItemTagOne;
        @BindView(R.id.book_store_item_fen)
        TextView mBookStoreItemFen;
        @BindView(R.id.book_store_item_score)
        TextView mBookStoreItemScore;

        public ClassifyBookItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

        /**
         * Each bind sets every view whose content or visibility varies, since rows are reused for
         * other books. Up to two tags come from ptags through TextViewVisibilityHelper, and score
         * and its label are shown or hidden together.
         */
        public void bind(final BookstoreBookEntity item) {
            bookStoreItemCover.setImageURI(item.image_link);
            bookStoreItemTitle.setText(StringUtils.notNull(item.getTitle(), ""));
            bookStoreItemAuthor.setText(StringUtils.notNull(item.getAuthors(), ""));
            bookStoreItemComment.setText(StringUtils.stripHtml(item.getDescription()));
            bookStoreItemWord.setText(ScreenAdapter.formatWordCount(item.getWords()));
            TextViewVisibilityHelper.bindTwoTexts(item.ptags, bookStoreItemTagOne, bookStoreItemTagTwo);
            if (!TextUtils.isEmpty(item.getScore())) {
                mBookStoreItemScore.setVisibility(View.VISIBLE);
                mBookStoreItemFen.setVisibility(View.VISIBLE);
                mBookStoreItemScore.setText(item.getScore());
            } else {
                mBookStoreItemScore.setVisibility(View.GONE);
                mBookStoreItemFen.setVisibility(View.GONE);
            }

            // Replaced on each bind so the handler holds the item now shown in this row, not an
            // earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonMethod.isRapidClick()) {//快速连击处理
                        return;
                    }

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }


    }

    public interface OnBookItemClickListener {
        void onItemClick(BookstoreBookEntity item);
    }
}
