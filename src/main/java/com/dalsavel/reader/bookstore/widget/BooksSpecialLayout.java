/*
 * Renders one bookstore section as a titled header above a four-column book grid. setData shows or
 * hides the view based on the section's book list and fills the title and subtitle. It also picks
 * one right-side header control and hands the books, click listener and section statistical code
 * to a BooksInfoAdapter that initView builds once. BooksSpecialLayoutHolder lets an outer list
 * drive this view by forwarding section binding, a shared view pool and refresh requests to the
 * layout. The view fields are bound by ButterKnife inside the constructor, so every public method
 * relies on initView having already run.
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
import com.km.ui.imageview.KMImageView;
import com.km.util.string.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.widget.TextViewVisibilityHelper;

/**
 * 4列
 */

public class BooksSpecialLayout extends LinearLayout {

    @BindView(R.id.book_special_title)
    TextView mBookSpecialTitle;
    @BindView(R.id.book_special_subtitle)
    TextView mBookSpecialSubtitle;
    @BindView(R.id.book_special_end_title)
    TextView mBookSpecialEndTitle;
    @BindView(R.id.book_special_grid_view)
    RecyclerView mBookSpecialGridView;
    @BindView(R.id.book_special_end_image)
    KMImageView mEndImageView;
    @BindView(R.id.book_special_end_title_more)
    TextView mBookSpecialEndTitleMore;

    /**
     * Created once in initView and reused for every setData call; notifyDataChange only passes it
     * a refresh flag.
     */
    private BooksInfoAdapter mBooksInfoAdapter;
    private int itemPaddingLeft;

    public BooksSpecialLayout(Context context) {
        this(context, null);
    }

    public BooksSpecialLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BooksSpecialLayout(Context context, @Nullable AttributeSet attrs, int defStyleAtr) {
        super(context, attrs, defStyleAtr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this LinearLayout, and the
     * bind call must come after the inflate because it looks the views up by id under the inflated
     * tree.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.book_special_widget, this);
        ButterKnife.bind(this, view);
        // Both scroll directions are disabled so the grid never scrolls on its own and lays out
        // all its rows inside whatever scrolling list holds this view; 4 is the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        // Eight cached item views is two full rows of four.
        mBookSpecialGridView.setItemViewCacheSize(8);
        mBookSpecialGridView.setLayoutManager(layoutManager);
        mBookSpecialGridView.setItemAnimator(TextViewVisibilityHelper.getItemAnimator());
        // Keeps the grid out of nested scrolling with its scrolling parent.
        mBookSpecialGridView.setNestedScrollingEnabled(false);
        mBooksInfoAdapter = new BooksInfoAdapter(context);
        mBookSpecialGridView.setAdapter(mBooksInfoAdapter);
    }

    /**
     * The right side of the header shows at most one control, chosen in this order: a "more" text
     * when the header has a jump URL, otherwise the plain end title when a right title is set,
     * otherwise the end image when an image address is set, otherwise nothing. The chosen control
     * gets a click listener that reports the header's right statistical code and jump URL to
     * clickListener. Example: empty jumpUrl, rightTitle set, rightImage set gives only the end
     * title, with the image left INVISIBLE.
     */
    public void setData(BookcaseSection bookcaseSection, final BookClickListener clickListener) {
        // Visibility depends only on whether the section has books; the header and grid below are
        // still bound when the list is empty.
        if (bookcaseSection == null || bookcaseSection.getBooks() == null || bookcaseSection.getBooks().size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        mBookSpecialTitle.setText(bookcaseSection.getSection_header().getSection_title());
        mBookSpecialSubtitle.setText(bookcaseSection.getSection_header().getSection_subTitle());

        final String rightTitle = bookcaseSection.getSection_header().getSection_rightTitle();
        String rightImage = bookcaseSection.getSection_header().getSection_rightImage();
        final String jumpUrl = bookcaseSection.getSection_header().getJump_url();
        final String statisticalCode = bookcaseSection.getSection_header().getRight_statistical_code();
        if (!TextUtils.isEmpty(jumpUrl)) {
            mBookSpecialEndTitle.setVisibility(GONE);
            // Every branch that hides the image uses INVISIBLE rather than GONE, so the image
            // keeps its space in the header while the text views collapse.
            mEndImageView.setVisibility(INVISIBLE);
            mBookSpecialEndTitleMore.setVisibility(VISIBLE);
            mBookSpecialEndTitleMore.setText(StringUtils.getOrDefault(rightTitle, getContext().getString(R.string.bookstore_more)));
            mBookSpecialEndTitleMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onLinkClick(statisticalCode, jumpUrl);
                }
            });

        } else if (!TextUtils.isEmpty(rightTitle)) {
            mBookSpecialEndTitle.setText(rightTitle);
            mBookSpecialEndTitle.setVisibility(VISIBLE);
            mBookSpecialEndTitleMore.setVisibility(GONE);
            mEndImageView.setVisibility(INVISIBLE);
            mBookSpecialEndTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onLinkClick(statisticalCode, jumpUrl);
                }
            });
        } else if (!TextUtils.isEmpty(rightImage)) {
            mBookSpecialEndTitle.setVisibility(GONE);
            mBookSpecialEndTitleMore.setVisibility(GONE);
            mEndImageView.setVisibility(VISIBLE);
            mEndImageView.setImageURI(rightImage);
            mEndImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onLinkClick(statisticalCode, jumpUrl);
                }
            });
        } else {
            mBookSpecialEndTitle.setVisibility(GONE);
            mEndImageView.setVisibility(INVISIBLE);
            mBookSpecialEndTitleMore.setVisibility(GONE);
        }

        // The header's own statistical code, not the right-side one, goes to the adapter with the
        // books.
        String sectionMoudleCode = bookcaseSection.getSection_header().getStatistical_code();
        mBooksInfoAdapter.setData(bookcaseSection.getBooks(), clickListener, itemPaddingLeft,sectionMoudleCode);
        // Asks for a new layout pass because the height of the non-scrolling grid depends on how
        // many rows the new data fills.
        mBookSpecialGridView.requestLayout();

    }

    /**
     * Lets several grids share one pool of recycled item views.
     */
    public void setRecyclerPool(RecyclerView.RecycledViewPool viewPool) {
        mBookSpecialGridView.setRecycledViewPool(viewPool);
    }

    public void notifyDataChange() {
        if(mBooksInfoAdapter!=null){
            mBooksInfoAdapter.setNeedsRefresh(true);
        }
    }

    /**
     * Adapts BooksSpecialLayout to the BookViewHolder callbacks; each override casts itemView back
     * to the layout, which the constructor's parameter type guarantees.
     */
    public static class BooksSpecialLayoutHolder extends BookViewHolder {

        public BooksSpecialLayoutHolder(BooksSpecialLayout itemView) {
            super(itemView);
        }

        @Override
        public void bindSection(BookcaseSection item, final BookClickListener clickListener) {
            // A null section is skipped, so the view keeps whatever it was last bound to.
            if (item != null) {
                ((BooksSpecialLayout) itemView).setData(item, clickListener);
            }
        }

        @Override
        public void bindRecycledPool(RecyclerView.RecycledViewPool viewPool) {
            ((BooksSpecialLayout) itemView).setRecyclerPool(viewPool);
        }

        @Override
        public void notifyDataChanged() {
            ((BooksSpecialLayout) itemView).notifyDataChange();
        }
    }
}
