/*
 * Runs the app end to end on a Robolectric device run and checks a download started from the
 * launch screen's ad. The test rewrites the second splash ad in the server's data so its link is
 * an in-app download link carrying an APK URL and a file name. It opens home so the app caches
 * that ad's image, then reopens the launcher and clicks the ad. Success means the APK appears
 * under the MD5 of its URL, and exactly one notification has a content intent that installs that
 * file.
 */
package com.dalsavel.reader.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.util.StoragePaths;
import com.google.gson.JsonObject;
import com.km.util.crypto.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch screen's own ad links to an APK: the download service fetches it and shows its notification. */
@RunWith(RobolectricTestRunner.class)
public class AdApkDownloadTest {

    private static final String APK = "https://ad.reader.example/apk/notes.apk";

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void theLaunchAdsApkIsDownloadedWithItsNotificationThatOffersTheInstall() throws Exception {
        // The second splash entry is edited in the server's data before the app first fetches ads,
        // so the app receives the download link instead of the original one.
        JsonObject launchAd = run.server.data().ads.getAsJsonObject("splash").getAsJsonArray("data").get(1).getAsJsonObject();
        launchAd.addProperty("link", "freereader://download_addown?param={\"url\":\"" + APK + "\",\"file_name\":\"随手便签\"}");
        HomeActivity home = run.toHome();
        // The cached ad image is named by the MD5 of its image URL plus .png, so the test can
        // predict the file's path.
        File image = new File(StoragePaths.DownloadPaths.AD_DIR + Md5Utils.md5(launchAd.get("image").getAsString()) + ".png");
        // The launch screen is reopened only once the image is on disk, so that it has the ad
        // available to click.
        run.await(image::isFile);
        home.finish();

        Activity loading = run.start(run.launcher());
        loading.findViewById(R.id.ad_image).performClick();
        // The download is saved as the MD5 of the APK URL plus .apk, which lets the test find it
        // without reading app state.
        File apk = new File(StoragePaths.DownloadPaths.DOWNLOAD_PATH, Md5Utils.md5(APK) + ".apk");
        run.await(apk::isFile);
        NotificationManager notifications = (NotificationManager) run.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is polled rather than checked once because the download completes off
        // the main thread; the condition waits until the first entry carries the finished title
        // built from the file name.
        run.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty() && "随手便签下载完成".equals(
                shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE)));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("点击安装", done.extras.getString(Notification.EXTRA_TEXT));
        // The pending intent's saved intent is what a tap would launch; its APK MIME type and its
        // data ending in the file name tie it to the downloaded file.
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith(apk.getName()));
    }
}
