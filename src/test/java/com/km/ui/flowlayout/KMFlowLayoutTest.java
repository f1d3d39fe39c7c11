/*
 * Checks line breaking in KMFlowLayout with fixed 100x40 children. Children go left to right until
 * the next one would pass the available width, and then a new line starts below a line-spacing
 * gap. The measured height counts only the lines that setMaxLines keeps, with 0 keeping all of
 * them, plus the vertical padding.
 */
package com.km.ui.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KMFlowLayoutTest {

    private static KMFlowLayout withTags(int count) {
        KMFlowLayout layout = new KMFlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            layout.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(100, 40));
        }
        return layout;
    }

    /**
     * Width is AT_MOST and height UNSPECIFIED, so the measured height is whatever the kept lines
     * need.
     */
    private static void measure(KMFlowLayout layout, int width) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
    }

    @Test
    public void tagsWrapIntoLinesAndTheHeightCountsOnlyTheKeptLines() {
        KMFlowLayout layout = withTags(5);
        layout.setMaxLines(0);
        layout.setLineSpacing(10);
        measure(layout, 350);
        // three tags of 100 fit in 350, the other two open a second line below a 10 px gap
        assertEquals(350, layout.getMeasuredWidth());
        assertEquals(40 + 10 + 40, layout.getMeasuredHeight());
        // The third child sits at 2 x 100 = 200; the fourth starts the next line at left 0 and top
        // 40 + 10 = 50.
        assertEquals(200, layout.getChildAt(2).getLeft());
        assertEquals(0, layout.getChildAt(3).getLeft());
        assertEquals(50, layout.getChildAt(3).getTop());

        layout.setMaxLines(1);
        // requestLayout clears the cached measurement, so the same specs are measured again with
        // the new maxLines.
        layout.requestLayout();
        measure(layout, 350);
        assertEquals(40, layout.getMeasuredHeight());

        KMFlowLayout padded = withTags(3);
        padded.setMaxLines(0);
        padded.setLineSpacing(10);
        padded.setPadding(20, 5, 20, 5);
        // 40 px of padding leaves room for two tags a line
        measure(padded, 250);
        // The inner width 250 - 40 = 210 fits two 100 px tags, so three tags take two lines, and
        // the 5 px top and bottom padding is added.
        assertEquals(5 + 40 + 10 + 40 + 5, padded.getMeasuredHeight());
    }
}
