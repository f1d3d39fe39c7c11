/*
 * Shows a ranked-books section: a header with a title, a subtitle and a right-hand title, a
 * two-column grid filled by BookHotBoardAdapter, and an optional footer link. setData binds the
 * header and footer directly and passes the books, the listener and the header's statistical code
 * to the adapter. notifyDataChange only raises the adapter's change flag, so it must come before
 * the next setData for that call to rebind the grid cells.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.base.BookViewHolder;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.widget.TextViewVisibilityHelper;

public class BookHotBoardLayout extends LinearLayout {
    @BindView(R.id.book_special_title)
    TextView mBookSpecialTitle;
    @BindView(R.id.book_special_subtitle)
    TextView mBookSpecialSubtitle;
    @BindView(R.id.book_special_end_title)
    TextView mBookSpecialEndTitle;
    @BindView(R.id.book_hot_board_grid_view)
    RecyclerView mBookHotBoardGridView;
    @BindView(R.id.book_hot_board_bottom)
    TextView mBookHotBoardBottom;
    private BookHotBoardAdapter mHotBoardAdapter;

    public BookHotBoardLayout(Context context) {
        this(context, null);
    }

    public BookHotBoardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookHotBoardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.book_hot_board_widget, this);
        ButterKnife.bind(this, v);
        // Two columns with scrolling turned off, so the grid lays out all cells inside the
        // enclosing list instead of scrolling by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Keeps up to ten cells off screen before they go to the recycled pool; because each
        // position has its own view type, a cell is only reused at its own position.
        mBookHotBoardGridView.setItemViewCacheSize(10);
        mBookHotBoardGridView.setLayoutManager(layoutManager);
        mBookHotBoardGridView.setItemAnimator(TextViewVisibilityHelper.getItemAnimator());
        mBookHotBoardGridView.setNestedScrollingEnabled(false);
        mHotBoardAdapter = new BookHotBoardAdapter(context);
        mBookHotBoardGridView.setAdapter(mHotBoardAdapter);
    }

    public void setData(final BookcaseSection bookcaseSection, final BookClickListener listener) {
        if (bookcaseSection != null && bookcaseSection.getBooks() != null &&
                bookcaseSection.getBooks().size() != 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        mBookSpecialTitle.setText(bookcaseSection.getSection_header().getSection_title());
        mBookSpecialSubtitle.setText(bookcaseSection.getSection_header().getSection_subTitle());
        // The right-hand title is made visible on every call, even when its text is empty.
        mBookSpecialEndTitle.setVisibility(VISIBLE);
        mBookSpecialEndTitle.setText(bookcaseSection.getSection_header()
                .getSection_rightTitle());
        // Read before the footer check so the click handler can capture it as a final local; it is
        // null when the section has no footer.
        final String bottomModuleId = bookcaseSection.getSection_footer() != null
                ? bookcaseSection.getSection_footer().getStatistical_code() : null;
        // The footer shows only with a non-empty jump URL; a click sends the footer's code and
        // reads the URL from the section again at tap time.
        if (bookcaseSection.getSection_footer() != null && !TextUtils.isEmpty(bookcaseSection
                .getSection_footer().getJump_url())) {
            mBookHotBoardBottom.setVisibility(VISIBLE);
            mBookHotBoardBottom.setText(bookcaseSection.getSection_footer().getFooter_title());
            mBookHotBoardBottom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLinkClick(bottomModuleId, bookcaseSection.getSection_footer().getJump_url());
                }
            });
        } else {
            mBookHotBoardBottom.setVisibility(GONE);
        }
        // The header code becomes the page name for every cell click in the grid.
        String headerStatisticalCode = bookcaseSection.getSection_header().getStatistical_code();
        mHotBoardAdapter.updateBooks(bookcaseSection.getBooks(), listener, headerStatisticalCode);
    }

    /**
     * The flag takes effect on the next setData, whose updateBooks call consumes it.
     */
    public void notifyDataChange() {
        if (mHotBoardAdapter != null) {
            mHotBoardAdapter.setDataChanged(true);
        }
    }


    public static class BookHotBoardLayoutHolder extends BookViewHolder {
        public BookHotBoardLayoutHolder(BookHotBoardLayout itemView) {
            super(itemView);
        }

        /**
         * Null sections are ignored, so the row keeps its previous content.
         */
        public void bindSection(BookcaseSection bookcaseSection, BookClickListener listener) {
            if (bookcaseSection != null) {
                ((BookHotBoardLayout) itemView).setData(bookcaseSection, listener);
            }
        }

        @Override
        public void notifyDataChanged() {
            ((BookHotBoardLayout) itemView).notifyDataChange();
        }
    }
}
