/*
 * Wraps login-related network calls as Flowables: sending a phone captcha, phone and WeChat login,
 * binding a WeChat account and the captcha-open check. onCreate binds the user API connection to a
 * base address and onDestroy releases it, so the request methods rely on onCreate having run.
 * Every request goes through the shared request helper from BaseModel, and each map step passes
 * the response on unchanged.
 */
package com.dalsavel.reader.user.model;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.entity.CaptchaEntity;
import com.dalsavel.reader.user.model.response.BindResponse;
import com.dalsavel.reader.user.model.response.CaptchaResponse;
import com.dalsavel.reader.user.model.response.SendCaptchaResponse;
import com.dalsavel.reader.user.model.response.UserInfoResponse;

import javax.inject.Inject;

public class LoginModel extends BaseModel {

    @Inject
    UserApiConnect userApiConnect;

    @Inject
    Gson gson;

    @Inject
    public LoginModel() {
    }

    @Override
    public void onCreate() {
        userApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {
        userApiConnect.unRegister();
    }

    public Flowable<JsonObject> getCaptchaResponse() {
        return null;
    }

    public Flowable<SendCaptchaResponse> sendCaptcha(String phone, String rid, String token) {
        // Only the phone and rid are copied into the entity. The entity is then set as the params
        // of a SignedFormBody, which is what the service receives.
        CaptchaEntity captchaEntity = new CaptchaEntity();
        captchaEntity.phone = phone;
        captchaEntity.rid = rid;
        SignedFormBody body = new SignedFormBody();
        body.setParams(captchaEntity);

        return mApiConnect.request(userApiConnect.getApiService().sendCaptcha(body))
                .map(new Function<SendCaptchaResponse, SendCaptchaResponse>() {
                    @Override
                    public SendCaptchaResponse apply(SendCaptchaResponse response) throws Exception {
                        return response;
                    }
                });
    }

    /**
     * The caller supplies the complete signed body, and nothing is added to it here.
     */
    public Flowable<UserInfoResponse> phoneLogin(SignedFormBody body) {
        return mApiConnect.request(userApiConnect.getApiService().login(body))
                .map(new Function<UserInfoResponse, UserInfoResponse>() {
                    @Override
                    public UserInfoResponse apply(UserInfoResponse userInfoResponse) throws Exception {
                        return userInfoResponse;
                    }
                });
    }

    /**
     * This calls the same login endpoint as phoneLogin, so the two differ only in the body the
     * caller builds.
     */
    public Flowable<UserInfoResponse> wechatLogin(SignedFormBody body) {
        return mApiConnect.request(userApiConnect.getApiService().login(body))
                .map(new Function<UserInfoResponse, UserInfoResponse>() {
                    @Override
                    public UserInfoResponse apply(UserInfoResponse wechatLoginResponse) throws Exception {
                        return wechatLoginResponse;
                    }
                });
    }

    public Flowable<BindResponse> bindWechat(SignedFormBody body) {
        // Here the pass-through map is applied to the service Flowable before it is handed to the
        // request helper. sendCaptcha and the login methods instead map the helper's result.
        return mApiConnect.request(userApiConnect.getApiService().bindAccount(body)
                .map(new Function<BindResponse, BindResponse>() {
                    @Override
                    public BindResponse apply(BindResponse bindResponse) throws Exception {
                        return bindResponse;
                    }
                }));
    }

    public Flowable<CaptchaResponse> checkCaptchaOpen() {
        return mApiConnect.request(userApiConnect.getApiService().checkCaptchaOpen()
                .map(new Function<CaptchaResponse, CaptchaResponse>() {
                    @Override
                    public CaptchaResponse apply(CaptchaResponse captchaResponse) throws Exception {
                        return captchaResponse;
                    }
                }));
    }

}
