/*
 * Builds one intent per Router starter by running it against a bare host activity and taking the
 * intent Robolectric recorded, and keys these by target class name. It then walks every activity
 * the package manager lists for the app and takes each through its full lifecycle with the
 * matching intent, or with an explicit intent that has no extras when none was recorded. Failures
 * are collected rather than thrown, so one run reports every activity that would not start. A
 * second test launches HomeActivity from Router's intent and checks the tab and fragment it lands
 * on. setUp starts the ApiServer and grants permissions before any activity is built.
 */
package com.dalsavel.reader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.umengpush.UmengPushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts every activity of the manifest through the real application, with the intent Router builds
 * for it (a plain explicit intent where Router has no starter), against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private ApiServer server;
    /**
     * Serves only as the caller of Router's starters; its shadow records each intent they start.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.startForApp();
        // LoadingActivity asks for these before it starts loading.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup() takes the host through create, start and resume, so Router can start activities
        // from it.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stopForApp();
    }

    /**
     * Runs one starter and returns the intent it started; getNextStartedActivity also removes that
     * intent from the shadow's queue, so each call sees only its own starter's intent.
     */
    private Intent routed(Runnable start) {
        start.run();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Keys by the component's class name, which is the form ActivityInfo.name takes in the loop
     * below; if two starters target the same class, the later intent replaces the earlier one.
     */
    private void put(Map<String, Intent> intents, Intent intent) {
        intents.put(intent.getComponent().getClassName(), intent);
    }

    @Test
    public void everyManifestActivityStartsWithRouterExtras() throws Exception {
        // One book for both starters that take a KMBook.
        final KMBook book = new KMBook("1001", "0", "雾港灯塔", "林听潮", "", 3, "");
        Map<String, Intent> intents = new HashMap<>();
        put(intents, routed(() -> Router.startLoadingActivity(host, false)));
        put(intents, routed(() -> Router.startHomeActivity(host)));
        put(intents, routed(() -> Router.startLocalImportActivity(host)));
        put(intents, routed(() -> Router.startDetailActivity(host, "1001")));
        put(intents, routed(() -> Router.startClassifyActivity(host, "boy")));
        put(intents, routed(() -> Router.startClassifyListActivity(host, "1", "都市", "101")));
        put(intents, routed(() -> Router.startTagListActivity(host, "悬疑", "悬疑")));
        put(intents, routed(() -> Router.startLatestUpdateActivity(host)));
        put(intents, routed(() -> Router.startOverRecommendActivity(host)));
        put(intents, routed(() -> Router.startRankingActivity(host, "")));
        put(intents, routed(() -> Router.startSearchActivity(host)));
        put(intents, routed(() -> Router.startReaderActivity(host, book, "action.fromBookStore", false)));
        put(intents, routed(() -> Router.startBookOverActivity(host, book)));
        put(intents, routed(() -> Router.startLoginActivity(host)));
        put(intents, routed(() -> Router.startSubLoginActivity(host)));
        put(intents, routed(() -> Router.startBindPhoneActivity(host, "setting", false)));
        put(intents, routed(() -> Router.startAccountManager(host)));
        put(intents, routed(() -> Router.startBaseInfoActivity(host, false)));
        put(intents, routed(() -> Router.startFriendActivity(host, false)));
        put(intents, routed(() -> Router.startReadingRecordActivity(host)));
        put(intents, routed(() -> Router.startFeedbackActivity(host, false)));
        put(intents, routed(() -> Router.startFeedbackListActivity(host)));
        put(intents, routed(() -> Router.startFeedbackInfoActivity(host, "1", false)));
        put(intents, routed(() -> Router.startIssueActivity(host, "0", false)));
        put(intents, routed(() -> Router.startSettingActivity(host, false)));
        put(intents, routed(() -> Router.startAboutApp(host)));
        put(intents, routed(() -> Router.startAppManagerActivity(host)));
        put(intents, routed(() -> Router.startWebView(host, "https://books.example/h5", false, false, true)));
        put(intents, routed(() -> Router.startWebView(host, "https://books.example/h5", false, false, false)));
        put(intents, routed(() -> Router.startWebView(host, "https://books.example/h5", false, true, true)));
        put(intents, routed(() -> Router.startGameWebActivity(host, "https://books.example/h5", false)));
        put(intents, routed(() -> Router.startZhiKeWebActivity(host, "https://books.example/h5", false)));

        // The push SDK opens this screen with the message JSON in the "body" extra.
        intents.put(UmengPushActivity.class.getName(), new Intent(host, UmengPushActivity.class)
                .putExtra("body", "{\"extra\":{\"url\":\"\"}}"));

        // Every activity declared for the app's package, so an activity added to the manifest is
        // covered even before Router has a starter for it.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Intent intent = intents.get(info.name);
            if (intent == null) {
                // No recorded intent, so this activity must start from a bare explicit intent with
                // no extras.
                intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), info.name);
            }
            // Throwable is caught so that an Error or a failed assertion from one activity is
            // recorded and the loop goes on to the next.
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                assertNotNull(Robolectric.buildActivity(type, intent).setup().get());
                // Runs the work posted during setup now, so a failure from a posted task lands in
                // this activity's entry rather than the next one's.
                shadowOf(android.os.Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // The message lists every failing activity with its exception, one per line; it is checked
        // only after all activities were tried.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void homeOpensTheBookstoreTabOnTheFirstDay() {
        // Started with whatever extras Router.startHomeActivity puts in its intent.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                routed(() -> Router.startHomeActivity(host))).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A logged-out user opens the bookstore tab on the day of the first start (HomeActivity.initTabByPreference).
        assertEquals(HomeActivity.TAB_BOOKSTORE, activity.getCurrentTab());
        // Checking the fragment under tag "1" as well as the tab index catches a tab switch that
        // did not add the bookstore fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1") instanceof BookstoreFragment);
    }
}
