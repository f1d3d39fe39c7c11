/*
 * Serves one ClassifyRightFragment per classify section to a ViewPager. setData swaps in the
 * section list together with an empty fragment cache of the same size. getItem fills that cache
 * lazily for sections with a non-empty catalog and returns an uncached blank fragment for the
 * rest.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.bookstore.ui.ClassifyRightFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPagerAdapter extends FragmentPagerAdapter {

    private List<ClassifyResponse.DataBean> classifyList;
    private ClassifyRightFragment[] fragments;

    public ClassifyPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public void setData(List<ClassifyResponse.DataBean> list) {
        this.classifyList = list;
        // The new cache is empty and sized to the new list, so getItem does not reuse fragments
        // built for the old data.
        fragments = new ClassifyRightFragment[getCount()];
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        ClassifyRightFragment fragment;
        if (fragments != null && position < fragments.length && fragments[position] != null) {
            fragment = fragments[position];
        } else {
            if (classifyList != null && classifyList.size() > 0 &&
                    position < classifyList.size() && classifyList.get(position) != null) {
                // The catalog must be an ArrayList; otherwise this cast throws ClassCastException.
                List<ClassifyResponse.DataBean.CatalogBean> catalog = (ArrayList<ClassifyResponse.DataBean.CatalogBean>) classifyList.get(position).catalog;
                if (catalog != null && catalog.size() > 0) {
                    fragment = ClassifyRightFragment.newInstance((ArrayList<ClassifyResponse.DataBean.CatalogBean>) catalog, classifyList.get(position).type);
                    fragments[position] = fragment;
                    return fragment;
                }
            }
            // A section with no entry or an empty catalog gets a blank fragment that is not
            // cached, so a new one is built on each call.
            fragment = new ClassifyRightFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return (classifyList == null) ? 0 : classifyList.size();
    }
}
