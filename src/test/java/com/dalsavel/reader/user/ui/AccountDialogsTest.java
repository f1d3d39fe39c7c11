/*
 * Checks the account dialogs a user meets from the home screen, each test on a fresh run logged in
 * with PHONE. The server's state is changed directly, by a second login over raw HTTP, a reason
 * set on the user or cleared sessions, and then switching from the bookshelf back to the my tab
 * has the app ask the server again and meet the change. The tests check the dialog shown, that the
 * app is logged out, and where its buttons lead. The last test shows that binding a phone another
 * account already has is refused with the user's own phone kept.
 */
package com.dalsavel.reader.user.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account dialogs on the screens a user reaches from the start: logout, the account events the
 * server stand-in answers from its state, and the refused phone binding.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {

    /**
     * The phone the tests log in with.
     */
    private static final String PHONE = "13800138000";
    /** The phone of the data set's other user. */
    private static final String OTHER_PHONE = "13900139000";

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    private void tab(HomeActivity home, int index) {
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(index).performClick();
        // Idles after the click so the tab's content and its requests have settled.
        run.idle(600);
    }

    private void myTab(HomeActivity home) {
        tab(home, HomeActivity.myTabPosition);
    }

    /** Opens an entrance of the my tab by its title. */
    private Activity entrance(HomeActivity home, String title) throws Exception {
        myTab(home);
        // The entrance is found by its shown title and tapped, and the activity it starts is
        // returned.
        AppRun.tap(home, title);
        return run.next(home);
    }

    /** The same phone logs in on another device, through the server's own login. */
    private void otherDeviceLogsIn() throws Exception {
        // Sends the code and logs in with it straight to the server, so the server holds a newer
        // login for the phone than the app has.
        post("/api/v1/login/send-code", "phone=" + PHONE);
        post("/api/v1/login/index", "type=1&phone=" + PHONE + "&verify=" + run.server.data().codes.get(PHONE));
    }

    private void post(String path, String form) throws Exception {
        // Posts a form body to the run's server address outside the app's own network stack.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + run.server.address() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code also makes the request complete before the test goes on.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void logoutThroughTheExitAccountDialogLeavesTheMyTabLoggedOut() throws Exception {
        HomeActivity home = run.toHome();
        run.logIn(home, PHONE);
        Activity settings = entrance(home, "设置");
        // The exit row opens the confirmation dialog instead of logging out at once.
        settings.findViewById(R.id.ll_exit_app).performClick();
        run.idle(100);
        assertTrue(AppRun.shows(settings, settings.getString(R.string.user_exit_app_account_remind)));

        AppRun.tap(settings, "确认退出");
        run.idle(300);
        assertFalse(CommonMethod.isLoggedIn());
        // Confirming logs out and closes the settings screen, so the test returns to home.
        assertTrue(settings.isFinishing());
        run.backTo(home);
        myTab(home);
        // The my tab now offers the phone login prompt.
        run.await(() -> AppRun.shows(home, home.getString(R.string.login_phone)));
    }

    @Test
    public void aLoginOfTheSamePhoneElsewhereShowsTheOfflineNoticeOnHomeAndLogsOut() throws Exception {
        HomeActivity home = run.toHome();
        run.logIn(home, PHONE);
        otherDeviceLogsIn();
        // Leaving for the bookshelf and coming back to the my tab has the app ask the server
        // again, where the other login is met.
        tab(home, HomeActivity.TAB_BOOKSHELF);
        myTab(home);
        run.await(() -> AppRun.shows(home, home.getString(R.string.user_offline_notification_title)));
        assertFalse(CommonMethod.isLoggedIn());

        AppRun.tap(home, home.getString(R.string.user_login_again));
        assertEquals(LoginActivity.class, run.next(home).getClass());
    }

    @Test
    public void anAbnormalAccountAndATokenTheServerDoesNotKnowOpenTheirDialogsOnHomeAndLogOut() throws Exception {
        HomeActivity home = run.toHome();
        run.logIn(home, PHONE);
        String reason = "该账号存在异常行为，已被限制使用";
        // Set on the server's user after the login, so only the next request sees it.
        run.server.data().userByPhone(PHONE).abnormal = reason;
        tab(home, HomeActivity.TAB_BOOKSHELF);
        myTab(home);
        run.await(() -> AppRun.shows(home, reason));
        assertTrue(AppRun.shows(home, home.getString(R.string.user_account_abnormal)));
        assertFalse(CommonMethod.isLoggedIn());
        AppRun.tap(home, home.getString(R.string.known));
        run.idle(300);
        // Tapping the button closes the dialog, and its reason is no longer shown.
        assertFalse(AppRun.shows(home, reason));

        run.logIn(home, OTHER_PHONE);
        // With every session cleared the server no longer knows the token, which the app shows as
        // the invalid token dialog.
        run.server.data().sessions.clear();
        tab(home, HomeActivity.TAB_BOOKSHELF);
        myTab(home);
        run.await(() -> AppRun.shows(home, home.getString(R.string.user_token_invalid_title)));
        assertFalse(CommonMethod.isLoggedIn());
        AppRun.tap(home, home.getString(R.string.user_login_again));
        assertEquals(LoginActivity.class, run.next(home).getClass());
    }

    @Test
    public void bindingThePhoneOfAnotherAccountShowsTheRefusal() throws Exception {
        HomeActivity home = run.toHome();
        run.logIn(home, PHONE);
        Activity bind = entrance(home, "绑定手机");
        assertEquals(BindPhoneActivity.class, bind.getClass());
        ((EditText) bind.findViewById(R.id.et_input_phone_number)).setText(OTHER_PHONE);
        bind.findViewById(R.id.tv_bind_msg_phone_vercode).performClick();
        // Waits until the server has stored a code for the other phone, then enters that code.
        run.await(() -> run.server.data().codes.containsKey(OTHER_PHONE));
        ((EditText) bind.findViewById(R.id.et_bind_msg_vercode)).setText(run.server.data().codes.get(OTHER_PHONE));
        bind.findViewById(R.id.confirm_bind_btn).performClick();

        run.await(() -> AppRun.shows(bind, bind.getString(R.string.user_bind_phone_fail_reaseon)));
        assertTrue(AppRun.shows(bind, bind.getString(R.string.user_bind_account_fail)));
        // The bind request went out with the other phone and was refused by the server.
        assertEquals(OTHER_PHONE, run.server.last("/api/v1/user/bind-account").param("phone"));
        // The kept phone stays the user's own, and the bind screen stays open with its refusal.
        assertEquals(PHONE, UserModel.getUserPhone());
        assertFalse(bind.isFinishing());
    }
}
