package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reader as a user meets it from the app's start: the present book on the first start, and
 * the book on the shelf from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderJobsTest {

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
        final StringBuilder text = new StringBuilder();
        final int width;
        final int height;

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
        Recorder recorder = new Recorder(reader.findViewById(R.id.reader_layout));
        app().getTextView().paint(recorder, ZLViewEnums.PageIndex.current);
        return recorder.text.toString();
    }

    private String chapter(FBReader reader, int index) {
        DataSet.Book book = run.server.data().book(reader.getBaseBook().getBookId());
        return book.chapters.get(index - 1).plain().replace("\n", "");
    }

    private int chapterIndex() {
        return app().currentDescr().getChapterIndex();
    }

    private void touch(View view, int action, long down, int x, int y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at the given fractions of the page's width and height. */
    private void tap(FBReader reader, float x, float y) {
        View page = reader.findViewById(R.id.reader_layout);
        long down = SystemClock.uptimeMillis();
        touch(page, MotionEvent.ACTION_DOWN, down, (int) (page.getWidth() * x), (int) (page.getHeight() * y));
        touch(page, MotionEvent.ACTION_UP, down, (int) (page.getWidth() * x), (int) (page.getHeight() * y));
        run.idle(800);
    }

    private void nextPage(FBReader reader) {
        tap(reader, 0.85f, 0.5f);
    }

    /** Turns pages until the reader is in the given chapter. */
    private void pageTo(FBReader reader, int chapter) throws Exception {
        for (int i = 0; i < 30 && chapterIndex() != chapter; i++) {
            nextPage(reader);
        }
        run.await(() -> chapterIndex() == chapter && !page(reader).isEmpty());
    }

    /** Taps the shown text, or the nearest view around it that takes taps. */
    private static void click(Activity activity, String text) {
        View view = AppRun.shownText(activity.getWindow().getDecorView(), text);
        assertTrue(text, view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** From home, the book on the shelf. */
    private FBReader openFromShelf(HomeActivity home, String title) throws Exception {
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(0).performClick();
        run.idle(1000);
        click(home, title);
        Intent intent;
        do {
            // the home screen's offer of a newer version comes first
            intent = run.nextStarted(home);
        } while (!FBReader.class.getName().equals(intent.getComponent().getClassName()));
        FBReader reader = (FBReader) run.start(intent);
        run.await(() -> app().getTextView().getModel() != null || app().getTextView().getCurrentPage().isCover());
        return reader;
    }

    @Test
    public void readsTheBookTurningPagesAndChaptersAndReopensItWhereItWasLeft() throws Exception {
        FBReader reader = run.toReader();
        assertTrue(app().getTextView().getCurrentPage().isCover());

        pageTo(reader, 1);
        String first = page(reader);
        assertTrue(first, chapter(reader, 1).startsWith(first));
        nextPage(reader);
        assertTrue(chapter(reader, 1).startsWith(first + page(reader)));
        pageTo(reader, 2);
        String left = page(reader);
        assertTrue(left, chapter(reader, 2).startsWith(left));
        nextPage(reader);
        left = page(reader);

        run.back(reader);
        assertTrue(reader.isFinishing());
        run.close(reader);
        HomeActivity home = (HomeActivity) run.next(run.start(run.launcher()));
        reader = openFromShelf(home, reader.getBaseBook().getBookName());
        run.await(() -> chapterIndex() == 2);
        assertEquals(left, page(reader));
    }
}
