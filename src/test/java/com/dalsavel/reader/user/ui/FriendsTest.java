/*
 * Checks the friends screen of a logged-in user, relying on the server's data that links this user
 * to a friend through an invite code. friends() logs in, switches to the my tab, taps the entry
 * and waits for the list; each test then acts on the activity it returns. The second test marks
 * the friend active today in the server data before the screen opens, which empties the wake list.
 */
package com.dalsavel.reader.user.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My friends: those who entered the user's invite code, the invite share, and the friends to wake up. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** The my tab's 我的好友 entrance of a logged-in user whose invite code another user entered. */
    private Activity friends() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.logIn(home, "13800138000");
        run.tab(home, HomeActivity.myTabPosition);
        run.tapWhenShown(home, "我的好友");
        Activity friends = run.next(home);
        run.idle(1000);
        return friends;
    }

    @Test
    public void theFriendIsListedTheInviteSharesTheUsersPageAndTheFriendCanBeWoken() throws Exception {
        Activity friends = friends();
        assertTrue(AppRun.shows(friends, "山海旅人"));
        assertFalse(AppRun.shows(friends, "还没有好友"));

        friends.findViewById(R.id.tv_invite_more_friend).performClick();
        run.idle(500);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The share panel lists five targets in this order. Index 4, the last one, is the QR-code
        // entry, which opens a web page.
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "二维码"), Arrays.asList(shadowOf(panel).getItems()));
        shadowOf(panel).clickOnItem(4);
        Intent page = run.nextStarted(friends);
        // The page's url carries the user's invite code as a query parameter.
        assertEquals("https://books.example/app-h5/freebook/invite?code=10001", page.getStringExtra("url"));

        run.tapWhenShown(friends, "唤醒好友");
        run.idle(1000);
        run.tapWhenShown(friends, "唤醒");
        AlertDialog wakePanel = ShadowAlertDialog.getLatestAlertDialog();
        // Comparing against the share panel shows that a new dialog opened, rather than the old
        // one still being the latest.
        assertTrue(wakePanel != panel && wakePanel.isShowing());
    }

    @Test
    public void aFriendActiveTodayIsNotToWake() throws Exception {
        // The activity entry is keyed by the id and set to today's ISO date, so the server treats
        // that friend as active today.
        run.server.data().active.put("10002", LocalDate.now().toString());
        Activity friends = friends();
        run.tapWhenShown(friends, "唤醒好友");
        run.idle(1000);
        assertTrue(AppRun.shows(friends, "没有可唤醒的好友"));
        // The wake list was requested as its first page.
        assertEquals("1", run.server.last("/api/v1/friend/index").param("page"));
    }
}
