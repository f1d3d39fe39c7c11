/*
 * Static helpers shared across the app. Event reporting funnels into Statistics.onEvent, and user
 * and config checks read flags through cache(). Request headers, web URLs and push identifiers are
 * all built from the same login token, device id and channel. Click and interval limiting keep
 * process-wide static timestamps, and the daily video counter stores a date key next to the count,
 * so a new day starts from zero. cache() resolves MainApplication.mApplicationComponent on every
 * call, so that component must exist before any cache-using method runs, and view hit-testing
 * shares one Rect, so it must stay on the main thread.
 */
package com.dalsavel.reader.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.download.DownLoadIntentService;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.eventbus.ReadCodeStatisticsEvent;
import com.dalsavel.reader.router.BookURLMatcher;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.entity.UserFragmentEntity;
import com.dalsavel.reader.user.ui.UserFragment;
import com.dalsavel.reader.webview.client.WebViewController;
import com.km.util.file.FileUtils;
import com.km.util.permission.NotificationUtil;
import com.statistic2345.log.Statistics;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 全局公共方法：登录状态、统计上报、配置开关、防重复点击等
 */
public class CommonMethod {
    /**
     * Minimum gap in milliseconds between accepted clicks; isRapidClick, isDoubleClick and
     * isFastDoubleClick all check against it through one shared timestamp.
     */
    private static final long RAPID_CLICK_INTERVAL = 500;
    /** 每天看视频免广告的次数上限 */
    private static final int WATCH_VIDEO_AD_DAILY_LIMIT = 5;
    private static final int READER_AD_CACHE_LIMIT = 3;
    /**
     * FileProvider authority used by takePhoto; it must equal the authority declared for the
     * provider in the manifest, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER = "com.dalsavel.reader.fileprovider";

    /** 触摸命中检测用，只在主线程使用 */
    private static final Rect HIT_RECT = new Rect();

    /**
     * elapsedRealtime of the last accepted click, where 0 means none yet. It is static and
     * unsynchronized, so one value serves every screen in the process.
     */
    private static long lastClickTime;
    /**
     * A separate timestamp for isWithinInterval, so it doesn't interfere with click debouncing.
     * All isWithinInterval callers share it, whatever interval each one passes.
     */
    private static long lastIntervalTime;
    private static boolean bookshelfChanged;
    private static long screenOffTimeout;

    /**
     * Looks the cache manager up again on each call instead of holding it, so every read and write
     * goes through what the application component currently provides.
     */
    private static ICacheManager cache() {
        return MainApplication.mApplicationComponent.generalCacheManager();
    }

    // ---------------- 统计 ----------------

    public static void reportClickEvent(Context context, String eventId) {
        // Every reporting wrapper below ends here, so a change to how events are delivered belongs
        // in this one place.
        Statistics.onEvent(context, eventId);
    }

    /**
     * Behaves exactly like reportClickEvent; onEvent and reportWlbClickEvent differ only in name.
     */
    public static void onEvent(Context context, String eventId) {
        reportClickEvent(context, eventId);
    }

    public static void reportWlbClickEvent(Context context, String eventId) {
        reportClickEvent(context, eventId);
    }

    public static void reportShelfPv(Context context) {
        reportClickEvent(context, "shelf_pv");
    }

    /**
     * 阅读码统计，act 见 ReadCodeStatisticsType
     */
    public static void reportReaderEvent(int act, String bookId, String chapterId) {
        reportReaderEventWithExtra(act, bookId, chapterId, null);
    }

    public static void reportReaderEventWithExtra(int act, String bookId, String chapterId, String isFirst) {
        // All reader events share the event id read_code. The act, book, chapter and optional
        // isFirst flag travel in the JSON string built by ReadCodeStatisticsEvent, and
        // reportReaderEvent passes isFirst as null.
        Statistics.onEvent(MainApplication.getContext(), "read_code",
                ReadCodeStatisticsEvent.toJsonStr(act, bookId, chapterId, isFirst));
    }

    // ---------------- 用户 ----------------

    public static boolean isLoggedIn() {
        // Login is judged solely by a non-empty authorization token, so null and empty both count
        // as logged out.
        return !TextUtils.isEmpty(UserModel.getUserAuthorization());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getUserId() {
        return UserModel.getUserAccountID();
    }

    public static boolean isFemale() {
        // Only the exact string "2" counts; null or any other stored gender value yields false.
        return "2".equals(UserModel.getGender());
    }

    /**
     * 未绑定手机号时才有绑定手机奖励入口
     */
    public static boolean hasPhoneReward() {
        // Null and empty both count as not bound.
        return TextUtils.isEmpty(UserModel.getUserPhone());
    }

    public static boolean isAdDenied() {
        // 与"我的"页面保存的用户中心数据同一缓存
        UserFragmentEntity entity = MainApplication.mApplicationComponent.getUserCacheManager()
                .getData(UserFragment.SAVE_DATA_KEY, UserFragmentEntity.class);
        // Reads the copy of the personal-center data saved under UserFragment.SAVE_DATA_KEY.
        // Before that page has saved anything the entity is null, and ads are reported as not
        // denied.
        return entity != null && "1".equals(entity.getIs_adv_deny());
    }

    /**
     * 登录后：崩溃上报用户、推送别名与标签
     */
    public static void initUserServices() {
        // The three calls don't depend on each other, but each one re-reads the login state. Call
        // this after the token is saved, or it records the device id instead of the user id.
        setCrashUserId();
        updatePushAlias();
        updatePushTags();
    }

    public static void setCrashUserId() {
        // Falls back to the device id when logged out, so crash reports carry an identifier in
        // both states.
        CrashReport.setUserId(isLoggedIn() ? getUserId() : getDeviceId());
    }

    /**
     * 推送别名：登录用户为用户id，未登录为设备id
     */
    public static void updatePushAlias() {
        cache().saveString("KEY_PUSH_ALIAS", isLoggedIn() ? getUserId() : getDeviceId());
    }

    /**
     * 推送标签：性别、登录状态、渠道
     */
    public static void updatePushTags() {
        // Example: gender 2, logged in, channel abc gives gender_2,login_1,channel_abc. A null
        // gender or channel becomes the text null through string concatenation.
        cache().saveString("KEY_PUSH_TAGS", "gender_" + UserModel.getGender()
                + ",login_" + (isLoggedIn() ? "1" : "0") + ",channel_" + getChannel());
    }

    public static void saveSignInState(int state) {
        cache().saveInt("KEY_APP_IS_SIGN_IN", state);
    }

    public static boolean isLoginRedBonus() {
        // Only the stored int 1 counts as on; a missing key reads as 0.
        return cache().getInt("LOGIN_RED_BONUS", 0) == 1;
    }

    // ---------------- 设备与请求 ----------------

    public static String getDeviceId() {
        // Prefers the device id cached by UserModel and falls back to ANDROID_ID only when that is
        // empty. A null result becomes an empty string, so callers never receive null.
        String deviceId = cache().getString(UserModel.KEY_USER_SHUMEI_DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(MainApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId == null ? "" : deviceId;
    }

    public static String getImeiIp() {
        return cache().getString("KEY_IMEI_IP", "");
    }

    public static String getChannel() {
        return MainApplication.UMENG_CHANNEL;
    }

    public static int getAppVersionCode() {
        return MainApplication.INNER_VERSION_CODE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 公共请求头，NetworkParams 随缓存变化更新 device-id、reg、is-white
     */
    public static ConcurrentHashMap<String, String> buildRequestHeaders() {
        // A new map is built on every call, so callers such as loadUrlWithAuth can add headers
        // without affecting anyone else. ConcurrentHashMap rejects null values, which is why
        // channel is guarded below.
        ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
        // Unlike getDeviceId, this reads the cache with no ANDROID_ID fallback, so the header can
        // be empty even when getDeviceId is not.
        headers.put("device-id", cache().getString(UserModel.KEY_USER_SHUMEI_DEVICE_ID, ""));
        headers.put("reg", cache().getString(UserModel.KEY_LOGIN_REG_IP, ""));
        headers.put("is-white", cache().getString(UserModel.KEY_IS_WHITE, ""));
        headers.put("app-version", String.valueOf(getAppVersionCode()));
        headers.put("channel", getChannel() == null ? "" : getChannel());
        return headers;
    }

    public static boolean isAppDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A URL without a host, such as a relative path, is rejected.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Any subdomain under the fixed suffix matches, for example a host m.x.example. Whitelist
        // entries must equal the host exactly, so a subdomain of a listed host does not pass.
        if (host.endsWith(".example")) {
            return true;
        }
        Set<String> whitelist = cache().getStringSet("KEY_URL_WHITELIST");
        return whitelist != null && whitelist.contains(host);
    }

    public static boolean isCacheModeUrl(String url) {
        // True only when the query carries cache_mode=1; cache_mode=true or a missing parameter
        // gives false.
        return !TextUtils.isEmpty(url) && "1".equals(Uri.parse(url).getQueryParameter("cache_mode"));
    }

    public static void loadUrlWithAuth(WebViewController webView, String url) {
        ConcurrentHashMap<String, String> headers = buildRequestHeaders();
        // The authorization header is added only for app domains, so the login token goes only to
        // those hosts, while the common headers go to every URL.
        if (isAppDomain(url)) {
            headers.put("AUTHORIZATION", UserModel.getUserAuthorization());
        }
        webView.loadUrl(url, headers);
    }

    /**
     * 给H5地址带上登录token和渠道
     */
    public static String buildWebviewUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // appendQueryParameter encodes the values and keeps any existing query parameters; an
        // empty or null url is returned unchanged by the check above.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("token", UserModel.getUserAuthorization())
                .appendQueryParameter("channel", getChannel())
                .build().toString();
    }

    // ---------------- 配置开关 ----------------

    /**
     * 启动时缓存的网赚开关，本次运行期间不变
     */
    public static boolean isProfitCacheEnabled() {
        // Only the stored int 1 counts as enabled.
        return cache().getInt("KEY_NET_PROFIT_OPEN_CACHE_STATUS", 0) == 1;
    }

    public static boolean isTimingRewardOn() {
        // This switch and the two below treat only the string "1" as on; a missing key defaults to
        // "0".
        return "1".equals(cache().getString("KEY_TIMING_REWARD_SWITCH", "0"));
    }

    public static boolean isShumeiBrowseOn() {
        return "1".equals(cache().getString("KEY_SHUMEI_BROWSE_SWITCH", "0"));
    }

    public static boolean isFullDownloadOn() {
        return "1".equals(cache().getString("KEY_FULL_DOWNLOAD_SWITCH", "0"));
    }

    public static String getAdCloseStyle() {
        return "1";
    }

    public static String getReaderAdCloseStyle() {
        return "1";
    }

    public static int getReaderAdCacheLimit() {
        return READER_AD_CACHE_LIMIT;
    }

    public static boolean isSupportedDevice() {
        // True on API 21 or newer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 华为P7的TextureView播放异常
     */
    public static boolean isNotHwp7() {
        // The manufacturer is compared case-insensitively and the model by substring, so any model
        // name from that maker containing P7 returns false.
        return !("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.contains("P7"));
    }

    public static String getCoinExchangeRate() {
        return cache().getString("KEY_EXCHANGE_RATE", "");
    }

    /** 每读多少分钟 */
    public static String getCoinRuleLoginParam() {
        try {
            // Turns the stored seconds into whole minutes. Example: "300" gives 5, and "90" gives
            // 1 because integer division drops the remainder; a non-numeric value gives "0".
            return String.valueOf(Integer.parseInt(cache().getString("KEY_TIMING_REWARD_SECOND", "0")) / 60);
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** 每次奖励金币 */
    public static String getCoinRuleBaseParam() {
        return cache().getString("KEY_TIMING_MAX_REWARD_COIN", "");
    }

    /** 额外奖励金币 */
    public static String getCoinRuleExtraParam() {
        return cache().getString("KEY_RED_ENVELOPES_AMOUNT", "");
    }

    /** 服务端未下发规则文案，使用本地模板 */
    public static String getCoinRuleLoginContent() {
        return "";
    }

    public static String getCoinRuleLogoutContent() {
        return "";
    }

    public static int getBgIndex() {
        return cache().getInt("bg_index", 0);
    }

    /**
     * 阅读页屏幕常亮时长：1/3/5 为 5/15/30 分钟，其他跟随系统（0）
     */
    public static void setScreenOffTime(int code) {
        // Example: code 3 stores 15 × 60000 = 900000 ms, while codes such as 2 or 4 fall to the
        // default and store 0.
        switch (code) {
            case 1:
                screenOffTimeout = 5 * DateUtils.MINUTE_IN_MILLIS;
                break;
            case 3:
                screenOffTimeout = 15 * DateUtils.MINUTE_IN_MILLIS;
                break;
            case 5:
                screenOffTimeout = 30 * DateUtils.MINUTE_IN_MILLIS;
                break;
            default:
                screenOffTimeout = 0;
                break;
        }
    }

    public static void setBookshelfChanged(boolean changed) {
        bookshelfChanged = changed;
    }

    // ---------------- 消息提醒 ----------------

    public static boolean hasUpdate() {
        return cache().getBoolean("haveUpdate", false);
    }

    public static boolean hasNewMessage() {
        // Any non-empty KEY_RED_POINT value counts as a new message; its content is not examined.
        return !TextUtils.isEmpty(cache().getString("KEY_RED_POINT", ""));
    }

    /**
     * 有新版本、未读消息或 hasRemind 时显示"我的"角标
     */
    public static void updateRemindState(boolean hasRemind) {
        // A true hasRemind short-circuits both cache reads. Either way exactly one home event is
        // sent, so listeners can both show and clear the badge from it.
        boolean show = hasRemind || hasUpdate() || hasNewMessage();
        EventBusManager.sendHomeEvent(show ? EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_HAS_REMIND
                : EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_NO_REMIND, null);
    }

    /**
     * 收到推送消息，重新拉取红点
     */
    public static void showRemind() {
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_EVENTBUS_CODE_PUSH_HAS_REMIND, null);
    }

    // ---------------- 日期与次数 ----------------

    public static String getTodayDate() {
        // Formats the date in the device's default time zone with a fixed pattern; the result is
        // the day key for the watch-video counter.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 本次是否当天第一次打开应用（上次打开不在今天）
     */
    public static boolean isFirstOpenToday() {
        long lastOpen = cache().getLong("KEY_LAST_OPEN_APP_TIME", 0L);
        // Reads the time that recordAppOpen shifts into KEY_LAST_OPEN_APP_TIME, so it reflects the
        // previous launch only after recordAppOpen has run in the current one. No saved time
        // counts as a first open.
        return lastOpen <= 0 || !DateUtils.isToday(lastOpen);
    }

    /**
     * 打开应用时记下上一次打开的时间
     */
    public static void recordAppOpen() {
        // The order matters: the old open time is copied before it is overwritten. After two
        // launches, LAST holds the first launch's time and OPEN the second's.
        cache().saveLong("KEY_LAST_OPEN_APP_TIME", cache().getLong("KEY_OPEN_APP_TIME", 0L));
        cache().saveLong("KEY_OPEN_APP_TIME", System.currentTimeMillis());
    }

    /**
     * 距上次返回 false 未超过 interval 毫秒时返回 true
     */
    public static boolean isWithinInterval(long interval) {
        long now = SystemClock.elapsedRealtime();
        // A true result leaves the timestamp alone, so the window is measured from the last false
        // result. With interval 1000 and a pass at 0, calls at 400 and 900 return true, and a call
        // at 1000 returns false and restarts the window.
        if (lastIntervalTime != 0 && now - lastIntervalTime < interval) {
            return true;
        }
        lastIntervalTime = now;
        return false;
    }

    public static boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: a click accepted at 10000 ms means one at 10300 is rejected, and one at 10500
        // is accepted because 500 is not less than 500. Rejected clicks don't extend the wait.
        if (lastClickTime != 0 && now - lastClickTime < RAPID_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isDoubleClick() {
        return isRapidClick();
    }

    public static boolean isFastDoubleClick() {
        return isRapidClick();
    }

    public static boolean isRedPacketLimitReached() {
        // Both counts default to 0, so when no server limit has been saved the limit already
        // counts as reached.
        return cache().getInt("KEY_LOCAL_RED_PACKET_TIMES", 0) >= cache().getInt("KEY_HOME_RED_PACKET_TIMES", 0);
    }

    public static void incrementLocalRedPacketTimes() {
        cache().saveInt("KEY_LOCAL_RED_PACKET_TIMES", cache().getInt("KEY_LOCAL_RED_PACKET_TIMES", 0) + 1);
    }

    private static int getTodayWatchVideoAdCount() {
        // Stored as date&count, for example today's date followed by &4. An entry from another
        // day, a malformed entry or a bad number all read as 0, which is how the count resets each
        // day.
        String[] saved = cache().getString("KEY_WATCH_VIDEO_AD_COUNT", "").split("&");
        if (saved.length == 2 && getTodayDate().equals(saved[0])) {
            try {
                return Integer.parseInt(saved[1]);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean isWatchVideoAdLimitReached() {
        // Reached once 5 videos have been watched today.
        return getTodayWatchVideoAdCount() >= WATCH_VIDEO_AD_DAILY_LIMIT;
    }

    public static void incrementWatchVideoAdCount() {
        // Writes today's date with the incremented count, so the first call on a new day saves a
        // count of 1, whatever yesterday's total was.
        cache().saveString("KEY_WATCH_VIDEO_AD_COUNT", getTodayDate() + "&" + (getTodayWatchVideoAdCount() + 1));
    }

    public static String getWatchVideoAdDesc() {
        // With 2 views today the text shows 3 remaining.
        return "看视频免广告阅读（今日剩余" + (WATCH_VIDEO_AD_DAILY_LIMIT - getTodayWatchVideoAdCount()) + "次）";
    }

    /**
     * 看完激励视频后免广告：本地开机时间与服务器时间各记一份起点，时长为 rewardSecond 秒
     */
    public static void startReaderFreeTime(long serverTime, int rewardSecond) {
        // elapsedRealtime restarts at boot and ignores wall-clock changes, and the server time is
        // kept as a second start point. rewardSecond * 1000L multiplies in long, so large values
        // don't wrap at int range, and apply() writes asynchronously.
        cache().getEditor()
                .putLong("KEY_READER_FREE_TIME_START", SystemClock.elapsedRealtime())
                .putLong("KEY_READER_FREE_SERVER_TIME_START", serverTime)
                .putLong("KEY_READER_FREE_TIME_DURATION", rewardSecond * 1000L)
                .apply();
    }

    /**
     * 主线程外同步提交配置，主线程异步提交
     */
    public static boolean shouldCommitSync() {
        // True on any thread other than the main one, including threads with no Looper, where
        // myLooper returns null.
        return Looper.myLooper() != Looper.getMainLooper();
    }

    // ---------------- 文本 ----------------

    public static boolean isPositiveNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // Examples: "0" and "-2" give false, "1.5" gives true and "abc" gives false; "NaN"
            // parses but is never greater than 0.
            return Double.parseDouble(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String formatPrice(String amount) {
        try {
            // "12.50" becomes 12.5 and "10.00" becomes 10, because toPlainString avoids the 1E+1
            // form that stripTrailingZeros produces. A null or unparsable amount is returned
            // unchanged.
            return new BigDecimal(amount).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return amount;
        }
    }

    public static String getFirstKeyChar(String value) {
        return TextUtils.isEmpty(value) ? "" : value.substring(0, 1);
    }

    /**
     * 取字符串中的第一个整数，如 "3,5" 得 3；没有时为默认预加载章节数
     */
    public static int getFirstIntValue(String value) {
        if (value != null) {
            // Finds the first digit run, so "ab12cd" gives 12. A run too long for an int throws,
            // and that falls back to the default just like input with no digits.
            Matcher matcher = Pattern.compile("\\d+").matcher(value);
            if (matcher.find()) {
                try {
                    return Integer.parseInt(matcher.group());
                } catch (NumberFormatException e) {
                    return StoragePaths.Durations.DEFAULT_PRELOAD_CHAPTER_NUMBER;
                }
            }
        }
        return StoragePaths.Durations.DEFAULT_PRELOAD_CHAPTER_NUMBER;
    }

    /**
     * 昵称只能包含中文、字母和数字
     */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9]*");
    }

    /**
     * 激励视频回调参数：Base64 编码的 "回调,奖励秒数"
     */
    public static String[] decryptFields(String content) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and that becomes a
            // null result, so callers must check for null. split drops trailing empty fields, so
            // "a," yields one element.
            String text = new String(Base64.decode(content, Base64.DEFAULT), Charset.forName("UTF-8"));
            return text.split(",");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---------------- 视图 ----------------

    public static void setViewForeground(View view, int drawableRes) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Foreground drawables exist from API 23, so older devices are left untouched.
            // Resource 0 clears the foreground, which is how clearViewForeground works.
            view.setForeground(drawableRes == 0 ? null : ContextCompat.getDrawable(view.getContext(), drawableRes));
        }
    }

    public static void clearViewForeground(View view) {
        setViewForeground(view, 0);
    }

    public static boolean isPointInView(View view, int x, int y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Reuses the static HIT_RECT, so calls must stay on the main thread. getGlobalVisibleRect
        // returns false when the view is fully clipped, and x, y must be in the same coordinate
        // space it reports.
        return view.getGlobalVisibleRect(HIT_RECT) && HIT_RECT.contains(x, y);
    }

    public static boolean hasClickableViewAt(View view, int x, int y) {
        // Searches depth-first: a point outside a view, or a view that isn't visible, ends the
        // search for its whole subtree, because children are checked only after their parent
        // passes.
        if (!isPointInView(view, x, y)) {
            return false;
        }
        if (view.isClickable()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasClickableViewAt(group.getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------- 权限、拍照、下载 ----------------

    public static boolean hasCameraPermission(Activity activity) {
        return NotificationUtil.hasPermissions(activity, Manifest.permission.CAMERA);
    }

    /**
     * 拍照，结果在 onActivityResult 的请求码 1 中返回
     */
    public static void takePhoto(Activity activity, File photoFile) {
        if (photoFile == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile throws IllegalArgumentException if photoFile lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app write access to the content URI it has to fill.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app installed, nothing starts and no result comes back.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 1);
        }
    }

    public static void requestPermission(Context context) {
        if (context instanceof Activity) {
            // The result arrives in onRequestPermissionsResult with request code 52; non-Activity
            // contexts are ignored silently.
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 52);
        }
    }

    /**
     * 通知未开启时弹窗引导打开，返回是否弹出
     */
    public static boolean showPushPermissionDialog(final Activity activity, String message, int type, final String from) {
        // Returns false and shows nothing when the activity is gone or notifications are already
        // on, so the show event is reported only when the dialog is built.
        if (activity == null || activity.isFinishing()
                || NotificationUtil.isNotificationEnabled(activity)) {
            return false;
        }
        reportClickEvent(activity, "permission_notification_" + from + "_show");
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // from becomes part of both event ids; for example, from shelf gives
                        // permission_notification_shelf_open.
                        reportClickEvent(activity, "permission_notification_" + from + "_open");
                        // Opens this app's detail page in system settings, where the user can
                        // change notification access.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
        return true;
    }

    /**
     * 交给下载服务，文件保存到 StoragePaths.DownloadPaths.DOWNLOAD_PATH
     */
    public static void downloadApkFile(Context context, BookURLMatcher.MatcherJson matcherJson) {
        if (matcherJson == null || TextUtils.isEmpty(matcherJson.url)) {
            return;
        }
        Intent intent = new Intent(context, DownLoadIntentService.class);
        intent.putExtra("download_url", matcherJson.url);
        intent.putExtra("download_filename", matcherJson.file_name);
        intent.putExtra("download_callback", matcherJson.call_back);
        // pkg_name travels under the download_type key, and the four key names must match what
        // DownLoadIntentService reads.
        intent.putExtra("download_type", matcherJson.pkg_name);
        context.startService(intent);
    }

    /**
     * 后台下载图片到 StoragePaths.DownloadPaths.IMAGE_DIR 并通知相册
     */
    public static void saveImage(final Context context, final String fileName, final String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return;
        }
        // The thread holds the application context instead of the caller's, so a finishing
        // Activity is not kept alive during the download.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(StoragePaths.DownloadPaths.IMAGE_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // getName strips any directory part, so a fileName like a/b.jpg is saved as b.jpg
                // inside IMAGE_DIR.
                File file = new File(dir, new File(fileName).getName());
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Only a SUCCESS result triggers the media scan, which makes the file visible
                    // to gallery apps. Other results and any exception are logged, and the
                    // connection is disconnected in finally either way.
                    if (FileUtils.copyStream(connection.getInputStream(), new FileOutputStream(file))
                            == FileUtils.OperationResult.SUCCESS) {
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    } else {
                        LogUtil.error("CommonMethod", "saveImage failed: " + url);
                    }
                } catch (Exception e) {
                    LogUtil.error("CommonMethod", "saveImage failed: " + e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
