/*
 * Opens the web page screen from Router intents and checks loading, back handling, and how the
 * page treats a site outside the app. The first two tests route from a bare host activity and
 * build the activity themselves. The third starts a full logged-in run; teardown stops it only
 * when it was set, and then turns real draw traversals back off. startRouted builds the routed
 * activity, findWebView finds its web view, and pullDown plays a swipe on the refresh container.
 */
package com.dalsavel.reader.webview.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages, opened with the intents Router builds.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static final String URL = "https://books.example/app-h5/help";

    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the routes are taken from, as in the app. */
    private final Activity host = Robolectric.setupActivity(Activity.class);
    /** The app as a user goes through it, for the cases that need a logged-in user. */
    private AppRun run;

    @After
    public void stop() throws Exception {
        if (run != null) {
            run.stop();
            // The draw-traversal setting is static in ShadowView, so resetting it keeps later
            // tests from drawing real frames.
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    /** Starts the activity of the intent Router last started, and lets the page load. */
    private Activity startRouted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup().get();
        // Advancing the looper 100 ms lets the page's load call happen before the caller reads the
        // last loaded url.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static WebView findWebView(View view) {
        // The search is depth-first and returns the first web view found, or null if there is
        // none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The user pulls the view down from its top and lets go; the spinner moves into place with a
     * view animation, whose end starts the refresh (the window must draw its frames).
     */
    private void pullDown(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The gesture starts at the view's horizontal middle, 10 px below its top, in window
        // coordinates.
        float x = at[0] + view.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, at[1] + 10, 0));
        // Twenty moves of 20 px each, 20 ms apart, take the finger 400 px down. The up at 420 ms
        // lands on that same point.
        for (int dy = 20; dy <= 400; dy += 20) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + dy, MotionEvent.ACTION_MOVE, x, at[1] + 10 + dy, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 420, MotionEvent.ACTION_UP, x, at[1] + 410, 0));
        // The idle lets the spinner's animation reach its end, which starts the refresh.
        run.idle(1000);
    }

    @Test
    public void webPageOpensTheRoutedUrl() {
        Router.startWebActivity(host, URL);
        Activity activity = startRouted();

        assertEquals(DefaultX5WebActivity.class, activity.getClass());
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull("the page shows a web view", webView);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInThePageBeforeClosing() {
        Router.startWebActivity(host, URL);
        DefaultX5WebActivity activity = (DefaultX5WebActivity) startRouted();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        // setExitSwichLayout is called twice: with back history the activity stays open, and
        // without it the activity finishes.
        shadowOf(webView).setCanGoBack(true);

        activity.setExitSwichLayout();
        assertEquals(false, activity.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        activity.setExitSwichLayout();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aForeignSiteReachedFromAnAppPageIsRefusedTheLocationAndRefreshesWithoutTheLogin() throws Exception {
        run = AppRun.device();
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.logIn(home, "13800138000");
        ShadowView.setUseRealDrawTraversals(true); // the page's window draws its frames, as on a phone
        Router.startWebActivity(home, URL);
        Activity page = run.next(home);
        WebView webView = findWebView(page.getWindow().getDecorView());
        // The app's own page was loaded with an AUTHORIZATION header, which carries the login.
        assertNotNull(shadowOf(webView).getLastAdditionalHttpHeaders().get("AUTHORIZATION"));
        // a link to another site: the page's client leaves it to the web view, which goes there
        String foreign = "https://news.othersite.org/story";
        run.tapLink(page, foreign);
        // Pushing the foreign url into the shadow's history records that the web view went there
        // after the tap.
        shadowOf(webView).pushEntryToHistory(foreign);
        // The flag starts true, so only an explicit refusal from the callback clears it; a prompt
        // that never calls back fails the test.
        boolean[] allowed = {true};
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://news.othersite.org",
                (origin, allow, retain) -> allowed[0] = allow);
        assertFalse("the site is given the location", allowed[0]);

        pullDown(page, page.findViewById(R.id.swipe_container));
        // The refresh reloads the foreign url, and the next assertion checks that it was sent
        // without the header.
        assertEquals(foreign, shadowOf(webView).getLastLoadedUrl());
        assertNull("the site is sent the login", shadowOf(webView).getLastAdditionalHttpHeaders().get("AUTHORIZATION"));
    }
}
