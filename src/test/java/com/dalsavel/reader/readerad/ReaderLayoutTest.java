/*
 * Builds a ReaderLayout on a bare activity, gives FBReaderApp a 60-paragraph text model and a
 * window whose view widget is that layout, and drives the layout with touch events. openChapter
 * sets the model and the window, shows and resets the layout, and idles the looper before it
 * asserts that the chapter spans more than two pages. After each gesture, animate draws a frame
 * every 16 ms until the turn has ended. The tests then read the page number from BookTextView and
 * compare drawn bitmaps. ReaderAdsTest uses NoNativeBitmaps as well.
 */
package com.dalsavel.reader.readerad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalsavel.reader.readerad.animation.AnimationProvider;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplicationWindow;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Implementation;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The reading screen's page widget over the reader's text view: a tap on the right edge turns to
 * the next page, a swipe to the right turns back, each through the page-turn animation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderLayoutTest.NoNativeBitmaps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderLayoutTest {

    /** Fresco's Bitmaps loads its native library on first use; the JVM has none, its Java methods suffice here. */
    @Implements(className = "com.facebook.imagepipeline.nativecode.Bitmaps", isInAndroidSdk = false)
    public static class NoNativeBitmaps {
        /**
         * The empty body replaces the class's static initializer, so the native library load it
         * would run never happens.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    private FBReaderApp app;
    private ReaderLayout layout;

    @Before
    public void openChapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The BookCollectionShadow is only created here and is never bound to a service.
        app = new FBReaderApp(Paths.systemInfo(activity), new BookCollectionShadow());
        List<String> paragraphs = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            // Each paragraph is numbered so that no two are the same; together they fill several
            // pages.
            paragraphs.add("第" + i + "段。夜色渐深，书页上的字一行一行地排下去，直到这一页再也放不下为止。");
        }
        // The model's second argument is a path under the activity's cache directory.
        app.BookTextView.setModel(new ZLTextModel(paragraphs, activity.getCacheDir().getPath() + "/test-chapter"));
        layout = new ReaderLayout(activity);
        // FBReaderApp gets its view widget from this window, which returns the layout, so the text
        // view repaints through the layout.
        app.setWindow(new ZLApplicationWindow() {
            @Override
            public ZLViewWidget getViewWidget() {
                return layout;
            }
        });
        activity.setContentView(layout);
        // reset runs after the layout is attached, and the looper is idled so the first page is
        // laid out before the page count is read.
        layout.reset();
        ShadowLooper.idleMainLooper();
        assertTrue(app.BookTextView.pagePosition().Total > 2);
    }

    /**
     * Draws the whole layout once into a new bitmap; animate calls this on each step, and the
     * tests compare the results.
     */
    private Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws a frame every 16 ms until the page-turn animation has ended. */
    private void animate() {
        AnimationProvider provider = layout.getViewManager().getAdStrategy();
        // At most 100 frames, about 1.6 s of clock; the assert below fails if the turn is still
        // running.
        for (int i = 0; i < 100 && provider.isScrolling(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            frame();
        }
        assertFalse(provider.isScrolling());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tapOnTheRightTurnsForwardAndSwipeRightTurnsBack() {
        int width = layout.getWidth();
        int y = layout.getHeight() / 2;
        Bitmap first = frame();
        assertEquals(1, app.BookTextView.pagePosition().Current);

        // A tap at 5/6 of the width, for example x 900 on a 1080-pixel layout, lands on the right
        // side that turns forward.
        touch(MotionEvent.ACTION_DOWN, width * 5 / 6, y);
        touch(MotionEvent.ACTION_UP, width * 5 / 6, y);
        animate();
        assertEquals(2, app.BookTextView.pagePosition().Current);
        Bitmap second = frame();
        // The page drawn after the turn differs from the first one.
        assertFalse(second.sameAs(first));

        // The drag goes right from 1/5 to 3/5 of the width at a fixed height, a swipe to the right
        // that turns back.
        touch(MotionEvent.ACTION_DOWN, width / 5, y);
        touch(MotionEvent.ACTION_MOVE, width * 2 / 5, y);
        touch(MotionEvent.ACTION_MOVE, width * 3 / 5, y);
        touch(MotionEvent.ACTION_UP, width * 3 / 5, y);
        animate();
        assertEquals(1, app.BookTextView.pagePosition().Current);
        // After turning back, the drawn page matches the first one pixel for pixel.
        assertTrue(frame().sameAs(first));
    }

    @Test
    public void tapAfterACancelledPressStillTurnsForward() {
        int width = layout.getWidth();
        int y = layout.getHeight() / 2;

        touch(MotionEvent.ACTION_DOWN, width * 5 / 6, y);
        touch(MotionEvent.ACTION_CANCEL, width * 5 / 6, y); // the system takes the gesture
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS); // past the long-press timeout
        // A fresh down and up after the cancelled press must still count as a tap on the right
        // side.
        touch(MotionEvent.ACTION_DOWN, width * 5 / 6, y);
        touch(MotionEvent.ACTION_UP, width * 5 / 6, y);
        animate();
        assertEquals(2, app.BookTextView.pagePosition().Current);
    }

    @Test
    public void swipeDownTurnsBack() {
        int width = layout.getWidth();
        int height = layout.getHeight();
        touch(MotionEvent.ACTION_DOWN, width * 5 / 6, height / 2);
        touch(MotionEvent.ACTION_UP, width * 5 / 6, height / 2);
        animate();
        assertEquals(2, app.BookTextView.pagePosition().Current);

        // A downward drag at the middle column, from a quarter to three quarters of the height.
        touch(MotionEvent.ACTION_DOWN, width / 2, height / 4);
        touch(MotionEvent.ACTION_MOVE, width / 2, height / 2);
        touch(MotionEvent.ACTION_MOVE, width / 2, height * 3 / 4);
        touch(MotionEvent.ACTION_UP, width / 2, height * 3 / 4);
        animate();
        assertEquals(1, app.BookTextView.pagePosition().Current);
    }
}
