/*
 * Supplies one RankingRightFragment per ranking group, built from that group's catalog list, type,
 * update time and tips plus the gender passed to setData. setData must run before pages are
 * requested: it stores the groups, sizes the fragment cache to the group count and tells the pager
 * to refresh.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.bookstore.ui.RankingRightFragment;

import java.util.ArrayList;
import java.util.List;

public class RankingRightPagerAdapter extends FragmentPagerAdapter {
    private List<ClassifyResponse.DataBean> classifyGroups;
    private String gender;
    private RankingRightFragment[] fragments;

    public RankingRightPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Allocating a new array drops every previously cached fragment, so getItem builds each page's
     * fragment again from the new list.
     */
    public void setData(List<ClassifyResponse.DataBean> list, String gender) {
        this.gender = gender;
        this.classifyGroups = list;
        fragments = new RankingRightFragment[getCount()];
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        RankingRightFragment fragment = null;

        // A fragment already built for this position is returned as it is.
        if (fragments != null && position < fragments.length && fragments[position] != null) {
            fragment = fragments[position];
        } else {
            if (classifyGroups != null && classifyGroups.size() > 0 && position < classifyGroups.size() && classifyGroups.get(position) != null) {
                // The group's catalog must be an ArrayList, because it is cast to one for
                // newInstance.
                fragment = RankingRightFragment.newInstance((ArrayList<ClassifyResponse.DataBean.CatalogBean>) classifyGroups.get(position).catalog, classifyGroups.get(position).type, gender, classifyGroups.get(position).update_time, classifyGroups.get(position).update_tips);
                fragments[position] = fragment;
            } else {
                // A null or out-of-range group gets an empty fragment, which is not cached and is
                // built again on the next request.
                fragment = new RankingRightFragment();
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return classifyGroups == null ? 0 : classifyGroups.size();
    }

}
