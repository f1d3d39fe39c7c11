/*
 * Wraps one PreloadChapterContentEntity payload over BaseResponse; getData returns the field as
 * is, null until it is filled.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.reader.model.entity.PreloadChapterContentEntity;

public class PreloadChapterContentResponse extends BaseResponse {

    PreloadChapterContentEntity data;

    public PreloadChapterContentEntity getData() {
        return data;
    }
}
