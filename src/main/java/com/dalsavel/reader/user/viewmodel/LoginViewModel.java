/*
 * Gives login screens Flowable streams for fetching and sending captchas, phone and WeChat login,
 * WeChat binding and a captcha-switch check. Each call is forwarded unchanged to the injected
 * LoginModel, which is also passed to BaseViewModel.
 */
package com.dalsavel.reader.user.viewmodel;

import io.reactivex.Flowable;

import com.google.gson.JsonObject;
import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.user.model.LoginModel;
import com.dalsavel.reader.user.model.response.BindResponse;
import com.dalsavel.reader.user.model.response.CaptchaResponse;
import com.dalsavel.reader.user.model.response.SendCaptchaResponse;
import com.dalsavel.reader.user.model.response.UserInfoResponse;

import javax.inject.Inject;

public class LoginViewModel extends BaseViewModel {
    LoginModel loginModel;

    @Inject
    public LoginViewModel(LoginModel loginModel) {
        super(loginModel);
        this.loginModel = loginModel;
    }

    /**
     * Returns the captcha payload as an untyped Gson JsonObject, so callers read its fields by
     * name.
     */
    public Flowable<JsonObject> getCaptcha(){
        return loginModel.getCaptchaResponse();
    }

    public Flowable<SendCaptchaResponse> sendCaptcha(String phone, String type, String realphone){
        return loginModel.sendCaptcha(phone, type, realphone);
    }

    /**
     * The login and bind calls take an already built SignedFormBody; this class adds no fields or
     * signing of its own.
     */
    public Flowable<UserInfoResponse> loginByPhone(SignedFormBody formBody){
        return loginModel.phoneLogin(formBody);
    }

    public Flowable<UserInfoResponse> loginByWechat(SignedFormBody formBody){
        return loginModel.wechatLogin(formBody);
    }

    public Flowable<BindResponse> bindWechat(SignedFormBody formBody){
        return loginModel.bindWechat(formBody);
    }

    public Flowable<CaptchaResponse> checkCaptchaOpen(){
        return loginModel.checkCaptchaOpen();
    }
}
