/*
 * Carries the server's reply to a profile change: data.title holds the prompt text and data.avatar
 * the new avatar address.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * 修改昵称/性别/头像的结果: 提示文字和新头像地址
 */
public class ModifyUserInfoResponse extends BaseResponse {

    public Data data;

    public static class Data {

        public String title;

        public String avatar;
    }
}
