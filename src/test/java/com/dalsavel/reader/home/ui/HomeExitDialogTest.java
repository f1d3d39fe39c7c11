/*
 * Checks the back-button chain on the home screen in one run. From the bookstore tab, the first
 * back closes that tab's first-visit popup and the next returns to the bookshelf. The next back
 * shows the exit dialog, another dismisses it without finishing, and confirming with join_ok
 * finishes the activity.
 */
package com.dalsavel.reader.home.ui;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Leaving the app from the home screen: back goes to the shelf, then asks, and the confirm closes the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeExitDialogTest {

    private static final String EXIT = "确定要退出吗？";

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void backFromTheStoreGoesToTheShelfThenTheExitDialogWhoseConfirmClosesTheApp() throws Exception {
        HomeActivity home = run.toHome();
        AppRun.tap(home, "书城");
        // The 300 ms idle lets the tab switch settle before getCurrentTab is read.
        run.idle(300);
        assertEquals(HomeActivity.TAB_BOOKSTORE, home.getCurrentTab());

        run.back(home); // the bookstore's screen popup, shown on the tab's first visit, closes first
        assertEquals(HomeActivity.TAB_BOOKSTORE, home.getCurrentTab());
        run.back(home);
        assertEquals(HomeActivity.TAB_BOOKSHELF, home.getCurrentTab());
        // The bookshelf step must not also raise the exit dialog; only a back press already on the
        // shelf does.
        assertFalse(AppRun.shows(home, EXIT));

        run.back(home);
        assertTrue(AppRun.shows(home, EXIT));
        run.back(home);
        assertFalse("back closes the dialog", AppRun.shows(home, EXIT));
        assertFalse(home.isFinishing());

        run.back(home);
        home.findViewById(R.id.join_ok).performClick();
        // The idle lets work posted by the confirm button run before isFinishing is checked.
        run.idle(100);
        assertTrue(home.isFinishing());
    }
}
