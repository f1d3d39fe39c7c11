/*
 * Drives a full first-time run of the app through AppRun and writes a screenshot at each stop: the
 * home screen, the bookstore tab with its popup, the tab after the popup is closed, and the launch
 * screen of a second start. The order matters: the home screen's update offer is taken off the
 * started queue before the tab is opened, and home finishes before the launcher intent starts the
 * launch screen again. run.stop() sits in finally, so it runs even when a step throws.
 */
package com.dalsavel.reader;

import android.app.Activity;

import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README: {@code mvn -q test -Dtest=StartApp}). Robolectric hosts the app on a
 * phone-like device ({@link AppRun}): it creates the manifest's MainApplication, this class launches
 * LoadingActivity with the launcher intent and follows the app as a first-time user (grants the
 * permissions it asks for, picks a gender, reads the present book, opens the app again) until the
 * home screen is up, against the API server stand-in, then opens the bookstore tab (its popup, then
 * the tab) and the app once more (the launch image). Each screen reached is saved as a PNG under
 * target/screens/ and its path printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Draws the screen as a phone does, frame after frame for a second: pictures fade in from their first draw (Robolectric draws only when asked). */
    private static void shown(AppRun run, Activity activity) {
        // Ten frames of 100 ms make one second of simulated time; each frame hands the decor view
        // to AppRun.drawnMiddle, then advances the clock so fades move on between draws.
        for (int frame = 0; frame < 10; frame++) {
            AppRun.drawnMiddle(activity.getWindow().getDecorView());
            run.idle(100);
        }
    }

    @Test
    public void start() throws Exception {
        AppRun run = AppRun.device();
        try {
            run.record = true;
            System.out.println("API server stand-in on " + run.server.address());
            System.out.println("application: " + run.app.getClass().getName());
            HomeActivity home = run.toHome();
            // Two seconds of idling let the home screen settle before it is saved.
            run.idle(2000);
            run.save(home, "home");
            // the bookstore tab, its popup first, then the user closes it
            run.nextStarted(home); // the newer version the home screen offers
            run.tab(home, 1);
            shown(run, home);
            run.save(home, "bookstore-popup");
            run.press(home, "关闭");
            shown(run, home);
            run.save(home, "bookstore");
            // the app opened again: the launch image, cached by now, stands in for the SDK that has no ad
            home.finish();
            Activity loading = run.start(run.launcher());
            shown(run, loading);
            run.save(loading, "launch");
        } finally {
            run.stop();
        }
    }
}
