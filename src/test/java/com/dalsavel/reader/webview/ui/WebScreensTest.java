package com.dalsavel.reader.webview.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalsavel.reader.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /** Starts the activity of the intent Router last started, and lets the page load. */
    private Activity startRouted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup().get();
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
        shadowOf(webView).setCanGoBack(true);

        activity.setExitSwichLayout();
        assertEquals(false, activity.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        activity.setExitSwichLayout();
        assertEquals(true, activity.isFinishing());
    }
}
