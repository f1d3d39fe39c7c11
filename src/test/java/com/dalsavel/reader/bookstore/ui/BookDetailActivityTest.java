/*
 * Opens a bookstore book's detail page from the bookstore tab and checks its visible fields.
 * Adding the book must request its zip by id, store a book row whose path is the book's folder
 * under bookDirPath, and write each chapter there as its id plus ".txt". "免费阅读" must start
 * FBReader with the book as an extra. The second test covers a book already on the shelf and an
 * add made without network, which leaves no row until it is retried with the network back.
 */
package com.dalsavel.reader.bookstore.ui;

import android.app.Activity;
import android.content.Intent;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.util.StoragePaths;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Book detail as a user meets it: a book of the bookstore shows its detail, goes onto the shelf by its download, opens in the reader. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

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
    public void aBookstoreBookShowsItsDetailGoesOntoTheShelfByItsDownloadAndOpensTheReader() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.tab(home, 1);
        run.await(() -> AppRun.shows(home, "雾港灯塔"));
        run.press(home, "雾港灯塔");
        Activity detail = run.next(home);
        // Title, author, category, serial status and both buttons, each named in the failure
        // message if missing.
        for (String shown : new String[]{"雾港灯塔", "林听潮", "都市", "连载", "加入书架", "免费阅读"}) {
            assertTrue(shown, AppRun.shows(detail, shown));
        }

        run.press(detail, "加入书架");
        run.await(() -> AppRun.shows(detail, "已在书架"));
        assertEquals("1001", run.server.last("/api/v1/book/download-zip").param("id"));
        KMBook book = MainApplication.mApplicationComponent.databaseRoom().bookDao().queryBookById("1001");
        File folder = new File(StoragePaths.DownloadPaths.bookDirPath, "1001");
        assertEquals(folder.getPath(), book.getBookPath());
        // Each chapter file must equal the DataSet chapter's encoded() form after UTF-8 decoding,
        // so the files hold the encoded text, not plain text.
        for (DataSet.Chapter chapter : run.server.data().book("1001").chapters) {
            File file = new File(folder, chapter.id + ".txt");
            assertEquals(chapter.encoded(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }

        run.press(detail, "免费阅读");
        Intent reader = run.nextStarted(detail);
        assertEquals(FBReader.class.getName(), reader.getComponent().getClassName());
        assertEquals("1001", ((KMBook) reader.getSerializableExtra("book")).getBookId());

        run.back(detail);
        run.tab(home, 0);
        assertTrue(AppRun.shows(home, "雾港灯塔"));
    }

    @Test
    public void aShelfBookIsAlreadyThereAndAnAddWithoutNetworkLeavesTheBookOffTheShelfUntilItIsTriedAgain() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.tab(home, 1);
        run.await(() -> AppRun.shows(home, "槐花巷的裁缝铺"));
        run.press(home, "槐花巷的裁缝铺");
        Activity present = run.next(home);
        // The present book is on the device's shelf from the start, so its detail page switches to
        // "已在书架" without any press.
        run.await(() -> AppRun.shows(present, "已在书架"));
        run.back(present);

        run.press(home, "雾港灯塔");
        Activity detail = run.next(home);
        run.network(false);
        run.press(detail, "加入书架");
        // A fixed 2000 ms idle, because a failed add has no state change to await; the button must
        // still offer the add afterwards.
        run.idle(2000);
        assertTrue(AppRun.shows(detail, "加入书架"));
        assertNull(MainApplication.mApplicationComponent.databaseRoom().bookDao().queryBookById("1001"));

        // The same detail page retries once the network is back, and the book row appears.
        run.network(true);
        run.press(detail, "加入书架");
        run.await(() -> AppRun.shows(detail, "已在书架"));
        assertNotNull(MainApplication.mApplicationComponent.databaseRoom().bookDao().queryBookById("1001"));
    }
}
