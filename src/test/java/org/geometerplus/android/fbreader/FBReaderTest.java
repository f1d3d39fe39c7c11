/*
 * Opens the FBReader activity on a local text book and inspects its pages by painting the text
 * view into a recording context instead of a canvas, so assertions compare plain strings. open
 * writes the book to the app's files directory, starts the activity with the extras it reads, and
 * polls until the text model exists. paint then renders one page index at a time through the
 * single FBReaderApp instance. The second test also drives the type-face popup and checks that the
 * chapter is laid out again.
 */
package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Looper;

import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.readerad.ReaderLayoutTest;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the reading screen the way Router does, on a local book whose text is a file on disk, and
 * checks that the page the reader paints starts with the book's first words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderLayoutTest.NoNativeBitmaps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FBReaderTest {

    /** Records the text the view paints. */
    private static final class RecordingContext extends ZLPaintContext {
        /**
         * Only the drawn characters are kept; positions and paints are dropped, so the result is
         * the page's text without line breaks.
         */
        final StringBuilder painted = new StringBuilder();

        @Override
        public int getWidth() {
            // A fixed 720 by 1280 page decides how much text one page holds, so page boundaries
            // stay the same from run to run.
            return 720;
        }

        @Override
        public int getHeight() {
            return 1280;
        }

        @Override
        public void clear(ZLColor color, Bitmap wallpaper) {
        }

        @Override
        public void drawString(float x, float y, String text, int start, int end) {
            painted.append(text, start, end);
        }

        @Override
        public void drawString(float x, float y, String text, Paint paint) {
            painted.append(text);
        }
    }

    /** Opens the reading screen as Router does, on a local book holding the given text, and waits for its model. */
    private static FBReader open(String text) throws Exception {
        // Every call writes the same file name, so each open replaces the previous book's text.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "book.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        KMBook book = new KMBook("local-1", "", "1", "雾中小镇", "佚名", "", "", "", 0L, file.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FBReader.class);
        intent.setAction("action.fromShelf");
        intent.putExtra("book", book);
        FBReader activity = Robolectric.buildActivity(FBReader.class, intent).setup().get();

        FBReaderApp app = (FBReaderApp) FBReaderApp.Instance();
        // Each round runs pending main-looper tasks and then sleeps 20 ms of real time. After at
        // most 100 rounds, about two seconds plus task time, a still-null model fails the
        // assertion below.
        for (int i = 0; i < 100 && app.getTextView().getModel() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(app.getTextView().getModel());
        return activity;
    }

    private static String paint(ZLViewEnums.PageIndex index) {
        // A new context per call means the returned text holds only that one page.
        RecordingContext context = new RecordingContext();
        ((FBReaderApp) FBReaderApp.Instance()).getTextView().paint(context, index);
        return context.painted.toString();
    }

    @Test
    public void opensLocalBookAndPaintsItsFirstWords() throws Exception {
        open("第一章 雾中小镇\n清晨的雾气笼罩着小镇，街道上还没有行人。\n");
        String page = paint(ZLViewEnums.PageIndex.current);
        assertTrue(page, page.startsWith("第一章 雾中小镇"));
    }

    /**
     * A longer chapter: the next page goes on where the current page's last words stop, and the
     * font-size button of the type-face panel lays the chapter out again on more, shorter pages.
     */
    @Test
    public void pagesFollowOnAndTheBiggerFontButtonRepaginates() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            text.append("第").append(i).append("段，河边的柳树在风里摇着，渡船慢慢靠了岸。\n");
        }
        FBReader activity = open(text.toString());
        FBReaderApp app = (FBReaderApp) FBReaderApp.Instance();
        // Painted text has no line breaks, so the book is compared with its newlines removed; the
        // first two pages joined must be the start of it.
        String book = text.toString().replace("\n", "");
        String first = paint(ZLViewEnums.PageIndex.current);
        String second = paint(ZLViewEnums.PageIndex.next);
        assertTrue(first, book.startsWith(first + second));
        // Total is the page count of the laid-out chapter, kept for comparison after the font
        // change.
        int pages = app.getTextView().pagePosition().Total;
        assertTrue(pages > 1);

        // The static lastClickTime in CommonMethod is set to 0 by reflection before the button
        // click, so an earlier click time held there cannot affect this click.
        java.lang.reflect.Field last = com.dalsavel.reader.util.CommonMethod.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        activity.showPopup(TypeFacePopup.ID);
        activity.findViewById(com.dalsavel.reader.R.id.btn_font_big).performClick();
        // Runs the work the click posted to the main looper, so the new layout is done before the
        // page count is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.getTextView().pagePosition().Total > pages);
        String bigger = paint(ZLViewEnums.PageIndex.current);
        // With a bigger font the current page still starts at the chapter's start but holds fewer
        // characters, so it is a shorter prefix of the old first page.
        assertTrue(bigger, first.startsWith(bigger) && bigger.length() < first.length());
    }
}
