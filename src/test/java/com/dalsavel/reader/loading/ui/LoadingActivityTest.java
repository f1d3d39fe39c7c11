/*
 * Follows the app's cold start through LoadingActivity, with one ApiServer for the class. The
 * first test grants the start permissions and waits for the app to ask the server for the device's
 * present book. It then picks the female gender and expects FBReader opened on that book, with "2"
 * cached as the gender. A second launch must go to HomeActivity, whose shelf then shows that
 * book's title. The second test refuses every permission and expects a dialog whose positive
 * button opens the app's settings page. Local helpers do the idling and view search here, not
 * AppRun.
 */
package com.dalsavel.reader.loading.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import stubserver.ApiServer;

/**
 * The app's start as a user meets it: the launcher opens LoadingActivity, a first start asks for
 * the gender and opens the book the server presents, a later start goes to the home screen, whose
 * bookshelf holds that book.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stopForApp();
    }

    @Test
    public void theFirstStartOpensThePresentBookAndTheNextStartShowsItOnTheHomeShelf() {
        Application app = RuntimeEnvironment.getApplication();
        // These permissions are granted before launch; the refusal test shows that without them
        // the first started intent is the permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ApiServer.Call presentAsked = null;

        LoadingActivity first = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // Runs up to 100 idle rounds of at least 30 ms each and stops as soon as the server has
        // recorded the request.
        for (int i = 0; i < 100 && (presentAsked = server.last("/api/v1/init/equipment-book-info")) == null; i++) {
            idle();
        }
        assertNotNull(presentAsked);
        // One more round lets the reply's screen updates run before the views are checked.
        idle();
        // both choices show side by side, the enter button only after a choice
        TextView girl = AppRun.shownText(first.getWindow().getDecorView(), "女");
        // A positive width shows the female choice is laid out; the enter button must stay hidden
        // until a choice is made.
        assertTrue(girl.getWidth() > 0 && AppRun.shows(first, "男") && !first.findViewById(R.id.enter_main).isShown());
        AppRun.tap(first, "女");
        idle();
        assertTrue(girl.isSelected() && AppRun.shows(first, "优先为你推荐女生喜欢的书籍~") && AppRun.shows(first, "进入书城"));
        AppRun.tap(first, "进入书城");

        Intent reader = shadowOf(first).getNextStartedActivity();
        assertEquals("org.geometerplus.android.fbreader.FBReader", reader.getComponent().getClassName());
        String presentBook = server.data().present_book;
        assertEquals(presentBook, ((KMBook) reader.getSerializableExtra("book")).getBookId());
        // Choosing female stores "2" under local_gender in the general cache.
        assertEquals("2", MainApplication.mApplicationComponent.generalCacheManager().getString("local_gender", ""));
        assertTrue(first.isFinishing());

        // The same launcher intent again; this time the cached state must send it straight to home
        // without the gender choice.
        Activity again = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        Intent home = null;
        for (int i = 0; i < 100 && (home = shadowOf(again).getNextStartedActivity()) == null; i++) {
            idle();
        }
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds HomeActivity from that
        // intent itself.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        String title = server.data().book(presentBook).title;
        // The shelf fills asynchronously, so the title is polled for up to 100 rounds before the
        // final assertion.
        for (int i = 0; i < 100 && !shows(homeActivity.getWindow().getDecorView(), title); i++) {
            idle();
        }
        assertTrue(shows(homeActivity.getWindow().getDecorView(), title));
    }

    @Test
    public void startPermissionsRefusedForGoodOfferTheAppSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // Without granted permissions, the first started intent is the system permission request;
        // its extras list the permissions asked for.
        Intent request = shadowOf(loading).getNextStartedActivity();
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // the user refuses with "don't ask again": the system has no rationale to show
        shadowOf(loading).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused));
        // The 200 ms idle lets the activity post and show the dialog before the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Button positive = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(positive.isShown());
        assertEquals("设置", positive.getText().toString());
        positive.performClick();
        idle();
        Intent settings = shadowOf(loading).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent's data must be the package URI of this app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** Lets the main looper run what the network threads posted. */
    private static void idle() {
        // The first idle runs queued tasks, the 30 ms real sleep gives network threads time to
        // post, and the second idle runs what they posted.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the given text. A hidden
     * view ends its branch at once, because none of its descendants can be shown.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
