/*
 * Runs the main login screen: WeChat login, a jump to the separate phone login screen, an inline
 * phone-plus-verification-code login, and links to the user and privacy policies. initData stores
 * the launch intent in ActivityResultHelper, registers the user API and sets sceneType, and
 * createSuccessView binds the layout before initInputWatchers fills in the texts. A successful
 * phone login saves the user and posts a sync-success event. When onEventMainThread receives that
 * event, resultHelper routes the user by account device status and finishes the screen. Back and
 * title-bar exits first pop any open dialog; with none open, they report a cancelled result when
 * nobody is logged in.
 */
package com.dalsavel.reader.user.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.network.util.SignedFormBody;
import com.km.ui.button.KMMainButton;
import com.km.ui.dialog.DialogManager;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.util.notification.NotificationUtil;
import com.km.util.helper.KeyboardUtils;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.shumei.ui.SMCaptchaDialog;
import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.NetworkInfoProvider;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.entity.UserEntity;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import javax.inject.Inject;
import javax.inject.Named;

import org.geometerplus.android.util.UIUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BasePhoneCodeFragment {
    protected final String tag = "LoginActivity";

    @Inject
    ApiConnect apiService;
    @Inject
    UserApiConnect userApiConnect;
    @Inject
    @Named("general")
    protected ICacheManager cacheManager;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.rl_sub_wechat_login)
    RelativeLayout mWechatLoginLayout;
    @BindView(R.id.tv_wechat_login)
    TextView mWechatLoginTextView;
    @BindView(R.id.rl_sub_phone_login)
    RelativeLayout mPhoneLoginLayout;
    @BindView(R.id.tv_login_title)
    TextView mTVSlogan;
    @BindView(R.id.tv_login_slogan)
    TextView mLoginSlogan;
    @BindView(R.id.tv_login_earning)
    TextView mLoginEarning;
    @BindView(R.id.tv_app_user_policy)
    TextView mTVUserPolicy;
    @BindView(R.id.tv_app_privacy_policy)
    TextView mTVPrivacyPolicy;

    //手机号登录输入
    @BindView(R.id.login_msg_phone_et)
    EditText mEditTextPhone;
    @BindView(R.id.login_msg_vercode_et)
    EditText mEditTextVercode;
    @BindView(R.id.tv_login_msg_phone_vercode)
    TextView mTVSendVercode;
    @BindView(R.id.login_msg_btn)
    KMMainButton mButtonPhoneLogin;
    @BindView(R.id.login_msg_phone_clear)
    ImageView mPhoneClear;
    @BindView(R.id.login_msg_captcha_clear)
    ImageView mCaptchaClear;

    protected LoginViewModel loginViewModel;
    /**
     * Dialog manager saved by initDialog; the back key and the title-bar back button read it, so
     * both rely on initDialog having run.
     */
    protected DialogManager dialog;
    /**
     * Created in initInputWatchers; getNetworkMonitor returns null until then.
     */
    NetworkInfoProvider networkHelper;

    /**
     * Holds where to go after login, read from the launch intent in initData.
     */
    protected ActivityResultHelper resultHelper = new ActivityResultHelper();

    @Override
    protected View createSuccessView() {
        View source = LayoutInflater.from(this).inflate(R.layout.user_activity_main_login_account, null);
        // Views are bound before initInputWatchers, which writes to them.
        ButterKnife.bind(this, source);
        initInputWatchers();
        return source;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.login);
    }

    @Override
    protected void setTitleBtnListener() {
        getTitleBarView().setOnClickListener(new KMBaseTitleBar.TitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                // An open dialog, for example the captcha dialog added in initDialog, is closed
                // first; only with none open does the left button leave the screen.
                if (dialog.hasShowingDialogs()) {
                    dialog.popTopDialog();
                } else {
                    setCancelResult();
                    setExitSwichLayout();
                }
            }

            @Override
            public void onRightClick(View v, int buttonType) {

            }
        });
    }

    @Override
    protected void initDialog(DialogManager dialogManager) {
        super.initDialog(dialogManager);
        // Registers the captcha dialog type with the manager before keeping a reference to it.
        dialogManager.addDialog(SMCaptchaDialog.class);
        this.dialog = dialogManager;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Must run before any login finishes, since handleLoginFinished reads what this stores.
        resultHelper.setTargetIntent(this, intent);
        userApiConnect.register("https://reader.example/");
        // sceneType is passed to UserModel.sendCaptchaEnable when a code is requested.
        sceneType = 0;
        CommonMethod.reportClickEvent(this, "mainlogin_pv");
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        userApiConnect.unRegister();
    }

    @Override
    public NetworkInfoProvider getNetworkMonitor() {
        return networkHelper;
    }

    @Override
    public EditText getPhoneInput() {
        return mEditTextPhone;
    }

    @Override
    public EditText getCodeInput() {
        return mEditTextVercode;
    }

    @Override
    public TextView getSendCodeButton() {
        return mTVSendVercode;
    }

    @Override
    public ImageView getPhoneClearIcon() {
        return mPhoneClear;
    }

    @Override
    public ImageView getCodeClearIcon() {
        return mCaptchaClear;
    }

    @Override
    public KMMainButton getNextButton() {
        return mButtonPhoneLogin;
    }

    @Override
    protected boolean isSlidingPaneBackEnable() {
        return false;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void inject() {
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        getLifecycle().addObserver(loginViewModel);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void initInputWatchers() {
        super.initInputWatchers();
        networkHelper = new NetworkInfoProvider(this);

        // INVISIBLE hides the title but keeps its space in the layout.
        if (!CommonMethod.isProfitCacheEnabled()) {
            mTVSlogan.setVisibility(View.INVISIBLE);
        }
        // Earning and slogan texts come from preferences, fall back to string resources, and are
        // parsed as HTML; the WeChat button text below is set as plain text.
        mLoginEarning.setText(Html.fromHtml(MainApplication.mApplicationComponent.getPreferences().getString("LOGIN_EARNING_TXT", getString(R.string.login_guide_earning))));
        mLoginSlogan.setText(Html.fromHtml(MainApplication.mApplicationComponent.getPreferences().getString("KEY_LOGIN_SLOGAN_TXT", getString(R.string.login_slogan))));

        mWechatLoginTextView.setText(MainApplication.mApplicationComponent.getPreferences().getString("LOGIN_BUTTON_TXT", getString(R.string.login_guide_bonus)));
    }

    @OnClick(R.id.login_msg_phone_clear)
    public void clearPhone() {
        mEditTextPhone.setText("");
        mPhoneClear.setVisibility(View.GONE);
    }

    @OnClick(R.id.login_msg_captcha_clear)
    public void clearCaptcha() {
        mEditTextVercode.setText("");
        mCaptchaClear.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_login_msg_phone_vercode)
    public void sendVerifyCode() {
        // The keyboard is hidden first, whether or not a code can be sent.
        KeyboardUtils.getInstance().hideKeyboard(this, mEditTextPhone);
        // When UserModel refuses for this scene and phone number, a toast says a code was already
        // sent and no captcha is requested.
        if (UserModel.sendCaptchaEnable(sceneType, mEditTextPhone.getText().toString())) {
            requestImageCaptcha(loginViewModel, mEditTextPhone);
            CommonMethod.reportClickEvent(this, "login_getverification");
        } else {
            ToastUtil.showText(getString(R.string.login_have_sent_captcha));
        }
    }

    @OnClick(R.id.rl_sub_wechat_login)
    public void clickWeixinLogin() {
        // The click is reported before the network and rapid-click checks, so blocked taps are
        // counted too.
        CommonMethod.reportClickEvent(this, "mainlogin_wechat");
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showText(getString(R.string.net_request_error_retry));
            return;
        }
        if (CommonMethod.isRapidClick()) {
            return;
        }

        // Nothing in this method removes the loading view; onEventMainThread removes it on the
        // sync-success or loading-remove event.
        UIUtil.addLoadingView(this);
        WechatLoginHelper.getInstance(null).loginWithWechat(LoginActivity.class.getName(), this, true);
    }

    @OnClick(R.id.rl_sub_phone_login)
    public void jumpPhoneLogin() {
        CommonMethod.reportClickEvent(this, "mainlogin_phone");
        if (CommonMethod.isRapidClick()) {
            return;
        }
        // The launch intent is passed on to the phone login screen.
        Router.startSubLoginActivity(this, getIntent());
    }

    @OnClick(R.id.tv_app_user_policy)
    public void showUserPolicy() {
        CommonMethod.reportClickEvent(this, "mainlogin_useragreement");
        if (CommonMethod.isRapidClick()) {
            return;
        }
        Router.startWebActivity(this, UserModel.getUserProtocolUrl());
    }

    @OnClick(R.id.tv_app_privacy_policy)
    public void showPrivacyPolicy() {
        CommonMethod.reportClickEvent(this, "mainlogin_privacyagreement");
        if (CommonMethod.isRapidClick()) {
            return;
        }
        Router.startWebActivity(this, UserModel.getPrivacyProtocolUrl());
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.login_msg_btn)
    public void clickPhoneLogin() {
        CommonMethod.reportClickEvent(this, "login_phoneloginclick");
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showText(getString(R.string.net_request_error_retry));
            return;
        }
        if (CommonMethod.isRapidClick()) {
            return;
        }
        UIUtil.addLoadingView(this);
        // Type "1" leaves state unset in buildLoginEntity, which reads the phone number from the
        // input itself.
        UserEntity user = buildLoginEntity("1", "", mEditTextVercode.getText().toString());
        SignedFormBody formBody = new SignedFormBody();
        formBody.setParams(user);
        // Both the error response and the thrown-error path remove the loading view; the success
        // path removes it only when data is present.
        addSubscription(loginViewModel.loginByPhone(formBody).subscribe(new ResponseConsumer() {
            @Override
            public void onErrors(BaseResponse response) {
                handleErrorResponse((UserInfoResponse) response);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                handleSuccessResponse((UserInfoResponse) data);
            }

            public void handleSuccessResponse(UserInfoResponse data) {
                // Success steps run in order: show the title as a toast, save the user info, start
                // user services, then post the sync-success event that onEventMainThread turns
                // into post-login navigation.
                if (data.data != null) {
                    ToastUtil.showLongText(data.data.title);
                    UserModel.saveUserInfo(data, true);
                    CommonMethod.initUserServices();
                    // 登录成功
                    EventBusManager eventBusManager = new EventBusManager(EventBusManager.USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS);
                    EventBus.getDefault().post(eventBusManager);
                    UIUtil.removeLoadingView();
                    // register_succeed is reported only when send_event is 1;
                    // login_phoneloginsucceed is reported on every success that carries data.
                    if (data.data.send_event == 1) {
                        CommonMethod.reportClickEvent(MainApplication.getContext(), "register_succeed");
                    }
                    CommonMethod.reportClickEvent(MainApplication.getContext(), "login_phoneloginsucceed");
                }
            }

            public void handleErrorResponse(UserInfoResponse data) {
                UIUtil.removeLoadingView();
                // Only this one error code is reported; any other error just clears the loading
                // view.
                if (11010102 == data.errors.code) {
                    CommonMethod.reportClickEvent(LoginActivity.this, "login_invalidverification");
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) {
                UIUtil.removeLoadingView();
            }
        }));
    }

    @Subscribe
    public void onEventMainThread(EventBusManager event) {
        // Other event types are ignored.
        switch (event.getEventType()) {
            case EventBusManager.USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS:
                UIUtil.removeLoadingView();
                // The local class name lets the helper check that this screen is still the current
                // activity before it navigates.
                resultHelper.handleLoginFinished(this, getLocalClassName());
                break;
            case EventBusManager.USER_LOADING_EVENTBUS_CODE_VIEW_REMOVE:
                UIUtil.removeLoadingView();
                break;
            case EventBusManager.USER_LOADING_EVENTBUS_CODE_VIEW_SHOW:
                UIUtil.addLoadingView(this);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the fields of a login request from the inputs and device state. state is copied
     * only for login type "0", so with type "1", as clickPhoneLogin passes, the state argument is
     * ignored. open_push is "1" when notifications are enabled for the app and "0" otherwise.
     */
    protected UserEntity buildLoginEntity(String loginType, String state, String verificationCode) {
        UserEntity userEntity = new UserEntity();
        userEntity.gender = UserModel.getGender();
        userEntity.phone = mEditTextPhone.getText().toString();
        userEntity.verify = verificationCode;
        userEntity.type = loginType;
        if ("0".equals(loginType)) {
            userEntity.state = state;
        }

        if (NotificationUtil.isNotificationEnabled(MainApplication.getContext())) {
            userEntity.open_push = "1";
        } else {
            userEntity.open_push = "0";
        }
        return userEntity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back with a dialog open just pops that dialog; any other key, and back with no dialog,
        // goes through setCancelResult first and then the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog.hasShowingDialogs()) {
            dialog.popTopDialog();
            result = true;
        } else {
            setCancelResult();
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void setCancelResult() {
        // Leaves the result untouched once a user is logged in, so a completed login keeps
        // RESULT_OK.
        if (!CommonMethod.isLoggedIn()) {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Carries the post-login destination from the launch intent to handleLoginFinished.
     * pendingState is static, so every helper instance shares it and it outlives the activity,
     * while targetIntent and eventCode belong to one helper. RESULT_NONE means there is nothing to
     * do, and RESULT_START means start the target and post the event where present.
     */
    public static class ActivityResultHelper {
        private static final int RESULT_NONE = -1;
        private static final int RESULT_START = 1;
        private static int pendingState = -1;
        private Intent targetIntent;
        /**
         * Event code from the launch intent; 0 means there is no event to post.
         */
        private int eventCode;

        /**
         * 在登录生命周期结束时执行跳转及事件投递逻辑
         */
        private void handleLoginFinished(Activity activity, String fromClassName) {
            // Navigation happens only when the screen that asked is the current activity;
            // otherwise the activity just finishes and the pending state is kept.
            String className = AppManager.getInstance().getCurrentActivity().getLocalClassName();
            if (fromClassName.equals(className)) {
                int state = pendingState;
                String accountDeviceStatus = UserModel.getAccountDeviceStatus();
                // "00" goes home and sends the bonus-succeeded home event without using the
                // pending state. "01" dispatches the pending action as stored, and "10" and "11"
                // first swap a bonus-fail event code for another code, then dispatch. Any other
                // value dispatches nothing, but the result is still set.
                switch (accountDeviceStatus) {
                    case "00":
                        Router.returnHomeActivity();
                        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_CODE_GET_BONUS_SUCCEED_EVENT, null);
                        break;
                    case "01":
                        dispatchPendingAction(activity, state);
                        break;
                    case "10":
                    case "11":
                        if (EventBusManager.USER_EVENTBUS_CODE_GET_BONUS_FAIL == eventCode) {
                            eventCode = 196615;
                        }
                        dispatchPendingAction(activity, state);
                        break;
                }
                activity.setResult(RESULT_OK);
                // Reset so that a later login does not replay this target.
                pendingState = RESULT_NONE;
                targetIntent = null;
            }
            // Runs whether or not the class names matched.
            activity.finish();
        }

        private void dispatchPendingAction(Activity activity, int state) {
            // Only RESULT_START does anything; the target activity is started before the event is
            // posted.
            switch (state) {
                case RESULT_START:
                    if (targetIntent != null) {
                        activity.startActivity(targetIntent);
                    }
                    if (eventCode != 0) {
                        EventBusManager event = new EventBusManager(eventCode);
                        EventBus.getDefault().post(event);
                    }
                    break;
            }
        }

        public void setTargetIntent(Activity activity, Intent intent) {
            if (intent != null) {
                // Example: an extra holding SomeActivity.class with event code 0 retargets this
                // intent to that class and sets RESULT_START. No class but a nonzero code also
                // sets RESULT_START, and neither sets RESULT_NONE.
                Class targetActivity = (Class) intent.getSerializableExtra("EXTRA_TARGET_ACTIVITY");
                eventCode = intent.getIntExtra("EXTRA_EVENT_BUS_CODE", 0);
                if (targetActivity != null) {
                    targetIntent = intent;
                    // The launch intent itself is reused with its extras; only its target class is
                    // changed.
                    targetIntent.setClass(activity, targetActivity);
                    pendingState = RESULT_START;
                } else if (eventCode != 0) {
                    pendingState = RESULT_START;
                } else {
                    pendingState = RESULT_NONE;
                }
            } else {
                pendingState = RESULT_NONE;
            }
        }
    }
}
