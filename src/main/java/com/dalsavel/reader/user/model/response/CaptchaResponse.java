/*
 * Carries a captcha setting record whose is_open flag stays a string; getIsOpen returns it
 * unchanged, so callers compare text rather than test a boolean.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * captcha数据
 */

public class CaptchaResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public String type;

        public String id;

        public String is_open;

        public String getId() {
            return id;
        }

        public String getIsOpen() {
            return is_open;
        }

        public String getType() {
            return type;
        }
    }
}
