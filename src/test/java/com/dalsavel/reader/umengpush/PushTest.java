/*
 * Checks that push messages reach the handlers the app registers at start, on a logged-in fresh
 * run. A message is handed to PushAgent's deliver to act as an arriving push, and to click to act
 * as a tap on its notification. Each test first changes the server's data where needed, then
 * checks the request the app makes and the screen it opens.
 */
package com.dalsavel.reader.umengpush;

import android.app.Activity;
import android.widget.TextView;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A push message reaching the app's handlers registered at start, and a tap on its notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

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
    public void aNewFriendMessageMarksTheFriendsEntranceAndItsNotificationOpensTheFriends() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.logIn(home, "13800138000");
        run.tab(home, HomeActivity.TAB_BOOKSHELF);
        // someone enters the user's invite code; the push service tells the app
        DataSet.User friend = new DataSet.User();
        friend.id = "10099";
        friend.phone = "13600136000";
        friend.nickname = "晚风";
        friend.inviter = "10001";
        friend.bound = System.currentTimeMillis();
        run.server.data().users.add(friend);
        UMessage message = new UMessage();
        message.extra = Collections.singletonMap("myfriend", "freereader://myfriend");
        // Nothing has asked for the red point yet, so the request that follows is caused by the
        // delivery alone.
        assertNull(run.server.last("/api/v1/user/red-point"));
        PushAgent.getInstance(run.app).deliver(message);
        run.await(() -> run.server.last("/api/v1/user/red-point") != null);
        // Lets the red-point reply be applied before switching to the my tab.
        run.idle(1000);
        run.tab(home, HomeActivity.myTabPosition);
        // Waits for a shown "1", then checks that it is the my tab's remind status view and not
        // some other "1" on the screen.
        run.await(() -> AppRun.shownText(home.getWindow().getDecorView(), "1") != null);
        TextView count = AppRun.shownText(home.getWindow().getDecorView(), "1");
        assertEquals(R.id.user_fragment_remind_status, count.getId());

        // This after_open value routes the tap to the app's own handling of the message's extra
        // link.
        message.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        PushAgent.getInstance(run.app).click(message);
        Activity friends = run.next(home);
        assertEquals(FriendActivity.class, friends.getClass());
        // Idles so the friends list has loaded from the server before the new friend's nickname is
        // looked for.
        run.idle(1000);
        assertTrue(AppRun.shows(friends, "晚风"));
    }

    @Test
    public void aBaseInfoNotificationWithoutDetailsOpensTheUsersBasicInfo() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.logIn(home, "13800138000");
        UMessage message = new UMessage();
        // Only the link is given, with no further details, and the tap still opens the basic info
        // screen.
        message.extra = Collections.singletonMap("user_base_info", "freereader://user_base_info");
        message.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        PushAgent.getInstance(run.app).click(message);
        Activity baseInfo = run.next(home);
        assertEquals(BaseInfoActivity.class, baseInfo.getClass());
        // The nickname comes from the server's record for the phone, so the screen has fetched the
        // user's data.
        assertTrue(AppRun.shows(baseInfo, run.server.data().userByPhone("13800138000").nickname));
    }
}
