/*
 * Checks in Robolectric that screens reached the way a user goes show their views with size, order
 * and text: the my tab and login form, the bookstore sections, search and the update dialog, the
 * loading screen, help and feedback, and the shelf's update badge and local import. Each test gets
 * a new AppRun in setUp and stops it in tearDown, which clears the app's static state between
 * tests. The helpers here find views by shown text and tap rows and tabs as a user would.
 */
package com.dalsavel.reader;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.util.CommonMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screens' layouts show a user who goes the app's way: the views each screen binds are
 * on screen, readable and in the order the code uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.device();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after a failed test too, so the server and the singletons never reach the next
        // test.
        run.stop();
    }

    private static View shown(Activity activity, String text) {
        // Fails with the missing text in the message instead of returning null.
        View view = AppRun.shownText(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " is not on screen", view);
        return view;
    }

    private static boolean isShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A visible view laid out at zero size cannot be seen or tapped, so it does not count as
        // shown.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Taps a row of a list by its text, as a user does; the row is the item the text sits in. */
    private void tapRow(Activity activity, String text) {
        View view = shown(activity, text);
        // Climbs to the RecyclerView's direct child, the row. A text outside any RecyclerView
        // climbs past the root and fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // 1100 ms clears the app's click guards left by any earlier tap.
        run.idle(1100);
        view.performClick();
    }

    private void tab(HomeActivity home, int index) {
        ViewGroup bar = home.findViewById(R.id.home_activity_navigation_bar);
        // A negative index counts from the end; e.g. with five tabs, -1 is index 4.
        bar.getChildAt(index < 0 ? bar.getChildCount() + index : index).performClick();
        run.idle(1500);
    }

    @Test
    public void myTabHeaderLoginAndBasicInfo() throws Exception {
        HomeActivity home = run.toHome();
        tab(home, -1);
        // logged out: the login block with its entries, not the empty logged-in block
        assertTrue(isShown(home, R.id.rl_user_wechat_login));
        assertTrue(isShown(home, R.id.tv_phone_login));
        assertFalse(isShown(home, R.id.ll_user_fragment_head));

        home.findViewById(R.id.tv_phone_login).performClick();
        Activity login = run.next(home);
        // the phone form alone: fields, one login button, one pair of policy links, no clear icons yet
        assertTrue(isShown(login, R.id.login_msg_phone_et));
        assertTrue(isShown(login, R.id.login_msg_vercode_et));
        assertTrue(isShown(login, R.id.login_msg_btn));
        assertFalse(isShown(login, R.id.bt_phone_login));
        assertFalse(isShown(login, R.id.bt_login_weixin));
        assertFalse(isShown(login, R.id.tv_app_user_policy));
        assertTrue(isShown(login, R.id.tv_app_phone_user_policy));
        assertFalse(isShown(login, R.id.login_msg_phone_clear));
        assertFalse(isShown(login, R.id.login_msg_captcha_clear));

        ((EditText) login.findViewById(R.id.login_msg_phone_et)).setText("13800138000");
        login.findViewById(R.id.tv_login_msg_phone_vercode).performClick();
        // Waits for the server to hold a code for the number before typing it.
        run.await(() -> run.server.data().codes.containsKey("13800138000"));
        ((EditText) login.findViewById(R.id.login_msg_vercode_et)).setText(run.server.data().codes.get("13800138000"));
        // Waits past the click guard after the earlier tap on the code button.
        run.idle(1100);
        login.findViewById(R.id.login_msg_btn).performClick();
        run.await(CommonMethod::isLoggedIn);
        run.await(() -> AppRun.shownText(home.getWindow().getDecorView(), "听雨的猫") != null);
        assertFalse(isShown(home, R.id.rl_user_fragment_head_login));

        tapRow(home, "设置");
        Activity setting = run.next(home);
        setting.findViewById(R.id.ll_base_info).performClick();
        Activity info = run.next(setting);
        // the rows have their labels and height, so there is something to tap
        for (int id : new int[]{R.id.ll_user_head, R.id.ll_user_nick_name, R.id.ll_user_gender}) {
            assertTrue(isShown(info, id));
        }
        shown(info, "昵称");
        // The gender sheet stays hidden until its row is tapped, and hides again on cancel.
        assertFalse(isShown(info, R.id.rl_change_gender_layout));
        info.findViewById(R.id.ll_user_gender).performClick();
        run.idle(500);
        assertTrue(isShown(info, R.id.ll_select_male));
        assertTrue(isShown(info, R.id.ll_select_female));
        info.findViewById(R.id.ll_cancel_change_gender).performClick();
        run.idle(500);
        assertFalse(isShown(info, R.id.rl_change_gender_layout));
    }

    @Test
    public void bookstoreSectionsSearchAndUpdateDialog() throws Exception {
        HomeActivity home = run.toHome();
        // Home opens the update screen on this run. If nothing is opened within three seconds,
        // nextStarted gives null and start throws.
        Activity update = run.start(run.nextStarted(home));
        TextView now = update.findViewById(R.id.btn_version_update_submit);
        // the dialog has room for its words
        assertEquals("立即更新", now.getText().toString());
        // 280 dp in pixels; e.g. at density 1.5 the window must be at least 420 px wide.
        assertTrue(update.getWindow().getDecorView().getWidth() >= 280 * update.getResources().getDisplayMetrics().density);
        run.back(update);

        tab(home, 1);
        // the pick tab: each section has its title above all of its books, across the screen
        View hot = (View) shown(home, "热门好书").getParent().getParent().getParent();
        RecyclerView hotBooks = hot.findViewById(R.id.book_hot_board_grid_view);
        assertTrue(hotBooks.getAdapter().getItemCount() > 2);
        // Equal counts mean every book is laid out as a child, so none is left off the screen.
        assertEquals(hotBooks.getAdapter().getItemCount(), hotBooks.getChildCount());
        assertEquals(home.getWindow().getDecorView().getWidth(), hot.getWidth());
        RecyclerView feed = (RecyclerView) hot.getParent();
        // Scrolls the feed 200 px at a time, at most ten times, until that section's title shows.
        for (int i = 0; i < 10 && AppRun.shownText(feed, "口碑佳作") == null; i++) {
            feed.scrollBy(0, 200);
            run.idle(100);
        }
        View list = (View) shown(home, "口碑佳作").getParent().getParent().getParent();
        RecyclerView listBooks = list.findViewById(R.id.book_special_grid_view);
        assertEquals(listBooks.getAdapter().getItemCount(), listBooks.getChildCount());
        assertTrue(listBooks.getChildCount() > 2);
        // The title's bottom must be at or above the grid's top, so it sits above its books.
        assertTrue(shown(home, "口碑佳作").getBottom() <= listBooks.getTop());

        home.findViewById(R.id.book_store_strip_title_search).performClick();
        Activity search = run.next(home);
        EditText box = search.findViewById(R.id.search_text);
        assertTrue(box.getWidth() > 0);
        shown(search, "搜索");
        assertEquals(EditorInfo.IME_ACTION_SEARCH, box.getImeOptions());
        box.setText("雾港");
        run.idle(500);
        // This is how the keyboard's search key reaches the box's action listener.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.await(() -> AppRun.shownText(search.getWindow().getDecorView(), "林听潮") != null);
    }

    @Test
    public void loadingScreenWithoutAdHasNoSkipLabel() {
        // Built directly rather than through follow, so no permission is granted; half a second is
        // given for the screen to show.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, run.launcher()).setup().get();
        run.idle(500);
        assertNull(AppRun.shownText(loading.getWindow().getDecorView(), "跳过"));
    }

    @Test
    public void helpListAndFeedbackForm() throws Exception {
        HomeActivity home = run.toHome();
        tab(home, -1);
        tapRow(home, "帮助与反馈");
        Activity issues = run.next(home);
        run.await(() -> AppRun.shownText(issues.getWindow().getDecorView(), "章节加载不出来怎么办？") != null);
        assertTrue(shown(issues, "章节加载不出来怎么办？").getWidth() > 0);
        // Tapping the question row must show its answer on the same screen.
        tapRow(issues, "章节加载不出来怎么办？");
        run.idle(500);
        shown(issues, "请检查网络后下拉刷新目录；已下载的章节在无网络时也能阅读。");

        issues.findViewById(R.id.rl_feedback_edit).performClick();
        Activity form = run.next(issues);
        for (int id : new int[]{R.id.et_edit_feedback_content, R.id.rv_edit_feedback_grid_image, R.id.et_edit_feedback_phone,
                R.id.et_edit_feedback_qq, R.id.rl_feedback_submit}) {
            assertTrue(isShown(form, id));
        }
        // The photo choice sheet stays hidden until the add cell is tapped.
        assertFalse(isShown(form, R.id.rl_change_photo_layout));
        form.findViewById(R.id.iv_grid_recycle_item_add).performClick();
        run.idle(500);
        shown(form, "从相册选择");
        shown(form, "拍照");
    }

    @Test
    public void bookshelfBadgeAndLocalImport() throws Exception {
        run.toHome();
        // the server publishes a chapter after the one the shelf book was read to; minutes later
        // (the shelf asks for updates at most every three minutes) the user opens the app again
        for (stubserver.DataSet.Book book : run.server.data().books) {
            // Adds a copy of each book's last chapter as a new last entry, so the server lists one
            // more chapter than the shelf book was read to.
            book.chapters.add(book.chapters.get(book.chapters.size() - 1));
        }
        // idleFor moves the main looper's clock and runs every task that falls due in those four
        // minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        // toHome starts again from the launcher, as a user reopening the app; the first home
        // screen stays in the run.
        HomeActivity home = run.toHome();
        tab(home, 0);
        run.await(() -> AppRun.shownText(home.getWindow().getDecorView(), "更新") != null);

        // Waits past the click guard before the menu is opened.
        run.idle(1100);
        shown(home, "更多").performClick();
        run.idle(1100);
        View menu = org.robolectric.Shadows.shadowOf(run.app).getLatestPopupWindow().getContentView();
        View item = AppRun.shownText(menu, "本地导入");
        android.widget.ListView list = (android.widget.ListView) item.getParent().getParent();
        // The list's row at index 1 is clicked, with position 1 and id 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity local = run.next(home);
        run.idle(1000);
        // smart import: no folder path; phone folders: the path and 上一级 above the list
        assertNull(AppRun.shownText(local.getWindow().getDecorView(), "上一级"));
        shown(local, "手机目录").performClick();
        run.idle(1000);
        // The parent of the 上一级 text is the head; its path text must have width, and the head must
        // end at or above the list's top.
        View head = (View) shown(local, "上一级").getParent();
        assertTrue(head.findViewById(R.id.tv_local_import_cur_path).getWidth() > 0);
        assertTrue(head.getBottom() <= ((View) head.getParent()).findViewById(R.id.rv_base_list).getTop());
    }
}
