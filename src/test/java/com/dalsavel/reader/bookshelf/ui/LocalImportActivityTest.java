/*
 * Writes a UTF-8 txt file into the emulated external storage's Download folder before home opens,
 * then goes through the shelf's "更多" popup to local import, where the file must be listed.
 * Pressing the add button with nothing selected only shows a toast. With the file selected, the
 * book is stored under the file's absolute path, with its name taken without the extension and
 * book type "1". Once every listed file is on the shelf, select all only shows a toast, and the
 * shelf lists the book after a tab round trip.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.app.Activity;
import android.os.Environment;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.dao.BookDao;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local import as a user meets it: the shelf's menu lists the phone's book files, a txt goes onto the shelf. */
@RunWith(RobolectricTestRunner.class)
public class LocalImportActivityTest {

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
    public void theShelfMenuListsThePhonesBookFilesAndImportsATxt() throws Exception {
        // The file is created before home opens, so the import screen's scan finds it.
        File txt = new File(Environment.getExternalStorageDirectory(), "Download/西窗夜话.txt");
        txt.getParentFile().mkdirs();
        StringBuilder text = new StringBuilder("第一章 夜雨\n");
        // Appends the sentence until the text is at least 1500 chars long; length counts chars,
        // not UTF-8 bytes.
        while (text.length() < 1500) {
            text.append("窗外的雨下了一夜，灯下的人读完了一封旧信。\n");
        }
        Files.write(txt.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));

        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.tab(home, 0);
        run.press(home, "更多");
        run.press(shadowOf(run.app).getLatestPopupWindow().getContentView(), "本地导入");
        Activity local = run.next(home);
        run.await(() -> AppRun.shows(local, "西窗夜话.txt"));
        run.press(local, "加入书架(0)");
        assertEquals("请选择要导入的书", AppRun.toast());

        run.press(local, "西窗夜话.txt");
        run.press(local, "加入书架(1)");
        BookDao books = MainApplication.mApplicationComponent.databaseRoom().bookDao();
        // The import runs asynchronously, so the database is polled for a row keyed by the file's
        // absolute path.
        run.await(() -> books.queryBook(txt.getAbsolutePath()) != null);
        KMBook book = books.queryBook(txt.getAbsolutePath());
        assertEquals("西窗夜话", book.getBookName());
        assertEquals("1", book.getBookType());
        assertEquals("导入成功", AppRun.toast());
        // every file of the list is on the shelf now: nothing left to select
        run.press(local, "全选");
        assertEquals("没有可导入的书", AppRun.toast());
        run.back(local);
        // Leaving and returning to the shelf tab makes it reload and show the imported book.
        run.tab(home, 1);
        run.tab(home, 0);
        assertTrue(AppRun.shows(home, "西窗夜话"));
    }
}
