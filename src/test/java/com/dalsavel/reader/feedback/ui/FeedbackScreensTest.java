/*
 * Robolectric tests drive the help and feedback screens against one ApiServer shared by the whole
 * class. Each test asks Router to start a screen from a plain host activity, takes the intent
 * Robolectric recorded on the application, builds and runs that activity, then polls with await
 * until the server or the screen shows the expected result. Tests read and seed feedback through
 * the server's DataSet. Static guards in the app are reset before each test and submitted feedback
 * is cleared after it, so tests can run in any order.
 */
package com.dalsavel.reader.feedback.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.router.Router;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.ApiServer;
import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help and feedback screens, opened with the intents Router builds, against the API server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreensTest {

    private static ApiServer server;

    /**
     * Its shadow records every activity the app starts, which is where startRouted reads the
     * routed intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the routes are taken from, as in the app. */
    private final Activity host = Robolectric.setupActivity(Activity.class);

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the first test and stopped after the last, not per test.
        server = ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stopForApp();
    }

    /** The submit interval, the rapid-click guard and ButterKnife's click debounce are static: other tests in this sandbox may have set them. */
    @org.junit.Before
    public void resetStaticGuards() throws Exception {
        // Zeroed so a submit made by an earlier test in this process does not fall inside the
        // submit interval.
        java.lang.reflect.Field last = com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel.class.getDeclaredField("lastSubmitTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Set to true so the first click of a test is not swallowed by a debounce left off by an
        // earlier click.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Zeroed for the same reason as lastSubmitTime, so the rapid-click guard lets the first
        // tap through.
        java.lang.reflect.Field click = com.dalsavel.reader.util.CommonMethod.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0);
    }

    /** Each test lists only the feedback it gives. */
    @org.junit.After
    public void forgetFeedback() {
        // The list outlives each test inside the shared DataSet, so without clearing it the 25
        // items of the paging test would also appear in later lists.
        server.data().feedback.clear();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        // Fails here when the previous step started no activity.
        assertNotNull(intent);
        try {
            // The class comes from the intent's component, so one helper can open whichever screen
            // Router chose.
            Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Built with the routed intent so its extras reach the screen; setup runs it through
            // to resumed.
            Activity activity = Robolectric.buildActivity(clazz, intent).setup().get();
            // Runs tasks the screen posted while starting, so views are filled before the caller
            // looks at them.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turned into a test failure so callers need not handle a checked exception.
            throw new AssertionError(e);
        }
    }

    private Activity startRouted() {
        // getNextStartedActivity removes the intent it returns, so call this once, right after the
        // Router call it belongs to.
        return start(shadowOf(app).getNextStartedActivity());
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Deadline of 10000 ms; the condition is checked first, so one that already holds returns
        // without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets background threads such as server calls progress, and idleFor
            // then moves the main looper 20 ms so their posted callbacks run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void submittedFeedbackReachesTheServerAndOpensTheList() throws Exception {
        Router.startFeedbackActivity(host, true);
        final Activity activity = startRouted();
        ((EditText) activity.findViewById(R.id.et_edit_feedback_content)).setText("书架上的书打不开了");
        ((EditText) activity.findViewById(R.id.et_edit_feedback_qq)).setText("123456");
        activity.findViewById(R.id.rl_feedback_submit).performClick();

        // Waits for both the request reaching the server and the form closing, as either can
        // happen first.
        await(() -> server.last("/api/v1/feedback/save") != null && activity.isFinishing());
        // The newest entry is the one just sent, because the list was empty when the test began.
        assertEquals("书架上的书打不开了", server.data().feedback.get(server.data().feedback.size() - 1).content);
        // The form's own start has not been read yet, so this is the screen it opened on
        // finishing.
        assertEquals(FeedbackListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpPageListsTheIssuesAndOpensTheForm() throws Exception {
        Router.startIssueActivity(host, "0", true);
        final IssueListActivity activity = (IssueListActivity) startRouted();
        // The issues load asynchronously, so the test waits for at least one row before clicking.
        await(() -> activity.mRecyclerView.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.rl_feedback_edit).performClick();
        // ButterKnife turns clicks back on with a posted task; run it so later tests can click.
        shadowOf(Looper.getMainLooper()).idle();
        // The help page's intent was consumed by startRouted, so the next one is the form.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingTheFeedbackListToItsEndLoadsTheThirdPage() throws Exception {
        // Seeds 25 items, enough that item 1 shows only after the list has asked for a third page.
        for (int i = 1; i <= 25; i++) {
            feedback("list" + i, "第" + i + "条反馈");
        }
        Router.startFeedbackListActivity(host);
        final Activity activity = startRouted();
        final RecyclerView list = activity.findViewById(R.id.classify_rv);
        // The first page is in once item 25 appears.
        await(() -> AppRun.shows(activity, "第25条反馈"));
        // the user scrolls to the end of the list again and again, as each page comes in
        await(() -> {
            // Scrolling again on each poll round lets the end-of-list trigger fire once more for
            // every page that arrives.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return AppRun.shows(activity, "第1条反馈");
        });
        // The last list request named page 3.
        assertEquals("3", server.last("/api/v1/feedback/index").param("page"));
    }

    /**
     * Adds straight to the server's list and returns the item so a caller can set more fields, as
     * the reply below.
     */
    private static DataSet.Feedback feedback(String id, String content) {
        DataSet.Feedback feedback = new DataSet.Feedback();
        feedback.id = id;
        feedback.user = "";
        feedback.content = content;
        feedback.time = System.currentTimeMillis();
        server.data().feedback.add(feedback);
        return feedback;
    }

    @Test
    public void aFeedbackLinkOpenedOverAnotherFeedbackShowsItsOwnContent() throws Exception {
        feedback("shown1", "第一条反馈的内容");
        feedback("shown2", "第二条反馈的内容");
        Router.startFeedbackInfoActivity(host, "shown1", false);
        // Built through a controller instead of start so the second link can be delivered to this
        // same instance.
        final ActivityController<FeedbackInfoActivity> screen =
                Robolectric.buildActivity(FeedbackInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        await(() -> AppRun.shows(screen.get(), "第一条反馈的内容"));
        // the screen is singleTop: the second feedback's link reaches it as a new intent
        Router.startFeedbackInfoActivity(screen.get(), "shown2", false);
        // The intent is read from the info screen's shadow, because Router started it from that
        // screen.
        screen.newIntent(shadowOf(screen.get()).getNextStartedActivity());
        await(() -> AppRun.shows(screen.get(), "第二条反馈的内容"));
    }

    @Test
    public void anAutomatedReplyMarkedNotSolvedShowsSoWhenOpenedAgain() throws Exception {
        feedback("auto1", "书架上的书打不开了").reply = "请检查网络后下拉刷新目录。";
        Router.startFeedbackInfoActivity(host, "auto1", false);
        final Activity activity = startRouted();
        await(() -> AppRun.shows(activity, "请检查网络后下拉刷新目录。"));
        // Marks the automated reply as not solved, which sends choose-solve.
        activity.findViewById(R.id.feedback_smart_main_cancel).performClick();
        await(() -> server.last("/api/v1/feedback/choose-solve") != null);

        Router.startFeedbackInfoActivity(host, "auto1", false);
        final Activity again = startRouted();
        // Reopened, the screen shows the not-solved state and hides the button view.
        await(() -> AppRun.shows(again, again.getString(R.string.feedback_smart_check_nook)));
        assertFalse(again.findViewById(R.id.feedback_smart_main_button_view).isShown());
    }
}
