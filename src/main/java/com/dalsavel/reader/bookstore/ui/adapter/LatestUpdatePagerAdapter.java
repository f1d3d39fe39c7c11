/*
 * Serves the two latest-update pages, "girl" and "boy", to a ViewPager, each as a
 * LatestUpdateFragment. loadTabs reads the cached "local_gender" value and chooses the title array
 * and key positions, putting "girl" first for "2" and "boy" first for "1". getTabKey maps
 * positions back to keys in the same order. Fragments are cached by tab key, and selecting the
 * girl or boy page reports a click event.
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
import com.dalsavel.reader.bookstore.ui.LatestUpdateFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.util.CommonMethod;

import java.util.HashMap;
import java.util.Map;

public class LatestUpdatePagerAdapter extends FragmentPagerAdapter {
    /**
     * "2" puts the girl page first; it stays "2" when no cache manager is available.
     */
    private String gender = "2";
    private String[] titles;
    /**
     * Fragment cache keyed by tab key; loadTabs replaces it with an empty map whenever it finds a
     * known gender.
     */
    private Map<String, LatestUpdateFragment> fragments;
    private final ViewPager viewPager;
    /**
     * Maps each tab key to its page position; loadTabs rebuilds it.
     */
    private Map<String, Integer> tabPositions;

    public LatestUpdatePagerAdapter(final Context context, FragmentManager fm, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        // Only the girl and boy pages send events; any other key is ignored.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String tabKey = getTabKey(position);
                switch (tabKey) {
                    case "girl":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_female");
                        break;
                    case "boy":
                        CommonMethod.reportClickEvent(context, "bookstore_nav_male");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Must exist before loadTabs runs, because loadTabs writes into it.
        tabPositions = new HashMap<>();
        loadTabs(context);
    }

    /**
     * Rebuilds titles and tab positions from the stored gender. Any value other than "2" or "1"
     * leaves titles null and the map empty, so getCount returns 0, and the previous fragment map
     * is kept.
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
        if ("2".equals(gender)) {
            titles = context.getResources().getStringArray(R.array.latest_titles_girl);
            fragments = new HashMap<>(titles.length);
            tabPositions.put("girl", 0);
            tabPositions.put("boy", 1);
        } else if ("1".equals(gender)) {
            titles = context.getResources().getStringArray(R.array.latest_titles_boy);
            fragments = new HashMap<>(titles.length);
            tabPositions.put("boy", 0);
            tabPositions.put("girl", 1);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments are kept alive, so nothing is destroyed here.
    }

    @Override
    public long getItemId(int position) {
        // The page title is looked up in tabPositions, whose keys are tab keys: a title equal to a
        // key yields that key's position as the id, and any other title falls back to the default
        // id.
        String title = getPageTitle(position).toString();
        if (!TextUtils.isEmpty(title) && null != tabPositions && tabPositions.containsKey(title)) {
            return tabPositions.get(title);
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        String tabKey = getTabKey(position);
        // A cached fragment is reused only if the map holds more entries than position and
        // contains the key. Otherwise a new fragment is created and stored, replacing any earlier
        // entry for that key.
        if (fragments != null && fragments.size() > position && fragments.containsKey(tabKey)) {
            fragment = fragments.get(tabKey);
        } else {
            fragment = LatestUpdateFragment.newInstance(tabKey);
            if (fragments == null) {
                fragments = new HashMap<>(titles.length);
            }
            fragments.put(tabKey, (LatestUpdateFragment) fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return (titles == null) ? 0 : titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end get an empty title, which getItemId then sends to the default id.
        return (titles != null && titles.length > position) ? titles[position] : "";
    }

    /**
     * For gender "2", position 0 is "girl" and 1 is "boy"; for any other gender, known or not,
     * they swap. Every other position gives "girl".
     */
    public String getTabKey(int position) {
        String tabKey;
        switch (position) {
            case 0:
                if ("2".equals(gender)) {
                    tabKey = "girl";
                } else {
                    tabKey = "boy";
                }
                break;
            case 1:
                if ("2".equals(gender)) {
                    tabKey = "boy";
                } else {
                    tabKey = "girl";
                }
                break;
            default:
                tabKey = "girl";
                break;
        }
        return tabKey;
    }

    /**
     * 刷新当前Fragment
     */
    public void refreshCurrentFragment() {
        if (viewPager != null && fragments != null) {
            int position = viewPager.getCurrentItem();
            // Nothing is refreshed when the position is not below the number of cached fragments.
            if (position < fragments.size()) {
                LatestUpdateFragment fragment = fragments.get(getTabKey(position));
                if (fragment != null) {
                    fragment.loadIfVisible();
                }
            }
        }
    }
}
