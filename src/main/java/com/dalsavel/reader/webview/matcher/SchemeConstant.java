package com.dalsavel.reader.webview.matcher;

/**
 * All members are static final String constants set from literals, so the compiler copies each
 * value into every class that reads it. Changing a value here takes effect in a caller only after
 * that caller is recompiled too. Keys must stay unique within one UriMatcher. If addURI is given
 * an authority already present with a null path, it reuses the same node and overwrites its code,
 * so the later registration wins.
 */
public class SchemeConstant {
    /**
     * 兑换
     */
    public static final String SCHEME_EXCHANGE = "exchange";
    /**
     * Registered by BusinessMatcher for code 1002. SCHEME_EXCHANGE just above is a different
     * string, so a URI with authority exchange does not yield 1002. Two keys here carry the same
     * description yet go to different matchers: request_notification is NativeWidgetMatcher's
     * 3004, while task_request_notification_permission is WebViewFuncMatcher's 4011. A page must
     * use the exact key of the code it needs.
     */
    public static final String SCHEME_EXCHANGE_ONE = "exchange_one";
    /**
     * 剪切板
     */
    public static final String SCHEME_CLIPBOARD = "clipboard";

    /**
     * 直接打开自己的WebActivity
     */
    public static final String SCHEME_WEBVIEW = "webview";

    /**
     * 分享
     */
    public static final String SCHEME_SHARE = "share";

    /**
     * 邀请分享
     */
    public static final String SCHEME_SHARE_LIST = "share_list";

    /**
     * 打开App任务中心
     */
    public static final String SCHEME_TASKCENTER = "taskcenter";
    /**
     * 我的好友
     */
    public static final String SCHEME_MYFRIEND = "myfriend";
    /**
     * 我的消息
     */
    public static final String SCHEME_MESSAGE = "message";
    /**
     * 设置
     */
    public static final String SCHEME_SETTINGS = "settings";
    /**
     * 我的钱包
     */
    public static final String SCHEME_MYWALLET = "mywallet";
    /**
     * 提现
     */
    public static final String SCHEME_MYWALLET_CASH = "mywallet_cash";
    /**
     * 充值  兑换
     */
    public static final String SCHEME_MYWALLET_COIN = "mywallet_coin";
    /**
     * 禁用当前webview x轴的滑动
     */
    public static final String SCHEME_DISABLE_SLIDE_X = "disable_slide_x";
    /**
     * 启用webview x轴滑动
     */
    public static final String SCHEME_ENABLE_SLIDE_X = "enable_slide_x";
    /**
     * 禁用当前webview空间的下拉刷新
     */
    public static final String SCHEME_DISABLE_WEB_SWIPE_REFRESH = "disable_web_swipe_refresh";
    /**
     * 启用当前webview空间的下拉刷新
     */
    public static final String SCHEME_ENABLE_WEB_SWIPE_REFRESH = "enable_web_swipe_refresh";

    /**
     * 统计事件
     */
    public static final String SCHEME_EVENT_STATISTIC = "event_statistic";

    /**
     * 网页的缓存模式LOAD_CACHE_ELSE_NETWORK 等
     */
    public static final String SCHEME_CACHE_MODE = "cache_mode";

    /**
     * 调用app 以刷新该界面webview
     */
    public static final String SCHEME_REFRESH_WEBVIEW = "refresh_webview";

    /**
     * app 签到
     */
    public static final String SCHEME_APP_SIGN_IN = "app_sign_in";

    /**
     * 返回键是否生效
     */
    public static final String SCHEME_WEBVIEW_KEYCODE_BACK_DOWN = "webview_keycode_back_down";

    /**
     * 打开微信
     */
    public static final String SCHEME_OPEN_WEIXIN = "open_weixin";

    /**
     * 请求通知权限
     */
    public static final String SCHEME_REQUEST_NOTIFICATION = "request_notification";

    /**
     * x5 webview
     */
    public static final String SCHEME_X5_WEBVIEW = "x5_webview";

    /**
     * 强制更新
     */
    public static final String SCHEME_WEB_FORCE_UPDATE = "web_force_update";

    /**
     * 请求通知权限
     */
    public static final String SCHEME_TASK_REQUEST_NOTIFICATION_PERMISSION = "task_request_notification_permission";

    /**
     * FrontEnd刷新taskcenter
     */
    public static final String SCHEME_REFRESH_TASKCENTER = "refresh_taskcenter";

    /**
     * 充值金币
     */
    public static final String SCHEME_VIP_PAY = "vip_pay";

    /**
     * SDK返回的Callback回传webview
     */
    public static final String SCHEME_VIP_PAY_RESULT = "vip_pay_result";

    /**
     * 打开新的浏览器页面
     */
    public static final String SCHEME_WEBVIEW_NEWWEB = "webview_newweb";

    /**
     * 积分商城
     */
    public static final String SCHEME_COIN_MALL = "coin_mall";

    /**
     * 玩游戏
     */
    public static final String SCHEME_PLAY_GAME = "play_game";
    /**
     * Has no description of its own. It differs from SCHEME_PLAY_GAME only by the _x5 suffix, and
     * exact matching keeps the two apart. Keys with a shared prefix can land in different
     * matchers: settings (2003), settings_baseinfo (2004) and settings_bindphone (2020) are
     * NativeViewMatcher codes, while settings_bindwechat is BusinessMatcher's 1003. A new key
     * needs a constant here, plus an addURI call and a fresh code in one matcher class, within
     * that class's 1xxx, 2xxx, 3xxx or 4xxx range.
     */
    public static final String SCHEME_PLAY_GAME_X5 = "play_game_x5";

    /**
     * 检测视频奖励状态
     */
    public static final String SCHEME_CHECK_VIP_CHANCE_REWARD_VIDEO_STATE = "check_vip_chance_reward_video_state";

    /**
     *  下载海报图到本地和更新到相册
     */
    public static final String SCHEME_DOWNLOAD_PIC = "download_pic";
    /**
     * 关于
     */
    public static final String SCHEME_ABOUT_QIMAO = "about_qimao";

    /**
     * 账号管理
     */
    public static final String SCHEME_ACCOUNT_MANAGER = "account_manager";

    /**
     * 账号信息
     */
    public static final String SCHEME_SETTINGS_BASEINFO = "settings_baseinfo";
    /**
     * 推荐书城
     */
    public static final String SCHEME_BOOKSTORE_RECOMMEND = "bookstore_recommend";
    /**
     * 分类男生书城
     */
    public static final String SCHEME_BOOKSTORE_MALE = "bookstore_male";
    /**
     * 分类女生书城
     */
    public static final String SCHEME_BOOKSTORE_FEMALE = "bookstore_female";
    /**
     * 分类图书书城
     */
    public static final String SCHEME_BOOKSTORE_TUSHU = "bookstore_tushu";
    /**
     * 个人中心
     */
    public static final String SCHEME_USERCENTER = "usercenter";
    /**
     * 书架
     */
    public static final String SCHEME_BOOKSHELF = "bookshelf";
    /**
     * 书库
     */
    public static final String SCHEME_BOOKSTORE_CLASSIFY = "bookstore_classify";
    /**
     * 本地导入
     */
    public static final String SCHEME_BOOKSHELF_LOCALIMPORT = "bookshelf_localimport";
    /**
     * 反馈与帮助
     */
    public static final String SCHEME_HELP_FEEDBACK = "help_feedback";
    /**
     * web登录
     */
    public static final String SCHEME_WEB_LOGIN = "web_login";

    /**
     * 阅读器开书
     */
    public static final String SCHEME_READER_OPEN = "reader_open";

    /**
     * 书籍详情
     */
    public static final String SCHEME_READER_DETAIL = "reader_detail";

    /**
     * 反馈
     */
    public static final String SCHEME_FEEDBACK_INFO = "feedback_info";

    /**
     * 绑定手机号
     */
    public static final String SCHEME_SETTINGS_BINDPHONE = "settings_bindphone";

    /**
     * 阅读记录
     */
    public static final String SCHEME_READING_RECORD = "reading_record";

    /**
     * 我要反馈
     */
    public static final String SCHEME_FEEDBACK = "feedback";

    /**
     * 绑定微信
     */
    public static final String SCHEME_SETTINGS_BINDWECHAT = "settings_bindwechat";

    /**
     * 邀请码
     */
    public static final String SCHEME_INVITECODE = "invitecode";

    /**
     * 关闭webview
     */
    public static final String SCHEME_CLOSE_WEBVIEW = "close_webview";

    /**
     * 邀请好友
     */
    public static final String SCHEME_INVITATION_INVITEFRIEND = "invitation_invitefriend";

    /**
     * 下载应用
     */
    public static final String SCHEME_DOWNLOAD_ADDOWN = "download_addown";

    /**
     * 看视频领取奖励
     */
    public static final String SCHEME_WATCH_REWARD_VIDEO = "watch_reward_video";

    /**
     * 跳转应用列表下载器界面
     */
    public static final String SCHEME_APP_LIST_DOWNLOAD = "app_list_download";

    /**
     * 获取app用户信息并传回web
     */
    public static final String SCHEME_USER_BASE_INFO = "user_base_info";

    /**
     *检测是否有应用安装
     */
    public static final String SCHEME_CHECK_IS_APK_INSTALLED = "check_is_apk_installed";

    /**
     * 检测支付宝授权信息
     */
    public static final String SCHEME_CHECK_ALIPAY_ACTIVATE = "check_alipay_activate";

    /**
     * 存储支付宝授权信息
     */
    public static final String SCHEME_STORE_ALIPAY_ACTIVATE ="store_alipay_activate";

    /**
     * 书库排行分类
     */
    public static final String SCHEME_BOOKSTORE_RANKING = "bookstore_ranking";

    /**
     * 书库完结分类
     */
    public static final String SCHEME_BOOKSTORE_FINISH = "bookstore_finish";

    /**
     * 书库更新分类
     */
    public static final String SCHEME_BOOKSTORE_UPDATE = "bookstore_update";

    /**
     * 书库二级分类
     */
    public static final String SCHEME_BOOKSTORE_SECOND_CATEGORY = "bookstore_second_category";

}
