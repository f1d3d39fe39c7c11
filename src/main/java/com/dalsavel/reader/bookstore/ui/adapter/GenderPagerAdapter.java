/*
 * Runs a ViewPager of recommendation fragments with one page per gender, ordered by the value
 * cached under "local_gender". reloadTabs reads that value and picks the title array and page
 * order: "2" puts the girl page first and "1" puts the boy page first. genderAt turns a page
 * position back into "girl" or "boy" by the same rule. getItem keeps one fragment per gender key
 * in a map, and reloadTabs replaces that map so later requests build new fragments.
 * refreshCurrentFragment uses the pager's current position to find the visible fragment and scroll
 * it.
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
import com.dalsavel.reader.bookstore.ui.OverRecommendFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import java.util.HashMap;
import java.util.Map;

public class GenderPagerAdapter extends FragmentPagerAdapter {

    private Map<String, OverRecommendFragment> fragments;
    private String[] titles;
    /**
     * Cached gender code; it starts as "2" and is overwritten by reloadTabs whenever the cache
     * manager is available.
     */
    private String gender = "2";
    private final ViewPager viewPager;
    /**
     * Maps "girl" and "boy" to their page positions for the current order and is read by
     * getItemId.
     */
    private Map<String, Integer> positions;

    public GenderPagerAdapter(final Context context, final FragmentManager fm, ViewPager pager) {
        super(fm);
        this.viewPager = pager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                switch (genderAt(position)) {
                    case "girl":
                        break;
                    case "boy":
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
     * Must run before the pager reads counts or titles. The constructor calls it once, and calling
     * it again after the stored gender changes rebuilds titles, order and the fragment cache
     * together. With a stored value other than "1" or "2", no title array is loaded and getCount
     * returns zero.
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
            titles = context.getResources().getStringArray(R.array.over_titles_girl);
            fragments = new HashMap<>(titles.length);

            positions.put("girl", 0);
            positions.put("boy", 1);
        } else if ("1".equals(gender)) {
            titles = context.getResources().getStringArray(R.array.over_titles_boy);
            fragments = new HashMap<>(titles.length);

            positions.put("boy", 0);
            positions.put("girl", 1);
        }
    }

    /**
     * Left empty, so the base adapter never detaches fragments the pager scrolls away from, and
     * each page stays attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Returns the position stored in positions when the page title equals one of its keys;
     * otherwise it returns the base id, which is the position itself.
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
        // Fragments are cached by gender rather than by position, so a gender gets the same
        // fragment whichever page it sits on.
        String gender = this.genderAt(position);
        OverRecommendFragment fragment;
        // A cached fragment is reused only when the map already holds more entries than position.
        // The first request for position 0 or 1 finds too few entries, so it creates and stores a
        // new fragment, and later requests reuse it.
        if (fragments != null && fragments.size() > position && fragments.containsKey(gender)) {
            fragment = fragments.get(gender);
        } else {
            fragment = OverRecommendFragment.newInstance(gender);
            if (fragments == null) {
                // Creates a map sized to the title count if none exists yet.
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
     * Position 0 is "girl" when the stored gender is "2" and "boy" otherwise, position 1 is the
     * opposite, and any other position gives "girl".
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

    /**
     * 让当前页面回到顶部
     */
    public void refreshCurrentFragment() {
        // Does nothing until both the pager and the fragment map exist; the size check skips
        // positions beyond the number of fragments built so far.
        if (viewPager != null && fragments != null) {
            int currentPosition = viewPager.getCurrentItem();
            if (currentPosition < fragments.size()) {
                String gender = genderAt(currentPosition);
                OverRecommendFragment fragment;

                // Looks up the fragment by the gender of the visible page and calls scrollToTop
                // only if one was built.
                fragment = fragments.get(gender);
                if (fragment != null) {
                    fragment.scrollToTop();
                }
            }
        }
    }
}
