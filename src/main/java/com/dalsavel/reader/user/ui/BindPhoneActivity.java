/*
 * Runs the screen that binds a phone number to the current account. Sending a code first checks
 * UserModel.sendCaptchaEnable and then calls requestImageCaptcha; the SMS request itself waits
 * until a USER_CODE_SEND_CAPTCHA_EVENT arrives in onEventMainThread. The confirm button posts a
 * signed bindAccount request. Its callbacks hide the loading view, report the outcome and pass a
 * "1" or "0" status to sendBindStatus. The base class reaches the inputs, buttons, network monitor
 * and countdown timer through the overridden getters, so the binding in createSuccessView must
 * come first.
 */
package com.dalsavel.reader.user.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.network.util.SignedFormBody;
import com.km.ui.button.KMMainButton;
import com.km.ui.dialog.AbstractNormalDialog;
import com.km.ui.dialog.DialogManager;
import com.km.ui.loading.KMFloatingLoadingView;
import com.km.util.helper.KeyboardUtils;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.NetworkInfoProvider;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.shumei.ui.SMCaptchaDialog;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.api.UserServerApi;
import com.dalsavel.reader.user.model.entity.UserEntity;
import com.dalsavel.reader.user.model.response.BindResponse;
import com.dalsavel.reader.user.ui.dialog.BindWeixinFailDialog;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class BindPhoneActivity extends BasePhoneCodeFragment {

    @Inject
    ApiConnect requestManager;
    @Inject
    UserApiConnect apiConnect;
    /**
     * Not injected: it is created in initInputWatchers, so getNetworkMonitor returns null until
     * createSuccessView has run.
     */
    NetworkInfoProvider networkHelper;

    private LoginViewModel viewModel;


    /**
     * Starts as "" but initData overwrites it with the intent extra, which is null when the extra
     * is absent; sendBindStatus allows for both.
     */
    private String bindFrom = "";
    private String bindCallback = "";

    @BindView(R.id.et_input_phone_number)
    EditText mEditTextPhone;
    @BindView(R.id.img_phone_number_clear)
    ImageView mPhoneClear;
    @BindView(R.id.login_msg_captcha_clear)
    ImageView mCaptchaClear;
    @BindView(R.id.et_bind_msg_vercode)
    EditText mEditTextVercode;
    @BindView(R.id.tv_bind_msg_phone_vercode)
    TextView mTVSendVercode;
    @BindView(R.id.confirm_bind_btn)
    KMMainButton mButtonBind;
    @BindView(R.id.loading_view)
    KMFloatingLoadingView mLoadingView;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(this).inflate(R.layout.user_activity_bind_phone,null);
        // Binds the fields to the inflated layout rather than the window, before initInputWatchers
        // runs, so the getters below return real views.
        ButterKnife.bind(this,view);
        initInputWatchers();
        return view;
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.setting_bind_phone);
    }

    @Override
    protected void onLoadData() {
        // This scene value is what sendVercode passes to UserModel.sendCaptchaEnable.
        sceneType = 1;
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
        return mButtonBind;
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
    protected void initData() {
        super.initData();
        // getStringExtra returns null for a missing key, which replaces the "" defaults.
        bindFrom = getIntent().getStringExtra("EXTRA_BIND_FROM");
        bindCallback = getIntent().getStringExtra("EXTRA_BIND_CALLBACK");
    }

    @Override
    protected void inject() {
        // The view model follows this activity's lifecycle and is handed to requestImageCaptcha
        // and requestSmsCode.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected void initDialog(DialogManager dialogManager) {
        super.initDialog(dialogManager);
        // Registers the captcha dialog with the manager so that it can be created and shown from
        // this screen.
        dialogManager.addDialog(SMCaptchaDialog.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here and in onStop; the null check covers the case where no timer
        // exists.
        if(null != getCountDownTimer()){
            getCountDownTimer().cancel();
        }
        EventBus.getDefault().unregister(this);
        // Pairs with the register call in initInputWatchers.
        apiConnect.unRegister();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != getCountDownTimer()) {
            getCountDownTimer().cancel();
        }
    }

    @Override
    protected void initInputWatchers() {
        super.initInputWatchers();
        networkHelper = new NetworkInfoProvider(BindPhoneActivity.this);
        // The API service used by bindPhone comes from this connection, so the view must be
        // created before any confirm click.
        apiConnect.register("https://reader.example/");
    }

    @OnClick(R.id.img_phone_number_clear)
    public void clearPhoneNumber() {
        mEditTextPhone.setText("");
        CommonMethod.reportClickEvent(this, "phonebinding_clearphonenumber");
    }

    @OnClick(R.id.login_msg_captcha_clear)
    public void clearCaptcha() {
        mEditTextVercode.setText("");
        // Unlike clearPhoneNumber, this also hides its clear icon directly.
        mCaptchaClear.setVisibility(View.GONE);
        CommonMethod.reportClickEvent(this, "phonebinding_clearverification");
    }

    @OnClick(R.id.tv_bind_msg_phone_vercode)
    public void sendVercode(){
        KeyboardUtils.getInstance().hideKeyboard(BindPhoneActivity.this,mEditTextPhone);
        // The check uses the scene and the current phone text; when it fails, a toast says a code
        // was already sent and no captcha is requested.
        if(UserModel.sendCaptchaEnable(sceneType,mEditTextPhone.getText().toString())){
            requestImageCaptcha(viewModel, mEditTextPhone);
            CommonMethod.reportClickEvent(this, "phonebinding_getverification");
        } else {
            ToastUtil.showText(getString(R.string.login_have_sent_captcha));
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.confirm_bind_btn)
    public void bindPhone(){
        if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtil.showText(getString(R.string.net_request_error_retry));
        } else {
            UserEntity user = new UserEntity();
            user.phone = mEditTextPhone.getText().toString();
            user.verify = mEditTextVercode.getText().toString();
            user.type = "1";
            SignedFormBody signedFormBody = new SignedFormBody();
            signedFormBody.setParams(user);
            // The subscription is handed to addSubscription; the loading view is shown only after
            // subscribing, and every callback below hides it again.
            addSubscription(requestManager
                    .request(apiConnect.<UserServerApi>getApiService().bindAccount(signedFormBody))
                    .subscribe(new ResponseConsumer<BindResponse>() {
                        @Override
                        public void onErrors(BindResponse errors) {
                            sendBindStatus("0");
                            // Error code 11010106 posts the phone-already-bound event, which
                            // onEventMainThread turns into the BindWeixinFailDialog; 11010102 only
                            // adds an extra report. Every error reports "0" and a failure click.
                            if(11010106 == errors.errors.code){
                                EventBusManager.sendUserEvent(EventBusManager.UserEvent.USER_CODE_PHONE_HAVE_BIND_EVENT, null);
                            } else if(11010102 == errors.errors.code){
                                CommonMethod.reportClickEvent(BindPhoneActivity.this, "phonebinding_invalidverification");
                            }
                            mLoadingView.setVisibility(View.GONE);
                            CommonMethod.reportClickEvent(BindPhoneActivity.this, "phonebinding_fail");
                        }

                        @Override
                        public void onSuccess(BindResponse data) {
                            // With null data nothing happens: no status is sent and the loading
                            // view stays visible.
                            if (data.data != null) {
                                ToastUtil.showLongText(data.data.title);
                                // 更新用户的手机号
                                UserModel.updateUserPhone(mEditTextPhone.getText().toString());
                                EventBusManager.sendUserEvent(EventBusManager.UserEvent.USER_CODE_BIND_PHONE_SUCCESS_EVENT, null);
                                sendBindStatus("1");
                                mLoadingView.setVisibility(View.GONE);
                                // The success event and the "1" status are posted before finish
                                // closes the screen.
                                finish();
                            }
                        }

                    }, new ErrorConsumer() {
                        @Override
                        public void onError(Throwable e) {
                            sendBindStatus("0");
                            mLoadingView.setVisibility(View.GONE);
                            CommonMethod.reportClickEvent(BindPhoneActivity.this, "phonebinding_fail");
                        }
                    }));
            mLoadingView.setVisibility(View.VISIBLE);
            CommonMethod.reportClickEvent(this, "phonebinding_confirm");
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusManager.UserEvent event) {
        switch (event.getEventType()) {
            case EventBusManager.UserEvent.USER_CODE_SEND_CAPTCHA_EVENT:
                // The phone number arrives as the event object and is read through toString.
                String phoneNum = event.getObject().toString();
                requestSmsCode(viewModel, phoneNum);
                break;
            case EventBusManager.UserEvent.USER_CODE_PHONE_HAVE_BIND_EVENT:
                // The content is set after showDialog, on the instance the dialog helper returns,
                // cast to AbstractNormalDialog.
                showDialog(BindWeixinFailDialog.class);
                ((AbstractNormalDialog) getDialogHelper().findDialog(BindWeixinFailDialog.class)).setContent(getString(R.string.user_bind_phone_fail_reaseon));
                break;
            default:
                break;
        }
    }

    private void sendBindStatus(String bindStatus){
        // Sends only when bindFrom is exactly "0" and a callback is present. For example, bindFrom
        // null or "1" returns at once, and so does an empty callback; "0".equals also keeps a null
        // bindFrom from throwing.
        if(!"0".equals(bindFrom) || TextUtils.isEmpty(bindCallback)) return;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_BIND_CALLBACK",bindCallback);
        bundle.putString("EXTRA_BIND_STATUS",bindStatus);
        // Posts the callback and status ("1" on success, "0" on failure) under
        // CLICK_EVENTBUS_CODE_BIND_PHONE_CALLBACK.
        EventBus.getDefault().post(new EventBusManager(EventBusManager.CLICK_EVENTBUS_CODE_BIND_PHONE_CALLBACK, bundle));
    }

}
