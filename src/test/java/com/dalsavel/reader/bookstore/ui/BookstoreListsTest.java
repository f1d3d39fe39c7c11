/*
 * Works the bookstore tab's feed, its navigation entries and its banners, and compares what each
 * screen loads with the DataSet and with the requests the stub server received. The books helper
 * filters the DataSet's books, and pages collects the page parameter of every received call to one
 * path. Each test starts on the bookstore tab once its "分类" entry is shown.
 */
package com.dalsavel.reader.bookstore.ui;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalsavel.reader.AppRun;
import com.km.ui.adapter.BaseQuickAdapter;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyBookListAdapter;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;
import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bookstore's feed and the list screens its entries open, as a user pages through them. */
@RunWith(RobolectricTestRunner.class)
public class BookstoreListsTest {

    private AppRun run;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
        home = run.toHome();
        run.nextStarted(home);
        run.tab(home, 1);
        run.await(() -> AppRun.shows(home, "分类"));
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * Keeps the DataSet's order and returns a new list, so callers may count or compare it freely.
     */
    private List<DataSet.Book> books(java.util.function.Predicate<DataSet.Book> filter) {
        List<DataSet.Book> books = new ArrayList<>();
        for (DataSet.Book book : run.server.data().books) {
            if (filter.test(book)) {
                books.add(book);
            }
        }
        return books;
    }

    /**
     * Keeps the page parameters in the order they were received, duplicates included, so the size
     * equals the number of requests to that path.
     */
    private static List<String> pages(List<ApiServer.Call> calls, String path) {
        List<String> pages = new ArrayList<>();
        for (ApiServer.Call call : calls) {
            if (call.path.equals(path)) {
                pages.add(call.param("page"));
            }
        }
        return pages;
    }

    @Test
    public void theFeedPagesToItsEndWhereItsFooterOpensTheCategories() throws Exception {
        RecyclerView feed = home.findViewById(R.id.book_store_more_recycler);
        // Scrolls to the end at most ten times, stopping once the footer "更多" appears, so the loop
        // ends even if the footer never shows.
        for (int i = 0; i < 10 && !AppRun.shows(home, "更多"); i++) {
            run.scrollToEnd(feed);
        }
        // the pick tab pages through every book but the six of its best-rated section
        int total = (run.server.data().books.size() - 6 + 9) / 10;
        // Each page must be requested exactly once, and the last request must be for the final
        // page.
        assertEquals(total, pages(run.server.received(), "/api/v2/book-store/hot").size());
        assertEquals(String.valueOf(total), run.server.last("/api/v2/book-store/hot").param("page"));

        run.press(home, "更多");
        Activity classify = run.next(home);
        assertEquals(ClassifyActivity.class, classify.getClass());
        assertTrue(AppRun.shows(classify, "都市"));
    }

    @Test
    public void theCategoryListShowsItsFiltersPagesAndFollowsACheckedFilter() throws Exception {
        run.press(home, "分类");
        Activity classify = run.next(home);
        run.press(classify, "都市");
        Activity list = run.next(classify);
        run.await(() -> AppRun.shows(list, "全部"));
        // Pressing "都市" asks for the filter menu of category id 101.
        assertEquals("101", run.server.last("/api/v1/category/menu2").param("id"));
        for (String filter : new String[]{"全部", "连载", "完结", "人气", "评分", "更新"}) {
            assertTrue(filter, AppRun.shows(list, filter));
        }
        RecyclerView books = AppRun.find(list.findViewById(android.R.id.content), RecyclerView.class);
        ClassifyBookListAdapter adapter = (ClassifyBookListAdapter) books.getAdapter();
        // The first page holds ten books.
        assertEquals(10, adapter.getData().size());
        run.scrollToEnd(books);
        assertEquals("2", run.server.last("/api/v1/category/get-list").param("page"));
        // After one scroll to the end and page 2, the list holds every book of category 101, so
        // this data fits in two pages.
        assertEquals(books(b -> b.category.equals("101")).size(), adapter.getData().size());

        // Scrolls back to the top and idles so the filter row is laid out before it is pressed.
        books.scrollToPosition(0);
        run.idle(500);
        run.press(list, "完结");
        ApiServer.Call asked = run.server.last("/api/v1/category/get-list");
        // Checking a filter restarts at page 1 and sends over=1.
        assertEquals("1", asked.param("over"));
        assertEquals("1", asked.param("page"));
        // The adapter's count is polled until it matches the finished books of category 101. Each
        // entity's over field holds the shown label "完结", while the DataSet uses "1".
        run.await(() -> adapter.getData().size() == books(b -> b.category.equals("101") && b.over.equals("1")).size());
        for (BookstoreBookEntity book : adapter.getData()) {
            assertEquals("完结", book.over);
        }
    }

    @Test
    public void theNavigationEntriesOpenTheRankingFinishedAndLatestUpdateLists() throws Exception {
        // The hot ranking lists exactly the books whose gender is "1".
        List<DataSet.Book> boys = books(b -> b.gender.equals("1"));

        run.press(home, "排行");
        Activity ranking = run.next(home);
        run.await(() -> AppRun.shows(ranking, "雾港灯塔"));
        assertEquals("hotList", run.server.last("/api/v2/leader-board-books/index").param("type"));
        RecyclerView ranked = ranking.findViewById(R.id.classify_right_content_pager).findViewById(R.id.classify_left_menu_list);
        assertEquals(boys.size(), ranked.getAdapter().getItemCount());
        run.back(ranking);

        run.press(home, "完结");
        Activity finished = run.next(home);
        run.await(() -> AppRun.shows(finished, "完结精选"));
        assertTrue(AppRun.shows(finished, "星舰邮差"));
        assertEquals("finish", run.server.last("/api/v2/book-city/index").param("name"));
        run.back(finished);

        run.press(home, "更新");
        Activity latest = run.next(home);
        // Either title counts as a sign that the first page has loaded.
        run.await(() -> AppRun.shows(latest, "宫墙柳") || AppRun.shows(latest, "青石剑谱"));
        RecyclerView updates = AppRun.find(latest.findViewById(android.R.id.content), RecyclerView.class);
        run.scrollToEnd(updates);
        ApiServer.Call asked = run.server.last("/api/v2/book-city/index");
        assertEquals("latest", asked.param("name"));
        assertEquals("2", asked.param("page"));
        // After scrolling to the end and asking for page 2, the adapter holds 20 entries, two
        // pages of ten.
        assertEquals(20, ((BaseQuickAdapter<?, ?>) updates.getAdapter()).getData().size());
    }

    @Test
    public void theBannersOpenTheRankingTheCategoryListAndFinishedBooks() throws Exception {
        RecyclerView banners = AppRun.find(home.findViewById(R.id.bookcase_banner), RecyclerView.class);
        LinearLayoutManager pager = (LinearLayoutManager) banners.getLayoutManager();
        int first = pager.findFirstVisibleItemPosition();
        List<Class<?>> opened = new ArrayList<>();
        // Tries at most six banners and stops once three non-detail screens have opened; banners
        // that open a book's detail page are not counted.
        for (int i = 0; opened.size() < 3 && i < 6; i++) {
            // the user swipes to the next banner and taps it (before it plays on by itself)
            pager.scrollToPositionWithOffset(first + i, 0);
            // Idling lays the RecyclerView out, so findViewByPosition returns the banner's view
            // instead of null.
            shadowOf(Looper.getMainLooper()).idle();
            pager.findViewByPosition(first + i).performClick();
            Activity list = run.next(home);
            if (list.getClass() != BookDetailActivity.class) { // an ad's banner
                opened.add(list.getClass());
            }
            run.back(list);
            // Idles after returning so home settles before the next swipe.
            run.idle(1200);
        }
        // The three screens must open in this order: ranking, category list, finished books.
        assertEquals(Arrays.asList(RankingActivity.class, ClassifyBookListActivity.class, OverRecommendActivity.class), opened);
        // The category banner opens the list for category id 101.
        assertEquals("101", run.server.last("/api/v1/category/get-list").param("id"));
    }
}
