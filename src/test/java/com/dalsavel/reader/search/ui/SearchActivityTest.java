/*
 * Drives the search screen as a user reaches it, from the home screen's second tab, on a fresh
 * device run created before each test and stopped after it. Tests type into the search field or
 * fire its keyboard search action, then check both what the screen shows and which request the
 * run's server received last, with which parameters. The first test covers the hot words,
 * suggestions, two pages of results, the no-result head and the history shown once the field is
 * cleared. The second follows a tag hot word into its tag list and pages it.
 */
package com.dalsavel.reader.search.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.bookstore.ui.TagBookListActivity;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiServer;
import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search as a user meets it, from the bookstore's search button. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * Idles after setting the text so that whatever the text change triggers, such as the
     * suggestion request, has finished before the test reads the server's last call.
     */
    private void type(Activity search, String text) {
        ((EditText) search.findViewById(R.id.search_text)).setText(text);
        run.idle(1500);
    }

    /**
     * Fires the keyboard's search action on the field rather than clicking a button, which is how
     * a search is started here.
     */
    private void pressSearch(Activity search) {
        ((EditText) search.findViewById(R.id.search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.idle(1500);
    }

    private Activity openSearch() throws Exception {
        HomeActivity home = run.toHome();
        // Takes the screen that home starts on its own, which UpdateVersionActivityTest shows is
        // the update screen, so that the next started activity is the search screen.
        run.nextStarted(home);
        run.tab(home, 1);
        home.findViewById(R.id.book_store_strip_title_search).performClick();
        Activity search = run.next(home);
        // The search screen loads its hot words asynchronously, so the test waits for one known
        // hot word before returning.
        run.await(() -> AppRun.shows(search, "雾港灯塔"));
        return search;
    }

    @Test
    public void hotWordsHistorySuggestionsAndResultsThatPageOrShowTheNoResultHead() throws Exception {
        Activity search = openSearch();
        // Every hot word in the server's data set must appear on the opened screen.
        for (String word : run.server.data().hot_words) {
            assertTrue(word, AppRun.shows(search, word));
        }

        // an empty query asks nothing
        pressSearch(search);
        // Null means no result request was ever made, so an empty field sends nothing.
        assertNull(run.server.last("/api/v1/search/result"));

        type(search, "都市");
        // The suggestion request carries the typed text as its wd parameter.
        assertEquals("都市", run.server.last("/api/v1/search/think").param("wd"));
        assertTrue(AppRun.shows(search, "晨之都市"));

        pressSearch(search);
        ApiServer.Call first = run.server.last("/api/v1/search/result");
        assertEquals("1", first.param("page"));
        RecyclerView results = search.findViewById(R.id.search_result_view);
        // More than ten items means the first page has arrived, so the later page checks compare
        // against a filled list.
        run.await(() -> results.getAdapter().getItemCount() > 10);
        // This title lies beyond the first page, so it must not show until the list has paged.
        assertFalse(AppRun.shows(search, "雪之都市"));
        // Scrolling to the end of the first page requests page 2, and the second scroll brings its
        // items into view.
        run.scrollToEnd(results);
        assertEquals("2", run.server.last("/api/v1/search/result").param("page"));
        run.scrollToEnd(results);
        assertTrue(AppRun.shows(search, "雪之都市"));
        // No result carries a score, so the score unit must never appear on its own.
        assertFalse("a result has no score, so no bare score unit", AppRun.shows(search, "分"));

        type(search, "无此书名");
        pressSearch(search);
        // A title the server does not know gives the no-result head instead of a list.
        assertTrue(AppRun.shows(search, "书城没有找到这本书"));

        // Clearing the field goes back to the start view, where both earlier queries now show as
        // history.
        type(search, "");
        assertTrue(AppRun.shows(search, "都市"));
        assertTrue(AppRun.shows(search, "无此书名"));
    }

    @Test
    public void aTagHotWordOpensItsTagListWhichPages() throws Exception {
        Activity search = openSearch();
        // This hot word is a tag, so pressing it opens the tag list instead of running a search.
        run.press(search, "江湖");
        Activity tag = run.next(search);
        assertEquals(TagBookListActivity.class, tag.getClass());
        // The expected order is rebuilt from the server's data: the books carrying the tag,
        // highest heat first.
        List<DataSet.Book> tagged = new ArrayList<>();
        for (DataSet.Book book : run.server.data().books) {
            if (book.tags.contains("江湖")) {
                tagged.add(book);
            }
        }
        // Reversing the ascending comparator puts, for example, a book with heat 90 before one
        // with heat 40.
        tagged.sort(Comparator.comparingInt((DataSet.Book b) -> b.heat).reversed());
        run.await(() -> AppRun.shows(tag, tagged.get(0).title));
        // The tag list is requested with the tag as wd.
        assertEquals("江湖", run.server.last("/api/v1/tag/index").param("wd"));

        // The list is found as the first RecyclerView under the content view instead of by id.
        RecyclerView list = AppRun.find(tag.findViewById(android.R.id.content), RecyclerView.class);
        run.scrollToEnd(list);
        assertEquals("2", run.server.last("/api/v1/tag/index").param("page"));
        run.scrollToEnd(list);
        // The lowest-heat tagged book shows only after the second page has been loaded and
        // scrolled into view.
        assertTrue(AppRun.shows(tag, tagged.get(tagged.size() - 1).title));
    }
}
