/*
 * Defines the events posted on greenrobot's default EventBus and the static helpers that post
 * them. EventBusManager is itself an event carrying an int code and at most one payload, either a
 * Bundle or any object. Five nested classes do the same for the book store, home, settings, user
 * and reader areas, each with its own code range. Because EventBus delivers by event class, a
 * subscriber picks the class first and then switches on getEventType. Only book store events also
 * have a sticky helper, and removeStickEvent clears a sticky event again.
 */
package com.dalsavel.reader.eventbus;

import android.os.Bundle;

import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

/**
 * 广播内容管理
 */
public class EventBusManager {

    /**
     * The annotation has no members and lists no allowed values, so it only marks parameters as
     * event codes; nothing checks which int is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventBusType {
    }

    /**
     * Web请求相关
     */
    public static final int WEB_EVENTBUS_CODE_DISABLE_SLIDE_X = 65537;
    /**
     * These decimal codes equal hex 0x10001 to 0x10007 plus 0x10029 for KEYDOWN_BACK, the same
     * range as the hex codes below; every code posted as EventBusManager must differ from all the
     * others, since they share one event class.
     */
    public static final int WEB_EVENTBUS_CODE_ENABLE_SLIDE_X = 65538;
    public static final int WEB_EVENTBUS_CODE_DISABLE_SWIPE_REFRESH = 65539;
    public static final int WEB_EVENTBUS_CODE_ENABLE_SWIPE_REFRESH = 65540;
    public static final int WEB_EVENTBUS_CODE_RELOAD = 65541;
    public static final int WEB_EVENTBUS_CODE_FINISH = 65542;
    public static final int WEB_EVENTBUS_CODE_TIMEOUT = 65543;
    public static final int WEB_EVENTBUS_CODE_KEYDOWN_BACK = 65577;

    /**
     * 用户相关
     */
    public static final int USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS = 0x10008; //用户信息同步成功
    public static final int USER_EVENTBUS_CODE_OFFLINE_NOTIFICATION = 0x10009;
    public static final int USER_EVENTBUS_CODE_GET_BONUS_FAIL = 0x10011; //获取福利失败
    public static final int USER_EVENTBUS_CODE_EXIT_APP = 0x10012; //全局退出App,关闭全部窗体
    public static final int USER_EVENTBUS_CODE_HOME_EXIT_APP = 0x10013; //首页退出App
    public static final int USER_EVENTBUS_CODE_TOKEN_INVALID = 0x10014; //TOKEN无效
    public static final int USER_EVENTBUS_CODE_ACCOUNT_ABNORMAL = 0x10015; //账号异常
    public static final int USER_EVENTBUS_CODE_ACCOUNT_FORBID_LOGIN = 0x10016;
    public static final int USER_EVENTBUS_CODE_WECHAT_ACCOUNT_HAVE_BIND = 0x10017; //用户微信已绑定其他账户
    public static final int USER_EVENTBUS_CODE_FOUCE_VERSION_UPDATE = 0x10018; //用户版本号过时,强制升级为最新版本
    public static final int USER_EVENTBUS_CODE_USER_TO_VIP = 0x10030; //用户去开通VIP

    /**
     * loading相关
     */
    public static final int USER_LOADING_EVENTBUS_CODE_VIEW_REMOVE = 0x10019;
    public static final int EVENTBUS_CODE_FEEDBACK_REMOVE_POINT = 0x10021; //意见反馈点移除点击角标
    public static final int USER_LOADING_EVENTBUS_CODE_VIEW_SHOW = 0x10020;
    public static final int LOADING_EVENTBUS_GO_INSTALL_PAGE = 0x10022; //进入安装页面
    public static final int LOADING_EVENTBUS_SHOW_AD = 0x10023; //显示页面广告
    public static final int LOADING_EVENTBUS_CLOSE_TIMER = 0x10026; //点击关闭页面广告Timer
    public static final int LOADING_EVENTBUS_START_TIMER = 0x10027;

    public static final int LOADING_EVENTBUS_CLOSE_LOADING = 0x10028;

    /**
     * 其他
     */
    public static final int AD_EVENTBUS_CODE_SHOW = 0x10024; //广告显示
    public static final int AD_EVENTBUS_CODE_REMOVE = 0x10025; //广告移除
    public static final int CLICK_EVENTBUS_CODE_BIND_PHONE_CALLBACK = 0x10034; //绑定手机回调
    public static final int CLICK_EVENTBUS_CODE_BIND_WEIXIN_CALLBACK = 0x10035; //微信绑定回调
    public static final int CLICK_EVENTBUS_CODE_KEYCODE_BACK_DISABLE = 0x10032; //屏蔽后退事件
    public static final int CLICK_EVENTBUS_CODE_KEYCODE_BACK_ENABLE = 0x10033; //恢复后退事件
    public static final int WEB_EVENTBUS_CODE_CALLBACK = 0x10031; //web回调
    public static final int HOME_CODE_RELOAD_TASKCENTER_EVENT = 0x10036;

    /**
     * Keys of the Bundle built by sendPaySuccess, for subscribers that read getBundle.
     */
    public static final String CALLBACK_KEY = "callback_key";
    public static final String CALLBACK_STATUS = "callback_status";

    /**
     * Generic sender for any code with an arbitrary payload.
     */
    public static void sendEventBus(int eventCode, Object eventData) {
        // eventData is typed Object, so the Object constructor is chosen even for a Bundle
        // argument; the subscriber then finds it in getObject, and getBundle returns null.
        EventBus.getDefault().post(new EventBusManager(eventCode, eventData));
    }

    /**
     * 禁用Web左滑手势
     */
    public static void sendDisableWebSlideXEvent() {
        // This helper and the other helpers without a payload use the one-argument constructor, so
        // both getObject and getBundle are null on the posted event.
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_DISABLE_SLIDE_X));
    }

    /**
     * 开启Web左滑手势
     */
    public static void sendEnableWebSlideXEvent() {
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_ENABLE_SLIDE_X));
    }

    /**
     * 禁用Web下拉刷新手势
     */
    public static void sendDisableWebSwipeRefresh() {
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_DISABLE_SWIPE_REFRESH));
    }

    /**
     * 开启Web下拉刷新手势
     */
    public static void sendEnableWebSwipeRefresh() {
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_ENABLE_SWIPE_REFRESH));
    }

    /**
     * 重新加载Web界面
     */
    public static void sendWebReloadEvent() {
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_RELOAD));
    }

    /**
     * Web页面后退事件
     */
    public static void sendWebKeycodeBackDownEvent() {
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_KEYDOWN_BACK));
    }

    /**
     * 发送退出全部Activity广播
     */
    public static void sendUserExitAppEvent() {
        // getLocalClassName is the activity's class name with the application package removed,
        // e.g. home.ui.HomeActivity, and the test asks whether it occurs inside HomeActivity's
        // full class name. On the home screen only HOME_EXIT_APP is posted. Anywhere else,
        // including when there is no current activity, Router.returnHomeActivity runs first and
        // EXIT_APP is posted afterwards.
        if (AppManager.getInstance().getCurrentActivity() != null && HomeActivity.class.getName().indexOf(AppManager.getInstance().getCurrentActivity().getLocalClassName()) >= 0) {
            EventBus.getDefault().post(new EventBusManager(USER_EVENTBUS_CODE_HOME_EXIT_APP));
        } else {
            Router.returnHomeActivity();
            EventBus.getDefault().post(new EventBusManager(USER_EVENTBUS_CODE_EXIT_APP));
        }
    }


    /**
     * 发送移除LoadingView广播
     */
    public static void sendRemoveLoadingViewEvent() {
        EventBus.getDefault().post(new EventBusManager(USER_LOADING_EVENTBUS_CODE_VIEW_REMOVE));
    }

    /**
     * 发送显示LoadingView广播
     */
    public static void sendShowLoadingViewEvent() {
        EventBus.getDefault().post(new EventBusManager(USER_LOADING_EVENTBUS_CODE_VIEW_SHOW));
    }


    /**
     * 页面加载Web超时
     */
    public static void sendWebTimeoutEvent() {
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_TIMEOUT));
    }

    /**
     * 显示广告
     */
    public static void sendShowAdEvent(String bookId) {
        // The book id travels as the event's object.
        EventBus.getDefault().post(new EventBusManager(AD_EVENTBUS_CODE_SHOW, bookId));
    }

    public static void sendRemoveAdEvent(String packageName) {
        EventBus.getDefault().post(new EventBusManager(AD_EVENTBUS_CODE_REMOVE, packageName));
    }

    public static void sendLoadingShowAdEvent() {
        EventBus.getDefault().post(new EventBusManager(LOADING_EVENTBUS_SHOW_AD));
    }

    /**
     * 去开通VIP提示
     */
    public static void sendUseToVipEvent() {
        EventBus.getDefault().post(new EventBusManager(USER_EVENTBUS_CODE_USER_TO_VIP));
    }


    public static void removeStickEvent(Object object) {
        // EventBus removes a sticky event only if it equals the stored one, and these event
        // classes do not override equals, so the caller must pass the very instance that was
        // posted.
        EventBus.getDefault().removeStickyEvent(object);
    }

    /**
     * 支付结果回调给H5
     */
    public static void sendPaySuccess(String status) {
        // The Bundle-typed argument selects the Bundle constructor, so callback subscribers read
        // the key and status through getBundle.
        Bundle bundle = new Bundle();
        bundle.putInt(CALLBACK_KEY, 2004);
        bundle.putString(CALLBACK_STATUS, status);
        EventBus.getDefault().post(new EventBusManager(WEB_EVENTBUS_CODE_CALLBACK, bundle));
    }

    /**
     * 禁用Keycode_back事件
     */
    public static void sendDisableKeycodeBackEvent() {
        EventBus.getDefault().post(new EventBusManager(CLICK_EVENTBUS_CODE_KEYCODE_BACK_DISABLE));
    }

    /**
     * 恢复Keycode_back事件
     */
    public static void sendEnableKeycodeBackEvent() {
        EventBus.getDefault().post(new EventBusManager(CLICK_EVENTBUS_CODE_KEYCODE_BACK_ENABLE));
    }

    /**
     * 书城事件广播
     */
    public static void sendBookStoreEvent(@BookStoreEvent.BookStoreEventType int eventType, Object eventData) {
        // Posted as its own class, so only subscribers for BookStoreEvent receive it, not those
        // for EventBusManager.
        EventBus.getDefault().post(new BookStoreEvent(eventType, eventData));
    }

    /**
     * EventBus keeps the latest sticky event per class. This replaces any earlier sticky
     * BookStoreEvent and is also delivered to sticky subscribers that register later, until
     * removeStickEvent clears it.
     */
    public static void sendBookStoreStickyEvent(@BookStoreEvent.BookStoreEventType int eventType, Object eventData) {
        EventBus.getDefault().postSticky(new BookStoreEvent(eventType, eventData));
    }

    /**
     * 首页事件广播
     */
    public static void sendHomeEvent(@HomeEvent.HomeEventEventType int eventType, Object eventData) {
        // This helper and the settings, user and reader helpers below use post, not postSticky, so
        // subscribers registered afterwards never see these events.
        EventBus.getDefault().post(new HomeEvent(eventType, eventData));
    }

    public static void sendSettingEvent(@SettingEvent.SettingEventType int eventType, Object eventData) {
        EventBus.getDefault().post(new SettingEvent(eventType, eventData));
    }


    public static void sendUserEvent(@UserEvent.UserEventType int eventType, Object eventData) {
        EventBus.getDefault().post(new UserEvent(eventType, eventData));
    }

    public static void sendFBReaderEvent(@ReaderEvent.FBReaderEventType int eventType, Object eventData) {
        EventBus.getDefault().post(new ReaderEvent(eventType, eventData));
    }

    /**
     * At most one of object and bundle is set, because each constructor assigns only one of them.
     */
    private int eventType;
    private Object object;
    private Bundle bundle;

    public EventBusManager(@EventBusType int eventType) {
        // The cast picks the Bundle constructor for the null payload.
        this(eventType, (Bundle) null);
    }

    /**
     * Used by sendPaySuccess and by the no-payload constructor; object stays null.
     */
    public EventBusManager(@EventBusType int eventType, Bundle bundle) {
        this.eventType = eventType;
        this.bundle = bundle;
    }


    public EventBusManager(@EventBusType int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }


    public int getEventType() {
        return eventType;
    }

    /**
     * Non-null only for events built with a Bundle-typed argument, such as the one from
     * sendPaySuccess.
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Holds the payload passed through sendEventBus, sendShowAdEvent and sendRemoveAdEvent.
     */
    public Object getObject() {
        return object;
    }

    /**
     * Book store events use codes 0x20001 to 0x20006; the values need to be unique only within
     * this class.
     */
    public static class BookStoreEvent {
        public static final int BOOKSTORE_CODE_ENTER_BOOKSTORE_PICK_EVENT = 0x20002; //进入编辑推荐界面

        public static final int BOOKSTORE_CODE_ENTER_BOOKSTORE_BOY_EVENT = 0x20003; //进入男生界面

        public static final int BOOKSTORE_CODE_ENTER_BOOKSTORE_GIRL_EVENT = 0x20004; //进入女生界面

        public static final int BOOKSTORE_CODE_ADD_BOOK_TO_SHELF_EVENT = 0x20001; //添加书籍到书架

        public static final int BOOKSTORE_CODE_ENTER_BOOKSTORE_PUBLISH_EVENT = 0x20005; //进入出版界面

        public static final int BOOKSTORE_CODE_CHANGE_GENDER_EVENT = 0x20006; //切换性别

        /**
         * Like EventBusType, a marker with no value list, so nothing restricts the codes passed.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface BookStoreEventType {
        }

        private int eventType;
        private Object object;

        public BookStoreEvent(@BookStoreEventType int eventType) {
            this(eventType, null);
        }

        public BookStoreEvent(@BookStoreEventType int eventType, Object object) {
            this.eventType = eventType;
            this.object = object;
        }

        public int getEventType() {
            return eventType;
        }

        public Object getObject() {
            return object;
        }
    }

    /**
     * Home events use hex codes 0x30001 to 0x30013, so 0x30010 follows 0x30009 and the values
     * 0x3000A to 0x3000F are unused; USER_EVENTBUS_CODE_INIT_OTHER also belongs to this class.
     */
    public static class HomeEvent {

        public static final int HOME_CODE_ENTER_BOOKSTORE_EVENT = 0x30007; //进入书城界面

        public static final int HOME_CODE_ENTER_MINE_EVENT = 0x30005; //进入我的界面

        public static final int HOME_CODE_ENTER_TASKCENTER_EVENT = 0x30006; //进入福利界面

        public static final int APP_CODE_ENTER_BACKGROUND_EVENT = 0x30001; //程序切至后台

        public static final int APP_CODE_ENTER_FOREGROUND_EVENT = 0x30002; //程序切至前台

        public static final int HOME_CODE_GET_BONUS_SUCCEED_EVENT = 0x30003; //福利显示成功

        public static final int HOME_CODE_SHOW_RED_BONUS_EVENT = 0x30004; //显示红包

        public static final int HOME_EVENTBUS_CODE_HAS_REMIND = 0x30008; //消息提醒显示

        public static final int HOME_EVENTBUS_CODE_NO_REMIND = 0x30009; //消息提醒隐藏

        public static final int HOME_EVENTBUS_CODE_PUSH_HAS_REMIND = 0x30010; //消息推送提醒显示

        public static final int HOME_EVENTBUS_CODE_SHOW_FLOAT_AD = 0x30012; //首页浮窗广告

        public static final int USER_EVENTBUS_CODE_INIT_OTHER = 0x30011;

        public static final int HOME_CODE_REFRESH_TASKCENTER_EVENT = 0x30013; //通知刷新福利界面

        @Retention(RetentionPolicy.SOURCE)
        public @interface HomeEventEventType {
        }

        private int eventType;
        private Object object;

        public HomeEvent(@HomeEventEventType int eventType) {
            this(eventType, null);
        }

        public HomeEvent(@HomeEventEventType int eventType, Object object) {
            this.eventType = eventType;
            this.object = object;
        }

        public int getEventType() {
            return eventType;
        }

        public Object getObject() {
            return object;
        }
    }

    /**
     * Settings events define one code, 0x40001.
     */
    public static class SettingEvent {
        public static final int SETTING_CODE_ABOUT_ACTIVITY_UPDATE_EVENT = 0x40001; //更新消息

        @Retention(RetentionPolicy.SOURCE)
        public @interface SettingEventType {
        }

        private int eventType;
        private Object object;

        public SettingEvent(@SettingEventType int eventType) {
            this(eventType, null);
        }

        public SettingEvent(@SettingEventType int eventType, Object object) {
            this.eventType = eventType;
            this.object = object;
        }

        public int getEventType() {
            return eventType;
        }

        public Object getObject() {
            return object;
        }
    }

    /**
     * User events use 0x50001 to 0x50006. They form a separate class from EventBusManager's own
     * USER_ codes, so a subscriber for one never receives the other.
     */
    public static class UserEvent {
        public static final int USER_CODE_SEND_CAPTCHA_EVENT = 0x50001; //发送验证码

        public static final int USER_CODE_PHONE_HAVE_BIND_EVENT = 0x50002; //手机号已经绑定

        public static final int USER_CODE_BIND_PHONE_SUCCESS_EVENT = 0x50003; //手机号绑定成功

        public static final int USER_CODE_WEIXIN_BIND_SUCCESS_EVENT = 0x50004; //微信绑定成功回调

        public static final int USER_CODE_ENTER_REFRESH_MINE_EVENT = 0x50005; // 刷新我的页面

        public static final int USER_CODE_ENTER_REFRESH_REMIND_EVENT = 0x50006; // 刷新消息提醒

        @Retention(RetentionPolicy.SOURCE)
        public @interface UserEventType {
        }

        private int eventType;
        private Object object;

        public UserEvent(@UserEventType int eventType) {
            this(eventType, null);
        }

        public UserEvent(@UserEventType int eventType, Object object) {
            this.eventType = eventType;
            this.object = object;
        }

        public int getEventType() {
            return eventType;
        }

        public Object getObject() {
            return object;
        }
    }

    /**
     * Reader events use 0x60001 to 0x60005 and are posted through sendFBReaderEvent.
     */
    public static class ReaderEvent {
        public static final int READER_CODE_FINISH_EVENT = 0x60001; //书籍阅读完成

        public static final int READER_TIMING_REWARD_OFF_EVENT = 0x60002; //书籍阅读奖励倒计时取消

        public static final int READER_CODE_CANCEL_DOWNLOAD_EVENT = 0x60003; //取消下载

        public static final int READER_CODE_CLOSE_AD_TIMING = 0x60004; //停止广告计时

        public static final int READER_CODE_GO_BOOK_OVER = 0x60005; //到更多精彩界面

        @Retention(RetentionPolicy.SOURCE)
        public @interface FBReaderEventType {
        }

        private int eventType;
        private Object object;

        public ReaderEvent(@FBReaderEventType int eventType) {
            this(eventType, null);
        }

        public ReaderEvent(@FBReaderEventType int eventType, Object object) {
            this.eventType = eventType;
            this.object = object;
        }

        public int getEventType() {
            return eventType;
        }

        public Object getObject() {
            return object;
        }
    }
}
