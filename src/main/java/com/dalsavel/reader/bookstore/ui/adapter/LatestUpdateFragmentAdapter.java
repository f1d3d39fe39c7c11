/*
 * Renders BookstoreBookEntity items into the bookstore_item_view layout for the latest-update
 * lists, using UpdateViewHolder, whose fields ButterKnife fills. bindItem sets the cover, title,
 * author, word count, category tag, score and description, and hides the tag and score views when
 * their values are empty. A row click opens the book's detail screen, reports several click events
 * and then notifies the optional item listener.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BookViewHolder;
import com.km.ui.imageview.KMShadowImageView;
import com.km.util.string.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ScreenAdapter;

public class LatestUpdateFragmentAdapter extends com.km.ui.adapter.BaseQuickAdapter<BookstoreBookEntity, LatestUpdateFragmentAdapter.UpdateViewHolder> {

    private OnItemClickListener itemClickListener;
    /**
     * An extra event reported on each row click when set; null or empty means no extra event.
     */
    private String sourceTag;

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Called after the click has opened the detail screen and sent its events.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    private Context context;

    public LatestUpdateFragmentAdapter(Context context) {
        super(R.layout.bookstore_item_view);
        this.context = context;
    }

    @Override
    protected void bindItem(UpdateViewHolder updateViewHolder, BookstoreBookEntity bookstoreBookEntity, final int i) {
        final BookstoreBookEntity entity = bookstoreBookEntity;
        updateViewHolder.mBookStoreItemCover.setImageURI(entity.getImage_link());
        updateViewHolder.mBookStoreItemTitle.setText(entity.getTitle());
        updateViewHolder.mBookStoreItemAuthor.setText(entity.getAuthors());
        // The raw word count goes through ScreenAdapter.formatWordCount before display.
        updateViewHolder.mBookStoreItemWord.setText(ScreenAdapter.formatWordCount(entity.getWords()));
        // The category tag is hidden when the category is empty, so rows without a category show
        // no blank tag.
        if (!TextUtils.isEmpty(entity.getCategory())) {
            updateViewHolder.mBookStoreItemTagOne.setVisibility(View.VISIBLE);
            updateViewHolder.mBookStoreItemTagOne.setText(entity.getCategory());
        } else {
            updateViewHolder.mBookStoreItemTagOne.setVisibility(View.GONE);
        }
        // The score text and mBookStoreItemFen are shown or hidden together; with no score,
        // neither appears.
        if (!TextUtils.isEmpty(entity.getScore())) {
            updateViewHolder.mBookStoreItemScore.setVisibility(View.VISIBLE);
            updateViewHolder.mBookStoreItemFen.setVisibility(View.VISIBLE);
            updateViewHolder.mBookStoreItemScore.setText(entity.getScore());
        } else {
            updateViewHolder.mBookStoreItemScore.setVisibility(View.GONE);
            updateViewHolder.mBookStoreItemFen.setVisibility(View.GONE);
        }
        updateViewHolder.mBookStoreItemComment.setText(StringUtils.formatText(entity.getDescription()));
        // On click, in order: open the detail screen, report the book's own statistical code,
        // report sourceTag if set, report "serialize_totalclick", and finally call the listener.
        updateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startDetailActivity(context, entity.getId());
                CommonMethod.reportClickEvent(context, entity.getStatistical_code());
                if (!TextUtils.isEmpty(sourceTag)) {
                    CommonMethod.reportClickEvent(context, sourceTag);
                }
                CommonMethod.reportClickEvent(context, "serialize_totalclick");
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public static class UpdateViewHolder extends BookViewHolder {

        @BindView(R.id.book_store_item_cover)
        KMShadowImageView mBookStoreItemCover;
        @BindView(R.id.book_store_item_fen)
        TextView mBookStoreItemFen;
        @BindView(R.id.book_store_item_score)
        TextView mBookStoreItemScore;
        @BindView(R.id.book_store_item_title)
        TextView mBookStoreItemTitle;
        @BindView(R.id.book_store_item_comment)
        TextView mBookStoreItemComment;
        @BindView(R.id.book_store_item_author)
        TextView mBookStoreItemAuthor;
        @BindView(R.id.book_store_item_word)
        TextView mBookStoreItemWord;
        @BindView(R.id.book_store_item_tag_two)
        TextView mBookStoreItemTagTwo;
        @BindView(R.id.book_store_item_tag_one)
        TextView mBookStoreItemTagOne;
        @BindView(R.id.book_store_select_book)
        RelativeLayout mBookStoreSelectBook;

        public UpdateViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so that the fields are set before bindItem reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
