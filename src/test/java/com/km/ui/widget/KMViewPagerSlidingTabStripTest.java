/*
 * Connects KMViewPagerSlidingTabStrip to a ViewPager with two titled pages. The strip must make
 * one TextView tab per page title inside its first child and select the pager's current page at
 * the start. A tap on a tab must turn the pager, call the item-click callback with the new index
 * and move the selection.
 */
package com.km.ui.widget;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KMViewPagerSlidingTabStripTest {

    @Test
    public void tabsComeFromThePageTitlesAndATapTurnsThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] titles = {"我的好友", "唤醒好友"};
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter: pages are empty Views added to and removed from the container, and
        // isViewFromObject compares by identity because instantiateItem returns the page itself.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        KMViewPagerSlidingTabStrip strip = new KMViewPagerSlidingTabStrip(activity);
        // The pager already has its adapter here, so the tabs built from its titles exist as soon
        // as this call returns.
        strip.setViewPager(pager);
        final List<Integer> tapped = new ArrayList<>();
        strip.setOnItemClickCallBack(new KMViewPagerSlidingTabStrip.OnItemClickCallBack() {
            @Override
            public void onItemClick(int currentItem) {
                tapped.add(currentItem);
            }
        });
        // The tabs sit in page order inside the strip's first child, a LinearLayout.
        LinearLayout tabs = (LinearLayout) strip.getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("唤醒好友", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // One tap turns the page, reports the index and moves the selected state to the tapped
        // tab.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("[1]", tapped.toString());
        assertTrue(tabs.getChildAt(1).isSelected());
    }
}
