package com.dalsavel.reader.router;

import android.net.Uri;
import android.text.TextUtils;

import com.km.skin.util.TextUtil;
import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.km.util.crypto.XorCipher;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.UrlConfig;

/**
 * 跳转匹配器
 */
@Deprecated
public class BookURLMatcher {

    /**
     * Prefix that getSchema puts in front of a host name to build a link in the form match reads.
     */
    public static final String SCHEMA = "freereader://";

    /**
     * Host names recognized by match(Uri). The switch there compares these string values exactly
     * and case-sensitively, so a link must carry the value, not the constant name:
     * DISABLE_WEB_SLIDE_X matches the host disable_slide_x. The values are all distinct, because a
     * repeated one would be a duplicate case label and would not compile.
     */
    public static final String READER_OPEN = "reader_open"; //打开某一本书
    public static final String READER_DETAIL = "reader_detail"; //打开书籍详情页
    public static final String EXCHANGE = "exchange"; //话费兑换
    public static final String DOWNLOAD_ADDOWN = "download_addown";
    public static final String INVITATION_INVITEFRIEND = "invitation_invitefriend"; //邀请好友
    public static final String TASKCENTER = "taskcenter"; //任务中心
    public static final String INVITECODE = "invitecode";
    public static final String APP_SIGN_IN = "app_sign_in"; //签到
    public static final String MESSAGE = "message"; //消息中心
    public static final String MYFRIEND = "myfriend"; //我的好友
    public static final String MYWALLET = "mywallet"; //我的钱包
    public static final String MYWALLET_CASH = "mywallet_cash"; //我要提现
    public static final String MYWALLET_COIN = "mywallet_coin"; //我的阅币
    public static final String EXCHANGE_ONE = "exchange_one";
    public static final String SETTINGS = "settings"; //设置
    public static final String SETTINGS_BINDPHONE = "settings_bindphone"; //绑定手机号
    public static final String SETTINGS_BASEINFO = "settings_baseinfo"; //个人信息设置
    public static final String SETTINGS_BINDWECHAT = "settings_bindwechat"; //绑定微信
    public static final String BOOKSTORE_RECOMMEND = "bookstore_recommend";//书城，推荐
    public static final String BOOKSTORE_MALE = "bookstore_male"; //书城，男生
    public static final String BOOKSTORE_FEMALE = "bookstore_female"; // 书城，女生
    public static final String BOOKSTORE_TUSHU = "bookstore_tushu"; //书城，图书
    public static final String WEBVIEW = "webview"; // 使用内置浏览器
    public static final String WEBVIEW_NEWWEB = "webview_newweb"; //跳转到新页面打开
    public static final String CLIPBOARD = "clipboard"; //复制剪贴板内容
    public static final String SHARE = "share"; //分享到第三方
    public static final String SHARE_LIST = "share_list"; // 弹出分享列表
    public static final String DISABLE_WEB_SLIDE_X = "disable_slide_x"; //禁止webview 侧滑
    public static final String ENABLE_WEB_SLIDE_X = "enable_slide_x";
    public static final String DISABLE_WEB_SWIPE_REFRESH = "disable_web_swipe_refresh";
    public static final String ENABLE_WEB_SWIPE_REFRESH = "enable_web_swipe_refresh";
    public static final String WEB_LOGIN = "web_login";
    public static final String USERCENTER = "usercenter";
    public static final String EVENT_STATISTIC = "event_statistic";
    public static final String EVENT_FOCUS_UPDATE = "web_force_update";
    public static final String CACHE_MODE = "cache_mode";
    public static final String BOOKSHELF = "bookshelf";
    public static final String BOOKSTORE_CLASSIFY = "bookstore_classify";
    public static final String ACCOUNT_MANAGER = "account_manager";

    public static final String ABOUT_QIMAO = "about_qimao";
    public static final String BOOKSHELF_LOCALIMPORT = "bookshelf_localimport";
    // 意见反馈
    public static final String HELP_FEEDBACK = "help_feedback";
    public static final String FEEDBACK_INFO = "feedback_info";

    public static final String REQUEST_NOTIFICATION = "request_notification"; //   打开通知权限

    public static final String COIN_MALL = "coin_mall"; // 金币商城

    public static final String REFRESH_WEBVIEW = "refresh_webview";

    public static final String READING_RECORD = "reading_record";

    public static final String FEEDBACK = "feedback";

    public static final String OPEN_WEIXIN = "open_weixin";

    public static final String APP_LIST_DOWNLOAD = "app_list_download"; //软件包

    public static final String DOWNLOAD_PIC = "download_pic"; // 下载图片

    public static final String WEBVIEW_KEYCODE_BACK_DOWN = "webview_keycode_back_down";

    public static final String TASK_REQUEST_NOTIFICATION_PERMISSION = "task_request_notification_permission"; //   打开通知权限

    public static final String REFRESH_TASKCENTER = "refresh_taskcenter"; //刷新任务中心页面
    public static final String WATCH_REWARD_VIDEO = "watch_reward_video"; //看激励广告视频

    public static final String VIP_PAY = "vip_pay"; //VIP购买

    public static final String VIP_PAY_RESULT = "vip_pay_result"; //VIP购买结果

    public static final String CHECK_VIP_CHANCE_REWARD_VIDEO_STATE = "check_vip_chance_reward_video_state"; //VIP机会激励视频状态判断

    /**
     * Codes written to MatchResult.match_result. NO_MATCH is stored for a host that fits no case.
     * The others run from 1 to 58, one per host constant, and each is set by exactly one case in
     * match(Uri). A new action needs a host constant, a fresh code and a case; without the case,
     * match returns NO_MATCH for it.
     */
    public final static int NO_MATCH = -1;
    public final static int MATCH_BOOK_READER_OPEN = 1;
    public final static int MATCH_BOOK_READER_DETAIL = 2;
    public final static int MATCH_EXCHANGE = 3;
    public final static int MATCH_AD_DOWNLOAD = 4;
    public final static int MATCH_INVITEFRIEND = 5;
    public final static int MATCH_TASKCENTER = 6;
    public final static int MATCH_INVITECODE = 7;
    public final static int MATCH_MESSAGE = 8;
    public final static int MATCH_MYFRIEND = 9;
    public final static int MATCH_MYWALLET = 10;
    public final static int MATCH_MYWALLET_COIN = 11;
    public final static int MATCH_MYWALLET_CASH = 12;
    public final static int MATCH_SETTINGS = 13;
    public final static int MATCH_SETTINGS_BINDPHONE = 14;
    public final static int MATCH_SETTINGS_BASEINFO = 15;
    public final static int MATCH_BOOKSTORE_RECOMMEND = 16;
    public final static int MATCH_BOOKSTORE_MALE = 17;
    public final static int MATCH_BOOKSTORE_FEMALE = 18;
    public final static int MATCH_BOOKSTORE_TUSHU = 19;
    public final static int MATCH_WEBVIEW = 20;
    public final static int MATCH_NEWWEBVIEW = 21;
    public final static int MATCH_SHARE = 22;
    public final static int MATCH_SHARE_LIST = 23;
    public final static int MATCH_CLIPBOARD = 24;
    public final static int MATCH_EXCHANGE_ONE= 25;
    public final static int MATCH_SETTINGS_BIND_WECHAT = 26;
    public final static int MATCH_DISABLE_WEB_SLIDE_X = 27;
    public final static int MATCH_ENABLE_WEB_SLIDE_X = 28;
    public final static int MATCH_DISABLE_WEB_SWIPE_REFRESH = 29;
    public final static int MATCH_ENABLE_WEB_SWIPE_REFRESH = 30;
    public final static int MATCH_WEB_LOGIN = 31;
    public final static int MATCH_USERCENTER = 32;
    public final static int MATCH_EVENT_STATISTIC = 33;
    public final static int MATCH_EVENT_FOCUS_UPDATE = 34;
    public final static int MATCH_CACHE_MODE = 35;
    public final static int MATCH_BOOKSHELF = 36;
    public final static int MATCH_BOOKSTORE_CLASSIFY = 37;
    public final static int MATCH_ACCOUNT_MANAGER = 38;
    public static final int MATCH_ABOUT_QIMAO = 39;
    public static final int MATCH_BOOKSHELF_LOCALIMPORT = 40;
    public static final int MATCH_HELP_FEEDBACK = 41;
    public static final int MATCH_FEEDBACK_INFO = 42;
    public static final int MATCH_REQUEST_NOTIFICATION = 43;
    public static final int MATCH_COIN_MALL = 44;

    public static final int MATCH_REFRESH_WEBVIEW = 45;

    public static final int MATCH_FEEDBACK = 46;

    public static final int MATCH_OPEN_WEIXIN = 47;

    public static final int MATCH_READING_RECORD = 48;

    public static final int MATCH_APP_LIST_DOWNLOAD = 49;

    public static final int MATCH_DOWNLOAD_PIC = 50;

    public static final int MATCH_WEBVIEW_KEYCODE_BACK_DOWN = 51;

    public static final int MATCH_TASK_REQUEST_NOTIFICATION_PERMISSION = 52;

    public static final int MATCH_APP_SIGN_IN = 53;

    public static final int MATCH_REFRESH_TASKCENTER = 54;
    public static final int MATCH_WATCH_REWARD_VIDEO = 55;

    public static final int MATCH_VIP_PAY = 56;

    public static final int MATCH_VIP_PAY_RESULT = 57;

    public static final int MATCH_CHECK_VIP_CHANCE_REWARD_VIDEO_STATE = 58;

    /**
     * These are evaluated once, when the class is initialized, so they keep whatever UrlConfig
     * returned at that moment.
     */
    public final static String MYWALLET_URL = UrlConfig.getMyWalletUrl();
    public final static String MYWALLET_CASH_URL = UrlConfig.getMyWalletCashUrl();

    /**
     * Result of one match call. Because it is a non-static inner class, an instance can only be
     * created through an enclosing BookURLMatcher, which is how match creates it. match_result
     * holds one of the codes above. matcherJson is set whenever the query parse does not throw.
     * inviteDataEntity is filled only for share_list and shareEntity only for share; any of these
     * may be null.
     */
    public class MatchResult {
        public int match_result;
        public String host;
        public String path;
        public MatcherJson matcherJson;
        public KMInviteShareEntity inviteDataEntity;//邀请好友
        public KMShareEntity shareEntity;

        @Override
        public String toString() {
            return "MatchResult{" +
                    "match_result=" + match_result +
                    ", host='" + host + '\'' +
                    ", path='" + path + '\'' +
                    ", matcherJson=" + matcherJson +
                    ", inviteDataEntity=" + inviteDataEntity +
                    ", shareEntity=" + shareEntity +
                    '}';
        }
    }

    /**
     * Link parameters parsed from the query JSON in match(Uri). Only some fields have accessors:
     * title, image_link, author and chapterId are reached only as public fields, and toString
     * prints none of those four.
     */
    public static class MatcherJson {
        public String id;
        public String call_back;
        public String type;
        public String url;
        public String pkg_name;
        public String file_name;
        public String content;
        public String title;
        public String image_link;
        public String author;
        public String cache_mode;
        public String chapterId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCall_back() {
            return call_back;
        }

        public void setCall_back(String call_back) {
            this.call_back = call_back;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPkg_name() {
            return pkg_name;
        }

        public void setPkg_name(String pkg_name) {
            this.pkg_name = pkg_name;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The accessor names differ from the field they wrap; the field itself is named
         * cache_mode, matching the spelling of the other fields.
         */
        public String getCacheMode() {
            return cache_mode;
        }

        public void setCacheMode(String cacheMode) {
            this.cache_mode = cacheMode;
        }

        @Override
        public String toString() {
            return "MatcherJson{" +
                    "id='" + id + '\'' +
                    ", call_back='" + call_back + '\'' +
                    ", type='" + type + '\'' +
                    ", url='" + url + '\'' +
                    ", pkg_name='" + pkg_name + '\'' +
                    ", file_name='" + file_name + '\'' +
                    ", content='" + content + '\'' +
                    ", cache_mode='" + cache_mode + '\'' +
                    '}';
        }
    }

    /**
     * Single shared matcher, created on demand by getInstance.
     */
    private static BookURLMatcher instance = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards. match reads
     * no instance state, so results do not depend on which instance handles a call.
     */
    public static BookURLMatcher getInstance( ) {
        if (instance == null) {
            instance = new BookURLMatcher();
        }
        return instance;
    }

    /**
     * Private, so that instances come only from getInstance.
     */
    private BookURLMatcher() {
        init();
    }

    private void init() {
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. In that case the result carries NO_MATCH
     * and every other field stays null. Any other text is passed through Uri.parse to match(Uri).
     */
    public MatchResult match(String url) {
        MatchResult result;
        if (TextUtils.isEmpty(url)) {
            result = new MatchResult();
            result.match_result = NO_MATCH;
        } else {
            result = match(Uri.parse(url));
        }
        return result;
    }

    /**
     * Reads the action from the host and its parameters from the query, and returns them together
     * in a new MatchResult.
     */
    public MatchResult match(Uri uri) {
        MatchResult result = new MatchResult();
        int res = NO_MATCH;
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        // When TextUtil.isEmpty reports the host empty, this returns at once with every field at
        // its Java default. No query is parsed, and host and path stay null.
        if (TextUtil.isEmpty(host)) {
            return result;
        }
        //获取查询参数
        String querymString = uri.getQuery();
        // uri.getQuery returns the decoded query. Its first six characters are dropped, leaving
        // what follows a six-character key prefix: abcde={"id":"7"} becomes {"id":"7"}. A query of
        // exactly six characters, a shorter one, or a missing one all become empty text.
        if (!TextUtils.isEmpty(querymString)) {
            querymString = querymString.length() >= 6 ? querymString.substring(6) : "";
        } else {
            querymString = "";
        }
        LogUtil.debugObject(querymString);
        try {
            // Gson returns null for empty text, so a link without usable parameters leaves
            // matcherJson null. Malformed JSON throws; the catch logs it and also leaves
            // matcherJson null, and matching continues with the host. This parse runs for every
            // host, including share and share_list, whose text is decoded separately below.
            MatcherJson matcherJson = MainApplication.mApplicationComponent.getGson().fromJson(querymString, MatcherJson.class);
            LogUtil.debugObject(matcherJson);
            result.matcherJson = matcherJson;
        } catch (Exception e) {
            LogUtil.debugObject(e);
        }
        //处理参数
        switch (host) {
            case READER_OPEN:
                res = MATCH_BOOK_READER_OPEN;
                break;
            case READER_DETAIL:
                res = MATCH_BOOK_READER_DETAIL;
                break;
            case EXCHANGE:
                res = MATCH_EXCHANGE;
                break;
            case DOWNLOAD_ADDOWN:
                res = MATCH_AD_DOWNLOAD;
                break;
            case INVITATION_INVITEFRIEND:
                res = MATCH_INVITEFRIEND;
                break;
            case TASKCENTER:
                res = MATCH_TASKCENTER;
                break;
            case INVITECODE:
                res = MATCH_INVITECODE;
                break;
            case MESSAGE:
                res = MATCH_MESSAGE;
                break;
            case MYFRIEND:
                res = MATCH_MYFRIEND;
                break;
            case MYWALLET_COIN:
                res = MATCH_MYWALLET_COIN;
                break;
            case MYWALLET:
                res = MATCH_MYWALLET;
                break;
            case MYWALLET_CASH:
                res = MATCH_MYWALLET_CASH;
                break;
            case EXCHANGE_ONE:
                res = MATCH_EXCHANGE_ONE;
                break;
            case SETTINGS:
                res = MATCH_SETTINGS;
                break;
            case SETTINGS_BINDPHONE:
                res = MATCH_SETTINGS_BINDPHONE;
                break;
            case SETTINGS_BINDWECHAT:
                res = MATCH_SETTINGS_BIND_WECHAT;
                break;
            case SETTINGS_BASEINFO:
                res = MATCH_SETTINGS_BASEINFO;
                break;
            case BOOKSTORE_RECOMMEND:
                res = MATCH_BOOKSTORE_RECOMMEND;
                break;
            case BOOKSTORE_MALE:
                res = MATCH_BOOKSTORE_MALE;
                break;
            case BOOKSTORE_FEMALE:
                res = MATCH_BOOKSTORE_FEMALE;
                break;
            case BOOKSTORE_TUSHU:
                res = MATCH_BOOKSTORE_TUSHU;
                break;
            case WEBVIEW:
                res = MATCH_WEBVIEW;
                break;
            // Besides setting the code, this decodes the stripped query with
            // XorCipher.decodeUrlSafe and parses the result as a KMInviteShareEntity. An exception
            // from either step is logged and leaves inviteDataEntity null while match_result stays
            // MATCH_SHARE_LIST, so a caller must null-check the entity.
            case SHARE_LIST:
                res = MATCH_SHARE_LIST;
                try {
                    String contentStr = XorCipher.decodeUrlSafe(querymString);
                    KMInviteShareEntity entity = MainApplication.mApplicationComponent.getGson().fromJson(contentStr, KMInviteShareEntity.class);
                    LogUtil.debugObject(entity);
                    result.inviteDataEntity = entity;
                } catch (Exception e) {
                    LogUtil.debugObject(e);
                }
                break;
            // Works the same way as share_list, but parses into KMShareEntity and fills
            // shareEntity. On failure shareEntity stays null while the code is still MATCH_SHARE.
            case SHARE:
                res = MATCH_SHARE;
                try {
                    String contentStr = XorCipher.decodeUrlSafe(querymString);
                    KMShareEntity entity = MainApplication.mApplicationComponent.getGson().fromJson(contentStr, KMShareEntity.class);
                    LogUtil.debugObject(entity);
                    result.shareEntity = entity;
                } catch (Exception e) {
                    LogUtil.debugObject(e);
                }
                break;
            case CLIPBOARD:
                res = MATCH_CLIPBOARD;
                break;
            case WEBVIEW_NEWWEB:
                res = MATCH_NEWWEBVIEW;
                break;
            case DISABLE_WEB_SLIDE_X:
                res = MATCH_DISABLE_WEB_SLIDE_X;
                break;
            case ENABLE_WEB_SLIDE_X:
                res = MATCH_ENABLE_WEB_SLIDE_X;
                break;

            case DISABLE_WEB_SWIPE_REFRESH:
                res = MATCH_DISABLE_WEB_SWIPE_REFRESH;
                break;

            case ENABLE_WEB_SWIPE_REFRESH:
                res = MATCH_ENABLE_WEB_SWIPE_REFRESH;
                break;

            case WEB_LOGIN:
                res = MATCH_WEB_LOGIN;
                break;
            case USERCENTER:
                res = MATCH_USERCENTER;
                break;
            case EVENT_STATISTIC:
                res = MATCH_EVENT_STATISTIC;
                break;
            case EVENT_FOCUS_UPDATE:
                res = MATCH_EVENT_FOCUS_UPDATE;
                break;
            case CACHE_MODE:
                res = MATCH_CACHE_MODE;
                break;
            case BOOKSHELF:
                res = MATCH_BOOKSHELF;
                break;
            case BOOKSTORE_CLASSIFY:
                res = MATCH_BOOKSTORE_CLASSIFY;
                break;
            case ACCOUNT_MANAGER:
                res = MATCH_ACCOUNT_MANAGER;
                break;
            case ABOUT_QIMAO:
                res = MATCH_ABOUT_QIMAO;
                break;
            case BOOKSHELF_LOCALIMPORT:
                res = MATCH_BOOKSHELF_LOCALIMPORT;
                break;
            case HELP_FEEDBACK:
                res = MATCH_HELP_FEEDBACK;
                break;
            case FEEDBACK_INFO:
                res = MATCH_FEEDBACK_INFO;
                break;
            case REQUEST_NOTIFICATION:
                res = MATCH_REQUEST_NOTIFICATION;
                break;
            case COIN_MALL:
                res = MATCH_COIN_MALL;
                break;
            case REFRESH_WEBVIEW:
                res = MATCH_REFRESH_WEBVIEW;
                break;
            case READING_RECORD:
                res = MATCH_READING_RECORD;
                break;
            case FEEDBACK:
                res = MATCH_FEEDBACK;
                break;
            case OPEN_WEIXIN:
                res = MATCH_OPEN_WEIXIN;
                break;
            case APP_SIGN_IN:
                res = MATCH_APP_SIGN_IN;
                break;
            case DOWNLOAD_PIC:
                res = MATCH_DOWNLOAD_PIC;
                break;
            case WEBVIEW_KEYCODE_BACK_DOWN:
                res = MATCH_WEBVIEW_KEYCODE_BACK_DOWN;
                break;
            case APP_LIST_DOWNLOAD:
                res = MATCH_APP_LIST_DOWNLOAD;
                break;
            case TASK_REQUEST_NOTIFICATION_PERMISSION:
                res = MATCH_TASK_REQUEST_NOTIFICATION_PERMISSION;
                break;
            case REFRESH_TASKCENTER:
                res = MATCH_REFRESH_TASKCENTER;
                break;
            case WATCH_REWARD_VIDEO:
                res = MATCH_WATCH_REWARD_VIDEO;
                break;
            case VIP_PAY:
                res = MATCH_VIP_PAY;
                break;
            case VIP_PAY_RESULT:
                res = MATCH_VIP_PAY_RESULT;
                break;
            case CHECK_VIP_CHANCE_REWARD_VIDEO_STATE:
                res = MATCH_CHECK_VIP_CHANCE_REWARD_VIDEO_STATE;
                break;
            // Unknown hosts still fall through to the code below, so the result keeps the parsed
            // matcherJson along with NO_MATCH.
            default:
                res = NO_MATCH;
                break;
        }

        // Host and path are filled for every link that passed the empty-host check, including
        // NO_MATCH, so an unmatched link still reports what it carried.
        result.match_result = res;
        result.host = uri.getHost();
        result.path = uri.getPath();
        return result;
    }

    public static String getSchema(String param) {
        return SCHEMA + param;
    }

}
