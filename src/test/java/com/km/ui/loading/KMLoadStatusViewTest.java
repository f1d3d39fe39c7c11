/*
 * Walks KMLoadStatusView through its statuses and checks that one layer at a time is visible.
 * Success shows the content, empty and network error show the empty-data view, and loading shows
 * neither of them. createSuccessView is overridden to count its calls, which shows that it runs
 * once, on the first status change, and that the same content view is reused and stays attached to
 * the load view after that.
 */
package com.km.ui.loading;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class KMLoadStatusViewTest {

    @Test
    public void eachStatusShowsOneLayerAndTheContentIsBuiltOnce() {
        final int[] built = {0};
        final View content = new TextView(RuntimeEnvironment.getApplication());
        KMLoadStatusView view = new KMLoadStatusView(RuntimeEnvironment.getApplication()) {
            @Override
            protected View createSuccessView() {
                built[0]++;
                return content;
            }
        };
        view.notifyLoadStatus(KMLoadStatusView.STATUS_LOADING);
        // The content is built on the first status, even when that status is loading, and it is
        // kept hidden.
        assertEquals(1, built[0]);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, view.getEmptyDataView().getVisibility());

        view.notifyLoadStatus(KMLoadStatusView.STATUS_SUCCESS);
        view.notifyLoadStatus(KMLoadStatusView.STATUS_NETWORK_ERROR);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, view.getEmptyDataView().getVisibility());
        // A network error shows the empty-data view together with its button; a plain empty status
        // hides the button again.
        assertEquals(View.VISIBLE, view.getEmptyDataView().getEmptyDataButton().getVisibility());

        view.notifyLoadStatus(KMLoadStatusView.STATUS_EMPTY);
        assertEquals(View.GONE, view.getEmptyDataView().getEmptyDataButton().getVisibility());

        view.notifyLoadStatus(KMLoadStatusView.STATUS_SUCCESS);
        // Going back to success reuses the view built earlier, whose parent is still the load
        // view.
        assertEquals(1, built[0]);
        assertSame(view, content.getParent());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, view.getEmptyDataView().getVisibility());
    }
}
