/*
 * Wraps the personal-center payload as a UserFragmentEntity, reachable only through getData and
 * null when the response carries no data.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.user.model.entity.UserFragmentEntity;

/**
 * 个人中心
 */
public class UserFragmentResponse extends BaseResponse {

    UserFragmentEntity data;

    public UserFragmentEntity getData() {
        return data;
    }
}
