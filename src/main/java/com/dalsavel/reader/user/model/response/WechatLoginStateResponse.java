/*
 * Carries a WeChat login state record: a type, an id and a state string.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class WechatLoginStateResponse extends BaseResponse {
    public Data data;

    public class Data {
        public String type;
        public String id;
        public String state;
    }
}
