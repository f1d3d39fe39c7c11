package com.dalsavel.reader.feedback.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Leaving a feedback being written asks first; giving it up closes the form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackExitRemindTest {

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void backFromAWrittenFeedbackAsksBeforeGivingItUp() throws Exception {
        HomeActivity home = run.toHome();
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(HomeActivity.myTabPosition).performClick();
        run.idle(600);
        AppRun.tap(home, "帮助与反馈");
        Activity help = run.next(home);
        help.findViewById(R.id.rl_feedback_edit).performClick();
        Activity form = run.next(help);
        assertEquals(FeedbackActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.et_edit_feedback_content)).setText("书架上的书打不开了");

        run.back(form);
        String remind = form.getString(R.string.feedback_exit_remind);
        assertTrue(AppRun.shows(form, remind));
        assertFalse(form.isFinishing());
        AppRun.tap(form, form.getString(R.string.feedback_giveup_submit));
        assertTrue(form.isFinishing());
    }
}
