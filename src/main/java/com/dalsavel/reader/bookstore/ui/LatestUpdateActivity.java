/*
 * Latest-updates screen: the tab-pager base supplies the strip and the pager, and this class only
 * gives the title and a LatestUpdatePagerAdapter, which also receives the pager itself.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.view.PagerAdapter;

import com.dalsavel.reader.bookstore.ui.adapter.LatestUpdatePagerAdapter;

/**
 * 最近更新：按性别分页的 LatestUpdateFragment（LatestUpdatePagerAdapter）。
 */
public class LatestUpdateActivity extends BaseTabPagerActivity {

    @Override
    protected String getTitleBarName() {
        return "最近更新";
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        return new LatestUpdatePagerAdapter(this, getSupportFragmentManager(), viewPager);
    }
}
