/*
 * Opens the reader's secondary activities with Robolectric, using the extras their callers put in,
 * and checks what each screen shows and what it returns or starts. ApiServer is started for the
 * app before each test and stopped after it. setUp also resets two static click guards by
 * reflection, so a click in one test is not ignored because of a click in an earlier one. Work
 * done off the main thread, such as the chapter insert and the font request, is awaited with
 * waitFor, which alternates short sleeps with main-looper idling. Results are read from each
 * activity's shadow: the result code, the result intent and the next started activity.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;

import butterknife.internal.DebouncingOnClickListener;

import org.geometerplus.zlibrary.core.application.ZLKeyBindings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader's other screens, opened with the extras their callers put: the catalog, the other
 * settings, the font list and the book-over page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderScreensTest {

    /**
     * Started fresh for each test; the font test reads the calls it received.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        // The rapid-click guard and ButterKnife's debouncer keep static state, while the clock restarts with each test
        java.lang.reflect.Field lastClick = CommonMethod.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        java.lang.reflect.Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stopForApp();
    }

    /** Runs the main looper until the condition holds (database and network work is on other threads). */
    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of 10 ms sleep plus looper work, about two seconds; the final assert
        // fails if the condition still does not hold.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    @Test
    public void catalogListsTheChaptersAfterTheCoverAndReturnsTheChosenOne() throws Exception {
        final boolean[] inserted = {false};
        // Four chapters of book b1, type 0, the first with the id COVER; the catalog is expected
        // to leave that one out.
        MainApplication.mApplicationComponent.chapterProxyManager().insertChapter(Arrays.asList(
                new KMChapter("b1", "0", "COVER", "封面"),
                new KMChapter("b1", "0", "c1", "第一章"),
                new KMChapter("b1", "0", "c2", "第二章"),
                new KMChapter("b1", "0", "c3", "第三章"))).subscribe(done -> inserted[0] = true);
        // insertChapter finishes off the main thread; the subscribe callback sets the flag once it
        // does.
        waitFor(() -> inserted[0]);
        // As the reading screen opens it: the current chapter index, book id and type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadCatalogActivity.class);
        intent.putExtra("catalog_chapter_id", 2);
        intent.putExtra("catalog_book_id", "b1");
        intent.putExtra("catalog_book_type", "0");
        final ReadCatalogActivity activity = Robolectric.buildActivity(ReadCatalogActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.catalog_list);
        // The adapter is set only after the chapters load, so the wait checks both that it exists
        // and that its count is 3, four minus the cover.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("第一章", ((KMChapter) list.getAdapter().getItem(0)).getChapterName());

        // Clicks row position 2 (第三章). The result carries catalog_index 3, which is the position
        // plus one and so the chapter's index in the inserted list that still includes the cover.
        list.performItemClick(null, 2, 2);
        // The expected result code is 106, and choosing a chapter finishes the catalog.
        assertEquals(106, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("catalog_index", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherSettingsTurnVolumeKeysOffAndReturnTheTurnMode() {
        // Both volume keys are bound to scroll actions beforehand, so the switch opens checked; a
        // new ZLKeyBindings later reads the changed binding, so these bindings are kept outside
        // the instance.
        ZLKeyBindings bindings = new ZLKeyBindings();
        bindings.bindKey(KeyEvent.KEYCODE_VOLUME_DOWN, false, "volumeKeyScrollForward");
        bindings.bindKey(KeyEvent.KEYCODE_VOLUME_UP, false, "volumeKeyScrollBackward");
        ActivityController<ReadSettingActivity> controller = Robolectric.buildActivity(ReadSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadSettingActivity.class)).setup();
        ReadSettingActivity activity = controller.get();
        SwitchButton volume = (SwitchButton) activity.findViewById(R.id.sb_other_setting_volumn_turn_page);
        assertTrue(volume.isChecked());

        // Two seconds of clock pass before each click so the rapid-click guard does not drop it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.volume_layout_id).performClick();
        assertEquals(false, volume.isChecked());
        // Switching off rebinds volume-down to "none", read back through a fresh ZLKeyBindings.
        assertEquals("none", new ZLKeyBindings().getBinding(KeyEvent.KEYCODE_VOLUME_DOWN, false));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The smooth turn mode is returned on back, with result code 103 and the mode's label
        // string under page_turn_mode.
        activity.findViewById(R.id.page_turning_smooth).performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(103, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.reader_turn_mode_smooth),
                shadowOf(activity).getResultIntent().getCharSequenceExtra("page_turn_mode").toString());
    }

    @Test
    public void fontScreenListsTheBuiltInFont() throws Exception {
        final ReadFontSettingActivity activity = Robolectric.buildActivity(ReadFontSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadFontSettingActivity.class)).setup().get();
        // The font list is found by walking the view tree rather than by id.
        final android.support.v7.widget.RecyclerView list = findRecycler(activity.getWindow().getDecorView());
        // The list fills in asynchronously, so the wait lasts until it has at least one item.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The row is created with view type 0 and bound directly, so its text can be read without
        // a layout pass.
        android.support.v7.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        TextView name = (TextView) row.itemView.findViewById(R.id.font_name);
        assertEquals("系统字体", name.getText().toString());
        // Opening the screen also requests the font list from the server at
        // /api/v1/download/fonts.
        assertTrue(server.received().stream().anyMatch(c -> c.path.equals("/api/v1/download/fonts")));
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under view, or null when there
     * is none.
     */
    private static android.support.v7.widget.RecyclerView findRecycler(android.view.View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            return (android.support.v7.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bookOverPageSendsTheReaderToTheBookstore() {
        // A book of type 3; Router is expected to hand it to the book-over page as type "2".
        KMBook book = new KMBook();
        book.setBookId("b1");
        book.setBookType("3");
        // A plain Activity is the caller, so the intent Router starts can be read from its shadow.
        android.app.Activity reader = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Router.startBookOverActivity(reader, book);
        Intent started = shadowOf(reader).getNextStartedActivity();
        assertEquals("2", started.getStringExtra("bookover_booktype"));

        BookOverActivity activity = Robolectric.buildActivity(BookOverActivity.class, started).setup().get();
        // The clock moves two seconds ahead before the click, for the same rapid-click guard as
        // above.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.go_to_book_style).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started with EXTRA_HOME_ACTIVITY set to 1, and the book-over page
        // finishes itself.
        assertEquals(1, home.getIntExtra("EXTRA_HOME_ACTIVITY", 0));
        assertTrue(activity.isFinishing());
    }
}
