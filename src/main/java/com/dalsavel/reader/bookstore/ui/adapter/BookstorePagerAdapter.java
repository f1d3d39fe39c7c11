/*
 * Serves the bookstore's four tabbed pages to a ViewPager, one BookcaseContentFragment per tab key
 * ("pick", "girl", "boy", "publish"). loadTabs reads the cached "local_gender" value and picks the
 * title array and the key-to-position map from it. getTabKey maps positions back to keys in the
 * same order, and the two must agree for selectTab and the fragment cache to line up. Fragments
 * are cached by tab key, and item ids are derived from the key, so a tab keeps its fragment when
 * the gender order swaps the girl and boy positions. Each page selection is reported as a click
 * event.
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
import com.dalsavel.reader.bookstore.ui.BookcaseContentFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.util.CommonMethod;

import java.util.HashMap;
import java.util.Map;

public class BookstorePagerAdapter extends FragmentPagerAdapter {

    /**
     * The pager this adapter feeds; it is also used to read and set the current page.
     */
    private final ViewPager viewPager;

    /**
     * Fragment cache keyed by tab key; loadTabs replaces it with an empty map whenever it finds a
     * known gender.
     */
    private Map<String, BookcaseContentFragment> fragments;

    /**
     * Maps each tab key to its page position; loadTabs fills it, and it must match getTabKey for
     * the same gender.
     */
    private Map<String, Integer> tabPositions;

    private String[] titles;

    /**
     * "2" or "1" selects the tab order; it stays "2" when no cache manager is available.
     */
    private String gender = "2";

    public BookstorePagerAdapter(final Context context, FragmentManager fm, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        // Reports an analytics event for each page the user lands on, named by its tab key.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String tabKey = getTabKey(position);
                switch (tabKey) {
                    case "pick":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_selection");
                        break;
                    case "girl":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_female");
                        break;
                    case "boy":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_male");
                        break;
                    case "publish":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_publication");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Created before loadTabs runs, because loadTabs writes into this map.
        tabPositions = new HashMap<>();
        loadTabs(context);
    }

    /**
     * Rebuilds titles and tab positions from the stored gender. For "2" the order is pick, girl,
     * boy, publish; for "1" it is pick, boy, girl, publish. Any other stored value leaves titles
     * null and the position map empty, so getCount returns 0, and the previous fragment map is
     * kept.
     */
    public void loadTabs(Context context) {
        ICacheManager iDiskCache = MainApplication.mApplicationComponent.getCacheManager();
        if (iDiskCache != null) {
            gender = iDiskCache.getString("local_gender", "2");
        }
        if (titles != null && titles.length > 0) {
            titles = null;
        }
        if (tabPositions != null && tabPositions.size() > 0) {
            tabPositions.clear();
        }
        // A new empty fragment map drops the fragments created for the previous order.
        if ("2".equals(gender)) {
            titles = context.getResources().getStringArray(R.array.bookstore_titles_girl);
            fragments = new HashMap<>(titles.length);
            tabPositions.put("pick", 0);
            tabPositions.put("girl", 1);
            tabPositions.put("boy", 2);
            tabPositions.put("publish", 3);
        } else if ("1".equals(gender)) {
            titles = context.getResources().getStringArray(R.array.bookstore_titles_boy);
            fragments = new HashMap<>(titles.length);
            tabPositions.put("pick", 0);
            tabPositions.put("girl", 2);
            tabPositions.put("boy", 1);
            tabPositions.put("publish", 3);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments are kept alive, so nothing is destroyed here.
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the tab key, not the position: "boy" gets the same id at position
        // 1 (gender "1") and at position 2 (gender "2"), so the fragment manager finds the same
        // stored fragment for that tab.
        String title = getTabKey(position);
        if (!TextUtils.isEmpty(title) && null != tabPositions && tabPositions.containsKey(title)) {
            return title.hashCode();
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        String tabKey = getTabKey(position);
        // A cached fragment is reused only when the map holds more entries than position and
        // contains the key. Otherwise a new fragment is made and stored under the key, replacing
        // any earlier one. Example: with an empty map, asking for position 2 first creates a new
        // fragment, and the map then holds one entry.
        if (fragments != null && fragments.size() > position && fragments.containsKey(tabKey)) {
            fragment = fragments.get(tabKey);
        } else {
            fragment = BookcaseContentFragment.newInstance(tabKey);
            if (fragments == null) {
                fragments = new HashMap<>(titles.length);
            }
            fragments.put(tabKey, (BookcaseContentFragment) fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return (titles == null) ? 0 : titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get an empty title instead of an exception.
        return (titles != null && titles.length > position) ? titles[position] : "";
    }

    /**
     * Maps a position to its tab key using the current gender. For "2", position 1 is "girl" and 2
     * is "boy"; for "1" they swap. With any other gender, positions 1 and 2 fall through to
     * "publish", and positions outside 0 to 3 give "pick".
     */
    public String getTabKey(int position) {
        String tabKey;
        switch (position) {
            case 0:
                tabKey = "pick";
                break;
            case 1:
                if ("2".equals(gender)) {
                    tabKey = "girl";
                    break;
                }
                if ("1".equals(gender)) {
                    tabKey = "boy";
                    break;
                }
                // unknown gender: falls through to the following cases
            case 2:
                if ("2".equals(gender)) {
                    tabKey = "boy";
                    break;
                }
                if ("1".equals(gender)) {
                    tabKey = "girl";
                    break;
                }
                // unknown gender: falls through
            case 3:
                tabKey = "publish";
                break;
            default:
                tabKey = "pick";
                break;
        }
        return tabKey;
    }

    /**
     * Switches the pager to the page for a tab key and ignores empty or unknown keys. When the
     * position is not below the cache size, the fragment is first created through getItem and then
     * the page is shown.
     */
    public void selectTab(String tab) {
        if (TextUtils.isEmpty(tab) || viewPager == null || tabPositions == null || !tabPositions.containsKey(tab))
            return;
        int position = tabPositions.get(tab);
        if (position < fragments.size()) {
            viewPager.setCurrentItem(position);
        } else {
            getItem(position);
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 刷新当前Fragment
     */
    public void refreshCurrentFragment() {
        if (viewPager != null && fragments != null) {
            int position = viewPager.getCurrentItem();
            // Refreshes only when the position is below the number of cached fragments; otherwise
            // nothing happens.
            if (position < fragments.size()) {
                BookcaseContentFragment fragment = fragments.get(getTabKey(position));
                if (fragment != null) {
                    fragment.loadIfVisible();
                }
            }
        }
    }

    /**
     * 除了当前tab，其他重置到第一页
     */
    public void pauseOtherFragments() {
        if (viewPager != null && fragments != null) {
            int position = viewPager.getCurrentItem();
            // Uses the same size guard as refreshCurrentFragment; then each cached fragment except
            // the current tab's is reset.
            if (position < fragments.size()) {
                String tabKey = getTabKey(position);
                for (String key : fragments.keySet()) {
                    if (!tabKey.equals(key)) {
                        fragments.get(key).resetToFirstPage();
                    }
                }
            }
        }
    }
}
