/*
 * Finished-books recommendation screen: the tab-pager base builds the strip and the pager, and
 * this class only supplies the title and a GenderPagerAdapter bound to that pager.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.view.PagerAdapter;

import com.dalsavel.reader.bookstore.ui.adapter.GenderPagerAdapter;

/**
 * 完本推荐：按性别分页的 OverRecommendFragment（GenderPagerAdapter）。
 */
public class OverRecommendActivity extends BaseTabPagerActivity {

    @Override
    protected String getTitleBarName() {
        return "完本推荐";
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        return new GenderPagerAdapter(this, getSupportFragmentManager(), viewPager);
    }
}
