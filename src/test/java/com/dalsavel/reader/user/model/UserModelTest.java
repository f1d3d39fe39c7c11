/*
 * Checks the app's kept login state: a login reply saved by UserModel is read back through
 * CommonMethod, UserModel's getters and the headers NetworkParams builds, and cleared on logout. A
 * later refresh reply is saved with false and leaves the token in place. A second test checks that
 * a captcha send is blocked per type and phone once its time is saved.
 */
package com.dalsavel.reader.user.model;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.network.NetworkParams;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Login state as the app keeps it: the reply of a login or a refresh, read back by the screens and
 * the request headers, and cleared on logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    /**
     * Wraps the given object in the data envelope so that Gson fills a UserInfoResponse like a
     * server reply.
     */
    private static UserInfoResponse reply(String data) {
        return new Gson().fromJson("{\"data\":" + data + "}", UserInfoResponse.class);
    }

    @Test
    public void loginIsKeptUntilLogout() {
        // Uses the application component's cache, the one UserModel writes, so the headers read
        // the same state.
        ICacheManager cache = MainApplication.mApplicationComponent.generalCacheManager();
        NetworkParams params = new NetworkParams(RuntimeEnvironment.getApplication(), cache);
        // Headers are built once before the login, so the later reg header proves they are read
        // afresh on each call.
        params.getHeaders();
        assertFalse(CommonMethod.isLoggedIn());

        // True marks a login reply, which brings the token along with the profile.
        UserModel.saveUserInfo(reply("{\"id\":\"u7\",\"token\":\"t1\",\"nickname\":\"小林\",\"gender\":\"1\","
                + "\"account_status\":\"0\",\"device_status\":\"1\",\"reg\":\"10.0.0.9\",\"phone\":\"13800000000\"}"), true);
        assertTrue(CommonMethod.isLoggedIn());
        assertEquals("u7", CommonMethod.getUserId());
        // The saved token becomes the app key used to sign requests.
        assertEquals("t1", params.getAppKey());
        assertEquals("10.0.0.9", params.getHeaders().get("reg"));
        // The account status comes first and then the device status: "0" and "1" give "01".
        assertEquals("01", UserModel.getAccountDeviceStatus());
        assertEquals("1", UserModel.getGender());

        // a user-info refresh keeps the token
        UserModel.saveUserInfo(reply("{\"id\":\"u7\",\"nickname\":\"林\",\"account_status\":\"0\",\"device_status\":\"0\"}"), false);
        assertEquals("t1", UserModel.getUserAuthorization());
        assertEquals("林", UserModel.getNickname());
        assertEquals("", UserModel.getUserPhone());

        UserModel.clearUserInfo();
        assertFalse(CommonMethod.isLoggedIn());
        assertEquals("", CommonMethod.getUserId());
        assertEquals("", UserModel.getNickname());
        // The reg header falls back to an empty string once the login is cleared.
        assertEquals("", params.getHeaders().get("reg"));
        // the reading preference outlives the account
        assertEquals("1", UserModel.getGender());
    }

    @Test
    public void aCaptchaIsNotSentTwiceWithinAMinute() {
        // The block is kept per type and phone: after saving type 0 for one phone, only that same
        // pair is refused, while another phone or type 1 is still allowed.
        assertTrue(UserModel.sendCaptchaEnable(0, "13800000000"));
        UserModel.saveSendCaptchaTime(0, "13800000000");
        assertFalse(UserModel.sendCaptchaEnable(0, "13800000000"));
        assertTrue(UserModel.sendCaptchaEnable(0, "13900000000"));
        assertTrue(UserModel.sendCaptchaEnable(1, "13800000000"));
    }
}
