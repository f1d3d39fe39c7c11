/*
 * Robolectric tests log in by phone through an AppRun device whose server has captcha_open set to
 * "1", so a login code is sent only after the slider is answered. The captcha view's answer call
 * stands for the user finishing or failing the slider, and the server's codes map supplies the SMS
 * code to type. One test also checks that a wrong code is refused and that the login survives the
 * app being started again.
 */
package com.dalsavel.reader.user.ui;

import android.app.Activity;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;
import com.ishumei.sdk.captcha.SmCaptchaWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Phone login from the my tab's login entry: slider captcha, SMS code, and the login kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private static final String PHONE = "13900139000";

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
        run.server.data().captcha_open = "1";
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** Opens the phone login from the my tab and asks for a code: the slider captcha comes up. */
    private Activity askCode(HomeActivity home) throws Exception {
        // Takes the activity home started, so run.next below returns the login screen opened by
        // this tap.
        run.nextStarted(home);
        run.tab(home, HomeActivity.myTabPosition);
        home.findViewById(R.id.tv_phone_login).performClick();
        Activity login = run.next(home);
        ((EditText) login.findViewById(R.id.login_msg_phone_et)).setText(PHONE);
        login.findViewById(R.id.tv_login_msg_phone_vercode).performClick();
        run.idle(1000);
        return login;
    }

    @Test
    public void theCaptchaAndSmsCodeLogTheUserInAndTheLoginOutlivesARestart() throws Exception {
        Activity login = askCode(run.toHome());
        // A passing answer; its rid must reach the server with the send-code request.
        AppRun.find(login.getWindow().getDecorView(), SmCaptchaWebView.class).answer("rid+1==", true);
        run.await(() -> run.server.data().codes.containsKey(PHONE));
        assertEquals("rid+1==", run.server.last("/api/v1/login/send-code").param("rid"));

        String code = run.server.data().codes.get(PHONE);
        ((EditText) login.findViewById(R.id.login_msg_vercode_et)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_msg_btn).performClick();
        run.idle(1500);
        assertEquals("验证码错误", AppRun.toast());
        assertFalse(CommonMethod.isLoggedIn());

        ((EditText) login.findViewById(R.id.login_msg_vercode_et)).setText(code);
        login.findViewById(R.id.login_msg_btn).performClick();
        // The screen closing means the right code logged the user in.
        run.await(login::isFinishing);
        assertEquals(PHONE, UserModel.getUserPhone());

        // the app is closed and opened again
        run.idle(1000);
        // A new launch from the launcher; the my tab must still show the account, so the login was
        // kept across the restart.
        HomeActivity home = (HomeActivity) run.next(run.start(run.launcher()));
        run.tab(home, HomeActivity.myTabPosition);
        assertTrue(AppRun.shows(home, "山海旅人"));
        assertTrue(AppRun.shows(home, "300"));
    }

    @Test
    public void aFailedSliderSendsNoCode() throws Exception {
        Activity login = askCode(run.toHome());
        // A failed slider: no send-code request is made and the screen asks for the check again.
        AppRun.find(login.getWindow().getDecorView(), SmCaptchaWebView.class).answer("rid-1", false);
        run.idle(1000);
        assertNull(run.server.last("/api/v1/login/send-code"));
        assertTrue(AppRun.shows(login, "请完成验证"));
    }
}
