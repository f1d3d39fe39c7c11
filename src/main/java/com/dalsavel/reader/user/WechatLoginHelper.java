/*
 * Runs WeChat login and WeChat account binding through the WeChat SDK. Both flows set a mode and
 * fetch a state token from the server. They then send an SDK auth request carrying that token.
 * When onWechatAuthResponse gets a reply whose state matches, the returned code goes to the login
 * API or the bind API depending on the mode. The mode, token, caller name and bind callback live
 * in the single instance between these calls, so starting a second flow before the first reply
 * overwrites them. Results reach the UI only through EventBus posts: loading-view events, a
 * bind-result bundle, and user or home events.
 */
package com.dalsavel.reader.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.R;
import com.dalsavel.reader.activities.ui.NewUserBonusDialog;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.api.UserServerApi;
import com.dalsavel.reader.user.model.entity.UserEntity;
import com.dalsavel.reader.user.model.response.BindResponse;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.dalsavel.reader.user.model.response.WechatLoginStateResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.action.WebViewCallbacks;
import com.km.util.notification.NotificationUtil;
import com.km.util.helper.NetworkUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.geometerplus.android.util.UIUtil;
import org.greenrobot.eventbus.EventBus;

public class WechatLoginHelper {

    /**
     * Sent as the bind status when a flow stops locally, before or without a server call. Server
     * failures send "0" instead, and a successful bind sends "1".
     */
    private static final String emptyState = "";

    /**
     * Public and static, and assigned in the constructor. getInstance creates the object only
     * once, so the field is set once.
     */
    public static IWXAPI wxApi;

    private static final int MODE_LOGIN = 1;
    private static final int MODE_BIND = 2;

    private static WechatLoginHelper instance;

    /**
     * Class name of whoever started the login. After a successful login it decides whether bonus
     * events are posted, and it is passed along with the sync-success event.
     */
    private String callerClassName = "";
    /**
     * Put into every bind-result bundle, including those sent during login. It keeps the value
     * from the last bindWechatAccount call and stays null until that method has run.
     */
    private String bindCallback;


    @Inject
    UserApiConnect userApi;

    @Inject
    ApiConnect requestHelper;

    private int loginMode;
    /**
     * State token from the server. It must match the SDK reply's state before the reply's code is
     * used.
     */
    private String wechatState;

    /**
     * Fixed by the first getInstance call. The code only checks it for null, to decide whether the
     * settings click event is reported.
     */
    private WebViewCallbacks.AdCallback view;

    private WechatLoginHelper(WebViewCallbacks.AdCallback view) {
        wxApi = WXAPIFactory.createWXAPI(MainApplication.getContext(), "", true);
        // Injection has to run before userApi is used on the next line.
        MainApplication.mApplicationComponent.inject(this);
        userApi.register("");
        this.view = view;
    }

    /**
     * Not synchronized. The view argument only matters on the call that creates the instance.
     */
    public static WechatLoginHelper getInstance(WebViewCallbacks.AdCallback view) {
        if (WechatLoginHelper.instance == null) {
            WechatLoginHelper.instance = new WechatLoginHelper(view);
        }
        return WechatLoginHelper.instance;
    }

    /**
     * Returns false when there is no network or WeChat is not installed. Returns true once the
     * state request has started, which does not mean login succeeded. With no network, the mode is
     * left unchanged and no bind result is posted.
     */
    public boolean loginWithWechat(String openerName, Context context, boolean isShowLoadingView) {
        CommonMethod.reportClickEvent(context, "totallogin_wechat");
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.showText(MainApplication.getContext().getString(R.string.net_request_error_retry));
            return false;
        }

        loginMode = MODE_LOGIN;
        callerClassName = openerName;
        return requestWechatState(context, isShowLoadingView);
    }

    public void bindWechatAccount(String bindCallbackName, Context context) {
        // Mode and callback are set before the network check, so that failure result already
        // carries this callback.
        loginMode = MODE_BIND;
        bindCallback = bindCallbackName;

        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.showText(MainApplication.getContext().getString(R.string.net_request_error_retry));
            sendBindResult(emptyState);
        } else {
            requestWechatState(context, true);
        }
    }

    @SuppressLint("CheckResult")
    private boolean requestWechatState(Context context, boolean isShowLoadingView) {

        // Without the app installed, both modes end with the empty bind status. The toast and
        // click report appear only when isShowLoadingView is true, and the bind flow always passes
        // true.
        if (!wxApi.isWXAppInstalled()) {
            UIUtil.removeLoadingView();
            if (isShowLoadingView) {
                if (loginMode == MODE_LOGIN) {
                    ToastUtil.showLongText(MainApplication.getContext().getString(R.string.login_wechat_no_install));
                } else {
                    ToastUtil.showLongText(MainApplication.getContext().getString(R.string.login_wechat_open_no_install));
                }
                CommonMethod.reportClickEvent(context, "totallogin_wechat_uninstalled");
            }
            sendBindResult(emptyState);
            return false;
        }

        UserServerApi api = userApi.getApiService();
        // On success with null data, nothing further happens: no auth request is sent, the loading
        // view is not removed and no bind result is posted.
        Disposable disposable = requestHelper.request(api.getWechatState())
                .subscribe(new ResponseConsumer() {
                    @Override
                    public void onErrors(BaseResponse baseResponse) {
                        handleWechatStateError((WechatLoginStateResponse) baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        handleWechatState((WechatLoginStateResponse) baseResponse);
                    }


                    public void handleWechatState(WechatLoginStateResponse response) {
                        if (response.data != null) {
                            wechatState = response.data.state;
                            sendAuthRequest();
                            EventBusManager.sendRemoveLoadingViewEvent();
                        }
                    }

                    public void handleWechatStateError(WechatLoginStateResponse errorResponse) {
                        EventBusManager.sendRemoveLoadingViewEvent();
                        // Server-side failures report "0", unlike the empty status used for local
                        // failures.
                        sendBindResult("0");
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) {
                        EventBusManager.sendRemoveLoadingViewEvent();
                        sendBindResult("0");
                    }
                });
        // Reported after the request has started, and only when the instance was created without a
        // view.
        if (view == null) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), "settingss_account_wechat");
        }
        // Adding the request to the activity's subscriptions lets the activity dispose it. Started
        // from any other context, the request is not tracked here.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscription(disposable);
        }

        return true;
    }

    /**
     * The SDK hands this request to the WeChat app. Its reply arrives later only through
     * onWechatAuthResponse, which must be called with the SendAuth.Resp.
     */
    private void sendAuthRequest() {
        wxApi.registerApp("");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Carrying the server's token lets onWechatAuthResponse reject replies that belong to a
        // different request.
        req.state = wechatState;
        wxApi.sendReq(req);
    }

    /**
     * Every path except a verified success falls through to remove the loading view and post the
     * empty bind status. The verified path instead shows the loading view and returns, leaving the
     * final result to the login or bind callbacks.
     */
    public void onWechatAuthResponse(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case -4:
                ToastUtil.showText(MainApplication.getContext().getString(R.string.login_wechat_user_authorize_fail));
                break;
            case -2:
                if (loginMode == MODE_LOGIN) {
                    ToastUtil.showText(MainApplication.getContext().getString(R.string.login_wechat_user_cancel));
                    CommonMethod.reportClickEvent(MainApplication.getContext(), "totallogin_wechat_cancel");
                } else {
                    ToastUtil.showText(MainApplication.getContext().getString(R.string.setting_bind_cancel));
                }

                break;
            case -5:
                ToastUtil.showText(MainApplication.getContext().getString(R.string.login_wechat_no_support));
                break;
            case 0:
                // Requires wechatState to have been set by an earlier state response. A reply with
                // a different state shows the verify-failure toast and ends the flow.
                if (wechatState.equals(resp.state)) {
                    Map<String, String> args = new HashMap<String, String>();
                    args.put("state", resp.state);
                    args.put("code", resp.code);

                    if (loginMode == MODE_LOGIN) {
                        loginWithAuthCode(resp.state, resp.code);
                    } else if (loginMode == MODE_BIND) {
                        bindAccount2(resp.code);
                    }
                    // The loading view shown here is removed later by the login callbacks or by
                    // sendBindResult in the bind callbacks.
                    EventBusManager.sendShowLoadingViewEvent();
                    return;
                } else {
                    ToastUtil.showText(MainApplication.getContext().getString(R.string.login_verify_fail));
                }
                break;
            default:
        }
        EventBusManager.sendRemoveLoadingViewEvent();
        sendBindResult(emptyState);
    }

    @SuppressLint("CheckResult")
    private void loginWithAuthCode(String state, String verify) {
        // A fixed login type is sent together with the state and code from the SDK reply.
        UserEntity entity = buildLoginEntity("0", state, verify);

        SignedFormBody requestBody = new SignedFormBody();
        requestBody.setParams(entity);
        UserServerApi api = userApi.getApiService();
        requestHelper.request(api.login(requestBody))
                .subscribe(new ResponseConsumer() {
                    @Override
                    public void onErrors(BaseResponse errorResponse) {
                        onLoginError((UserInfoResponse) errorResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse successResponse) {
                        onLoginSuccess((UserInfoResponse) successResponse);
                    }

                    public void onLoginSuccess(UserInfoResponse userInfoResponse) {
                        if (userInfoResponse.data != null) {
                            ToastUtil.showLongText(userInfoResponse.data.title);
                            UserModel.saveUserInfo(userInfoResponse, true);

                            // Bonus outcome events are posted only when login started from the
                            // new-user bonus dialog or the home activity. Status "00" posts the
                            // success event, "01" posts the fail event, and any other status posts
                            // neither.
                            if (callerClassName.equals(NewUserBonusDialog.class.getName()) ||
                                    callerClassName.equals(HomeActivity.class.getName())) {

                                switch (UserModel.getAccountDeviceStatus()) {
                                    case "00":
                                        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_CODE_GET_BONUS_SUCCEED_EVENT, null);
                                        break;

                                    case "01":
                                        EventBus.getDefault().post(new EventBusManager(EventBusManager.USER_EVENTBUS_CODE_GET_BONUS_FAIL));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            EventBusManager.sendRemoveLoadingViewEvent();
                            EventBus.getDefault().post(new EventBusManager(EventBusManager.USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS, callerClassName));

                            // A send_event of 1 adds the registration report on top of the login
                            // report below.
                            if (userInfoResponse.data.send_event == 1) {
                                CommonMethod.reportClickEvent(MainApplication.getContext(), "register_succeed");
                            }
                            CommonMethod.reportClickEvent(MainApplication.getContext(), "login_wechatloginsucceed");
                            CommonMethod.initUserServices();
                        }
                    }

                    // Login failures only remove the loading view. No bind result or user event is
                    // posted.
                    public void onLoginError(UserInfoResponse errorResponse) {
                        EventBusManager.sendRemoveLoadingViewEvent();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) {
                        EventBusManager.sendRemoveLoadingViewEvent();
                    }
                });

    }

    private UserEntity buildLoginEntity(String loginType, String state, String verify) {
        UserEntity entity = new UserEntity();

        entity.gender = UserModel.getGender();
        entity.state = state;
        entity.verify = verify;
        entity.type = loginType;

        // open_push records whether the app's notifications are enabled at the moment of login.
        if (NotificationUtil.isNotificationEnabled(MainApplication.getContext())) {
            entity.open_push = "1";
        } else {
            entity.open_push = "0";
        }
        return entity;
    }

    @SuppressLint("CheckResult")
    private void bindAccount2(String verify) {
        UserEntity entity = new UserEntity();
        // Bind sends the stored token. It equals the reply's state, because onWechatAuthResponse
        // checked this before calling here.
        entity.state = wechatState;
        entity.verify = verify;
        entity.type = "0";

        SignedFormBody body = new SignedFormBody();
        body.setParams(entity);

        UserServerApi api = userApi.getApiService();
        requestHelper.request(api.bindAccount(body))
                .subscribe(new ResponseConsumer() {
                    @Override
                    public void onErrors(BaseResponse baseResponse) {
                        onBindError((BindResponse) baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        onBindSuccess((BindResponse) baseResponse);
                    }

                    public void onBindSuccess(BindResponse baseResponse) {
                        if (baseResponse.data != null) {
                            // All cached fields go through one editor and are written
                            // asynchronously by apply(). The avatar is overwritten only when the
                            // server sent a non-empty one.
                            SharedPreferences.Editor editor = MainApplication.mApplicationComponent.getCacheManager().getEditor();
                            editor.putString("KEY_USER_WECHAT_NICKNAME", baseResponse.data.id);
                            editor.putString("KEY_USER_NICKNAME", baseResponse.data.nickname);
                            if (!TextUtils.isEmpty(baseResponse.data.avatar)) {
                                editor.putString("KEY_USER_AVATAR", baseResponse.data.avatar);
                            }
                            editor.apply();

                            ToastUtil.showText(baseResponse.data.title);
                            EventBusManager.sendUserEvent(EventBusManager.UserEvent.USER_CODE_WEIXIN_BIND_SUCCESS_EVENT, null);
                            // Success with null data posts no bind result, so the caller gets no
                            // status and the loading view stays.
                            sendBindResult("1");
                        }
                    }

                    public void onBindError(BindResponse errorResponse) {
                        sendBindResult("0");
                        // After the "0" result, one specific server error code also posts the
                        // already-bound event.
                        if (11010110 == errorResponse.errors.code) {
                            EventBus.getDefault().post(new EventBusManager(EventBusManager.USER_EVENTBUS_CODE_WECHAT_ACCOUNT_HAVE_BIND));
                        }
                        CommonMethod.reportClickEvent(MainApplication.getContext(), "settingss_account_wechat_failed");

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) {
                        sendBindResult("0");
                        CommonMethod.reportClickEvent(MainApplication.getContext(), "settingss_account_wechat_failed");

                    }
                });
    }

    /**
     * Every result first removes the loading view, then posts the callback name and status in a
     * Bundle for the listener to match.
     */
    private void sendBindResult(String bindStatus) {
        EventBusManager.sendRemoveLoadingViewEvent();
        Bundle b = new Bundle();
        b.putString("EXTRA_BIND_CALLBACK", bindCallback);
        b.putString("EXTRA_BIND_STATUS", bindStatus);
        EventBus.getDefault().post(new EventBusManager(EventBusManager.CLICK_EVENTBUS_CODE_BIND_WEIXIN_CALLBACK, b));
    }

    public void openWechatApp() {
        // openWXApp returning false shows the same not-installed toast used by the bind flow.
        if (!wxApi.openWXApp()) {
            ToastUtil.showText(MainApplication.getContext().getString(R.string.login_wechat_open_no_install));
        }

    }

}
