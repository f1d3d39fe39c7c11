/*
 * Custom LinearLayout that inflates a title, a subtitle and a RecyclerView, and shows one book
 * section through a BookListAdapter set up in initView. setData hides the whole view when the
 * section has no books, sets the header texts and hands the books to the adapter. notifyDataChange
 * marks the adapter so that the following setData clears its recorded book ids. BookListViewHolder
 * wraps an instance as a row of an outer list and forwards calls to these methods.
 */
package com.dalsavel.reader.bookstore.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BookViewHolder;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.widget.TextViewVisibilityHelper;

import java.util.List;

public class BookListLayout extends LinearLayout {
    @BindView(R.id.book_special_title)
    TextView mBookSpecialTitle;
    @BindView(R.id.book_special_subtitle)
    TextView mBookSpecialSubtitle;
    @BindView(R.id.book_special_grid_view)
    RecyclerView mBookSpecialGridView;

    private BookListAdapter mBookListAdapter;

    public BookListLayout(Context context) {
        // The shorter constructors chain down to the three-argument one, so initView runs exactly
        // once whichever constructor is used.
        this(context, null);
    }

    public BookListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BookListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates with this as the root and attaches, so the bound views become children of this
        // layout.
        View view = layoutInflater.inflate(R.layout.book_list_widget, this);
        ButterKnife.bind(this, view);

        // Both scroll directions are turned off, so the inner list never scrolls by itself and
        // scrolling is left to an enclosing container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Number of rows prefetched when this list is nested inside another RecyclerView.
        linearLayoutManager.setInitialPrefetchItemCount(6);
        // Keeps up to 10 off-screen holders, which can be reattached without rebinding.
        mBookSpecialGridView.setItemViewCacheSize(10);
        mBookSpecialGridView.setLayoutManager(linearLayoutManager);
        mBookSpecialGridView.setItemAnimator(TextViewVisibilityHelper.getItemAnimator());
        // Takes no part in nested scrolling with its parent.
        mBookSpecialGridView.setNestedScrollingEnabled(false);

        mBookListAdapter = new BookListAdapter();
        mBookSpecialGridView.setAdapter(mBookListAdapter);
    }

    public void setData(BookcaseSection section, BookClickListener clickListener) {
        // Visible only for a non-null section with at least one book. A null or empty book list on
        // a non-null section still goes on to set the header and the data.
        if (section != null && section.getBooks() != null && section.getBooks().size() != 0) {
            setVisibility(View.VISIBLE);
        }else {
            setVisibility(View.GONE);
        }
        // A null section returns here, after the view has been hidden.
        if (section == null) {
            return;
        }
        // Requires a non-null section header; a missing header throws NullPointerException here.
        String statisticalCode = section.getSection_header().getStatistical_code();
        mBookSpecialTitle.setText(section.getSection_header().getSection_title());
        mBookSpecialSubtitle.setText(section.getSection_header().getSection_subTitle());
        // Whether the old ids get cleared depends on an earlier notifyDataChange call.
        mBookListAdapter.setData(section.getBooks(), clickListener, statisticalCode);
    }

    public List<String> getBookIds() {
        return mBookListAdapter.getBookIds();
    }

    /**
     * A shared pool lets several instances reuse each other's holders.
     */
    public void setRecyclerPool(RecyclerView.RecycledViewPool pool) {
        if (mBookSpecialGridView != null) {
            mBookSpecialGridView.setRecycledViewPool(pool);
        }
    }

//设置需要清除已记录的书籍id,清除工作在setData中完成，一般用在更新数据源前
    public void notifyDataChange() {
        // Only sets the flag; the clearing happens in the next setData.
        if (mBookListAdapter != null) {
            mBookListAdapter.setClearPending(true);
        }
    }

    /**
     * Holder for an outer list whose itemView must be a BookListLayout, since every method casts
     * itemView to that type.
     */
    public static class BookListViewHolder<N> extends BookViewHolder {

        public BookListViewHolder(BookListLayout booksGridView) {
            super(booksGridView);
        }

        public void bindSection(BookcaseSection booksSection, BookClickListener clickListener) {
            // A null section is ignored here, which leaves the visibility and contents unchanged,
            // unlike BookListLayout.setData, which hides the view.
            if (booksSection != null) {
                ((BookListLayout) itemView).setData(booksSection, clickListener);
            }

        }

        /**
         * Returns the same list object that the adapter keeps appending to.
         */
        public List<String> getBookIds2() {
            return ((BookListLayout) itemView).getBookIds();
        }

        //设置共享的RecycledViewPool
        public void setRecyclerPool2(RecyclerView.RecycledViewPool recyclerPool) {
            ((BookListLayout) itemView).setRecyclerPool(recyclerPool);
        }
        //设置BookList需要清除已记录的书籍id，在setData前调用
        public void notifyDataChange4() {
            ((BookListLayout) itemView).notifyDataChange();
        }
    }
}
