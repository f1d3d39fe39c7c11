/*
 * Static store for the signed-in user's profile, token and a few local counters, all kept in the
 * general cache reached through the application component. saveUserInfo writes a server response
 * in one editor batch, and clearUserInfo removes the login fields on sign-out. Getters return a
 * default, usually an empty string, when nothing is stored. The same cache also holds the captcha
 * send times for each scene and the daily-open counter that gates the floating ad.
 */
package com.dalsavel.reader.user.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.user.model.response.UserInfoResponse;


/**
 * 登录用户信息：保存在通用缓存中，登录状态以 AUTHORIZATION（token）是否为空为准
 */
public class UserModel {
    /**
     * Within this class, only saveUserInfo with saveToken true writes this key, and clearUserInfo
     * removes it.
     */
    public static final String KEY_AUTHORIZATION = "AUTHORIZATION";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_USER_NICKNAME = "KEY_USER_NICKNAME";
    public static final String KEY_USER_AVATAR = "KEY_USER_AVATAR";
    public static final String KEY_USER_WECHAT_NICKNAME = "KEY_USER_WECHAT_NICKNAME";
    public static final String KEY_USER_PHONE = "KEY_USER_PHONE";
    public static final String KEY_USER_VIP = "KEY_USER_VIP";
    public static final String KEY_USER_ACCOUNT_STATUS = "KEY_USER_ACCOUNT_STATUS";
    public static final String KEY_USER_DEVICE_STATUS = "KEY_USER_DEVICE_STATUS";
    public static final String KEY_USER_REWARD_CASH = "KEY_USER_REWARD_CASH";
    public static final String KEY_USER_REWARD_COIN = "KEY_USER_REWARD_COIN";
    public static final String KEY_USER_INVITE_URL = "KEY_USER_INVITE_URL";
    public static final String KEY_LOGIN_REG_IP = "KEY_LOGIN_REG_IP";
    public static final String KEY_IS_WHITE = "KEY_IS_WHITE";
    /** 阅读偏好性别，书城同样读取此键："1" 男，"2" 女 */
    public static final String KEY_GENDER = "local_gender";
    public static final String KEY_USER_SHUMEI_DEVICE_ID = "USER_SHUMEI_DEVICE_ID";
    private static final String KEY_DAILY_OPEN_DATE = "KEY_DAILY_OPEN_DATE";
    private static final String KEY_DAILY_OPEN_DAYS = "KEY_DAILY_OPEN_DAYS";
    private static final String KEY_SYNC_BOOK_TO_SERVER = "KEY_SYNC_BOOK_TO_SERVER";
    /**
     * This is a prefix: the scene type is appended to give one key per scene. The stored value has
     * the form phone&millis, so only the last phone used in each scene is remembered.
     */
    private static final String KEY_SEND_CAPTCHA_TIME = "KEY_SEND_CAPTCHA_TIME_";
    /** 同一场景同一手机号两次发送验证码的最小间隔 */
    private static final long CAPTCHA_INTERVAL = 60 * 1000L;

    /**
     * The component is looked up on every call rather than cached here, so each call uses whatever
     * cache manager the component returns at that moment.
     */
    private static ICacheManager cache() {
        return MainApplication.mApplicationComponent.generalCacheManager();
    }

    /**
     * 保存登录或刷新得到的用户信息；saveToken 为 false 时保留原 token
     */
    public static void saveUserInfo(UserInfoResponse response, boolean saveToken) {
        // A null response or null data writes nothing, which leaves the previously saved user
        // untouched.
        if (response == null || response.data == null) {
            return;
        }
        UserInfoResponse.Data data = response.data;
        SharedPreferences.Editor editor = cache().getEditor();
        // With saveToken false the stored token is not touched, so a profile refresh keeps the
        // existing login.
        if (saveToken) {
            editor.putString(KEY_AUTHORIZATION, data.token);
        }
        editor.putString(KEY_USER_ID, data.id);
        editor.putString(KEY_USER_NICKNAME, data.nickname);
        editor.putString(KEY_USER_AVATAR, data.avatar);
        editor.putString(KEY_USER_WECHAT_NICKNAME, data.wechat_name);
        editor.putString(KEY_USER_PHONE, data.phone);
        editor.putString(KEY_USER_VIP, data.is_vip);
        editor.putString(KEY_USER_ACCOUNT_STATUS, data.account_status);
        editor.putString(KEY_USER_DEVICE_STATUS, data.device_status);
        editor.putString(KEY_USER_REWARD_CASH, data.reward_cash);
        editor.putString(KEY_USER_REWARD_COIN, data.reward_coin);
        editor.putString(KEY_USER_INVITE_URL, data.invite_url);
        editor.putString(KEY_LOGIN_REG_IP, data.reg);
        // is_white and gender are written only when they are non-empty, so a blank server value
        // keeps the stored one. Every other field is overwritten on each save.
        if (!TextUtils.isEmpty(data.is_white)) {
            editor.putString(KEY_IS_WHITE, data.is_white);
        }
        if (!TextUtils.isEmpty(data.gender)) {
            editor.putString(KEY_GENDER, data.gender);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so all
        // these fields change together.
        editor.apply();
    }

    /**
     * 退出登录：清除 token 和用户资料，阅读偏好保留
     */
    public static void clearUserInfo() {
        // KEY_IS_WHITE, KEY_GENDER, the device id, the captcha times and the daily counters are
        // not removed, so they survive sign-out.
        cache().getEditor()
                .remove(KEY_AUTHORIZATION)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_NICKNAME)
                .remove(KEY_USER_AVATAR)
                .remove(KEY_USER_WECHAT_NICKNAME)
                .remove(KEY_USER_PHONE)
                .remove(KEY_USER_VIP)
                .remove(KEY_USER_ACCOUNT_STATUS)
                .remove(KEY_USER_DEVICE_STATUS)
                .remove(KEY_USER_REWARD_CASH)
                .remove(KEY_USER_REWARD_COIN)
                .remove(KEY_USER_INVITE_URL)
                .remove(KEY_LOGIN_REG_IP)
                .apply();
    }

    public static String getUserAuthorization() {
        return cache().getString(KEY_AUTHORIZATION, "");
    }

    public static String getUserAccountID() {
        return cache().getString(KEY_USER_ID, "");
    }

    public static String getNickname() {
        return cache().getString(KEY_USER_NICKNAME, "");
    }

    public static void updateNickname(String nickname) {
        cache().saveString(KEY_USER_NICKNAME, nickname);
    }

    public static String getAvatar() {
        return cache().getString(KEY_USER_AVATAR, "");
    }

    public static void updateAvatar(String avatar) {
        cache().saveString(KEY_USER_AVATAR, avatar);
    }

    public static String getUserPhone() {
        return cache().getString(KEY_USER_PHONE, "");
    }

    public static void updateUserPhone(String phone) {
        cache().saveString(KEY_USER_PHONE, phone);
    }

    public static String getWechatNickname() {
        return cache().getString(KEY_USER_WECHAT_NICKNAME, "");
    }

    /**
     * Returns "2" when no gender is stored, so a user who never chose one reads as "2".
     */
    public static String getGender() {
        return cache().getString(KEY_GENDER, "2");
    }

    public static void updateGender(String gender) {
        cache().saveString(KEY_GENDER, gender);
    }

    /**
     * Any value other than "1" or "2", including null, gives an empty string, because equals is
     * called on the literal.
     */
    public static String getGenderText(String gender) {
        if ("1".equals(gender)) {
            return MainApplication.getContext().getString(R.string.setting_base_info_male);
        } else if ("2".equals(gender)) {
            return MainApplication.getContext().getString(R.string.setting_base_info_female);
        }
        return "";
    }

    public static String getUserVipState() {
        // Returns "0" when no VIP state is stored.
        return cache().getString(KEY_USER_VIP, "0");
    }

    /**
     * 账号状态与设备状态拼接，如 "00"、"01"、"10"、"11"
     */
    public static String getAccountDeviceStatus() {
        // Each part defaults to "0", so with nothing stored the result is "00". If only the device
        // status is "1", the result is "01".
        return cache().getString(KEY_USER_ACCOUNT_STATUS, "0") + cache().getString(KEY_USER_DEVICE_STATUS, "0");
    }

    public static String getNewBonusAmount() {
        return cache().getString(KEY_USER_REWARD_CASH, "");
    }

    public static String getNewBonusCoins() {
        return cache().getString(KEY_USER_REWARD_COIN, "");
    }

    public static String getInviteUrl() {
        return cache().getString(KEY_USER_INVITE_URL, "");
    }

    public static String getUserProtocolUrl() {
        return cache().getString("KEY_USER_PROTOCOL_URL", "");
    }

    public static String getPrivacyProtocolUrl() {
        return cache().getString("KEY_PRIVACY_PROTOCOL_URL", "");
    }

    public static void saveShumeiDeviceId(String deviceId) {
        // An empty or null id is ignored, so an id saved earlier is kept.
        if (!TextUtils.isEmpty(deviceId)) {
            cache().saveString(KEY_USER_SHUMEI_DEVICE_ID, deviceId);
        }
    }

    /**
     * 同一场景同一手机号在间隔内已发送过验证码时返回 false
     */
    public static boolean sendCaptchaEnable(int sceneType, String phone) {
        // Builds the prefix phone& and compares it with the saved value. For phone abc, a saved
        // value of abc&100000 read at time 130000 gives a gap of 30000 ms, which is below 60000,
        // so the method returns false. At time 160000 it returns true. No record, or a record for
        // another phone, returns true at once.
        String saved = cache().getString(KEY_SEND_CAPTCHA_TIME + sceneType, "");
        String prefix = phone + "&";
        if (!saved.startsWith(prefix)) {
            return true;
        }
        try {
            // If the stored time cannot be parsed, sending is allowed, so malformed stored data
            // never blocks a send.
            long sendTime = Long.parseLong(saved.substring(prefix.length()));
            return System.currentTimeMillis() - sendTime >= CAPTCHA_INTERVAL;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static void saveSendCaptchaTime(int sceneType, String phone) {
        // Overwrites the record for this scene, so only the latest phone and time are kept per
        // scene.
        cache().saveString(KEY_SEND_CAPTCHA_TIME + sceneType, phone + "&" + System.currentTimeMillis());
    }

    /**
     * 记录打开首页的日期，并累计打开过的天数
     */
    public static void updateDailyOpenDate() {
        // Counts distinct dates on which this method runs, not consecutive days. For example, two
        // calls on day A leave the count at 1, and a call on a later day C raises it to 2,
        // whatever days lie between.
        String today = CommonMethod.getTodayDate();
        if (!today.equals(cache().getString(KEY_DAILY_OPEN_DATE, ""))) {
            cache().getEditor()
                    .putString(KEY_DAILY_OPEN_DATE, today)
                    .putInt(KEY_DAILY_OPEN_DAYS, cache().getInt(KEY_DAILY_OPEN_DAYS, 0) + 1)
                    .apply();
        }
    }

    /**
     * 新用户打开首页的第一天不展示悬浮广告
     */
    public static boolean isShowAd() {
        // True only from the second distinct open date onward. After the first day's call the
        // count is 1, which gives false, and a call on a later date makes it 2.
        return cache().getInt(KEY_DAILY_OPEN_DAYS, 0) > 1;
    }

    public static boolean isSyncBookToServer() {
        // Returns false until setSyncBookToServer has been called.
        return cache().getBoolean(KEY_SYNC_BOOK_TO_SERVER, false);
    }

    public static void setSyncBookToServer() {
        // Only ever sets the flag to true. Nothing in this class resets it, and clearUserInfo
        // leaves it in place.
        cache().saveBoolean(KEY_SYNC_BOOK_TO_SERVER, true);
    }
}
