/*
 * Carries the server's withdrawal message, read through getData().getMessage(); data has no setter
 * and stays null when the response omits it.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * 提现结果的提示信息
 */
public class WithdrawResponse extends BaseResponse {

    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        String message;

        public String getMessage() {
            return message;
        }
    }
}
