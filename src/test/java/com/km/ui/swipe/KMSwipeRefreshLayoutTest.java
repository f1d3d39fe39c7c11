/*
 * Pulls a KMSwipeRefreshLayout down with nested pre-scroll events and checks what happens on
 * release. A pull shorter than the threshold of 100 dp ends in the pull-to-refresh state with no
 * refresh. A longer pull passes through loosen-to-refresh and start-to-refresh, calls onRefresh
 * last, and leaves the target translated down by the threshold. PlainLoadView is a head view whose
 * hooks do nothing, so only the layout's own state changes are tested.
 */
package com.km.ui.swipe;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KMSwipeRefreshLayoutTest {

    static class PlainLoadView extends BaseSwipeLoadView {
        PlainLoadView(Context context) {
            super(context);
        }

        void initView() {
        }

        void setLoadText(String loadText) {
        }

        void resetLoadText() {
        }

        void startAnimation() {
        }

        void stopAnimation() {
        }

        void setProgressValue(float scale) {
        }

        int setRefreshResult(String result) {
            return 0;
        }
    }

    private final List<String> events = new ArrayList<>();

    /**
     * Wires the target, head view and listener, then makes the layout the activity's content so
     * that it is attached to a window; each state change is recorded as "state" plus the action
     * number.
     */
    private KMSwipeRefreshLayout layout(Activity activity, View target) {
        KMSwipeRefreshLayout layout = new KMSwipeRefreshLayout(activity);
        layout.addView(target);
        layout.setTargetView(target);
        layout.setHeadView(new PlainLoadView(activity));
        layout.setOnRefreshListener(new KMSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                events.add("refresh");
            }

            @Override
            public void onRefreshStateChanged(int action) {
                events.add("state" + action);
            }
        });
        activity.setContentView(layout);
        return layout;
    }

    /**
     * Sends a dy of -50, a downward pull, on each step until px is covered, so px is rounded up to
     * a multiple of 50: for example, 130 gives 3 steps, or 150 px. It then releases and idles the
     * looper for one second so that any spring-back or settling has finished.
     */
    private static void pull(KMSwipeRefreshLayout layout, View target, int px) {
        int[] consumed = new int[2];
        for (int done = 0; done < px; done += 50) {
            layout.onNestedPreScroll(target, 0, -50, consumed);
        }
        layout.onStopNestedScroll(target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void releasingPastTheThresholdRefreshesAndAShortPullSpringsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(activity);
        KMSwipeRefreshLayout layout = layout(activity, target);
        float threshold = 100 * activity.getResources().getDisplayMetrics().density;

        pull(layout, target, (int) (threshold / 2));
        assertFalse(events.contains("refresh"));
        assertFalse(layout.isRefreshing());
        // The last state event, with its 5-character "state" prefix removed, must be the
        // pull-to-refresh action.
        assertEquals(KMSwipeRefreshLayout.ACTION_PULL_TO_REFRESH, (int) Integer.valueOf(events.get(events.size() - 1).substring(5)));

        events.clear();
        // Pulling 50 px beyond the threshold ensures the release happens past it.
        pull(layout, target, (int) threshold + 50);
        assertTrue(events.contains("state" + KMSwipeRefreshLayout.ACTION_LOOSEN_TO_REFRESH));
        assertTrue(events.contains("state" + KMSwipeRefreshLayout.ACTION_START_TO_REFRESH));
        assertEquals("refresh", events.get(events.size() - 1));
        assertTrue(layout.isRefreshing());
        // Once refreshing has started, the target rests one threshold down, within 1 px.
        assertEquals(threshold, target.getTranslationY(), 1f);
    }
}
