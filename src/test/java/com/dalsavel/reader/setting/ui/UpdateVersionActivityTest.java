/*
 * Checks the version update as a user meets it: on a fresh run, the first screen home starts is
 * the update screen with the server's newer version and its notes. Clicking the submit button
 * downloads the APK to the app's download path; the test waits for the file, then confirms the
 * server served it and that the file is a real archive.
 */
package com.dalsavel.reader.setting.ui;

import android.app.Activity;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.util.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The version update as a user meets it: the home screen offers the newer version, its button downloads the APK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {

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
    public void theHomeScreenOffersTheNewerVersionAndItsButtonDownloadsTheApk() throws Exception {
        // The first activity home starts is the update screen, so run.next returns it directly.
        Activity update = run.next(run.toHome());
        assertEquals(UpdateVersionActivity.class, update.getClass());
        assertTrue(AppRun.shows(update, "发现版本：1.1.0") && AppRun.shows(update, "修复了一些问题"));

        update.findViewById(R.id.btn_version_update_submit).performClick();
        // The download target is the storage root plus the app package's own apk folder, and the
        // test polls until that file exists.
        File apk = new File(StoragePaths.DownloadPaths.rootPath + "/Android/data/com.dalsavel.reader/apk/reader.apk");
        run.await(apk::isFile);
        assertNotNull(run.server.last("/apk/reader.apk"));
        // Opening the file as a zip and finding the manifest shows that a whole APK arrived, not
        // an error body.
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("AndroidManifest.xml"));
        }
    }
}
