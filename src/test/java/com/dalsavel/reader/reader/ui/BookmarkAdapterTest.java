/*
 * Saves and deletes bookmarks through one BookCollectionShadow, reads them back through a second
 * collection bound to the same context, and renders the bookmark that remains with
 * BookmarkAdapter. Reading through a new collection shows that the bookmarks were stored, not just
 * held in the first object. The row's text colours are checked before and after the colour profile
 * option changes, with the same row passed back as convertView.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsavel.reader.R;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.options.ViewOptions;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookmarkAdapterTest {

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void bookmarksKeptByTheCollectionAreListedWithTheProfileColours() {
        Context context = RuntimeEnvironment.getApplication();
        BookCollectionShadow collection = new BookCollectionShadow();
        collection.bindToService(context, null);
        // Book 42 gets bookmarks in chapters 3 and 4 and book 7 gets one; deleting the chapter-4
        // one leaves book 42 with a single bookmark.
        collection.saveBookmark(new Bookmark("42", 3, new ZLTextFixedPosition(5, 10), "第三章的文字", "12.5%"));
        Bookmark other = new Bookmark("42", 4, new ZLTextFixedPosition(0, 0), "第四章", "20.0%");
        collection.saveBookmark(other);
        collection.saveBookmark(new Bookmark("7", 1, new ZLTextFixedPosition(0, 0), "另一本书", "1.0%"));
        collection.deleteBookmark(other);

        BookCollectionShadow reopened = new BookCollectionShadow();
        reopened.bindToService(context, null);
        // Only book 42's bookmarks are returned, so book 7's bookmark is not counted.
        List<Bookmark> bookmarks = reopened.bookmarks("42");
        assertEquals(1, bookmarks.size());
        assertEquals(3, bookmarks.get(0).getChapterIndex());

        BookmarkAdapter adapter = new BookmarkAdapter(context);
        adapter.setBookmarks(bookmarks);
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);
        assertEquals("第三章的文字", text(row, R.id.bookmark_title).getText().toString());
        assertEquals("12.5%", text(row, R.id.progress).getText().toString());
        // The expected date is formatted with the same pattern, default locale and time zone, from
        // the stored creation date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bookmarks.get(0).getCreationDate()),
                text(row, R.id.add_time).getText().toString());
        assertEquals(0xFF666666, text(row, R.id.bookmark_title).getCurrentTextColor());

        // A dark profile, chosen on the reading screen, swaps the title to the lighter colour.
        new ViewOptions().ColorProfileName.setValue("defaultDark");
        // Passing the old row back as convertView checks that a reused row is recoloured too,
        // while the progress text keeps its colour.
        row = adapter.getView(0, row, parent);
        assertEquals(0xFF999999, text(row, R.id.bookmark_title).getCurrentTextColor());
        assertEquals(0xFF666666, text(row, R.id.progress).getCurrentTextColor());
    }
}
