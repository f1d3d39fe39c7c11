/*
 * Pager adapter with two fixed tabs. Each page is a LocalImportFragment whose channel is its
 * position. Created fragments are cached in an array and destroyItem does nothing, so once a page
 * is built it stays in place for the adapter's life.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class ImportPagerAdapter extends FragmentPagerAdapter {

    private static String[] TITLES = {"智能导书", "手机目录"};
    private Fragment[] fragments;

    public ImportPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new Fragment[TITLES.length];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Without the super call, a page's fragment is not removed when it leaves the pager's range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //保留页面，不销毁
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (fragments != null && fragments[position] != null) {
            fragment = fragments[position];
        } else {
            // The position becomes the channel: 0 shows the view model's full book-file list, and
            // 1 shows a browsable directory.
            fragment = LocalImportFragment.newInstance(position);
            if (fragments == null) {
                fragments = new Fragment[TITLES.length];
            }
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

}
