/*
 * Common envelope of server replies, which subclasses extend with their own data field. Per the
 * class comment, errors is null on success and carries a code and title otherwise.
 */
package com.dalsavel.reader.base.model.response;

/**
 * 服务端返回的公共结构：errors 为空表示成功，否则带错误码和提示
 */
public class BaseResponse {
    public Errors errors;

    public Errors getErrors() {
        return errors;
    }

    /**
     * Callers check getCode and show getTitle when errors is present.
     */
    public static class Errors {
        public int code;
        public String title;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }
}
