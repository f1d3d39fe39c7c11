/*
 * Runs the app to the home screen with AppRun and follows a user through the ad slots of three
 * tabs. An own ad in the shelf opens book 1003, the bookstore's head banner opens book 1005, and
 * the my-tab slot stays empty after its ad request reaches the server. Taps go through tap(),
 * which waits first, and tab() switches tabs and lets the new tab settle. Each test gets a fresh
 * AppRun, stopped in stop().
 */
package com.dalsavel.reader.ad;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.km.ui.navigation.KMNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The ad slots of the home tabs: the shelf's feed, the bookstore's head banner, the my page's slot. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdsTest {

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** The user's taps come apart: half a second passes before each (the app drops a tap right after another). */
    private void tap(View view) {
        run.later(500);
        view.performClick();
    }

    private void tab(HomeActivity home, int position) {
        tap(((KMNavigationBar) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(position));
        run.idle(1000);
    }

    /**
     * Climbs from the shown text to the nearest ancestor with a click listener, because the text
     * view itself does not take the tap.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    // 书架：自家广告按顺序出现在书架里并打开链接，联盟广告都无广告时不占位；书城头部 banner 的广告打开链接；"我的"页广告位依次请求各家
    @Test
    public void ownAdsShowInTheShelfAndTheBookstoreBannerAndOpenTheirLinks() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home); // the newer version the home screen offers
        run.idle(1000);
        View shelfAd = AppRun.shownText(home.getWindow().getDecorView(), "新书上架，先读为快");
        assertNotNull(shelfAd);
        tap(clickable(shelfAd));
        // The intent the tap started; its id extra names the book the shelf ad links to.
        Intent detail = run.nextStarted(home);
        assertEquals("1003", detail.getStringExtra("id"));

        tab(home, 1);
        tap(home.findViewById(R.id.img_close_dialog)); // the bookstore's screen popup of the tab's first visit
        run.idle(300);
        View banner = home.findViewById(R.id.bookcase_banner);
        assertTrue(banner.isShown());
        // The banner's first child is its RecyclerView, and that view's first child is the first
        // banner item.
        tap(((RecyclerView) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
        detail = run.nextStarted(home);
        assertEquals("1005", detail.getStringExtra("id"));

        run.idle(600);
        tab(home, HomeActivity.myTabPosition);
        // Waits until the server has seen the my-tab ad request, then idles so that every source
        // has answered before the slot is checked.
        run.await(() -> run.server.last("/api/v1/reader-adv/my-adv") != null);
        run.idle(500);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.framelayout_bottom_ad)).getChildCount());
    }
}
