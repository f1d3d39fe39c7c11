/*
 * Builds the head of the bookcase list: a banner and a four-column grid of navigation entries,
 * both inflated into this layout. Every constructor chains to initView, which inflates the layout,
 * binds the two views and sets up the grid once. setData is then called with fresh content and
 * shows or hides each part on its own, so an empty banner list leaves only the grid showing and
 * vice versa. Taps on grid entries reach the NavigationClickListener handed through to the
 * adapter.
 */
package com.dalsavel.reader.bookstore.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.widget.KMRecyclerViewBanner;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdBannerHelper;
import com.dalsavel.reader.ad.model.entity.ADBannerEntity;
import com.dalsavel.reader.ad.model.entity.BannerEntity;
import com.dalsavel.reader.bookstore.model.entity.BookcaseNavigation;
import com.dalsavel.reader.bookstore.widget.BookNavigationAdapter;
import com.dalsavel.reader.widget.TextViewVisibilityHelper;

import java.util.List;

public class BookcaseHeadView extends LinearLayout {
    @BindView(R.id.book_navigation_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.bookcase_banner)
    KMRecyclerViewBanner mBookcaseBanner;

    private BookNavigationAdapter mBookNavigationAdapter;

    public BookcaseHeadView(Context context) {
        this(context, null);
    }

    public BookcaseHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookcaseHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated content directly to this layout, so the
        // returned view is this layout itself, and that is what gets bound.
        View topView = layoutInflater.inflate(R.layout.bookcase_head_view, this);
        ButterKnife.bind(this, topView);
        // Scrolling is turned off in both directions, so the grid never scrolls by itself and
        // stays a fixed block of four columns inside whatever list contains this head.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(TextViewVisibilityHelper.getItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        mBookNavigationAdapter = new BookNavigationAdapter();
        mRecyclerView.setAdapter(mBookNavigationAdapter);

    }

    public void setData(String title, String subtitle, String subtitle2, List<BannerEntity> bannerList, List<BookcaseNavigation> navigationList, NavigationClickListener listener) {
        if (bannerList != null && bannerList.size() > 0) {
            mBookcaseBanner.setVisibility(VISIBLE);
            // The entity constructor takes the banner list second and the two subtitles after it,
            // which differs from this method's parameter order.
            ADBannerEntity adBannerEntity = new ADBannerEntity(title, bannerList, subtitle, subtitle2);
            AdBannerHelper.bindBanner(mBookcaseBanner, adBannerEntity);
        } else {
            mBookcaseBanner.setVisibility(GONE);
        }
        if (navigationList != null && navigationList.size() > 0) {
            mRecyclerView.setVisibility(VISIBLE);
            mBookNavigationAdapter.setData(navigationList, listener);
        } else {
            mRecyclerView.setVisibility(GONE);
        }

    }

    public interface NavigationClickListener {
        void onNavigationClick(String name, String link);
    }
}
