/*
 * Opens the account and reading-record screens from the intents Router starts, without going
 * through the home screen. One server serves every test in the class and stops after the last one.
 * Each test routes from a bare host activity, takes the started intent from the application's
 * shadow, and builds the activity that intent names. Network replies arrive on other threads, so
 * await polls while advancing the main looper, and showsText searches the view tree for visible
 * text.
 */
package com.dalsavel.reader.user.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account and reading-record screens, opened with the intents Router builds, against the
 * API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    private static final String PHONE = "13800000001";

    private static ApiServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the routes are taken from, as in the app. */
    private final Activity host = Robolectric.setupActivity(Activity.class);

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stopForApp();
    }

    private Activity startRouted() {
        // Router's start is only recorded, so the intent is taken and launched by hand. If no
        // intent was started, the test fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The component's class name is loaded to build that activity, and an unknown class
            // becomes an assertion failure.
            Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(clazz, intent).setup().get();
            // Idling the main looper runs the work posted during setup.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 seconds. The condition is checked first, so one that already holds
        // returns at once. Each further round sleeps 20 ms of real time, for the other threads,
        // and then advances the looper 20 ms, for posted work.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static boolean showsText(View view, String text) {
        // contentEquals compares against any CharSequence class. A matching TextView counts only
        // if it and its parents are shown. The search is depth-first and stops at the first
        // visible match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void loginWithThePhoneCode() throws Exception {
        Router.startSubLoginActivity(host);
        final Activity activity = startRouted();
        assertEquals(SubLoginActivity.class, activity.getClass());

        ((EditText) activity.findViewById(R.id.login_msg_phone_et)).setText(PHONE);
        activity.findViewById(R.id.tv_login_msg_phone_vercode).performClick();
        await(() -> server.data().codes.containsKey(PHONE));

        ((EditText) activity.findViewById(R.id.login_msg_vercode_et)).setText(server.data().codes.get(PHONE));
        activity.findViewById(R.id.login_msg_btn).performClick();
        // Login state is polled before the phone number is read, because the login reply arrives
        // on another thread.
        await(CommonMethod::isLoggedIn);

        assertEquals(PHONE, UserModel.getUserPhone());
        await(activity::isFinishing);
    }

    @Test
    public void readingRecordListsTheBooksRead() throws Exception {
        KMBookRecord record = new KMBookRecord("1001", "", "0", "雪夜读书记", "林川", "1", "第一章", "", System.currentTimeMillis(),
                "", "0", 1, 0, "3");
        final boolean[] saved = {false};
        // insertBookRecord emits whether the record was saved. The one-element array lets the
        // lambda set a flag that await then polls.
        MainApplication.mApplicationComponent.bookProxyManager().insertBookRecord(record).subscribe(ok -> saved[0] = ok);
        await(() -> saved[0]);

        Router.startReadingRecordActivity(host);
        final Activity activity = startRouted();
        assertEquals(ReadingRecordActivity.class, activity.getClass());
        // The book's title appears once the list has loaded.
        await(() -> showsText(activity.getWindow().getDecorView(), "雪夜读书记"));
    }
}
