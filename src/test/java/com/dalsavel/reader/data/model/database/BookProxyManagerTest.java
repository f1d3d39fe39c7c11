/*
 * Runs the app component's BookProxyManager and ChapterProxyManager against the app's Room
 * database. Every call returns a Flowable, and await subscribes to it and idles the main looper
 * until the first value or error arrives, for at most 5 seconds. setUp empties the book table, so
 * each test starts with an empty shelf. The chapter test clears book 7's catalogue itself.
 */
package com.dalsavel.reader.data.model.database;

import android.os.Looper;

import com.dalsavel.reader.app.AppComponent;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.util.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shelf and catalogue tables through the managers the app uses: work runs on the database
 * thread and results come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class BookProxyManagerTest {

    private AppComponent component;

    @Before
    public void setUp() {
        component = MainApplication.mApplicationComponent;
        // Calls the DAO directly and synchronously on the test thread, before any manager call.
        component.databaseRoom().bookDao().deleteAllBooks();
    }

    /** Waits for the first item, idling the main looper that results are observed on. */
    private static <T> T await(Flowable<T> flowable) throws InterruptedException {
        // Holds either a value or a Throwable; only the first arrival is used.
        final List<Object> results = new ArrayList<>();
        flowable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) {
                results.add(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                results.add(throwable);
            }
        });
        // Five-second deadline. Each pass idles the main looper so results posted there get
        // delivered, and the short sleep leaves the database thread time to work.
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertFalse("no result", results.isEmpty());
        // A failed call fails the test with the error attached as the cause.
        if (results.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) results.get(0));
        }
        return (T) results.get(0);
    }

    @Test
    public void aShelfBookIsAddedReadOnAndDeleted() throws Exception {
        BookProxyManager books = component.bookProxyManager();
        KMBook book = new KMBook("101", "0", "雪山", "林", "https://img/101.jpg", 2, "c9");
        book.setBookChapterId("COVER");
        assertTrue(await(books.addBookToShelf(book)));
        // The same id with type "1" is not on the shelf, so a shelf lookup matches both id and
        // type.
        assertTrue(await(books.isBookInShelf("101", "0")));
        assertFalse(await(books.isBookInShelf("101", "1")));

        KMBook stored = await(books.findBookInShelf("101"));
        assertEquals("雪山", stored.getBookName());
        // The manager sets the path to bookDirPath with the id appended directly, with no
        // separator added.
        assertEquals(StoragePaths.DownloadPaths.bookDirPath + "101", stored.getBookPath());

        // reading progress: only the progress columns change
        KMBook progress = new KMBook("101", "0", null, null, null, 2, "c9");
        progress.setBookChapterId("c3");
        progress.setBookChapterName("第三章");
        assertTrue(await(books.updateBookProgressInShelf(progress)));
        stored = await(books.findBookInShelf("101"));
        assertEquals("c3", stored.getBookChapterId());
        assertEquals("第三章", stored.getBookChapterName());
        assertEquals("雪山", stored.getBookName());

        // progress of a book that is not on the shelf is not stored
        assertFalse(await(books.updateBookProgressInShelf(new KMBook("999", "0", null, null, null, 0, null))));

        assertTrue(await(books.addBookToShelf(Arrays.asList(
                new KMBook("102", "0", "海", "王", "", 1, "d1"),
                new KMBook("103", "0", "湖", "李", "", 1, "e1")))));
        assertEquals(3, await(books.queryAllBook()).size());

        assertTrue(await(books.deleteBookInShelf("101")));
        assertFalse(await(books.isBookInShelf("101", "0")));
        // Deleting an id that is already gone emits false.
        assertFalse(await(books.deleteBookInShelf("101")));
        assertEquals(2, await(books.queryAllBook()).size());
    }

    @Test
    public void aCatalogueIsKeptPerBookAndType() throws Exception {
        ChapterProxyManager chapters = component.chapterProxyManager();
        chapters.deleteChapter("7", "0");
        assertTrue(await(chapters.insertChapter(Arrays.asList(
                new KMChapter("7", "0", "COVER", ""),
                new KMChapter("7", "0", "c1", "第一章"),
                new KMChapter("7", "0", "c2", "第二章"),
                new KMChapter("8", "0", "x1", "别的书")))));
        // An empty list emits false and inserts nothing.
        assertFalse(await(chapters.insertChapter(new ArrayList<KMChapter>())));

        List<KMChapter> catalogue = await(chapters.findChapter("7", "0"));
        // Book 7's COVER, c1 and c2 come back, while book 8's row is kept apart.
        assertEquals(3, catalogue.size());
        // The latest chapter is c2, the last one inserted for book 7, not COVER.
        assertEquals("c2", await(chapters.getLatestChapter("7", "0")).getChapterId());

        assertTrue(await(chapters.deleteChapter("7", "0")));
        assertTrue(await(chapters.findChapter("7", "0")).isEmpty());
        // Deleting book 7's catalogue leaves book 8's single row in place.
        assertEquals(1, await(chapters.findChapter("8", "0")).size());
    }
}
