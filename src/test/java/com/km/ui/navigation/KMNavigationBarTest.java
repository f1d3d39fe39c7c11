/*
 * Builds a three-tab KMNavigationBar and checks its view tree, click reporting, selection and hint
 * points. Each tab is a FrameLayout: its first child is a column whose second child is the title,
 * and its second child is the hint point. A tab click only calls the listener with the tab's
 * index, and the selection changes only through selectPosition.
 */
package com.km.ui.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KMNavigationBarTest {

    /**
     * Relies on the tab layout FrameLayout > LinearLayout > title at index 1; changing that order
     * breaks every title check.
     */
    private static TextView title(KMNavigationBar bar, int i) {
        LinearLayout column = (LinearLayout) ((FrameLayout) bar.getChildAt(i)).getChildAt(0);
        return (TextView) column.getChildAt(1);
    }

    @Test
    public void tabsReportTheirPositionAndShowSelectionAndHintPoints() {
        KMNavigationBar bar = new KMNavigationBar(RuntimeEnvironment.getApplication());
        final List<Integer> clicked = new ArrayList<>();
        int[] icons = {android.R.drawable.star_off, android.R.drawable.star_off, android.R.drawable.star_off};
        int[] selected = {android.R.drawable.star_on, android.R.drawable.star_on, android.R.drawable.star_on};
        // Tab 0 starts out selected, as the assertions below check.
        bar.setData(0, new String[]{"书架", "书城", "我的"}, icons, selected, null, false, new KMNavigationBar.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                clicked.add(position);
            }
        });
        assertEquals(3, bar.getChildCount());
        assertEquals("书城", title(bar, 1).getText().toString());
        assertTrue(title(bar, 0).isSelected());

        bar.getChildAt(2).performClick();
        assertEquals("[2]", clicked.toString());
        // the bar only reports; the host selects
        assertTrue(title(bar, 0).isSelected());
        bar.selectPosition(2);
        assertFalse(title(bar, 0).isSelected());
        assertTrue(title(bar, 2).isSelected());
        assertEquals(2, bar.getSelectedPosition());

        View point = ((ViewGroup) bar.getChildAt(2)).getChildAt(1);
        assertEquals(View.GONE, point.getVisibility());
        bar.setHintPoint(2, true);
        assertEquals(View.VISIBLE, point.getVisibility());
        // An index past the last tab is accepted without throwing.
        bar.setHintPoint(5, true);
    }
}
