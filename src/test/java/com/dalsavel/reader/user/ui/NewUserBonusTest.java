/*
 * Robolectric tests run the whole app through an AppRun device with its own server, started fresh
 * before each test and stopped after. Each test edits run.server's data before toHome so the app
 * reads the changed config at launch, then drives taps and dialogs and checks both the screens and
 * the server's user records. They cover a new account's bonus and invite code, an old account's
 * refusals, and the profit switch turned off.
 */
package com.dalsavel.reader.user.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The new-user red packet: login from it, the bonus a new account gets, and a friend's invite code entered on the my tab. */
@RunWith(RobolectricTestRunner.class)
public class NewUserBonusTest {

    /**
     * Not a seeded user; it gets an account on login, which is what makes the bonus appear.
     */
    private static final String NEW_PHONE = "13700137000";

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** The my tab's 填写邀请码 entrance: the code typed into its dialog and sent. */
    private Dialog enterInviteCode(HomeActivity home, String code) throws Exception {
        // Switches to the my tab, taps the entrance once it shows, types the code into the newest
        // dialog and sends it; the 1500 ms idle gives the server reply time to land. The dialog is
        // returned so the caller can read its result or dismiss it.
        run.tab(home, HomeActivity.myTabPosition);
        run.tapWhenShown(home, "填写邀请码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_invite_code_input)).setText(code);
        dialog.findViewById(R.id.tv_open_envelope).performClick();
        run.idle(1500);
        return dialog;
    }

    @Test
    public void theRedPacketLeadsToLoginAndItsBonusThenAFriendsInviteCodeAddsCoins() throws Exception {
        // Must go into daily_config before toHome; its title is the button tapped later and its
        // link_url is the url the started screen receives.
        com.google.gson.JsonObject button = new com.google.gson.JsonObject();
        button.addProperty("title", "去看看");
        button.addProperty("link_url", "https://books.example/app-h5/freebook/newuser");
        run.server.data().daily_config.add("new_package_button", button);
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        View redPacket = home.findViewById(R.id.bookshelf_red_package);
        assertTrue(redPacket.isShown());
        redPacket.performClick();
        run.idle(600);
        home.findViewById(R.id.rl_bonus_image).performClick();
        Activity login = run.next(home);
        run.idle(600);
        login.findViewById(R.id.bt_phone_login).performClick();
        Activity phoneLogin = run.next(login);
        ((EditText) phoneLogin.findViewById(R.id.login_msg_phone_et)).setText(NEW_PHONE);
        phoneLogin.findViewById(R.id.tv_login_msg_phone_vercode).performClick();
        run.await(() -> run.server.data().codes.containsKey(NEW_PHONE));
        ((EditText) phoneLogin.findViewById(R.id.login_msg_vercode_et)).setText(run.server.data().codes.get(NEW_PHONE));
        run.idle(500);
        phoneLogin.findViewById(R.id.login_msg_btn).performClick();
        // The login screen closing means the login went through.
        run.await(phoneLogin::isFinishing);
        // Idles so the bonus dialog has time to appear before it is read.
        run.idle(1000);

        Dialog bonus = ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        assertNotNull(AppRun.shownText(bonus.getWindow().getDecorView(), "1.00元"));
        assertNotNull(AppRun.shownText(bonus.getWindow().getDecorView(), "500金币"));
        AppRun.tap(bonus.getWindow().getDecorView(), "去看看");
        assertEquals("https://books.example/app-h5/freebook/newuser", run.nextStarted(home).getStringExtra("url"));
        assertEquals(HomeActivity.myTabPosition, home.getCurrentTab());
        DataSet.User user = run.server.data().userByPhone(NEW_PHONE);
        // The 500 coins shown in the dialog are also on the server's user record.
        assertEquals(500, user.coin);

        Dialog invite = enterInviteCode(home, "10001");
        assertNotNull(AppRun.shownText(invite.getWindow().getDecorView(), "100金币"));
        // The invite binds the new user to the code's owner and adds 100 coins: 500 + 100 = 600.
        assertEquals("10001", user.inviter);
        assertEquals(600, user.coin);
    }

    @Test
    public void anOldAccountGetsNoBonusAndWrongOrRepeatedCodesAreRefused() throws Exception {
        HomeActivity home = run.toHome();
        run.nextStarted(home);
        run.logIn(home, "13900139000");
        Dialog shown = ShadowDialog.getLatestDialog();
        // An old account gets no bonus dialog: either none was ever made or the last one is
        // closed.
        assertTrue(shown == null || !shown.isShowing());

        Dialog invite = enterInviteCode(home, "10002");
        assertEquals("邀请码不正确", AppRun.toast());
        // A wrong code keeps the input open, so the dialog is dismissed by hand before trying
        // again.
        assertTrue(invite.findViewById(R.id.input_linearlayout).isShown());
        invite.dismiss();
        run.idle(600);
        enterInviteCode(home, "10001");
        assertEquals("已经填写过邀请码", AppRun.toast());
        // Neither refused code changed the balance, which stays at 300.
        assertEquals(300, run.server.data().userByPhone("13900139000").coin);
    }

    @Test
    public void withTheProfitSwitchOffThereIsNoTaskTabNorRedPacket() throws Exception {
        // Set before toHome, so the home screen is built with the switch already off.
        run.server.data().daily_config.addProperty("open_net_profit", 0);
        HomeActivity home = run.toHome();
        // With the switch off the navigation bar holds three tabs.
        assertEquals(3, ((android.view.ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildCount());
        assertFalse(home.findViewById(R.id.bookshelf_red_package).isShown());
        assertFalse(home.showNewUserBonusDialog(true));
        assertNull(AppRun.find(home.getWindow().getDecorView(), android.webkit.WebView.class));
    }
}
