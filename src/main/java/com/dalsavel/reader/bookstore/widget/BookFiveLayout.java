/*
 * Shows one bookstore section as a header, one featured book and a four-column grid of further
 * books. Each constructor ends in initView, which inflates the layout into this view, binds the
 * fields and connects the grid to a BooksInfoAdapter. setData fills the header, hands the first
 * book to initFirstBoos and, when there are at least five books, gives the rest to the adapter.
 * BookFiveLayoutHolder lets a RecyclerView row drive this view, forwarding each of its calls to
 * the layout.
 */
package com.dalsavel.reader.bookstore.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.base.BookViewHolder;
import com.km.ui.imageview.KMShadowImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.util.ScreenAdapter;
import com.dalsavel.reader.widget.TextViewVisibilityHelper;

import java.util.List;

public class BookFiveLayout extends LinearLayout {
    @BindView(R.id.book_special_title)
    TextView mBookSpecialTitle;
    @BindView(R.id.book_special_subtitle)
    TextView mBookSpecialSubtitle;
    @BindView(R.id.book_special_grid_view)
    RecyclerView mBookSpecialGridView;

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
    @BindView(R.id.book_store_item_tag_one)
    TextView mBookStoreItemTagOne;
    @BindView(R.id.book_store_select_book)
    RelativeLayout mBookStoreSelectBook;
    private BooksInfoAdapter mBooksInfoAdapter;
    private int itemPaddingLeft;

    public BookFiveLayout(Context context) {
        this(context, null);
    }

    public BookFiveLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so every creation path inflates and binds the views
     * before any setter runs.
     */
    public BookFiveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this as root, the layout's children are attached to this view and the returned view
        // is this layout itself, so the binding below searches its own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.book_five_layout, this);
        // ButterKnife fills the @BindView fields through BookFiveLayout_ViewBinding; any field
        // read before this line is still null.
        ButterKnife.bind(this, inflate);
        // Both scroll directions are off, so the grid never scrolls by itself and shows all its
        // rows inside the enclosing list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Auto-measure lets a wrap_content grid take the height of all its rows.
        layoutManager.setAutoMeasureEnabled(true);
        mBookSpecialGridView.setLayoutManager(layoutManager);
        mBookSpecialGridView.setItemAnimator(TextViewVisibilityHelper.getItemAnimator());
        mBookSpecialGridView.setNestedScrollingEnabled(false);
        mBooksInfoAdapter = new BooksInfoAdapter(context);
        mBookSpecialGridView.setAdapter(mBooksInfoAdapter);
    }


    /**
     * The view is shown and bound only when the section has at least one book; a null section,
     * null book list or empty list hides it and returns before the header is read.
     */
    public void setData(BookcaseSection bookcaseSection, BookClickListener listener) {
        if (bookcaseSection != null && bookcaseSection.getBooks() != null && bookcaseSection.getBooks().size() >= 1) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        mBookSpecialTitle.setText(bookcaseSection.getSection_header().getSection_title());
        if (!TextUtils.isEmpty(bookcaseSection.getSection_header().getSection_subTitle())) {
            mBookSpecialSubtitle.setVisibility(VISIBLE);
            mBookSpecialSubtitle.setText(bookcaseSection.getSection_header().getSection_subTitle());
        }
        List<BookstoreBookEntity> books = bookcaseSection.getBooks();
        int size = books.size();
        String headerStatisticalCode = bookcaseSection.getSection_header().getStatistical_code();
        // The first book goes to the featured block, and the header's statistical code becomes the
        // page name reported by its clicks.
        initFirstBoos(headerStatisticalCode, books.get(0), listener);
        // The first book is shown on its own, the rest go into the grid
        if (size >= 5) {
            List<BookstoreBookEntity> books1 = books.subList(1, size);
            mBooksInfoAdapter.setHideScore(true);
            mBooksInfoAdapter.setData(books1, listener, itemPaddingLeft, headerStatisticalCode);
            // Asks for a new measure pass so the non-scrolling grid resizes to its new row count.
            mBookSpecialGridView.requestLayout();
        }
    }

    /**
     * The tag, and the score together with its label, are hidden when their text is empty, so a
     * reused view does not keep the previous book's values.
     */
    private void initFirstBoos(String pageName, BookstoreBookEntity bookstoreBookEntity, final BookClickListener listener) {
        final String bookId = bookstoreBookEntity.getId();
        mBookStoreItemAuthor.setText(bookstoreBookEntity.getOver());
        mBookStoreItemComment.setText(StringUtils.formatDescription(bookstoreBookEntity
                .getDescription()));
        mBookStoreItemCover.setImageURI(bookstoreBookEntity.getImage_link());
        mBookStoreItemTitle.setText(bookstoreBookEntity.getTitle());
        if (!TextUtils.isEmpty(bookstoreBookEntity.getCategory())) {
            mBookStoreItemTagOne.setVisibility(VISIBLE);
            mBookStoreItemTagOne.setText(bookstoreBookEntity.getCategory());
        } else {
            mBookStoreItemTagOne.setVisibility(GONE);
        }
        mBookStoreItemWord.setText(ScreenAdapter.formatWordCount(bookstoreBookEntity.getWords()));
        if (!TextUtils.isEmpty(bookstoreBookEntity.getScore())) {
            mBookStoreItemScore.setVisibility(VISIBLE);
            mBookStoreItemFen.setVisibility(VISIBLE);
            mBookStoreItemScore.setText(bookstoreBookEntity.getScore());
        } else {
            mBookStoreItemScore.setVisibility(GONE);
            mBookStoreItemFen.setVisibility(GONE);
        }
        // A click reports the header code passed in as pageName, this book's own statistical code
        // and its id; listener must be non-null by the time the block is tapped.
        final String moduleId = bookstoreBookEntity.getStatistical_code();
        mBookStoreSelectBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBookClick(pageName, moduleId, bookId);
            }
        });
    }

    public void setRecyclerPool(RecyclerView.RecycledViewPool pool) {
        mBookSpecialGridView.setRecycledViewPool(pool);
    }

    /**
     * Only passes a refresh flag to the grid adapter; this call itself binds nothing.
     */
    public void notifyDataChange() {
        if (mBooksInfoAdapter != null) {
            mBooksInfoAdapter.setNeedsRefresh(true);
        }
    }

    /**
     * itemView is a BookFiveLayout because the only constructor takes one, so each method can cast
     * it and forward.
     */
    public static class BookFiveLayoutHolder<N> extends BookViewHolder {
        public BookFiveLayoutHolder(BookFiveLayout itemView) {
            super(itemView);
        }

        /**
         * A null section is ignored, leaving the row as it was last bound.
         */
        public void bindSection(BookcaseSection bookcaseSection, BookClickListener listener) {
            if (bookcaseSection != null) {
                ((BookFiveLayout) itemView).setData(bookcaseSection, listener);
            }
        }

        public void bindRecyclerPool(RecyclerView.RecycledViewPool pool) {
            ((BookFiveLayout) itemView).setRecyclerPool(pool);
        }

        @Override
        public void notifyDataChanged() {
            ((BookFiveLayout) itemView).notifyDataChange();
        }
    }
}
