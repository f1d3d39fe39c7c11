/*
 * Walks through the reader as a user would, from the app's launch, on an AppRun device backed by a
 * stub API server whose DataSet supplies books, chapters and users. Pages are read by painting the
 * current page into a Recorder sized like the reader_layout view. Page turns are real touch events
 * followed by frames, which redraws the layout until its page turn ends. Server effects are
 * checked through run.server.last for an endpoint and through DataSet state, and run.await polls
 * until a condition holds. Each test gets a fresh device in start and releases it in stop.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.reader.ui.BookOverActivity;
import com.dalsavel.reader.reader.ui.ReadCatalogActivity;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivity;
import com.dalsavel.reader.reader.ui.ReadSettingActivity;
import com.dalsavel.reader.readerad.ReaderLayout;
import com.dalsavel.reader.readerad.ReaderLayoutTest;
import com.dalsavel.reader.user.ui.ReadingRecordActivity;
import com.dalsavel.reader.util.CommonMethod;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import stubserver.ApiServer;
import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader as a user meets it from the app's start: the present book on the first start, and
 * the book on the shelf from the home screen. The read-time counter goes by the device clock that
 * {@link AppRun#later} moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderLayoutTest.NoNativeBitmaps.class,
        instrumentedPackages = "com.dalsavel.reader.reader.model.BookReadTimeManager")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderJobsTest {

    /**
     * The app under test for one test method. Helpers use it to idle the looper, await conditions,
     * move between activities and reach the stub server.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** Records the text the reader paints on a page of the screen's size. */
    private static final class Recorder extends ZLPaintContext {
        /**
         * Keeps only the drawn characters, so the text has no line breaks and can be matched
         * against chapter text with its newlines removed.
         */
        final StringBuilder text = new StringBuilder();
        final int width;
        final int height;

        /**
         * The size is read from the view once, at construction, so the view must already be laid
         * out.
         */
        Recorder(View page) {
            width = page.getWidth();
            height = page.getHeight();
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void clear(ZLColor color, Bitmap wallpaper) {
        }

        @Override
        public void drawString(float x, float y, String text, int start, int end) {
            this.text.append(text, start, end);
        }

        @Override
        public void drawString(float x, float y, String text, Paint paint) {
            this.text.append(text);
        }
    }

    private static FBReaderApp app() {
        return (FBReaderApp) FBReaderApp.Instance();
    }

    /** The text of the page the reader shows. */
    private static String page(FBReader reader) {
        // A fresh Recorder per call means the result holds only the current page's text.
        Recorder recorder = new Recorder(reader.findViewById(R.id.reader_layout));
        app().getTextView().paint(recorder, ZLViewEnums.PageIndex.current);
        return recorder.text.toString();
    }

    private String chapter(FBReader reader, int index) {
        // Chapter numbers are 1-based as in the reader, while the list is 0-based, so chapter 1 is
        // get(0). Newlines are dropped so the text can be compared with painted text.
        DataSet.Book book = run.server.data().book(reader.getBaseBook().getBookId());
        return book.chapters.get(index - 1).plain().replace("\n", "");
    }

    private int chapterIndex() {
        return app().currentDescr().getChapterIndex();
    }

    private void touch(View view, int action, long down, int x, int y) {
        // Both events of one gesture share the down time, and the event time is taken now. Each
        // event is recycled once dispatched and must not be used after that.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at the given fractions of the page's width and height. */
    private void tap(FBReader reader, float x, float y) {
        View page = reader.findViewById(R.id.reader_layout);
        long down = SystemClock.uptimeMillis();
        // The fractions are scaled by the page's current size; on a page 1000 wide, x = 0.85 gives
        // 850.
        touch(page, MotionEvent.ACTION_DOWN, down, (int) (page.getWidth() * x), (int) (page.getHeight() * y));
        touch(page, MotionEvent.ACTION_UP, down, (int) (page.getWidth() * x), (int) (page.getHeight() * y));
        frames(reader);
    }

    /** The screen draws its frames while a page turns. */
    private void frames(FBReader reader) {
        // Each pass idles 20 ms and then draws the whole layout into an off-screen bitmap. It
        // draws at least once, and again while the ad strategy reports scrolling. The final 300 ms
        // lets work posted after the turn run.
        ReaderLayout page = (ReaderLayout) reader.findViewById(R.id.reader_layout);
        Bitmap screen = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        do {
            run.idle(20);
            page.draw(new Canvas(screen));
        } while (page.getViewManager().getAdStrategy().isScrolling());
        run.idle(300);
    }

    private void nextPage(FBReader reader) {
        // A tap at 85% of the width, mid-height, turns forward; the centre is left for the menu.
        tap(reader, 0.85f, 0.5f);
    }

    /** Turns pages until the reader is in the given chapter. */
    private void pageTo(FBReader reader, int chapter) throws Exception {
        // At most 30 turns are tried. await then waits until the chapter matches and a page with
        // text is shown, so a chapter that loads late is still reached.
        for (int i = 0; i < 30 && chapterIndex() != chapter; i++) {
            nextPage(reader);
        }
        run.await(() -> chapterIndex() == chapter && !page(reader).isEmpty());
    }

    /** From home, the book on the shelf. */
    private FBReader openFromShelf(HomeActivity home, String title) throws Exception {
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(0).performClick();
        // The first child of the navigation bar is clicked and given a second before the title is
        // tapped.
        run.idle(1000);
        AppRun.tap(home, title);
        Intent intent;
        do {
            // the home screen's offer of a newer version comes first
            intent = run.nextStarted(home);
        } while (!FBReader.class.getName().equals(intent.getComponent().getClassName()));
        FBReader reader = (FBReader) run.start(intent);
        // Either a loaded text model or a cover page counts as opened, because a book may open on
        // its cover before any text model exists.
        run.await(() -> app().getTextView().getModel() != null || app().getTextView().getCurrentPage().isCover());
        return reader;
    }

    @Test
    public void readsTheBookTurningPagesAndChaptersAndReopensItWhereItWasLeft() throws Exception {
        // toReader brings the app to the reader on the first launch, and the first page shown is
        // the book's cover.
        FBReader reader = run.toReader();
        assertTrue(app().getTextView().getCurrentPage().isCover());
        // the cover still draws once Fresco lets its loaded picture go
        Uri cover = Uri.parse(app().currentDescr().getImageUrl());
        // The await makes sure the picture was loaded before the caches are emptied. Clearing
        // earlier would never reach the case of a released picture.
        run.await(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(cover));
        Fresco.getImagePipeline().clearMemoryCaches();
        page(reader);

        pageTo(reader, 1);
        String first = page(reader);
        assertTrue(first, chapter(reader, 1).startsWith(first));
        nextPage(reader);
        // The second page must continue where the first stops, so the two joined are still a
        // prefix of chapter 1.
        assertTrue(chapter(reader, 1).startsWith(first + page(reader)));
        pageTo(reader, 2);
        String left = page(reader);
        assertTrue(left, chapter(reader, 2).startsWith(left));
        nextPage(reader);
        // left is the page the user was on when leaving. After reopening, the reader must return
        // to chapter 2 and show exactly this text.
        left = page(reader);

        reader = reopen(reader);
        run.await(() -> chapterIndex() == 2);
        assertEquals(left, page(reader));
    }

    /** A tap in the middle of the page opens the menu, unless it is open. */
    private void menu(FBReader reader) throws Exception {
        // Tapping only when the menu is closed lets callers use menu whether or not an earlier
        // step left it open.
        if (!app().isPopupShowing(MenuPopup.ID)) {
            tap(reader, 0.5f, 0.5f);
        }
        run.await(() -> app().isPopupShowing(MenuPopup.ID));
    }

    /** Drags the menu's progress bar to its end. */
    private void dragProgressToTheEnd(FBReader reader) {
        View bar = reader.findViewById(R.id.schedule_seekbar_seek);
        long down = SystemClock.uptimeMillis();
        int y = bar.getHeight() / 2;
        // The drag starts at the bar's left padding and ends at its full width, at mid-height, so
        // the thumb goes to the last position. The second of idling lets the jump load.
        touch(bar, MotionEvent.ACTION_DOWN, down, bar.getPaddingLeft(), y);
        touch(bar, MotionEvent.ACTION_MOVE, down, bar.getWidth(), y);
        touch(bar, MotionEvent.ACTION_UP, down, bar.getWidth(), y);
        run.idle(1000);
    }

    @Test
    public void theMenuTurnsChaptersJumpsDownloadsTheBookAndSwitchesToNight() throws Exception {
        FBReader reader = run.toReader();
        pageTo(reader, 1);
        menu(reader);
        // The right and left progress buttons move one chapter each. The 600 ms idle between them
        // lets the first jump settle before the second click.
        reader.findViewById(R.id.btn_progress_right).performClick();
        run.await(() -> chapterIndex() == 2 && chapter(reader, 2).startsWith(page(reader)) && !page(reader).isEmpty());
        run.idle(600);
        reader.findViewById(R.id.btn_progress_left).performClick();
        run.await(() -> chapterIndex() == 1 && chapter(reader, 1).startsWith(page(reader)) && !page(reader).isEmpty());

        menu(reader);
        dragProgressToTheEnd(reader);
        // Dragging to the end lands on chapter 3, the last chapter in this book's data.
        run.await(() -> chapterIndex() == 3 && chapter(reader, 3).startsWith(page(reader)) && !page(reader).isEmpty());

        assertTrue(AppRun.shows(reader, "全本下载"));
        reader.findViewById(R.id.read_title_btn_batch_download).performClick();
        run.await(() -> reader.findViewById(R.id.ll_book_download_pop).isShown());
        run.idle(600);
        reader.findViewById(R.id.tv_book_download).performClick();
        // The download counts as done once the server has seen a download-zip request and the
        // reader reports whole-download state 1.
        run.await(() -> run.server.last("/api/v1/book/download-zip") != null && reader.getBookWholeDownloadState() == 1);

        menu(reader);
        reader.findViewById(R.id.book_brightness).performClick();
        run.idle(1000);
        // The brightness button switches the color profile to defaultDark.
        assertEquals("defaultDark", app().ViewOptions.ColorProfileName.getValue());
        menu(reader);
        // After the switch and the download above, the menu shows the day label and the
        // re-download label.
        assertTrue(AppRun.shows(reader, "白天") && AppRun.shows(reader, "重新下载"));
    }

    /** The user leaves the reader and opens the book again from the shelf. */
    private FBReader reopen(FBReader reader) throws Exception {
        // Back is pressed until the activity is finishing, because one press may not be enough to
        // leave the reader.
        while (!reader.isFinishing()) {
            run.back(reader);
        }
        run.close(reader);
        // The launcher's next screen is the home screen, and from there the shelf copy of the same
        // book is opened by its name.
        return openFromShelf((HomeActivity) run.next(run.start(run.launcher())), reader.getBaseBook().getBookName());
    }

    @Test
    public void theLookPanelsBiggerFontPutsFewerWordsOnAPageAndStaysAndItsFontButtonListsTheFonts() throws Exception {
        FBReader reader = run.toReader();
        pageTo(reader, 1);
        String before = page(reader);
        menu(reader);
        reader.findViewById(R.id.book_reading_option).performClick();
        run.await(() -> app().isPopupShowing(TypeFacePopup.ID));
        run.idle(600);
        reader.findViewById(R.id.btn_font_big).performClick();
        run.idle(600);
        String bigger = page(reader);
        // A bigger font keeps the same starting point but fits fewer characters, so the new page
        // is a shorter prefix of the old one.
        assertTrue(bigger, before.startsWith(bigger) && bigger.length() < before.length());

        reader.findViewById(R.id.font_setting).performClick();
        Activity fonts = run.next(reader);
        assertEquals(ReadFontSettingActivity.class, fonts.getClass());
        run.await(() -> AppRun.shows(fonts, "系统字体"));
        run.back(fonts);
        // backTo returns to the reader once the font screen is gone. The reopen below then shows
        // that the bigger font was kept.
        run.backTo(reader, fonts);

        reader = reopen(reader);
        run.await(() -> chapterIndex() == 1);
        assertEquals(bigger, page(reader));
    }

    @Test
    public void otherSettingsChangeThePageTurnAndTurnPagesWithTheVolumeKeys() throws Exception {
        FBReader reader = run.toReader();
        pageTo(reader, 1);
        String first = page(reader);
        menu(reader);
        reader.findViewById(R.id.book_other_setting).performClick();
        Activity settings = run.next(reader);
        assertEquals(ReadSettingActivity.class, settings.getClass());
        settings.findViewById(R.id.page_turning_mode_layout).performClick();
        run.idle(600);
        settings.findViewById(R.id.page_turning_smooth).performClick();
        run.idle(600);
        settings.findViewById(R.id.volume_layout_id).performClick();
        run.back(settings);
        run.backTo(reader, settings);
        // Choosing the smooth mode makes the text view use the shift animation. The volume toggle
        // was clicked once before leaving the settings.
        assertEquals(ZLViewEnums.CustomAnimation.shift, app().getTextView().getCustomAnimationType());

        run.key(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        frames(reader);
        String second = page(reader);
        // One volume-down press turned exactly one page forward, since the two pages joined are
        // still a prefix of chapter 1.
        assertTrue(second, !second.equals(first) && chapter(reader, 1).startsWith(first + second));

        menu(reader);
        reader.findViewById(R.id.book_other_setting).performClick();
        Activity again = run.next(reader);
        // A second click on the same toggle turns volume-key paging off again, so the next
        // volume-down press leaves the page unchanged.
        again.findViewById(R.id.volume_layout_id).performClick();
        run.back(again);
        run.backTo(reader, again);
        run.key(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        frames(reader);
        assertEquals(second, page(reader));
    }

    /** From the menu, the catalog screen, on the given tab (the first when null). */
    private Activity catalog(FBReader reader, String tab) throws Exception {
        // The tab is picked by its shown text. The 500 ms idle lets the list fill before callers
        // read it.
        menu(reader);
        reader.findViewById(R.id.book_directory).performClick();
        Activity catalog = run.next(reader);
        assertEquals(ReadCatalogActivity.class, catalog.getClass());
        if (tab != null) {
            AppRun.tap(catalog, tab);
        }
        run.idle(500);
        return catalog;
    }

    @Test
    public void aBookmarkIsListedInTheCatalogOpenedAndDeleted() throws Exception {
        FBReader reader = run.toReader();
        pageTo(reader, 1);
        nextPage(reader);
        String marked = page(reader);
        menu(reader);
        reader.findViewById(R.id.read_title_more).performClick();
        run.idle(600);
        ListView more = (ListView) reader.findViewById(R.id.read_more_list);
        run.await(() -> more.getChildCount() > 0);
        for (int i = 0; i < more.getChildCount(); i++) {
            // Every row whose text is the add-bookmark label is clicked, so the row is found by
            // its label rather than by a position.
            if (AppRun.shownText(more.getChildAt(i), reader.getString(R.string.reader_bookpop_add_bookmark)) != null) {
                more.performItemClick(more.getChildAt(i), i, i);
            }
        }
        run.idle(1000);

        // Moving on to chapter 2 first makes the later jump back to the bookmark observable.
        pageTo(reader, 2);
        Activity catalog = catalog(reader, "书签");
        ListView bookmarks = (ListView) catalog.findViewById(R.id.bookmark_list);
        run.await(() -> bookmarks.getChildCount() == 1);
        String listed = ((TextView) bookmarks.getChildAt(0).findViewById(R.id.bookmark_title)).getText().toString();
        // A bookmark's title is the start of the marked page, so it must be a prefix of that page.
        assertTrue(listed, marked.startsWith(listed));
        bookmarks.performItemClick(bookmarks.getChildAt(0), 0, 0);
        assertTrue(catalog.isFinishing());
        run.backTo(reader, catalog);
        // Opening the bookmark closes the catalog and brings the reader back to chapter 1, on
        // exactly the marked page.
        run.await(() -> chapterIndex() == 1 && marked.equals(page(reader)));

        catalog = catalog(reader, "书签");
        ListView list = (ListView) catalog.findViewById(R.id.bookmark_list);
        run.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performLongClick();
        run.idle(300);
        // A long press on the entry opens a dialog whose first item deletes the bookmark. That
        // empties the list, shows the no-bookmark text and clears the app's bookmark list.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(menu.getListView().getChildAt(0), 0, 0);
        run.idle(500);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(AppRun.shows(catalog, catalog.getString(R.string.reader_no_bookmark_txt)));
        assertTrue(app().getBookmarkList().isEmpty());
    }

    @Test
    public void aLongPressSelectsTheParagraphAndCopyPutsItOnTheClipboard() throws Exception {
        FBReader reader = run.toReader();
        pageTo(reader, 1);
        View page = reader.findViewById(R.id.reader_layout);
        long down = SystemClock.uptimeMillis();
        // The press lands at mid-width, a quarter of the way down the page, and is held 200 ms
        // longer than the system long-press timeout before release.
        touch(page, MotionEvent.ACTION_DOWN, down, page.getWidth() / 2, page.getHeight() / 4);
        run.idle(ViewConfiguration.getLongPressTimeout() + 200);
        touch(page, MotionEvent.ACTION_UP, down, page.getWidth() / 2, page.getHeight() / 4);
        run.await(() -> app().isPopupShowing(SelectionPopup.ID) && reader.findViewById(R.id.selection_popup_copy).isShown());

        reader.findViewById(R.id.selection_popup_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the selected paragraph: longer than 10 characters, part of chapter 1,
        // and beginning with text on the page. Only its first 10 characters are checked against
        // the page, because the paragraph may continue past it.
        assertTrue(copied, copied.length() > 10 && chapter(reader, 1).contains(copied) && page(reader).contains(copied.substring(0, 10)));
        assertTrue(!app().isPopupShowing());
    }

    @Test
    public void turningPastTheLastPageOfTheLastChapterOpensTheBookOverScreen() throws Exception {
        FBReader reader = run.toReader();
        pageTo(reader, 3);
        // Makes up to 10 forward turns, stopping as soon as any activity has been started.
        for (int i = 0; i < 10 && shadowOf(reader).peekNextStartedActivity() == null; i++) {
            nextPage(reader);
        }
        assertEquals(3, chapterIndex());
        Activity over = run.next(reader);
        assertEquals(BookOverActivity.class, over.getClass());
        assertEquals(reader.getBaseBook().getBookId(), over.getIntent().getStringExtra("bookover_bookid"));
        assertTrue(over.findViewById(R.id.go_to_book_style).isShown());
        // After run.next took the book-over screen, no other start is queued, so the extra turns
        // started nothing else.
        assertEquals(null, shadowOf(reader).peekNextStartedActivity());
    }

    @Test
    public void aChapterThatMustBeDownloadedWithNoNetworkShowsTheOfflinePopupAndItsRetryLoadsIt() throws Exception {
        // the book is longer than the chapters the reader fetches ahead
        DataSet.Book book = run.server.data().book(run.server.data().present_book);
        for (int i = 4; i <= 6; i++) {
            DataSet.Chapter chapter = new DataSet.Chapter();
            // Each id is the book id followed by "00" and the chapter number. Each added chapter
            // has two short paragraphs.
            chapter.id = book.id + "00" + i;
            chapter.title = "第" + i + "章";
            chapter.text = java.util.Arrays.asList("第" + i + "章的第一段。", "第" + i + "章的第二段。");
            book.chapters.add(chapter);
        }
        FBReader reader = run.toReader();
        pageTo(reader, 1);
        // The network goes off only after chapter 1 is shown, so only the jump to chapter 6
        // depends on data that is missing.
        run.network(false);
        Activity catalog = catalog(reader, null);
        ListView chapters = (ListView) catalog.findViewById(R.id.catalog_list);
        run.await(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 6);
        // Position 5 in the 0-based list is chapter 6, one of the chapters added above.
        chapters.performItemClick(null, 5, 5);
        run.backTo(reader, catalog);
        run.await(() -> reader.findViewById(R.id.fb_offline_login).isShown());
        assertEquals(6, chapterIndex());
        // The chapter is current but has no text, so the painted page is empty while the offline
        // popup shows.
        assertEquals("", page(reader));

        run.network(true);
        reader.findViewById(R.id.fb_offline_login).performClick();
        run.await(() -> !page(reader).isEmpty());
        // Chapter 6 is short enough for its whole text to fit on the first page.
        assertEquals(chapter(reader, 6), page(reader));
        assertTrue(!app().isPopupShowing());
    }

    /** From the reader's coin ring: its rule popup's button, the login screen, the phone and its code. */
    private DataSet.User login(FBReader reader) throws Exception {
        // The coin ring is tapped near its top-left corner, at (1, 1). This opens the reward-rule
        // panel, whose button leads to login.
        View coin = reader.findViewById(R.id.float_view);
        assertTrue(coin.isShown());
        long down = SystemClock.uptimeMillis();
        touch(coin, MotionEvent.ACTION_DOWN, down, 1, 1);
        touch(coin, MotionEvent.ACTION_UP, down, 1, 1);
        run.await(() -> reader.findViewById(R.id.fb_coin_reward_rule_panel_button).isShown());
        run.idle(600);
        reader.findViewById(R.id.fb_coin_reward_rule_panel_button).performClick();
        Activity login = run.next(reader);
        run.idle(600);
        login.findViewById(R.id.bt_phone_login).performClick();
        Activity phone = run.next(login);
        // The stub server puts the code for the first user's phone into its codes map, and the
        // test reads it back from there.
        DataSet.User user = run.server.data().users.get(0);
        ((EditText) phone.findViewById(R.id.login_msg_phone_et)).setText(user.phone);
        phone.findViewById(R.id.tv_login_msg_phone_vercode).performClick();
        run.await(() -> run.server.data().codes.containsKey(user.phone));
        ((EditText) phone.findViewById(R.id.login_msg_vercode_et)).setText(run.server.data().codes.get(user.phone));
        phone.findViewById(R.id.login_msg_btn).performClick();
        // Login counts as done when the app reports logged in and both login screens are
        // finishing; backTo then returns to the reader.
        run.await(() -> CommonMethod.isLoggedIn() && phone.isFinishing() && login.isFinishing());
        run.backTo(reader);
        return user;
    }

    @Test
    public void aFullCoinRingWhileReadingEarnsTheTimedReward() throws Exception {
        // the ring's ticks go by the device's clock, here moved by the test
        TestScheduler clock = new TestScheduler();
        // The handler returns the test's scheduler for every computation scheduler, so only
        // advanceTimeBy moves the ring. The reset in finally restores the normal schedulers for
        // other tests, even when an assertion fails.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            FBReader reader = run.toReader();
            DataSet.User user = login(reader);
            int coins = user.coin;
            pageTo(reader, 1);
            // Fifty virtual seconds fill the ring, which leads to a timing-reward call; the user's
            // coin count on the stub server then rises by 10.
            clock.advanceTimeBy(50, TimeUnit.SECONDS);
            run.await(() -> run.server.last("/api/v1/task/timing-reward") != null);
            ApiServer.Call reward = run.server.last("/api/v1/task/timing-reward");
            assertEquals(reader.getBaseBook().getBookId(), reward.param("book_id"));
            assertEquals("1", reward.param("is_b"));
            assertEquals(coins + 10, user.coin);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void readingIsRecordedWithItsChapterAndItsTimeAndActivityReachTheServerWhenLoggedIn() throws Exception {
        FBReader reader = run.toReader();
        login(reader);
        pageTo(reader, 1);
        // The one second idled in chapter 1 must be reported, so watch_length is at least 1000.
        run.idle(1000);
        pageTo(reader, 2);
        run.await(() -> run.server.last("/api/v1/shumei/browse") != null);
        ApiServer.Call read = run.server.last("/api/v1/shumei/browse");
        assertEquals(reader.getBaseBook().getBookId(), read.param("book_id"));
        assertTrue(read.form.toString(), Long.parseLong(read.param("watch_length")) >= 1000);

        String book = reader.getBaseBook().getBookName();
        // chapters.get(1) is the second chapter, the last one read before leaving.
        String chapter = run.server.data().book(reader.getBaseBook().getBookId()).chapters.get(1).title;
        while (!reader.isFinishing()) {
            run.back(reader);
        }
        run.close(reader);
        HomeActivity home = (HomeActivity) run.next(run.start(run.launcher()));
        // Starting the home screen while logged in sends the active-record call.
        run.await(() -> run.server.last("/api/v1/user/active-record") != null);
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(0).performClick();
        run.idle(1000);
        AppRun.tap(home, "阅读记录");
        Intent intent;
        do {
            intent = run.nextStarted(home);
        } while (!ReadingRecordActivity.class.getName().equals(intent.getComponent().getClassName()));
        Activity records = run.start(intent);
        run.await(() -> AppRun.shows(records, book) && AppRun.shows(records, chapter));
    }

    /** From home, a bookstore book's detail and its free reading: a book not on the shelf. */
    private FBReader openFromTheBookstore(String title) throws Exception {
        HomeActivity home = run.toHome();
        // One intent started from home is taken and dropped before the title is looked for.
        run.nextStarted(home);
        run.await(() -> AppRun.shows(home, title));
        AppRun.tap(home, title);
        Activity detail = run.next(home);
        AppRun.tap(detail, "免费阅读");
        FBReader reader = (FBReader) run.next(detail);
        pageTo(reader, 1);
        return reader;
    }

    private static boolean onTheShelf(String bookId) {
        // A book is on the shelf when the local database holds a row for its id.
        return MainApplication.mApplicationComponent.databaseRoom().bookDao().queryBookById(bookId) != null;
    }

    @Test
    public void theMenuPutsABookFromTheBookstoreOnTheShelf() throws Exception {
        FBReader reader = openFromTheBookstore("青石剑谱");
        // "1003" is the id of this title in the stub data, and it is not on the shelf before the
        // menu adds it.
        assertFalse(onTheShelf("1003"));
        menu(reader);
        AppRun.tap(reader, reader.getString(R.string.book_detail_add_book));
        run.await(() -> onTheShelf("1003"));
    }

    @Test
    public void leavingABookReadForFiveMinutesAsksToPutItOnTheShelf() throws Exception {
        FBReader reader = openFromTheBookstore("青石剑谱");
        // later moves the device clock by 5 * 60 * 1000 + 1000 = 301000 ms, one second past five
        // minutes, and the read-time counter goes by that clock.
        run.later(5 * 60 * 1000 + 1000);
        run.back(reader);
        // Back shows the join prompt instead of closing the reader; confirming it adds the book
        // and then closes the reader.
        run.await(() -> reader.findViewById(R.id.join_ok).isShown());
        assertFalse(reader.isFinishing());
        reader.findViewById(R.id.join_ok).performClick();
        run.await(() -> onTheShelf("1003") && reader.isFinishing());
    }
}
