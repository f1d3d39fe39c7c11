/*
 * Ranking screen: the tab-pager base builds the strip and the pager, and this class gives the
 * title and a RankingPagerAdapter bound to the pager, with null as its last argument.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.view.PagerAdapter;

import com.dalsavel.reader.bookstore.ui.adapter.RankingPagerAdapter;

/**
 * 排行榜：按性别分页的 RankingFragment（RankingPagerAdapter）。
 */
public class RankingActivity extends BaseTabPagerActivity {

    @Override
    protected String getTitleBarName() {
        return "排行榜";
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        return new RankingPagerAdapter(this, getSupportFragmentManager(), viewPager, null);
    }
}
