/*
 * Login screen variant that opens with the phone login layout and hides the WeChat block. Its
 * handlers for WeChat login and the two policy links each report a click event before acting.
 * createSuccessView inflates its own layout and binds it with ButterKnife before touching any
 * inherited view field, so those fields are set when used. A captcha-send user event from the
 * event bus starts an SMS code request.
 */
package com.dalsavel.reader.user.ui;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.action.WebViewCallbacks;

import org.geometerplus.android.util.UIUtil;
import org.greenrobot.eventbus.Subscribe;

public class SubLoginActivity extends LoginActivity {
    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(this).inflate(R.layout.user_activity_main_login_account, null);
        ButterKnife.bind(this, view);
        initInputWatchers();
        // 0 is VISIBLE and 8 is GONE, so the phone block shows and the WeChat block takes no
        // space.
        this.mPhoneLoginLayout.setVisibility(0);
        this.mWechatLoginLayout.setVisibility(8);
        // The button text comes from the common cache under LOGIN_BUTTON_TXT and falls back to the
        // login_guide_bonus string when nothing is cached.
        this.mButtonPhoneLogin.setText(MainApplication.mApplicationComponent.getCommonCacheManager().getString("LOGIN_BUTTON_TXT", getString(R.string.login_guide_bonus)));
        return view;
    }

    @Override
    @OnClick(2131624989)
    public void clickWeixinLogin() {
        CommonMethod.reportClickEvent(this, "login_wechatloginclick");
        // With no network only a retry toast appears. With network, a rapid repeat click is
        // ignored; otherwise a loading view is added before WeChat login starts, with this class's
        // name and this activity.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showText(getString(R.string.net_request_error_retry));
        } else if (!CommonMethod.isRapidClick()) {
            UIUtil.addLoadingView(this);
            WechatLoginHelper.getInstance((WebViewCallbacks.AdCallback) null).loginWithWechat(SubLoginActivity.class.getName(), this, true);
        }
    }

    @Override
    @OnClick(2131624990)
    public void showUserPolicy() {
        CommonMethod.reportClickEvent(this, "login_useragreement");
        // The click is reported even when isRapidClick stops the page from opening.
        if (!CommonMethod.isRapidClick()) {
            Router.startWebActivity(this, UserModel.getUserProtocolUrl());
        }
    }

    @Override
    @OnClick(2131624991)
    public void showPrivacyPolicy() {
        CommonMethod.reportClickEvent(this, "login_privacyagreement");
        if (!CommonMethod.isRapidClick()) {
            Router.startWebActivity(this, UserModel.getPrivacyProtocolUrl());
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusManager.UserEvent event) {
        switch (event.getEventType()) {
            case EventBusManager.UserEvent.USER_CODE_SEND_CAPTCHA_EVENT:
                // The event's payload, turned into a string, is passed to requestSmsCode together
                // with the inherited loginViewModel.
                requestSmsCode(loginViewModel, event.getObject().toString());
                return;
            default:
                return;
        }
    }
}
