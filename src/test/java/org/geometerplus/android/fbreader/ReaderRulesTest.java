/*
 * Checks two behaviours of the reader under Robolectric with native graphics, so fonts are
 * measured and drawn for real. The first test asks ApiConnect for UserServerApi with an empty
 * address and then with a full one, and checks that one instance serves both and that its call
 * reaches the default host. The second sets up a paint context as for a text page, lets a
 * BookCoverDrawer subclass record the text and ink box of every line it draws, and checks that the
 * cover's fixed lines appear, each centred and none overlapping another.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.draw.BookCoverDrawer;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;
import com.dalsavel.reader.readerad.ReaderLayoutTest;
import com.dalsavel.reader.user.model.api.UserServerApi;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidPaintContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules the reader's jobs rest on: where the user API goes when registered with no address, the cover page's lines. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderLayoutTest.NoNativeBitmaps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderRulesTest {

    @Test
    public void theUserApiRegisteredWithNoAddressFirstGoesToTheDefaultHostAndServesTheLaterRegistrations() throws Exception {
        ApiServer server = ApiServer.startForApp();
        try {
            ApiConnect connect = MainApplication.mApplicationComponent.apiClient();
            // ReadingTimeTracker's register(""), before any screen registered the interface
            UserServerApi api = connect.getService(UserServerApi.class, "");
            // The second address is not used: the test requires the instance made for the empty
            // address back, so the interface stays bound wherever that first call sent it.
            assertSame(api, connect.getService(UserServerApi.class, "https://reader.example/"));
            // blockingFirst sends the request and waits for its first response, so the server has
            // recorded it before the host is read.
            api.getUserInfo().blockingFirst();
            // books.example rather than reader.example: the call went to the default host even
            // though the later registration named another.
            assertEquals("books.example", server.last("/api/v1/user/get-user-info").host);
        } finally {
            // Runs even when an assertion fails, so the server started above never outlives this
            // test.
            server.stopForApp();
        }
    }

    @Test
    public void theCoverPagesLinesAreCentredAndApart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new FBReaderApp(Paths.systemInfo(activity), new BookCollectionShadow());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // the page's paint context as the reader sets it up for a page of text
        ZLAndroidPaintContext context = new ZLAndroidPaintContext(null, null, null, 0);
        // 18 sp converted to pixels: with a scaledDensity of 2, for example, the font is 36 px.
        context.setFont(null, 18 * activity.getResources().getDisplayMetrics().scaledDensity, new ZLColor(0));
        final List<String> texts = new ArrayList<>();
        final List<RectF> lines = new ArrayList<>();
        // The subclass records each line as the drawer hands it over and then lets the real
        // drawing go on, so both lists follow the drawing order and texts.get(i) names
        // lines.get(i).
        BookCoverDrawer drawer = new BookCoverDrawer(context, width / 3, width / 3, width, height) {
            @Override
            protected void drawTextLine(Canvas canvas, String line, float x, float y, Paint paint) {
                // the ink of the line as drawn
                Rect ink = new Rect();
                paint.getTextBounds(line, 0, line.length(), ink);
                // Centre-aligned text is drawn around x, so its left edge lies half the advance
                // width back: a 120 px line at x 160 starts at 100 and its box centre is 160.
                float left = paint.getTextAlign() == Paint.Align.CENTER ? x - paint.measureText(line) / 2 : x;
                texts.add(line);
                // getTextBounds gives the ink relative to the baseline, with top negative above
                // it, so adding y places the box on the canvas.
                lines.add(new RectF(left, y + ink.top, left + paint.measureText(line), y + ink.bottom));
                super.drawTextLine(canvas, line, x, y, paint);
            }
        };
        DescrBookWithBookModel descr = new DescrBookWithBookModel();
        descr.setBookType("0");
        descr.setBookName("雾港灯塔");
        descr.setAuthor("苏晚晴");
        BookModel model = BookModel.createModel(null);
        model.setDescrBook(descr);
        drawer.setBookModel(model);
        drawer.drawCover(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));

        // The whole list is the failure message, so a miss shows every line that was drawn.
        assertTrue(texts.toString(), texts.contains("本书由本平台发行") && texts.contains("版权所有 侵权必究"));
        for (int i = 0; i < lines.size(); i++) {
            // Each line must sit within 1 px of the page's horizontal middle; its text names the
            // line that fails.
            assertEquals(texts.get(i), width / 2f, lines.get(i).centerX(), 1);
            for (int j = i + 1; j < lines.size(); j++) {
                // RectF.intersects counts only a shared area of positive size, so two boxes that
                // just touch still pass.
                assertFalse(texts.get(i) + " / " + texts.get(j), RectF.intersects(lines.get(i), lines.get(j)));
            }
        }
    }
}
