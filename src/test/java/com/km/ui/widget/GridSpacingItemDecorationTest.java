/*
 * Checks the offsets that GridSpacingItemDecoration gives in a 3-column grid with 30 px spacing,
 * calling getItemOffsets with a position directly. Without edges, each column gives up 30 x 2 / 3
 * = 20 px in total, so all columns keep the same width, neighbouring columns are 30 apart, and
 * rows after the first get a 30 px top. With edges, the outer sides and the first row get spacing
 * as well.
 */
package com.km.ui.widget;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    private static Rect offsets(GridSpacingItemDecoration d, int position) {
        Rect r = new Rect();
        d.getItemOffsets(r, position);
        return r;
    }

    @Test
    public void everyColumnGivesUpTheSameWidthAndRowsAreSpaced() {
        GridSpacingItemDecoration inner = new GridSpacingItemDecoration(3, 30, false);
        for (int column = 0; column < 3; column++) {
            Rect r = offsets(inner, column);
            assertEquals(20, r.left + r.right);
            assertEquals(0, r.top);
        }
        // the gap between neighbouring columns is the full spacing
        assertEquals(30, offsets(inner, 0).right + offsets(inner, 1).left);
        assertEquals(0, offsets(inner, 0).left);
        assertEquals(0, offsets(inner, 2).right);
        assertEquals(30, offsets(inner, 4).top);

        GridSpacingItemDecoration edge = new GridSpacingItemDecoration(3, 30, true);
        // With edges each column gives up 30 x 4 / 3 = 40: column 0 takes 30 left and 10 right,
        // column 1 takes 20 and 20. Position 5 is column 2 of the second row, so it gets 10 left,
        // 30 right and no top.
        assertEquals(new Rect(30, 30, 10, 30), offsets(edge, 0));
        assertEquals(new Rect(20, 30, 20, 30), offsets(edge, 1));
        assertEquals(new Rect(10, 0, 30, 30), offsets(edge, 5));
    }
}
