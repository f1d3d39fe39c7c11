/*
 * Covers the task center's app list on a fresh run: one app is downloaded and then offered for
 * install, and the coins of another are claimed. Each test sets home through toHome before calling
 * appList, which opens the list from the task tab's link, and button, which finds an app row's
 * action button by the app's shown name. Downloads and claims are checked through the file system,
 * the server's last requests and its user data. Installed packages are then faked through
 * Robolectric's package manager to see how the list changes, and a second test shows that a claim
 * while logged out only raises a toast.
 */
package com.dalsavel.reader.taskcenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.util.StoragePaths;
import com.km.util.crypto.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task center's app list: an app downloaded and offered for install, the coins of an installed app claimed. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * The download's file name is the md5 of this URL plus ".apk", as the first test rebuilds it.
     */
    private static final String WEATHER_APK = "https://ad.reader.example/apk/weather.apk";

    private AppRun run;
    /**
     * Set by each test before appList is called, since appList opens the list from it.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** The task tab's page links to the app list. */
    private Activity appList() throws Exception {
        run.tab(home, HomeActivity.taskTabPosition);
        // The app list opens from this link on the task tab's page, not from a view id.
        run.tapLink(home, "freereader://app_list_download");
        Activity apps = run.next(home);
        // The list loads asynchronously, so the test waits for an app name it is known to show.
        run.await(() -> AppRun.shows(apps, "随手便签"));
        return apps;
    }

    /** The button of the app's row. */
    private static View button(Activity apps, String app) {
        // Starts at the view showing the app's name and climbs the parents until one holds an
        // app_down_tv, which is that app's row; the button is then taken from the row so that
        // another row's button is never returned.
        View row = AppRun.shownText(apps.getWindow().getDecorView(), app);
        while (row.findViewById(R.id.app_down_tv) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.app_down_tv);
    }

    @Test
    public void anAppDownloadsThenOffersItsInstallAndAnInstalledAppsCoinsAreClaimed() throws Exception {
        home = run.toHome();
        run.nextStarted(home);
        run.logIn(home, "13800138000");
        Activity apps = appList();
        button(apps, "晴雨天气").performClick();
        // After a short idle the row shows the download's starting progress of 0%.
        run.idle(300);
        assertTrue(AppRun.shows(apps, "0%"));
        File apk = new File(StoragePaths.DownloadPaths.DOWNLOAD_PATH, Md5Utils.md5(WEATHER_APK) + ".apk");
        // Waits for the whole download, then checks the file is a real APK archive.
        run.await(apk::isFile);
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("AndroidManifest.xml"));
        }

        // The list is reopened so that it reads the finished download again and labels the row for
        // install.
        run.back(apps);
        apps = appList();
        assertTrue(AppRun.shows(apps, "安装"));
        button(apps, "晴雨天气").performClick();
        // The install goes out as a view intent with the package archive MIME type.
        Intent install = run.nextStarted(apps);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        run.idle(600);
        button(apps, "随手便签").performClick();
        // An effectively final copy of apps for the lambda, since apps was reassigned above.
        Activity list = apps;
        run.await(() -> AppRun.shows(list, "打开"));
        assertEquals("2", run.server.last("/api/v1/task/app-coin").param("id"));
        // The claim reaches the server with the app's id and raises the user's coins there.
        assertEquals(1400, run.server.data().userByPhone("13800138000").coin);

        // both apps installed: the claimed one opens, the other was not got here and leaves the list
        for (String name : new String[]{"com.example.notes", "com.example.weather"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Registering the packages with the shadow package manager makes both apps count as
            // installed when the list is rebuilt.
            shadowOf(run.app.getPackageManager()).installPackage(info);
        }
        run.back(apps);
        Activity again = appList();
        assertTrue(AppRun.shows(again, "打开"));
        // The weather app was installed without being got through this list, so it leaves the
        // list.
        assertFalse(AppRun.shows(again, "晴雨天气"));
    }

    @Test
    public void coinsAreNotClaimedLoggedOut() throws Exception {
        // No login here, so the claim still reaches the server but is refused.
        home = run.toHome();
        run.nextStarted(home);
        Activity apps = appList();
        button(apps, "随手便签").performClick();
        // Waits for the request, then idles so the toast has been shown before it is read.
        run.await(() -> run.server.last("/api/v1/task/app-coin") != null);
        run.idle(500);
        assertEquals("请先登录", AppRun.toast());
        // The row keeps its claim label because nothing was granted.
        assertTrue(AppRun.shows(apps, "领金币"));
    }
}
