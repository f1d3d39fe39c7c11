/*
 * Parses a link with BookURLMatcher and dispatches on the numeric match result to open screens,
 * show dialogs, post EventBus messages, share, pay or report events. Two static maps, both keyed
 * by the action code, hold a weak reference to the calling WebView and the JavaScript callback
 * name taken from the link. Actions 14, 26, 52, 56 and 58 record both before their work starts.
 * postWebViewCallback or excuteWebViewCallback later call that JavaScript function and drop the
 * WebView entry. A new link with the same code overwrites the previous entry.
 */
package com.dalsavel.reader.router;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

import com.km.network.util.SignedFormBody;
import com.km.pay.KMPayManager;
import com.km.pay.PayCreator;
import com.km.pay.ali.AliPayCreator;
import com.km.pay.weixin.WeixinCreator;
import com.km.skin.util.CharSequenceUtil;
import com.km.social.SocialShareManager;
import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.km.util.text.StringUtils;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.ui.dialog.NetWorkTipsDialog;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.BookURLMatcher.MatchResult;
import com.dalsavel.reader.router.BookURLMatcher.MatcherJson;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.setting.model.VersionControl;
import com.dalsavel.reader.share.ShareCallback;
import com.dalsavel.reader.share.request.InviteCallbackRequest;
import com.dalsavel.reader.shumei.ui.SMCaptchaDialog;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.response.WithdrawResponse;
import com.dalsavel.reader.user.ui.dialog.InviteCodeDialog;
import com.dalsavel.reader.user.ui.dialog.WithdrawDialog;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.geometerplus.android.util.UIUtil;

/**
 * 解析链接并跳转到对应页面或执行对应动作
 */
@Deprecated
public class BookLinkBusiness {

    /**
     * The WeakReference lets the WebView be garbage collected while an action is pending; if that
     * happens, the later callback for that code is skipped.
     */
    private static HashMap<Integer, WeakReference<WebView>> mWebViews = new HashMap<>();

    /**
     * Holds the call_back value from the link under the same action code as mWebViews; it becomes
     * the JavaScript function name when the callback fires.
     */
    private static HashMap<Integer, String> mWebViewCallbacks = new HashMap<>();

    /**
     * Both short overloads show a parameter-error toast for an empty url when a context exists,
     * then delegate with isLoadFinish false; the full overload returns silently on the same input.
     */
    public static void startLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (context != null) {
                ToastUtil.showText(context.getString(R.string.net_work_param_error));
            }
            return;
        }
        startLink(context, url, null, false);
    }

    /**
     * Same checks as the two-argument form, but it keeps the WebView so that actions which answer
     * through JavaScript can reach the page.
     */
    public static void startLink(Context context, String url, WebView webView) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (context != null) {
                ToastUtil.showText(context.getString(R.string.net_work_param_error));
            }
            return;
        }
        startLink(context, url, webView,false);
    }

    public static void startLink(Context context, String url, WebView webView, boolean isLoadFinish) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        // When the url produces no match result, the call ends with no toast or log.
        MatchResult matchResult = BookURLMatcher.getInstance().match(url);
        if (matchResult == null) {
            return;
        }

        MatcherJson matcherjson = matchResult.matcherJson;
        String urlPath = "";
        String callbackKey = "";
        String type = "";
        String id = "";
        // The locals default to empty strings, so later branches can test emptiness even when the
        // link carries no matcher data.
        if (null != matcherjson) {
            urlPath = matcherjson.getUrl();
            callbackKey = matcherjson.getCall_back();
            type = matcherjson.getType();
            String cacheMode = matcherjson.getCacheMode();
            id = matcherjson.getId();
            // Example: urlPath p?a=1 with cacheMode 1 becomes p?a=1&cache_mode=1; nothing is
            // appended when either value is empty.
            if (!CharSequenceUtil.isEmpty(urlPath) && !CharSequenceUtil.isEmpty(cacheMode)) {
                urlPath = urlPath + "&cache_mode=" + cacheMode;
            }
        }


        LogUtil.debugObject(matchResult);

        // Most branches pass isLoadFinish on to Router; cases 1, 2 and 42 read matcherjson
        // directly instead of the local copies.
        switch (matchResult.match_result) {
            case -1://打开网页
                if (!TextUtils.isEmpty(matchResult.host)) {
                    Router.startWebActivity(context, matchResult.host.toLowerCase().startsWith("http")
                            ? matchResult.host : "http://" + matchResult.host);
                }
                break;
            case 2://书籍详情
                if (null != matcherjson) {
                    Router.startDetailActivity(context, matcherjson.getId(), isLoadFinish);
                }
                break;
            case 1://打开阅读器
                if (null != matcherjson) {
                    // Builds the book exactly as the port-based router does and opens the reader
                    // with the catalog source action, then reports the catalog-chapter click
                    // event.
                    Router.startReaderActivity(context, new KMBook(matcherjson.id, "0", matcherjson.type, matcherjson.title,
                                    matcherjson.author, matcherjson.chapterId, "", matcherjson.image_link, 0, ""),
                            "action.fromBookStore.catalog", isLoadFinish);
                    //上报点击目录统计
                    CommonMethod.reportClickEvent(context, "bookdetails_catalog_clickchapter");
                }
                break;
            case 3://web
            // These eight codes share one behaviour: open the new web activity with the
            // cache-mode-extended urlPath, or log, toast and return when urlPath is empty.
            case 5:
            case 8:
            case 10:
            case 11:
            case 12:
            case 21:
            case 44:
                if (CharSequenceUtil.isEmpty(urlPath)) {
                    LogUtil.debugObject("url is null");
                    ToastUtil.showRes(R.string.net_work_param_error);
                    return;
                }
                Router.startNewWebActivity(context, urlPath, isLoadFinish);
                break;
            case 4://下载
                if (null != matcherjson) {
                    // The raw link url is passed along so that a retry from the no-network dialog
                    // can run the whole link again.
                    startDownloadSchame(context, matcherjson, url);
                }
                break;
            case 6:
                //任务中心
                if (isLoadFinish) {
                    Router.startHomeActivity(context, isLoadFinish, 2);
                } else {
                    Router.showTaskCenter();
                }

                break;
            case 7:
                //填写邀请码
                if (CommonMethod.isLoggedIn()) {
                    // The context is cast to Activity, so this action requires an Activity caller;
                    // the dialog gets the urlPath run through buildWebviewUrl, and a user who is
                    // not logged in is sent to login instead.
                    InviteCodeDialog dialog = new InviteCodeDialog((Activity) context, CommonMethod.buildWebviewUrl(urlPath));
                    if (null != matcherjson && !TextUtils.isEmpty(matcherjson.getType())) {
                        dialog.setType(matcherjson.getType());
                    }
                    dialog.setShowInput(true);
                    dialog.show();
                } else {
                    Router.startLoginActivity(context);
                }
                break;
            case 9:
                //好友
                Router.startFriendActivity(context, isLoadFinish);
                break;
            case 13:
                //设置
                Router.startSettingActivity(context, isLoadFinish);
                break;
            case 14:
                //绑定手机号
                mWebViews.put(14, new WeakReference<WebView>(webView));
                mWebViewCallbacks.put(14, callbackKey);
                Router.startBindPhoneActivity(context, "0", isLoadFinish);
                break;
            case 15:
                //修改资料
                Router.startBaseInfoActivity(context, isLoadFinish);
                break;
            case 16:
                //跳到书城推荐频道
                Router.startHomeActivity(context, isLoadFinish, 1);
                // Like the other channel branches, home opens on tab 1 before the channel event is
                // posted.
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PICK_EVENT, null);
                break;
            case 17:
                //去书城男频
                Router.startHomeActivity(context, isLoadFinish, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_BOY_EVENT, null);
                break;
            case 18:
                //去书城女频
                Router.startHomeActivity(context, isLoadFinish, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_GIRL_EVENT, null);
                break;
            case 19:
                //去书城图书频道
                Router.startHomeActivity(context, isLoadFinish, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PUBLISH_EVENT, null);
                break;
            case 20://新打开webView页
                if (CharSequenceUtil.isEmpty(urlPath)) {
                    LogUtil.debugObject("url is null");
                    ToastUtil.showRes(R.string.net_work_param_error);
                    return;
                }
                Router.startWebActivity(context, urlPath, isLoadFinish);
                break;
            case 22://分享
                // The share entity comes from the match result, not from matcherjson; startShare
                // shows a toast when it is null.
                startShare((Activity) context, matchResult.shareEntity);
                break;
            case 23:
                //多个分享
                startShareList((Activity) context, matchResult.inviteDataEntity);
                break;
            case 24://复制剪贴板
                if (null != matcherjson) {
                    String content = matcherjson.getContent();
                    // Only non-empty content is copied, and a toast confirms the copy.
                    if (!CharSequenceUtil.isEmpty(content)) {
                        StringUtils.copyToClipboard(context, content);
                        ToastUtil.showRes(R.string.clipboard);
                    }
                }
                break;
            case 25:
                //一元提现
                exchangeOne((Activity) context, matcherjson);
                break;
            case 26://微信绑定
                // Stored under code 26 before WeChat binding starts; the callback for this code
                // passes the status as its single argument.
                mWebViews.put(26, new WeakReference<WebView>(webView));
                mWebViewCallbacks.put(26, callbackKey);
                Router.startWechatBind("0", context);
                break;
            case 27:
                //禁用侧滑
                setWebCloseSlidingPane();
                break;
            case 28:
                //开启侧滑
                setWebOpenSlidingPane();
                break;
            case 29:
                //关闭下拉刷新
                setWebDisableSwipeRefresh();
                break;
            case 30:
                //开启下拉刷新
                setWebEnableSwipeRefresh();
                break;
            case 31://去登录
                // As in the port router, stored user info is cleared before login, and the web
                // reload code goes to the login screen.
                UserModel.clearUserInfo();
                Router.startLoginActivity(context, EventBusManager.WEB_EVENTBUS_CODE_RELOAD, isLoadFinish);
                break;
            case 32://去我的页面
                Router.startHomeActivity(context, isLoadFinish, HomeActivity.myTabPosition);
                break;
            case 33://事件埋点
                // The type field may hold several event names separated by slashes; each one is
                // reported.
                webEventStatistic(context, type);
                break;
            case 34://更新版本
                VersionControl.checkVersionUpdate(context);
                break;
            case 36:
                Router.startHomeActivity(context, isLoadFinish, 0);
                break;
            case 37:
                Router.startClassifyActivity(context, "");
                break;
            case 38:
                Router.startAccountManager(context);
                break;
            case 39:
                Router.startAboutApp(context);
                break;
            case 40:
                Router.startLocalImportActivity(context);
                break;
            case 41:
                // id is the local copy, so it is an empty string when the link has no matcher
                // data.
                Router.startIssueActivity(context, id, isLoadFinish);
                break;
            case 42:
                if (matcherjson != null && !TextUtils.isEmpty(matcherjson.getId())) {
                    Router.startFeedbackInfoActivity(context, matcherjson.getId(), isLoadFinish);
                }
                break;
            case 43:
                // The permission dialog appears only for an Activity context; the matched type is
                // passed, or an empty string when there is no matcher data.
                if (context instanceof Activity) {
                    if (null != matcherjson) {
                        CommonMethod.showPushPermissionDialog((Activity) context,
                                context.getString(R.string.withdraw_permission_notification),
                                1, matcherjson.getType());
                    } else {
                        CommonMethod.showPushPermissionDialog((Activity) context,
                                context.getString(R.string.withdraw_permission_notification),
                                1, "");
                    }

                }
                break;
            case 45://刷新页面
                // The reload and back-key actions only post events and have no other effect here.
                EventBusManager.sendWebReloadEvent();
                break;
            case 51://监听返回按键点击事件
                EventBusManager.sendWebKeycodeBackDownEvent();
                break;
            case 46://意见反馈
                Router.startFeedbackActivity(context, isLoadFinish);
                break;
            case 47:
                WechatLoginHelper.getInstance(null).openWechatApp();
                break;
            case 48:
                Router.startReadingRecordActivity(context);
                break;
            case 49:
                //应用管理
                Router.startAppManagerActivity(context);
                break;
            case 50:
                //下载图片
                CommonMethod.saveImage(context, matcherjson.file_name, matcherjson.url);
                break;
            case 52:
                //授权权限
                mWebViews.put(52, new WeakReference<WebView>(webView));
                mWebViewCallbacks.put(52, callbackKey);
                CommonMethod.requestPermission(context);
                break;
            case 53:
                //签到
                CommonMethod.saveSignInState(1);
                break;
            case 54:
                EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_CODE_REFRESH_TASKCENTER_EVENT, null);
                break;
            case 55:
                break;
            case 56: {
                //vip 支付
                mWebViews.put(56, new WeakReference<WebView>(webView));
                mWebViewCallbacks.put(56, callbackKey);
                vipPay((Activity) context, matcherjson);
                break;
            }
            case 57:
                //更新vip状态
                updateVipStatus(type);
                break;
            case 58: {
                // Only when the video-ad limit is reached is the page recorded and called back at
                // once with status 1; code 58 calls the function with no argument, so the status
                // does not reach the page.
                boolean watchVideoAdLimitReached = CommonMethod.isWatchVideoAdLimitReached();
                if (watchVideoAdLimitReached) {
                    mWebViews.put(58, new WeakReference<WebView>(webView));
                    mWebViewCallbacks.put(58, callbackKey);
                    postWebViewCallback(58, "1");
                }
                break;
            }
            default:
                // Unknown codes are only logged.
                LogUtil.infoFormat("BookLinkBusiness", "startLink: error");
                break;
        }
    }

    /**
     * 开始下载，无网络时先弹出提示
     */
    public static void startDownloadSchame(final Context context, MatcherJson matcherJson, final String url) {
        // With no network, a tips dialog is shown whose confirm button runs startLink again with
        // the same url, and that call checks the network again on the way back here; the context
        // is cast to Activity for the dialog.
        if (!NetworkUtil.isNetworkConnected(context)) {
            NetWorkTipsDialog dialog = new NetWorkTipsDialog((Activity) context);
            dialog.setSubmitListener(new NetWorkTipsDialog.ClickListener() {
                @Override
                public void onClick() {
                    LogUtil.debugObject("ok");
                    startLink(context, url);
                }
            });
            dialog.show();
        } else {
            // With a connection, the matcher data goes straight to the APK download.
            CommonMethod.downloadApkFile(context, matcherJson);
        }
    }

    //一元提现
    private static void exchangeOne(final Activity mActivity, MatcherJson matcherjson) {
        // One withdraw dialog is created up front and reused. Type 2 is shown when no phone is
        // bound and type 3 when there is no WeChat nickname. Otherwise a captcha must pass first,
        // after which type 1 shows the fixed amount and the nickname.
        final WithdrawDialog withdrawDialog = new WithdrawDialog(mActivity);
        String phone = UserModel.getUserPhone();
        final String nickName = UserModel.getWechatNickname();
        //没有绑定手机
        if (TextUtils.isEmpty(phone)) {
            withdrawDialog.setDialogType(2);
            withdrawDialog.show();
            return;
        } else if (TextUtils.isEmpty(nickName)) {
            withdrawDialog.setDialogType(3);
            withdrawDialog.show();
            return;
        } else {
            SMCaptchaDialog smCaptchaDialog = new SMCaptchaDialog(mActivity);
            smCaptchaDialog.setListener(new SMCaptchaDialog.SmCaptchaWebViewListener() {
                @Override
                public void onSuccess(CharSequence data) {
                    withdrawDialog.setDialogType(1);
                    withdrawDialog.setTitle("￥ 1.00");
                    withdrawDialog.setMessage(nickName);
                    withdrawDialog.setListener(new WithdrawDialog.OnclickListener() {
                        @Override
                        public void onClick() {
                            exchangeOne(mActivity, data);
                        }
                    });
                    withdrawDialog.show();
                }

                @Override
                public void onError() {
                }
            });
            smCaptchaDialog.showDialog();
        }
    }

    /**
     * Reports the confirm click, shows a loading view and builds a signed form body whose rid is
     * the captcha data. It posts that body to the URL stored in preferences, and every exit path
     * removes the loading view.
     */
    private static void exchangeOne(final Activity mActivity, CharSequence data) {
        CommonMethod.reportClickEvent(mActivity, "my_withdraw1_confirmationpage_confirm");
        UIUtil.addLoadingView(mActivity);
        ApiHolder apiHolder = MainApplication.mApplicationComponent.getHolderInstance();
        SignedFormBody signedFormBody = new SignedFormBody();
        InviteCallbackRequest request = new InviteCallbackRequest();
        request.setRid(data.toString());
        signedFormBody.setParams(request);

        // When the stored URL is empty, the call stops before any request and shows a
        // network-error toast.
        String oneYuanUrl = MainApplication.mApplicationComponent.getPreferences().getString("ONE_YUAN_GET_CASH_URL", "");
        if (TextUtils.isEmpty(oneYuanUrl)) {
            UIUtil.removeLoadingView();
            ToastUtil.showRes(R.string.net_error);
            return;
        }
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // dialogs below are created.
        RxTransformers.applySchedulers(
                apiHolder.getApiService().postWithdraw(oneYuanUrl, signedFormBody),
                io.reactivex.schedulers.Schedulers.io(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
                .subscribe(new ResponseConsumer<WithdrawResponse>() {
                    @Override
                    public void onSuccess(WithdrawResponse data) {
                        UIUtil.removeLoadingView();
                        CommonMethod.reportClickEvent(mActivity, "my_withdraw1_successpage");
                        WithdrawDialog withdrawDialog = new WithdrawDialog(mActivity);
                        withdrawDialog.setDialogType(4);
                        withdrawDialog.setTitle(mActivity.getResources().getString(R.string.tips));
                        withdrawDialog.setMessage(data.getData().getMessage());
                        withdrawDialog.show();
                        EventBusManager.sendUserEvent(EventBusManager.UserEvent.USER_CODE_ENTER_REFRESH_MINE_EVENT, null);
                    }

                    @Override
                    public void onErrors(WithdrawResponse data) {
                        UIUtil.removeLoadingView();
                        BaseResponse.Errors errors = data.getErrors();
                        WithdrawDialog withdrawDialog = new WithdrawDialog(mActivity);
                        withdrawDialog.setDialogType(5);
                        withdrawDialog.setTitle(mActivity.getResources().getString(R.string.tips));
                        withdrawDialog.setMessage(errors.getTitle());
                        withdrawDialog.show();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.errorObjects(throwable);
                        UIUtil.removeLoadingView();
                        ToastUtil.showRes(R.string.net_work_param_error);
                    }
                });
    }

    public static void webEventStatistic(Context context, String type) {
        // Example: a type of a/b reports event a and then event b; a type with no slash reports
        // itself once.
        String[] eventPair = type.split("/");
        for (int i = 0; i < eventPair.length; i++) {
            CommonMethod.reportClickEvent(context, eventPair[i]);
        }
    }

    public static void startShare(Activity activity, KMShareEntity kmShareEntity) {
        // A null entity and a negative share_from show two different error toasts; a valid
        // share_from is also handed to ShareCallback.
        if (kmShareEntity == null) {
            ToastUtil.showRes(R.string.share_error);
        } else if (kmShareEntity.getShare_from() < 0) {
            ToastUtil.showRes(R.string.share_error_miss_from);
        } else {
            SocialShareManager.getInstance().share(activity, kmShareEntity, new ShareCallback(activity, kmShareEntity.getShare_from()));
        }
    }

    public static void startShareList(Activity activity, KMInviteShareEntity kmInviteShareEntity) {
        // Requires at least one entry in share_list as well as a non-negative share_from; the
        // current night-mode flag is passed to the invite share.
        if (kmInviteShareEntity == null || kmInviteShareEntity.getShare_list() == null || kmInviteShareEntity.getShare_list().size() < 1) {
            ToastUtil.showRes(R.string.share_error);
        } else if (kmInviteShareEntity.getShare_from() < 0) {
            ToastUtil.showRes(R.string.share_error_miss_from);
        } else {
            SocialShareManager.getInstance().shareInvite(activity, kmInviteShareEntity, new ShareCallback(activity, kmInviteShareEntity.getShare_from()),
                    AppNightModeObservable.getInstance().isNightMode());
        }
    }

    private static void vipPay(Activity activity, MatcherJson matcherjson) {
        if (matcherjson == null) {
            return;
        }
        PayCreator payCreator = null;
        // Type 2 selects WeChat pay and type 3 Alipay; any other type builds no creator, so no
        // payment is made. The content field is used as the order.
        switch (matcherjson.type) {
            case "2":
                payCreator = new WeixinCreator(activity);
                break;
            case "3":
                payCreator = new AliPayCreator(activity);
                break;
            default:
                break;
        }
        if (payCreator != null) {
            new KMPayManager()
                    .payCreator(payCreator)
                    .order(matcherjson.content)
                    .callback(new KMPayManager.PayCallback() {
                        @Override
                        public void payStart() {

                        }

                        @Override
                        public void paySuccess() {
                            // Only success answers the page, through code 56, whose callback takes
                            // no argument, so the null status is not used.
                            postWebViewCallback(56, null);
                        }

                        @Override
                        public void payError(String tip) {
                            // Every error tip is shown; when the tip equals that exact literal, a
                            // cancel-payment click event is also reported.
                            ToastUtil.showText(tip);
                            if ("取消支付".equals(tip)) {
                                CommonMethod.reportClickEvent(activity, "vippay_cancelpayment");
                            }
                        }
                    })
                    .pay();
        }
    }

    public static void updateVipStatus(String status) {
        if ("1".equals(status)) {
        }
    }

    /**
     * 关闭侧滑
     */
    public static void setWebCloseSlidingPane() {
        // Posts the event that disables horizontal sliding on the web page.
        EventBusManager.sendDisableWebSlideXEvent();
    }

    /**
     * 开启侧滑
     */
    public static void setWebOpenSlidingPane() {
        EventBusManager.sendEnableWebSlideXEvent();
    }

    /**
     * 关闭下拉刷新
     */
    public static void setWebDisableSwipeRefresh() {
        EventBusManager.sendDisableWebSwipeRefresh();
    }

    /**
     * 开启下拉刷新
     */
    public static void setWebEnableSwipeRefresh() {
        EventBusManager.sendEnableWebSwipeRefresh();
    }

    /**
     * Wraps the status in a map under the key status; for codes 14, 26, 52 and 55 it becomes the
     * single argument of the JavaScript call.
     */
    public static void postWebViewCallback(int callbackCode, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        excuteWebViewCallback(callbackCode, map);
    }

    public static void excuteWebViewCallback(int callbackCode, @Nullable HashMap<String, Object> map) {
        // Nothing happens when no page was recorded for the code or it has been collected;
        // otherwise the WebView entry is removed after the call, so each recorded page is called
        // back at most once.
        if (mWebViews.get(callbackCode) != null && mWebViews.get(callbackCode).get() != null) {
            switch (callbackCode) {
                case 26:
                case 14:
                case 52:
                case 55:
                    // Example: callback name onBind with status 1 loads javascript:onBind(1); the
                    // status is concatenated without quotes.
                    mWebViews.get(callbackCode).get().loadUrl("javascript:" + mWebViewCallbacks.get(callbackCode) + "(" + map.get("status") + ")");
                    break;
                case 58:
                case 56: {
                    // Codes 56 and 58 call the recorded function with empty parentheses, whatever
                    // the map holds.
                    mWebViews.get(callbackCode).get().loadUrl("javascript:" + mWebViewCallbacks.get(callbackCode) + "()");
                    break;
                }
                default:
                    break;
            }
            mWebViews.remove(callbackCode);
        }
    }

    public static final String CALLBACK_KEY = "callback_key";
    public static final String CALLBACK_STATUS = "callback_status";

}
