package com.dalsavel.reader.bookshelf.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.dao.BookDao;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.readerad.ReaderLayout;
import com.dalsavel.reader.util.StoragePaths;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import stubserver.AdApi;
import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shelf tab as a user meets it: the books with their covers, newest first with their update badge, and manage mode's delete. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfFragmentTest {

    private AppRun run;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
        home = run.toHome();
        run.nextStarted(home);
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** Next to the present book 槐花巷的裁缝铺 the user adds 雾港灯塔 from its detail page in the bookstore. */
    private void addFromTheBookstore() throws Exception {
        run.tab(home, 1);
        run.await(() -> AppRun.shows(home, "雾港灯塔"));
        run.press(home, "雾港灯塔");
        Activity detail = run.next(home);
        run.press(detail, "加入书架");
        run.await(() -> AppRun.shows(detail, "已在书架"));
        run.back(detail);
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.shownText(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShelfsBookShowsItsCover() throws Exception {
        View cover = row(home.findViewById(R.id.bookshelf_recycler_view), "槐花巷的裁缝铺").findViewById(R.id.bookshelf_book_item_image);
        // the picture the server serves for the book, one colour
        run.await(() -> AppRun.drawnMiddle(cover) == AdApi.color("1004").getRGB());
    }

    @Test
    public void theShelfListsTheNewestFirstMarksAnUpdatedBookAndOpensItInTheReaderThenTellsHowFar() throws Exception {
        // the present book's author publishes a fourth chapter
        DataSet.Chapter chapter = new DataSet.Chapter();
        chapter.id = "1004004";
        chapter.title = "第四章 新的订单";
        chapter.text = Collections.singletonList("铺子门口又来了一位客人。");
        run.server.data().book("1004").chapters.add(chapter);

        addFromTheBookstore();
        // the user comes back to the shelf after the app's three minutes between update checks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        run.tab(home, 0);
        RecyclerView list = home.findViewById(R.id.bookshelf_recycler_view);
        run.await(() -> row(list, "槐花巷的裁缝铺").findViewById(R.id.bookshelf_book_item_update).isShown());
        assertTrue(row(list, "雾港灯塔").getTop() < row(list, "槐花巷的裁缝铺").getTop());
        assertFalse(row(list, "雾港灯塔").findViewById(R.id.bookshelf_book_item_update).isShown());
        assertTrue(run.server.last("/api/v1/book-shelf/corner-tag").param("book").contains("\"id\":\"1004\""));

        run.press(home, "槐花巷的裁缝铺");
        Intent opened = run.nextStarted(home);
        assertEquals(FBReader.class.getName(), opened.getComponent().getClassName());
        assertEquals("1004", ((KMBook) opened.getSerializableExtra("book")).getBookId());

        // the user reads on from the cover into the first chapter and comes back: the shelf says how far
        FBReader reader = (FBReader) run.start(opened);
        turnPage(reader);
        turnPage(reader);
        while (!reader.isFinishing()) {
            run.back(reader);
        }
        run.backTo(home);
        run.await(() -> AppRun.shows(home, "读到：" + run.server.data().book("1004").chapters.get(0).title));
    }

    /** A tap on the page's right side, and the frames of the page turning. */
    private void turnPage(FBReader reader) {
        ReaderLayout page = reader.findViewById(R.id.reader_layout);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, page.getWidth() * 0.85f, page.getHeight() / 2f, 0);
            page.dispatchTouchEvent(event);
            event.recycle();
        }
        Bitmap screen = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        do {
            run.idle(20);
            page.draw(new Canvas(screen));
        } while (page.getViewManager().getAdStrategy().isScrolling());
        run.idle(300);
    }

    @Test
    public void manageModeDeletesTheSelectedBooksFromTheDatabaseAndDiskAfterItsDialog() throws Exception {
        addFromTheBookstore();
        run.tab(home, 0);
        BookDao books = MainApplication.mApplicationComponent.databaseRoom().bookDao();
        File downloaded = new File(StoragePaths.DownloadPaths.bookDirPath, "1001");
        assertTrue(downloaded.isDirectory());

        run.press(home, "更多");
        run.press(shadowOf(run.app).getLatestPopupWindow().getContentView(), "书架管理");
        View bar = shadowOf(run.app).getLatestPopupWindow().getContentView();
        run.press(bar, "删除(0)");
        assertEquals("请选择要删除的书", AppRun.toast());
        assertNull(ShadowDialog.getLatestDialog());

        run.press(home, "雾港灯塔");
        run.press(bar, "删除(1)");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppRun.shownText(dialog, "确定从书架删除选中的书吗？"));
        run.press(dialog, "同时删除本地文件");
        run.press(dialog, "删除");
        run.await(() -> books.queryBookById("1001") == null);
        assertFalse(downloaded.exists());
        run.await(() -> !AppRun.shows(home, "雾港灯塔"));
        assertNotNull(books.queryBookById("1004"));

        // all selected (the shelf's ad too): the present book goes, its chapters stay on disk without the check
        run.press(bar, "全选");
        run.press(bar, ((TextView) bar.findViewById(R.id.bookshelf_edit_delete)).getText().toString());
        run.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        run.await(() -> books.queryAllBooks().isEmpty());
        assertTrue(new File(StoragePaths.DownloadPaths.bookDirPath, "1004").isDirectory());
        run.tab(home, 1);
        run.tab(home, 0);
        assertFalse(AppRun.shows(home, "槐花巷的裁缝铺"));
    }

    /** In manage mode the user selects the entry shown as title, taps 删除(1) and turns the phone with the dialog open. */
    private HomeActivity turnWithTheDeleteDialogOpen(HomeActivity shelf, String title) throws Exception {
        run.press(shelf, "更多");
        run.press(shadowOf(run.app).getLatestPopupWindow().getContentView(), "书架管理");
        run.press(shelf, title);
        run.press(shadowOf(run.app).getLatestPopupWindow().getContentView(), "删除(1)");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return (HomeActivity) run.turn(shelf);
    }

    @Test
    public void aDeleteDialogThatOutlivesTheTurnedScreenClosesWithIt() throws Exception {
        // the turned shelf leaves manage mode and its selection behind: no dialog offers to delete
        HomeActivity turned = turnWithTheDeleteDialogOpen(home, "槐花巷的裁缝铺");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRun.shows(turned, "槐花巷的裁缝铺"));

        // the same for the shelf's ad and its own dialog
        HomeActivity turnedBack = turnWithTheDeleteDialogOpen(turned, "青石剑谱");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRun.shows(turnedBack, "青石剑谱"));
    }
}
