/*
 * Wraps a bookshelf sync result whose payload has no fixed type.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * 书架同步返回数据
 */
public class BookShelfSyncResponse extends BaseResponse {

    /**
     * Typed as Object, so any reader must check its type and cast it.
     */
    public Object data;
}
