/*
 * Mutable holder for an ad error's integer code and message, passed to AdEventListener.onAdError.
 * The no-argument constructor leaves code 0 and message null.
 */
package com.dalsavel.reader.ad;

/**
 * 错误信息
 */
public class AdErrorInfo {
    private int code;
    private String message;

    public AdErrorInfo() {
    }

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
