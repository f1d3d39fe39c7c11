/*
 * Runs the whole app through AppRun, opens a shelf book in the reader and drives ReaderLayout with
 * taps, checking which pages become ads, which own ads are shown and reported to the server, and
 * what the no-ad link opens. tap sends a down and an up event, then idles and draws frames while
 * the ad strategy's animation is scrolling, so each turn has ended before the next tap. shown
 * draws the current page alone into a bitmap, so text pages can be compared pixel by pixel.
 * reports counts the statistics calls the ApiServer received for one ad id. ReaderLayoutTest's
 * shadow keeps Fresco's native library from loading.
 */
package com.dalsavel.reader.readerad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading screen's ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderLayoutTest.NoNativeBitmaps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderAdsTest {

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** A tap at this fraction of the page's width: the right side turns on, the left side back; true if the page turns. */
    private boolean tap(ReaderLayout layout, float at) {
        // For example, at 5/6 of a 1080-pixel page x is 900, and at 1/6 it is 180; y is always the
        // vertical middle.
        int x = (int) (layout.getWidth() * at);
        int y = layout.getHeight() / 2;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // Whether a turn started is read right after the up event, before the idling below can end
        // the animation.
        boolean turns = layout.getViewManager().getAdStrategy().isScrolling();
        // After 800 ms of idling, each further round idles 20 ms and draws one frame, until the
        // animation has stopped.
        run.idle(800);
        // the screen draws the page turn's frames
        Bitmap screen = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        while (layout.getViewManager().getAdStrategy().isScrolling()) {
            run.idle(20);
            layout.draw(new Canvas(screen));
        }
        return turns;
    }

    /** What the current page shows. */
    private static Bitmap shown(ReaderLayout layout) {
        // Only the current page's view is drawn, not the layout, so neither the turn animation nor
        // the neighbouring pages affect the bitmap.
        View page = layout.getViewManager().getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts statistics calls for this adv_id among all calls the server received during the run;
     * other paths and ids are skipped.
     */
    private int reports(String id) {
        int shows = 0;
        for (stubserver.ApiServer.Call call : run.server.received()) {
            if (call.path.equals("/api/v1/adv/statistics") && id.equals(call.param("adv_id"))) {
                shows++;
            }
        }
        return shows;
    }

    /** From home, the user opens the shelf's book in the reader. */
    private Activity openBook() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        // The book is found by its title text, and the walk climbs to the nearest ancestor that
        // has a click listener, which is the view that opens the book.
        View book = AppRun.shownText(home.getWindow().getDecorView(), "槐花巷的裁缝铺");
        while (!book.hasOnClickListeners()) {
            book = (View) book.getParent();
        }
        book.performClick();
        // The reader is the next activity home starts; 2000 ms of idling lets it load before the
        // first tap.
        Activity reader = run.next(home);
        run.idle(2000);
        return reader;
    }

    /**
     * Depth-first search that returns the first WebView at or under view, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // 翻页：章末整页广告、每 interval+1 页的中间整页广告是自家广告，底部广告位无广告时不占页面；自家广告按每日次数轮换并上报
    @Test
    public void pagesBringTheChapterEndAndMiddleAdsAndOwnAdsRotateUnderTheirDailyCaps() throws Exception {
        Activity reader = openBook();
        ReaderLayout layout = reader.findViewById(R.id.reader_layout);
        // With no bottom ad, the banner container has zero height.
        assertEquals(0, reader.findViewById(R.id.reader_banner_container).getHeight());

        List<ReaderAdController.ContentType> pages = new ArrayList<>();
        boolean secondOwnAdShown = false;
        Bitmap text = null;
        // Twenty-four taps, all forward except at i == 11, where a left tap turns back one page.
        for (int i = 0; i < 24; i++) {
            // back from a chapter's last page and on again: no middle ad is due there, its end ad is
            boolean turns = tap(layout, i == 11 ? 1 / 6f : 5 / 6f);
            // The page type after each tap is kept for the checks after the loop.
            ReaderAdController.ContentType page = layout.getViewManager().getHolderType(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            pages.add(page);
            // At the third tap (i == 2, a middle ad page) the first own ad 灯塔书友会 must show; other
            // pages are not checked for it.
            assertTrue(i != 2 || AppRun.shows(reader, "灯塔书友会"));
            // The second own ad only needs to show on some page.
            secondOwnAdShown |= AppRun.shows(reader, "星舰周边");
            // Text pages are compared only after a real turn, since a tap that turned nothing
            // leaves the same text showing.
            if (turns && page.readerSide) {
                // past a full-page ad the text goes on: no page shows the text of the one before it
                assertFalse("page " + i, text != null && text.sameAs(shown(layout)));
                text = shown(layout);
            }
        }
        // the chapters' text: a middle ad after every interval+1 pages, the full-page ad at a chapter's end
        assertEquals(ReaderAdController.ContentType.AD_CONTENT_MIDDLE, pages.get(2));
        assertEquals(ReaderAdController.ContentType.AD_CONTENT_MIDDLE, pages.get(5));
        assertTrue(pages.contains(ReaderAdController.ContentType.AD_CONTENT));
        assertTrue(reports("zk2") > 0);
        assertTrue(secondOwnAdShown);
        // zk1's count here is taken as capped; four more forward taps must not raise it.
        int capped = reports("zk1");
        for (int i = 0; i < 4; i++) {
            tap(layout, 5 / 6f);
        }
        assertEquals(capped, reports("zk1"));
        // A before-statistics call also reached the server during the run.
        assertNotNull(run.server.last("/api/v1/adv/before-statistics"));
    }

    // 章末整页广告的"看视频免广告阅读"打开免广告页；页面要看激励视频，各家都无广告：加载层消失，页面上提示失败
    @Test
    public void theNoAdLinkOpensThePageWhoseRewardVideoFailureShowsOnIt() throws Exception {
        Activity reader = openBook();
        ReaderLayout layout = reader.findViewById(R.id.reader_layout);
        // on to a chapter's end, back a page and on again to its end ad
        for (int i = 0; i < 30 && layout.getViewManager().getHolderType(ReaderAdViewManager.PagePosition.PAGE_CURRENT)
                != ReaderAdController.ContentType.AD_CONTENT; i++) {
            // At most 30 taps, with a back tap at i == 5; the loop stops as soon as the current
            // page is a chapter-end ad.
            tap(layout, i == 5 ? 1 / 6f : 5 / 6f);
        }
        assertEquals(ReaderAdController.ContentType.AD_CONTENT,
                layout.getViewManager().getHolderType(ReaderAdViewManager.PagePosition.PAGE_CURRENT));
        // The no-ad link on the end-ad page starts the next activity, read from the reader's
        // started activities.
        layout.getViewManager().getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT)
                .findViewById(R.id.ll_no_ad_read).performClick();
        Activity page = run.next(reader);
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("https://books.example/app-h5/freebook/experience-no-ad", shadowOf(web).getLastLoadedUrl());

        // The request lists three reward placements, for advertisers 2, 3 and 4, and names onVideo
        // as its callback; it is URI-encoded into the param query value.
        String request = "{\"data\":{\"call_back\":\"onVideo\",\"content\":\"\",\"list\":["
                + "{\"type\":\"reward\",\"advertiser\":\"2\",\"appid\":\"gdt-app\",\"placementId\":\"gdt-reward\"},"
                + "{\"type\":\"reward\",\"advertiser\":\"3\",\"appid\":\"tt-app\",\"placementId\":\"tt-reward\"},"
                + "{\"type\":\"reward\",\"advertiser\":\"4\",\"appid\":\"bd-app\",\"placementId\":\"bd-reward\"}]}}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "freereader://watch_reward_video?param=" + Uri.encode(request)));
        // The loading layer shows at once and is removed once the request has failed; the toast
        // then shows the retry message in its own toast_msg view.
        assertTrue(page.findViewById(R.id.loading_view).isShown());
        run.await(() -> page.findViewById(R.id.loading_view) == null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg);
        assertEquals(page.getString(R.string.net_connect_error_retry), toast.getText().toString());
    }
}
