package com.dalsavel.reader.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.km.ui.navigation.KMNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home screen's popups per tab, under the server's rules. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupTest {

    /** The server's interval between two popups. */
    private static final long INTERVAL = 3000;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    private void tab(HomeActivity home, int position) {
        ((KMNavigationBar) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(position).performClick();
        run.idle(600);
    }

    private static boolean popup(HomeActivity home) {
        View image = home.findViewById(R.id.km_screen_guide_image_view);
        return image != null && image.isShown();
    }

    // 书城弹窗：间隔内不再弹，每天最多两次；"我的"页弹窗按渠道、时间段和概率都不展示；第二天计数重新开始
    @Test
    public void theBookstorePopupKeepsItsIntervalAndDailyCountAndComesBackTheNextDay() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home); // the newer version the home screen offers
        assertEquals(0, home.getCurrentTab());
        assertFalse(popup(home));

        tab(home, 1);
        assertTrue(popup(home));
        ((View) home.findViewById(R.id.km_screen_guide_image_view).getParent()).findViewById(R.id.img_close_dialog).performClick();
        run.idle(300);
        assertFalse(popup(home));
        tab(home, 0);
        tab(home, 1);
        assertFalse(popup(home));

        run.idle(INTERVAL);
        tab(home, 0);
        tab(home, 1);
        assertTrue(popup(home));
        home.findViewById(R.id.km_screen_guide_image_view).performClick();
        Intent detail = run.nextStarted(home);
        assertEquals("1001", detail.getStringExtra("id"));
        run.idle(300);
        assertFalse(popup(home));

        run.idle(INTERVAL);
        tab(home, 0);
        tab(home, 1);
        assertFalse(popup(home));
        run.idle(INTERVAL);
        tab(home, 2);
        assertFalse(popup(home));

        home.finish();
        run.later(DAY);
        Activity loading = run.start(run.launcher());
        if (loading.findViewById(R.id.pass).isShown()) {
            loading.findViewById(R.id.pass).performClick();
        }
        home = (HomeActivity) run.next(loading);
        run.idle(1000);
        assertEquals(1, home.getCurrentTab());
        assertTrue(popup(home));
    }
}
