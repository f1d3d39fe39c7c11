/*
 * Shows one bookstore section as a titled block whose books are listed by a BookWeekAdapter.
 * Construction inflates the layout into this view and binds it, then creates the adapter, two
 * layout managers and a snap helper once. setData hides the block when there are no books, fills
 * the header and chooses a manager by week type. Then it hands the books to the adapter.
 * notifyDataChange only flags the adapter, so the refresh takes effect on the next setData.
 */
package com.dalsavel.reader.bookstore.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.holder.BookViewHolder;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.bookstore.widget.gravity.GravityPagerSnapHelper;
import com.dalsavel.reader.widget.TextViewVisibilityHelper;

public class BookWeekLayout extends LinearLayout {

    public static final int WEEK_TYPE_VERTICAL = 1;
    public static final int WEEK_TYPE_HORIZONTAL = 2;

    @BindView(R.id.book_special_title)
    TextView mBookSpecialTitle;
    @BindView(R.id.book_special_subtitle)
    TextView mBookSpecialSubtitle;
    @BindView(R.id.book_special_end_title)
    TextView mBookSpecialEndTitle;
    @BindView(R.id.book_special_grid_view)
    RecyclerView mBookSpecialGridView;

    private LinearLayoutManager verticalLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private GravityPagerSnapHelper mGravityPagerSnapHelper;
    private BookWeekAdapter mBookWeekAdapter;

    public BookWeekLayout(Context context) {
        this(context, null);
    }

    public BookWeekLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookWeekLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.book_week_widget, this);
        ButterKnife.bind(this, view);
        // Keeps three detached item views ready to show again without rebinding.
        mBookSpecialGridView.setItemViewCacheSize(3);
        mBookSpecialGridView.setItemAnimator(TextViewVisibilityHelper.getItemAnimator());
        // Turned off so this inner list does not take part in nested scrolling with its scrolling
        // parent.
        mBookSpecialGridView.setNestedScrollingEnabled(false);
        mBookSpecialEndTitle.setVisibility(GONE);
        mBookWeekAdapter = new BookWeekAdapter(context);
        mBookSpecialGridView.setAdapter(mBookWeekAdapter);

        // Refusing both directions means this list never scrolls by itself, leaving scrolling to
        // the surrounding container.
        verticalLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        // Built with Gravity.START and attached in setData only for the horizontal week type.
        mGravityPagerSnapHelper = new GravityPagerSnapHelper(Gravity.START);
        mBookSpecialGridView.setHasFixedSize(true);
    }

    public void setData(int weekType, BookcaseSection section, BookClickListener clickListener) {
        // Visibility is set on every call, in both directions, because the same layout may later
        // be given a section that does have books.
        if (section == null || section.getBooks() == null || section.getBooks().size() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
        mBookSpecialTitle.setText(section.getSection_header().getSection_title());
        mBookSpecialSubtitle.setText(section.getSection_header().getSection_subTitle());

        String statistical_code = section.getSection_header().getStatistical_code();
        // The manager is set on each call, so one layout instance can switch between the two week
        // types.
        if (weekType == WEEK_TYPE_VERTICAL) {
            mBookSpecialGridView.setLayoutManager(verticalLayoutManager);
        } else if (weekType == WEEK_TYPE_HORIZONTAL) {
            mBookSpecialGridView.setLayoutManager(linearLayoutManager);
            mGravityPagerSnapHelper.attachToRecyclerView(mBookSpecialGridView);
        }
        mBookWeekAdapter.setData(section.getBooks(), weekType, clickListener, statistical_code);
    }

    public void notifyDataChange() {
        // The adapter only records the request; the change is signalled when setData next runs.
        if (mBookWeekAdapter != null) {
            mBookWeekAdapter.setNeedsRefresh(true);
        }
    }

    public static class BookWeekHolder extends BookViewHolder {

        public BookWeekHolder(BookWeekLayout view) {
            super(view);
        }

        /**
         * A null section binds nothing, and the layout keeps whatever it showed before.
         */
        public void bindData(BookcaseSection data, int position, BookClickListener clickListener) {
            if (data != null) {
                ((BookWeekLayout) itemView).setData(position, data, clickListener);
            }
        }

        /**
         * Marks the wrapped layout's adapter for a refresh that happens on its next setData.
         */
        public void refreshData() {
            ((BookWeekLayout) itemView).notifyDataChange();
        }
    }
}
