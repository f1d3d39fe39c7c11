package com.dalsavel.reader;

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
 * home screen is up, against the API server stand-in. Each screen reached is saved as a PNG under
 * target/screens/ and its path printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun run = AppRun.device();
        try {
            run.record = true;
            System.out.println("API server stand-in on " + run.server.address());
            System.out.println("application: " + run.app.getClass().getName());
            HomeActivity home = run.toHome();
            run.idle(2000);
            run.save(home, "home");
        } finally {
            run.stop();
        }
    }
}
