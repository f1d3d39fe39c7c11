package com.dalsavel.reader.ad;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.util.StoragePaths;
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
        run.await(image::isFile);
        home.finish();

        Activity loading = run.start(run.launcher());
        assertTrue(loading.findViewById(R.id.ad_image).isShown());
        TextView skip = loading.findViewById(R.id.pass);
        run.await(() -> "跳过 1".equals(skip.getText().toString()));
        loading.findViewById(R.id.ad_image).performClick();
        Intent detail = run.nextStarted(loading);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
        assertTrue(loading.isFinishing());

        loading = run.start(run.launcher());
        assertTrue(loading.findViewById(R.id.ad_image).isShown());
        loading.findViewById(R.id.pass).performClick();
        assertEquals(HomeActivity.class.getName(), run.nextStarted(loading).getComponent().getClassName());

        loading = run.start(run.launcher());
        assertEquals(HomeActivity.class.getName(), run.nextStarted(loading).getComponent().getClassName());
        assertFalse(loading.findViewById(R.id.ad_image).isShown());
    }
}
