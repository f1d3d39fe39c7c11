/*
 * Builds a two-tab pager for the reader's catalog. ReadCatalogFragmentFactory picks the first
 * tab's fragment from the launching intent, and the second tab is always the bookmark list. The
 * titles array runs parallel to the pages array, so the two must keep the same order and length.
 */
package com.dalsavel.reader.reader.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.ui.BaseTabPagerActivity;

/**
 * 阅读器目录：第一页按书籍类型放入章节目录或书签目录，第二页是书签，选中结果由目录页返回给阅读器
 */
public class ReadCatalogActivity extends BaseTabPagerActivity {

    @Override
    protected String getTitleBarName() {
        return getString(R.string.reader_menu_directory);
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        // Both fragments are created once per adapter and returned by index, so getItem hands back
        // the same instances on every call.
        final Fragment[] pages = {ReadCatalogFragmentFactory.createCatalogFragment(getIntent()), new ReadBookmarkFragment()};
        final String[] titles = {getString(R.string.reader_menu_directory), getString(R.string.reader_catalog_bookmark)};
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
    }
}
