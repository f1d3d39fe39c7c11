/*
 * Binds book entities from a search into rows of bookstore_item_view on top of BaseQuickAdapter.
 * convert hands each entity and its position to the holder's bindData. That method fills the
 * cover, texts and tags and, when a listener is set, attaches a click handler that reports the
 * position and entity while ignoring rapid repeat taps.
 */
package com.dalsavel.reader.search.adapter;

import android.text.Html;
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

public class SearchResultAdapter extends BaseQuickAdapter<BookstoreBookEntity, SearchResultAdapter.SearchItemViewHolder> {
    /**
     * Optional; when it is null at bind time, rows get no click handler from this adapter.
     */
    private SearchResultAdapter.OnResultItemClickListener listener;

    public SearchResultAdapter() {
        super(R.layout.bookstore_item_view);
    }

    public void setListener(SearchResultAdapter.OnResultItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(SearchItemViewHolder viewHolder, BookstoreBookEntity data, int position) {
        viewHolder.bindData(position, data);
    }

    public interface OnResultItemClickListener {
        /**
         * Receives the adapter position captured at bind time and the entity bound to that row.
         */
        void onItemClick(int position, BookstoreBookEntity data);
    }

    public class SearchItemViewHolder extends BookViewHolder {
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

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the entity's fields and the adapter's listener, so the listener must be set before
         * binding for clicks to be reported.
         */
        public void bindData(final int position, final BookstoreBookEntity data) {
            bookStoreItemCover.setImageURI(data.image_link);
            // A null title or author falls back to an empty string before HTML parsing, so markup
            // in them is rendered as styled text rather than shown as tags.
            bookStoreItemTitle.setText(Html.fromHtml(StringUtils.orDefault(data.title, "")));
            bookStoreItemAuthor.setText(Html.fromHtml(StringUtils.orDefault(data.authors, "")));
            bookStoreItemComment.setText(StringUtils.formatDescription(data.getDescription()));
            bookStoreItemWord.setText(ScreenAdapter.formatWordCount(data.getWords()));
            TextViewVisibilityHelper.bindTwoTexts(data.ptags, bookStoreItemTagOne, bookStoreItemTagTwo);
            if (SearchResultAdapter.this.listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 防重击操作
                        if (!CommonMethod.isRapidClick()) {
                            SearchResultAdapter.this.listener.onItemClick(position, data);
                        }
                    }
                });
            }
        }
    }
}
