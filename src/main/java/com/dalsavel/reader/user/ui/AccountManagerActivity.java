/*
 * Shows the signed-in user's account ID, phone number and WeChat nickname, and offers a bind
 * action where the phone or nickname is missing. createSuccessView inflates the layout, binds the
 * view fields and fills them from UserModel. That same fill step registers the activity with the
 * default EventBus, and onDestroy unregisters it. Tapping the phone or WeChat row opens a binding
 * screen only when that value is empty. The two subscriber methods later replace the bind prompt
 * with the new value and add or remove the loading overlay.
 */
package com.dalsavel.reader.user.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import javax.inject.Inject;

import org.geometerplus.android.util.UIUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号设置页面
 */
public class AccountManagerActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in createSuccessView, so they are null before that call. They come
     * in pairs: a value view and a bind prompt for phone and for WeChat, and the code shows one of
     * each pair at a time.
     */
    @BindView(R.id.tv_account_id)
    TextView mTVAccountID;
    @BindView(R.id.tv_phone_number)
    TextView mTVPhoneNumber;
    @BindView(R.id.tv_user_wechat_nickname)
    TextView mTVWechatNickname;
    @BindView(R.id.tv_bind_phone)
    TextView mTVBindPhone;
    @BindView(R.id.tv_bind_weixin)
    TextView mTVBindWeixin;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private LoginViewModel loginViewModel;

    @Override
    protected View createSuccessView() {
        View mContentView = LayoutInflater.from(this).inflate(R.layout.setting_activity_account_manager, null);
        // Binding has to happen before refreshAccountInfo, which writes straight into these
        // fields.
        ButterKnife.bind(this, mContentView);
        refreshAccountInfo();

        return mContentView;
    }


    /**
     * Fills the account ID, then handles phone and nickname the same way. An empty or null value
     * hides the value view and shows the bind prompt. For example, a phone of "" sets
     * mTVPhoneNumber to GONE and mTVBindPhone to VISIBLE. A non-empty value only sets the text.
     */
    private void refreshAccountInfo() {
        mTVAccountID.setText(UserModel.getUserAccountID());
        String phoneNumber = UserModel.getUserPhone();
        if (!TextUtils.isEmpty(phoneNumber)) {
            mTVPhoneNumber.setText(phoneNumber);
        } else {
            mTVPhoneNumber.setVisibility(View.GONE);
            mTVBindPhone.setVisibility(View.VISIBLE);
        }
        String wechatNickName = UserModel.getWechatNickname();
        if (!TextUtils.isEmpty(wechatNickName)) {
            mTVWechatNickname.setText(wechatNickName);
        } else {
            mTVWechatNickname.setVisibility(View.GONE);
            mTVBindWeixin.setVisibility(View.VISIBLE);
        }
        // Registration lets the two @Subscribe methods receive events from now on; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.setting_account_manage);
    }

    @Override
    protected void onLoadData() {
        // Reports a click event and fetches no data.
        CommonMethod.reportClickEvent(this, "settingss_account");
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void inject() {
        // Uses the injected viewModelFactory, so injection must have filled that field before this
        // runs. The view model is added as a lifecycle observer of this activity.
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        getLifecycle().addObserver(loginViewModel);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @OnClick(R.id.ll_user_phone_number)
    public void clickPhoneNumber() {
        // The analytics event is sent on every guarded tap, but the bind screen opens only while
        // no phone is stored.
        if (!CommonMethod.isRapidClick()) {
            if (TextUtils.isEmpty(UserModel.getUserPhone())) {
                Router.startBindPhoneActivity(this, "1", false);
            }
            CommonMethod.reportClickEvent(this, "settingss_account_phone");
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.ll_user_weixin_nickname)
    public void clickWeixinNickname() {
        // When offline, only a toast is shown and no bind flow starts.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showText(getString(R.string.net_request_error_retry));
        } else if (!CommonMethod.isRapidClick()) {
            if (TextUtils.isEmpty(UserModel.getWechatNickname())) {
                Router.startWechatBind("1", this);
                // This overlay stays until a remove event or a WeChat bind-success event arrives
                // in the subscribers below.
                UIUtil.addLoadingView(this);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusManager manager) {
        // One event removes the loading overlay, the other shows it; other types are ignored.
        switch (manager.getEventType()) {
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
     * Both success cases read the value again from UserModel, so the text matches what the bind
     * flow stored. Then the prompt is hidden and the value view is shown.
     */
    @Subscribe
    public void onEventMainThread(EventBusManager.UserEvent event) {
        switch (event.getEventType()) {
            case EventBusManager.UserEvent.USER_CODE_BIND_PHONE_SUCCESS_EVENT:
                mTVBindPhone.setVisibility(View.GONE);
                mTVPhoneNumber.setVisibility(View.VISIBLE);
                mTVPhoneNumber.setText(UserModel.getUserPhone());
                break;
            case EventBusManager.UserEvent.USER_CODE_WEIXIN_BIND_SUCCESS_EVENT:
                mTVBindWeixin.setVisibility(View.GONE);
                mTVWechatNickname.setVisibility(View.VISIBLE);
                mTVWechatNickname.setText(UserModel.getWechatNickname());
                // Clears the overlay that clickWeixinNickname added before starting the bind.
                UIUtil.removeLoadingView();
                break;
            default:
                break;
        }
    }
}
