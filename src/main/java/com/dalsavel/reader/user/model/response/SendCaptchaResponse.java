/*
 * Holds the server's prompt text after a captcha send request in data.title; data is null when the
 * response omits it.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * 发送短信验证码的结果提示
 */
public class SendCaptchaResponse extends BaseResponse {

    public Data data;

    public static class Data {

        public String title;
    }
}
