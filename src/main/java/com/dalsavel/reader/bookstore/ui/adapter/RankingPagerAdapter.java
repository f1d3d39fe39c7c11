/*
 * Runs a ViewPager of ranking fragments with one page per gender, ordered by the "local_gender"
 * cache value: "2" shows the girl page first and "1" shows the boy page first. reloadTabs loads
 * the matching title array and position map, and genderAt maps a position back to "girl" or "boy".
 * getItem builds one RankingFragment per gender, passing the ranking type given at construction.
 * Selecting a page reports a navigation click event named after that page's gender.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.bookstore.ui.RankingFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.util.CommonMethod;

import java.util.HashMap;
import java.util.Map;

public class RankingPagerAdapter extends FragmentPagerAdapter {
    private Map<String, RankingFragment> fragments;
    private String[] titles;
    private String gender = "2";
    private final ViewPager viewPager;
    private Map<String, Integer> positions;
    /**
     * Passed unchanged to every RankingFragment this adapter creates.
     */
    private String rankingType;

    public RankingPagerAdapter(final Context context, final FragmentManager fm, ViewPager pager, String rankingType) {
        super(fm);
        this.rankingType = rankingType;
        this.viewPager = pager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The event is chosen from the selected page's gender, so with stored gender "1",
            // selecting position 0 reports "bookstore_nav_male".
            public void onPageSelected(int position) {
                switch (genderAt(position)) {
                    case "girl":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_female");
                        break;
                    case "boy":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_male");
                        break;
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        positions = new HashMap<>();
        reloadTabs(context);
    }

    /**
     * Must be called before the pager asks for pages. It resets titles, positions and the fragment
     * map together so they match the stored gender. A stored value other than "1" or "2" loads no
     * title array, so getCount returns zero.
     */
    public void reloadTabs(Context context) {
        ICacheManager sp = MainApplication.mApplicationComponent.cacheManager();
        if (sp != null) {
            gender = sp.getString("local_gender", "2");
        }
        if (titles != null && titles.length > 0) {
            titles = null;
        }
        if (positions != null && positions.size() > 0) {
            positions.clear();
        }
        if ("2".equals(gender)) {
            titles = context.getResources().getStringArray(R.array.ranking_titles_girl);
            fragments = new HashMap<>(titles.length);

            positions.put("girl", 0);
            positions.put("boy", 1);
        } else if ("1".equals(gender)) {
            titles = context.getResources().getStringArray(R.array.ranking_titles_boy);
            fragments = new HashMap<>(titles.length);

            positions.put("boy", 0);
            positions.put("girl", 1);
        }
    }


    /**
     * Overridden with no body, so pages that leave view stay attached instead of being detached by
     * the base adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * A page title that matches a positions key yields the stored position; otherwise the base id
     * is used.
     */
    @Override
    public long getItemId(int position) {
        final String title = this.getPageTitle(position).toString();
        if (!TextUtils.isEmpty(title) && positions != null && positions.containsKey(title)) {
            return positions.get(title);
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        String gender = this.genderAt(position);
        RankingFragment fragment;
        // Reuse needs both more cached entries than position and an entry for this gender. For
        // positions 0 and 1, each gender's fragment is built on its first request and returned on
        // later ones.
        if (fragments != null && fragments.size() > position && fragments.containsKey(gender)) {
            fragment = fragments.get(gender);
        } else {
            // The fragment gets "1" for the girl page and "0" for the boy page, alongside the
            // ranking type.
            fragment = RankingFragment.newInstance("girl".equals(gender) ? "1" : "0", rankingType);
            if (fragments == null) {
                fragments = new HashMap<>(titles.length);
            }
            fragments.put(gender, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && titles.length > position ? titles[position] : "";
    }

    /**
     * Uses the same order as reloadTabs: with stored "2", position 0 is "girl" and position 1 is
     * "boy"; with any other value they swap. Positions past 1 fall back to "girl".
     */
    public String genderAt(int position) {
        String gender = "girl";
        switch (position) {
            case 0:
                gender = "2".equals(this.gender) ? "girl" : "boy";
                break;
            case 1:
                gender = "2".equals(this.gender) ? "boy" : "girl";
                break;
        }
        return gender;
    }
}
