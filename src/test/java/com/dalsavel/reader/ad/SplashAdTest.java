/*
 * Starts the app once with AppRun so the launch image is downloaded into the ad directory, then
 * opens it again through the launcher intent to check how the launch screen chooses between the
 * launch image and the SDK splash. The tests edit the ad JSON the server hands out before the
 * starts those edits affect. Each start's outcome is read from the activity the launch screen
 * starts next. showsImage and comeBack wrap the two ways a launch screen is reached and left.
 */
package com.dalsavel.reader.ad;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.util.StoragePaths;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.km.util.crypto.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launch screen's ad on the starts after the first one. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * The cached copy of this image is the AD_DIR file named by the MD5 of this URL plus ".png",
     * and the tests wait for it before the next start.
     */
    static final String LAUNCH_IMAGE = "https://img.reader.example/ad/img/launch.png";

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    // 广点通开屏无广告：启动图已缓存且次数未满时改展示启动图（倒计时、跳过、链接），次数满后直接进首页
    @Test
    public void theLaunchImageStandsInForTheSdkThatHasNoAdUntilItsDailyCount() throws Exception {
        HomeActivity home = run.toHome();
        File image = new File(StoragePaths.DownloadPaths.AD_DIR + Md5Utils.md5(LAUNCH_IMAGE) + ".png");
        // Waiting for the file before finishing home makes the next start find the image cached.
        run.await(image::isFile);
        home.finish();

        Activity loading = run.start(run.launcher());
        assertTrue(loading.findViewById(R.id.ad_image).isShown());
        TextView skip = loading.findViewById(R.id.pass);
        // Reaching "跳过 1" shows that the image stayed up through its countdown before the click.
        run.await(() -> "跳过 1".equals(skip.getText().toString()));
        loading.findViewById(R.id.ad_image).performClick();
        Intent detail = run.nextStarted(loading);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
        // The click both starts the detail screen and finishes the launch screen.
        assertTrue(loading.isFinishing());

        // Second start: the image still shows, and skipping it goes home.
        loading = run.start(run.launcher());
        assertTrue(loading.findViewById(R.id.ad_image).isShown());
        loading.findViewById(R.id.pass).performClick();
        assertEquals(HomeActivity.class.getName(), run.nextStarted(loading).getComponent().getClassName());

        // Third start: the daily count is used up, so home starts directly and the image never
        // shows.
        loading = run.start(run.launcher());
        assertEquals(HomeActivity.class.getName(), run.nextStarted(loading).getComponent().getClassName());
        assertFalse(loading.findViewById(R.id.ad_image).isShown());
    }

    // 启动图链接广告安装包：已下载时点图打开安装界面，用户回来（再离开回来一次）后倒计时走完进首页
    @Test
    public void afterTheLaunchImageOpensItsApksInstallerComingBackTwiceGoesOnHome() throws Exception {
        String apk = "https://ad.reader.example/apk/notes.apk";
        // Element 1 of the splash data gets a link that downloads an APK, so a click on the image
        // starts a download instead of opening a screen.
        run.server.data().ads.getAsJsonObject("splash").getAsJsonArray("data").get(1).getAsJsonObject()
                .addProperty("link", "freereader://download_addown?param={\"url\":\"" + apk + "\",\"file_name\":\"随手便签\"}");
        HomeActivity home = run.toHome();
        run.await(new File(StoragePaths.DownloadPaths.AD_DIR + Md5Utils.md5(LAUNCH_IMAGE) + ".png")::isFile);
        home.finish();

        Activity loading = run.start(run.launcher());
        loading.findViewById(R.id.ad_image).performClick(); // the APK downloads while the countdown goes on
        // The APK is saved in DOWNLOAD_PATH under the MD5 of its URL; meanwhile the first start
        // runs out its countdown and finishes.
        run.await(new File(StoragePaths.DownloadPaths.DOWNLOAD_PATH, Md5Utils.md5(apk) + ".apk")::isFile);
        run.await(loading::isFinishing);

        loading = run.start(run.launcher());
        loading.findViewById(R.id.ad_image).performClick();
        // With the APK on disk, the click starts the installer intent, recognised here by its MIME
        // type.
        assertEquals("application/vnd.android.package-archive", run.nextStarted(loading).getType());
        run.backTo(loading); // back from the installer
        run.backTo(loading); // away and back once more
        // Only after both returns does the countdown end and home start.
        assertEquals(HomeActivity.class.getName(), run.nextStarted(loading).getComponent().getClassName());
    }

    /** Whether the launch screen shows its image with the countdown (the user skips it) rather than going on. */
    private boolean showsImage(Activity loading) throws Exception {
        // Waits until the activity either finishes, having gone on without the image, or shows a
        // countdown digit; clicking skip then ends the image early so the test moves on.
        TextView skip = loading.findViewById(R.id.pass);
        run.await(() -> loading.isFinishing() || skip.getText().toString().matches("跳过 \\d"));
        if (loading.isFinishing()) {
            return false;
        }
        skip.performClick();
        return true;
    }

    /** The user leaves with the home button and comes back: the launch screen of a return. */
    private Activity comeBack(HomeActivity home) throws Exception {
        // backTo leaves the app and returns; next(home) is the launch screen started on that
        // return.
        run.backTo(home);
        return run.next(home);
    }

    // 开屏策略：按概率选中启动图而图片还在下载时，下载完再展示；联盟当天总次数用完时改选启动图；
    // 从后台回来时：启动图当天次数用完则选联盟（无广告，不再回退）；启动图过了投放时段则不展示
    @Test
    public void theSplashPolicyPicksByPercentCountsAndTimeWindow() throws Exception {
        JsonObject splash = run.server.data().ads.getAsJsonObject("splash");
        JsonObject own = splash.getAsJsonArray("data").get(1).getAsJsonObject();
        splash.addProperty("interval_time", 0); // a return from the background always brings the launch screen
        run.toHome().finish();

        // the server offers a new image each time: the app has not downloaded it yet
        own.addProperty("image", "https://img.reader.example/ad/img/popup.png");
        // The image URL changed just above, so this start checks that a chosen image still shows
        // even though it was not downloaded yet.
        splash.addProperty("coopen_percent", -1);
        Activity loading = run.start(run.launcher());
        assertTrue(showsImage(loading));
        run.nextStarted(loading); // home
        own.addProperty("image", "https://img.reader.example/ad/img/float.png");
        splash.addProperty("coopen_percent", 100);
        // With total 0, the SDK's daily total is used up from the start, so the policy picks the
        // image instead.
        splash.addProperty("total", 0);
        loading = run.start(run.launcher());
        assertTrue(showsImage(loading));
        HomeActivity home = (HomeActivity) run.next(loading);
        run.nextStarted(home); // the newer version the home screen offers

        // a return uses the answer cached before: the image's two shows of the day are used up, the SDK has no ad
        JsonArray only = new JsonArray();
        only.add(own);
        // The image alone, with show_frequency -1 and end_time 1, is the list the second return
        // below reads.
        splash.add("data", only);
        own.addProperty("show_frequency", -1);
        own.addProperty("end_time", 1);
        loading = comeBack(home);
        assertFalse(showsImage(loading));
        // With neither the image nor an SDK ad to show, the launch screen finishes on its own.
        assertTrue(loading.isFinishing());
        // then the image alone, unlimited and on the phone, but its time window is over
        assertFalse(showsImage(comeBack(home)));
    }
}
