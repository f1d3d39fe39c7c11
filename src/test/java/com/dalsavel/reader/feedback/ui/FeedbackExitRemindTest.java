/*
 * Two Robolectric tests on the feedback form, reached from home through the my tab and the help
 * page by form(). Gallery is registered under the "media" authority, so the app's image picker
 * reads the one PNG the test writes to external storage. The first test picks that photo and waits
 * until the thumbnail's middle pixel has the painted colour. The second test types text and
 * presses back, expecting a reminder that keeps the activity alive until its give-up button is
 * tapped.
 */
package com.dalsavel.reader.feedback.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feedback form from the my tab: a photo picked from the phone shows its thumbnail; leaving a feedback being written asks first. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackExitRemindTest {

    private AppRun run;

    /** The phone's gallery (MediaStore's images): the one photo on the phone. */
    public static class Gallery extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider itself, so the test can
         * only hand it the file this way. It must be set before any query runs; otherwise query
         * throws a NullPointerException.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row has five values: path, name, size, and the modified time twice. MatrixCursor
            // rejects a row whose length differs from the projection, so the caller must ask for
            // exactly five columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // lastModified is in milliseconds and the cursor gets seconds, so 5500 ms becomes 5.
            long added = photo.lastModified() / 1000;
            cursor.addRow(new Object[]{photo.getPath(), photo.getName(), photo.length(), added, added});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * Walks from home to the form: the my tab, a 600 ms idle for the tab switch, the help entry,
     * then the feedback edit row. The class assertion makes a wrong screen fail here rather than
     * at a later view lookup.
     */
    private Activity form() throws Exception {
        HomeActivity home = run.toHome();
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(HomeActivity.myTabPosition).performClick();
        run.idle(600);
        AppRun.tap(home, "帮助与反馈");
        Activity help = run.next(home);
        help.findViewById(R.id.rl_feedback_edit).performClick();
        Activity form = run.next(help);
        assertEquals(FeedbackActivity.class, form.getClass());
        return form;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoPickedFromThePhoneShowsItsThumbnail() throws Exception {
        // The image is a solid 40 by 30 fill of one colour, so any middle pixel of the scaled
        // thumbnail should have that colour.
        BufferedImage green = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = green.createGraphics();
        paint.setColor(new java.awt.Color(0x2E7D32));
        paint.fillRect(0, 0, 40, 30);
        Gallery.photo = new File(Environment.getExternalStorageDirectory(), "DCIM/holiday.png");
        Gallery.photo.getParentFile().mkdirs();
        ImageIO.write(green, "png", Gallery.photo);
        // The provider is registered only after the file exists, because query reads its size and
        // time as soon as the picker asks.
        Robolectric.setupContentProvider(Gallery.class, "media");

        Activity form = form();
        RecyclerView grid = form.findViewById(R.id.rv_edit_feedback_grid_image);
        // With no photo chosen yet, the first grid cell holds the add button.
        grid.getChildAt(0).findViewById(R.id.iv_grid_recycle_item_add).performClick();
        run.idle(600);
        form.findViewById(R.id.ll_change_photo_from_photo_album).performClick();
        Activity picker = run.next(form);
        RecyclerView photos = picker.findViewById(R.id.rv_image_picker);
        // The picker fills its list asynchronously; one child means the single gallery row has
        // arrived.
        run.await(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // The finish button's label carries the selected count over MAX_IMAGE_COUNT, so one
        // selection reads 1 over that maximum.
        run.press(picker, "完成(1/" + ImagePickerActivity.MAX_IMAGE_COUNT + ")");
        run.backTo(form, picker);

        View thumbnail = grid.getChildAt(0).findViewById(R.id.iv_grid_recycle_item_img);
        // The expected colour is the painted RGB with full alpha. NATIVE graphics mode lets real
        // pixels be drawn, so the colour can be read back.
        run.await(() -> AppRun.drawnMiddle(thumbnail) == 0xFF2E7D32);
    }

    @Test
    public void backFromAWrittenFeedbackAsksBeforeGivingItUp() throws Exception {
        Activity form = form();
        ((EditText) form.findViewById(R.id.et_edit_feedback_content)).setText("书架上的书打不开了");

        // A back press on a form holding text must show the reminder and leave the activity alive;
        // only the give-up button finishes it.
        run.back(form);
        String remind = form.getString(R.string.feedback_exit_remind);
        assertTrue(AppRun.shows(form, remind));
        assertFalse(form.isFinishing());
        AppRun.tap(form, form.getString(R.string.feedback_giveup_submit));
        assertTrue(form.isFinishing());
    }
}
