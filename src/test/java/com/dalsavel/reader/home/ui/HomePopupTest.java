/*
 * Tests the home screen's timed popups under the server's rules, driving time through AppRun:
 * later advances the clock and idle runs the looper for a span. The bookstore popup keeps a 3000
 * ms gap and a daily cap of two, and it returns the next day. A floating ad shows to a logged-in
 * user only from the second day, opens its link, and stays away once closed. tap spaces clicks by
 * 500 ms so the app's rapid-click guard keeps them, and reopen relaunches the app past the launch
 * ad. stop restores the time zone, because one test changes it.
 */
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

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home screen's popups per tab, under the server's rules. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupTest {

    /** The server's interval between two popups. */
    private static final long INTERVAL = 3000;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the long suffix keeps the product in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppRun run;
    /**
     * Captured when the test object is built, before any test changes the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
        TimeZone.setDefault(zone);
    }

    /** The user's taps come apart: half a second passes before each (the app drops a tap right after another). */
    private void tap(View view) {
        run.later(500);
        view.performClick();
    }

    private void tab(HomeActivity home, int position) {
        tap(((KMNavigationBar) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(position));
        run.idle(600);
    }

    private static boolean popup(HomeActivity home) {
        View image = home.findViewById(R.id.km_screen_guide_image_view);
        // The guide image is null until a popup has been inflated, and it is hidden after the
        // popup closes.
        return image != null && image.isShown();
    }

    private static boolean floatAd(HomeActivity home) {
        return home.findViewById(R.id.home_screen_ad_img).isShown();
    }

    /** The app opened again from the launcher, past the launch screen's ad. */
    private HomeActivity reopen() throws Exception {
        Activity loading = run.start(run.launcher());
        // The skip button is shown only while the launch screen displays an ad.
        if (loading.findViewById(R.id.pass).isShown()) {
            loading.findViewById(R.id.pass).performClick();
        }
        HomeActivity home = (HomeActivity) run.next(loading);
        // The 1000 ms idle lets home's startup requests and tab setup settle before the caller
        // inspects it.
        run.idle(1000);
        return home;
    }

    // 悬浮广告：登录用户从使用的第二天起在书城上展示，点开它的链接；关掉后当天（次数用完）不再出现
    @Test
    public void theFloatingAdShowsToALoggedInUserFromTheSecondDayAndStaysClosed() throws Exception {
        // the app takes the date from the real clock: the device's zone is set a day ahead for the next day
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        HomeActivity home = run.toHome();
        // Consumes the update offer's started intent, so the next started intent the test reads
        // belongs to the ad.
        run.nextStarted(home); // the newer version the home screen offers
        run.logIn(home, "13800138000");
        tab(home, 1);
        assertFalse(floatAd(home));

        home.finish();
        // Going from GMT-12 to GMT+12 moves the local date 24 hours ahead at the same instant, so
        // the app counts this launch as the next day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+12:00"));
        home = reopen();
        tab(home, 1);
        home.findViewById(R.id.img_close_dialog).performClick(); // the bookstore's popup first
        run.idle(300);
        assertTrue(floatAd(home));
        tap(home.findViewById(R.id.home_screen_ad_img));
        // The ad's click opens a detail with id 1003, taken from the server's ad data.
        assertEquals("1003", run.nextStarted(home).getStringExtra("id"));
        home.findViewById(R.id.home_screen_ad_close).performClick();
        assertFalse(floatAd(home));
        // Even after a full interval and a return to the bookstore tab, a closed ad stays hidden
        // for the rest of the day.
        run.idle(INTERVAL);
        tab(home, 0);
        tab(home, 1);
        assertFalse(floatAd(home));
    }

    // 书城弹窗：间隔内不再弹，每天最多两次；"我的"页弹窗按渠道、时间段和概率都不展示；第二天计数重新开始
    @Test
    public void theBookstorePopupKeepsItsIntervalAndDailyCountAndComesBackTheNextDay() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home); // the newer version the home screen offers
        assertEquals(0, home.getCurrentTab());
        assertFalse(popup(home));

        // The first visit to the bookstore tab shows its popup.
        tab(home, 1);
        assertTrue(popup(home));
        ((View) home.findViewById(R.id.km_screen_guide_image_view).getParent()).findViewById(R.id.img_close_dialog).performClick();
        run.idle(300);
        assertFalse(popup(home));
        // Returning within 3000 ms of the last popup shows nothing.
        tab(home, 0);
        tab(home, 1);
        assertFalse(popup(home));

        // Past the interval the popup shows again; this is the day's second and last showing.
        run.idle(INTERVAL);
        tab(home, 0);
        tab(home, 1);
        assertTrue(popup(home));
        tap(home.findViewById(R.id.km_screen_guide_image_view));
        Intent detail = run.nextStarted(home);
        assertEquals("1001", detail.getStringExtra("id"));
        run.idle(300);
        assertFalse(popup(home));

        // Past the interval again, yet the popup stays away because the daily count of two is used
        // up.
        run.idle(INTERVAL);
        tab(home, 0);
        tab(home, 1);
        assertFalse(popup(home));
        run.idle(INTERVAL);
        // The my tab shows no popup in this data set.
        tab(home, 2);
        assertFalse(popup(home));

        home.finish();
        // A day later the count starts over; home reopens on the bookstore tab and the popup shows
        // again.
        run.later(DAY);
        home = reopen();
        assertEquals(1, home.getCurrentTab());
        assertTrue(popup(home));
    }
}
